/*
 * Receives contacts together with a ContactInfo for the invite list, and can close itself.
 */
package me.galleto.jpjjr.hzzx.view.interaction.contact;

import java.util.List;

import me.galleto.jpjjr.hzzx.bean.ContactBean;
import me.galleto.jpjjr.hzzx.bean.ContactInfo;

public interface InviteContactView {
    public void setAdapter(List<ContactBean> list, ContactInfo contactInfo);
    public void close();
}
