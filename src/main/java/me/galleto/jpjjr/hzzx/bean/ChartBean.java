/*
 * Mutable holder of a numeric id and five String fields, with plain getters, setters and a
 * toString. Fields are package-private, so code in the same package can bypass the accessors.
 */
package me.galleto.jpjjr.hzzx.bean;

public class ChartBean {
    /**
     * A primitive long, so a new instance starts with id 0 while the String fields start null.
     */
    long id;
    String district;//小区名
    String projectName;
    String recodingTime;
    /**
     * The price is kept as text; no numeric parsing or validation happens in this class.
     */
    String avgPrice;
    /**
     * A single String despite the name; nothing here parses any structure inside it.
     */
    String mapList;


    public String getDistrict() {
        return district;
    }

    public String getProjectName() {
        return projectName;
    }

    public String getRecodingTime() {
        return recodingTime;
    }

    public String getAvgPrice() {
        return avgPrice;
    }

    public String getMapList() {
        return mapList;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;

    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    public void setRecodingTime(String recodingTime) {
        this.recodingTime = recodingTime;
    }

    public void setAvgPrice(String avgPrice) {
        this.avgPrice = avgPrice;
    }

    public void setMapList(String mapList) {
        this.mapList = mapList;
    }


    @Override
    public String toString() {
        return "ChartBean{" +
                "id=" + id +
                ", district='" + district + '\'' +
                ", projectName='" + projectName + '\'' +
                ", recodingTime='" + recodingTime + '\'' +
                ", avgPrice='" + avgPrice + '\'' +
                ", mapList='" + mapList + '\'' +
                '}';
    }
}
