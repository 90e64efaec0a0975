/*
 * Logs a user in with a phone number and SMS code from the forgot-password screen, then stores the
 * session and sends the user on to set a password or to register. setForgetPasswordView must run
 * first: it resets getCodeCount to 1, sets the context, and through init creates the preferences
 * helper and the operator dialog's submit listener. toLogin picks the tenant code, checks that the
 * code has six digits and sends the login. loginListener then saves the token and user data to
 * preferences, the application, the HTTP helper and the push alias. onPhoneChanged and textChange
 * keep the get-code and submit buttons in step with the fields.
 */
package me.galleto.jpjjr.hzzx.presentation.user;

import android.content.Context;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.bugtags.library.Bugtags;

import java.util.Map;

import me.galleto.jpjjr.hzzx.R;
import me.galleto.jpjjr.hzzx.WulinApplication;
import me.galleto.jpjjr.hzzx.bean.LoginBean;
import me.galleto.jpjjr.hzzx.bean.OperatorBean;
import me.galleto.jpjjr.hzzx.dialog.SelectOperatorDialog;
import me.galleto.jpjjr.hzzx.http.HttpUtils;
import me.galleto.jpjjr.hzzx.http.RequestListener;
import me.galleto.jpjjr.hzzx.http.bean.RequestResultBean;
import me.galleto.jpjjr.hzzx.presentation.BaseUserPresenter;
import me.galleto.jpjjr.hzzx.util.BuildUtils;
import me.galleto.jpjjr.hzzx.util.JpushUtils;
import me.galleto.jpjjr.hzzx.util.ObjectUtil;
import me.galleto.jpjjr.hzzx.util.RegexUtil;
import me.galleto.jpjjr.hzzx.util.SharedPreferenceUtil;
import me.galleto.jpjjr.hzzx.util.UIUtils;
import me.galleto.jpjjr.hzzx.view.interaction.user.ForgetPasswordView;

public class ForgetPasswordPresenter extends BaseUserPresenter {

    private ForgetPasswordView forgetPasswordView;

    public void setForgetPasswordView(ForgetPasswordView forgetPasswordView){
        // Each time a view is attached, the base presenter's getCodeCount goes back to 1.
        getCodeCount = 1;
        this.forgetPasswordView = forgetPasswordView;
        setpContext((Context) forgetPasswordView);
        init();
    }

    private void init() {
        // spUtils must be set here because loginListener writes to it without creating it.
        spUtils = SharedPreferenceUtil.getInstance(getContext());

        // Submitting the operator dialog stores the chosen bean and closes the dialog; only a
        // non-null bean is passed to the view.
        onSubmitListener = new SelectOperatorDialog.onSubmitListener() {
            @Override
            public void onSubmit(OperatorBean bean) {
                operatorBean = bean;
                dialog.dismiss();
                if (bean != null){
                    forgetPasswordView.setOperatorBean(bean);
                }
            }
        };
    }

    public void toLogin(TextView countryCodeText, EditText loginPhone, EditText loginOperator, EditText authCode) {
        if (getContext() != null) {
            // In the edition checked here the code comes from the chosen operator and stays
            // unchanged when none is chosen; otherwise it is the release or the test company code
            // from resources.
            if (BuildUtils.isCommunistEdition(getContext())) {
                if (operatorBean != null) {
                    operatoreCode = operatorBean.getCode();
                }
            } else if (BuildUtils.isApkRelease()) {
                operatoreCode = getContext().getString(R.string.company_code);
            } else {
                operatoreCode = getContext().getString(R.string.company_code_test);
            }

            // The code must be exactly six digits: 123456 passes, while 12345 or 12a456 show the
            // error toast and move focus to the code field.
            if (!RegexUtil.isMatch(UIUtils.getViewText(authCode), "^\\d{6}$")) {
                UIUtils.showToast(getContext(), getContext().getString(R.string.yz_code_error));
                authCode.requestFocus();
            } else {
                phone = UIUtils.getViewText(loginPhone);
                // The plus sign is stripped from the shown country code, so +86 is sent as 86.
                countryCode = UIUtils.getViewText(countryCodeText).replace("+", "");
                Map<String, String> paramMap = ObjectUtil.newHashMap();
                paramMap.put("countryCode", countryCode);
                paramMap.put("phone", phone);
                // tenantCode sends the code chosen above; the text of loginOperator is not read
                // here.
                paramMap.put("tenantCode", operatoreCode);
                paramMap.put("msgcode", UIUtils.getViewText(authCode));
                HttpUtils.exec("/c_login/v1/login", paramMap, loginListener);
            }
        }
    }

    public void onPhoneChanged(EditText loginPhone, EditText loginOperator, EditText authCode, TextView getCode) {
        if (getContext() != null) {
            // The get-code text turns red and is enabled only for a valid cell number.
            if (RegexUtil.isCellPhone(UIUtils.getViewText(loginPhone))) {
                getCode.setTextColor(getContext().getResources().getColor(R.color.red));
                getCode.setEnabled(true);
            } else {
                getCode.setTextColor(getContext().getResources().getColor(R.color.default_nine_gray_color));
                getCode.setEnabled(false);
            }
            if (BuildUtils.isCommunistEdition(getContext())) {
                // In that edition an invalid phone clears any operator text; in the other, an
                // empty operator field is filled with the release or the test company code.
                if (!RegexUtil.isCellPhone(UIUtils.getViewText(loginPhone)) && !TextUtils.isEmpty(UIUtils.getViewText(loginOperator))) {
                    loginOperator.setText("");
                }
            } else {
                if (TextUtils.isEmpty(UIUtils.getViewText(loginOperator))) {
                    if (BuildUtils.isApkRelease()) {
                        loginOperator.setText(getContext().getString(R.string.company_code));
                    } else {
                        loginOperator.setText(getContext().getString(R.string.company_code_test));
                    }
                }
            }
            // Ends by checking the submit button again, so it reflects any change made to the
            // operator field above.
            textChange(loginPhone, loginOperator, authCode);
        }
    }

    public void textChange(EditText loginPhone, EditText loginOperator, EditText authCode) {
        // Submit is enabled only when the phone is a valid cell number and both the operator and
        // code fields are non-empty.
        if (RegexUtil.isCellPhone(UIUtils.getViewText(loginPhone))
                && !TextUtils.isEmpty(UIUtils.getViewText(loginOperator))
                && !TextUtils.isEmpty(UIUtils.getViewText(authCode))) {
            forgetPasswordView.setForgetButtonEnable();
        } else {
            forgetPasswordView.setForgetButtonDisable();
        }
    }

    @Override
    protected void disableGetCode(int time) {
        forgetPasswordView.disableGetCode(time);
    }

    @Override
    protected void enableGetCode() {
        forgetPasswordView.enableGetCode();
    }

    RequestListener loginListener = new RequestListener() {
        @Override
        public void requestCallback(RequestResultBean resultInfo) {
            if (resultInfo.getStatus() == 200) {
                // A 200 without data does nothing.
                if (resultInfo.getData() != null) {
                    String token = resultInfo.getToken();
                    LoginBean bean = JSON.parseObject(resultInfo.getData(), LoginBean.class);
                    // The tenant code used for the request is written into the bean before it is
                    // stored.
                    bean.setUserTenantCode(operatoreCode);
                    spUtils.setString(SharedPreferenceUtil.SESSION, token);
                    spUtils.setString(SharedPreferenceUtil.ALIAS, bean.getAlias());
                    spUtils.setInt(SharedPreferenceUtil.APP_ROLE, bean.getAppRole());
                    spUtils.setInt(SharedPreferenceUtil.APP_PRIORITY_ROLE, bean.getAppPriorityRole());
                    spUtils.setString(SharedPreferenceUtil.LOGIN_PHONE, phone);
                    spUtils.setString(SharedPreferenceUtil.OPERATOR_CODE, operatoreCode);
                    Bugtags.setUserData(phone, operatoreCode);
                    // The token is also saved under phone, underscore and tenant code, e.g. "P_C"
                    // for phone P and code C, so each phone and tenant pair keeps its own token.
                    spUtils.setString(phone + "_" + operatoreCode, token);

                    WulinApplication app = getContext().getApp();
                    // The same token goes to the application session and, below, to
                    // HttpUtils.setToken.
                    app.setSession(token);
                    app.setLoginBean(bean);

                    HttpUtils.setToken(token);

                    // The push alias is set from the logged-in bean before the view navigates
                    // away.
                    JpushUtils.getInstance().setJpushAlias(getContext(), bean);
                    // 如果是经济经纪人，去设置密码
                    if (bean.isAgentTypeFlag()) {
                        forgetPasswordView.gotoSetPassword();
                    } else {
                        // Any user whose flag is false is sent to registration instead.
                        forgetPasswordView.gotoRegister();
                    }
                }
            } else {
                UIUtils.showToast(getContext(), resultInfo.getErrorMsg());
            }
        }
    };
}
