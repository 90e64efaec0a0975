/*
 * Immutable value holding a city's id, name, pid and level, all fixed by the single constructor,
 * with no setters.
 */
package me.galleto.jpjjr.hzzx.bean;

/**
 * The chosen city, handed to the H5 page as selectCityInfo.
 */
public class SelectCityInfo {
    private long id;
    private String name;
    private long pid;
    private int level;

    /**
     * No argument is checked, so a null name is kept as is.
     */
    public SelectCityInfo(long id, String name, long pid, int level) {
        this.id = id;
        this.name = name;
        this.pid = pid;
        this.level = level;
    }

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public long getPid() {
        return pid;
    }

    public int getLevel() {
        return level;
    }
}
