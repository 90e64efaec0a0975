/*
 * Data holder for a user's tel and username strings, with getters and setters only and no
 * validation.
 */
package me.galleto.jpjjr.hzzx.bean;

public class YiaoUserBean {
    private String tel;
    private String username;

    public String getTel() {
        return tel;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }
}
