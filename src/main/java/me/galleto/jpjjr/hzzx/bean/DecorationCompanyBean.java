/*
 * Holds a decoration company's name, style and synopsis strings through plain accessors.
 */
package me.galleto.jpjjr.hzzx.bean;

public class DecorationCompanyBean {
    private String companyName;
    private String style;
    /**
     * Free text, stored and returned unchanged.
     */
    private String companySynopsis;

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getStyle() {
        return style;
    }

    public void setStyle(String style) {
        this.style = style;
    }

    public String getCompanySynopsis() {
        return companySynopsis;
    }

    public void setCompanySynopsis(String companySynopsis) {
        this.companySynopsis = companySynopsis;
    }
}
