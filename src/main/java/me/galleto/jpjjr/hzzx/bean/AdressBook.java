package me.galleto.jpjjr.hzzx.bean;

/**
 * A contact picked from the address book, handed to the H5 page as JSON.
 */
public class AdressBook {
    private String name;
    private String phone;

    public AdressBook(String name, String phone) {
        this.name = name;
        this.phone = phone;
    }

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }
}
