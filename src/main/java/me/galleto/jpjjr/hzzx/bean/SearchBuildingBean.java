/*
 * ORMLite maps this class to the search_building table, whose rows hold only an id.
 */
package me.galleto.jpjjr.hzzx.bean;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable(tableName = "search_building")
public class SearchBuildingBean {
    /**
     * The database assigns the id on insert.
     */
    @DatabaseField(generatedId = true)
    private int id;
}
