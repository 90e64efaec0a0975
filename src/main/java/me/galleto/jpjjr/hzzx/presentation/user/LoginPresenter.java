/*
 * Drives a login screen by collecting the phone number, country code, tenant code and either a
 * password or an SMS code from the view's widgets, then posting them to a login endpoint. On
 * success it stores the token and login details in shared preferences and in the application
 * object, then routes the view. A password-flagged login triggers a second request for personal
 * details, and that callback picks the city-choice or main screen from a stored city code. It also
 * fetches the allowed registration roles into appRole, which decides how register taps are routed
 * or refused. setLoginView must be called first, since it sets the context, view and
 * operator-dialog callback, and loginType must be 1 or 2 before login.
 */
package me.galleto.jpjjr.hzzx.presentation.user;

import android.content.Context;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.bugtags.library.Bugtags;
import com.growingio.android.sdk.agent.VdsAgent;

import java.util.Map;

import me.galleto.jpjjr.hzzx.R;
import me.galleto.jpjjr.hzzx.WulinApplication;
import me.galleto.jpjjr.hzzx.bean.LoginBean;
import me.galleto.jpjjr.hzzx.bean.OperatorBean;
import me.galleto.jpjjr.hzzx.bean.RegRoleBean;
import me.galleto.jpjjr.hzzx.bean.UpdateConfigBean;
import me.galleto.jpjjr.hzzx.bean.UserBean;
import me.galleto.jpjjr.hzzx.dialog.SelectOperatorDialog;
import me.galleto.jpjjr.hzzx.dialog.WulinDailog;
import me.galleto.jpjjr.hzzx.http.HttpUtils;
import me.galleto.jpjjr.hzzx.http.RequestListener;
import me.galleto.jpjjr.hzzx.http.bean.RequestResultBean;
import me.galleto.jpjjr.hzzx.presentation.BaseUserPresenter;
import me.galleto.jpjjr.hzzx.util.BuildUtils;
import me.galleto.jpjjr.hzzx.util.DownloadUtils;
import me.galleto.jpjjr.hzzx.util.ImLoginUtil;
import me.galleto.jpjjr.hzzx.util.JpushUtils;
import me.galleto.jpjjr.hzzx.util.LogUtil;
import me.galleto.jpjjr.hzzx.util.ObjectUtil;
import me.galleto.jpjjr.hzzx.util.RegexUtil;
import me.galleto.jpjjr.hzzx.util.SharedPreferenceUtil;
import me.galleto.jpjjr.hzzx.util.StringUtils;
import me.galleto.jpjjr.hzzx.util.UIUtils;
import me.galleto.jpjjr.hzzx.view.interaction.user.LoginView;

public class LoginPresenter extends BaseUserPresenter {

	/**
	 * Kept from the latest login call so that loginListener can hide the spinner and re-enable the
	 * button when the response arrives.
	 */
	ProgressBar progressBar;
	Button loginBtn;
	private LoginView loginView;
    private int loginType = 0;  //1 密码登录界面; 2 验证码登录界面

	/**
	 * Compared against "yes" on a successful login; when it matches, the view goes to the gesture
	 * screen instead of the password/register routing.
	 */
	private String isForgetGesture;
	
	/**
	 * The view is cast to Context, so the LoginView implementation must also be a Context.
	 * getCodeCount is reset to 1 before init builds the preference helper and the operator-dialog
	 * listener.
	 */
	public void setLoginView(LoginView loginView) {
		this.setpContext((Context) loginView);
		this.loginView = loginView;
		this.getCodeCount = 1;
		init();
	}

	private void init() {
		spUtils = SharedPreferenceUtil.getInstance(getContext());
		operatorTip = getContext().getString(R.string.login_operator_tip);
		// Runs when an operator is picked. It keeps the choice for the next login's tenant code,
		// closes the dialog and shows the choice in the view, then focuses the password field
		// (loginType 1) or the code field (loginType 2).
		onSubmitListener = new SelectOperatorDialog.onSubmitListener() {

			@Override
			public void onSubmit(OperatorBean operatorBean) {
				LoginPresenter.this.operatorBean = operatorBean;
				LoginPresenter.this.dialog.dismiss();
				if (operatorBean != null) {
					loginView.setOperatorBean(operatorBean);
				}
				if (loginType == 1) {
					loginView.focusPwd();
				} else if (loginType == 2) {
					loginView.focusCode();
				}
			}

		};
	}

    /**
     * loginOperator is not read here. In the build flagged by isCommunistEdition the tenant code
     * comes from the chosen operatorBean, and if none was chosen operatoreCode keeps its previous
     * value. Otherwise it comes from the release or test company code resource.
     */
    public void login(TextView countryCodeText, EditText loginPhone, EditText loginOperator,
                      EditText loginPwd, EditText authCode, ProgressBar progressBar, Button loginBtn) {

		if(getContext() == null) return;
		this.progressBar = progressBar;
        this.loginBtn = loginBtn;
		String url = "";

		if(BuildUtils.isCommunistEdition(getContext())){
			if(operatorBean != null){
				operatoreCode = operatorBean.getCode();
			}
		}else{

			if (BuildUtils.isApkRelease()) {
				operatoreCode = getContext().getString(R.string.company_code);
			} else {
				operatoreCode = getContext().getString(R.string.company_code_test);
			}

		}

		// The button stays disabled until loginListener runs, which blocks repeated submits while
		// a request is pending.
		loginBtn.setEnabled(false);
		releaseTimer();

		Map<String, String> paramMap = ObjectUtil.newHashMap();
		phone = UIUtils.getViewText(loginPhone);
        // The plus sign is stripped, so a label of "+86" is sent as "86".
        countryCode = UIUtils.getViewText(countryCodeText).replace("+","");
        paramMap.put("phone", phone);
        paramMap.put("tenantCode", operatoreCode);
        paramMap.put("countryCode",countryCode);
        // With a loginType other than 1 or 2, no credential is added and url stays empty.
        if(loginType == 1){
            paramMap.put("password", UIUtils.getViewText(loginPwd));
            url = "/c_login/v1/login_password";
        }else if(loginType == 2){
            paramMap.put("msgcode", UIUtils.getViewText(authCode));
            url = "/c_login/v1/login";
        }
		HttpUtils.exec(url, paramMap, loginListener);
		progressBar.setVisibility(View.VISIBLE);
	}

    /**
     * Sends no parameters. It is called from loginListener only after HttpUtils.setToken has
     * received the new token, and its result goes to getUserInfoListener.
     */
    public void getUserInfo() {
        Map<String, String> paramMap = ObjectUtil.newHashMap();
        HttpUtils.exec("/c_cust/v1/personal_details", paramMap, getUserInfoListener);
    }


	/**
	 * 登陆
	 */
	private RequestListener loginListener = new RequestListener() {

		@Override
		public void requestCallback(RequestResultBean resultInfo) {
            // The UI is restored before the status check, so both failed and successful responses
            // leave the button usable.
            progressBar.setVisibility(View.GONE);
            loginBtn.setEnabled(true);

			LogUtil.i("LoginPresenter" + resultInfo.toString());
			if (resultInfo.getStatus() == 200) {
				// A 200 status with no data returns without storing anything.
				if (resultInfo.getData() == null) return;

				// The tenant code used for this login is attached to the parsed LoginBean and
				// saved below alongside it.
				String op  = operatoreCode;

				Log.i("loginListener", "operatoreCode: " + op);

				String token = resultInfo.getToken();

				LoginBean loginBean = JSON.parseObject(
						resultInfo.getData(), LoginBean.class);

				loginBean.setUserTenantCode(op);

				// LOGIN_PHONE saved here is later read by toCityOrBottom to build the city key.
				spUtils.setString(SharedPreferenceUtil.SESSION, token);

				spUtils.setString(SharedPreferenceUtil.ALIAS, loginBean.getAlias());
				spUtils.setInt(SharedPreferenceUtil.APP_ROLE, loginBean.getAppRole());
				spUtils.setInt(SharedPreferenceUtil.APP_PRIORITY_ROLE,loginBean.getAppPriorityRole());
				spUtils.setString(SharedPreferenceUtil.LOGIN_PHONE, phone);
				spUtils.setString(SharedPreferenceUtil.OPERATOR_CODE, operatoreCode);
				spUtils.setInt(SharedPreferenceUtil.AGENT_TYPE, loginBean.getAgentType());

                //发送用户信息至bugtags
                Bugtags.setUserData(phone,operatoreCode);
				// The token is also saved under the phone joined to the tenant code, so phone 123
				// with tenant T1 uses key "123_T1".
				spUtils.setString(phone + "_" + operatoreCode, token);

                WulinApplication app = getContext().getApp();
				app.setSession(token);
                app.setLoginBean(loginBean);

                //接口设置token
				HttpUtils.setToken(token);

				//极光推送设置标签和别名
				JpushUtils.getInstance().setJpushAlias(getContext(), loginBean);

				// 登录聊天服务器
				ImLoginUtil.login(getContext(), phone, phone);
				// The forgotten-gesture flag takes precedence. Otherwise a password-flagged
				// account fetches user info before entering the app, while an account without a
				// password is sent to registration to set one.
				if(!StringUtils.isBlank(isForgetGesture) && "yes".equals(isForgetGesture)){
					loginView.gotoGesture();
				}else{
					//判断是设置为密码登录还是验证码登录
					if(loginBean.isPasswordFlag()){
						//密码登录 - 进入首页
                        getUserInfo();
					}else{
						//验证码登录 - 进入设置密码页面
						loginView.gotoRegister(true,loginBean.getAgentType());
					}

				}

			} else {
				// Non-200 responses only show the server's error message, because the spinner and
				// button were already restored.
				UIUtils.showToast(getContext(), resultInfo.getErrorMsg());
			}

		}

	};

    /**
     * Stores the parsed user in the application object, then routes through toCityOrBottom. On
     * failure it shows a toast only while a context is still attached.
     */
    RequestListener getUserInfoListener = new RequestListener() {

        @Override
        public void requestCallback(RequestResultBean resultInfo) {

            LogUtil.i("getUserInfoListener:" + resultInfo.toString());
            if (resultInfo.getStatus() == 200) {

                UserBean userBean = JSON.parseObject(resultInfo.getData(), UserBean.class);
                WulinApplication app = getContext().getApp();
                app.setUserBean(userBean);

                //获取当前搜索城市并跳转
                toCityOrBottom();

            } else if(getContext() != null){
                UIUtils.showToast(getContext(), resultInfo.getErrorMsg());

            }

        }

    };

	/**
	 * 进城市选择主页
	 */
    public void toCityOrBottom(){
        // The key is SELECT_CITY_CODE, "_" and the stored login phone. A missing or non-positive
        // value, such as the default 0, opens city selection, while a value like 5 opens the main
        // screen.
        long defaultCity = 0;

        //获取当前搜索城市
        defaultCity = spUtils.getLong(SharedPreferenceUtil.SELECT_CITY_CODE + "_" + spUtils.getString(SharedPreferenceUtil.LOGIN_PHONE, ""), 0);
        if (defaultCity <= 0) {
            loginView.gotoCity();
        } else {
            loginView.gotoBottom();
        }
    }

    /**
     * The value 1 allows both registration types, 2 and 3 allow one each, and -1 makes register
     * show a network-error toast. Any other value makes register do nothing. The field is
     * overwritten by getRegRolesListener and regLimitRole.
     */
    private int appRole = 1; //开放全部角色

	/**
	 * 获取注册可选角色
	 */
	public void getRegRoles() {
		// Skipped in the isCommunistEdition build, where register does not consult appRole.
		if (getContext() == null || BuildUtils.isCommunistEdition(getContext()))
			return;
		Map<String, String> paramMap = ObjectUtil.newHashMap();
		if (BuildUtils.isApkRelease()) {
			paramMap.put("tenantCode", getContext().getString(R.string.company_code));
		} else {
			paramMap.put("tenantCode", getContext().getString(R.string.company_code_test));
		}
		HttpUtils.exec("/c_login/v1/config",
				paramMap, getRegRolesListener);
	}

	private RequestListener getRegRolesListener = new RequestListener() {

		@Override
		public void requestCallback(RequestResultBean resultInfo) {

			// A non-200 response leaves appRole unchanged, so the default 1 or an earlier value
			// still applies.
			if (resultInfo.getStatus() == 200) {

				RegRoleBean regRoleBean = JSON.parseObject(resultInfo.getData(),
						RegRoleBean.class);

				appRole = regRoleBean.getAgentAppRole();

			}

		}

	};

	public void checkUpdate(UpdateConfigBean configBean){
        DownloadUtils.getInstance().checkUpdate(getContext(),configBean);
    }

	/**
	 * An empty resource does nothing. Otherwise the resource is parsed as an int, which throws on
	 * non-numeric text, and registration opens directly for that role without passing through
	 * register's checks.
	 */
	public void regLimitRole(View view){
        String regRole = WulinApplication.getGolbalContext().getString(R.string.allow_register_role);
        if(!regRole.isEmpty()){
            appRole = Integer.parseInt(regRole);
            regRole(appRole);
        }
    }

	/**
	 * Maps the tapped view to a registration type that regRole passes to the view. Outside the
	 * isCommunistEdition build, the cached appRole decides whether the tap is allowed or refused
	 * with a dialog.
	 */
	public void register(View view) {
	    if(getContext() != null) {
            if(BuildUtils.isCommunistEdition(getContext())){
                if (view.getId() == R.id.login_ll_regist) {
                    regRole(2);
                } else if (view.getId() == R.id.login_ll_regist) {
                    regRole(3);
                }
            }else {
                // appRole 角色不足, 否则alert
                LogUtil.i("appRole>>>>>>>>" + appRole);
                switch (appRole) {
                    case -1:
                        UIUtils.showToast(getContext(), getContext().getString(R.string.newwork_request_error));
                        break;
                    case 1:
                        // 允许个人注册及会员注册
                        if (view.getId() == R.id.login_ll_regist) {
                            regRole(2);
                        } else if (view.getId() == R.id.login_ll_regist) {
                            regRole(3);
                        }
                        break;
                    case 2:
                        // 允许前门注册
                        if (view.getId() == R.id.login_ll_regist) {
                            regRole(2);
                        } else {
                            showNotAllowRoleDialog(getContext().getString(R.string.dialog_reg_role_door_content));
                        }
                        break;
                    case 3:
                        // 允许会员注册
                        if (view.getId() == R.id.login_ll_regist) {
                            regRole(3);
                        } else {
                            showNotAllowRoleDialog(getContext().getString(R.string.dialog_reg_role_member_content));
                        }
                        break;
                }
            }
        }
	}

	/**
	 * Hands the role number straight to the view, which opens registration for it.
	 */
	protected void regRole(int registerType) {
		loginView.gotoRegister(registerType);
	}

	/**
	 * 不允许注册
	 */
	protected void showNotAllowRoleDialog(String content) {

        // Builds a dialog with the registration-role title, the given content and an acknowledge
        // button, shown under the tag "reg_member_role".
        WulinDailog dialogFragment = WulinDailog.newInstance(false,
                getContext().getString(R.string.dialog_reg_role_title),content,
                getContext().getString(R.string.dialog_know_btn), false, null, true);

        final FragmentManager fm = getContext().getSupportFragmentManager();
        if (!(dialogFragment instanceof DialogFragment)) {
            dialogFragment.show(fm, "reg_member_role");
        } else {
            VdsAgent.showDialogFragment((DialogFragment) dialogFragment, fm, "reg_member_role");
        }

	}

	/**
	 * Enables login only when the phone passes the cell-phone check, the operator is non-empty,
	 * and either the password matches the rule or a code is entered. Either credential is enough
	 * regardless of loginType.
	 */
	public void onTextChanged(EditText loginPhone, EditText loginOperator,
                              EditText loginPwd, EditText authCode) {
		if (RegexUtil.isCellPhone(UIUtils.getViewText(loginPhone))
				&& !TextUtils.isEmpty(UIUtils.getViewText(loginOperator))
				&& (RegexUtil.matchPassword(UIUtils.getViewText(loginPwd))
					|| !TextUtils.isEmpty(UIUtils.getViewText(authCode)))) {
			loginView.setLoginButtonEnable();
		} else {
			loginView.setLoginButtonDisable();
		}
	}

	/**
	 * The get-code link is enabled and coloured only for a valid phone number. In the
	 * isCommunistEdition build an invalid phone clears any operator text, and in other builds an
	 * empty operator field is filled with the release or test company code. onTextChanged then
	 * runs so the button reflects the updated operator text.
	 */
	public void onPhoneChanged(EditText loginPhone, EditText loginOperator, EditText loginPwd,
			EditText authCode, TextView getCode) {

		if(getContext() == null) return;

		if (RegexUtil.isCellPhone(UIUtils.getViewText(loginPhone))) {
			getCode.setTextColor(getContext().getResources().getColor(R.color.theme_color));
			getCode.setEnabled(true);
		} else {
            getCode.setTextColor(getContext().getResources().getColor(R.color.default_nine_gray_color));
            getCode.setEnabled(false);
		}

		if(BuildUtils.isCommunistEdition(getContext())){
			if(!RegexUtil.isCellPhone(UIUtils.getViewText(loginPhone)) && !TextUtils.isEmpty(UIUtils.getViewText(loginOperator))){
				loginOperator.setText("");
			}
		}else {
			if (TextUtils.isEmpty(UIUtils.getViewText(loginOperator))) {
				if (BuildUtils.isApkRelease()) {
					loginOperator.setText(getContext().getString(R.string.company_code));
				} else {
					loginOperator.setText(getContext().getString(R.string.company_code_test));
				}
			}
		}

		onTextChanged(loginPhone, loginOperator, loginPwd, authCode);

	}

    public int getLoginType() {
        return loginType;
    }

    /**
     * Must be 1 (password) or 2 (code) before login for a credential and endpoint to be chosen.
     */
    public void setLoginType(int loginType) {
        this.loginType = loginType;
    }

    /**
     * These base-class hooks forward the code-button countdown state to the view.
     */
    @Override
    protected void disableGetCode(int count) {
        loginView.disableGetCode(count);
    }

    @Override
    protected void enableGetCode() {
        loginView.enableGetCode();
    }

	public String getIsForgetGesture() {
		return isForgetGesture;
	}

	/**
	 * Only the exact value "yes" changes login routing; any other value, including null, keeps the
	 * normal flow.
	 */
	public void setIsForgetGesture(String isForgetGesture) {
		this.isForgetGesture = isForgetGesture;
	}
}
