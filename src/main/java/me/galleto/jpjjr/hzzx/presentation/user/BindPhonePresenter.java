/*
 * Binds a phone number to the current user by sending the phone, password, SMS code and stored
 * user id. It also keeps the bind button and the get-code text enabled or disabled as the fields
 * change. Attaching the view sets isReg to true. The code countdown lives in BaseUserPresenter,
 * which calls back through disableGetCode and enableGetCode. A bind that succeeds with data saves
 * the phone as the login phone, runs the IM login, shows a points toast and moves the view on.
 */
package me.galleto.jpjjr.hzzx.presentation.user;

import android.content.Context;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import java.util.HashMap;
import java.util.Map;

import me.galleto.jpjjr.hzzx.R;
import me.galleto.jpjjr.hzzx.http.HttpUtils;
import me.galleto.jpjjr.hzzx.http.RequestListener;
import me.galleto.jpjjr.hzzx.http.bean.RequestResultBean;
import me.galleto.jpjjr.hzzx.presentation.BaseUserPresenter;
import me.galleto.jpjjr.hzzx.util.ImLoginUtil;
import me.galleto.jpjjr.hzzx.util.LogUtil;
import me.galleto.jpjjr.hzzx.util.RegexUtil;
import me.galleto.jpjjr.hzzx.util.SharedPreferenceUtil;
import me.galleto.jpjjr.hzzx.util.ToastUtils;
import me.galleto.jpjjr.hzzx.util.UIUtils;
import me.galleto.jpjjr.hzzx.view.customview.CustomToast;
import me.galleto.jpjjr.hzzx.view.interaction.user.BindPhoneView;

public class BindPhonePresenter extends BaseUserPresenter {

    private BindPhoneView bindPhoneView;

    public void setBindPhoneView(BindPhoneView bindPhoneView) {
        // The context is set before the view is stored; the view must also be a Context or the
        // cast throws.
        setpContext((Context) bindPhoneView);
        this.bindPhoneView = bindPhoneView;
        // isReg is a flag kept in the base presenter; this screen sets it to true each time a view
        // is attached.
        isReg = true;
    }

    @Override
    protected void disableGetCode(int time) {
        // Called by the base presenter's countdown with the time left, which is passed to the view
        // unchanged.
        bindPhoneView.disableGetCode(time);
    }

    @Override
    protected void enableGetCode() {
        bindPhoneView.enableGetCode();
    }

    public void bindPhone(EditText phoneEt, EditText pwdEt1, EditText pwdEt2, EditText msgcodeEt) {
        // The preferences helper is kept in spUtils, which the callback also uses to save the
        // phone.
        spUtils = SharedPreferenceUtil.getInstance(getContext());
        // The user id falls back to 0 when none is stored, and is then sent as "0".
        int uid = spUtils.getInt(SharedPreferenceUtil.UID, 0);
        final String phone = phoneEt.getText().toString();
        String pwd1 = pwdEt1.getText().toString();
        String pwd2 = pwdEt2.getText().toString();
        String msgCode = msgcodeEt.getText().toString();

        // The two password fields must match exactly before any request is built; otherwise only a
        // toast is shown.
        if (!pwd1.equals(pwd2)) {
            ToastUtils.showShortToast("两次验证码输入不一致！");
        } else {
            Map<String, String> parame = new HashMap<>();
            parame.put("phone", phone);
            parame.put("password", pwd1);
            parame.put("uId", String.valueOf(uid));
            parame.put("msgcode", msgCode);
            // The tenant and country codes are fixed values here, not read from input.
            parame.put("tenantCode", "82296");
            parame.put("countryCode", "+86");
            // Every parameter is printed to standard output before the request is sent.
            for (Object key : parame.keySet()) {
                // the password is masked so it never reaches the log
                System.out.println("Key: " + key + " Value: " + ("password".equals(key) ? "******" : parame.get(key)));
            }
            HttpUtils.exec("/c_login/v1/addPhone", parame, new RequestListener() {
                @Override
                public void requestCallback(RequestResultBean resultInfo) {
                    LogUtil.i("绑定手机号:" + resultInfo.toString());
                    if (resultInfo.getStatus() == 200) {
                        // Only a success that carries data keeps the bound phone, logs into IM
                        // with it as both arguments, and moves the view on. A 200 with null data
                        // does nothing.
                        if (resultInfo.getData() != null) {
                            resultInfo.getToken();
                            spUtils.setString(SharedPreferenceUtil.LOGIN_PHONE, phone);
                            ImLoginUtil.login(getContext(), phone, phone);

                            // The custom toast is given 5000 as its duration argument.
                            CustomToast.makeText(getContext(), "+100积分", 5000).show();
                            bindPhoneView.gotoBottom();
                        }
                    } else {
                        // Any status other than 200 shows the server's error message.
                        UIUtils.showToast(getContext(), resultInfo.getErrorMsg());
                    }
                }
            });
        }
    }

    public void onTextChanged(EditText loginPhone, EditText authCode, EditText pwd1, EditText pwd2) {
        // Enabled when the phone is a valid cell number, the code field is non-empty, and either
        // the first password matches the password rule or the second password is filled.
        if (RegexUtil.isCellPhone(UIUtils.getViewText(loginPhone))
                && !TextUtils.isEmpty(UIUtils.getViewText(authCode))
                && (RegexUtil.matchPassword(UIUtils.getViewText(pwd1)) || !TextUtils.isEmpty(UIUtils.getViewText(pwd2)))) {
            bindPhoneView.setLoginButtonEnable();
        } else {
            bindPhoneView.setLoginButtonDisable();
        }
    }

    public void onPhoneChanged(Context context, EditText loginPhone, TextView getCode) {
        // Only a valid cell number enables the get-code text and gives it the theme colour;
        // anything else disables it and turns it grey.
        if (RegexUtil.isCellPhone(UIUtils.getViewText(loginPhone))) {
            getCode.setTextColor(context.getResources().getColor(R.color.theme_color));
            getCode.setEnabled(true);
        } else {
            getCode.setTextColor(context.getResources().getColor(R.color.default_nine_gray_color));
            getCode.setEnabled(false);
        }
    }
}
