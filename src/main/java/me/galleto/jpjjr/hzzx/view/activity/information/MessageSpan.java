package me.galleto.jpjjr.hzzx.view.activity.information;

/**
 * Message payload carrying the spans of an article's text.
 */
public class MessageSpan {

    private Object obj;

    public Object getObj() {
        return obj;
    }

    public void setObj(Object obj) {
        this.obj = obj;
    }
}
