/*
 * Serializable data holder for a store's id, name and firstChar, with getters and setters only.
 */
package me.galleto.jpjjr.hzzx.bean;

import java.io.Serializable;

public class StoreBean implements Serializable {
    private long id;
    private String name;
    /**
     * firstChar is kept as given; nothing here derives it from name.
     */
    private String firstChar;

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
