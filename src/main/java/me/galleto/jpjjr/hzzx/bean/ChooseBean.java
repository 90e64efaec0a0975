package me.galleto.jpjjr.hzzx.bean;

/**
 * One option of the H5 drop-down chooser: the shown text and the option's whole JSON.
 */
public class ChooseBean {
    private String currentItem;
    private String content;

    public String getCurrentItem() {
        return currentItem;
    }

    public void setCurrentItem(String currentItem) {
        this.currentItem = currentItem;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
