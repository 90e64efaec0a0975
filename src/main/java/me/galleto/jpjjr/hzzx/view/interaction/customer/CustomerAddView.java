/*
 * Add-customer callbacks: house type and area option lists, save button state, returning to the
 * customer list, and prefilling the customer and phone strings.
 */
package me.galleto.jpjjr.hzzx.view.interaction.customer;

import java.util.List;

public interface CustomerAddView {
    public void setHouseType(List list);
    public void setArea(List list);
    public void setSaveButtonEnable();
    public void setSaveButtonDisable();
    public void gotoCustomerList();
    public void setCustomer(String customer, String phone);
}
