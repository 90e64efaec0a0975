/*
 * ORMLite-mapped row in the "customer_phone" table holding one phone string in column c_phone,
 * with a generated id. ORMLite needs the implicit no-argument constructor to build rows.
 */
package me.galleto.jpjjr.hzzx.bean;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * A customer's phone number kept locally.
 */
@DatabaseTable(tableName = "customer_phone")
public class CustomerPhoneBean {
    /**
     * Filled in by ORMLite on create; no accessor exposes it.
     */
    @DatabaseField(generatedId = true)
    private int id;

    @DatabaseField(columnName = "c_phone")
    private String custPhone;

    public String getCustPhone() {
        return custPhone;
    }

    public void setCustPhone(String custPhone) {
        this.custPhone = custPhone;
    }
}
