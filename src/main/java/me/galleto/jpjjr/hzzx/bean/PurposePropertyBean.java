/*
 * Serializable data holder for an id, a name and a firstChar string, with getters and setters
 * only.
 */
package me.galleto.jpjjr.hzzx.bean;

import java.io.Serializable;

public class PurposePropertyBean implements Serializable {
    private long id;
    private String name;
    private String firstChar;

    public PurposePropertyBean() {
    }

    /**
     * Sets only id and name, so firstChar stays null until setFirstChar is called.
     */
    public PurposePropertyBean(long id, String name) {
        this.id = id;
        this.name = name;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getFirstChar() {
        return firstChar;
    }

    public void setFirstChar(String firstChar) {
        this.firstChar = firstChar;
    }
}
