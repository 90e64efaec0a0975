/*
 * Holds one residential community's data as a mutable bean: identifiers, coordinates, building
 * facts, an average price and a list of PictureAndComment entries. Each field is read and written
 * through a plain getter and setter pair with no checks, and toString prints every field by name.
 */
package me.galleto.jpjjr.hzzx.bean;

import java.util.List;

import me.galleto.jpjjr.hzzx.view.activity.secondhouse.PictureAndComment;

public class CommunityDtoBean {
    private String id;
    private String name;
    /**
     * Coordinates are kept as strings, so callers must parse them before any numeric use; a null
     * or non-numeric value passes through unchanged.
     */
    private String latitude;
    private String longitude;
    /**
     * Boxed types let these numbers be null when unset, and unboxing a null into an int or double
     * throws NullPointerException.
     */
    private Integer constructionTime;
    private Integer numberOfBuilding;
    private Double AveragePrice;
    private List<PictureAndComment> keys;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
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

    public Integer getConstructionTime() {
        return constructionTime;
    }

    public void setConstructionTime(Integer constructionTime) {
        this.constructionTime = constructionTime;
    }

    public Integer getNumberOfBuilding() {
        return numberOfBuilding;
    }

    public void setNumberOfBuilding(Integer numberOfBuilding) {
        this.numberOfBuilding = numberOfBuilding;
    }

    public Double getAveragePrice() {
        return AveragePrice;
    }

    /**
     * The field name starts with a capital letter, so the parameter does not shadow it and no this
     * prefix is needed.
     */
    public void setAveragePrice(Double averagePrice) {
        AveragePrice = averagePrice;
    }

    public List<PictureAndComment> getKeys() {
        return keys;
    }

    /**
     * Stores the caller's list reference itself, so later changes to that list show through
     * getKeys.
     */
    public void setKeys(List<PictureAndComment> keys) {
        this.keys = keys;
    }

    @Override
    public String toString() {
        return "CommunityDtoBean{" +
                "id='" + id + '\'' +
                ", name='" + name + '\'' +
                ", latitude='" + latitude + '\'' +
                ", longitude='" + longitude + '\'' +
                ", constructionTime=" + constructionTime +
                ", numberOfBuilding=" + numberOfBuilding +
                ", AveragePrice=" + AveragePrice +
                ", keys=" + keys +
                '}';
    }
}
