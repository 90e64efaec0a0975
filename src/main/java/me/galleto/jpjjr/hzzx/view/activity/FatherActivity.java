/*
 * Base activity that the app's screens extend. onCreate forces portrait with no title bar,
 * registers the activity with ActivityManager and initializes the Baidu map SDK. It then either
 * sends the user to login without setting any layout, or sets getLayout(), binds views with
 * ButterKnife and runs initTitle, initView, initData and initPresenter in that order. Each
 * onResume runs the gesture-lock, notice and disable-app checks in turn, and pause and resume
 * events are also passed to Bugtags and JPush. A loading dialog is shared through progressDialog
 * and hides itself 10 seconds after the last showLoading call. Implementing INotCheckLogin or
 * INotCheckHotStart skips the matching checks.
 */
package me.galleto.jpjjr.hzzx.view.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;

import butterknife.ButterKnife;

import cn.jpush.android.api.JPushInterface;

import com.baidu.mapapi.SDKInitializer;
import com.bugtags.library.Bugtags;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.gyf.barlibrary.ImmersionBar;

import java.io.File;

import me.galleto.jpjjr.hzzx.R;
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
import me.galleto.jpjjr.hzzx.view.ui.INotCheckHotStart;
import me.galleto.jpjjr.hzzx.view.ui.INotCheckLogin;
import me.galleto.jpjjr.hzzx.view.ui.IView;
import me.galleto.jpjjr.hzzx.widget.NotifycationView;

public abstract class FatherActivity extends FragmentActivity implements IView, View.OnClickListener {
    /**
     * Set to this in onCreate; the instanceof checks against INotCheckLogin and INotCheckHotStart
     * test it, so adding one of those interfaces to a subclass changes what this class does.
     */
    protected Activity mContext;
    /**
     * onDestroy unregisters this receiver and clears it only when it is non-null.
     */
    private ShowNotifycationMessage showNotifycationReceiver;
    /**
     * Reset to false in onCreate only on the path that sets the layout.
     */
    public boolean isDestroyed = false;
    protected ProgressDialog progressDialog;
    /**
     * Bound to the main looper so the auto-hide always runs on the UI thread, whichever thread
     * called showLoading.
     */
    private final Handler loadingHandler = new Handler(Looper.getMainLooper());
    /**
     * A single shared instance, so removeCallbacks can cancel exactly the pending auto-hide before
     * a new one is posted.
     */
    private final Runnable hideLoadingRunnable = new Runnable() {
        @Override
        public void run() {
            hideLoading();
        }
    };

    private String imPhone;

    /**
     * Refreshed on every onResume from the "disable_app" switch, including for INotCheckLogin
     * screens, which are never redirected.
     */
    protected boolean isDisableApp;

    protected Navigator navigator;
    /**
     * Created only on the logged-in path of onCreate, so it stays null when the activity redirects
     * to login.
     */
    protected FDMAnalyticsUtils fddAnalytics;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // A window feature must be requested before any content is added, so this comes ahead of
        // super.onCreate and setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        mContext = this;
        // Registered before the login check, so an activity that redirects to login is tracked
        // too; onDestroy removes it.
        ActivityManager.getInstance().addActivity(mContext);
        navigator = Navigator.getInstance();
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        SDKInitializer.initialize(getApplicationContext());
        // When this is true no layout is set and nothing is bound, so bound view fields stay null
        // and initPresenter never runs; the activity itself is not finished here.
        if (checkLogin()) {
            navigator.navigateToLogin(mContext);
        } else {
            setContentView(getLayout());
            isDestroyed = false;
            if (fddAnalytics == null) {
                fddAnalytics = new FDMAnalyticsUtils(this);
            }

            // Binding must follow setContentView so the views exist; the init hooks come after it
            // so they can use the bound fields.
            ButterKnife.bind(mContext);
            initTitle();
            initView();
            initData();

            initPresenter();
        }

    }



    @Override
    protected void onDestroy() {
        super.onDestroy();
        ImmersionBar.with(this).destroy();
        // Cancels a pending auto-hide so it cannot fire after the activity is gone.
        loadingHandler.removeCallbacks(hideLoadingRunnable);
        if (showNotifycationReceiver != null) {
            unregisterReceiver(showNotifycationReceiver);
            showNotifycationReceiver = null;
        }
        ActivityManager.getInstance().removeActivity(mContext);
    }

    @Override
    public void initTitle() {
    }

    @Override
    public void initView() {

    }

    public void initData() {
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        // Only head_back and map_address are handled; a subclass that overrides onClick must call
        // super to keep these.
        switch (v.getId()) {
            case R.id.head_back:
                this.onBackPressed();
                break;
            case R.id.map_address:
                jumpMap();
                break;

        }
    }

    public void jumpMap() {
        Intent intent = new Intent();
        intent.setData(Uri.parse("baidumap://map/trip?action=edit&tripId=去西站"));
        // Starts the map app only when some app can handle the URI; otherwise the click does
        // nothing, which avoids ActivityNotFoundException.
        if (intent.resolveActivity(getPackageManager()) != null) {
            startActivity(intent);
        }
    }




    /**
     * Returns true only when the activity is not INotCheckLogin, isStandardEdition() is true and
     * the app is not logged in. HttpUtils.setIsReturn is set on every path, true only in that
     * case, so it reflects the most recently created activity.
     */
    protected boolean checkLogin() {
        boolean isNotLogin = false;
        if (mContext instanceof INotCheckLogin) {
            HttpUtils.setIsReturn(false);
        } else {
            if (isStandardEdition()) {
                if (!getApp().isLogin()) {
                    isNotLogin = true;
                    HttpUtils.setIsReturn(true);
                } else {
                    HttpUtils.setIsReturn(false);
                }
            } else {
                HttpUtils.setIsReturn(false);
            }
        }

        return isNotLogin;
    }

    /**
     * Returns true and opens login only when the activity is not INotCheckHotStart, not
     * isCommunistEdition, not logged in and the "disable_hot_start" switch is on; otherwise it
     * returns false and does nothing.
     */
    public boolean hotStartListener() {
        boolean isLogin = false;
        if (!(mContext instanceof INotCheckHotStart)) {
            if (!BuildUtils.isCommunistEdition(mContext)) {
                if (!getApp().isLogin()) {
                    if (GalletoManager.isOpen("disable_hot_start")) {
                        isLogin = true;
                        navigator.navigateToLogin(mContext);
                    }
                }
            }
        }
        return isLogin;
    }

    public boolean isExecutable() {

        // True if any one condition holds; for example, not the standard edition, logged out and
        // the switch off gives false.
        return isStandardEdition() || getApp().isLogin() || GalletoManager.isOpen("disable_hot_start");

    }

    public boolean isStandardEdition() {
        // Because "disable_hot_start" is one of the conditions, turning that switch on makes both
        // this and isExecutable true whatever the edition or login state.
        return BuildUtils.isCommunistEdition(mContext) || GalletoManager.isOpen("disable_hot_start") || BuildUtils.isAbroad(mContext);
    }

    /**
     * Returns false and opens login (with the extra true argument) when isExecutable() is false;
     * callers should stop their work on false.
     */
    public boolean isContinueProcess() {
        boolean isIn = true;
        if (!isExecutable()) {
            isIn = false;
            navigator.navigateToLogin(mContext, true);
        }
        return isIn;
    }


    @Override
    protected void onPause() {
        super.onPause();
        Bugtags.onPause(mContext);
        JPushInterface.onPause(mContext);
    }

    @Override
    protected void onResume() {
        super.onResume();
        Bugtags.onResume(mContext);
        JPushInterface.onResume(mContext);
        // Order matters: the lock screen is checked first and the disable check last, because the
        // disable check may finish this activity.
        checkLock();
        checkShowDisableMessage();
        isDisableApp();
    }

    /**
     * Shows the "disable_message" notice when it is non-blank, the activity is not INotCheckLogin
     * and the app's shown flag is false. The flag becomes true only when the dialog button is
     * clicked, so each resume before that shows the notice again.
     */
    private void checkShowDisableMessage() {
        if (!(mContext instanceof INotCheckLogin)) {
            if (!getApp().isShowNotifycation()) {
                String message = GalletoManager.getString("disable_message");
                if (!TextUtils.isEmpty(message.trim())) {
                    LogUtil.i("####公告message:" + message);
                    WulinDailog dailog = WulinDailog.newInstance(false, getString(R.string.dialog_notice_title), message, getString(R.string.dialog_know_btn), false, null, true);
                    dailog.setOnBtnClickListener(new WulinDailog.OnBtnClickListener() {
                        @Override
                        public void OnBtnClickCallback(View v) {
                            getApp().setShowNotifycation(true);
                        }
                    });
                    FragmentManager fm = getSupportFragmentManager();
                    if (!(dailog instanceof DialogFragment)) {
                        dailog.show(fm, "notice");
                    } else {
                        VdsAgent.showDialogFragment((DialogFragment) dailog, fm, "notice");
                    }
                }
            }
        }
    }

    /**
     * Applies only to activities that are not INotCheckLogin: when the switch is on it clears the
     * stored session, resets the JPush alias with an empty LoginBean, clears the app session,
     * opens login and finishes. removeActivity runs here and again in onDestroy.
     */
    private void isDisableApp() {
        isDisableApp = GalletoManager.isOpen("disable_app");
        if (!(mContext instanceof INotCheckLogin)) {
            if (isDisableApp) {
                // clear the session and send the user back to login
                ActivityManager.getInstance().removeActivity(mContext);
                SharedPreferenceUtil.getInstance(mContext).setString(SharedPreferenceUtil.SESSION, "");
                JpushUtils.getInstance().setJpushAlias(mContext, new LoginBean());
                getApp().setSession("");
                navigator.navigateToLogin(mContext);
                this.finish();

            }

        }
    }

    /**
     * Opens the lock screen only when the gesture lock is enabled, a pattern is stored and the app
     * is marked locked. It then clears the locked flag, so the lock screen appears once until the
     * app sets the flag again.
     */
    private void checkLock() {
        if (!(mContext instanceof INotCheckLogin)) {
            boolean flag = SharedPreferenceUtil.getInstance(mContext).isGestureOpen();
            String gesturePass = SharedPreferenceUtil.getInstance(mContext)
                    .getString(SharedPreferenceUtil.GESTURE_PATTERN_KEY, "");
            if (flag && !StringUtils.isBlank(gesturePass)) {
                if (getApp().isLocked()) {
                    navigator.navigateToLockActivity(mContext);
                    getApp().setLocked(false);

                }
            }
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Passes each touch to Bugtags before normal dispatch; the return value comes from the
        // normal dispatch alone.
        Bugtags.onDispatchTouchEvent(mContext, ev);
        return super.dispatchTouchEvent(ev);
    }


    public WulinApplication getApp() {
        return (WulinApplication) getApplication();

    }



    /**
     * Acts on the "jpush_poptop" extra: "1" shows a dialog, "101" opens the message page with
     * jpush_type appended to SEE_MESSAGE, "201" opens the bottom activity and "2" shows a 2000 ms
     * in-app notification whose click only records the event. A null or empty value, or any other
     * value, is ignored.
     */
    protected class ShowNotifycationMessage extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            String type = intent.getStringExtra("jpush_poptop");
            String title = intent.getStringExtra("jpush_title");
            String content = intent.getStringExtra("jpush_content");
            String jpush_type = intent.getStringExtra("jpush_type");
            LogUtil.i("jpush_title>>:" + title + "    jpush_poptop>>:" + type + "       jpush_type>>:" + jpush_type);
            if (!TextUtils.isEmpty(type)) {
                if (type.equals("1")) {
                    WulinDailog dailog = WulinDailog.newInstance(false, title, content, FatherActivity.this.getString(R.string.dialog_know_btn), false, null);
                    FragmentManager fm =getSupportFragmentManager();
                    if (!(dailog instanceof DialogFragment)) {
                        dailog.show(fm, "jpush");
                    } else {
                        VdsAgent.showDialogFragment((DialogFragment) dailog, fm, "jpush");
                    }
                } else if (type.equals("101")) {
                    LogUtil.i("-----------------用户点击消息打开消息列表------------------------");
                    navigator.navigateToWebViewActivity(mContext, HttpConfig.Html5.SEE_MESSAGE + jpush_type);
                } else if (type.equals("201")) {
                    navigator.navigateToBottomActivity(mContext);
                } else if (type.equals("2")) {
                    NotifycationView notifycationView = new NotifycationView(mContext);
                    notifycationView.setDuration(2000);
                    notifycationView.show(title, content, new View.OnClickListener() {
                        @Override
                        @Instrumented
                        public void onClick(View v) {
                            VdsAgent.onClick(this, v);
                        }
                    });

                }
            }
        }
    }



    /**
     * Runs on a background thread and deletes only the direct entries of the cache directory. Each
     * entry's size is read before it is deleted so it can be logged; File.delete does not remove a
     * directory that still has contents.
     */
    public void clearLocalStorage() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                String path = getApplicationContext().getCacheDir()
                        .getAbsolutePath();
                File file = new File(path);
                if (file != null && file.exists() && file.isDirectory()) {
                    for (File item : file.listFiles()) {
                        StringBuilder sb = new StringBuilder();
                        sb.append(">>>>清除缓存文件：");
                        sb.append(item.getName());
                        sb.append("    共：");
                        sb.append(item.length()).append(" byte!!!");
                        item.delete();
                        LogUtil.i(sb.toString());
                    }
                }
            }
        }).start();
    }

    public void showLoading() {
        showLoading("操作进行中");
    }

    /**
     * Synchronized and reuses one dialog. The message and non-cancelable state are applied on
     * every call, and the auto-hide timer restarts each time, so calls at 0 s and 4 s dismiss the
     * dialog at 14 s.
     */
    public synchronized void showLoading(String msg) {
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
        }
        if (!progressDialog.isShowing()) {
            if (!(progressDialog instanceof ProgressDialog)) {
                progressDialog.show();
            } else {
                VdsAgent.showDialog((ProgressDialog) progressDialog);
            }
        }
        progressDialog.setCancelable(false);
        progressDialog.setMessage(msg);
        // dismiss automatically after 10 seconds
        loadingHandler.removeCallbacks(hideLoadingRunnable);
        loadingHandler.postDelayed(hideLoadingRunnable, 10 * 1000);
    }

    public synchronized void hideLoading() {
        if (progressDialog != null && progressDialog.isShowing()) {
            // The dialog is dropped after dismissing, so the next showLoading builds a new one.
            progressDialog.dismiss();
            progressDialog = null;
        }

    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Reapplies the ImmersionBar status-bar setup after a configuration change.
        ImmersionBar.with(this).init();
    }



    /**
     * Called last in onCreate, and only on the logged-in path, after views are bound and initData
     * has run.
     */
    protected abstract void initPresenter();


}
