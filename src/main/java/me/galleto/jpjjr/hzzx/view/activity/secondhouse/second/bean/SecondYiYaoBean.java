/*
 * Holds one listing of the secondhouse screens as plain strings: ids, community, room, washroom,
 * area, direction, district, sale and unit prices and two image addresses. GxHouseBean extends it
 * without adding anything, so both lists share these fields, and any field added here reaches
 * both. Nothing is parsed or checked here.
 */
package me.galleto.jpjjr.hzzx.view.activity.secondhouse.second.bean;

public class SecondYiYaoBean {
    /**
     * The listing's own id, kept separate from communityId just below.
     */
    private String id;
    private String communityId;
    private String community;
    /**
     * room and washroom are text, so their values arrive and leave unparsed.
     */
    private String room;
    private String washroom;
    private String area;
    private String direction;
    private String district;
    /**
     * Both prices are strings as received, and nothing here relates salePrice to unitPrice.
     */
    private String salePrice;
    private String unitPrice;
    /**
     * headImage and coverImageUrl are two separate image addresses, and this class does not choose
     * between them.
     */
    private String headImage;
    private String coverImageUrl;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCommunityId() {
        return communityId;
    }

    public void setCommunityId(String communityId) {
        this.communityId = communityId;
    }

    public String getCommunity() {
        return community;
    }

    public void setCommunity(String community) {
        this.community = community;
    }

    public String getRoom() {
        return room;
    }

    public void setRoom(String room) {
        this.room = room;
    }

    public String getWashroom() {
        return washroom;
    }

    public void setWashroom(String washroom) {
        this.washroom = washroom;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getDirection() {
        return direction;
    }

    public void setDirection(String direction) {
        this.direction = direction;
    }

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public String getSalePrice() {
        return salePrice;
    }

    public void setSalePrice(String salePrice) {
        this.salePrice = salePrice;
    }

    public String getUnitPrice() {
        return unitPrice;
    }

    public void setUnitPrice(String unitPrice) {
        this.unitPrice = unitPrice;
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
