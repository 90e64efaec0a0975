/*
 * Stores app settings in one private preferences file, with typed get and set calls keyed by the
 * constants below. One instance is cached per application context. Setters use apply(), so the
 * in-memory value changes at once and the disk write finishes later. Objects are kept as Base64
 * text of their Java serialization and read back the same way; failures are logged and give null
 * or no write.
 */
package me.galleto.jpjjr.hzzx.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/**
 * The app's preferences, one file, and the names of the keys it keeps there.
 */
public class SharedPreferenceUtil {
    private static final String FILE_NAME = "wulin_preferences";

    /**
     * These strings are the stored entry names; changing one leaves data saved under the old name
     * unread.
     */
    public static final String SESSION = "session";
    public static final String LOGIN_PHONE = "login_phone";
    public static final String OPERATOR_CODE = "operator_code";
    public static final String ALIAS = "alias";
    public static final String APP_ROLE = "app_role";
    public static final String APP_PRIORITY_ROLE = "app_priority_role";
    public static final String AGENT_TYPE = "agent_type";
    public static final String UID = "uid";
    public static final String REG_ROLE_TYPE = "reg_role_type";
    public static final String VERSION_CODE = "version_code";
    public static final String SELECT_CITY = "select_city";
    public static final String SELECT_CITY_CODE = "select_city_code";
    public static final String SELECT_CITY_PID = "select_city_pid";
    public static final String SELECT_CITY_LEVEL = "select_city_level";
    public static final String CITY_BEAN = "city_bean";
    public static final String POSITION_CITY = "position_city";
    public static final String LATITUDE = "latitude";
    public static final String LONGITUDE = "longitude";
    public static final String GESTURE_KEY = "gesture_key";
    public static final String GESTURE_PATTERN_KEY = "gesture_pattern_key";
    /** Minutes in the background before the gesture lock asks again. */
    public static final String GESTRUE_AGE_KEY = "gesture_age_key";
    public static final String ALLOW_OPEN_ADDRESS_BOOK = "allow_open_address_book";
    public static final String REFUSE_OPEN_ADDRESS_BOOK = "refuse_open_address_book";
    public static final String REFRESH_CUSTOMER_LIST = "refresh_customer_list";
    public static final String IMPROVE_PERSON_DISABLE = "improve_person_disable";

    /**
     * Created on the first getInstance call and replaced when a caller's application context
     * differs.
     */
    private static SharedPreferenceUtil instance;
    private final Context appContext;
    private final SharedPreferences preferences;

    private SharedPreferenceUtil(Context context) {
        // Holds the application context, not the caller's, so the instance can outlive the
        // activity that created it.
        appContext = context.getApplicationContext();
        preferences = appContext.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static synchronized SharedPreferenceUtil getInstance(Context context) {
        // Compares by identity: a different application context object builds a fresh instance
        // over the same file.
        if (instance == null || instance.appContext != context.getApplicationContext()) {
            instance = new SharedPreferenceUtil(context);
        }
        return instance;
    }

    public String getString(String key, String defValue) {
        return preferences.getString(key, defValue);
    }

    public void setString(String key, String value) {
        // apply() updates memory at once and writes to disk in the background, so a getString
        // right after sees the new value.
        preferences.edit().putString(key, value).apply();
    }

    public int getInt(String key, int defValue) {
        return preferences.getInt(key, defValue);
    }

    public void setInt(String key, int value) {
        preferences.edit().putInt(key, value).apply();
    }

    public long getLong(String key, long defValue) {
        return preferences.getLong(key, defValue);
    }

    public void setLong(String key, long value) {
        preferences.edit().putLong(key, value).apply();
    }

    public boolean getBoolean(String key, boolean defValue) {
        return preferences.getBoolean(key, defValue);
    }

    public void setBoolean(String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }

    public boolean isGestureOpen() {
        // The gesture lock counts as off until GESTURE_KEY has been set to true.
        return getBoolean(GESTURE_KEY, false);
    }

    /** Keeps a Serializable object as Base64 text of its serialized form. */
    public void saveObject(String key, Object object) {
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            ObjectOutputStream out = new ObjectOutputStream(bytes);
            out.writeObject(object);
            // Closing flushes the object stream's buffer into bytes before toByteArray reads them.
            out.close();
            // NO_WRAP here has to match the flag used by the decode in getObject.
            setString(key, Base64.encodeToString(bytes.toByteArray(), Base64.NO_WRAP));
        } catch (IOException e) {
            // A non-Serializable object raises NotSerializableException, which is an IOException,
            // so it is logged and nothing is stored. Any earlier value under the key stays.
            LogUtil.e(e.toString());
        }
    }

    public Object getObject(String key) {
        String text = getString(key, "");
        // A missing key reads as "" and returns null without decoding.
        if (text.isEmpty()) {
            return null;
        }
        try {
            ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(Base64.decode(text, Base64.NO_WRAP)));
            return in.readObject();
        } catch (IOException | ClassNotFoundException e) {
            LogUtil.e(e.toString());
            return null;
        }
    }
}
