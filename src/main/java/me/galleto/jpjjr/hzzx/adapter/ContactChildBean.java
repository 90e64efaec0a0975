/*
 * Plain holder for one of a contact's numbers: the name and phone strings plus a clicked flag, set
 * and read only through the accessors.
 */
package me.galleto.jpjjr.hzzx.adapter;

/**
 * One phone number of a contact with several.
 */
public class ContactChildBean {
    private String name;
    private String phone;
    private boolean clicked;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public boolean isClicked() {
        return clicked;
    }

    public void setClicked(boolean clicked) {
        this.clicked = clicked;
    }
}
