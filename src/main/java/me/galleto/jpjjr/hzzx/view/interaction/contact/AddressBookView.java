/*
 * Receives the contact list to show as ContactBean items.
 */
package me.galleto.jpjjr.hzzx.view.interaction.contact;

import java.util.List;

import me.galleto.jpjjr.hzzx.bean.ContactBean;

public interface AddressBookView {
    public void setAdapter(List<ContactBean> list);
}
