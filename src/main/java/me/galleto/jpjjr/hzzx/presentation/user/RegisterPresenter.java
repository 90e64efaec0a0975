/*
 * Runs the two registration steps. Step one checks the operator code and the six-digit SMS code,
 * registers the phone, then saves the session token, alias, roles and operator code to shared
 * preferences and the app. Step two checks the nickname and passwords and sends them with the
 * invite code. On success it logs in to IM, fetches the profile, and sends the view to city
 * selection. setRegisterView must be called first, because it sets the Context and spUtils that
 * later steps use. The phone and operator code chosen in step one are kept in inherited fields and
 * reused by later callbacks.
 */
package me.galleto.jpjjr.hzzx.presentation.user;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.bugtags.library.Bugtags;

import java.util.Map;

import me.galleto.jpjjr.hzzx.R;
import me.galleto.jpjjr.hzzx.WulinApplication;
import me.galleto.jpjjr.hzzx.bean.LoginBean;
import me.galleto.jpjjr.hzzx.bean.UserBean;
import me.galleto.jpjjr.hzzx.bean.WeiXinInvite;
import me.galleto.jpjjr.hzzx.http.HttpUtils;
import me.galleto.jpjjr.hzzx.http.RequestListener;
import me.galleto.jpjjr.hzzx.http.bean.RequestResultBean;
import me.galleto.jpjjr.hzzx.presentation.BaseUserPresenter;
import me.galleto.jpjjr.hzzx.util.BuildUtils;
import me.galleto.jpjjr.hzzx.util.ImLoginUtil;
import me.galleto.jpjjr.hzzx.util.JpushUtils;
import me.galleto.jpjjr.hzzx.util.ObjectUtil;
import me.galleto.jpjjr.hzzx.util.RegexUtil;
import me.galleto.jpjjr.hzzx.util.SharedPreferenceUtil;
import me.galleto.jpjjr.hzzx.util.UIUtils;
import me.galleto.jpjjr.hzzx.view.customview.CustomToast;
import me.galleto.jpjjr.hzzx.view.interaction.user.RegisterView;

/**
 * FileName : RegisterPresenter
 *
 * 注册页的各文本框的逻辑判断
 * 注册交互逻辑控制
 */
public class RegisterPresenter extends BaseUserPresenter {

    private RegisterView registerView;
    ProgressBar progressBar;
    int roloType;
    /**
     * Resets getCodeCount to 1, sets isReg, and caches the operator prompt text before any other
     * method runs.
     */
    public void setRegisterView(RegisterView registerView) {
        getCodeCount = 1;
        this.registerView = registerView;
        setpContext((Context) registerView);
        operatorTip = getContext().getString(R.string.reg_enter_operator);
        isReg = true;
        spUtils = SharedPreferenceUtil.getInstance(getContext());
    }

    /**
     * 注册第一步
     * 输入手机号、运营商 、 验证码 点击“下一步”
     * 进入第二步
     */
    public void regFirst(EditText regPhone, EditText regOperator, EditText authCode, int roleType,
                         TextView countryCode, ProgressBar progressBar) {
        if(getContext() == null){
            return;
        }
        this.progressBar = progressBar;

        // In that edition the user types the operator code, and it must be exactly 5 characters.
        // Other builds take it from resources: a release build uses company_code and any other
        // build uses company_code_test.
        if (BuildUtils.isCommunistEdition(getContext())) {
            if (UIUtils.getViewText(regOperator).length() != 5) {
                UIUtils.showToast(getContext(), getContext().getString(R.string.operator_code_error));
                regOperator.requestFocus();
                return;
            } else {
                operatoreCode = UIUtils.getViewText(regOperator);
            }
        } else {
            if (BuildUtils.isApkRelease()) {
                operatoreCode = getContext().getString(R.string.company_code);
            } else {
                operatoreCode = getContext().getString(R.string.company_code_test);
            }
        }
        // The SMS code must be exactly six digits, e.g. "123456" passes and "12345" fails. On
        // failure no request is made and the bar stays hidden.
        if (!RegexUtil.isMatch(UIUtils.getViewText(authCode), "^\\d{6}$")) {
            UIUtils.showToast(getContext(), getContext().getString(R.string.yz_code_error));
            authCode.requestFocus();
        } else {
            progressBar.setVisibility(View.VISIBLE);
            Map paramMap = ObjectUtil.newHashMap();

            phone = UIUtils.getViewText(regPhone);
            paramMap.put("phone", phone);
            paramMap.put("msgcode", UIUtils.getViewText(authCode));
            paramMap.put("tenantCode", operatoreCode);
            paramMap.put("roleType", "" + roleType);
            String code = UIUtils.getViewText(countryCode);
            // The country code is sent without its plus sign, e.g. "+44" becomes "44".
            code = code.replace("+","");
            paramMap.put("countryCode", code);
            // Saves the role type before the request, so it is kept even if registration then
            // fails.
            spUtils.setInt(SharedPreferenceUtil.REG_ROLE_TYPE,roleType);
            HttpUtils.exec("/c_reg/v1/register", paramMap, regFirstListener);
        }
    }

    RequestListener regFirstListener = new RequestListener() {
        @Override
        public void requestCallback(RequestResultBean resultInfo) {
            progressBar.setVisibility(View.GONE);
            if (resultInfo.getStatus() == 200) {
                String token = resultInfo.getToken();

                LoginBean bean = JSON.parseObject(resultInfo.getData(), LoginBean.class);

                // The bean's tenant code is set from the operator code used to register, not from
                // the reply.
                bean.setUserTenantCode(operatoreCode);//用户租户号与登录时输入的一致
                spUtils.setString(SharedPreferenceUtil.SESSION, token);
                spUtils.setString(SharedPreferenceUtil.ALIAS, bean.getAlias());
                spUtils.setString(SharedPreferenceUtil.LOGIN_PHONE, phone);
                spUtils.setInt(SharedPreferenceUtil.APP_ROLE, bean.getAppRole());
                spUtils.setInt(SharedPreferenceUtil.APP_PRIORITY_ROLE, bean.getAppPriorityRole());
                spUtils.setString(SharedPreferenceUtil.OPERATOR_CODE, operatoreCode);
                // Also stores the token under a key made of phone and operator code, e.g.
                // "13800000000_ABCDE".
                spUtils.setString(phone + "_" + operatoreCode, token);
                spUtils.setInt(SharedPreferenceUtil.AGENT_TYPE, bean.getAgentType());

                Bugtags.setUserData(phone, operatoreCode);

                //登录成功 保存session ，bean
                WulinApplication app = getContext().getApp();
                app.setSession(token);
                app.setLoginBean(bean);
                // The token goes to the app and to HttpUtils before the view moves on, so step
                // two's request is sent with this session.
                HttpUtils.setToken(token);

                //极光 设置别名
                JpushUtils.getInstance().setJpushAlias(getContext(), bean);
                registerView.regSecond();
            } else {
                UIUtils.showToast(getContext(), resultInfo.getErrorMsg());
            }
        }
    };//end regFirst

    /**
     * 获取邀请码
     */
    public void getInviteCode() {
        Map<String, String> paramMap = ObjectUtil.newHashMap();
        // Reads the phone number and operator code that regFirstListener saved. Before a
        // successful step one, both are "".
        paramMap.put("phone", spUtils.getString(SharedPreferenceUtil.LOGIN_PHONE, ""));
        paramMap.put("tenantCode", spUtils.getString(SharedPreferenceUtil.OPERATOR_CODE, ""));
        HttpUtils.exec("/reg/v1/wei_xin_invite", paramMap, inviteListener);
    }

    RequestListener inviteListener = new RequestListener() {
        @Override
        public void requestCallback(RequestResultBean resultInfo) {
            // Any failure, or a null parse result, is ignored silently and the invite field is
            // left unchanged.
            if (resultInfo.getStatus() == 200) {
                WeiXinInvite invite = JSON.parseObject(resultInfo.getData(), WeiXinInvite.class);
                if (invite != null) {
                    registerView.setInviteCode(invite.getCode());
                }
            }
        }
    };


    /**
     * 输入框内容改变时调用
     *
     * @param regPhone
     * @param regOperator
     * @param authCode
     * @param getAuthCode
     */
    public void onTextChanged(EditText regPhone, EditText regOperator, EditText authCode, TextView getAuthCode) {
        // The get-code control is enabled only while the phone text is a valid cell number.
        if (RegexUtil.isCellPhone(UIUtils.getViewText(regPhone))) {
            getAuthCode.setTextColor(getContext().getResources().getColor(R.color.red));
            getAuthCode.setEnabled(true);
        } else {
            getAuthCode.setTextColor(getContext().getResources().getColor(R.color.default_nine_gray_color));
            getAuthCode.setEnabled(false);
        }

        // The next-step button needs a valid phone number and a non-empty operator and SMS code.
        // The SMS code's format is checked later, in regFirst.
        if (RegexUtil.isCellPhone(UIUtils.getViewText(regPhone))&& !TextUtils.isEmpty(UIUtils.getViewText(regOperator)) && !TextUtils.isEmpty(UIUtils.getViewText(authCode))) {
            registerView.setRegButtonEnable();
        } else {
            registerView.setRegButtonDisable();
        }
    }

    public void regTextChanged(EditText nickName, EditText pwd, EditText pwdAgain) {
        // Only enables the complete button, using the check methods. regComplete validates again
        // with the match methods and also requires the two passwords to be equal.
        if (RegexUtil.checkName(UIUtils.getViewText(nickName)) && RegexUtil.checkPassword(UIUtils.getViewText(pwd)) && RegexUtil.checkPassword(UIUtils.getViewText(pwdAgain))) {
            registerView.setCompleteButtonEnable();
        } else {
            registerView.setCompleteButtonDisable();
        }
    }




    RequestListener completeRegListener = new RequestListener() {
        @Override
        public void requestCallback(RequestResultBean resultInfo) {
            progressBar.setVisibility(View.GONE);
            if (resultInfo.getStatus() == 200) {
                // On success it logs in to IM, shows a points toast for 5000 ms, then fetches the
                // profile. That fetch's callback logs in again and moves on.
                ImLoginUtil.login(getContext(),phone,phone);
                CustomToast.makeText(getContext(),"+100积分",5000).show();
                getUserInfo();
            } else {
                UIUtils.showToast(getContext(), resultInfo.getErrorMsg());
            }
        }
    };//end

    public void regComplete(EditText nickName, EditText pwd, EditText pwdAgain, EditText invite,ProgressBar progressBar) {
        if (getContext() == null) {
            return;
        }
        this.progressBar = progressBar;
        // Checks run in order, and only the first failing one shows its toast; no request is sent
        // until all pass.
        if (!RegexUtil.matchName(UIUtils.getViewText(nickName))) {
            UIUtils.showToast(getContext(), getContext().getString(R.string.nick_name_error));
        } else if (!RegexUtil.matchPassword(UIUtils.getViewText(pwd))) {
            UIUtils.showToast(getContext(), getContext().getString(R.string.pass_word_error));
        } else if (!UIUtils.getViewText(pwd).equals(UIUtils.getViewText(pwdAgain))) {
            UIUtils.showToast(getContext(), getContext().getString(R.string.entered_passwords_differ));
        } else {
            progressBar.setVisibility(View.VISIBLE);
            Map<String, String> paramMap = ObjectUtil.newHashMap();
            paramMap.put("nickName", UIUtils.getViewText(nickName));
            paramMap.put("password", UIUtils.getViewText(pwd));
            paramMap.put("confirmPassword", UIUtils.getViewText(pwdAgain));
            // The invite code is sent even when empty.
            paramMap.put("inviteCode", UIUtils.getViewText(invite));
            String url = "/c_cust/v1/nick_password";
            HttpUtils.exec(url, paramMap, completeRegListener);
        }

    }//end regComplete

    @Override
    protected void disableGetCode(int time) {
        // Passes the time value to the view unchanged.
        registerView.disableGetCode(time);
    }

    @Override
    protected void enableGetCode() {
        registerView.enableGetCode();
    }


    /*
    * 获取用户信息
    * */
    public void getUserInfo() {
        Map<String, String> paramMap = ObjectUtil.newHashMap();
        HttpUtils.exec("/c_cust/v1/personal_details", paramMap, this.getUserInfoListener);
    }

    RequestListener getUserInfoListener = new RequestListener() {
        @Override
        public void requestCallback(RequestResultBean resultInfo) {
            if (resultInfo.getStatus() == 200) {
                UserBean bean = JSON.parseObject(resultInfo.getData(), UserBean.class);
                // Stores the fresh profile in the app before leaving for city selection.
                getContext().getApp().setUserBean(bean);
                ImLoginUtil.login(getContext(),phone,phone);
                registerView.gotoSelectCity();
            } else {
                if (getContext() != null){
                    UIUtils.showToast(getContext(), resultInfo.getErrorMsg());
                }
            }
        }
    };
}//end
