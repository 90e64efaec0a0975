/*
 * Serializable reminder record: a long id, content and customer name, with remindTime as a String
 * and lastTime as a Date. With no serialVersionUID declared, a change to any field changes the
 * derived id and breaks older serialized copies.
 */
package me.galleto.jpjjr.hzzx.bean;

import java.io.Serializable;
import java.util.Date;

/**
 * remindTime is epoch milliseconds as text; lastTime is the server's last change.
 */
public class CustomerRemindBean implements Serializable {
    private long id;
    private String content;
    private String custName;
    /**
     * Comparing or scheduling needs Long.parseLong first, which throws NumberFormatException on an
     * empty or non-numeric value.
     */
    private String remindTime;
    /**
     * getLastTime returns this same mutable Date, so a caller that changes it also changes the
     * bean.
     */
    private Date lastTime;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getCustName() {
        return custName;
    }

    public void setCustName(String custName) {
        this.custName = custName;
    }

    public String getRemindTime() {
        return remindTime;
    }

    public void setRemindTime(String remindTime) {
        this.remindTime = remindTime;
    }

    public Date getLastTime() {
        return lastTime;
    }

    public void setLastTime(Date lastTime) {
        this.lastTime = lastTime;
    }
}
