/*
 * Holds one code string behind a plain getter and setter.
 */
package me.galleto.jpjjr.hzzx.bean;

public class WeiXinInvite {
    private String code;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
