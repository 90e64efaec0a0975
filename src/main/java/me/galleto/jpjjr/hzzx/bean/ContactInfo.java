/*
 * Pairs an invitation count with a list of staff strings; the fields are package-private, so code
 * in the same package can skip the accessors.
 */
package me.galleto.jpjjr.hzzx.bean;

import java.util.List;

public class ContactInfo {
    int invitedCount;
    List<String> registerStaff;

    public int getInvitedCount() {
        return invitedCount;
    }

    public void setInvitedCount(int invitedCount) {
        this.invitedCount = invitedCount;
    }

    public List<String> getRegisterStaff() {
        return registerStaff;
    }

    public void setRegisterStaff(List<String> registerStaff) {
        this.registerStaff = registerStaff;
    }
}
