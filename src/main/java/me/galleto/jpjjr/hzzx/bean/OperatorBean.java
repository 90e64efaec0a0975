/*
 * Plain data holder for an operator: a code and a shortName, which SelectOperatorDialog joins into
 * its list labels as shortName(code).
 */
package me.galleto.jpjjr.hzzx.bean;

public class OperatorBean {
    private String code;
    private String shortName;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getShortName() {
        return shortName;
    }

    public void setShortName(String shortName) {
        this.shortName = shortName;
    }
}
