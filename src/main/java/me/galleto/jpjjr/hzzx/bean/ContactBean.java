/*
 * Plain state holder for an address-book row; it runs no logic, so every flag and the child count
 * are set by the code that uses it. The phoneList entries carry their own clicked flags, separate
 * from this bean's flags.
 */
package me.galleto.jpjjr.hzzx.bean;

import java.util.List;
import me.galleto.jpjjr.hzzx.adapter.ContactChildBean;

/**
 * An address-book row: a contact with its phone numbers. child counts the numbers picked from
 * phoneList, clicked marks the number list open, singleClicked marks a one-number contact picked.
 */
public class ContactBean {
    private String name;
    /**
     * A single phone string held alongside phoneList; the bean does not keep the two in step.
     */
    private String phone;
    private String letter;
    /**
     * Null until setPhoneList is called, so readers must check before iterating.
     */
    private List<ContactChildBean> phoneList;
    private boolean checked;
    private boolean clicked;
    private boolean singleClicked;
    private boolean reg;
    /**
     * Not computed from phoneList; for example, when two of three ContactChildBean entries are
     * clicked, the caller must set child to 2 itself.
     */
    private int child;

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

    public String getLetter() {
        return letter;
    }

    public void setLetter(String letter) {
        this.letter = letter;
    }

    public List<ContactChildBean> getPhoneList() {
        return phoneList;
    }

    public void setPhoneList(List<ContactChildBean> phoneList) {
        this.phoneList = phoneList;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public boolean isClicked() {
        return clicked;
    }

    public void setClicked(boolean clicked) {
        this.clicked = clicked;
    }

    public boolean isSingleClicked() {
        return singleClicked;
    }

    public void setSingleClicked(boolean singleClicked) {
        this.singleClicked = singleClicked;
    }

    public boolean isReg() {
        return reg;
    }

    public void setReg(boolean reg) {
        this.reg = reg;
    }

    public int getChild() {
        return child;
    }

    /**
     * Stores the value as given, with no check against the size of phoneList.
     */
    public void setChild(int child) {
        this.child = child;
    }
}
