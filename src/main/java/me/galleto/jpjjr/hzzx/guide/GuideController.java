/*
 * Keeps one boolean per guide key in a private shared-preferences file, recording whether that
 * guide has been shown. newInstance opens the file once into a static field and returns a new
 * wrapper with no state of its own, so every instance reads and writes the same preferences, and
 * it must be called before any other method. The isGuideOpened and setGuideOpened pair takes any
 * key, while each named pair is fixed to one key constant.
 */
package me.galleto.jpjjr.hzzx.guide;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 引导容器
 * 
 */
public class GuideController {
    /** 数据是否过期 */
    public static final String GUIDE_OUTDATA_KEY = "guide_outdata_key";
    /** 客户列表页面左滑引导 */
    public static final String GUIDE_SLIDE_LEFT_KEY = "guide_slide_left_key";
    /** 消息引导页面主键 */
    public static final String GUIDE_MESSAGE_KEY = "guide_message_key";
    /** 用户详情引导页面 */
    public static final String GUIDE_USER_INFO_KEY = "guide_user_info_key";
    /** 群发信息引导页面 */
    public static final String GUIDE_SEND_MSG_KEY = "guide_send_msg_key";

    /** 单独发送给客户引导页面 */
    public static final String GUIDE_SEND_ONE_KEY = "guide_send_one_key";
    /** 从通讯录中导入引导页面 */
    public static final String GUIDE_ADD_CUSTOMER_FROM_CONTACTS_KEY = "guide_add_customer_from_contacts";

    /** 引导状态存储文件 */
    private static final String GUIDE_FILE = "guide_file_share.xml";

    /**
     * Shared by all instances and set only on the first newInstance call; later calls reuse it
     * even when given a different Context.
     */
    private static SharedPreferences sp;

    /**
     * guide容器构造函数
     * 
     * @param context
     */
    public static GuideController newInstance(Context context) {
        if (sp == null)
            sp = context.getSharedPreferences(GUIDE_FILE, Context.MODE_PRIVATE);
        return new GuideController();
    }

    /**
     * 用户引导页面是否已打开过
     * 
     * @param key
     *            主键
     */
    public boolean isGuideOpened(String key) {
        // Defaults to false, so an unknown key or a fresh install means the guide has not been
        // shown.
        return sp.getBoolean(key, false);
    }

    /**
     * 设置用户引导页面是否启用
     * 
     * @param key
     *            主键
     * @param isOpened
     *            是否启用
     */
    public void setGuideOpened(String key, boolean isOpened) {
        // commit writes before returning, so the flag is stored by the time a dialog's dismiss
        // listener or onDestroy finishes.
        sp.edit().putBoolean(key, isOpened).commit();
    }

    /**
     * The named pairs below are shortcuts over fixed keys; for example, setSlideLeftOpened(true)
     * writes the same entry that CustomerItemGuide writes through setGuideOpened on dismissal.
     */
    public void setOutdataOpened(boolean isOpened) {
        sp.edit().putBoolean(GUIDE_OUTDATA_KEY, isOpened).commit();
    }

    public boolean isOutdataOpened() {
        return sp.getBoolean(GUIDE_OUTDATA_KEY, false);
    }

    public void setSlideLeftOpened(boolean isOpened) {
        sp.edit().putBoolean(GUIDE_SLIDE_LEFT_KEY, isOpened).commit();
    }

    public boolean isSlideLeftOpened() {
        return sp.getBoolean(GUIDE_SLIDE_LEFT_KEY, false);
    }

    public void setSendMsgOpened(boolean isOpened) {
        sp.edit().putBoolean(GUIDE_SEND_MSG_KEY, isOpened).commit();
    }

    public boolean isSendMsgOpened() {
        return sp.getBoolean(GUIDE_SEND_MSG_KEY, false);
    }

    public void setACFCOpened(boolean isOpened) {
        sp.edit().putBoolean(GUIDE_ADD_CUSTOMER_FROM_CONTACTS_KEY, isOpened).commit();
    }

    public boolean isACFCOpened() {
        return sp.getBoolean(GUIDE_ADD_CUSTOMER_FROM_CONTACTS_KEY, false);
    }

    public void setUserInfoOpened(boolean isOpened) {
        sp.edit().putBoolean(GUIDE_USER_INFO_KEY, isOpened).commit();
    }

    public boolean isUserInfoOpened() {
        return sp.getBoolean(GUIDE_USER_INFO_KEY, false);
    }

    public void setMsgOpened(boolean isOpened) {
        sp.edit().putBoolean(GUIDE_MESSAGE_KEY, isOpened).commit();
    }

    public boolean isMsgOpened() {
        return sp.getBoolean(GUIDE_MESSAGE_KEY, false);
    }

    public void setSendOneOpened(boolean isOpened) {
        sp.edit().putBoolean(GUIDE_SEND_ONE_KEY, isOpened).commit();
    }

    public boolean isSendOneOpened() {
        return sp.getBoolean(GUIDE_SEND_ONE_KEY, false);
    }
}
