/*
 * Plain holder of a user's id, token, phone, city id and name, tags, alias and project id and
 * name. The ids use three different types: id is a String, cityId an int and projectId a long.
 * Code that moves ids between this bean and others must convert them.
 */
package me.galleto.jpjjr.hzzx.bean;

/**
 * The signed-in user's details as kept in preferences.
 */
public class DataBean {
    /**
     * Kept as a String, unlike the numeric cityId and projectId.
     */
    private String id;
    private String token;
    private String phone;
    /**
     * An int, while the other beans' ids are long; a value above Integer.MAX_VALUE does not fit
     * here.
     */
    private int cityId;
    private String cityName;
    private String tags;
    private String alias;
    /**
     * A long and a primitive, so an unset project reads as 0, not null.
     */
    private long projectId;
    private String projectName;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public int getCityId() {
        return cityId;
    }

    public void setCityId(int cityId) {
        this.cityId = cityId;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getTags() {
        return tags;
    }

    public void setTags(String tags) {
        this.tags = tags;
    }

    public String getAlias() {
        return alias;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }

    public long getProjectId() {
        return projectId;
    }

    public void setProjectId(long projectId) {
        this.projectId = projectId;
    }

    public String getProjectName() {
        return projectName;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }
}
