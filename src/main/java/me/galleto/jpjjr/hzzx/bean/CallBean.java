/*
 * ORMLite-mapped call record in the "calls" table: name, phone, aleph, pinyin, type, a long time
 * and an add flag, each in its own column. ORMLite builds rows through the implicit no-argument
 * constructor, so any constructor with arguments needs a no-arg one beside it.
 */
package me.galleto.jpjjr.hzzx.bean;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * A call-log entry stored locally.
 */
@DatabaseTable(tableName = "calls")
public class CallBean {
    /**
     * ORMLite assigns this id when the row is created; with no accessor, only ORMLite reads or
     * writes it.
     */
    @DatabaseField(generatedId = true)
    private int id;

    /**
     * Column names carry a c_ prefix and differ from the field names, so raw queries and
     * where-clauses must use the c_ names.
     */
    @DatabaseField(columnName = "c_name")
    private String name;
    @DatabaseField(columnName = "c_phone")
    private String phone;
    @DatabaseField(columnName = "c_aleph")
    private String aleph;
    @DatabaseField(columnName = "c_pinyin")
    private String pinyin;
    @DatabaseField(columnName = "c_type")
    private String type;
    /**
     * Stored as a long column, so the value round-trips without conversion.
     */
    @DatabaseField(columnName = "c_time")
    private long time;
    /**
     * Stored as a boolean column, set through setAdd.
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

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public boolean isAdd() {
        return add;
    }

    public void setAdd(boolean add) {
        this.add = add;
    }
}
