/*
 * Mirrors the app's customer reminders into the device calendar through the CalendarContract
 * provider. getInstance builds one shared object; its init finds, or creates, a local calendar for
 * the app's account and stores that calendar's id. add, update and delete then work on single
 * events, and syncRemind reconciles a whole list against the calendar. Each event is keyed by
 * writing name + "_" + the SHA-1 of "lastTime_id" into its ORGANIZER column, and queryEventId and
 * sync find events by that key. Calendar permission gates the flow: without it the list waits in
 * remindList until onRequestPermissionsResult reports a grant.
 */
package me.galleto.jpjjr.hzzx.util;

import android.Manifest;
import android.app.Activity;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.provider.CalendarContract;
import android.text.Html;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;

import me.galleto.jpjjr.hzzx.R;
import me.galleto.jpjjr.hzzx.bean.CustomerRemindBean;

/**
 * 提醒日历管理类
 */

public class RemindUtils {

    /**
     * The application context of the first getInstance call is kept for the life of the singleton. Every
     * content resolver call in this class goes through it.
     */
    private static RemindUtils instance;
    private static Context mContext;

    /**
     * Request code sent with the calendar permission request; onRequestPermissionsResult acts only
     * on this value.
     */
    public static final int CALENDAR_PERMISSION_REQUEST_CODE = 901;

    private final String CALENDAR_READ = Manifest.permission.READ_CALENDAR;

    private final String CALENDAR_WRITE = "android.permission.WRITE_CALENDAR";

    //客户需要同步的提醒列表
    List<CustomerRemindBean> remindList;

    /**
     * Columns read by sync: index 0 is the event row id, and index 1 is the ORGANIZER value that
     * carries this class's event key.
     */
    public static final String[] EVENT_PROJECTION = new String[]{

            CalendarContract.Events._ID,           // 0    long

            CalendarContract.Events.ORGANIZER

    };

    /**
     * Single-column projection used when only a row id is wanted, for both calendars and events.
     */
    public static final String[] EVENT_ID = new String[]{
            CalendarContract.Events._ID            // 0    long
    };

    /**
     * Row id of the app's calendar, under which every new event is filed; 0 means none was found
     * or created.
     */
    private long calendar_id;
    /**
     * Prefix of every event key; it stays null until init runs, which syncRemind checks before
     * syncing.
     */
    private String name;
    private String account;

    /**
     * Loads the calendar only if read access is already held. Otherwise, on API 23+ with an
     * Activity context, it asks for read and write access and leaves init to
     * onRequestPermissionsResult; with any other context nothing is requested.
     */
    private RemindUtils() {
        if (hasPermission(CALENDAR_READ)) {
            init();
        } else {
            //请求权限
            if (mContext instanceof Activity && Build.VERSION.SDK_INT >= 23) {
                ( (Activity) mContext).requestPermissions(new String[]{
                        CALENDAR_READ, CALENDAR_WRITE
                }, CALENDAR_PERMISSION_REQUEST_CODE);
            }
        }
    }

    private void init() {

        name = getName();
        account = getAccount();
        try {
            // Matches calendars whose ACCOUNT_NAME equals account, the same value initCalendars
            // writes, so a calendar created here is found on the next init.
            String selection = "((" + CalendarContract.Calendars.ACCOUNT_NAME + "=?))";
            String[] selectionArgs = new String[]{account};
            // Submit the query
            Cursor userCursor = mContext.getContentResolver().query(
                    CalendarContract.Calendars.CONTENT_URI,
                    EVENT_ID,
                    selection,
                    selectionArgs,
                    null);
            if (userCursor != null) {
                // If several calendars share the account name, the last row returned wins.
                while (userCursor.moveToNext()) {

                    calendar_id = userCursor.getLong(0);
                }
                LogUtil.i("日历账户ID：" + calendar_id);
                // Zero means no calendar exists yet for this account, so one is created and its id
                // stored.
                if (calendar_id == 0) {
                    //说明没有该类型的账户
                    initCalendars();
                }
                userCursor.close();

            }
        } catch (SecurityException se) {
            se.printStackTrace();
            LogUtil.i("查询日历账户出错：" + se.getMessage());
        }

    }

    public static RemindUtils getInstance(Context context) {
        if (instance == null) {
            // The constructor runs while mContext is the caller's context, so an Activity can
            // request permissions; only after that is the application context stored for later
            // use.
            mContext = context;
            instance = new RemindUtils();
            mContext = context.getApplicationContext();
        }
        return instance;
    }

    public void update(String title, String content, long remindTime, String eventId, Date oldUpdateTime, Date updateTime) {
        String id = DateUtils.format(oldUpdateTime, "yyyy-MM-dd HH:mm:ss") + "_" + eventId;
        long event_id = queryEventId(id);
        ContentResolver cr = mContext.getContentResolver();
        ContentValues values = new ContentValues();
        // Start and end are both remindTime, in milliseconds since the epoch as DTSTART expects,
        // so the event has zero length.
        values.put(CalendarContract.Events.DTSTART, remindTime);
        values.put(CalendarContract.Events.DTEND, remindTime);
        values.put(CalendarContract.Events.TITLE, title);
        // Content may carry HTML, such as the <br/> added in batchSave; Html.fromHtml turns it
        // into plain text for the description.
        values.put(CalendarContract.Events.DESCRIPTION, Html.fromHtml(content).toString());
        values.put(CalendarContract.Events.CALENDAR_ID, calendar_id);
        values.put(CalendarContract.Events.ORGANIZER, getId(DateUtils.format(updateTime, "yyyy-MM-dd HH:mm:ss") + "_" + eventId));
        values.put(CalendarContract.Events.EVENT_TIMEZONE, TimeZone.getDefault().getID());
        try {
            Uri updateUri = ContentUris.withAppendedId(CalendarContract.Events.CONTENT_URI, event_id);
            int rows = cr.update(updateUri, values, null, null);
            LogUtil.i("更新事件数量：" + rows);
        } catch (SecurityException e) {
            LogUtil.i("更新事件失败，事件ID" + eventId + " msg:" + e.getMessage());
        }
    }

    public void add(String title, String content, long remindTime, String eventId, Date updateTime) {
        // Same key text that update and delete rebuild later; getId hashes it before it is stored
        // in ORGANIZER.
        String id = DateUtils.format(updateTime, "yyyy-MM-dd HH:mm:ss") + "_" + eventId;
        ContentResolver cr = mContext.getContentResolver();
        ContentValues values = new ContentValues();
        values.put(CalendarContract.Events.DESCRIPTION, Html.fromHtml(content).toString());
        values.put(CalendarContract.Events.DTSTART, remindTime);
        values.put(CalendarContract.Events.DTEND, remindTime);
        values.put(CalendarContract.Events.TITLE, title);
        values.put(CalendarContract.Events.ORGANIZER, getId(id));
        values.put(CalendarContract.Events.CALENDAR_ID, calendar_id);
        values.put(CalendarContract.Events.EVENT_TIMEZONE, TimeZone.getDefault().getID());
        try {
            // The provider returns the new row's URI, and its last path segment is the event id
            // the reminder row needs.
            Uri theUri = cr.insert(CalendarContract.Events.CONTENT_URI, values);
            if (theUri == null) {
                LogUtil.i("保存事件失败："+content);
                return;
            }
            long event_id = Long.parseLong(theUri.getLastPathSegment());
            LogUtil.i("保存事件:"+content+"  eventID:"+event_id);
            addRemind(event_id);
        } catch (SecurityException e) {
            LogUtil.i("保存事件失败："+content+"  error:"+e.getMessage());
        }

    }

    //添加当条提醒
    private void addRemind(long event_id) {
        ContentResolver cr = mContext.getContentResolver();
        ContentValues values = new ContentValues();
        // MINUTES 0 with METHOD_ALERT makes the alert fire at the event's start time.
        values.put(CalendarContract.Reminders.MINUTES, 0);
        values.put(CalendarContract.Reminders.EVENT_ID, event_id);
        values.put(CalendarContract.Reminders.METHOD, CalendarContract.Reminders.METHOD_ALERT);
        try {
            cr.insert(CalendarContract.Reminders.CONTENT_URI, values);
            LogUtil.i("保存事件提醒,事件ID："+event_id);
        } catch (SecurityException e) {
            LogUtil.i("保存事件提醒失败，事件ID："+event_id+"  error:"+e.getMessage());
            e.printStackTrace();
        }

    }

    public void delete(String eventId, Date updateTime) {
        String id = DateUtils.format(updateTime, "yyyy-MM-dd HH:mm:ss") + "_" + eventId;
        long event_id = queryEventId(id);
        // queryEventId returns 0 when no event carries the key, so nothing is deleted in that
        // case.
        if (event_id != 0) {
            // Reminder rows for the event are removed before the event itself.
            deleteRemind(event_id + "");
            Uri deleteUri = ContentUris.withAppendedId(CalendarContract.Events.CONTENT_URI, event_id);
            mContext.getContentResolver().delete(deleteUri, null, null);
            LogUtil.i("删除事件" + event_id);
        }

    }

    private void deleteRemind(String s) {

        ContentResolver cr = mContext.getContentResolver();
        String selection = "((" + CalendarContract.Reminders.EVENT_ID + ")=?)";
        String[] selectionArgs = new String[]{s};
        try {
            cr.delete(CalendarContract.Reminders.CONTENT_URI, selection, selectionArgs);
        } catch (SecurityException e) {
            LogUtil.i("删除提醒失败，事件ID" + s + " msg:" + e.getMessage());
        }

        LogUtil.i("删除提醒，事件ID" + s);
    }

    //与系统日历同步提醒
    public void syncRemind(final List<CustomerRemindBean> validList) {
        // On API 23+ without calendar access the list is only stored. Syncing then happens from
        // onRequestPermissionsResult after a grant. Otherwise sync starts at once on a background
        // thread.
        if (Build.VERSION.SDK_INT >= 23 && !hasPermission(CALENDAR_READ)) {
            remindList = validList;

        } else {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    // name is set only by init, so null means the constructor skipped init for
                    // lack of permission.
                    if (name == null)
                        init();
                    sync(validList);
                }
            }).start();
        }

    }

    private void sync(List<CustomerRemindBean> validList) {
        // A null or empty list returns at once, so events already in the calendar are left
        // untouched rather than all deleted.
        if (validList != null && validList.size() != 0) {
            HashMap<String, CustomerRemindBean> validMap = new HashMap<>();
            for (CustomerRemindBean bean : validList) {
                // Keys are built the same way add builds them, from lastTime and id, so a bean
                // whose lastTime changed no longer matches its old event. Example: beans A and B
                // against calendar events keyed A and C gives C deleted, A kept, and only B added.
                String id = getId(DateUtils.format(bean.getLastTime(), "yyyy-MM-dd HH:mm:ss") + "_" + bean.getId());
                validMap.put(id, bean);
            }
            List<Long> deleteList = new ArrayList<Long>();
            ContentResolver cr = mContext.getContentResolver();
            Cursor cur = null;
            try {
                cur = cr.query(CalendarContract.Events.CONTENT_URI,
                        EVENT_PROJECTION, null, null, null);
                while (cur.moveToNext()) {
                    String organizer = cur.getString(1);
                    // Only events whose ORGANIZER starts with name are treated as this app's; all
                    // other events are skipped.
                    if (!StringUtils.isBlank(organizer) && organizer.startsWith(name)) {
                        if (validMap.containsKey(organizer))
                            validMap.remove(organizer);
                        else
                            deleteList.add(cur.getLong(0));
                    }
                }
                // Deletions run before inserts, and validMap now holds only beans that have no
                // event yet.
                batchDelete(deleteList);
                batchSave(validMap);
            } catch (SecurityException e) {
                e.printStackTrace();
            } finally {
                if (cur != null)
                    cur.close();
            }

        }
    }

    private void batchSave(HashMap<String, CustomerRemindBean> validMap) {
        if (validMap == null || validMap.size() == 0)
            return;
        Set<Map.Entry<String, CustomerRemindBean>> set = validMap.entrySet();
        Iterator<Map.Entry<String, CustomerRemindBean>> it = set.iterator();
        while (it.hasNext()) {
            Map.Entry<String, CustomerRemindBean> entry = it.next();
            CustomerRemindBean bean = entry.getValue();
            LogUtil.i("同步提醒【" + bean.getContent() + " 】到日历！");
            // A line naming the app, filled into the customer_sync_calendar_from string, is
            // appended after a <br/>, which add turns into plain text.
            String content = bean.getContent() + "<br/>" + String.format(mContext.getString(R.string.customer_sync_calendar_from), mContext.getString(R.string.app_name));
            // A blank customer name becomes empty text in the title format.
            String name = StringUtils.isBlank(bean.getCustName()) ? "" : bean.getCustName();
            String title = String.format(mContext.getString(R.string.customer_sync_calendar_title), name);
            add(title, content, Long.valueOf(bean.getRemindTime()), bean.getId()+"", bean.getLastTime());

        }
    }

    private void batchDelete(List<Long> deleteList) {
        if (deleteList != null && deleteList.size() != 0) {
            for (long event_id : deleteList) {
                // Each event's reminders are removed before the event row, in the same order as
                // delete.
                deleteRemind(event_id + "");
                Uri deleteUri = ContentUris.withAppendedId(CalendarContract.Events.CONTENT_URI, event_id);
                mContext.getContentResolver().delete(deleteUri, null, null);
                LogUtil.i("同步删除事件" + event_id);
            }
        }
    }

    /**
     * Takes the raw "time_id" text, hashes it with getId, and returns the row id of the last event
     * whose ORGANIZER equals that key. It returns 0 when nothing matches or the query is refused.
     */
    public long queryEventId(String eventId) {
        long event_id = 0;
        ContentResolver cr = mContext.getContentResolver();
        String selection = "((" + CalendarContract.Events.ORGANIZER + " = ?) )";
        String[] selectionArgs = new String[]{getId(eventId)};
        Cursor cur = null;
        try {
            cur = cr.query(CalendarContract.Events.CONTENT_URI, EVENT_ID, selection, selectionArgs, null);
            while (cur.moveToNext()) {
                event_id = cur.getLong(0);
            }
        } catch (SecurityException e) {
            LogUtil.i(">>>>查询事件失败:" + e.getMessage());
            e.printStackTrace();
        } finally {
            if (cur != null)
                cur.close();
        }
        LogUtil.i(">>>>查询事件ID:" + event_id);
        return event_id;
    }

    /**
     * The Calendars table accepts inserts only from a sync adapter, so the URI carries
     * CALLER_IS_SYNCADAPTER together with the account name and the local account type. calendar_id
     * keeps its old value if the insert returns null.
     */
    protected long initCalendars() {
        TimeZone timeZone = TimeZone.getDefault();
        ContentValues value = new ContentValues();
        value.put(CalendarContract.Calendars.NAME, name);
        String account = getAccount();
        value.put(CalendarContract.Calendars.ACCOUNT_NAME, account);
        value.put(CalendarContract.Calendars.ACCOUNT_TYPE, CalendarContract.ACCOUNT_TYPE_LOCAL);
        value.put(CalendarContract.Calendars.CALENDAR_DISPLAY_NAME, name);
        value.put(CalendarContract.Calendars.VISIBLE, 1);
        value.put(CalendarContract.Calendars.CALENDAR_COLOR, 0xff738359);
        value.put(CalendarContract.Calendars.CALENDAR_ACCESS_LEVEL, CalendarContract.Calendars.CAL_ACCESS_OWNER);
        value.put(CalendarContract.Calendars.SYNC_EVENTS, 1);
        value.put(CalendarContract.Calendars.CALENDAR_TIME_ZONE, timeZone.getID());
        value.put(CalendarContract.Calendars.OWNER_ACCOUNT, account);
        value.put(CalendarContract.Calendars.CAN_ORGANIZER_RESPOND, 0);
        Uri calUri = CalendarContract.Calendars.CONTENT_URI;
        calUri = calUri.buildUpon()
                .appendQueryParameter(CalendarContract.CALLER_IS_SYNCADAPTER, "true")
                .appendQueryParameter(CalendarContract.Calendars.ACCOUNT_NAME, account)
                .appendQueryParameter(CalendarContract.Calendars.ACCOUNT_TYPE, CalendarContract.ACCOUNT_TYPE_LOCAL)
                .build();
        calUri = mContext.getContentResolver().insert(calUri, value);
        if (calUri != null)
            calendar_id = Long.parseLong(calUri.getLastPathSegment());
        LogUtil.i("创建账户" + "calendar_id>>>>>>" + calendar_id);
        return calendar_id;

    }

    /**
     * Example: an applicationid ending in ".remind" gives "remind@" plus the fixed host. With no
     * dot the whole string is used, because lastIndexOf returns -1 and the substring starts at 0.
     */
    private String getAccount() {
        if (mContext == null)
            return "";
        String applicationid = mContext.getString(R.string.applicationid);
        String name = applicationid.substring(applicationid.lastIndexOf(".") + 1);

        return name + "@" + "calendar.example";
    }

    /**
     * Same last segment as getAccount but without the host part; both return "" when no context is
     * stored.
     */
    private String getName() {
        if (mContext == null)
            return "";
        String applicationid = mContext.getString(R.string.applicationid);
        String name = applicationid.substring(applicationid.lastIndexOf(".") + 1);

        return name;
    }

    /**
     * Builds the stored event key from name, an underscore and the SHA-1 of the given "time_id"
     * text, so every key begins with name.
     */
    private String getId(String id) {
        return name + "_" + Sha1Util.SHA1(id);
    }

    public void onRequestPermissionsResult(int permsRequestCode, String[] permissions, int[] grantResults) {
        switch (permsRequestCode) {
            case CALENDAR_PERMISSION_REQUEST_CODE:

                // Only grantResults[0] is read, which is the READ_CALENDAR result because that
                // permission is first in the request.
                boolean calendarAccepted = (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED);
                if (calendarAccepted) {
                    // init runs on the calling thread, then the pending list syncs in the
                    // background. If syncRemind never stored a list, sync returns at once on null.
                    init();
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            sync(remindList);

                        }
                    }).start();

                } else {
                    LogUtil.i(">>>>用户取消授权读写日历权限！！！");
                }

                break;
        }
    }

    /**
     * 判断是否有某项权限
     *
     * @param string_permission 权限
     * @return 低于 Android 6.0 或已授权时为 true
     */
    private boolean hasPermission(String string_permission) {
        boolean flag = true;
        if (Build.VERSION.SDK_INT >= 23) {

            int rest = mContext.checkSelfPermission(string_permission);
            flag = rest == PackageManager.PERMISSION_GRANTED;
        }

        return flag;
    }
}
