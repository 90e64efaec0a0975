/*
 * Plain data holder pairing a place record (id, name, pid, level) with a city name and a latitude
 * and longitude pair, with getters and setters only and no validation.
 */
package me.galleto.jpjjr.hzzx.bean;

/**
 * The city in use and the located position, handed to the H5 page as locationInfo.
 */
public class LocationBean {
    private long id;
    private String name;
    /**
     * pid and level are primitives and read as 0 when never set.
     */
    private long pid;
    private int level;
    private String city;
    /**
     * Latitude and longitude are strings, so no numeric range is checked here, and a new instance
     * holds null for both until they are set.
     */
    private String latitude;
    private String longitude;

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

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }
}
