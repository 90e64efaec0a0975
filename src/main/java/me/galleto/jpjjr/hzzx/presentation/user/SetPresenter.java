/*
 * Handles three settings actions. Changing the password first re-checks the current one by logging
 * in again, then opens the set-password screen. Logging out clears stored and in-app session data
 * and then routes by edition. Switching operator fetches the tenant list for the stored phone and
 * lets the user pick one; a token saved under phone_code then drives an auto login, and without
 * one the user is prompted to log in, after which user info and bank card status are refreshed.
 * setSetView must run first, because it sets the context and spUtils used everywhere else. State
 * shared across callbacks includes inputDailog, dialog and operatorBean.
 */
package me.galleto.jpjjr.hzzx.presentation.user;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.widget.EditText;

import com.alibaba.fastjson.JSON;
import com.bugtags.library.Bugtags;
import com.growingio.android.sdk.agent.VdsAgent;

import java.util.List;
import java.util.Map;

import me.galleto.jpjjr.hzzx.R;
import me.galleto.jpjjr.hzzx.WulinApplication;
import me.galleto.jpjjr.hzzx.bean.LoginBean;
import me.galleto.jpjjr.hzzx.bean.OperatorBean;
import me.galleto.jpjjr.hzzx.bean.UserBean;
import me.galleto.jpjjr.hzzx.dialog.SelectOperatorDialog;
import me.galleto.jpjjr.hzzx.dialog.WulinDailog;
import me.galleto.jpjjr.hzzx.dialog.WulinInputDailog;
import me.galleto.jpjjr.hzzx.http.HttpUtils;
import me.galleto.jpjjr.hzzx.http.RequestListener;
import me.galleto.jpjjr.hzzx.http.bean.RequestResultBean;
import me.galleto.jpjjr.hzzx.manager.BankManager;
import me.galleto.jpjjr.hzzx.presentation.Presenter;
import me.galleto.jpjjr.hzzx.util.JpushUtils;
import me.galleto.jpjjr.hzzx.util.LogUtil;
import me.galleto.jpjjr.hzzx.util.ObjectUtil;
import me.galleto.jpjjr.hzzx.util.SharedPreferenceUtil;
import me.galleto.jpjjr.hzzx.util.StringUtils;
import me.galleto.jpjjr.hzzx.util.UIUtils;
import me.galleto.jpjjr.hzzx.view.interaction.user.SetView;

public class SetPresenter extends Presenter {
	SetView setView;
	/**
	 * Kept so loginListener can dismiss the password dialog once the server accepts the password.
	 */
	WulinInputDailog inputDailog;
	protected SharedPreferenceUtil spUtils;
	/**
	 * Created lazily on first use and reused afterwards. getUserInfoListener dismisses it at the
	 * end of an operator switch.
	 */
	protected SelectOperatorDialog dialog;

	/**
	 * Set in requestAutoLogin and read in autoLoginListener, which ties each auto-login response
	 * to the tenant that was chosen.
	 */
	OperatorBean operatorBean;

	public void setSetView(SetView setView) {
		this.setView = setView;
		setpContext((Context) setView);
		// Needs the context set on the line above, so these two lines must stay in this order.
		spUtils = SharedPreferenceUtil.getInstance(getContext());
	}

	/**
	 * 修改密码
	 */
	public void changePwd() {
		if (getContext() != null) {
			inputDailog = WulinInputDailog
					.newInstance(
							false,
							getContext().getString(
									R.string.dialog_change_pwd_title),
							getContext().getString(
									R.string.dialog_change_pwd_content),
							getContext().getString(R.string.dialog_btn_ok),
							true, getContext()
									.getString(R.string.dialog_btn_cancel),
							getContext().getString(
									R.string.dialog_change_pwd_input_tip));
			inputDailog.setHiddenDis(true);
			inputDailog
					.setOnBtnClickListener(new WulinInputDailog.OnBtnClickListener() {

						@Override
						public void OnBtnClickCallback(View v, EditText input) {
							// Empty input shows a toast and sends nothing.
							if (UIUtils.isViewTextEmpty(input)) {
								UIUtils.showToast(
										getContext(),
										getContext().getString(
												R.string.login_enter_pwd_tip));
							} else {
								login(UIUtils.getViewText(input));
							}
						}
					});
			FragmentManager supportFragmentManager = getContext().getSupportFragmentManager();
			// A DialogFragment is shown through VdsAgent.showDialogFragment; anything else is
			// shown directly with show. The same pattern repeats for every dialog in this class.
			if (!(inputDailog instanceof DialogFragment)) {
				inputDailog.show(supportFragmentManager, "dialog_changepwd");
			} else {
				VdsAgent.showDialogFragment((DialogFragment) inputDailog,
						supportFragmentManager, "dialog_changepwd");
			}
		}
	}

	/**
	 * Sends the stored phone and tenant code with the typed password. Missing stored values are
	 * sent as empty strings.
	 */
	void login(String pwd) {
		String phone = spUtils.getString(SharedPreferenceUtil.LOGIN_PHONE, "");
		String code = spUtils
				.getString(SharedPreferenceUtil.OPERATOR_CODE, "");
		Map<String, String> paramMap = ObjectUtil.newHashMap();
		paramMap.put("phone", phone);
		paramMap.put("tenantCode", code);
		paramMap.put("password", pwd);
		HttpUtils.exec("/c_login/v1/login_password", paramMap, loginListener);
	}

	RequestListener loginListener = new RequestListener() {

		@Override
		public void requestCallback(RequestResultBean resultInfo) {
			if (resultInfo.getStatus() == 200) {
				// The dialog closes only on success. On failure it stays open behind the error
				// toast.
				inputDailog.dismiss();
				setView.gotoSetPassword();
			} else {
				UIUtils.showToast(getContext(), resultInfo.getErrorMsg());
			}
		}
	};

	/**
	 * 退出登录
	 */
	public void exit() {
		if (getContext() != null) {
			WulinDailog dailog = WulinDailog.newInstance(
					false,
					getContext().getString(R.string.dialog_exit_title),
					getContext().getString(R.string.dialog_exit_content),
					getContext().getString(R.string.dialog_btn_ok), true,
					getContext().getString(R.string.dialog_btn_cancel));
			dailog.setOnBtnClickListener(new WulinDailog.OnBtnClickListener() {

				@Override
				public void OnBtnClickCallback(View v) {
					// The clear-cache broadcast goes out before the stored session, alias and both
					// role values are reset to empty or 0.
					getContext().sendBroadcast(
							new Intent("com.gold.wulin.clearCache"));
					spUtils.setString(SharedPreferenceUtil.SESSION, "");
					spUtils.setString(SharedPreferenceUtil.ALIAS, "");
					spUtils.setInt(SharedPreferenceUtil.APP_ROLE, 0);
					spUtils.setInt(SharedPreferenceUtil.APP_PRIORITY_ROLE, 0);
					
					if (getContext() != null) {
						WulinApplication app = getContext().getApp();
						app.setSession("");
						app.setLoginBean(null);
					}
					HttpUtils.setToken("");
					// An empty LoginBean is passed in place of the logged-in user's bean.
					JpushUtils.getInstance().setJpushAlias(getContext(),
							new LoginBean());
					getContext().clearLocalStorage();
					// The edition decides whether logout lands on the login screen or the bottom
					// screen.
					if (getContext().isStandardEdition()) {
						setView.gotoLogin();
					} else {
						setView.gotoBottom();
					}
				}
			});
			FragmentManager supportFragmentManager = getContext().getSupportFragmentManager();
			if (!(dailog instanceof DialogFragment)) {
				dailog.show(supportFragmentManager, "dialog_appexit");
			} else {
				VdsAgent.showDialogFragment((DialogFragment) dailog,
						supportFragmentManager, "dialog_appexit");
			}
		}
	}

	private RequestListener operatorListener = new RequestListener() {

		@Override
		public void requestCallback(RequestResultBean resultInfo) {
			if (resultInfo.getStatus() == 200) {
				LogUtil.i("运营商列表:" + resultInfo.getData());
				List<OperatorBean> list = JSON.parseArray(resultInfo.getData(),
						OperatorBean.class);
				// A null or empty tenant list means the phone has no tenants, so only a toast is
				// shown.
				if (list == null || list.size() == 0) {
					UIUtils.showToast(getContext(),
							getContext().getString(R.string.phone_is_not_reg));
				} else {
					if (dialog == null) {
						dialog = new SelectOperatorDialog();
					}
					// isAdded prevents showing the same fragment a second time if this callback
					// fires while the dialog is already on screen.
					if (!dialog.isAdded()) {
						dialog.setData(list);
						dialog.setListener(onSubmitListener);
						FragmentManager supportFragmentManager = getContext().getSupportFragmentManager();
						if (!(dialog instanceof DialogFragment)) {
							dialog.show(supportFragmentManager, "");
						} else {
							VdsAgent.showDialogFragment((DialogFragment) dialog,
									supportFragmentManager, "");
						}
					}
				}
			} else {
				UIUtils.showToast(getContext(), resultInfo.getErrorMsg());
			}
		}
	};

	SelectOperatorDialog.onSubmitListener onSubmitListener = new SelectOperatorDialog.onSubmitListener() {

		@Override
		public void onSubmit(OperatorBean bean) {
			String phone = spUtils.getString(SharedPreferenceUtil.LOGIN_PHONE,
					"");
			// With phone "p" and code "A", the token is looked up under "p_A", the same key
			// autoLoginListener writes. A blank token leads to the login prompt instead of an auto
			// login.
			String composite_key = phone + "_" + bean.getCode();
			String token = spUtils.getString(composite_key, "");
			if (StringUtils.isBlank(token)) {
				goLogin();
			} else {
				requestAutoLogin(token, bean);
			}
		}
	};

	/**
	 * Does nothing without a context. Otherwise it requests the tenant list for the stored login
	 * phone.
	 */
	public void getOperatorCodes() {
		if (getContext() != null) {
			String phone = spUtils.getString(SharedPreferenceUtil.LOGIN_PHONE,
					"");
			Map<String, String> paramMap = ObjectUtil.newHashMap();
			paramMap.put("phone", phone);
			HttpUtils.exec("/c_login/v1/tenant/list", paramMap, operatorListener);
		}
	}

	private void goLogin() {
		WulinDailog dailog = WulinDailog.newInstance(
				false,
				getContext().getString(R.string.dialog_switch_account_title),
				getContext().getString(R.string.dialog_switch_account_content),
				getContext().getString(R.string.dialog_btn_ok), true, getContext().getString(R.string.dialog_btn_cancel));
		dailog.setOnBtnClickListener(new WulinDailog.OnBtnClickListener() {
			@Override
			public void OnBtnClickCallback(View v) {
				// Confirming the dialog only navigates to login. Cancelling leaves the current
				// session as it is.
				setView.gotoLogin();
			}
		});
		FragmentManager supportFragmentManager = getContext().getSupportFragmentManager();
		if (!(dailog instanceof DialogFragment)) {
			dailog.show(supportFragmentManager, "dialog_switchaccount");
		} else {
			VdsAgent.showDialogFragment((DialogFragment) dailog,
					supportFragmentManager, "dialog_switchaccount");
		}
	}

	private void requestAutoLogin(String token, OperatorBean bean) {
		// Saved before the request so autoLoginListener can read the chosen tenant's code.
		operatorBean = bean;
		// The chosen tenant's saved token is set on HttpUtils before the auto-login request is
		// made.
		HttpUtils.setToken(token);
		Map<String, String> paramMap = ObjectUtil.newHashMap();
		HttpUtils.exec("/c_login/v1/auto_login", paramMap, autoLoginListener);
	}

	RequestListener autoLoginListener = new RequestListener() {
		@Override
		public void requestCallback(RequestResultBean resultInfo) {
			// On success the new token and the user's roles are written to preferences and to the
			// app. The token is also backed up under phone_code, then user info is fetched.
			if (resultInfo.getStatus() == 200) {
				LoginBean bean = JSON.parseObject(resultInfo.getData(),
						LoginBean.class);
				bean.setUserTenantCode(operatorBean.getCode());
				String token = resultInfo.getToken();
				spUtils.setString(SharedPreferenceUtil.OPERATOR_CODE,
						operatorBean.getCode());
				spUtils.setString(SharedPreferenceUtil.SESSION, token);
				spUtils.setString(SharedPreferenceUtil.ALIAS, bean.getAlias());
				spUtils.setInt(SharedPreferenceUtil.APP_ROLE,
						bean.getAppRole());
				spUtils.setInt(SharedPreferenceUtil.APP_PRIORITY_ROLE,
						bean.getAppPriorityRole());
				String phone = spUtils.getString(
						SharedPreferenceUtil.LOGIN_PHONE, "");
				// Writes the phone into the static WulinApplication.bean.
				WulinApplication.bean.setPhone(phone);
				Bugtags.setUserData(phone, operatorBean.getCode());
				// 存储当个运营商session
				String composite_key = phone + "_" + operatorBean.getCode();
				spUtils.setString(composite_key, token); // 备份用户的session
				WulinApplication app = getContext().getApp();
				app.setSession(token);
				app.setLoginBean(bean);
				app.setSession(token);
				HttpUtils.setToken(token);
				JpushUtils.getInstance().setJpushAlias(getContext(), bean);
				getUserInfo();
			} else {
				// On failure both the in-app and the stored session are cleared before going to
				// login.
				getContext().getApp().setSession("");
				spUtils.setString(SharedPreferenceUtil.SESSION, "");
				setView.gotoLogin();
			}
		}
	};

	/**
	 * 获取用户基本信息
	 */
	public void getUserInfo() {
		Map<String, String> paramMap = ObjectUtil.newHashMap();
		HttpUtils.exec("/c_cust/v1/personal_details", paramMap,
				getUserInfoListener);
	}

	RequestListener getUserInfoListener = new RequestListener() {
		@Override
		public void requestCallback(RequestResultBean resultInfo) {
			if (resultInfo.getStatus() == 200) {
				// The parsed bean is assigned to the static WulinApplication.bean and also set on
				// the app instance.
				WulinApplication.bean = JSON.parseObject(resultInfo.getData(),
						UserBean.class);
				getContext().getApp().setUserBean(WulinApplication.bean);
				BankManager bankService = BankManager.getInstance();
				bankService
						.setBankServiceResultListener(new BankManager.BankServiceResultListener() {
							@Override
							public void onResult(UserBean bean) {
								UIUtils.showToast(
										getContext(),
										getContext()
												.getString(
														R.string.dialog_switch_account_success));
								// The operator dialog is dismissed only after the bank card status
								// result arrives, at the very end of a switch.
								dialog.dismiss();
							}
						});
				bankService.getBankCardStatus();
			} else {
				if (getContext() != null) {
					UIUtils.showToast(getContext(), resultInfo.getErrorMsg());
				}
			}
		}
	};
}
