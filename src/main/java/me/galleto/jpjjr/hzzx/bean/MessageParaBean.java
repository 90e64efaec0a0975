package me.galleto.jpjjr.hzzx.bean;

/**
 * What a system message points at: type 2 and 3 a customer (id), 4 the customer list.
 */
public class MessageParaBean extends BaseModel {
    private int type;
    private long id;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }
}
