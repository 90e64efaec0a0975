/*
 * Serializable holder of a city's long id, name, long pid and int level. With no serialVersionUID
 * declared, Java derives one from the class shape, so adding or removing a field makes older
 * serialized copies unreadable.
 */
package me.galleto.jpjjr.hzzx.bean;

import java.io.Serializable;

public class CityBean implements Serializable {
    private long id;
    private String name;
    private long pid;
    private int level;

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

    public long getPid() {
        return pid;
    }

    public void setPid(long pid) {
        this.pid = pid;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }
}
