/*
 * Data holder for a community: name, average price, built year, coordinates and a list of image
 * entries, each with a plain getter and setter.
 */
package me.galleto.jpjjr.hzzx.bean;

import java.util.List;

public class YiAoCommunityBean {
    private String name;
    /**
     * avgPrice, latitude and longitude are boxed Doubles that stay null when absent, so unboxing
     * them without a check throws NullPointerException.
     */
    private Double avgPrice;
    private String builtYear;
    private Double latitude;
    private Double longitude;
    /**
     * The setter stores the list reference it is passed, and the field is null rather than empty
     * until it is set.
     */
    private List<YiAoCommunityImageBean> yiAoCommunityImageList;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Double getAvgPrice() {
        return avgPrice;
    }

    public void setAvgPrice(Double avgPrice) {
        this.avgPrice = avgPrice;
    }

    public String getBuiltYear() {
        return builtYear;
    }

    public void setBuiltYear(String builtYear) {
        this.builtYear = builtYear;
    }

    public Double getLatitude() {
        return latitude;
    }

    public void setLatitude(Double latitude) {
        this.latitude = latitude;
    }

    public Double getLongitude() {
        return longitude;
    }

    public void setLongitude(Double longitude) {
        this.longitude = longitude;
    }

    public List<YiAoCommunityImageBean> getYiAoCommunityImageList() {
        return yiAoCommunityImageList;
    }

    public void setYiAoCommunityImageList(List<YiAoCommunityImageBean> yiAoCommunityImageList) {
        this.yiAoCommunityImageList = yiAoCommunityImageList;
    }
}
