/*
 * Holds a customer's name and phone with a selected flag, all through plain accessors.
 */
package me.galleto.jpjjr.hzzx.bean;

public class CustomerBean {
    private String custName;
    private String custPhone;
    /**
     * Defaults to false for each new bean.
     */
    private boolean selected;

    public String getCustName() {
        return custName;
    }

    public void setCustName(String custName) {
        this.custName = custName;
    }

    public String getCustPhone() {
        return custPhone;
    }

    public void setCustPhone(String custPhone) {
        this.custPhone = custPhone;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
