/*
 * Drives a password reset form. textChange enables or disables the submit button, and
 * resetPassword validates the input and posts the new password. On success the flow either goes
 * back, or reloads the user profile, then the bank card status, and finally routes to city
 * selection or the bottom screen. The chain runs setpasswordListener, getUserInfo,
 * getUserInfoListener, BankManager, then toCityOrBottom, each step starting from the previous
 * callback. setPasswordView must be called first, since every step reads the view and its context.
 */
package me.galleto.jpjjr.hzzx.presentation.user;

import android.content.Context;
import android.widget.EditText;

import com.alibaba.fastjson.JSON;

import java.util.Map;

import me.galleto.jpjjr.hzzx.R;
import me.galleto.jpjjr.hzzx.bean.UserBean;
import me.galleto.jpjjr.hzzx.http.HttpUtils;
import me.galleto.jpjjr.hzzx.http.RequestListener;
import me.galleto.jpjjr.hzzx.http.bean.RequestResultBean;
import me.galleto.jpjjr.hzzx.manager.BankManager;
import me.galleto.jpjjr.hzzx.presentation.Presenter;
import me.galleto.jpjjr.hzzx.util.ObjectUtil;
import me.galleto.jpjjr.hzzx.util.RegexUtil;
import me.galleto.jpjjr.hzzx.util.SharedPreferenceUtil;
import me.galleto.jpjjr.hzzx.util.UIUtils;
import me.galleto.jpjjr.hzzx.view.interaction.user.SetPasswordView;

public class SetPasswordPresenter extends Presenter {
	private SetPasswordView passwordView;
	/**
	 * Copied from resetPassword's argument only once validation passes, then read later in
	 * setpasswordListener, so it keeps its value across the asynchronous call.
	 */
	private boolean isBack;

	public void setPasswordView(SetPasswordView passwordView) {
		this.passwordView = passwordView;
		setpContext((Context) passwordView);
	}

	public void resetPassword(EditText phone, EditText pwd, EditText pwdAgain,
			boolean isBack) {
		// The format check runs before the match check. A password failing matchPassword shows
		// pass_word_error even when both fields hold the same text.
		if (!RegexUtil.matchPassword(UIUtils.getViewText(pwd))) {
			UIUtils.showToast(getContext(),
					getContext().getString(R.string.pass_word_error));
		} else if (!UIUtils.getViewText(pwd).equals(
				UIUtils.getViewText(pwdAgain))) {
			UIUtils.showToast(getContext(),
					getContext().getString(R.string.entered_passwords_differ));
		} else {
			// Stored only on the path that actually sends a request, so a rejected attempt leaves
			// the previous value untouched.
			this.isBack = isBack;
			Map<String, String> paramMap = ObjectUtil.newHashMap();
			paramMap.put("phone", UIUtils.getViewText(phone));
			paramMap.put("password", UIUtils.getViewText(pwd));
			paramMap.put("confirmPassword", UIUtils.getViewText(pwdAgain));
			// The phone, the password and the repeated password are all sent, even though equality
			// was already checked here.
			HttpUtils.exec("/c_cust/v1/password_reset", paramMap,
					setpasswordListener);
		}
	}

	RequestListener setpasswordListener = new RequestListener() {

		@Override
		public void requestCallback(RequestResultBean resultInfo) {
			if (resultInfo.getStatus() == 200) {
				UIUtils.showToast(getContext(),
						getContext()
								.getString(R.string.set_password_success));
				// isBack chooses between simply returning and going through the full profile
				// reload and routing chain.
				if (isBack) {
					passwordView.goBack();
				} else {
					getUserInfo();
				}
			} else {
				if (getContext() != null) {
					UIUtils.showToast(getContext(), resultInfo.getErrorMsg());
				}
			}

		}
	};

	/**
	 * 获取用户基本信息
	 */
	public void getUserInfo() {
		// The parameter map is sent empty.
		Map<String, String> paramMap = ObjectUtil.newHashMap();
		HttpUtils.exec("/c_cust/v1/personal_details", paramMap,
				getUserInfoListener);
	}

	RequestListener getUserInfoListener = new RequestListener() {
		@Override
		public void requestCallback(RequestResultBean resultInfo) {
			if (resultInfo.getStatus() == 200) {
				UserBean bean = JSON.parseObject(resultInfo.getData(),
						UserBean.class);
				getContext().getApp().setUserBean(bean);
				// The result listener is registered before getBankCardStatus is called, so the
				// status result leads to toCityOrBottom.
				BankManager bankService = BankManager.getInstance();
				bankService
						.setBankServiceResultListener(new BankManager.BankServiceResultListener() {
							@Override
							public void onResult(UserBean bean) {
								toCityOrBottom();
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

	private void toCityOrBottom() {
		// The city code is kept per login phone. A missing value reads as 0, and any value of 0 or
		// less leads to city selection.
		SharedPreferenceUtil spUtil = SharedPreferenceUtil.getInstance(getContext());
		// The key is SELECT_CITY_CODE, "_" and the stored login phone. With no stored phone, the
		// key ends in a bare underscore.
		long selectCityCode = spUtil.getLong(SharedPreferenceUtil.SELECT_CITY_CODE + "_"
				+ spUtil.getString(SharedPreferenceUtil.LOGIN_PHONE, ""), 0);
		if (selectCityCode <= 0) {
			passwordView.gotoCity();
		} else {
			passwordView.gotoBottom();
		}
	}

	/**
	 * Both fields must pass checkPassword to enable the button. The stricter validation in
	 * resetPassword still runs on submit.
	 */
	public void textChange(EditText pwd, EditText pwdAgain) {
		if (RegexUtil.checkPassword(UIUtils.getViewText(pwd))
				&& RegexUtil.checkPassword(UIUtils.getViewText(pwdAgain))) {
			passwordView.setBtnEnable();
		} else {
			passwordView.setBtnDisable();
		}
	}

}
