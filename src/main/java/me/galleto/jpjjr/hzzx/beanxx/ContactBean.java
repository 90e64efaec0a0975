package me.galleto.jpjjr.hzzx.beanxx;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * A phone contact stored locally: letter is the index letter, aleph the initials, add whether it
 * was added as a customer.
 */
@DatabaseTable(tableName = "contact")
public class ContactBean {
    /**
     * The database fills id on insert, and with no accessor the code here can neither read nor set
     * it.
     */
    @DatabaseField(generatedId = true)
    private int id;

    @DatabaseField(columnName = "c_name")
    private String name;
    @DatabaseField(columnName = "c_phone")
    private String phone;
    @DatabaseField(columnName = "c_letter")
    private String letter;
    @DatabaseField(columnName = "c_aleph")
    private String aleph;
    /**
     * letter, aleph and pinyin are each set independently; nothing here derives one from another
     * or from name.
     */
    @DatabaseField(columnName = "c_pinyin")
    private String pinyin;
    /**
     * add is a primitive boolean, so a new row defaults to false.
     */
    @DatabaseField(columnName = "c_add")
    private boolean add;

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

    public String getAleph() {
        return aleph;
    }

    public void setAleph(String aleph) {
        this.aleph = aleph;
    }

    public String getPinyin() {
        return pinyin;
    }

    public void setPinyin(String pinyin) {
        this.pinyin = pinyin;
    }

    public boolean isAdd() {
        return add;
    }

    public void setAdd(boolean add) {
        this.add = add;
    }
}
