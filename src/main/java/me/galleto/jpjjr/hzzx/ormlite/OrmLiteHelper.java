/*
 * Concrete database helper for the app, shared as a single lazily created instance through
 * getInstance. It fixes the database file name and version and supplies the six entity classes
 * that the base class creates on first open and drops and recreates on upgrade. Both DAO getters
 * disable ORMLite's object cache, so queries build new instances instead of reusing ones already
 * loaded. Raising DB_VERSION triggers that drop-and-recreate path and clears all stored rows.
 */
package me.galleto.jpjjr.hzzx.ormlite;

import android.content.Context;

import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.dao.RuntimeExceptionDao;
import com.j256.ormlite.support.ConnectionSource;

import java.sql.SQLException;
import java.util.ArrayList;

import me.galleto.jpjjr.hzzx.bean.CallBean;
import me.galleto.jpjjr.hzzx.bean.CustomerPhoneBean;
import me.galleto.jpjjr.hzzx.bean.SearchBuildingBean;
import me.galleto.jpjjr.hzzx.beanxx.ContactBean;
import me.galleto.jpjjr.hzzx.sql.table.Customer;
import me.galleto.jpjjr.hzzx.sql.table.SearchCustomerHistory;

public class OrmLiteHelper extends BaseSimpleOrmLiteHelper {
    // 数据库名
    private static final String DB_FILENAME = "wulingd.db";

    // 数据库版本
    private static final int DB_VERSION = 1;

    // 单例
    private static OrmLiteHelper dbHelper;

    /**
     * synchronized makes concurrent first calls build only one helper, and later calls return that
     * same object whatever context they pass.
     */
    public static synchronized OrmLiteHelper getInstance(Context context) {
        if (dbHelper == null) {
            dbHelper = new OrmLiteHelper(context.getApplicationContext());
        }
        return dbHelper;
    }

    public static String getDirPath() {
        // Only builds a fixed path string; no directory or file is created here.
        return "/mnt/sdcard/" + "com.gold.galleto";
    }

    /**
     * 构造器
     * 
     * @param context
     */
    public OrmLiteHelper(Context context) {
        // A null cursor factory makes SQLite use its default cursor.
        super(context, DB_FILENAME, null, DB_VERSION);
    }


    /**
     * 获取数据访问对象
     * 
     * @param clazz
     * @return
     * @throws SQLException
     */
    public <D extends Dao<T, ?>, T> D getDao(Class<T> clazz)
            throws SQLException {
        D dao = super.getDao(clazz);
        // With the cache off, reading the same row twice gives two separate objects, and changes
        // to one are not seen through the other.
        dao.setObjectCache(false);
        return dao;
    }

    /**
     * 获取所有数据表Class的列表
     * 
     * @return
     */
    @Override
    protected ArrayList<Class<? extends Object>> getDbClassList() {
        // A new list is built on each call, and this order is the order used for both creating and
        // dropping tables.
        ArrayList<Class<? extends Object>> dbClassList = new ArrayList<Class<? extends Object>>();
        dbClassList.add(ContactBean.class);
        dbClassList.add(CustomerPhoneBean.class);
        dbClassList.add(SearchCustomerHistory.class);
        dbClassList.add(SearchBuildingBean.class);
        dbClassList.add(CallBean.class);
        dbClassList.add(Customer.class);
        return dbClassList;
    }

  

    /**
     * 获取数据访问对象
     * 
     * @param clazz
     * @return
     */
    public <D extends RuntimeExceptionDao<T, ?>, T> D getRuntimeExceptionDao(
            Class<T> clazz) {
        // Same as getDao but for RuntimeExceptionDao, whose methods throw unchecked exceptions
        // instead of SQLException.
        D dao = super.getRuntimeExceptionDao(clazz);
        dao.setObjectCache(false);
        return dao;
    }

    /**
     * 获取数据库源
     * 
     * @return
     */
    public ConnectionSource getDBSource() {
        // Reads from the static singleton rather than from this instance, so getInstance must have
        // run first.
        return dbHelper.getConnectionSource();
    }
}
