/*
 * Central launcher for the app's screens, reached through one shared instance from getInstance.
 * Most public methods build a fresh extras map with getMap, fill it, and pass it with a target
 * activity class and optional request code to the private navigate, which copies each entry into
 * an Intent and starts it. A request code of 0 starts the screen plainly; any other code starts it
 * for result, which only happens when the Context is an Activity. Callers match the returned code
 * against the constants here in their own onActivityResult. A few methods build system intents
 * directly for the gallery, camera, dialer and hosted web pages, and getSpUtils caches one
 * preferences helper.
 */
package me.galleto.jpjjr.hzzx.navigation;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.yuntongxun.plugin.im.manager.IMPluginManager;

import java.io.File;
import java.io.Serializable;
import java.text.MessageFormat;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import me.galleto.jpjjr.hzzx.R;
import me.galleto.jpjjr.hzzx.bean.CityBean;
import me.galleto.jpjjr.hzzx.bean.CustomerRemindBean;
import me.galleto.jpjjr.hzzx.bean.UserBean;
import me.galleto.jpjjr.hzzx.gesture.LockActivity;
import me.galleto.jpjjr.hzzx.gesture.LockSetupActivity;
import me.galleto.jpjjr.hzzx.map.BDmapActivity;
import me.galleto.jpjjr.hzzx.util.BuildUtils;
import me.galleto.jpjjr.hzzx.util.LogUtil;
import me.galleto.jpjjr.hzzx.util.SharedPreferenceUtil;
import me.galleto.jpjjr.hzzx.util.ToastUtils;
import me.galleto.jpjjr.hzzx.video.VideoActivity;
import me.galleto.jpjjr.hzzx.view.BottomNavigateActivity;
import me.galleto.jpjjr.hzzx.view.GuideActivity;
import me.galleto.jpjjr.hzzx.view.activity.ActivityManager;
import me.galleto.jpjjr.hzzx.view.activity.SimpleWebActivity;
import me.galleto.jpjjr.hzzx.view.activity.VR.VRLookHouse;
import me.galleto.jpjjr.hzzx.view.activity.WebActivity;
import me.galleto.jpjjr.hzzx.view.activity.WebViewActivity;
import me.galleto.jpjjr.hzzx.view.activity.calculator.FloorCalculatorActivity;
import me.galleto.jpjjr.hzzx.view.activity.chart.LineChartActivity;
import me.galleto.jpjjr.hzzx.view.activity.city.CitySelectActivity;
import me.galleto.jpjjr.hzzx.view.activity.city.PurposeCityActivity;
import me.galleto.jpjjr.hzzx.view.activity.contact.AddressBookActivity;
import me.galleto.jpjjr.hzzx.view.activity.contact.InviteContactActivity;
import me.galleto.jpjjr.hzzx.view.activity.coupon.CouponListActivity;
import me.galleto.jpjjr.hzzx.view.activity.customer.CustomerActivity;
import me.galleto.jpjjr.hzzx.view.activity.customer.CustomerAddActivity;
import me.galleto.jpjjr.hzzx.view.activity.customer.CustomerAddIhaiwaiActivity;
import me.galleto.jpjjr.hzzx.view.activity.customer.CustomerCorrectActivity;
import me.galleto.jpjjr.hzzx.view.activity.customer.CustomerMoreinfoActivity;
import me.galleto.jpjjr.hzzx.view.activity.customer.CustomerRemindActivity;
import me.galleto.jpjjr.hzzx.view.activity.customer.CustomerRemindAddActivity;
import me.galleto.jpjjr.hzzx.view.activity.decoration.DecorationCaseDetailsActivity;
import me.galleto.jpjjr.hzzx.view.activity.dialog.QuestionDialog;
import me.galleto.jpjjr.hzzx.view.activity.earnpoints.InviteFriends;
import me.galleto.jpjjr.hzzx.view.activity.information.InforList;
import me.galleto.jpjjr.hzzx.view.activity.information.InformationDetails;
import me.galleto.jpjjr.hzzx.view.activity.map.GoogleMapActivity;
import me.galleto.jpjjr.hzzx.view.activity.message.MessageManagerActivity;
import me.galleto.jpjjr.hzzx.view.activity.property.PurposePropertyActivity;
import me.galleto.jpjjr.hzzx.view.activity.rocknumber.ChooseHouseResourceActivity;
import me.galleto.jpjjr.hzzx.view.activity.rocknumber.ChooseHouseResultActivity;
import me.galleto.jpjjr.hzzx.view.activity.rocknumber.OnlineSignInActivity;
import me.galleto.jpjjr.hzzx.view.activity.rocknumber.RockNumberActivity;
import me.galleto.jpjjr.hzzx.view.activity.secondhouse.SecondHouseDetails;
import me.galleto.jpjjr.hzzx.view.activity.secondhouse.SecondHouseList;
import me.galleto.jpjjr.hzzx.view.activity.secondhouse.SecondHouseRentDetails;
import me.galleto.jpjjr.hzzx.view.activity.secondhouse.gxhouse.GxHouseActivity;
import me.galleto.jpjjr.hzzx.view.activity.secondhouse.second.SecondHouseActivity;
import me.galleto.jpjjr.hzzx.view.activity.user.AboutUsActivity;
import me.galleto.jpjjr.hzzx.view.activity.user.AttachStoreActivity;
import me.galleto.jpjjr.hzzx.view.activity.user.BindPhoneActivity;
import me.galleto.jpjjr.hzzx.view.activity.user.BrokerCompanyActivity;
import me.galleto.jpjjr.hzzx.view.activity.user.BrokerDoorActivity;
import me.galleto.jpjjr.hzzx.view.activity.user.ChooseAgentTypeActivity;
import me.galleto.jpjjr.hzzx.view.activity.user.EntrustedListActivity;
import me.galleto.jpjjr.hzzx.view.activity.user.EntrustedMessageActivity;
import me.galleto.jpjjr.hzzx.view.activity.user.EntrustedOwnerActivity;
import me.galleto.jpjjr.hzzx.view.activity.user.ForgetPasswordActivity;
import me.galleto.jpjjr.hzzx.view.activity.user.GesturePasswordActivity;
import me.galleto.jpjjr.hzzx.view.activity.user.ImprovePersonActivity;
import me.galleto.jpjjr.hzzx.view.activity.user.LoginActivity;
import me.galleto.jpjjr.hzzx.view.activity.user.MyAccountActivity;
import me.galleto.jpjjr.hzzx.view.activity.user.MyFriendsActivity;
import me.galleto.jpjjr.hzzx.view.activity.user.PasswordIntimeActivity;
import me.galleto.jpjjr.hzzx.view.activity.user.RegisterActivity;
import me.galleto.jpjjr.hzzx.view.activity.user.SetActivity;
import me.galleto.jpjjr.hzzx.view.activity.user.SetNicknameActivity;
import me.galleto.jpjjr.hzzx.view.activity.user.SetPasswordActivity;
import me.galleto.jpjjr.hzzx.view.activity.integration.sign.SignActivity;
import me.galleto.jpjjr.hzzx.view.activity.user.UserFeedbackActivity;
import me.galleto.jpjjr.hzzx.widget.imagecrop.CropImageActivity;

/**
 * Singleton holder of request codes, storage paths and the launch methods; because each method
 * overwrites the shared params field, the map handed to navigate is always the one just built by
 * that call.
 */
public class Navigator {
    /**
     * 相册选取，请求码
     */
    public static final int FLAG_CHOOSE_IMG = 24;
    /**
     * 手机拍照，请求码
     */
    public static final int FLAG_CHOOSE_PHONE = 25;
    /**
     * 截剪后，请求码
     */
    public static final int FLAG_MODIFY_FINISH = 23;
    /**
     * 系统截剪，请求码
     */
    public static final int SELECT_PICTURE = 22;

    private Context mContext;
    /**
     * 跳转到新建客户的请求码
     */
    public static final int ADD_CUSTOMER_REQUEST = 0x22;
    // 目的城市界面请求码
    public static final int PURPOSE_CITY_REQUEST = 0x2;

    // 心意物业界面请求码
    public static final int PURPOSE_PROPERTY_REQUEST = 0x3;

    /**
     * 请求获取手机联系人列表
     */
    public static final int REQUEST_CONTACT = 0x4;
    /**
     * 选择通讯录
     */
    public static final int REQUEST_CONTACT_CHOOSE = 0x5;

    // 请求选取经纪公司
    public static final int REQUEST_BROKER_COMPANY = 0x6;

    // 请求选取门店
    public static final int REQUEST_BROKER_DOOR = 0x7;
    /**
     * Shared by navigateToWebViewActivity and navigateToCalculator, so a caller cannot tell those
     * two results apart by code alone.
     */
    public static final int REQUEST_HTML5_CODE = 0x8;
    // 请求添加提醒
    public static final int REMIND_ADD_CODE = 0x9;
    /**
     * Hex codes from here run 0x10 to 0x15, which is 16 to 21 decimal, just below SELECT_PICTURE
     * (22); with ADD_CUSTOMER_REQUEST at 0x22 = 34 and SELECT_CITY at 0x20 = 32, every nonzero
     * code in this class stays distinct despite the mixed bases.
     */
    public static final int CHANGE_NICKNAME_CODE = 0x10;
    public static final int ATTACH_STORE_CODE = 0x11;//挂载门店
    public static final int USER_CHANGE_PWD = 0x12;//用户修改密码
    public static final int CHANGE_GESTURE_PASSWORD = 0x13;//改变手势密码
    /**
     * Sent by navigateToLockActivity, which starts LockActivity with no extras.
     */
    public static final int LOCK_SCREEN_CODE = 0x14;//进入解锁界面
    /**
     * Returned from LoginActivity when it is opened through navigateToLoginForGesture.
     */
    public static final int GESTURE_FORGET_PASSWORD_CODE = 0x15;
    //选择城市
    public static final int SELECT_CITY = 0x20;
    /**
     * 0x21 = 33; used when opening the customer reminder list so its result can be told apart from
     * REMIND_ADD_CODE (9).
     */
    public static final int REMIND_LIST = 0x21;
    /**
     * Zero is the sentinel navigate checks to call startActivity instead of
     * startActivityForResult, so no real request code may be 0.
     */
    private final int DEFAULT_REQUEST_CODE = 0;
    /**
     * Value 1; used by the two- and three-argument login overloads, which therefore only launch
     * when given an Activity.
     */
    public static final int HOT_START_FORWARD_LOGIN = 0x1;
    public final static String IMAGE_PATH = "wulin";
    /**
     * Static, so the external storage root is read once when the class is first loaded, not per
     * call.
     */
    public static final File FILE_SDCARD = Environment
            .getExternalStorageDirectory();
    /**
     * Base directory under external storage for images this class stores; IMAGE_PATH is its folder
     * name.
     */
    public static final File FILE_LOCAL = new File(FILE_SDCARD, IMAGE_PATH);
    UserBean bean;
    /**
     * Rebuilt by getMap on every navigation call; it is only a scratch holder, and no map is ever
     * reused between calls.
     */
    HashMap<String, Object> params;
    /**
     * Lazily filled by getSpUtils with the first Context passed; later calls reuse it and ignore
     * their Context.
     */
    private SharedPreferenceUtil spUtils;
    /**
     * Folder the camera writes into: IMAGE_PATH under external storage, then images/photo below
     * it; navigateToPhone creates it if missing.
     */
    public static final File FILE_PIC_SCREENSHOT = new File(FILE_LOCAL,
            "images/photo");

    /**
     * Private so the only instance comes from getInstance.
     */
    private Navigator() {
    }

    private static Navigator instance;

    /**
     * Creates the instance on first call and returns that same object afterwards, so all callers
     * share its params and spUtils fields.
     */
    public static Navigator getInstance() {
        if (instance == null) {
            instance = new Navigator();
        }
        return instance;
    }

    /**
     * Shortcut for a plain start with no extras and request code 0.
     */
    private void navigate(Context context, Class clazz) {
        navigate(context, clazz, null, DEFAULT_REQUEST_CODE);
    }

    /**
     * Plain start with extras; request code 0 means the result is never delivered.
     */
    private void navigate(Context context, Class clazz,
                          HashMap<String, Object> params) {
        navigate(context, clazz, params, DEFAULT_REQUEST_CODE);
    }

    /**
     * Copies extras into an explicit Intent for clazz, then starts it; a null context does nothing
     * at all.
     */
    private void navigate(Context context, Class clazz,
                          HashMap<String, Object> params, int requestCode) {
        if (context != null) {
            Intent intent = new Intent(context, clazz);
            // A null or empty map adds no extras, so methods that pass an empty map behave like
            // the no-extras overload.
            if (params != null && params.size() > 0) {
                final Set<Map.Entry<String, Object>> set = params.entrySet();
                Iterator<Map.Entry<String, Object>> it = set.iterator();
                Map.Entry<String, Object> entry = null;
                Object obj = null;
                while (it.hasNext()) {
                    entry = it.next();
                    obj = entry.getValue();
                    // Boolean, Integer and String are tested before Serializable so they get the
                    // typed putExtra overloads and can be read back with getBooleanExtra,
                    // getIntExtra and getStringExtra; Double values such as map coordinates go
                    // through the Serializable overload.
                    if (obj instanceof Boolean) {
                        intent.putExtra(entry.getKey(), ((Boolean) obj).booleanValue());
                    } else if (obj instanceof Integer) {
                        intent.putExtra(entry.getKey(), ((Integer) obj).intValue());
                    } else if (obj instanceof String) {
                        intent.putExtra(entry.getKey(), obj.toString());
                    } else if (obj instanceof Serializable) {
                        intent.putExtra(entry.getKey(), (Serializable) obj);
                    } else if (obj instanceof Long) {
                        intent.putExtra(entry.getKey(), ((Long) obj).longValue());

                    } else {
                        // Null values are skipped, so the extra is simply absent and the receiver
                        // sees its own default; e.g. a null remindBean leaves no remindBean key.
                        if (obj == null) continue;
                        LogUtil.i("navigate页面跳转时参数" + obj + "未知类型");
                        // A non-null value of any other type aborts the whole navigation after
                        // logging, so no screen opens even if other extras were valid.
                        return;
                    }

                }
            }
            // Request code 0 starts normally; any other code needs an Activity, and with an
            // Application or Service context the call silently opens nothing.
            if (requestCode == 0) {
                context.startActivity(intent);
            } else {
                if (context instanceof Activity) {
                    ((Activity) context).startActivityForResult(intent,
                            requestCode);
                }
            }
        }
    }

    // 跳转到登录页面,并且关闭该登录页面
    public void navigateToLogin(Context context) {
        // disBack false, and no request code, so this login start works from any Context and
        // returns no result.
        params = getMap();
        params.put("disBack", false);
        navigate(context, LoginActivity.class, params);
    }

    // 跳转到登录页面,并且关闭该登录页面//是否左上角显示返回
    public void navigateToLogin(Context context, boolean disBack) {
        // Same screen but started for result with HOT_START_FORWARD_LOGIN so the caller learns the
        // login outcome; disBack controls the back control on the login screen.
        params = getMap();
        params.put("disBack", disBack);
        navigate(context, LoginActivity.class, params,
                HOT_START_FORWARD_LOGIN);
    }

    // 跳转到登录页面,并且关闭该登录页面//是否左上角显示返回
    public void navigateToLogin(Context context, boolean disBack, int tabId) {
        // Adds tabId so the login screen receives which bottom tab the caller came from, along
        // with disBack.
        params = getMap();
        params.put("disBack", disBack);
        params.put("tabId", tabId);
        navigate(context, LoginActivity.class, params,
                HOT_START_FORWARD_LOGIN);
    }

    /**
     * Marks the login as a gesture-password reset by putting the String "yes" under
     * isForgetGesture, not a boolean, and asks for GESTURE_FORGET_PASSWORD_CODE back.
     */
    public void navigateToLoginForGesture(Context context) {
        params = getMap();
        params.put("isForgetGesture", "yes");
        navigate(context, LoginActivity.class, params, GESTURE_FORGET_PASSWORD_CODE);
    }

    /**
     * Opens the same city picker as navigateToSelectCity but with no extras and no result code.
     */
    public void navigateToPropertySelectCity(Context context) {
        navigate(context, CitySelectActivity.class);
    }

    //进入选择城市界面
    public void navigateToSelectCity(Context context) {
        // disClose true is passed to the city picker, and the choice comes back under SELECT_CITY
        // (0x20 = 32).
        params = getMap();
        params.put("disClose", true);
        navigate(context, CitySelectActivity.class, params, SELECT_CITY);
    }

    public void navigateToMessageManagerActivity(Context context) {
        navigate(context, MessageManagerActivity.class);
    }

    public void navigateToOnlineSignInActivity(Context context) {
        navigate(context, OnlineSignInActivity.class);
    }

    public void navigateToRockNumberActivity(Context context) {
        navigate(context, RockNumberActivity.class);
    }

    public void navigateToChooseHouseResultActivity(Context context) {
        navigate(context, ChooseHouseResultActivity.class);
    }

    public void navigateToChooseHouseResourceActivity(Context context) {
        navigate(context, ChooseHouseResourceActivity.class);
    }

    //二手房列表
    public void navigateToSecondHouseList(Context context, String saleWay, String cityId) {
        // Opens SecondHouseActivity, while navigateToSecondHouseRent with the same two extras
        // opens SecondHouseList.
        params = getMap();
        params.put("saleWay", saleWay);
        params.put("cityId", cityId);
        navigate(context, SecondHouseActivity.class, params);
    }

    public void navigateToSecondHouseRent(Context context, String saleWay, String cityId) {
        params = getMap();
        params.put("saleWay", saleWay);
        params.put("cityId", cityId);
        navigate(context, SecondHouseList.class, params);
    }

    public void navigateToFloorCalculatorActivity(Context context) {
        navigate(context, FloorCalculatorActivity.class);
    }

    //跳转到装修详情页面
    public void navigateToDecorationCaseDetailsActivity(Context context, String id, String renovationId) {
        params = getMap();
        params.put("id", id);
        params.put("renovationId", renovationId);
        navigate(context, DecorationCaseDetailsActivity.class, params);
    }

    public void navigateToQuestionMark(Context context) {
        navigate(context, QuestionDialog.class);
    }

    ///跳转到视频
    public void navigateToVideoActivity(Context context, String vidioURL) {
        // The argument is stored under the key videoURL, which is the key the video screen must
        // read.
        params = getMap();
        params.put("videoURL", vidioURL);
        navigate(context, VideoActivity.class, params);
    }

    ///跳转到VR看房
    public void navigateToVRlookHouse(Context context, String VRurl, String title) {
        params = getMap();
        params.put("VRurl", VRurl);
        params.put("title", title);
        navigate(context, VRLookHouse.class, params);
    }

    /**
     * 聊天
     *
     * @param context
     * @param talkFun
     */
    public void navigateToChattingActivity(Context context, String talkFun) {
        // Order of checks: no session token sends the user to login first, a token without a login
        // phone sends them to BindPhoneActivity, and only when both exist does the chat open
        // through the IM plugin.
        params = getMap();
        params.put("talkFun", talkFun);
        // talkFun is used directly as the chat recipient; the params map built above is not passed
        // anywhere.
        final String recipients = talkFun;
        SharedPreferenceUtil sputil = SharedPreferenceUtil.getInstance(context);
        String phone = sputil.getString(SharedPreferenceUtil.LOGIN_PHONE, "");
        String token = sputil.getString(SharedPreferenceUtil.SESSION, "");
        // An empty or missing SESSION value counts as logged out, because the default read above
        // is an empty string.
        if (TextUtils.isEmpty(token)) {
            navigateToLogin(context);
        } else if (TextUtils.isEmpty(phone)) {
            navigate(context, BindPhoneActivity.class);
        } else {
            // A null context cannot start the chat, so the user is told to log in again instead.
            if (context != null) {
                IMPluginManager.getManager().startChatting(context, recipients);
            } else {
                ToastUtils.showShortToast("请重新登录");
            }
        }
    }


    // 到客户详情
    public void navigateToCustomerMoreinfoActivtiy(Context context, String custintentId, String name, String name_phone, String countryCode) {
        params = getMap();
        params.put("custintentId", custintentId);
        params.put("name", name);
        params.put("name_phone", name_phone);
        params.put("countryCode", countryCode);
        navigate(context, CustomerMoreinfoActivity.class, params);
    }

    // 到客户更正
    public void navigateToCustomerCorrectActivity(Context context, String name, String phone, String priceRange, String areaId,
                                                  String houseTypeName, String remark, String countryCode, String projectName,
                                                  String cityName, String sex, long cityId, long projectId, long id) {
        // Thirteen extras in one map; cityId, projectId and id are boxed from long, so the
        // receiver must read them as long values.
        params = getMap();
        params.put("name", name);
        params.put("phone", phone);
        params.put("priceRange", priceRange);
        params.put("areaId", areaId);
        params.put("houseTypeName", houseTypeName);
        params.put("remark", remark);
        params.put("countryCode", countryCode);
        params.put("projectName", projectName);
        params.put("cityName", cityName);
        params.put("sex", sex);
        params.put("cityId", cityId);
        params.put("projectId", projectId);
        params.put("id", id);
        navigate(context, CustomerCorrectActivity.class, params);
    }

    /**
     * 跳转到百度地图
     */
    public void navigateToBDmapActivity(Context context) {
        navigate(context, BDmapActivity.class);
    }

    /**
     * Ends the existing bottom-navigation activity through ActivityManager, then starts a new one
     * on the requested tab.
     */
    public void navigateToBottomActivity(Context context, int defaultTab) {
        if (context != null) {
            ActivityManager.getInstance().finishBottomActivity();
            Intent intentToBottom = new Intent(context, BottomNavigateActivity.class);
            intentToBottom.putExtra("defaultTab", defaultTab);
            // CLEAR_TOP plus SINGLE_TOP removes activities stacked above an existing
            // BottomNavigateActivity instead of adding another copy on top.
            intentToBottom.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intentToBottom.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            context.startActivity(intentToBottom);
        }
    }

    /**
     * 切换底部导航页的标签
     *
     * @param context
     * @param defaultTab
     */
    public void switchToBottomActivity(Context context, int defaultTab) {
        // Only changes the tab on the BottomNavigateActivity already registered with
        // ActivityManager; no activity is started, so one must already be registered, since it is
        // used without a null check.
        if (context != null) {
            BottomNavigateActivity bottomNavActivity = ActivityManager.getInstance().getBottomNavActivity();
            bottomNavActivity.setTabbarIndex(defaultTab);
        }
    }

    /**
     * Defaults to tab index 0.
     */
    public void navigateToBottomActivity(Context context) {
        this.navigateToBottomActivity(context, 0);
    }

    public void navigateGuideActivity(Context context) {
        navigate(context, GuideActivity.class);
    }

    public void navigateToRegisterActivity(Context context, int roleType) {
        params = getMap();
        params.put("roleType", roleType);
        navigate(context, RegisterActivity.class, params);
    }

    /**
     * Three RegisterActivity overloads send roleType, isComplete, or both; the receiver gets only
     * the keys the chosen overload put.
     */
    public void navigateToRegisterActivity(Context context, boolean isComplete) {
        params = getMap();
        params.put("isComplete", isComplete);
        navigate(context, RegisterActivity.class, params);
    }

    public void navigateToRegisterActivity(Context context, boolean isComplete, int roleType) {
        params = getMap();
        params.put("isComplete", isComplete);
        params.put("roleType", roleType);
        navigate(context, RegisterActivity.class, params);
    }

    // 注册服务条款
    public void navigateToServiceContract(Context context) {
        // The null check duplicates the one inside navigate; the service terms screen opens with
        // no extras.
        if (context != null) {
            navigate(context, WebActivity.class);
        }

    }

    // 忘记密码
    public void navigateToForgetPasswordActivity(Context context, String phone) {
        params = getMap();
        params.put("loginPhone", phone);
        navigate(context, ForgetPasswordActivity.class, params);
    }

    /**
     * 设置密码
     *
     * @param context
     */
    public void navigateSetPasswordActivity(Context context) {
        navigate(context, SetPasswordActivity.class);
    }

    /**
     * 更改密码
     *
     * @param context
     */
    public void navigateToUpdatePasswordActivity(Context context) {
        // isBack true plus USER_CHANGE_PWD distinguishes a password change from
        // navigateSetPasswordActivity, which opens the same screen with no extras and no result.
        params = getMap();
        params.put("isBack", true);
        navigate(context, SetPasswordActivity.class, params, USER_CHANGE_PWD);
    }


    /**
     * When isForwardCustomers is true the screen is started plainly; when false it is started for
     * ADD_CUSTOMER_REQUEST so the caller, which must be an Activity, gets the new customer back.
     */
    public void navigateToAddCustomerActivity(Context context,
                                              boolean isForwardCustomers) {
        params = getMap();
        params.put("isForwardCustomers", isForwardCustomers);
        if (isForwardCustomers) {
            navigate(context, CustomerAddActivity.class, params);
        } else {
            navigate(context, CustomerAddActivity.class, params,
                    ADD_CUSTOMER_REQUEST);
        }

    }

    /**
     * 搜索到的新的客户
     */
    public void navigateToAddCustomerActivity(Context context,
                                              boolean isForwardCustomers, long projectId, String projectName) {
        // Same branching as above, also passing the project as a long id and a name.
        params = getMap();
        params.put("isForwardCustomers", isForwardCustomers);
        params.put("projectId", projectId);
        params.put("projectName", projectName);
        if (isForwardCustomers) {
            navigate(context, CustomerAddActivity.class, params);
        } else {
            navigate(context, CustomerAddActivity.class, params,
                    ADD_CUSTOMER_REQUEST);
        }

    }

    /**
     * 将客户分配给门店的时候进行跳转
     *
     * @param context
     * @param name
     * @param phone
     * @param sex
     * @param isForwardCustomers
     */
    public void navigateToAddCustomerActivity(Context context, String name, String phone,
                                              String sex, boolean isForwardCustomers, long projectId, String projectName) {
        params = getMap();
        params.put("name", name);
        params.put("phone", phone);
        // Concatenating with "" turns a null sex into the literal text "null", so this extra is
        // always present, unlike name and phone, which are dropped when null.
        params.put("sex", sex + "");
        params.put("projectId", projectId);
        params.put("projectName", projectName);
        params.put("isForwardCustomers", isForwardCustomers);
        if (isForwardCustomers) {
            navigate(context, CustomerAddActivity.class, params);
        } else {
            navigate(context, CustomerAddActivity.class, params,
                    ADD_CUSTOMER_REQUEST);
        }

    }

    // 编辑类型跳转到目的城市界面
    public void navigateToPurposeCityActivity(Context context) {
        // Passes null params, so the picker gets no extras and replies under PURPOSE_CITY_REQUEST
        // (2).
        navigate(context, PurposeCityActivity.class, null,
                PURPOSE_CITY_REQUEST);
    }

    // 编辑物业类型跳转到心意物业界面
    public void navigateToPurposePropertyActivity(Context context, CityBean cityBean) {
        // The chosen city object is sent through the Serializable path, and the result returns
        // under PURPOSE_PROPERTY_REQUEST (3).
        params = getMap();
        params.put("cityBean", cityBean);
        navigate(context, PurposePropertyActivity.class, params,
                PURPOSE_PROPERTY_REQUEST);
    }

    public void navigateToCustomerRemindActivity(Context context, long customerId, String customerName) {
        params = getMap();
        params.put("customerId", customerId);
        params.put("customerName", customerName);
        navigate(context, CustomerRemindActivity.class, params, REMIND_LIST);
    }

    /**
     * Passing a null bean omits remindBean, so the receiver sees only the customer id and name;
     * results come back under REMIND_ADD_CODE (9).
     */
    public void navigateToAddCustomerRemindActivity(Context context, CustomerRemindBean bean, long customerId, String customerName) {
        params = getMap();
        params.put("remindBean", bean);
        params.put("customerId", customerId);
        params.put("customerName", customerName);
        navigate(context, CustomerRemindAddActivity.class, params, REMIND_ADD_CODE);
    }

    /**
     * 开启联系人
     *
     * @param context
     */
    public void navigateToOpenContact(Context context, boolean isAuth) {
        // isAuth goes to the address book screen, and the picked contacts return under
        // REQUEST_CONTACT (4).
        params = getMap();
        params.put("isAuth", isAuth);
        navigate(context, AddressBookActivity.class, params,
                REQUEST_CONTACT);
    }

    // 我的账户
    public void navigateToMyAccountActivity(Context context, UserBean bean) {
        params = getMap();
        params.put("userBean", bean);
        navigate(context, MyAccountActivity.class, params);
    }

    // 委托业主页面
    public void navigateToEntrustedOwnerActivity(Context context) {

        // The map is empty, so navigate adds no extras and this is the same as a start with none.
        params = getMap();
        navigate(context, EntrustedOwnerActivity.class, params);
    }

    // 委托列表
    public void navigateToEntrustedListActivity(Context context) {
        params = getMap();
        navigate(context, EntrustedListActivity.class, params);
    }

    // 价格走势图页面
    public void navigateToLinChartActivity(Context context,
                                           String price, String areaName, String name, String pic, String tag, String totalprice, long time) {
        // time is boxed from long; the other six values are Strings and are skipped when null.
        params = getMap();

        params.put("price", price);
        params.put("areaName", areaName);
        params.put("name", name);
        params.put("pic", pic);
        params.put("tag", tag);
        params.put("totalprice", totalprice);
        params.put("time", time);
        navigate(context, LineChartActivity.class, params);
    }

    // 客服电话
    public void navigateToPhone(Context context) {
        // ACTION_DIAL only opens the dialer with the fixed service number filled in; nothing is
        // called until the user confirms. context must be non-null here, since it is used
        // directly.
        params = getMap();
        Intent intentCall = new Intent(Intent.ACTION_DIAL);
        Uri data = Uri.parse("tel:" + "4000000000");
        intentCall.setData(data);
        context.startActivity(intentCall);
    }

    // 委托消息
    public void navigateToEntrustedMessageActivity(Context context) {

        params = getMap();
        navigate(context, EntrustedMessageActivity.class, params);
    }

    public void navigateToAttachStoreActivity(Context context) {
        // No extras; the chosen store returns under ATTACH_STORE_CODE (0x11 = 17).
        navigate(context, AttachStoreActivity.class, null, ATTACH_STORE_CODE);
    }

    // 跳转到选取经纪公司
    public void navigateToBrokerCompanyActivity(Context context) {
        navigate(context, BrokerCompanyActivity.class, null,
                REQUEST_BROKER_COMPANY);
    }

    // 跳转到选取门店页面
    public void navigateToBrokerDoorActivity(Context context, long firmId) {
        // The store list depends on the company picked first, so firmId from the
        // REQUEST_BROKER_COMPANY result is passed here and the store returns under
        // REQUEST_BROKER_DOOR.
        params = getMap();
        params.put("firmId", firmId);
        navigate(context, BrokerDoorActivity.class, params,
                REQUEST_BROKER_DOOR);
    }

    public void navigateToWebViewActivity(Context context, String url) {
        params = getMap();
        params.put("url", url);
        navigate(context, WebViewActivity.class, params,
                REQUEST_HTML5_CODE);
    }

    /**
     * Identical to navigateToWebViewActivity: same activity, same url key and same
     * REQUEST_HTML5_CODE.
     */
    public void navigateToCalculator(Context context, String url) {
        params = getMap();
        params.put("url", url);
        navigate(context, WebViewActivity.class, params,
                REQUEST_HTML5_CODE);
    }


    //跳转到资讯列表
    public void navigateToInformationList(Context context) {
        params = getMap();
        navigate(context, InforList.class);
    }

    //跳转到资讯详情
    public void navigateToInformationDetails(Context context, String id) {
        params = getMap();
        params.put("id", id);
        navigate(context, InformationDetails.class, params);
    }

    //跳转到优惠券
    public void navigateToCoupon(Context context) {
        navigate(context, CouponListActivity.class);
    }

    //跳转到邀请好友
    public void navigateToInviteFriends(Context context) {
        navigate(context, InviteFriends.class);
    }

    //跳转到刚需房列表
    public void navigateToJustNedd(Context context, String cityId) {
        params = getMap();
        // saleWay is always the fixed literal here, whatever the caller wants.
        params.put("saleWay", "出售");
        params.put("cityId", cityId);
        navigate(context, GxHouseActivity.class, params);
    }

    //跳转到二手房详情
    public void navigateToSecondHouseDetails(Context context, String id, String saleWay, String recommend, String cityId) {
        params = getMap();
        params.put("id", id);
        params.put("saleWay", saleWay);
        params.put("recommend", recommend);
        params.put("cityId", cityId);
        // Only the exact literal compared here opens the sale detail page; every other value opens
        // the rent page. saleWay must be non-null, since equals is called on it.
        if (saleWay.equals("二手房出售")) {
            navigate(context, SecondHouseDetails.class, params);
        } else {
            navigate(context, SecondHouseRentDetails.class, params);
        }
    }

    /**
     * 跳转到我的粉丝界面
     *
     * @param context
     */
    public void navigateToMyFriendsActivity(Context context) {
        navigate(context, MyFriendsActivity.class);
    }

    /**
     * 邀请好友
     *
     * @param context
     */
    public void navigateToInviteContactActivity(Context context) {
        navigate(context, InviteContactActivity.class);
    }


    /**
     * 修改昵称
     *
     * @param context
     */
    public void navigateToSetNicknameActivity(Context context, String nickname) {
        params = getMap();
        params.put("nickname", nickname);
        // The current nickname is sent in, and the edited one is expected back under
        // CHANGE_NICKNAME_CODE (0x10 = 16).
        navigate(context, SetNicknameActivity.class, params, CHANGE_NICKNAME_CODE);
    }

    /**
     * 设置页面
     *
     * @param context
     */
    public void navigateToSetActivity(Context context) {
        navigate(context, SetActivity.class);
    }

    /**
     * 关于我们
     *
     * @param context
     */
    public void navigateToAboutUsActivity(Context context) {
        navigate(context, AboutUsActivity.class);
    }

    /**
     * 反馈意见
     *
     * @param context
     */
    public void navigateToFeedbackActivity(Context context) {
        navigate(context, UserFeedbackActivity.class);
    }

    /**
     * 手势密码首页-设置手势密码
     *
     * @param context
     */
    public void navigateToGesturePasswordActivity(Context context) {
        navigate(context, GesturePasswordActivity.class);
    }

    /**
     * 即时秘密
     *
     * @param context
     */
    public void navigateToIntimeActivity(Context context) {
        navigate(context, PasswordIntimeActivity.class);
    }

    /**
     * 设置手势密码
     */
    public void navigateToLockSetupActivity(Context context, int action_key, boolean isBack) {
        // lock_action_key carries the mode for LockSetupActivity and isAllowBack whether leaving
        // is allowed; the result comes back under CHANGE_GESTURE_PASSWORD (0x13 = 19).
        params = getMap();
        params.put("lock_action_key", action_key);
        params.put("isAllowBack", isBack);
        navigate(context, LockSetupActivity.class, params, CHANGE_GESTURE_PASSWORD);
    }

    /**
     * 进入手势解锁界面
     */
    public void navigateToLockActivity(Context context) {
        navigate(context, LockActivity.class, null, LOCK_SCREEN_CODE);
    }

    /**
     * 发送客户去百度地图定位
     */
    public void navigateToBaiduLocationActivity(Context context, String title, String address, Double latitude, Double longitude) {

        // Same BDmapActivity as navigateToBDmapActivity, but with a place to show; the Double
        // coordinates travel through navigate's Serializable branch, and a null coordinate is left
        // out.
        params = getMap();

        params.put("title", title);
        params.put("address", address);
        params.put("latitude", latitude);
        params.put("longitude", longitude);
        navigate(context, BDmapActivity.class, params);
    }

    /**
     * 发送客户去谷歌地图定位
     */
    public void navigateToGoogleMapActivity(Context context, JSONObject jsonObject) {

        params = getMap();

        // The JSON object is passed whole under mapParam; if navigate finds it is not
        // Serializable, it logs and opens nothing.
        params.put("mapParam", jsonObject);
        navigate(context, GoogleMapActivity.class, params);
    }

    /**
     * 选择代理类型
     */
    public void navigateToChooseAgentTypeActivity(Context context) {
        navigate(context, ChooseAgentTypeActivity.class);
    }

    /**
     * 完善个人资料
     *
     * @param context
     */
    public void navigateToImprovePersonActivity(Context context, boolean isClose) {
        // isClose goes to the profile completion screen as a boolean extra.
        params = getMap();
        params.put("isClose", isClose);
        navigate(context, ImprovePersonActivity.class, params);
    }

    /**
     * 签到
     */
    public void navigateToSignActivity(Context context) {
        navigate(context, SignActivity.class);
    }

    //  转到系统图库
    public void navigateToSelectPicture(Context context) {
        // Built directly rather than through navigate because it targets any gallery app; the crop
        // extras ask a picker that honours them for a 1:1 crop scaled to 100 by 100, and
        // return-data asks for the image in the result intent.
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT, null);
        intent.setType("image/*");
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        intent.putExtra("outputX", 100);
        intent.putExtra("outputY", 100);
        intent.putExtra("return-data", true);

        // Only an Activity can receive SELECT_PICTURE (22); any other context makes this a no-op.
        if (context instanceof Activity) {
            ((Activity) context).startActivityForResult(intent,
                    SELECT_PICTURE);
        }

    }

    //  转到裁剪
    public void navigateToCropImageActivity(Context context, String path) {

        LogUtil.i("path=" + path);
        params = getMap();
        // The image path chosen earlier is handed to the crop screen, and the cropped result
        // returns under FLAG_MODIFY_FINISH (23).
        params.put("path", path);
        navigate(context, CropImageActivity.class, params, FLAG_MODIFY_FINISH);
    }

    // 转到选取相册
    public void navigateToImg(Context context) {
        Intent intentImage = new Intent();
        intentImage.setAction(Intent.ACTION_PICK);
        intentImage.setType("image/*");
        if (context instanceof Activity) {
            ((Activity) context).startActivityForResult(intentImage,
                    FLAG_CHOOSE_IMG);
        }
    }


    /**
     * 跳转到客户列表
     *
     * @param context
     * @param pid
     * @param name
     */
    public void navigateCustomerActivity(Context context, long pid, String name) {
        // The project id is boxed from long and the name is sent as a String.
        params = getMap();
        params.put("projectId", pid);
        params.put("projectName", name);
        navigate(context, CustomerActivity.class, params);
    }

    // 转到拍照
    public void navigateToPhone(Context context, String localTempImageFileName) {
        // 判断存储卡是否可以用，可用进行存储
        if (Environment.getExternalStorageState().equals(
                android.os.Environment.MEDIA_MOUNTED)) {
            // Runs only when external storage is mounted; otherwise the call returns without
            // opening the camera.
            try {

                // 照片属性设置
                File filePath = new File(FILE_PIC_SCREENSHOT.getPath());
                // The photo directory must exist before the camera app writes to it.
                if (!filePath.exists()) {
                    filePath.mkdirs();
                }
                Intent intentFromCapture = new Intent(
                        MediaStore.ACTION_IMAGE_CAPTURE);
                // The caller must keep localTempImageFileName, since the full-size photo is
                // written to that file under FILE_PIC_SCREENSHOT and is read back from there after
                // FLAG_CHOOSE_PHONE (25) returns.
                File f = new File(filePath, localTempImageFileName);
                Uri u = Uri.fromFile(f);
                intentFromCapture.putExtra(MediaStore.Images.ImageColumns.ORIENTATION,
                        0);
                intentFromCapture.putExtra(MediaStore.EXTRA_OUTPUT, u);

                // A missing camera app raises ActivityNotFoundException, which is caught and
                // ignored, so the user sees nothing happen.
                if (context instanceof Activity) {
                    ((Activity) context).startActivityForResult(
                            intentFromCapture, FLAG_CHOOSE_PHONE);
                }
            } catch (ActivityNotFoundException caflen) {
            }
        }
    }

    /**
     * 进入绑定手机页面
     * */
    public void navigatorToBindPhone(Context context) {
        // Starts the bind-phone screen directly without navigate, so context must be non-null.
        context.startActivity(new Intent(context, BindPhoneActivity.class));
    }

    /**
     * 跳转到H5楼盘页面
     * */
    public void navigatorToIhaiwai(Context context) {
        // The tenant code and agent type come from saved preferences, defaulting to an empty code
        // and type 0.
        String tenantCode = getSpUtils(context).getString(SharedPreferenceUtil.OPERATOR_CODE, "");
        int agentType = getSpUtils(context).getInt(SharedPreferenceUtil.AGENT_TYPE, 0);
        String wapHost = context.getString(R.string.release_wap_ihaiwai_host);
        // Debug builds switch to the staging web host; release builds keep the release host.
        if (BuildUtils.isApkDebug()) {
            wapHost = context.getString(R.string.stage_wap_ihaiwai_host);
        }
        Intent intent = new Intent(context, SimpleWebActivity.class);
        // Role is 2 only when agentType is 1, and 1 otherwise; e.g. agentType 1 with code T1 gives
        // host/tenant/loupan?role=2&tenantCode=T1, and the default type 0 gives role=1.
        intent.putExtra("url", MessageFormat.format("{0}/tenant/loupan?role={1}&tenantCode={2}",
                wapHost, (agentType == 1 ? 2 : 1), tenantCode));
        context.startActivity(intent);
    }

    /**
     * 跳转到客户报备界面
     * @param projectId 楼盘id
     * */
    public void navigatorToReportIhwaiaiCustomer(Context context, String projectId) {
        // projectId is sent as a String here, unlike the long projectId used by the other customer
        // screens.
        Intent intent = new Intent(context, CustomerAddIhaiwaiActivity.class);
        intent.putExtra("projectId", projectId);
        context.startActivity(intent);
    }

    /**
     * Creates the helper once from the first Context given; later calls return the same helper
     * whatever Context they pass.
     */
    public SharedPreferenceUtil getSpUtils(Context mContext) {
        if (spUtils == null) {
            spUtils = SharedPreferenceUtil.getInstance(mContext);
        }
        return spUtils;
    }

    /**
     * Replaces params with a new empty map and returns it, so every caller starts from no extras;
     * entries from an earlier navigation can never leak into the next.
     */
    private HashMap<String, Object> getMap() {
        params = new HashMap<>();
        return params;
    }
}
