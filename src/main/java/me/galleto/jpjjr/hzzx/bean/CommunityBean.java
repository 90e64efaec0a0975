/*
 * Mutable data holder for one residential community: location, developer and building counts,
 * estate management and fees, utilities, nearby services, pictures, rents, parking, availability
 * and update metadata. Each private field has a matching getter and setter that store and return
 * values as given, with no validation, copying or defaults, and toString prints them all. Numbers
 * use boxed Integer, Long and Double, so null marks an unset value. Several measure-like fields,
 * such as rates, ratios, floor area and parking fees, are plain Strings instead. The class
 * implements no interface, so unlike BaseBean it is not Serializable.
 */
package me.galleto.jpjjr.hzzx.bean;

import java.util.Date;
import java.util.List;

import me.galleto.jpjjr.hzzx.view.activity.secondhouse.PictureAndComment;

public class CommunityBean {
    /**
     * The community identifier is a String, whereas updateUserId is a Long.
     */
    private String id;
    private String areaName;           //所属市
    private String areaCode;           //区编码
    private String areaZone;
    private String name;          //小区名称

    private String address;       //小区地址
    /**
     * Coordinates are Strings, so callers must parse them before any numeric use; they are null
     * when unset.
     */
    private String latitude;      //纬度
    private String longitude;

    private String developers;      //开发商
    /**
     * A boxed Integer: null means no value, and auto-unboxing a null into an int throws
     * NullPointerException.
     */
    private Integer constructionTime;    //建成时间

    /**
     * The list is stored by reference, so the getter and setter share one list object with
     * callers.
     */
    private List<String> buildingType;   //楼型
    private Integer numberOfBuilding;        //楼栋数
    private Integer totalHouseholds; //总户数

    /**
     * These three ratios are kept as text, so whatever format arrives is stored and printed
     * unchanged.
     */
    private String greeningRate;  //绿化率
    private String rateOfCapacity;  //容积率
    private String ratioOfParkingSpaces;  //车位比

    /**
     * Heating appears as heatingMode, heatingSupply and a Double heatingSupplyCosts; the class
     * neither relates nor checks these fields against each other.
     */
    private String heatingMode;   //供暖方式
    private String estateCompany;  //物业公司
    /**
     * Costs here are Doubles, unlike parkingFees, which is a String.
     */
    private Double propertyCosts;        //物业费
    private String estateWorkAddress;  //物业公司地址
    private String estateType;    //物业性质
    private String floorArea;     //建筑面积
    private String estatePhone;  //物业电话

    private String waterSupply;   //供水
    private String powerSupply;    //供电
    private String heatingSupply;  //供暖
    private Double heatingSupplyCosts;    //供暖费用
    private Double fuelGasCosts;         //燃气费用
    private String communicationEquipment;   //通信设施
    private String elevator;      //电梯
    private Double elevatorCosts;          //电梯费
    private String safetyManagement;  //安防管理
    private String cleaningService;   //环卫服务

    private String busRoutes;     //公交路线
    private String subway;        //地铁
    private String stationName;
    private String mall;          //商场
    private String hospital;      //医院
    private String postOffice;    //邮局
    private String bank;          //银行
    private String others;        //其他

    private String communityAssort;        //楼盘分类
    /**
     * Both picture lists hold PictureAndComment items and are shared by reference through their
     * accessors.
     */
    private List<PictureAndComment> communitySurroundingPicture;   //小区环境
    private List<PictureAndComment> floorPlan;    //户型图
    /**
     * The only field with a leading capital; its accessors are still named getAveragePrice and
     * setAveragePrice.
     */
    private Double AveragePrice;   //每平米均价
    /**
     * Rents by unit size are boxed Doubles, and each may be null independently of the others.
     */
    private Double onebedroomRentCosts;   //一居租金
    private Double twobedroomRentCosts;   //两居租金
    private Double threebedroomRentCosts; //三居租金
    private Double morebedroomRentCosts;  //三居以上租金
    private String rentUse;       //租赁情况

    /**
     * An Integer code; this class defines no values for it.
     */
    private Integer ownType;              //自持/代持
    /**
     * A second building count beside numberOfBuilding; the class neither relates nor checks the
     * two.
     */
    private Integer totalOfBuilding;     //楼座总数
    private Integer parkingSpaces;       //车位总数
    /**
     * The parking fee is text while the other costs are Doubles, so it cannot be summed with them
     * without parsing.
     */
    private String parkingFees;     //停车费用

    /**
     * A mutable java.util.Date held by reference: changing the object returned by getUpdateTime
     * also changes this bean's value.
     */
    private Date updateTime;            //数据更新时间
    private Long updateUserId;         //数据更新用户

    /**
     * Availability flags are Integer rather than Boolean; no value set is defined here, and null
     * is possible.
     */
    private Integer inRent;  //可租赁
    private Integer onsell; //可出售

    /**
     * Free text with no allowed values defined in this class.
     */
    private String status ;
    /**
     * Package-private, unlike every other field, so same-package code can read or replace it
     * without the accessors.
     */
    List<PictureAndComment> keys;

    /**
     * Returns null when never set. Compare with equals rather than ==, since boxed Integers
     * outside the small cached range are distinct objects.
     */
    public Integer getInRent() {
        return inRent;
    }

    public void setInRent(Integer inRent) {
        this.inRent = inRent;
    }

    public Integer getOnsell() {
        return onsell;
    }

    public void setOnsell(Integer onsell) {
        this.onsell = onsell;
    }

    public String getId() {
        return id;
    }

    /**
     * No format check; any String, including empty or null, is accepted.
     */
    public void setId(String id) {
        this.id = id;
    }

    public String getAreaName() {
        return areaName;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    public String getAreaCode() {
        return areaCode;
    }

    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
    }

    public String getAreaZone() {
        return areaZone;
    }

    public void setAreaZone(String areaZone) {
        this.areaZone = areaZone;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getLatitude() {
        return latitude;
    }

    /**
     * Stored as given; nothing here checks that latitude and longitude are both set or both null.
     */
    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getDevelopers() {
        return developers;
    }

    public void setDevelopers(String developers) {
        this.developers = developers;
    }

    /**
     * Construction time is an Integer, not a Date like updateTime, so no date conversion happens
     * here.
     */
    public Integer getConstructionTime() {
        return constructionTime;
    }

    public void setConstructionTime(Integer constructionTime) {
        this.constructionTime = constructionTime;
    }

    /**
     * Returns the stored list itself, or null if never set; edits through it change this bean.
     */
    public List<String> getBuildingType() {
        return buildingType;
    }

    /**
     * Keeps the caller's list rather than a copy, so later edits by the caller show up here.
     */
    public void setBuildingType(List<String> buildingType) {
        this.buildingType = buildingType;
    }

    public Integer getNumberOfBuilding() {
        return numberOfBuilding;
    }

    public void setNumberOfBuilding(Integer numberOfBuilding) {
        this.numberOfBuilding = numberOfBuilding;
    }

    public Integer getTotalHouseholds() {
        return totalHouseholds;
    }

    public void setTotalHouseholds(Integer totalHouseholds) {
        this.totalHouseholds = totalHouseholds;
    }

    public String getGreeningRate() {
        return greeningRate;
    }

    public void setGreeningRate(String greeningRate) {
        this.greeningRate = greeningRate;
    }

    public String getRateOfCapacity() {
        return rateOfCapacity;
    }

    public void setRateOfCapacity(String rateOfCapacity) {
        this.rateOfCapacity = rateOfCapacity;
    }

    public String getRatioOfParkingSpaces() {
        return ratioOfParkingSpaces;
    }

    public void setRatioOfParkingSpaces(String ratioOfParkingSpaces) {
        this.ratioOfParkingSpaces = ratioOfParkingSpaces;
    }

    public String getHeatingMode() {
        return heatingMode;
    }

    public void setHeatingMode(String heatingMode) {
        this.heatingMode = heatingMode;
    }

    public String getEstateCompany() {
        return estateCompany;
    }

    public void setEstateCompany(String estateCompany) {
        this.estateCompany = estateCompany;
    }

    /**
     * Null when unset; unboxing it into a double throws NullPointerException.
     */
    public Double getPropertyCosts() {
        return propertyCosts;
    }

    public void setPropertyCosts(Double propertyCosts) {
        this.propertyCosts = propertyCosts;
    }

    public String getEstateWorkAddress() {
        return estateWorkAddress;
    }

    public void setEstateWorkAddress(String estateWorkAddress) {
        this.estateWorkAddress = estateWorkAddress;
    }

    public String getEstateType() {
        return estateType;
    }

    public void setEstateType(String estateType) {
        this.estateType = estateType;
    }

    public String getFloorArea() {
        return floorArea;
    }

    public void setFloorArea(String floorArea) {
        this.floorArea = floorArea;
    }

    public String getEstatePhone() {
        return estatePhone;
    }

    public void setEstatePhone(String estatePhone) {
        this.estatePhone = estatePhone;
    }

    public String getWaterSupply() {
        return waterSupply;
    }

    public void setWaterSupply(String waterSupply) {
        this.waterSupply = waterSupply;
    }

    public String getPowerSupply() {
        return powerSupply;
    }

    public void setPowerSupply(String powerSupply) {
        this.powerSupply = powerSupply;
    }

    public String getHeatingSupply() {
        return heatingSupply;
    }

    public void setHeatingSupply(String heatingSupply) {
        this.heatingSupply = heatingSupply;
    }

    public Double getHeatingSupplyCosts() {
        return heatingSupplyCosts;
    }

    public void setHeatingSupplyCosts(Double heatingSupplyCosts) {
        this.heatingSupplyCosts = heatingSupplyCosts;
    }

    public Double getFuelGasCosts() {
        return fuelGasCosts;
    }

    public void setFuelGasCosts(Double fuelGasCosts) {
        this.fuelGasCosts = fuelGasCosts;
    }

    public String getCommunicationEquipment() {
        return communicationEquipment;
    }

    public void setCommunicationEquipment(String communicationEquipment) {
        this.communicationEquipment = communicationEquipment;
    }

    public String getElevator() {
        return elevator;
    }

    public void setElevator(String elevator) {
        this.elevator = elevator;
    }

    public Double getElevatorCosts() {
        return elevatorCosts;
    }

    public void setElevatorCosts(Double elevatorCosts) {
        this.elevatorCosts = elevatorCosts;
    }

    public String getSafetyManagement() {
        return safetyManagement;
    }

    public void setSafetyManagement(String safetyManagement) {
        this.safetyManagement = safetyManagement;
    }

    public String getCleaningService() {
        return cleaningService;
    }

    public void setCleaningService(String cleaningService) {
        this.cleaningService = cleaningService;
    }

    public String getBusRoutes() {
        return busRoutes;
    }

    public void setBusRoutes(String busRoutes) {
        this.busRoutes = busRoutes;
    }

    public String getSubway() {
        return subway;
    }

    public void setSubway(String subway) {
        this.subway = subway;
    }

    public String getStationName() {
        return stationName;
    }

    public void setStationName(String stationName) {
        this.stationName = stationName;
    }

    public String getMall() {
        return mall;
    }

    public void setMall(String mall) {
        this.mall = mall;
    }

    public String getHospital() {
        return hospital;
    }

    public void setHospital(String hospital) {
        this.hospital = hospital;
    }

    public String getPostOffice() {
        return postOffice;
    }

    public void setPostOffice(String postOffice) {
        this.postOffice = postOffice;
    }

    public String getBank() {
        return bank;
    }

    public void setBank(String bank) {
        this.bank = bank;
    }

    public String getOthers() {
        return others;
    }

    public void setOthers(String others) {
        this.others = others;
    }

    public String getCommunityAssort() {
        return communityAssort;
    }

    public void setCommunityAssort(String communityAssort) {
        this.communityAssort = communityAssort;
    }

    public List<PictureAndComment> getCommunitySurroundingPicture() {
        return communitySurroundingPicture;
    }

    public void setCommunitySurroundingPicture(List<PictureAndComment> communitySurroundingPicture) {
        this.communitySurroundingPicture = communitySurroundingPicture;
    }

    public List<PictureAndComment> getFloorPlan() {
        return floorPlan;
    }

    /**
     * Stores the given list reference; passing null clears it, and the getter then returns null.
     */
    public void setFloorPlan(List<PictureAndComment> floorPlan) {
        this.floorPlan = floorPlan;
    }

    public Double getAveragePrice() {
        return AveragePrice;
    }

    /**
     * Assigns the capitalised field without "this.", since the parameter name differs from it in
     * case.
     */
    public void setAveragePrice(Double averagePrice) {
        AveragePrice = averagePrice;
    }

    public Double getOnebedroomRentCosts() {
        return onebedroomRentCosts;
    }

    public void setOnebedroomRentCosts(Double onebedroomRentCosts) {
        this.onebedroomRentCosts = onebedroomRentCosts;
    }

    public Double getTwobedroomRentCosts() {
        return twobedroomRentCosts;
    }

    public void setTwobedroomRentCosts(Double twobedroomRentCosts) {
        this.twobedroomRentCosts = twobedroomRentCosts;
    }

    public Double getThreebedroomRentCosts() {
        return threebedroomRentCosts;
    }

    public void setThreebedroomRentCosts(Double threebedroomRentCosts) {
        this.threebedroomRentCosts = threebedroomRentCosts;
    }

    public Double getMorebedroomRentCosts() {
        return morebedroomRentCosts;
    }

    public void setMorebedroomRentCosts(Double morebedroomRentCosts) {
        this.morebedroomRentCosts = morebedroomRentCosts;
    }

    public String getRentUse() {
        return rentUse;
    }

    public void setRentUse(String rentUse) {
        this.rentUse = rentUse;
    }

    public Integer getOwnType() {
        return ownType;
    }

    /**
     * No range check; any Integer, including null, is stored.
     */
    public void setOwnType(Integer ownType) {
        this.ownType = ownType;
    }

    public Integer getTotalOfBuilding() {
        return totalOfBuilding;
    }

    public void setTotalOfBuilding(Integer totalOfBuilding) {
        this.totalOfBuilding = totalOfBuilding;
    }

    public Integer getParkingSpaces() {
        return parkingSpaces;
    }

    public void setParkingSpaces(Integer parkingSpaces) {
        this.parkingSpaces = parkingSpaces;
    }

    public String getParkingFees() {
        return parkingFees;
    }

    public void setParkingFees(String parkingFees) {
        this.parkingFees = parkingFees;
    }

    /**
     * Returns the internal Date, not a copy.
     */
    public Date getUpdateTime() {
        return updateTime;
    }

    /**
     * Keeps the caller's Date object, so mutating it later alters this bean's update time.
     */
    public void setUpdateTime(Date updateTime) {
        this.updateTime = updateTime;
    }

    /**
     * A boxed Long, null when unset, and distinct in type from the String id of the community.
     */
    public Long getUpdateUserId() {
        return updateUserId;
    }

    public void setUpdateUserId(Long updateUserId) {
        this.updateUserId = updateUserId;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * The same list object as the field, or null if never set.
     */
    public List<PictureAndComment> getKeys() {
        return keys;
    }

    public void setKeys(List<PictureAndComment> keys) {
        this.keys = keys;
    }

    /**
     * Prints every field, with inRent and onsell last even though they are declared before status
     * and keys.
     */
    @Override
    public String toString() {
        // String fields are wrapped in single quotes, so an unset one prints as 'null'. Lists, the
        // Date and boxed numbers use their own toString, so picture entries print however
        // PictureAndComment formats itself, and the Date uses the default time zone.
        return "CommunityBean{" +
                "id='" + id + '\'' +
                ", areaName='" + areaName + '\'' +
                ", areaCode='" + areaCode + '\'' +
                ", areaZone='" + areaZone + '\'' +
                ", name='" + name + '\'' +
                ", address='" + address + '\'' +
                ", latitude='" + latitude + '\'' +
                ", longitude='" + longitude + '\'' +
                ", developers='" + developers + '\'' +
                ", constructionTime=" + constructionTime +
                ", buildingType=" + buildingType +
                ", numberOfBuilding=" + numberOfBuilding +
                ", totalHouseholds=" + totalHouseholds +
                ", greeningRate='" + greeningRate + '\'' +
                ", rateOfCapacity='" + rateOfCapacity + '\'' +
                ", ratioOfParkingSpaces='" + ratioOfParkingSpaces + '\'' +
                ", heatingMode='" + heatingMode + '\'' +
                ", estateCompany='" + estateCompany + '\'' +
                ", propertyCosts=" + propertyCosts +
                ", estateWorkAddress='" + estateWorkAddress + '\'' +
                ", estateType='" + estateType + '\'' +
                ", floorArea='" + floorArea + '\'' +
                ", estatePhone='" + estatePhone + '\'' +
                ", waterSupply='" + waterSupply + '\'' +
                ", powerSupply='" + powerSupply + '\'' +
                ", heatingSupply='" + heatingSupply + '\'' +
                ", heatingSupplyCosts=" + heatingSupplyCosts +
                ", fuelGasCosts=" + fuelGasCosts +
                ", communicationEquipment='" + communicationEquipment + '\'' +
                ", elevator='" + elevator + '\'' +
                ", elevatorCosts=" + elevatorCosts +
                ", safetyManagement='" + safetyManagement + '\'' +
                ", cleaningService='" + cleaningService + '\'' +
                ", busRoutes='" + busRoutes + '\'' +
                ", subway='" + subway + '\'' +
                ", stationName='" + stationName + '\'' +
                ", mall='" + mall + '\'' +
                ", hospital='" + hospital + '\'' +
                ", postOffice='" + postOffice + '\'' +
                ", bank='" + bank + '\'' +
                ", others='" + others + '\'' +
                ", communityAssort='" + communityAssort + '\'' +
                ", communitySurroundingPicture=" + communitySurroundingPicture +
                ", floorPlan=" + floorPlan +
                ", AveragePrice=" + AveragePrice +
                ", onebedroomRentCosts=" + onebedroomRentCosts +
                ", twobedroomRentCosts=" + twobedroomRentCosts +
                ", threebedroomRentCosts=" + threebedroomRentCosts +
                ", morebedroomRentCosts=" + morebedroomRentCosts +
                ", rentUse='" + rentUse + '\'' +
                ", ownType=" + ownType +
                ", totalOfBuilding=" + totalOfBuilding +
                ", parkingSpaces=" + parkingSpaces +
                ", parkingFees='" + parkingFees + '\'' +
                ", updateTime=" + updateTime +
                ", updateUserId=" + updateUserId +
                ", status='" + status + '\'' +
                ", keys=" + keys +
                ", inRent=" + inRent +
                ", onsell=" + onsell +
                '}';
    }
}
