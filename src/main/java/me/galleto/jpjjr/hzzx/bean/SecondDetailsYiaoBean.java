/*
 * Carries the details of one housing listing: community, prices, room layout, floors, fit-out,
 * images, nested user and community beans and a favourite flag. Most values are Strings stored as
 * given; unit price and rent are Double and the creation time is Long, so all three may be null.
 * The accessors only read and assign fields, and toString prints every field, delegating nested
 * beans and the image list to their own toString.
 */
package me.galleto.jpjjr.hzzx.bean;

import java.util.List;

/**
 * Unlike MoreinfoCustomerBean it does not implement Serializable, so Java serialization of an
 * instance fails with NotSerializableException.
 */
public class SecondDetailsYiaoBean {


    private String community;//小区名称
    /**
     * Sale price is text while unit price and rent are Double, so comparing or computing across
     * them needs conversion.
     */
    private String salePrice ;//售价
    /**
     * Room, living room and bathroom counts are Strings, not ints, so a layout of 3 rooms, 2 halls
     * and 1 bath is held as the texts 3, 2 and 1.
     */
    private String room ;//室
    private String livingRoom ;//厅
    private String washRoome ;//卫
    private String area   ;//面积
    /**
     * Boxed Double, so it is null when unset, and callers that unbox it to double must check for
     * null first.
     */
    private Double unitPrice;//单价
    private Double rentPrice;//租金
     private String direction ;//朝向
    private String fitment ;//装修
    private String buildingType ;//建筑类型
    /**
     * Total floors and current floor are both text; nothing here checks that floor does not exceed
     * topFloor.
     */
    private String topFloor ;//总楼层
    private String floor ;//所在楼层
    private String buildingAge; //楼龄
    private String elevator ;//电梯
    private String ladder ;//梯户
     private String family ;//家庭
     private String remark ;//备注
    private String coverImageUrl ;//封面图片URL
    private String headImage ;//头像
    /**
     * Boxed Long, null until set; this class does not fix the unit of the stored number.
     */
    private Long createTime ;//创建日期
    /**
     * Nested beans and the image list are held by reference and may be null.
     */
    private YiaoUserBean yiAoUser;
    private YiAoCommunityBean yiAoCommunityBo;
    private List<YiAoHouseImageBean> yiAoHouseImage ;

    /**
     * Primitive boolean, so it defaults to false until setIsLike runs and can never be null.
     */
    private boolean isLike;//true 收藏


    /**
     * Named isIsLike so that JavaBeans introspection, which strips the is prefix from boolean
     * getters, reports a property called isLike matching the field.
     */
    public boolean isIsLike() {
        return isLike;
    }

    public void setIsLike(boolean isLike) {
        this.isLike = isLike;
    }

    public String getHeadImage() {
        return headImage;
    }

    public void setHeadImage(String headImage) {
        this.headImage = headImage;
    }

    public Long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Long createTime) {
        this.createTime = createTime;
    }

    public YiaoUserBean getYiAoUser() {
        return yiAoUser;
    }

    public void setYiAoUser(YiaoUserBean yiAoUser) {
        this.yiAoUser = yiAoUser;
    }


    public  Double getRentPrice() {
        return rentPrice;
    }

    public void setRentPrice( Double rentPrice) {
        this.rentPrice = rentPrice;
    }


    public String getCommunity() {
        return community;
    }

    public void setCommunity(String community) {
        this.community = community;
    }

    public String getSalePrice() {
        return salePrice;
    }

    public void setSalePrice(String salePrice) {
        this.salePrice = salePrice;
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

    public String getWashRoome() {
        return washRoome;
    }

    public void setWashRoome(String washRoome) {
        this.washRoome = washRoome;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public Double getUnitPrice() {
        return unitPrice;
    }

    public void setUnitPrice(Double unitPrice) {
        this.unitPrice = unitPrice;
    }

    public String getDirection() {
        return direction;
    }

    public void setDirection(String direction) {
        this.direction = direction;
    }

    public String getFitment() {
        return fitment;
    }

    public void setFitment(String fitment) {
        this.fitment = fitment;
    }

    public String getBuildingType() {
        return buildingType;
    }

    public void setBuildingType(String buildingType) {
        this.buildingType = buildingType;
    }

    public String getTopFloor() {
        return topFloor;
    }

    public void setTopFloor(String topFloor) {
        this.topFloor = topFloor;
    }

    public String getFloor() {
        return floor;
    }

    public void setFloor(String floor) {
        this.floor = floor;
    }

    public String getBuildingAge() {
        return buildingAge;
    }

    public void setBuildingAge(String buildingAge) {
        this.buildingAge = buildingAge;
    }

    public String getElevator() {
        return elevator;
    }

    public void setElevator(String elevator) {
        this.elevator = elevator;
    }

    public String getLadder() {
        return ladder;
    }

    public void setLadder(String ladder) {
        this.ladder = ladder;
    }

    public String getFamily() {
        return family;
    }

    public void setFamily(String family) {
        this.family = family;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getCoverImageUrl() {
        return coverImageUrl;
    }

    public void setCoverImageUrl(String coverImageUrl) {
        this.coverImageUrl = coverImageUrl;
    }

    public YiAoCommunityBean getYiAoCommunityBo() {
        return yiAoCommunityBo;
    }

    public void setYiAoCommunityBo(YiAoCommunityBean yiAoCommunityBo) {
        this.yiAoCommunityBo = yiAoCommunityBo;
    }

    public List<YiAoHouseImageBean> getYiAoHouseImage() {
        return yiAoHouseImage;
    }

    /**
     * Stores the caller's list itself, not a copy, so later changes to that list show through
     * getYiAoHouseImage and toString.
     */
    public void setYiAoHouseImage(List<YiAoHouseImageBean> yiAoHouseImage) {
        this.yiAoHouseImage = yiAoHouseImage;
    }

    @Override
    public String toString() {
        // Prints string fields in single quotes and the Doubles, Long, nested beans, list and flag
        // bare; a null nested bean prints as null, and the list prints using its elements' own
        // toString.
        return "SecondDetailsYiaoBean{" +
                "community='" + community + '\'' +
                ", salePrice='" + salePrice + '\'' +
                ", room='" + room + '\'' +
                ", livingRoom='" + livingRoom + '\'' +
                ", washRoome='" + washRoome + '\'' +
                ", area='" + area + '\'' +
                ", unitPrice=" + unitPrice +
                ", rentPrice=" + rentPrice +
                ", direction='" + direction + '\'' +
                ", fitment='" + fitment + '\'' +
                ", buildingType='" + buildingType + '\'' +
                ", topFloor='" + topFloor + '\'' +
                ", floor='" + floor + '\'' +
                ", buildingAge='" + buildingAge + '\'' +
                ", elevator='" + elevator + '\'' +
                ", ladder='" + ladder + '\'' +
                ", family='" + family + '\'' +
                ", remark='" + remark + '\'' +
                ", coverImageUrl='" + coverImageUrl + '\'' +
                ", headImage='" + headImage + '\'' +
                ", createTime=" + createTime +
                ", yiAoUser=" + yiAoUser +
                ", yiAoCommunityBo=" + yiAoCommunityBo +
                ", yiAoHouseImage=" + yiAoHouseImage +
                ", isLike=" + isLike +
                '}';
    }
}
