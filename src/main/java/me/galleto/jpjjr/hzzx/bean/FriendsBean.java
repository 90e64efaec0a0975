/*
 * Plain data holder for one friend entry: profile fields, a friends count, renGouNum and two
 * profit values, each read and written through its own getter and setter with no checks or
 * conversion.
 */
package me.galleto.jpjjr.hzzx.bean;

public class FriendsBean {
    private String headImg;
    private String name;
    private String nickName;
    private String phone;
    private String countryCode;
    /**
     * friends and renGouNum are primitive ints, so a value that is never set reads as 0 rather
     * than null.
     */
    private int friends;
    private int renGouNum;
    /**
     * directProfit and totalProfit are kept as strings, so no rounding or arithmetic happens here,
     * and any parsing or formatting is left to the code that reads them.
     */
    private String directProfit;
    private String totalProfit;

    public String getHeadImg() {
        return headImg;
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public int getFriends() {
        return friends;
    }

    public void setFriends(int friends) {
        this.friends = friends;
    }

    public int getRenGouNum() {
        return renGouNum;
    }

    public void setRenGouNum(int renGouNum) {
        this.renGouNum = renGouNum;
    }

    public String getDirectProfit() {
        return directProfit;
    }

    public void setDirectProfit(String directProfit) {
        this.directProfit = directProfit;
    }

    public String getTotalProfit() {
        return totalProfit;
    }

    public void setTotalProfit(String totalProfit) {
        this.totalProfit = totalProfit;
    }
}
