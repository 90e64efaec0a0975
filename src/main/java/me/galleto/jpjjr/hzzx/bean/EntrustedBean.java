/*
 * Plain holder for an entrusted house listing: city and house names, address, building and owner
 * details, with every measurement and state kept as a String. The bean runs no parsing or checks,
 * so numeric work on area, price or floors must parse the text first. Only the id is numeric, and
 * it is boxed.
 */
package me.galleto.jpjjr.hzzx.bean;

/**
 * A house the owner entrusted.
 */
public class EntrustedBean {
    /**
     * A boxed Long, so it can be null, unlike the primitive ids of the other beans; unboxing a
     * null id throws NullPointerException.
     */
    private Long id;
    private String cityName;
    private String houseName;
    private String addRess;
    private String building;
    /**
     * Text, so arithmetic needs parsing; for example, "89.5" needs Double.parseDouble, and
     * Integer.parseInt would throw NumberFormatException.
     */
    private String area;
    private String houseType;
    private String price;
    private String ownerName;
    private String ownerPhone;
    /**
     * totalFloors and storey are both strings, so comparing "12" with "9" as text gives the wrong
     * order unless both are parsed first.
     */
    private String totalFloors;
    private String storey;
    private String decoration;
    private String orientations;
    private String describeText;
    private String picImg;
    /**
     * A free string with no set of allowed values enforced by the bean.
     */
    private String state;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getHouseName() {
        return houseName;
    }

    public void setHouseName(String houseName) {
        this.houseName = houseName;
    }

    public String getAddRess() {
        return addRess;
    }

    public void setAddRess(String addRess) {
        this.addRess = addRess;
    }

    public String getBuilding() {
        return building;
    }

    public void setBuilding(String building) {
        this.building = building;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getHouseType() {
        return houseType;
    }

    public void setHouseType(String houseType) {
        this.houseType = houseType;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getOwnerName() {
        return ownerName;
    }

    public void setOwnerName(String ownerName) {
        this.ownerName = ownerName;
    }

    public String getOwnerPhone() {
        return ownerPhone;
    }

    public void setOwnerPhone(String ownerPhone) {
        this.ownerPhone = ownerPhone;
    }

    public String getTotalFloors() {
        return totalFloors;
    }

    public void setTotalFloors(String totalFloors) {
        this.totalFloors = totalFloors;
    }

    public String getStorey() {
        return storey;
    }

    public void setStorey(String storey) {
        this.storey = storey;
    }

    public String getDecoration() {
        return decoration;
    }

    public void setDecoration(String decoration) {
        this.decoration = decoration;
    }

    public String getOrientations() {
        return orientations;
    }

    public void setOrientations(String orientations) {
        this.orientations = orientations;
    }

    public String getDescribeText() {
        return describeText;
    }

    public void setDescribeText(String describeText) {
        this.describeText = describeText;
    }

    public String getPicImg() {
        return picImg;
    }

    public void setPicImg(String picImg) {
        this.picImg = picImg;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }
}
