/*
 * Drives the welcome screen: readSysConfig records a start time, then init reads the stored
 * session and a start image URL and posts delayed messages to a Handler. Message 1 asks the view
 * to load the image. Message 2 routes the user: with no session, to the guide on the first open of
 * this app version, otherwise to city or main screen or to login depending on edition; with a
 * session, to auto login. After a successful auto login with a password set, the user details are
 * fetched before routing. setWelcomeView must be called first because it supplies the context and
 * spUtil that every step uses.
 */
package me.galleto.jpjjr.hzzx.presentation;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;

import java.util.Date;
import java.util.Map;

import me.galleto.jpjjr.hzzx.WulinApplication;
import me.galleto.jpjjr.hzzx.bean.LoginBean;
import me.galleto.jpjjr.hzzx.bean.UserBean;
import me.galleto.jpjjr.hzzx.http.HttpUtils;
import me.galleto.jpjjr.hzzx.http.RequestListener;
import me.galleto.jpjjr.hzzx.http.bean.RequestResultBean;
import me.galleto.jpjjr.hzzx.util.AndroidUtils;
import me.galleto.jpjjr.hzzx.util.JpushUtils;
import me.galleto.jpjjr.hzzx.util.ObjectUtil;
import me.galleto.jpjjr.hzzx.util.SharedPreferenceUtil;
import me.galleto.jpjjr.hzzx.util.StringUtils;
import me.galleto.jpjjr.hzzx.util.UIUtils;
import me.galleto.jpjjr.hzzx.util.GalletoManager;
import me.galleto.jpjjr.hzzx.view.interaction.WelcomeView;

public class WelcomePresenter extends Presenter {

    /**
     * Starts empty so that, if init finds no context, message 2 treats the user as logged out and
     * skips auto login.
     */
    private String session = "";
    private String url;
    private WelcomeView welcomeView;
    private SharedPreferenceUtil spUtil;
    /**
     * startTime is set in readSysConfig and endtime in init; their difference shortens the splash
     * wait.
     */
    private Date startTime, endtime;
    /**
     * Total splash time in milliseconds when a start image exists; routing fires this long after
     * readSysConfig minus the time init took.
     */
    private int waitTime = 3000;

    /**
     * The view is cast to Context, so the object passed in must be both a WelcomeView and a
     * Context.
     */
    public void setWelcomeView(WelcomeView welcomeView) {
        this.welcomeView = welcomeView;
        setpContext((Context) welcomeView);
        spUtil = SharedPreferenceUtil.getInstance(getContext());
    }

    /**
     * The no-argument Handler constructor binds to the Looper of the thread that creates the
     * presenter.
     */
    private Handler handler = new Handler() {
        public void handleMessage(android.os.Message msg) {
            // Messages that arrive after the context is gone or the activity is finishing are
            // dropped, so no navigation starts from a closing screen.
            if (getContext() != null && !(welcomeView instanceof Activity && ((Activity) welcomeView).isFinishing())) {
                switch (msg.what) {
                    case 1:
                        if (welcomeView != null) {
                            welcomeView.loadImageFromUrl(url);
                        }
                        break;
                    case 2:
                        if (TextUtils.isEmpty(session)) {
                            if (isFirstOpen(getContext())) {
                                // Saving the current version code makes isFirstOpen return false
                                // on later launches until the version code changes, so the guide
                                // shows once per version.
                                spUtil.setInt(SharedPreferenceUtil.VERSION_CODE, AndroidUtils.getCurrentAppVersionCode(getContext()));
                                if (welcomeView != null) {
                                    welcomeView.gotoGuide();
                                }
                            } else {
                                // Editions other than standard skip the login screen and go
                                // straight to city choice or the main screen.
                                if(getContext() != null && !getContext().isStandardEdition()){
                                    toCityOrBottom();
                                }else {
                                    if (welcomeView != null) {
                                        welcomeView.gotoLogin();
                                    }
                                }
                            }
                        } else {
                            // A stored session goes through auto login, and routing continues in
                            // autoLoginListener.
                            requestAutoLogin();
                        }
                        break;
                }
                super.handleMessage(msg);
            }
        }

        ;
    };


    private void toCityOrBottom() {
        // The key is SELECT_CITY_CODE + "_" + the stored login phone, so the chosen city is kept
        // per phone; e.g. phone "p1" reads key SELECT_CITY_CODE_p1. A missing key gives 0, and any
        // value of 0 or less sends the user to the city screen.
        long selectCityCode = spUtil.getLong(SharedPreferenceUtil.SELECT_CITY_CODE + "_" + spUtil.getString(SharedPreferenceUtil.LOGIN_PHONE, ""), 0);
        if (selectCityCode <= 0) {
            if (welcomeView != null) {
                welcomeView.gotoCity();
            }
        } else {
            if (welcomeView != null) {
                welcomeView.gotoBottom();
            }
        }
    }

    /**
     * 读取配置系统信息
     */
    public void readSysConfig() {
        // Must be set before init, which subtracts it.
        startTime = new Date();
        init();
    }


    private void init() {
        if (getContext() != null) {
            //读取session
            session = getContext().getApp().getSession();
        }
        url = GalletoManager.getString("start_image");
        if (TextUtils.isEmpty(url)) {
            // Without a start image the user is routed after a fixed 1000 ms.
            handler.sendEmptyMessageDelayed(2, 1000);
        } else {
            handler.sendEmptyMessageDelayed(1, 1000);
            endtime = new Date();
            long time = endtime.getTime() - startTime.getTime();
            // Example: if init took 20 ms, time1 = 3000 - 20 = 2980, so routing comes about 2 s
            // after the image load starts; a negative delay is treated by Handler as zero.
            long time1 = waitTime - time;
            handler.sendEmptyMessageDelayed(2, time1);
        }
    }

    RequestListener autoLoginListener = new RequestListener() {
        @Override
        public void requestCallback(RequestResultBean resultInfo) {
            // Falls back to the global application when the screen's context is gone, so the
            // session result is still stored.
            WulinApplication app;
            if (getContext() != null) {
                app = getContext().getApp();
            } else {
                app = WulinApplication.getGolbalContext();
            }
            if (resultInfo.getStatus() == 200) {
                LoginBean bean = JSON.parseObject(resultInfo.getData(), LoginBean.class);
                //把输入的码存上去
                bean.setUserTenantCode(spUtil.getString(SharedPreferenceUtil.OPERATOR_CODE, ""));
                // The token from the response becomes the in-memory session.
                app.setSession(resultInfo.getToken());
                app.setLoginBean(bean);

                // 设置JPush
                JpushUtils.getInstance().setJpushAlias(getContext(), bean);

                // 是否设置过密码
                if (bean.isPasswordFlag()) {
                    // With a password set, routing waits for getUserInfoListener.
                    getUserInfo();
                } else {
                    if (welcomeView != null) {
                        // A role type of 1 uses the no-argument gotoRegister; any other value,
                        // including the -1 default when none is stored, passes true and the role.
                        int roleType = spUtil.getInt(SharedPreferenceUtil.AGENT_TYPE, -1);
                        if (roleType != 1) {
                            welcomeView.gotoRegister(true, roleType);
                        } else {
                            welcomeView.gotoRegister();
                        }
                    }
                }
            } else {
                // 自动登录失败，清除session
                app.setSession("");
                // Clearing both the in-memory and stored session stops the next launch from trying
                // auto login again with the same token.
                spUtil.setString(SharedPreferenceUtil.SESSION, "");
                if (welcomeView != null) {
                    welcomeView.gotoLogin();
                }
            }
        }
    };

    private void requestAutoLogin() {
        // The stored session is copied into HttpUtils only when it holds no token yet; an existing
        // token is kept.
        if (StringUtils.isBlank(HttpUtils.getToken())) {
            HttpUtils.setToken(spUtil.getString(SharedPreferenceUtil.SESSION, ""));
        }
        Map<String, String> paramMap = ObjectUtil.newHashMap();
        // No parameters are added to this request.
        HttpUtils.exec("/c_login/v1/auto_login", paramMap, autoLoginListener);
    }

    RequestListener getUserInfoListener = new RequestListener() {
        @Override
        public void requestCallback(RequestResultBean resultInfo) {
            if (resultInfo.getStatus() == 200) {
                UserBean bean = JSON.parseObject(resultInfo.getData(), UserBean.class);
                // Falls back to the global application so the user details are kept even after the
                // screen's context is gone.
                if (getContext() == null) {
                    WulinApplication.getGolbalContext().setUserBean(bean);
                } else {
                    getContext().getApp().setUserBean(bean);
                }
                // Routing waits until the user details are stored. On failure the error is shown
                // and the user goes to login, as when the automatic login fails.
                toCityOrBottom();

            } else {
                if (getContext() != null) {
                    UIUtils.showToast(getContext(), resultInfo.getErrorMsg());
                }
                if (welcomeView != null) {
                    welcomeView.gotoLogin();
                }
            }
        }
    };

    public void getUserInfo() {
        Map<String, String> paramMap = ObjectUtil.newHashMap();
        HttpUtils.exec("/c_cust/v1/personal_details", paramMap, getUserInfoListener);

    }

    private boolean isFirstOpen(Context context) {
        int oldVersion = spUtil.getInt(SharedPreferenceUtil.VERSION_CODE, 0);
        int newVerison = AndroidUtils.getCurrentAppVersionCode(context);
        // Any difference counts as a first open, including the default 0 when no version was ever
        // saved and a lower version after a downgrade.
        return oldVersion == newVerison ? false : true;
    }
}
