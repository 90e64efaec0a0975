/*
 * Holds one customer's intent record as plain fields: reception details, contact data, personal
 * profile and housing preferences, plus a tenant id. Apart from the two Long ids, every value is a
 * String that the setters store unchanged, with no parsing or checks. The ids are boxed in the
 * fields but exposed as primitive long, so their getters unbox on each call. toString joins all
 * fields into one line, and implementing Serializable lets the object pass through Java
 * serialization.
 */
package me.galleto.jpjjr.hzzx.bean;

import java.io.Serializable;

/**
 * The fields carry no access modifier, so any class in this package can read or assign them
 * directly, bypassing the getters and setters below.
 */
public class MoreinfoCustomerBean implements Serializable {


    // 客户 流程
    Long custintentId;          //客户意向主键
    /**
     * Reception time is plain text; nothing here parses it or checks its format, so the caller
     * decides the layout and gets back exactly what it stored.
     */
    String receptionTime;   //接待时间
    /**
     * Visit method is likewise stored as the caller's string, with no fixed set of allowed values
     * enforced here.
     */
    String visitsWay; //来访方式


    // 客户 流程
    String phone;   //手机

    //下一条接待纪录
    String custType;//客户类型
    /**
     * Level, site and address are free text as well; a null passed to their setters is kept and
     * later printed as null by toString.
     */
    String intendedLevel;//意向级别
    String receptionSites;//接待地点
    String contactAddress;//联系地址


    //客户基本信息
    String company;//公司名称
    /**
     * Email, certificate number and postal code are stored without any format or length check.
     */
    String email;//Email
    String documentationType;//证件类型
    String documentationNumber;//证件号
    String postalCode;//邮政编码
    String nativePlace;//籍贯
    String householdRegistration;//户籍
    /**
     * Birthday stays a String rather than a date type, so any age calculation has to parse it
     * elsewhere; ageSection below is stored separately and is not derived from it here.
     */
    String birthday;//出生日期
    String ageSection;//年龄段
    String familyStructure;//家庭结构
    String motivation;//购房动机
    String vehicle;//车辆
    String industry;//行业
    String socialIdentity;//社会身份
    String houseDeliveryTandards;//交房标准
    String sourcesOfFunds;//资金来源
    /**
     * Prices, incomes and parking amounts are text, not numbers, so summing or comparing them
     * needs parsing by the caller, and a value such as an empty string survives unchanged.
     */
    String intentionalPrice; //客户意向房源价格
    String educationalLevel; //客户文化程度
    String personalMonthlyIncome; //个人月收入
    String familyMonthlyIncome;// 家庭月收入
    String parkingRent; //车位租金
    String parkingFee; //车位费
    String intentionalProduct; //主力意向产品
    String intentionalArea; //主力意向区域
    String intentionalHouseType; //主力意向户型
    /**
     * The channel and the intentional product, area and house type fields are free text; the
     * setters neither trim nor validate them.
     */
    String cognitiveChannel; //了解渠道


    /**
     * Returns long, not Long: the stored Long is unboxed, so calling this before setCustintentId
     * has run throws NullPointerException because the field starts as null.
     */
    public long getCustintentId() {
        return custintentId;
    }

    /**
     * The long argument is autoboxed into the Long field; after this call the getter can no longer
     * hit a null.
     */
    public void setCustintentId(long custintentId) {
        this.custintentId = custintentId;
    }

    /**
     * Same unboxing as getCustintentId: tenantId, declared further down next to toString, is null
     * until setTenantId runs, and reading it earlier throws NullPointerException.
     */
    public long getTenantId() {
        return tenantId;
    }

    public void setTenantId(long tenantId) {
        this.tenantId = tenantId;
    }


    public String getReceptionTime() {
        return receptionTime;
    }

    public void setReceptionTime(String receptionTime) {
        this.receptionTime = receptionTime;
    }

    public String getVisitsWay() {
        return visitsWay;
    }

    public void setVisitsWay(String visitsWay) {
        this.visitsWay = visitsWay;
    }

    public String getCustType() {
        return custType;
    }

    public void setCustType(String custType) {
        this.custType = custType;
    }

    public String getIntendedLevel() {
        return intendedLevel;
    }

    public void setIntendedLevel(String intendedLevel) {
        this.intendedLevel = intendedLevel;
    }

    public String getReceptionSites() {
        return receptionSites;
    }

    public void setReceptionSites(String receptionSites) {
        this.receptionSites = receptionSites;
    }

    public String getContactAddress() {
        return contactAddress;
    }

    public void setContactAddress(String contactAddress) {
        this.contactAddress = contactAddress;
    }

    public String getCompany() {
        return company;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getDocumentationType() {
        return documentationType;
    }

    public void setDocumentationType(String documentationType) {
        this.documentationType = documentationType;
    }

    public String getDocumentationNumber() {
        return documentationNumber;
    }

    public void setDocumentationNumber(String documentationNumber) {
        this.documentationNumber = documentationNumber;
    }

    public String getPostalCode() {
        return postalCode;
    }

    public void setPostalCode(String postalCode) {
        this.postalCode = postalCode;
    }

    public String getNativePlace() {
        return nativePlace;
    }

    public void setNativePlace(String nativePlace) {
        this.nativePlace = nativePlace;
    }

    public String getHouseholdRegistration() {
        return householdRegistration;
    }

    public void setHouseholdRegistration(String householdRegistration) {
        this.householdRegistration = householdRegistration;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getAgeSection() {
        return ageSection;
    }

    public void setAgeSection(String ageSection) {
        this.ageSection = ageSection;
    }

    public String getFamilyStructure() {
        return familyStructure;
    }

    public void setFamilyStructure(String familyStructure) {
        this.familyStructure = familyStructure;
    }

    public String getMotivation() {
        return motivation;
    }

    public void setMotivation(String motivation) {
        this.motivation = motivation;
    }

    public String getVehicle() {
        return vehicle;
    }

    public void setVehicle(String vehicle) {
        this.vehicle = vehicle;
    }

    public String getIndustry() {
        return industry;
    }

    public void setIndustry(String industry) {
        this.industry = industry;
    }

    public String getSocialIdentity() {
        return socialIdentity;
    }

    public void setSocialIdentity(String socialIdentity) {
        this.socialIdentity = socialIdentity;
    }

    /**
     * Getter and setter keep the field's spelling houseDeliveryTandards, so JavaBeans
     * introspection reports the property under that exact name.
     */
    public String getHouseDeliveryTandards() {
        return houseDeliveryTandards;
    }

    public void setHouseDeliveryTandards(String houseDeliveryTandards) {
        this.houseDeliveryTandards = houseDeliveryTandards;
    }

    public String getSourcesOfFunds() {
        return sourcesOfFunds;
    }

    public void setSourcesOfFunds(String sourcesOfFunds) {
        this.sourcesOfFunds = sourcesOfFunds;
    }

    public String getIntentionalPrice() {
        return intentionalPrice;
    }

    public void setIntentionalPrice(String intentionalPrice) {
        this.intentionalPrice = intentionalPrice;
    }

    public String getEducationalLevel() {
        return educationalLevel;
    }

    public void setEducationalLevel(String educationalLevel) {
        this.educationalLevel = educationalLevel;
    }

    public String getPersonalMonthlyIncome() {
        return personalMonthlyIncome;
    }

    public void setPersonalMonthlyIncome(String personalMonthlyIncome) {
        this.personalMonthlyIncome = personalMonthlyIncome;
    }

    public String getFamilyMonthlyIncome() {
        return familyMonthlyIncome;
    }

    public void setFamilyMonthlyIncome(String familyMonthlyIncome) {
        this.familyMonthlyIncome = familyMonthlyIncome;
    }

    public String getParkingRent() {
        return parkingRent;
    }

    public void setParkingRent(String parkingRent) {
        this.parkingRent = parkingRent;
    }

    public String getParkingFee() {
        return parkingFee;
    }

    public void setParkingFee(String parkingFee) {
        this.parkingFee = parkingFee;
    }

    public String getIntentionalProduct() {
        return intentionalProduct;
    }

    public void setIntentionalProduct(String intentionalProduct) {
        this.intentionalProduct = intentionalProduct;
    }

    public String getIntentionalArea() {
        return intentionalArea;
    }

    public void setIntentionalArea(String intentionalArea) {
        this.intentionalArea = intentionalArea;
    }

    public String getIntentionalHouseType() {
        return intentionalHouseType;
    }

    public void setIntentionalHouseType(String intentionalHouseType) {
        this.intentionalHouseType = intentionalHouseType;
    }

    public String getCognitiveChannel() {
        return cognitiveChannel;
    }

    public void setCognitiveChannel(String cognitiveChannel) {
        this.cognitiveChannel = cognitiveChannel;
    }

    /**
     * Boxed Long, null until setTenantId runs; besides custintentId it is the only field that is
     * not a String.
     */
    Long tenantId;
    @Override
    public String toString() {
        // Concatenates every field in a fixed order, with null values appearing as the text null;
        // only some values are wrapped in single quotes, e.g. a missing tenant id prints as
        // tenantId='null' while a missing custType prints as custType=null.
        return "MoreinfoCustomerBean{" +
                "custintentId=" + custintentId +
                ", tenantId='" + tenantId + '\'' +
                ", receptionTime='" + receptionTime + '\'' +
                ", phone='" + phone + '\'' +
                ", visitsWay='" + visitsWay + '\'' +
                ", custType=" + custType +
                ", intendedLevel=" + intendedLevel +
                ", receptionSites=" + receptionSites +
                ", contactAddress=" + contactAddress +
                ", company='" + company + '\'' +
                ", email=" + email +
                ", phone='" + phone + '\'' +
                ", documentationType=" + documentationType +
                ", documentationNumber=" + documentationNumber +
                ", postalCode=" + postalCode +
                ", nativePlace=" + nativePlace +
                ", householdRegistration='" + householdRegistration + '\'' +
                ", birthday='" + birthday + '\'' +
                ", ageSection='" + ageSection + '\'' +
                ", familyStructure=" + familyStructure +
                ", motivation=" + motivation +
                ", vehicle=" + vehicle +
                ", industry=" + industry +
                ", socialIdentity=" + socialIdentity +
                ", houseDeliveryTandards='" + houseDeliveryTandards + '\'' +
                ", sourcesOfFunds=" + sourcesOfFunds +
                ", intentionalPrice=" + intentionalPrice +
                ", educationalLevel=" + educationalLevel +
                ", personalMonthlyIncome=" + personalMonthlyIncome +
                ", familyMonthlyIncome='" + familyMonthlyIncome + '\'' +
                ", parkingRent='" + parkingRent + '\'' +
                ", parkingFee='" + parkingFee + '\'' +
                ", intentionalProduct=" + intentionalProduct +
                ", intentionalArea=" + intentionalArea +
                ", intentionalHouseType=" + intentionalHouseType +
                ", cognitiveChannel=" + cognitiveChannel +
                '}';
    }
}
