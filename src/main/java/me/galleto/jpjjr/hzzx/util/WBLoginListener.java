/*
 * Turns a Weibo OAuth sign-in into a session on the app's own backend. When the token is valid,
 * onSuccess fetches the Weibo profile, and its response parser passes id, name, gender and avatar
 * to loginMyserver, which posts them to HttpConfig.OTHER_LOGIN. A "200" reply is saved to
 * SharedPreferenceUtil, the application object and HttpUtils. The user is then sent either to
 * phone binding or on to IM login. The context passed in is cast to Activity throughout and owns
 * the progress dialog that these paths hide.
 */
package me.galleto.jpjjr.hzzx.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.auth.WbAuthListener;
import com.sina.weibo.sdk.auth.WbConnectErrorMessage;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;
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

public class WBLoginListener implements WbAuthListener {
    /**
     * The code casts this to Activity to hide the dialog, to finish and to start screens, so
     * passing a non-Activity context throws ClassCastException.
     */
    private Context context;
    private WulinApplication app;
    private Oauth2AccessToken mAccessToken;
    private String TAG = "WBLoginListener";
    /**
     * Set in the constructor and fetched again just before a successful login is written.
     */
    protected SharedPreferenceUtil spUtils;

    public WBLoginListener(WulinApplication app, Context context) {
        this.context = context;
        this.app = app;
        spUtils = SharedPreferenceUtil.getInstance(context);
    }

    /**
     * Called when the user backs out of the Weibo authorization screen. It only shows a toast.
     */
    @Override
    public void cancel() {
        ToastUtils.showShortToast("微博取消授权");
    }

    @Override
    public void onSuccess(Oauth2AccessToken oauth2AccessToken) {
        mAccessToken = oauth2AccessToken;

        Log.i(TAG, "mAccessToken.getUid: " + mAccessToken.getUid());
        // With an invalid session no request is made and nothing else happens.
        if (mAccessToken.isSessionValid()) {
            // Fetch the Weibo user profile, then log in to our own server with it
            OkHttpUtils.get().url("https://api.weibo.com/2/users/show.json")
                    .addParams("access_token",mAccessToken.getToken())
                    .addParams("uid",mAccessToken.getUid())
                    .build().execute(new Callback() {
                // A network failure only hides the dialog.
                @Override
                public void onError(Request request, Exception e) {
                    ProgressDialogUtils.hideProgressDialog((Activity) context);
                }

                // This receives the null returned by parseNetworkResponse, so all handling lives
                // in the parser.
                @Override
                public void onResponse(Object response) {

                }

                @Override
                public Object parseNetworkResponse(Response response) throws IOException {
                    // The parser runs on OkHttp's worker thread, and the response body can be read
                    // only once.
                    String result = response.body().string();
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        // getString throws JSONException if any of these four keys is missing,
                        // which skips the server login.
                        String id = jsonObject.getString("id");
                        String nickname = jsonObject.getString("name");
                        String sex = jsonObject.getString("gender");
                        String headurl = jsonObject.getString("profile_image_url");
                        loginMyserver(id,nickname,sex,headurl);
                    } catch (JSONException e) {
                        e.printStackTrace();
                        ProgressDialogUtils.hideProgressDialog((Activity) context);
                    }
                    return null;
                }
            });
        }
    }

    @Override
    public void onFailure(WbConnectErrorMessage wbConnectErrorMessage) {

    }

    /**
     * Sends the Weibo id as openid together with a fixed tenantCode. Like the profile request, the
     * reply is handled entirely inside parseNetworkResponse.
     */
    private void loginMyserver(String openid, String nickname, String sex, String headimgurl) {
        OkHttpUtils.post().url(HttpConfig.OTHER_LOGIN)
                .addParams("openid", openid).addParams("nickname", nickname).addParams("sex", sex).addParams("headimgurl", headimgurl)
                .addParams("tenantCode", "82296").build().execute(new Callback() {
            @Override
            public void onError(Request request, Exception e) {
                ProgressDialogUtils.hideProgressDialog((Activity) context);
            }

            @Override
            public void onResponse(Object response) {

            }

            @Override
            public Object parseNetworkResponse(Response response) throws IOException {
                String result = response.body().string();
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    // status, errorMsg and token must all be present even on failure; otherwise
                    // the JSONException is caught below.
                    String status = jsonObject.getString("status");
                    String errorMsg = jsonObject.getString("errorMsg");
                    String token = jsonObject.getString("token");
                    // Only the statuses "200" and "400" are acted on.
                    if (status.equals("200")) {
                        String data= jsonObject.getString("data");
                        // data is a nested JSON string that fastjson decodes into LoginBean.
                        LoginBean bean =  JSON.parseObject(data,LoginBean.class);
                        LogUtil.i("bean.getId():" + bean.getId());
                        bean.setUserTenantCode("");
                        spUtils = SharedPreferenceUtil.getInstance(context);
                        spUtils.setInt(SharedPreferenceUtil.UID, bean.getId());
                        spUtils.setString(SharedPreferenceUtil.SESSION, token);
                        spUtils.setString(SharedPreferenceUtil.ALIAS, bean.getAlias());
                        // A null role is stored as 0.
                        spUtils.setInt(SharedPreferenceUtil.APP_ROLE, bean.getAppRole() == null ? 0 : bean.getAppRole());
                        // The priority role falls back to 0 when either it or the app role is
                        // null. For example, appRole null with priority 3 stores 0.
                        spUtils.setInt(SharedPreferenceUtil.APP_PRIORITY_ROLE, bean.getAppPriorityRole() == null || bean.getAppRole() == null ? 0 : bean.getAppPriorityRole());
                        spUtils.setString(SharedPreferenceUtil.LOGIN_PHONE, bean.getPhone());
                        // The same token goes to preferences, the application and HttpUtils, so
                        // later requests carry it.
                        app.setSession(token);
                        app.setLoginBean(bean);
                        HttpUtils.setToken(token);
                        JpushUtils.getInstance().setJpushAlias(app, bean);
                        ProgressDialogUtils.hideProgressDialog((Activity) context);
                        // An empty or null phone number sends the user to BindPhoneActivity
                        // instead of IM login.
                        if (TextUtils.isEmpty(bean.getPhone())) {
                            // No phone bound yet: close open screens and go bind one
                            if (WulinApplication.activitieManager.size() > 0) {
                                // Every tracked activity is finished before the bind screen
                                // starts.
                                for (Activity activity : WulinApplication.activitieManager) {
                                    activity.finish();
                                }
                            }
                            context.startActivity(new Intent(context, BindPhoneActivity.class));
                        } else {
                            // Passes the phone number as both arguments to ImLoginUtil.login, then
                            // closes the calling screen.
                            ImLoginUtil.login(context, bean.getPhone(), bean.getPhone());
                            ((Activity) context).finish();
                        }
                    } else if (status.equals("400")) {
                        // This runs on okhttp's thread.
                        ToastUtils.showShortToastSafe(errorMsg);
                        ProgressDialogUtils.hideProgressDialog((Activity) context);
                    }
                } catch (JSONException e) {
                    // Malformed replies are only printed here.
                    e.printStackTrace();
                }
                // Returns null, which is the value onResponse receives.
                return null;
            }
        });
    }

}
