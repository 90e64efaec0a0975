/*
 * Finishes a QQ login. onComplete stores the openid and access token from the SDK result on the
 * Tencent instance, then requests the user profile. The profile's nickname, gender and avatar url
 * go with the openid to the app server in loginMyserver. A "200" reply stores the returned user
 * and token in shared preferences, the application object and HttpUtils, and registers a push
 * alias. It then either opens phone binding or logs into IM and closes the screen. The context
 * must be an Activity, because every path that hides the progress dialog casts it.
 */
package me.galleto.jpjjr.hzzx.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;
import com.tencent.connect.UserInfo;
import com.tencent.connect.auth.QQToken;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import java.io.IOException;

import me.galleto.jpjjr.hzzx.WulinApplication;
import me.galleto.jpjjr.hzzx.bean.LoginBean;
import me.galleto.jpjjr.hzzx.config.HttpConfig;
import me.galleto.jpjjr.hzzx.http.HttpUtils;
import me.galleto.jpjjr.hzzx.utils.ProgressDialogUtils;
import me.galleto.jpjjr.hzzx.view.activity.user.BindPhoneActivity;

import org.json.JSONException;
import org.json.JSONObject;

public class QQLoginListener implements IUiListener {

    private Tencent mTencent;
    private String TAG = "QQLoginListener";
    private WulinApplication app;
    private Context context;
    protected SharedPreferenceUtil spUtils;
    /**
     * Set in onComplete and read later by the profile callback and loginMyserver.
     */
    private String openidString;

    public QQLoginListener(WulinApplication app, Context context, Tencent mTencent) {
        this.app = app;
        this.mTencent = mTencent;
        this.context = context;
        spUtils = SharedPreferenceUtil.getInstance(context);
    }

    public void onComplete(Object arg0) {
        try {
            // If any of the three keys is missing, the exception is printed and the profile
            // request still goes ahead with whatever token the Tencent object holds.
            openidString = ((JSONObject) arg0).getString("openid");
            mTencent.setOpenId(openidString);
            mTencent.setAccessToken(((JSONObject) arg0).getString("access_token"), ((JSONObject) arg0).getString("expires_in"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        QQToken mqqToken = mTencent.getQQToken();
        UserInfo mUserInfo = new UserInfo(context, mqqToken);
        mUserInfo.getUserInfo(new IUiListener() {

            public void onCancel() {
            }

            public void onError(UiError arg0) {
                Log.i(TAG, "onError: " + arg0.errorMessage);
            }

            public void onComplete(Object arg0) {

                Log.i(TAG, "onComplete: " + arg0.toString());
                try {
                    JSONObject dataJson = new JSONObject(arg0.toString());
                    String nicknameString = dataJson.getString("nickname");
                    String genderString = dataJson.getString("gender");
                    // The figureurl_qq_2 value is what the server receives as headimgurl.
                    String figureurlString = dataJson.getString("figureurl_qq_2");
                    loginMyserver(openidString, nicknameString, genderString, figureurlString);
                } catch (JSONException e) {
                    e.printStackTrace();
                    // A missing profile field ends the login here with a toast and the dialog
                    // hidden.
                    ToastUtils.showShortToast("QQ登录失败");
                    ProgressDialogUtils.hideProgressDialog((Activity) context);
                }
            }
        });
    }

    public void onError(UiError arg0) {
        Log.i(TAG, "onError: uiError");
    }

    public void onCancel() {
        ToastUtils.showShortToast("QQ登录取消");
    }

    /**
     * Posts the QQ identity to HttpConfig.OTHER_LOGIN with a fixed tenantCode; all handling
     * happens in parseNetworkResponse, which returns null, so onResponse is left empty.
     */
    private void loginMyserver(String openid, String nickname, String sex, String headimgurl) {

        OkHttpUtils
                .post()
                .url(HttpConfig.OTHER_LOGIN)
                .addParams("openid", openid)
                .addParams("nickname", nickname)
                .addParams("sex", sex)
                .addParams("headimgurl", headimgurl)
                .addParams("tenantCode", "82296")
                .build()
                .execute(new Callback() {
                    @Override
                    public Object parseNetworkResponse(Response response) throws IOException {
                        // The body can be read only once, so it is kept as a string before
                        // parsing.
                        String responseString = response.body().string();
                        Log.i(TAG, "parseNetworkResponse");

                        try {

                            JSONObject dataJson = new JSONObject(responseString);
                            // status, errorMsg and token must all be present; if any is missing,
                            // the JSONException branch shows the generic failure whatever the
                            // status.
                            String status = dataJson.getString("status");
                            String errorMsg = dataJson.getString("errorMsg");
                            String token = dataJson.getString("token");
                            if (status.equals("200")) {
                                LoginBean bean = JSON.parseObject(dataJson.getString("data"), LoginBean.class);
                                LogUtil.i("bean.getId():" + bean.getId());
                                // The tenant code is cleared on the bean before the bean is stored
                                // in the application.
                                bean.setUserTenantCode("");
                                spUtils = SharedPreferenceUtil.getInstance(context);
                                spUtils.setInt(SharedPreferenceUtil.UID, bean.getId());
                                spUtils.setString(SharedPreferenceUtil.SESSION, token);
                                spUtils.setString(SharedPreferenceUtil.ALIAS, bean.getAlias());
                                // Null roles are stored as 0, and the priority role is also 0 when
                                // appRole is null, so appRole null with priority 3 stores 0.
                                spUtils.setInt(SharedPreferenceUtil.APP_ROLE, bean.getAppRole() == null ? 0 : bean.getAppRole());
                                spUtils.setInt(SharedPreferenceUtil.APP_PRIORITY_ROLE, (bean.getAppPriorityRole() == null || bean.getAppRole() == null) ? 0 : bean.getAppPriorityRole());
                                spUtils.setString(SharedPreferenceUtil.LOGIN_PHONE, bean.getPhone());
                                // A null agent type defaults to 1.
                                spUtils.setInt(SharedPreferenceUtil.AGENT_TYPE, bean.getAgentType() == null ? 1 : bean.getAgentType());
                                app.setSession(token);
                                app.setLoginBean(bean);
                                HttpUtils.setToken(token);
                                // Runs after the bean is stored in the application, so the alias
                                // is registered for the new user.
                                JpushUtils.getInstance().setJpushAlias(app, bean);
                                ProgressDialogUtils.hideProgressDialog((Activity) context);
                                // Without a phone, every activity in the application's list is
                                // finished before phone binding starts from this context.
                                if (TextUtils.isEmpty(bean.getPhone())) {//如果没手机号跳转去绑定手机号
                                    if (WulinApplication.activitieManager.size() > 0) {
                                        for (Activity activity : WulinApplication.activitieManager) {
                                            activity.finish();
                                        }
                                    }
                                    context.startActivity(new Intent(context, BindPhoneActivity.class));
                                } else {
                                    // The phone number is passed as both IM login arguments.
                                    ImLoginUtil.login(context, bean.getPhone(), bean.getPhone());
                                    ((Activity) context).finish();
                                }
                            } else if (status.equals("400")) {
                                // Status 400 shows the server's errorMsg; other non-200 statuses
                                // get no handling here.
                                ToastUtils.showShortToastSafe(errorMsg);
                                ProgressDialogUtils.hideProgressDialog((Activity) context);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            ToastUtils.showShortToastSafe("登录失败");
                            ProgressDialogUtils.hideProgressDialog((Activity) context);
                        }
                        return null;
                    }

                    @Override
                    public void onError(Request request, Exception e) {
                        // A network failure only hides the dialog and shows no message.
                        ProgressDialogUtils.hideProgressDialog((Activity) context);
                    }

                    @Override
                    public void onResponse(Object response) {

                    }
                });
    }
}
