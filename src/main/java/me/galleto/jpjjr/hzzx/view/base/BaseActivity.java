/*
 * Common base for the app's screens: it runs a fixed startup order, tracks each activity in
 * ActivityManager, and reports lifecycle and touch events to the analytics helper and Bugtags. It
 * also holds shared helpers for dialogs, the soft keyboard, session values in
 * SharedPreferenceUtil, push alias setup and OrmLite phone-number tables. onCreate sets the
 * content view from getLayout, then calls initView and then initData, so both can rely on the
 * layout being in place. Session values written by saveUserInfo are read back by readUserInfo and
 * setJpushAlias and wiped by cleanUserInfo, which loginOff calls first.
 */
package me.galleto.jpjjr.hzzx.view.base;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import butterknife.BindView;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.alibaba.fastjson.JSON;
import com.bugtags.library.Bugtags;
import com.growingio.android.sdk.agent.VdsAgent;
import com.j256.ormlite.dao.RuntimeExceptionDao;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;

import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import me.galleto.jpjjr.hzzx.R;
import me.galleto.jpjjr.hzzx.WulinApplication;
import me.galleto.jpjjr.hzzx.analytics.FDMAnalyticsUtils;
import me.galleto.jpjjr.hzzx.bean.CustomerPhoneBean;
import me.galleto.jpjjr.hzzx.bean.DataBean;
import me.galleto.jpjjr.hzzx.beanxx.ContactBean;
import me.galleto.jpjjr.hzzx.http.RequestListener;
import me.galleto.jpjjr.hzzx.http.bean.RequestResultBean;
import me.galleto.jpjjr.hzzx.dialog.NotifycationDialog;
import me.galleto.jpjjr.hzzx.ormlite.DAOHelper;
import me.galleto.jpjjr.hzzx.ormlite.OrmLiteHelper;
import me.galleto.jpjjr.hzzx.util.AndroidUtils;
import me.galleto.jpjjr.hzzx.util.SharedPreferenceUtil;
import me.galleto.jpjjr.hzzx.util.GalletoManager;
import me.galleto.jpjjr.hzzx.util.LogUtil;
import me.galleto.jpjjr.hzzx.view.ActivityManager;
import me.galleto.jpjjr.hzzx.view.activity.user.LoginActivity;

public abstract class BaseActivity extends AppCompatActivity {

    /**
     * Set false in onCreate and true in onDestroy; showDialog checks it and skips showing a dialog
     * once the activity is destroyed.
     */
    public boolean isDestroyed = false;

    /**
     * Both header views are bound optionally, so on layouts without head_title or head_back these
     * stay null and subclasses have to check them before use.
     */
    @Nullable
    @BindView(R.id.head_title)
    protected TextView head_title;
    @Nullable
    @BindView(R.id.head_back)
    protected TextView head_back;

    /**
     * Assigned before initView and initData run, so both may use it; the preference, DAO and
     * keyboard helpers below read it.
     */
    protected Context mContext;

    /**
     * Created in onCreate only when still null, so a subclass that assigns its own before
     * super.onCreate keeps it; onResume and onPause call it without a null check.
     */
    protected FDMAnalyticsUtils fddAnalytics;

    public abstract int getLayout();
    public abstract void initView();
    public abstract void initData();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with removeActivity in onDestroy.
        ActivityManager.newInstance().addActivity(this);

        // Must come before initActivity so that views exist when initView looks them up.
        setContentView(getLayout());

        mContext = this;

        initActivity();

        isDestroyed = false;

        if(fddAnalytics == null){
            fddAnalytics = new FDMAnalyticsUtils(this);
        }

    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    private void initActivityBar(){
        initView();
    }

    private void initActivity(){
        initActivityBar();
        initData();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Starts a page session that the matching calls in onPause end, so every resume is
        // balanced by a pause.
        fddAnalytics.onPageStart(this);
        fddAnalytics.onResume();

        Bugtags.onResume(this);

        // The same cached Intent is broadcast on every resume.
        sendBroadcast(ConfigIntent.getIntent());

        // Checked on each resume, so a disable message in GalletoManager's config appears on
        // whichever screen comes to the front, until the user closes it in this activity.
        checkShowDisableMessage();

        GalletoManager.getConfig();
    }

    /**
     * The static field is shared by every activity, so one Intent is created lazily and then
     * reused by all of them.
     */
    static class ConfigIntent {
        public static Intent intent;

        private ConfigIntent() {
        }

        public static Intent getIntent() {
            if (intent == null) {
                intent = new Intent("com.gold.wulin.start_read_config_listener");
            }
            return intent;
        }

    }

    @Override
    protected void onPause() {
        super.onPause();

        fddAnalytics.onPageEnd(this);
        fddAnalytics.onPause();

        Bugtags.onPause(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        ActivityManager.newInstance().removeActivity(this);

        isDestroyed = true;

    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {

        // Bugtags sees each touch first; the result still comes from normal dispatch.
        Bugtags.onDispatchTouchEvent(this, ev);
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Set only by the dialog's close listener; once true, checkShowDisableMessage does nothing
     * more for this activity instance.
     */
    private boolean isNotifycationDialogClose = false;
    private NotifycationDialog notifycationDialog;
    private void checkShowDisableMessage(){
        if(!isNotifycationDialogClose) {
            // Skips while a dialog made here is still added to the fragment manager, so repeated
            // resumes do not stack copies.
            if (notifycationDialog == null || !notifycationDialog.isAdded()) {
                String message = GalletoManager.getString("disable_message");
                // The message is trimmed before the emptiness test, so a message of only spaces
                // shows no dialog.
                if (!TextUtils.isEmpty(message.trim())) {
                    LogUtil.e("message:" + message);
                    notifycationDialog = new NotifycationDialog();
                    // Not cancelable, so only the close listener below dismisses it.
                    notifycationDialog.setCancelable(false);
                    notifycationDialog.setMessage(message);
                    notifycationDialog.setOnDialogCloseListener(new NotifycationDialog.DialogCloseListener() {
                        @Override
                        public void onDialogClose() {
                            notifycationDialog.dismiss();
                            isNotifycationDialogClose = true;
                        }
                    });
                    notifycationDialog.show(getSupportFragmentManager(), "notifycation");
                }
            }
        }
    }

    /**
     * Order matters: session data is cleared first, then the push alias and tags are reset to
     * empty with no callback, all tracked activities are finished, and the login screen is started
     * before this activity finishes.
     */
    protected void loginOff(){
        cleanUserInfo();

        JPushInterface.setAliasAndTags(this, "", new HashSet<String>(), null);
        ActivityManager.newInstance().finishAllActivity();
        startActivity(new Intent(mContext, LoginActivity.class));
        finish();
    }

    public void toShowToast(String msg){
        AndroidUtils.showToastMsg(this, msg);
    }

    /**
     * Returns false after showing the network-unavailable toast, otherwise true.
     */
    public boolean toCheckNetWorkValid(){
        if (!AndroidUtils.isNetworkValid(this)){
            toShowToast(getString(R.string.network_unavailable));
            return false;
        }else{
            return true;
        }
    }

    private ProgressDialog dialog = null;
    /**
     * Each call builds a new ProgressDialog and replaces the held reference, so
     * dismisssProgressDialog closes only the most recent one.
     */
    protected void showProgressDialog(String msg){
        dialog = new ProgressDialog(this);
        dialog.setMessage(msg);
        if (!dialog.isShowing())
            dialog.show();
    }

    /**
     * Does nothing when no dialog is held; clearing the reference makes a second call a no-op.
     */
    protected void dismisssProgressDialog(){
        if(dialog!=null){
            dialog.dismiss();
            dialog=null;
        }
    }

    /**
     * The dialog's class name serves as its tag, so an earlier dialog of the same class is removed
     * in the same transaction that shows the new one. Arguments are set in every case, but showing
     * is skipped after onDestroy.
     */
    public void showDialog(Bundle bundle, DialogFragment dialogFragment){
        String tag = dialogFragment.getClass().getName();
        Fragment preFragment = getSupportFragmentManager().findFragmentByTag(tag);
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        if (preFragment != null)
            ft.remove(preFragment);

        dialogFragment.setArguments(bundle);
        if(!isDestroyed){
            VdsAgent.showDialogFragment(dialogFragment,ft, tag);
        }
    }

    public WulinApplication getSWApp(){
        return (WulinApplication)getApplication();
    }

    /**
     * Counts rows of the phone data table, which holds one row per phone number rather than per
     * contact. Returns 0 when the query yields no cursor and closes the cursor after counting.
     */
    public int getSystemContactsNumber(){
        Cursor cursor = findAllPhoneContacts();
        int number = 0;
        if(cursor == null){
            number = 0;
        }else{
            number = cursor.getCount();

            cursor.close();
        }
        return number;
    }

    /**
     * Normalizes a new and an old phone number, adds the new one to the customer phone table if it
     * is absent, and deletes rows for the old one when it is not empty. Both arguments must be
     * non-null because run calls replaceAll on them.
     */
    protected class MyAddOrUpdateCustomerThread implements Runnable{

        String phone;
        String old;
        RuntimeExceptionDao<ContactBean, Integer> contactDao;
        RuntimeExceptionDao<CustomerPhoneBean,Integer> customerPhoneDao;

        public MyAddOrUpdateCustomerThread(String update, String oldDate){
            phone =  update;
            old = oldDate;

            // The DAOs are fetched on construction and read mContext, so the object has to be
            // built after onCreate has set it.
            contactDao = DAOHelper.getContactDao(mContext);
            customerPhoneDao = DAOHelper.getCustomerPhoneDao(mContext);
        }

        @Override
        public void run() {

            // Removes spaces and hyphens, e.g. "123 4567-89" becomes "123456789", so stored and
            // queried numbers compare equal.
            phone = phone.replaceAll(" ","");
            phone = phone.replaceAll("-", "");

            old = old.replaceAll(" ", "");
            old = old.replaceAll("-","");

            contactDao.queryForEq("c_phone", phone);
            List<CustomerPhoneBean> customerPhoneArray = customerPhoneDao.queryForEq("c_phone", phone);
            //本地已保存该手机号，就不要再添加了
            if(customerPhoneArray.size() == 0){
                CustomerPhoneBean phoneBean = new CustomerPhoneBean();
                phoneBean.setCustPhone(phone);

                customerPhoneDao.create(phoneBean);
            }

            if(!TextUtils.isEmpty(old)){
                //检测修改的手机账号已不在使用同时本地保存的里面也有，这里我们就删除它
                contactDao.queryForEq("c_phone", old);
                List<CustomerPhoneBean> customerPhoneArraybb = customerPhoneDao.queryForEq("c_phone", old);

                if(customerPhoneArraybb.size() > 0){
                    // Deletes every matching row, so all duplicates of the old number go at once.
                    customerPhoneDao.delete(customerPhoneArraybb);
                }
            }

        }
    }

    /**
     * Normalizes each given phone bean and inserts it with createIfNotExists after making sure the
     * table exists.
     */
    private class MySavePhone implements Runnable{

        List<CustomerPhoneBean> array;
        RuntimeExceptionDao<CustomerPhoneBean,Integer> customerPhoneDao;
        RuntimeExceptionDao<ContactBean, Integer> contactDao;

        public MySavePhone(){

        }

        public MySavePhone(List<CustomerPhoneBean> array,RuntimeExceptionDao<CustomerPhoneBean,Integer> dao,RuntimeExceptionDao<ContactBean, Integer> dao2){
            this.array = array;
            this.customerPhoneDao = dao;
            this.contactDao = dao2;
        }

        @Override
        public void run() {
            // Makes sure the customer phone table exists before any insert below.
            createOrUpdateTable(CustomerPhoneBean.class);

            try {
                QueryBuilder<ContactBean,Integer> query = contactDao.queryBuilder();
                query.orderBy("c_letter", true).where().eq("c_add", true);
                query.query();
            } catch (SQLException e) {
                e.printStackTrace();
            }

            for (int i=0;i<array.size();i++){
                CustomerPhoneBean bean = array.get(i);
                //防止同名字不同时有空格的手机号码流入本地数据库
                String phone = bean.getCustPhone().trim();
                // Only non-blank numbers are stored, after trimming; spaces and hyphens are then
                // removed, so "123-456 7" is saved as "1234567".
                if(!TextUtils.isEmpty(phone)){
                    phone = phone.replaceAll(" ", "");
                    phone = phone.replaceAll("-","");
                    // A failure on one bean is caught so the loop goes on with the next.
                    try {
                        contactDao.queryForEq("c_phone", phone);
                        bean.setCustPhone(phone);
                        customerPhoneDao.createIfNotExists(bean);
                    }catch (Exception ex){
                    }


                }
            }
        }
    }

    // 单个字母原样返回，其他一律归到 "#"
    private String getIndexKey(String chars){
        String sort_key = chars;
        String reg = "[a-zA-Z]";
        // matches tests the whole string, so "a" stays "a" while "ab" or "1" gives "#".
        boolean isCract = sort_key.matches(reg);
        return  isCract?sort_key:"#";
    }

    private RequestListener phonelistListener = new RequestListener() {
        @Override
        public void requestCallback(RequestResultBean resultInfo) {
            // Only status 200 is handled; the data field is then parsed as a list of
            // CustomerPhoneBean.
            if(resultInfo.getStatus() == 200){
                String data = resultInfo.getJsonObj().getString("data");

                JSON.parseArray(data, CustomerPhoneBean.class);

            }
        }
    };

    private Cursor findAllPhoneContacts(){
        ContentResolver resolver = getContentResolver();

        Uri uri = ContactsContract.CommonDataKinds.Phone.CONTENT_URI;

        // Sorted ascending by the provider's sort_key with localized collation. The result may be
        // null, which getSystemContactsNumber handles.
        Cursor cursor = resolver.query(uri, null, null, null, "sort_key COLLATE LOCALIZED ASC ");
        return cursor;
    }

    /**
     * Compares today's date in yyyy-MM-dd form with the stored first_time; on the first call of a
     * new day it stores the date and sets is_first to true. Later calls that day change nothing,
     * and this method never sets is_first back to false.
     */
    protected void setFirtTimeOfDay(){
        Date date = new Date();
        SimpleDateFormat timeformat = new SimpleDateFormat("yyyy-MM-dd");
        String time = timeformat.format(date);

        String saveTime = SharedPreferenceUtil.getInstance(mContext).getString("first_time","");

        if(!time.equals(saveTime)){
            SharedPreferenceUtil.getInstance(mContext).setString("first_time",time);
            SharedPreferenceUtil.getInstance(mContext).setBoolean("is_first", true);
        }
    }

    protected TagAliasCallback aliasCallBack = new TagAliasCallback() {
        @Override
        public void gotResult(int i, String s, Set<String> set) {
            Log.i("xyl","极光推送code:"+i);
            // Only logs the result code; every case, 0 included, leads to no action.
            switch (i) {
                case 0:
                    break;
                case 6002://超时
                    break;
                default:
                    break;
            }
        }
    };
/*
1.绑定账户[setAlias(context,alias,callback)]
2.解绑[setAlias(context,"",callback)]
 */
    protected void setJpushAlias(final DataBean userInfo){
        // Needs a user with a non-empty id; the tags and alias come from preferences written by
        // saveUserInfo, not from userInfo itself.
        if(userInfo != null) {
            if (!TextUtils.isEmpty(userInfo.getId())) {

                String tagStr = SharedPreferenceUtil.getInstance(mContext).getString("tags", "");
                String aliasStr = SharedPreferenceUtil.getInstance(mContext).getString("alias", "");

                Log.i("xyl","Jpush TAG为:"+tagStr);
                Log.i("xyl","Jpush alias为:"+aliasStr);

                Set<String> tags = new HashSet<String>();
                // Splits the stored comma-separated tags and drops entries equal to "0"; e.g.
                // "0,a,b" yields {a, b}. An empty stored string yields a single empty tag, which
                // is passed on to filterValidTags.
                if(tagStr != null){
                    String[] tags_ = tagStr.split(",");
                    for(int i=0;i<tags_.length;i++){
                        if(!"0".equals(tags_[i])){
                            tags.add(tags_[i]);
                        }
                    }
                }

                Set<String> validTags = JPushInterface.filterValidTags(tags);

                JPushInterface.setAliasAndTags(this,aliasStr,validTags,aliasCallBack);
            }
        }
    }

    /**
     * Probes the table with queryForAll; if that throws, for example because the table is missing,
     * it creates the table. Errors during creation are only printed.
     */
    protected void createOrUpdateTable(Class classz){
        try {
            RuntimeExceptionDao dao = OrmLiteHelper.getInstance(mContext).getRuntimeExceptionDao(classz);
            dao.queryForAll();
        } catch (Exception e) {
            e.printStackTrace();

            ConnectionSource connectionSource = OrmLiteHelper.getInstance(mContext).getConnectionSource();
            try {
                TableUtils.createTableIfNotExists(connectionSource,classz);
            } catch (SQLException e1) {
                e1.printStackTrace();
            }
        }
    }

    private void accessLoginActivity(){

        Intent intent = new Intent();
        intent.setClass(this, LoginActivity.class);
        startActivity(intent);
    }

    /**
     * City id and name are stored only when the city id is non-zero, so saving a bean with city id
     * 0 keeps the previous city; the other keys are overwritten with whatever the bean holds.
     */
    protected void saveUserInfo(DataBean bean){
        SharedPreferenceUtil.getInstance(mContext).setString("user_id", bean.getId());
        SharedPreferenceUtil.getInstance(mContext).setString("token", bean.getToken());
        SharedPreferenceUtil.getInstance(mContext).setString("user_phone", bean.getPhone());

        if(bean.getCityId() != 0) {
            SharedPreferenceUtil.getInstance(mContext).setInt("user_city", bean.getCityId());
            SharedPreferenceUtil.getInstance(mContext).setString("city", bean.getCityName());
        }

        SharedPreferenceUtil.getInstance(mContext).setString("tags", bean.getTags());
        SharedPreferenceUtil.getInstance(mContext).setString("alias", bean.getAlias());

        //这里保存楼盘数据
        SharedPreferenceUtil.getInstance(mContext).setLong("building_id", bean.getProjectId());
        SharedPreferenceUtil.getInstance(mContext).setString("building", bean.getProjectName());
    }

    /**
     * Rebuilds a bean from stored values, setting only fields that are non-empty or non-zero;
     * tags, alias, city name and project are not read back.
     */
    protected DataBean readUserInfo(){
        DataBean bean = new DataBean();
        String token = SharedPreferenceUtil.getInstance(mContext).getString("token","");
        String id = SharedPreferenceUtil.getInstance(mContext).getString("user_id","");
        String phone = SharedPreferenceUtil.getInstance(mContext).getString("user_phone","");
        int cityId = SharedPreferenceUtil.getInstance(mContext).getInt("user_city",0);

        if(!TextUtils.isEmpty(token)){
            bean.setToken(token);
        }

        if(!TextUtils.isEmpty(id)){
            bean.setId(id);
        }

        if(!TextUtils.isEmpty(phone)){
            bean.setPhone(phone);
        }

        if(cityId != 0 ){
            bean.setCityId(cityId);
        }

        return bean;
    }

    protected void showInputMethod(View view){
        InputMethodManager inputManager =(InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
        inputManager.showSoftInput(view, InputMethodManager.SHOW_FORCED);
    }

    protected void hideInputMethod(){
        try {
            if(mContext instanceof Activity) {
                InputMethodManager im = (InputMethodManager) mContext.getSystemService(INPUT_METHOD_SERVICE);
                // getCurrentFocus can be null when nothing has focus; the catch below turns any
                // such exception into a log line.
                im.hideSoftInputFromWindow(((Activity)mContext).getCurrentFocus().getApplicationWindowToken(),
                        InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }catch (Exception e){
            LogUtil.e("关闭输入法异常：" + e.getMessage());
        }
    }

    protected void uMengOnEvent(String event){
        fddAnalytics.onEvent(event);
    }

    /**
     * Clears the session by passing a new DataBean through saveUserInfo and then emptying the
     * token explicitly. It also turns off sync alerts and the gesture lock and deletes every
     * stored customer phone row.
     */
    protected void cleanUserInfo(){
        saveUserInfo(new DataBean());

        SharedPreferenceUtil.getInstance(mContext).setBoolean("is_sync_alerts",false);
        SharedPreferenceUtil.getInstance(mContext).setString("token", "");

        SharedPreferenceUtil.getInstance(mContext).setBoolean(SharedPreferenceUtil.GESTURE_KEY,false);
        SharedPreferenceUtil.getInstance(mContext).setString(SharedPreferenceUtil.GESTURE_PATTERN_KEY,"");

        DAOHelper.getCustomerPhoneDao(mContext).delete(DAOHelper.getCustomerPhoneDao(mContext).queryForAll());

    }
}
