/*
 * Holds one listing record as plain mutable fields. Each field has a matching getter and setter
 * that store or return the value with no validation, conversion or link to any other field.
 * Numeric fields such as floorArea and their text counterparts such as floorAreaStr are separate,
 * so code that needs both must set both itself. Some fields start as the empty string, some Long
 * fields start at 0 and the rest start null, so readers must handle each default. toString joins
 * every field into one line for debugging.
 */
package me.galleto.jpjjr.hzzx.view.activity.secondhouse;

import java.util.List;

import me.galleto.jpjjr.hzzx.bean.CommunityDtoBean;

/**
 * Nothing here enforces a required field or a range, so any instance, even a freshly constructed
 * one, is accepted by every accessor.
 */
public class SecondBean {
    /**
     * Boxed Long with no initializer, so it reads null until setId is called; unboxing it into a
     * long before then throws a NullPointerException.
     */
    private Long id;
    /**
     * Starts as the empty string rather than null, so a caller can compare or concatenate it
     * before any setter runs; setResourcesType(null) can still make it null.
     */
    private String resourcesType = "";
    private String saleWay = "";
    private Long addUserId;
    private String addUserName;
    private String area;
    private String areaName = "";
    private String address = "";
    /**
     * Coordinates are kept as text and never parsed here, so any number format or non-numeric
     * value is stored exactly as given.
     */
    private String longitude;
    private String latitude;
    private String communityName;
    private String communityId;
    /**
     * Boxed Double, null until set; floorAreaStr below is an independent field and is not derived
     * from this value.
     */
    private Double floorArea;
    private Double innerArea;
    private String decoration;
    private String orientations;
    private String rentType;
    private Double propertyCosts;
    private String propertyType;
    private String detailed;
    private String propertyCertificateNumber;
    private String houseType;
    private String houseTypeId;
    private String houseName;
    private String storey;
    private String totalFloors;
    private String mortgage;
    private String supportMortgage;
    private Double price;
    private Double expectPrice;
    /**
     * The name is used as spelled, here and in its accessors and toString label. It is a Double,
     * independent of totlePriceStr and totlePriceShowName.
     */
    private Double totlePrice;
    /**
     * Empty-string default, while totlePrice itself starts null, so code can read this label
     * before the numeric value has been set.
     */
    private String totlePriceShowName = "";
    private String characteristics;
    private String coreSellingPoint;
    /**
     * The four room counts start at 0 rather than null, so an unset count reads as 0; their
     * setters still accept null, which would replace the 0.
     */
    private Long houseRoom = 0L;
    private Long livingRoom = 0L;
    private Long bathRoom = 0L;
    private Long cookRoom = 0L;
    /**
     * pictures, outPictures and picList are three separate lists with different element types, and
     * none is filled from another; all start null.
     */
    private List<FileInputModel> pictures;
    private List<FileOutModel> outPictures;
    /**
     * Stored apart from communityName and communityId, so setting this object leaves those two
     * fields unchanged, and the reverse holds too.
     */
    private CommunityDtoBean community;
    /**
     * updateAllFile and fileUrl start as empty strings and are plain text with no format check.
     */
    private String updateAllFile = "";
    private String fileUrl = "";
    private String resourcesNumber;
    private String buildingName;
    private String buildingId;
    private String unitNumber;
    private String houseNumber;
    private String houseNumberId;
    /**
     * maxCommission is a nullable Double, separate from maxCommissionStr, which starts as the
     * empty string.
     */
    private Double maxCommission;
    /**
     * The date is kept as text and never parsed, so any format is stored as received.
     */
    private String createDate;
    /**
     * houseState starts null while houseStateShowName starts empty; the two are set independently.
     */
    private String houseState;
    private String houseStateShowName = "";
    private String hasKeyHouse = "";//是否有钥匙
    private String keyHasBroker = "";//钥匙方是否有经纪人
    private String hasHouseBroker = "";//房源方是否有经纪人
    /**
     * Starts at 0 rather than null, unlike addUserId, which has no initializer.
     */
    private Long hasHouseBrokerId = 0L;
    private String floorAreaStr = "";
    private String innerAreaStr = "";
    private String propertyCostsStr = "";
    private String priceStr = "";
    private String expectPriceStr = "";
    private String totlePriceStr = "";
    private String maxCommissionStr = "";
    private String houseStructure = "";
    private String buildingType = "";
    private String heatingType = "";
    private String elevator = "";
    /**
     * Separate from the keyHasBroker text flag above; setting one never changes the other.
     */
    private Long keyHasBrokId = 0L;
    /**
     * Boxed Boolean with a false default, so it reads false until set, but setDeleted(null) can
     * make it null.
     */
    private Boolean isDeleted = false;
    private String transCode;
    private Long viewsNumber = 0L;
    private String buildingAge = "";
    private String roomConfiguration = "";
    /**
     * The name is used as spelled. Unlike price and expectPrice it is a String, and it starts
     * null.
     */
    private String uintPirce;
    private String paymentMethod = "";
    /**
     * The block of fields from here through officeBuildingRegistered all default to the empty
     * string.
     */
    private String buildingsArea="";
    private String shopNumber="";
    private String shopType="";
    private String shopCurrentStatus="";
    private String businessCategory="";
    private String split="";
    private String officeBuildingNumber="";
    private String officeBuildingType="";
    private String officeBuildingRegistered="";
    /**
     * Starts null, unlike the neighbouring shop and office text fields, which start empty.
     */
    private String shopOfficeType;
    /**
     * tutorId and brokerId both default to 0 rather than null.
     */
    private Long tutorId=0L;
    private Long brokerId=0L;
    private String brokerName;
    private String brokerPhone;
    private String gender;
    private List<String> picList;
    /**
     * A nested object reached only through its accessors; it starts null and is never created
     * here.
     */
    private HouseAttrModel houseAttrModel;
    /**
     * Primitive boolean, so it starts false and can never be null, unlike the boxed isDeleted.
     */
    private boolean isLike;

    /**
     * Under the JavaBeans naming rule an is-prefixed getter named isIsLike describes a boolean
     * property called isLike, matching the field name.
     */
    public boolean isIsLike() {
        return isLike;
    }

    /**
     * Takes a primitive, so callers holding a Boolean are auto-unboxed, and a null Boolean throws
     * a NullPointerException at the call site.
     */
    public void setIsLike(boolean like) {
        isLike = like;
    }

    /**
     * Returns the stored reference itself, so changes made to the returned object are visible
     * through this bean.
     */
    public CommunityDtoBean getCommunity() {
        return community;
    }

    public void setCommunity(CommunityDtoBean community) {
        this.community = community;
    }

    public String getBrokerName() {
        return brokerName;
    }

    public void setBrokerName(String brokerName) {
        this.brokerName = brokerName;
    }

    public String getBrokerPhone() {
        return brokerPhone;
    }

    public void setBrokerPhone(String brokerPhone) {
        this.brokerPhone = brokerPhone;
    }

    public HouseAttrModel getHouseAttrModel() {
        return houseAttrModel;
    }

    public void setHouseAttrModel(HouseAttrModel houseAttrModel) {
        this.houseAttrModel = houseAttrModel;
    }

    /**
     * Returns the stored value unchanged; it is the empty string until a setter replaces it.
     */
    public String getUpdateAllFile() {
        return updateAllFile;
    }

    public void setUpdateAllFile(String updateAllFile) {
        this.updateAllFile = updateAllFile;
    }

    public String getHouseStructure() {
        return houseStructure;
    }

    public void setHouseStructure(String houseStructure) {
        this.houseStructure = houseStructure;
    }

    public String getBuildingType() {
        return buildingType;
    }

    public void setBuildingType(String buildingType) {
        this.buildingType = buildingType;
    }

    public String getHeatingType() {
        return heatingType;
    }

    public void setHeatingType(String heatingType) {
        this.heatingType = heatingType;
    }

    public String getElevator() {
        return elevator;
    }

    public void setElevator(String elevator) {
        this.elevator = elevator;
    }

    /**
     * Returns the boxed field, which may be null after setDeleted(null); callers that unbox it
     * should check for that first.
     */
    public Boolean getDeleted() {
        return isDeleted;
    }

    /**
     * Accepts null and stores it as is; nothing restores the false default afterwards.
     */
    public void setDeleted(Boolean deleted) {
        isDeleted = deleted;
    }

    public String getTransCode() {
        return transCode;
    }

    public void setTransCode(String transCode) {
        this.transCode = transCode;
    }

    public Long getViewsNumber() {
        return viewsNumber;
    }

    public void setViewsNumber(Long viewsNumber) {
        this.viewsNumber = viewsNumber;
    }

    public String getBuildingAge() {
        return buildingAge;
    }

    public void setBuildingAge(String buildingAge) {
        this.buildingAge = buildingAge;
    }

    public String getRoomConfiguration() {
        return roomConfiguration;
    }

    public void setRoomConfiguration(String roomConfiguration) {
        this.roomConfiguration = roomConfiguration;
    }

    /**
     * Returns the text exactly as set, with no conversion to a number.
     */
    public String getUintPirce() {
        return uintPirce;
    }

    public void setUintPirce(String uintPirce) {
        this.uintPirce = uintPirce;
    }

    public String getPaymentMethod() {
        return paymentMethod;
    }

    public void setPaymentMethod(String paymentMethod) {
        this.paymentMethod = paymentMethod;
    }

    public String getBuildingsArea() {
        return buildingsArea;
    }

    public void setBuildingsArea(String buildingsArea) {
        this.buildingsArea = buildingsArea;
    }

    public String getShopNumber() {
        return shopNumber;
    }

    public void setShopNumber(String shopNumber) {
        this.shopNumber = shopNumber;
    }

    public String getShopType() {
        return shopType;
    }

    public void setShopType(String shopType) {
        this.shopType = shopType;
    }

    public String getShopCurrentStatus() {
        return shopCurrentStatus;
    }

    public void setShopCurrentStatus(String shopCurrentStatus) {
        this.shopCurrentStatus = shopCurrentStatus;
    }

    public String getBusinessCategory() {
        return businessCategory;
    }

    public void setBusinessCategory(String businessCategory) {
        this.businessCategory = businessCategory;
    }

    public String getSplit() {
        return split;
    }

    public void setSplit(String split) {
        this.split = split;
    }

    public String getOfficeBuildingNumber() {
        return officeBuildingNumber;
    }

    public void setOfficeBuildingNumber(String officeBuildingNumber) {
        this.officeBuildingNumber = officeBuildingNumber;
    }

    public String getOfficeBuildingType() {
        return officeBuildingType;
    }

    public void setOfficeBuildingType(String officeBuildingType) {
        this.officeBuildingType = officeBuildingType;
    }

    public String getOfficeBuildingRegistered() {
        return officeBuildingRegistered;
    }

    public void setOfficeBuildingRegistered(String officeBuildingRegistered) {
        this.officeBuildingRegistered = officeBuildingRegistered;
    }

    public String getShopOfficeType() {
        return shopOfficeType;
    }

    public void setShopOfficeType(String shopOfficeType) {
        this.shopOfficeType = shopOfficeType;
    }

    /**
     * Returns 0 rather than null when no tutor id has been set, unless a null was stored
     * explicitly.
     */
    public Long getTutorId() {
        return tutorId;
    }

    public void setTutorId(Long tutorId) {
        this.tutorId = tutorId;
    }

    public Long getBrokerId() {
        return brokerId;
    }

    public void setBrokerId(Long brokerId) {
        this.brokerId = brokerId;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    /**
     * Returns the list reference itself, so a caller that adds to or clears it changes this bean's
     * contents.
     */
    public List<String> getPicList() {
        return picList;
    }

    public void setPicList(List<String> picList) {
        this.picList = picList;
    }

    /**
     * Returns only the stored text; it is not computed from floorArea, so the two can disagree if
     * only one was set.
     */
    public String getFloorAreaStr() {
        return floorAreaStr;
    }

    /**
     * Does not touch floorArea; code that needs both the number and its text must call both
     * setters.
     */
    public void setFloorAreaStr(String floorAreaStr) {
        this.floorAreaStr = floorAreaStr;
    }

    public String getInnerAreaStr() {
        return innerAreaStr;
    }

    public void setInnerAreaStr(String innerAreaStr) {
        this.innerAreaStr = innerAreaStr;
    }

    public String getPropertyCostsStr() {
        return propertyCostsStr;
    }

    public void setPropertyCostsStr(String propertyCostsStr) {
        this.propertyCostsStr = propertyCostsStr;
    }

    public String getPriceStr() {
        return priceStr;
    }

    public void setPriceStr(String priceStr) {
        this.priceStr = priceStr;
    }

    public String getExpectPriceStr() {
        return expectPriceStr;
    }

    public void setExpectPriceStr(String expectPriceStr) {
        this.expectPriceStr = expectPriceStr;
    }

    /**
     * Independent of totlePrice and totlePriceShowName; each of the three has its own setter.
     */
    public String getTotlePriceStr() {
        return totlePriceStr;
    }

    public void setTotlePriceStr(String totlePriceStr) {
        this.totlePriceStr = totlePriceStr;
    }

    public String getMaxCommissionStr() {
        return maxCommissionStr;
    }

    public void setMaxCommissionStr(String maxCommissionStr) {
        this.maxCommissionStr = maxCommissionStr;
    }

    public String getResourcesType() {
        return resourcesType;
    }

    public void setResourcesType(String resourcesType) {
        this.resourcesType = resourcesType;
    }

    public String getSaleWay() {
        return saleWay;
    }

    public void setSaleWay(String saleWay) {
        this.saleWay = saleWay;
    }

    public String getHasKeyHouse() {
        return hasKeyHouse;
    }

    public void setHasKeyHouse(String hasKeyHouse) {
        this.hasKeyHouse = hasKeyHouse;
    }

    public String getKeyHasBroker() {
        return keyHasBroker;
    }

    public void setKeyHasBroker(String keyHasBroker) {
        this.keyHasBroker = keyHasBroker;
    }

    /**
     * Starts at 0 and is unrelated to getKeyHasBroker, which returns a separate text field.
     */
    public Long getKeyHasBrokId() {
        return keyHasBrokId;
    }

    public void setKeyHasBrokId(Long keyHasBrokId) {
        this.keyHasBrokId = keyHasBrokId;
    }

    public String getHasHouseBroker() {
        return hasHouseBroker;
    }

    public void setHasHouseBroker(String hasHouseBroker) {
        this.hasHouseBroker = hasHouseBroker;
    }

    public Long getHasHouseBrokerId() {
        return hasHouseBrokerId;
    }

    public void setHasHouseBrokerId(Long hasHouseBrokerId) {
        this.hasHouseBrokerId = hasHouseBrokerId;
    }

    /**
     * The four room-count getters return 0 for an untouched bean, so a caller cannot tell "not
     * set" from a real count of zero.
     */
    public Long getBathRoom() {
        return bathRoom;
    }

    public void setBathRoom(Long bathRoom) {
        this.bathRoom = bathRoom;
    }

    public Long getCookRoom() {
        return cookRoom;
    }

    public void setCookRoom(Long cookRoom) {
        this.cookRoom = cookRoom;
    }

    public Long getHouseRoom() {
        return houseRoom;
    }

    public void setHouseRoom(Long houseRoom) {
        this.houseRoom = houseRoom;
    }

    public Long getLivingRoom() {
        return livingRoom;
    }

    public void setLivingRoom(Long livingRoom) {
        this.livingRoom = livingRoom;
    }

    /**
     * Returns null before setId, so a check like getId() == 0 throws a NullPointerException when
     * unboxing, and equality tests should use equals.
     */
    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getCommunityName() {
        return communityName;
    }

    public void setCommunityName(String communityName) {
        this.communityName = communityName;
    }

    public Double getPropertyCosts() {
        return propertyCosts;
    }

    public void setPropertyCosts(Double propertyCosts) {
        this.propertyCosts = propertyCosts;
    }

    public String getPropertyType() {
        return propertyType;
    }

    public void setPropertyType(String propertyType) {
        this.propertyType = propertyType;
    }

    public String getDetailed() {
        return detailed;
    }

    public void setDetailed(String detailed) {
        this.detailed = detailed;
    }

    public String getPropertyCertificateNumber() {
        return propertyCertificateNumber;
    }

    public void setPropertyCertificateNumber(String propertyCertificateNumber) {
        this.propertyCertificateNumber = propertyCertificateNumber;
    }

    public String getHouseType() {
        return houseType;
    }

    public void setHouseType(String houseType) {
        this.houseType = houseType;
    }

    /**
     * Returns null until set; unboxing it for arithmetic, for example getFloorArea() * 2, throws a
     * NullPointerException in that case.
     */
    public Double getFloorArea() {
        return floorArea;
    }

    public void setFloorArea(Double floorArea) {
        this.floorArea = floorArea;
    }

    public Double getInnerArea() {
        return innerArea;
    }

    public void setInnerArea(Double innerArea) {
        this.innerArea = innerArea;
    }

    public String getHouseName() {
        return houseName;
    }

    public void setHouseName(String houseName) {
        this.houseName = houseName;
    }

    public Double getPrice() {
        return price;
    }

    public void setPrice(Double price) {
        this.price = price;
    }

    public Double getExpectPrice() {
        return expectPrice;
    }

    public void setExpectPrice(Double expectPrice) {
        this.expectPrice = expectPrice;
    }

    /**
     * Returns the boxed total, null until set; its display text lives in totlePriceStr and
     * totlePriceShowName.
     */
    public Double getTotlePrice() {
        return totlePrice;
    }

    public void setTotlePrice(Double totlePrice) {
        this.totlePrice = totlePrice;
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

    public String getStorey() {
        return storey;
    }

    public void setStorey(String storey) {
        this.storey = storey;
    }

    public String getTotalFloors() {
        return totalFloors;
    }

    public void setTotalFloors(String totalFloors) {
        this.totalFloors = totalFloors;
    }

    public String getMortgage() {
        return mortgage;
    }

    public void setMortgage(String mortgage) {
        this.mortgage = mortgage;
    }

    public String getSupportMortgage() {
        return supportMortgage;
    }

    public void setSupportMortgage(String supportMortgage) {
        this.supportMortgage = supportMortgage;
    }

    public String getCharacteristics() {
        return characteristics;
    }

    public void setCharacteristics(String characteristics) {
        this.characteristics = characteristics;
    }

    public String getCoreSellingPoint() {
        return coreSellingPoint;
    }

    public void setCoreSellingPoint(String coreSellingPoint) {
        this.coreSellingPoint = coreSellingPoint;
    }

    /**
     * Returns the same list object that was stored, not a copy, so edits through it change this
     * bean.
     */
    public List<FileInputModel> getPictures() {
        return pictures;
    }

    public void setPictures(List<FileInputModel> pictures) {
        this.pictures = pictures;
    }

    public String getResourcesNumber() {
        return resourcesNumber;
    }

    public void setResourcesNumber(String resourcesNumber) {
        this.resourcesNumber = resourcesNumber;
    }

    public String getBuildingName() {
        return buildingName;
    }

    public void setBuildingName(String buildingName) {
        this.buildingName = buildingName;
    }

    public String getUnitNumber() {
        return unitNumber;
    }

    public void setUnitNumber(String unitNumber) {
        this.unitNumber = unitNumber;
    }

    public String getHouseNumber() {
        return houseNumber;
    }

    public void setHouseNumber(String houseNumber) {
        this.houseNumber = houseNumber;
    }

    public Double getMaxCommission() {
        return maxCommission;
    }

    public void setMaxCommission(Double maxCommission) {
        this.maxCommission = maxCommission;
    }

    public String getAreaName() {
        return areaName;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getRentType() {
        return rentType;
    }

    public void setRentType(String rentType) {
        this.rentType = rentType;
    }

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    /**
     * outPictures holds a different element type from pictures; setting one list never fills the
     * other.
     */
    public List<FileOutModel> getOutPictures() {
        return outPictures;
    }

    public void setOutPictures(List<FileOutModel> outPictures) {
        this.outPictures = outPictures;
    }

    public String getHouseState() {
        return houseState;
    }

    public void setHouseState(String houseState) {
        this.houseState = houseState;
    }

    public Long getAddUserId() {
        return addUserId;
    }

    public void setAddUserId(Long addUserId) {
        this.addUserId = addUserId;
    }

    public String getAddUserName() {
        return addUserName;
    }

    public void setAddUserName(String addUserName) {
        this.addUserName = addUserName;
    }

    public String getFileUrl() {
        return fileUrl;
    }

    public void setFileUrl(String fileUrl) {
        this.fileUrl = fileUrl;
    }

    /**
     * The id is a String here, while addUserId and brokerId are Longs, so comparing them needs a
     * conversion on the caller's side.
     */
    public String getCommunityId() {
        return communityId;
    }

    public void setCommunityId(String communityId) {
        this.communityId = communityId;
    }

    public String getBuildingId() {
        return buildingId;
    }

    public void setBuildingId(String buildingId) {
        this.buildingId = buildingId;
    }

    public String getHouseNumberId() {
        return houseNumberId;
    }

    public void setHouseNumberId(String houseNumberId) {
        this.houseNumberId = houseNumberId;
    }

    public String getHouseTypeId() {
        return houseTypeId;
    }

    public void setHouseTypeId(String houseTypeId) {
        this.houseTypeId = houseTypeId;
    }
    /**
     * Returns the empty string until set, because of the field default.
     */
    public String getTotlePriceShowName() {
        return totlePriceShowName;
    }

    public void setTotlePriceShowName(String totlePriceShowName) {
        this.totlePriceShowName = totlePriceShowName;
    }

    /**
     * Not derived from houseState; the label must be set separately to stay in step.
     */
    public String getHouseStateShowName() {
        return houseStateShowName;
    }

    public void setHouseStateShowName(String houseStateShowName) {
        this.houseStateShowName = houseStateShowName;
    }

    /**
     * Builds the string on each call by concatenating every field in declaration order. Text
     * fields are wrapped in single quotes, while numbers, booleans, lists and nested objects are
     * not; a null prints as null. An id of 7 with the default resourcesType gives a string
     * starting SecondBean{id=7, resourcesType='', and so on. Lists and nested objects print
     * through their own toString. A new field appears here only if it is added to this chain by
     * hand.
     */
    @Override
    public String toString() {
        return "SecondBean{" +
                "id=" + id +
                ", resourcesType='" + resourcesType + '\'' +
                ", saleWay='" + saleWay + '\'' +
                ", addUserId=" + addUserId +
                ", addUserName='" + addUserName + '\'' +
                ", area='" + area + '\'' +
                ", areaName='" + areaName + '\'' +
                ", address='" + address + '\'' +
                ", longitude='" + longitude + '\'' +
                ", latitude='" + latitude + '\'' +
                ", communityName='" + communityName + '\'' +
                ", communityId='" + communityId + '\'' +
                ", floorArea=" + floorArea +
                ", innerArea=" + innerArea +
                ", decoration='" + decoration + '\'' +
                ", orientations='" + orientations + '\'' +
                ", rentType='" + rentType + '\'' +
                ", propertyCosts=" + propertyCosts +
                ", propertyType='" + propertyType + '\'' +
                ", detailed='" + detailed + '\'' +
                ", propertyCertificateNumber='" + propertyCertificateNumber + '\'' +
                ", houseType='" + houseType + '\'' +
                ", houseTypeId='" + houseTypeId + '\'' +
                ", houseName='" + houseName + '\'' +
                ", storey='" + storey + '\'' +
                ", totalFloors='" + totalFloors + '\'' +
                ", mortgage='" + mortgage + '\'' +
                ", supportMortgage='" + supportMortgage + '\'' +
                ", price=" + price +
                ", expectPrice=" + expectPrice +
                ", totlePrice=" + totlePrice +
                ", totlePriceShowName='" + totlePriceShowName + '\'' +
                ", characteristics='" + characteristics + '\'' +
                ", coreSellingPoint='" + coreSellingPoint + '\'' +
                ", houseRoom=" + houseRoom +
                ", livingRoom=" + livingRoom +
                ", bathRoom=" + bathRoom +
                ", cookRoom=" + cookRoom +
                ", pictures=" + pictures +
                ", outPictures=" + outPictures +
                ", community=" + community +
                ", updateAllFile='" + updateAllFile + '\'' +
                ", fileUrl='" + fileUrl + '\'' +
                ", resourcesNumber='" + resourcesNumber + '\'' +
                ", buildingName='" + buildingName + '\'' +
                ", buildingId='" + buildingId + '\'' +
                ", unitNumber='" + unitNumber + '\'' +
                ", houseNumber='" + houseNumber + '\'' +
                ", houseNumberId='" + houseNumberId + '\'' +
                ", maxCommission=" + maxCommission +
                ", createDate='" + createDate + '\'' +
                ", houseState='" + houseState + '\'' +
                ", houseStateShowName='" + houseStateShowName + '\'' +
                ", hasKeyHouse='" + hasKeyHouse + '\'' +
                ", keyHasBroker='" + keyHasBroker + '\'' +
                ", hasHouseBroker='" + hasHouseBroker + '\'' +
                ", hasHouseBrokerId=" + hasHouseBrokerId +
                ", floorAreaStr='" + floorAreaStr + '\'' +
                ", innerAreaStr='" + innerAreaStr + '\'' +
                ", propertyCostsStr='" + propertyCostsStr + '\'' +
                ", priceStr='" + priceStr + '\'' +
                ", expectPriceStr='" + expectPriceStr + '\'' +
                ", totlePriceStr='" + totlePriceStr + '\'' +
                ", maxCommissionStr='" + maxCommissionStr + '\'' +
                ", houseStructure='" + houseStructure + '\'' +
                ", buildingType='" + buildingType + '\'' +
                ", heatingType='" + heatingType + '\'' +
                ", elevator='" + elevator + '\'' +
                ", keyHasBrokId=" + keyHasBrokId +
                ", isDeleted=" + isDeleted +
                ", transCode='" + transCode + '\'' +
                ", viewsNumber=" + viewsNumber +
                ", buildingAge='" + buildingAge + '\'' +
                ", roomConfiguration='" + roomConfiguration + '\'' +
                ", uintPirce='" + uintPirce + '\'' +
                ", paymentMethod='" + paymentMethod + '\'' +
                ", buildingsArea='" + buildingsArea + '\'' +
                ", shopNumber='" + shopNumber + '\'' +
                ", shopType='" + shopType + '\'' +
                ", shopCurrentStatus='" + shopCurrentStatus + '\'' +
                ", businessCategory='" + businessCategory + '\'' +
                ", split='" + split + '\'' +
                ", officeBuildingNumber='" + officeBuildingNumber + '\'' +
                ", officeBuildingType='" + officeBuildingType + '\'' +
                ", officeBuildingRegistered='" + officeBuildingRegistered + '\'' +
                ", shopOfficeType='" + shopOfficeType + '\'' +
                ", tutorId=" + tutorId +
                ", brokerId=" + brokerId +
                ", brokerName='" + brokerName + '\'' +
                ", brokerPhone='" + brokerPhone + '\'' +
                ", gender='" + gender + '\'' +
                ", picList=" + picList +
                ", houseAttrModel=" + houseAttrModel +
                ", isLike=" + isLike +
                '}';
    }
}
