/*
 * Abstract base for screens that handles window setup, a login gate, checks run on each resume and
 * shared dialogs before handing over to subclass hooks. onCreate styles the status bar and
 * registers the screen with ActivityManager and a push-message receiver. It then either sends the
 * user to login, or inflates getLayout(), binds views and calls initTitle, initView, initData and
 * initPresenter in that order. onResume reruns the lock, notice and disable checks and refreshes
 * remote config. onPause and onResume keep isScreenResumed so that only the foreground screen acts
 * on push broadcasts, and onDestroy undoes the registrations made in onCreate.
 */
package me.galleto.jpjjr.hzzx.view.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.jpush.android.api.JPushInterface;

import com.baidu.mapapi.SDKInitializer;
import com.bugtags.library.Bugtags;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.gyf.barlibrary.ImmersionBar;

import java.io.File;

import me.galleto.jpjjr.hzzx.R;
import me.galleto.jpjjr.hzzx.WelcomeActivity;
import me.galleto.jpjjr.hzzx.WulinApplication;
import me.galleto.jpjjr.hzzx.analytics.FDMAnalyticsUtils;
import me.galleto.jpjjr.hzzx.bean.LoginBean;
import me.galleto.jpjjr.hzzx.config.HttpConfig;
import me.galleto.jpjjr.hzzx.dialog.WulinDailog;
import me.galleto.jpjjr.hzzx.http.HttpUtils;
import me.galleto.jpjjr.hzzx.navigation.Navigator;
import me.galleto.jpjjr.hzzx.util.BuildUtils;
import me.galleto.jpjjr.hzzx.util.JpushUtils;
import me.galleto.jpjjr.hzzx.util.LogUtil;
import me.galleto.jpjjr.hzzx.util.SharedPreferenceUtil;
import me.galleto.jpjjr.hzzx.util.StringUtils;
import me.galleto.jpjjr.hzzx.util.GalletoManager;
import me.galleto.jpjjr.hzzx.view.GuideActivity;
import me.galleto.jpjjr.hzzx.view.ui.INotCheckHotStart;
import me.galleto.jpjjr.hzzx.view.ui.INotCheckLogin;
import me.galleto.jpjjr.hzzx.view.ui.IView;
import me.galleto.jpjjr.hzzx.widget.NotifycationView;

public abstract class BaseActivity extends FragmentActivity implements IView,
        View.OnClickListener {
    /**
     * Set to this in onCreate and null before that; inner classes pass it wherever a Context or
     * Activity is needed.
     */
    protected Activity mContext;

    protected Navigator navigator;

    @Nullable
    @BindView(R.id.head_back)
    protected ImageView head_back;

    @Nullable
    @BindView(R.id.head_title)
    protected TextView head_title;

    @Nullable
    @BindView(R.id.head_button)
    protected ImageView head_button;

    @Nullable
    @BindView(R.id.head_text)
    protected TextView head_text;

    @Nullable
    @BindView(R.id.head_layout)
    protected View headLay;

    @Nullable
    @BindView(R.id.load_progress)
    protected ProgressBar progressBar;

    protected ProgressDialog progressDialog;

    /**
     * 是否是Activity被系统回收销毁 destroyed
     * */
    public boolean isDestroyed = false;

    protected FDMAnalyticsUtils fddAnalytics;

    /**
     * Refreshed from the disable_app switch on every onResume by isDisableApp().
     */
    protected boolean isDisableApp;//app是否被禁用

    private String imPhone;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Window features must be requested before any content is added, so this runs before
        // super.onCreate and setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .statusBarColor(R.color.white)
                .fitsSystemWindows(true)
                .init();
        mContext = BaseActivity.this;
        // Removed again in onDestroy; isDisableApp also removes it early when the app is switched
        // off.
        ActivityManager.getInstance().addActivity(mContext);
        // Each instance registers its own receiver; onReceive drops broadcasts while the screen is
        // not resumed.
        showNotifycationReceiver = new ShowNotifycationMessage();
        // Only this app's own broadcasts reach it: not exported where the platform has the flag,
        // and before that only from senders that hold the app's signature permission.
        if (Build.VERSION.SDK_INT >= 33) {
            registerReceiver(showNotifycationReceiver, new IntentFilter(SHOW_NOTIFYCATION_MESSAGE), Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(showNotifycationReceiver, new IntentFilter(SHOW_NOTIFYCATION_MESSAGE), getPackageName() + ".permission.SHOW_NOTIFYCATION_MESSAGE", null);
        }
        navigator = Navigator.getInstance();
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        SDKInitializer.initialize(getApplicationContext());
        // When checkLogin returns true, no layout is set and no views are bound, so initView,
        // initData and initPresenter are skipped and the header fields stay null; this screen is
        // not finished here.
        boolean flag = checkLogin();
        //如果没登陆
        if (flag) {
            navigator.navigateToLogin(mContext);
        } else {
            setContentView(getLayout());
            isDestroyed = false;
            if (fddAnalytics == null) {
                fddAnalytics = new FDMAnalyticsUtils(BaseActivity.this);
            }
            // Binding must follow setContentView so the header and progress views can be found;
            // ids absent from the layout leave their fields null.
            ButterKnife.bind(mContext);
            initTitle();
            initView();
            initData();
            initPresenter();
        }
    }

    @Override
    protected void onDestroy() {
        // The loading dialog is dismissed before super.onDestroy, while the window still exists.
        hideLoading();
        super.onDestroy();
        ImmersionBar.with(this).destroy();
        /**
         * 解除绑定
         * */
        if (null != showNotifycationReceiver) {
            // Resetting the field after unregistering means the receiver is unregistered at most
            // once per registration.
            unregisterReceiver(showNotifycationReceiver);
            showNotifycationReceiver = null;
        }
        ActivityManager.getInstance().removeActivity(mContext);
    }

    /**
     * 设置标题
     */
    @Override
    public void initTitle() {
        // Listeners are attached only when the layout contains head_layout; head_button is then
        // forced visible and routed to onClick like head_back.
        if (null != headLay) {
            head_back.setOnClickListener(this);
            if (null != head_button) {
                head_button.setVisibility(View.VISIBLE);
                head_button.setOnClickListener(this);
            }
        }
    }

    /**
     * 初始化View
     */
    @Override
    public void initView() {

    }

    /**
     * 初始化数据
     */
    public void initData() {

    }

    /**
     * 初始化呈现器
     */
    protected abstract void initPresenter();

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        // A view with id map_address that uses this activity as its listener triggers jumpMap;
        // other ids fall through and do nothing here, so a subclass overriding onClick should call
        // super to keep the back button working.
        switch (v.getId()) {
            case R.id.head_back:
                onBackPressed();
                break;
            case R.id.map_address:
                jumpMap();
                break;
            default:
                break;
        }
    }

    /**
     * 跳转百度地图
     */
    public void jumpMap() {
        Intent itmap = new Intent();
        itmap.setData(Uri.parse("baidumap://map/trip?action=edit&tripId=去西站"));
        // If no installed app handles this URI, nothing is opened.
        try {
            startActivity(itmap);
        } catch (ActivityNotFoundException e) {
            LogUtil.i("map app not found");
        }
    }

    /**
     * 登录校验
     *
     * @return :true,走登录；false，不走登录
     */
    protected boolean checkLogin() {
        // Decides the login gate for onCreate and sets HttpUtils.setIsReturn to match. Example: a
        // screen not implementing INotCheckLogin, with isStandardEdition() true and
        // getApp().isLogin() false, takes the middle branch, so setIsReturn(true) is called and
        // the result is true; the same screen when logged in takes the last branch and returns
        // false.
        boolean isNavigateToLogin = false;
        //若果是不需要检查登录的Activity，返回false
        if (mContext instanceof INotCheckLogin) {
            HttpUtils.setIsReturn(false);
            //如果业务支线，软件商店应用市场检测是否已经登录
        } else if (isStandardEdition() && !getApp().isLogin()) {
            HttpUtils.setIsReturn(true);
            isNavigateToLogin = true;
        } else {
            HttpUtils.setIsReturn(false);
        }
        return isNavigateToLogin;
    }

    /**
     * 热启动监听
     *
     * @return :true,走登录；false，不走登录
     */
    public boolean hotStartListener() {
        //不是不需要热启动监听 && 不是军团版本 && 没有登陆 && 开启了热启动检查
        boolean isNavigateToLogin = false;
        // All four conditions must hold: the screen does not implement INotCheckHotStart,
        // BuildUtils.isCommunistEdition is false, nobody is logged in and the disable_hot_start
        // switch is open. Only then does it navigate and return true.
        if (!(mContext instanceof INotCheckHotStart) && !BuildUtils.isCommunistEdition(mContext)
                && !getApp().isLogin() && GalletoManager.isOpen("disable_hot_start")) {
            navigator.navigateToLogin(mContext);
            isNavigateToLogin = true;
        }
        return isNavigateToLogin;
    }

    /**
     * 是否允许FT操作
     *
     * @return :true允许FT操作；false，不允许FT操作
     */
    public boolean isExecutable() {
        // True as soon as any one term holds. For example, a logged-out user on a build where
        // isStandardEdition() is false and the disable_hot_start switch is closed gets false,
        // which makes isContinueProcess redirect to login.
        boolean isExecutable = false;
        //是否是标准版本
        isExecutable = isStandardEdition() || getApp().isLogin()
                || GalletoManager.isOpen("disable_hot_start");
        return isExecutable;
    }

    /**
     * 是否是标准版本
     *
     * @return : true，标准版本
     */
    public boolean isStandardEdition() {
        // Any one of the three checks makes this true, so the disable_hot_start switch on its own
        // also counts.
        boolean isStand = BuildUtils.isCommunistEdition(mContext)
                || GalletoManager.isOpen("disable_hot_start")
                || BuildUtils.isAbroad(mContext) ;
        return isStand;
    }

    /**
     * 继续是否执行下一步操作
     *
     * @return true，为可以继续执行；false，为中断，不可以继续执行
     */
    public boolean isContinueProcess() {
        // Callers should stop their action when this returns false; the redirect to login has
        // already been started by then.
        boolean isContinue = true;
        //如果没登录
        if (!isExecutable()) {
            isContinue = false;
            navigator.navigateToLogin(mContext, true);
        }
        return isContinue;
    }

    @Override
    protected void onPause() {
        super.onPause();
        // isScreenResumed gates ShowNotifycationMessage, so broadcasts that arrive while the
        // screen is paused are dropped, not queued.
        isScreenResumed = false;
        Bugtags.onPause(BaseActivity.this);
        JPushInterface.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        isScreenResumed = true;
        Bugtags.onResume(BaseActivity.this);
        JPushInterface.onResume(this);
        // These checks run on every resume, not only on first start, so a lock, notice or disable
        // flag set while the app was in the background takes effect when the user returns.
        checkLock();
        checkShowDisableMessage();
        isDisableApp();
        //WelcomeActivity走自己的回调
        if (!(this instanceof WelcomeActivity) && !(this instanceof GuideActivity)) {
            // WelcomeActivity and GuideActivity are excluded; all other screens refresh remote
            // config and run the update check each time they resume.
            GalletoManager.getConfig();
            GalletoManager.getUpdateConfig();
            GalletoManager.checkUpdate(getSupportFragmentManager(), mContext, getApp().getConfigBean());
        }
    }

    /**
     * 判断是否需要下线
     */
    private void checkShowDisableMessage() {
        //如果不判断登录
        if (!(mContext instanceof INotCheckLogin)) {
            // The app-wide isShowNotifycation flag stops the notice from repeating: while it stays
            // false, the dialog reappears on each resume until the user taps the dialog's button.
            boolean isShow = getApp().isShowNotifycation();
            if (!isShow) {
                String disableMessage = GalletoManager.getString("disable_message");
                // Only a message containing non-whitespace text opens the dialog.
                if (!TextUtils.isEmpty(disableMessage.trim())) {
                    LogUtil.i("####公告message:" + disableMessage);
                    WulinDailog dailog = WulinDailog.newInstance(false, getString(R.string.dialog_notice_title),
                            disableMessage, getString(R.string.dialog_know_btn), false,
                            null, true);
                    dailog.setOnBtnClickListener(new WulinDailog.OnBtnClickListener() {

                        @Override
                        public void OnBtnClickCallback(View v) {
                            getApp().setShowNotifycation(true);
                        }
                    });
                    FragmentManager fragmentManager = getSupportFragmentManager();
                    if (!(dailog instanceof DialogFragment)) {
                        dailog.show(fragmentManager, "notice");
                    } else {
                        VdsAgent.showDialogFragment((DialogFragment) dailog, fragmentManager, "notice");
                    }
                }
            }
        }
    }

    /**
     * app 是否被禁用
     */
    private void isDisableApp() {
        // The field is updated for every screen, but only screens that check login act on it.
        isDisableApp = GalletoManager.isOpen("disable_app");
        //如果不判断登录
        if (!(mContext instanceof INotCheckLogin)) {
            /**如果被禁用则定位到登陆页面*/
            if (isDisableApp) {
                // Logging out here means removing this screen from ActivityManager, clearing the
                // stored session, resetting the push alias with an empty LoginBean and clearing
                // the in-memory session, then going to login and finishing this screen.
                ActivityManager.getInstance().removeActivity(mContext);
                SharedPreferenceUtil.getInstance(mContext).setString(SharedPreferenceUtil.SESSION, "");
                JpushUtils.getInstance().setJpushAlias(mContext, new LoginBean());
                getApp().setSession("");
                navigator.navigateToLogin(mContext);
                finish();
            }
        }
    }

    /**
     * 检查是否锁屏
     */
    private void checkLock() {
        //如果不判断登录
        if (!(mContext instanceof INotCheckLogin)) {
            boolean isGestureOpen = SharedPreferenceUtil.getInstance(mContext).isGestureOpen();
            String key = SharedPreferenceUtil
                    .getInstance(mContext)
                    .getString(SharedPreferenceUtil.GESTURE_PATTERN_KEY, "");
            // All three must hold: the gesture lock is switched on, a pattern is stored and the
            // app has been marked locked.
            if (isGestureOpen && !StringUtils.isBlank(key) && getApp().isLocked()) {
                navigator.navigateToLockActivity(mContext);
                // Clearing the locked flag after navigating stops the next resume from opening the
                // lock screen again until the flag is set once more.
                getApp().setLocked(false);
            }
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Each touch is reported to Bugtags before normal dispatch; the result returned is the
        // platform's own.
        Bugtags.onDispatchTouchEvent(this, ev);
        return super.dispatchTouchEvent(ev);
    }

    /**
     * 获取全局应用实力
     *
     * @return :返回全局应用实例
     */
    public WulinApplication getApp() {
        // The cast requires the application object to be a WulinApplication.
        return (WulinApplication) getApplication();
    }

    /**
     * 清楚本地缓存
     */
    public void clearLocalStorage() {
        // Runs on a new thread so the caller returns at once without waiting for the deletion.
        new Thread(new Runnable() {

            public void run() {
                String appCachePath = getApplicationContext().getCacheDir()
                        .getAbsolutePath();
                File sumFile = new File(appCachePath);
                if (sumFile != null && sumFile.exists() && sumFile.isDirectory()) {
                    File files[] = sumFile.listFiles();
                    // Only the top-level entries of the cache directory are visited, not their
                    // contents.
                    for (File file : files) {
                        // The size is read into the message before delete, because a deleted file
                        // reports length 0.
                        String message = ">>>>清除缓存文件：" + file.getName() + "    共："
                                + file.length() + " byte!!!";
                        file.delete();
                        LogUtil.i(message);
                    }
                }
            }
        }).start();
    }

    public void showLoading() {
        showLoading("操作进行中");
    }

    /**
     * synchronized guards the lazy creation of the shared dialog field. A dialog that is already
     * showing is not shown again; only its message is updated.
     */
    public synchronized void showLoading(String message) {
        if (this.progressDialog == null) {
            this.progressDialog = new ProgressDialog(this);
        }

        if (!progressDialog.isShowing()) {
            ProgressDialog progressDialog = this.progressDialog;
            if (!(progressDialog instanceof ProgressDialog)) {
                progressDialog.show();
            } else {
                VdsAgent.showDialog((ProgressDialog) progressDialog);
            }
        }

        this.progressDialog.setCancelable(false);
        this.progressDialog.setMessage(message);

        // Each call schedules hideLoading 10000 ms later on the main thread, so the dialog closes
        // by itself after ten seconds if nothing hides it first.
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            public void run() {
                hideLoading();
            }
        }, 10000L);
    }

    public synchronized void hideLoading() {
        // Clearing the field after dismiss makes the next showLoading build a fresh dialog; a
        // dialog that exists but is not showing is kept.
        if (this.progressDialog != null && this.progressDialog.isShowing()) {
            this.progressDialog.dismiss();
            this.progressDialog = null;
        }
    }

    /** Action of the broadcast that hands a pushed message (extras jpush_*) to the open screens. */
    public static final String SHOW_NOTIFYCATION_MESSAGE = "com.gold.wulin.show_notifycation_message";

    /**
     * 接受显示推送消息对话框事件
     */
    protected class ShowNotifycationMessage extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // Every open BaseActivity has its own receiver, so this check leaves the broadcast to
            // the screen that is resumed.
            if (!isScreenResumed) {
                return;
            }
            String jpush_poptop = intent.getStringExtra("jpush_poptop");
            String jpush_title = intent.getStringExtra("jpush_title");
            String jpush_content = intent.getStringExtra("jpush_content");
            String jpush_type = intent.getStringExtra("jpush_type");
            LogUtil.i("jpush_title>>:" + jpush_title
                    + "    jpush_poptop>>:" + jpush_poptop
                    + "       jpush_type>>:" + jpush_type
            );
            // jpush_poptop picks the action: "1" opens a dialog with the title and content, "101"
            // opens the web page SEE_MESSAGE followed by jpush_type, "201" calls
            // navigateToBottomActivity, and "2" shows a NotifycationView for 2000 ms. A missing,
            // empty or other value does nothing.
            if (!TextUtils.isEmpty(jpush_poptop)) {
                if (jpush_poptop.equals("1")) {
                    //1  弹出对话框
                    WulinDailog dailog = WulinDailog.newInstance(false, jpush_title,
                            jpush_content, getString(R.string.dialog_know_btn), false,
                            null);
                    FragmentManager fragmentManager = BaseActivity.this.getSupportFragmentManager();
                    if (!(dailog instanceof DialogFragment)) {
                        dailog.show(fragmentManager, "jpush");
                    } else {
                        VdsAgent.showDialogFragment((DialogFragment) dailog, fragmentManager, "jpush");
                    }
                } else if (jpush_poptop.equals("101")) {        //  101跳转html5公告页面
                    LogUtil.i("-----------------用户点击消息打开消息列表------------------------");
                    navigator.navigateToWebViewActivity(mContext,
                            HttpConfig.Html5.SEE_MESSAGE + jpush_type);
                } else if (jpush_poptop.equals("201")) {//跳转到资产板块
                    navigator.navigateToBottomActivity(mContext);
                } else if (jpush_poptop.equals("2")) {    //  2弹出自定义窗口
                    NotifycationView notifycationView = new NotifycationView(mContext);
                    notifycationView.setDuration(2000);
                    notifycationView.show(jpush_title, jpush_content, new View.OnClickListener() {
                        @Override
                        @Instrumented
                        public void onClick(View view) {
                            // Tapping the view only passes the click to VdsAgent and takes no
                            // further action.
                            VdsAgent.onClick(this, view);
                        }
                    });
                }

            }
        }
    }

    private ShowNotifycationMessage showNotifycationReceiver;

    /**
     * Written in onResume and onPause and read by the receiver, all on the main thread.
     */
    private boolean isScreenResumed = false;

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        //如果监听到横竖屏的切换时此方法才会被调用，注意在AnroidManifest.xml中对应的activity加入android:configChanges="orientation|keyboardHidden|screenSize"
        ImmersionBar.with(this).init();
    }
}
