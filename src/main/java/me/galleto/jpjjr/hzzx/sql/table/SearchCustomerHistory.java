/*
 * ORMLite table search_customer_history, holding only an integer id that the database generates on
 * insert.
 */
package me.galleto.jpjjr.hzzx.sql.table;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable(tableName = "search_customer_history")
public class SearchCustomerHistory {
    @DatabaseField(generatedId = true)
    private int id;
}
