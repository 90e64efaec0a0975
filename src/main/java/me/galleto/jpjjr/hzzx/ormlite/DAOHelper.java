/*
 * Static lookups that hand out ORMLite DAOs for the app's stored entities. Each method takes the
 * shared OrmLiteHelper singleton, built from the application context, and asks it for a
 * RuntimeExceptionDao. The helper's override turns off the object cache, so every DAO returned
 * here builds new objects per query. getCallsDao differs from the others: if the lookup throws, it
 * creates the call-record table and tries once more. If that retry fails it returns null, so its
 * callers must handle null, while the other methods either return a DAO or let the exception
 * escape.
 */
package me.galleto.jpjjr.hzzx.ormlite;

import android.content.Context;

import com.j256.ormlite.dao.RuntimeExceptionDao;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;

import java.sql.SQLException;

import me.galleto.jpjjr.hzzx.bean.CallBean;
import me.galleto.jpjjr.hzzx.bean.CustomerPhoneBean;
import me.galleto.jpjjr.hzzx.bean.SearchBuildingBean;
import me.galleto.jpjjr.hzzx.beanxx.ContactBean;
import me.galleto.jpjjr.hzzx.sql.table.Customer;
import me.galleto.jpjjr.hzzx.sql.table.SearchCustomerHistory;

public class DAOHelper {
    /**
     * 获取联系人数据访问对象
     */
    public static RuntimeExceptionDao<ContactBean, Integer> getContactDao(
            Context context) {
        // getInstance keeps only the application context, so passing an Activity here does not tie
        // the helper to that Activity.
        OrmLiteHelper helper = OrmLiteHelper.getInstance(context);
        RuntimeExceptionDao<ContactBean, Integer> userInfoDao = helper
                .getRuntimeExceptionDao(ContactBean.class);
        return userInfoDao;
    }
    
    /**
     * 获取客户联系人数据访问对象
     */
    public static RuntimeExceptionDao<CustomerPhoneBean, Integer> getCustomerPhoneDao(
            Context context) {
        OrmLiteHelper helper = OrmLiteHelper.getInstance(context);
        RuntimeExceptionDao<CustomerPhoneBean, Integer> userInfoDao = helper
                .getRuntimeExceptionDao(CustomerPhoneBean.class);
        return userInfoDao;
    }
    
    /**
     * 获取客户数据访问对象
     */
    public static RuntimeExceptionDao<Customer, Integer> getCustomerDao(
            Context context) {
        OrmLiteHelper helper = OrmLiteHelper.getInstance(context);
        RuntimeExceptionDao<Customer, Integer> customerDao = helper
                .getRuntimeExceptionDao(Customer.class);
        return customerDao;
    }
    
    /**
     * 获取查询客户数据访问对象
     */
    public static RuntimeExceptionDao<SearchCustomerHistory, Integer> getSearchCustomerHistoryDao(
            Context context) {
        OrmLiteHelper helper = OrmLiteHelper.getInstance(context);
        RuntimeExceptionDao<SearchCustomerHistory, Integer> customerDao = helper
                .getRuntimeExceptionDao(SearchCustomerHistory.class);
        return customerDao;
    }

    /**
     * 获取楼盘搜索对象
     */
    public static RuntimeExceptionDao<SearchBuildingBean, Integer> getSearchBuildingDao(
            Context context) {
        OrmLiteHelper helper = OrmLiteHelper.getInstance(context);
        RuntimeExceptionDao<SearchBuildingBean, Integer> searchBuildingDao = helper
                .getRuntimeExceptionDao(SearchBuildingBean.class);
        return searchBuildingDao;
    }
    
    /**
     * 通话记录缓存
     * */

    @SuppressWarnings("null")
    public static RuntimeExceptionDao<CallBean, Integer> getCallsDao(Context context){
        // Stays null unless one of the two lookups below succeeds.
        RuntimeExceptionDao<CallBean, Integer> calldao = null;
        try {
            // Catching Exception also covers the runtime exceptions that RuntimeExceptionDao
            // creation throws in place of SQLException.
            calldao = OrmLiteHelper.getInstance(context).getRuntimeExceptionDao(CallBean.class);
        }catch (Exception e){
            e.printStackTrace();
            ConnectionSource connectionSource = OrmLiteHelper.getInstance(context).getConnectionSource();
            try
            {
                // createTable does not use IfNotExists, so it throws if the table already exists.
                // That SQLException is swallowed, and null is returned.
                TableUtils.createTable(connectionSource, CallBean.class);
                calldao = OrmLiteHelper.getInstance(context).getRuntimeExceptionDao(CallBean.class);
            }
            catch (SQLException e1)
            {
            }
        }
        return calldao;
    }
}
