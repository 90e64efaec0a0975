/*
 * Serializable data holder for the signed-in user's profile: identity and contact fields, sign-in
 * and house-card flags, wished city, price and room, a point total, favourite and entrust counts,
 * and personal details. Every field has a plain getter and setter with no checks, so values are
 * stored exactly as assigned.
 */
package me.galleto.jpjjr.hzzx.bean;

import java.io.Serializable;

/**
 * The signed-in user's profile; status is the store-attachment state, 1 (not attached) to 6
 * (refused).
 */
public class UserBean implements Serializable {
    /**
     * id is a boxed Long, so it stays null until set, and unboxing it while null throws
     * NullPointerException.
     */
    private Long id;
    private String phone;
    private String nickName;
    private String headImg;
    private String countryCode;
    /**
     * sex is a boxed Integer and may be null, unlike status and the primitive counts, which read
     * as 0 when never set.
     */
    private Integer sex;
    /**
     * Nothing here keeps status within 1 to 6; any int is stored as given, and a new instance
     * holds 0, which is outside that range.
     */
    private int status;
    /**
     * The accessors are isIsSign and setIsSign (likewise isIsHouseCard), so under the JavaBeans
     * naming rules the property is isSign, keeping the field's is prefix.
     */
    private boolean isSign;
    private boolean isHouseCard;
    private String city;
    /**
     * totalPrice and houseRoom are strings, so no parsing or range check happens here.
     */
    private String totalPrice;
    private String houseRoom;
    private int sumIntegral;
    private int favoriteSellHouseCount;
    private int favoriteRentHouseCount;
    /**
     * favoriteNewProjectCount is a boxed Integer and can be null, while the sell and rent counts
     * are primitive ints that default to 0.
     */
    private Integer favoriteNewProjectCount;
    /**
     * entrustCount is a long, unlike the int counts above it.
     */
    private long entrustCount;
    /**
     * birthday is a plain string, and no date format is enforced.
     */
    private String birthday;
    private String email;
    private String occupation;
    /**
     * The field is named QQ in capitals with accessors getQQ and setQQ; JavaBeans keeps a name
     * whose first two letters are capitals as it is, so the property is QQ.
     */
    private String QQ;
    private String weChat;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getHeadImg() {
        return headImg;
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public Integer getSex() {
        return sex;
    }

    public void setSex(Integer sex) {
        this.sex = sex;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public boolean isIsSign() {
        return isSign;
    }

    public void setIsSign(boolean isSign) {
        this.isSign = isSign;
    }

    public boolean isIsHouseCard() {
        return isHouseCard;
    }

    public void setIsHouseCard(boolean isHouseCard) {
        this.isHouseCard = isHouseCard;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getTotalPrice() {
        return totalPrice;
    }

    public void setTotalPrice(String totalPrice) {
        this.totalPrice = totalPrice;
    }

    public String getHouseRoom() {
        return houseRoom;
    }

    public void setHouseRoom(String houseRoom) {
        this.houseRoom = houseRoom;
    }

    public int getSumIntegral() {
        return sumIntegral;
    }

    public void setSumIntegral(int sumIntegral) {
        this.sumIntegral = sumIntegral;
    }

    public int getFavoriteSellHouseCount() {
        return favoriteSellHouseCount;
    }

    public void setFavoriteSellHouseCount(int favoriteSellHouseCount) {
        this.favoriteSellHouseCount = favoriteSellHouseCount;
    }

    public int getFavoriteRentHouseCount() {
        return favoriteRentHouseCount;
    }

    public void setFavoriteRentHouseCount(int favoriteRentHouseCount) {
        this.favoriteRentHouseCount = favoriteRentHouseCount;
    }

    public Integer getFavoriteNewProjectCount() {
        return favoriteNewProjectCount;
    }

    public void setFavoriteNewProjectCount(Integer favoriteNewProjectCount) {
        this.favoriteNewProjectCount = favoriteNewProjectCount;
    }

    public long getEntrustCount() {
        return entrustCount;
    }

    public void setEntrustCount(long entrustCount) {
        this.entrustCount = entrustCount;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getOccupation() {
        return occupation;
    }

    public void setOccupation(String occupation) {
        this.occupation = occupation;
    }

    public String getQQ() {
        return QQ;
    }

    public void setQQ(String QQ) {
        this.QQ = QQ;
    }

    public String getWeChat() {
        return weChat;
    }

    public void setWeChat(String weChat) {
        this.weChat = weChat;
    }
}
