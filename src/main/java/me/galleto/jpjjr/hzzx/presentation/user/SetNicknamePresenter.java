/*
 * Validates a typed nickname and sends it to the server. On success, the name the server returns
 * is stored on the app's user bean and shown in the view. setNicknameView must run first, because
 * it supplies both the view and the context that saveChange checks.
 */
package me.galleto.jpjjr.hzzx.presentation.user;

import android.content.Context;
import android.widget.EditText;

import java.util.Map;

import me.galleto.jpjjr.hzzx.R;
import me.galleto.jpjjr.hzzx.http.HttpUtils;
import me.galleto.jpjjr.hzzx.http.RequestListener;
import me.galleto.jpjjr.hzzx.http.bean.RequestResultBean;
import me.galleto.jpjjr.hzzx.presentation.Presenter;
import me.galleto.jpjjr.hzzx.util.ObjectUtil;
import me.galleto.jpjjr.hzzx.util.RegexUtil;
import me.galleto.jpjjr.hzzx.util.UIUtils;
import me.galleto.jpjjr.hzzx.view.interaction.user.SetNicknameView;

public class SetNicknamePresenter extends Presenter {
	SetNicknameView nicknameView;

	public void setNicknameView(SetNicknameView nicknameView) {
		this.nicknameView = nicknameView;
		// The view passed in must itself be a Context, or this cast throws ClassCastException.
		setpContext((Context) nicknameView);
	}

	/**
	 * 保存用户输入
	 * 
	 * @param nick
	 */
	public void saveChange(EditText nick) {
		if (getContext() != null) {
			String name = UIUtils.getViewText(nick);
	          
			// A name that fails matchName stops here with a toast, and no request is sent.
			if(!RegexUtil.matchName(name)){
				UIUtils.showToast(getContext(),getContext().getString(R.string.nick_name_error));
			}else {
				Map<String, String> paramMap = ObjectUtil.newHashMap();
				paramMap.put("nickName",name);
				HttpUtils.exec("/c_cust/v1/nick_name_change",
								paramMap, saveChangeListener);
			}
			
		}
	}

	/**
	 * 修改用户名回调
	 */
	RequestListener saveChangeListener = new RequestListener() {

		@Override
		public void requestCallback(RequestResultBean resultInfo) {
			if (resultInfo.getStatus() == 200) {
				// The stored and displayed name comes from the response data, not from the text
				// the user typed.
				String name =  resultInfo.getData();
				getContext().getApp().getUserBean().setNickName(name);
				nicknameView.setNick(name);
			} else {
				UIUtils.showToast(getContext(), resultInfo.getErrorMsg());
			}
		}
	};

}
