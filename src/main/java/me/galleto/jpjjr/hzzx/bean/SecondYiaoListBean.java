/*
 * Data holder for one listed house: community, layout, area, prices, district, direction, creation
 * time and two image links. Each field is set and read through a getter and setter with no
 * conversion.
 */
package me.galleto.jpjjr.hzzx.bean;

/**
 * A listed Yi-Ao house; salePrice is in units of 10 000.
 */
public class SecondYiaoListBean {
    /**
     * Boxed wrapper types (Long, Double) let a missing value stay null, so callers must check
     * before unboxing; assigning a null Double to a double throws NullPointerException.
     */
    private Long id;
    private String community;
    private String communityId;
    /**
     * area, room and livingRoom are strings, so no numeric check or unit conversion happens here.
     */
    private String area;
    private String room;
    private String livingRoom;
    /**
     * Worked example of the unit: a salePrice of 350.0 stands for 3 500 000.
     */
    private Double salePrice;
    private Double rentPrice;
    /**
     * unitPrice is stored as given; nothing here derives it from salePrice and area.
     */
    private Double unitPrice;
    private String district;
    private String direction;
    /**
     * createTime is a boxed Long and stays null when absent; nothing here converts it to a date.
     */
    private Long createTime;
    private String headImage;
    private String coverImageUrl;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getCommunity() {
        return community;
    }

    public void setCommunity(String community) {
        this.community = community;
    }

    public String getCommunityId() {
        return communityId;
    }

    public void setCommunityId(String communityId) {
        this.communityId = communityId;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getRoom() {
        return room;
    }

    public void setRoom(String room) {
        this.room = room;
    }

    public String getLivingRoom() {
        return livingRoom;
    }

    public void setLivingRoom(String livingRoom) {
        this.livingRoom = livingRoom;
    }

    public Double getSalePrice() {
        return salePrice;
    }

    public void setSalePrice(Double salePrice) {
        this.salePrice = salePrice;
    }

    public Double getRentPrice() {
        return rentPrice;
    }

    public void setRentPrice(Double rentPrice) {
        this.rentPrice = rentPrice;
    }

    public Double getUnitPrice() {
        return unitPrice;
    }

    public void setUnitPrice(Double unitPrice) {
        this.unitPrice = unitPrice;
    }

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public String getDirection() {
        return direction;
    }

    public void setDirection(String direction) {
        this.direction = direction;
    }

    public Long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Long createTime) {
        this.createTime = createTime;
    }

    public String getHeadImage() {
        return headImage;
    }

    public void setHeadImage(String headImage) {
        this.headImage = headImage;
    }

    public String getCoverImageUrl() {
        return coverImageUrl;
    }

    public void setCoverImageUrl(String coverImageUrl) {
        this.coverImageUrl = coverImageUrl;
    }
}
