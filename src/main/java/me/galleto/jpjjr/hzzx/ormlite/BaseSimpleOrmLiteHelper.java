/*
 * Base SQLite helper that builds its schema from the entity classes a subclass lists in
 * getDbClassList. On first open it creates each table if absent. On any version change it drops
 * every listed table and then creates them again, so stored rows do not survive an upgrade. Each
 * table is handled on its own: an SQLException is printed and the loop moves on to the next class.
 */
package me.galleto.jpjjr.hzzx.ormlite;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;

import java.sql.SQLException;
import java.util.ArrayList;

public abstract class BaseSimpleOrmLiteHelper extends
        OrmLiteSqliteOpenHelper {
    public BaseSimpleOrmLiteHelper(Context context,
            String databaseName, SQLiteDatabase.CursorFactory factory, int databaseVersion) {
        super(context,  databaseName, factory, databaseVersion);
    }
    
    /**
     * 创建表
     * @param connectionSource
     */
    private void createTables(ConnectionSource connectionSource){
        // getDbClassList is called afresh on each pass, and its order is the order in which tables
        // are created.
        for(Class<? extends Object> clazz : getDbClassList()){
            try {
                // IfNotExists leaves an existing table and its rows untouched instead of failing.
                TableUtils.createTableIfNotExists(connectionSource, clazz);
            } catch (SQLException e) {
                e.printStackTrace();
            }
        }
    }
    
    /**
     * 删除表
     * @param connectionSource
     */
    private void dropTables(ConnectionSource connectionSource){
        for(Class<? extends Object> clazz : getDbClassList()){
            try {
                // The ignoreErrors flag is true, so errors while dropping, for example on a table
                // that is absent, are ignored rather than thrown.
                TableUtils.dropTable(connectionSource, clazz, true);
            } catch (SQLException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onCreate(SQLiteDatabase database,
            ConnectionSource connectionSource) {
        createTables(connectionSource);
    }

    /**
     * Both version numbers are ignored, so any upgrade, for example 1 to 2, drops and recreates
     * every table.
     */
    @Override
    public void onUpgrade(SQLiteDatabase database,
            ConnectionSource connectionSource, int oldVersion, int newVersion) {
        // recreate the tables
        dropTables(connectionSource);
        createTables(connectionSource);

    }

    /**
     * 获取数据表Class列表
     * @return
     */
    protected abstract ArrayList<Class<? extends Object>> getDbClassList();
}
