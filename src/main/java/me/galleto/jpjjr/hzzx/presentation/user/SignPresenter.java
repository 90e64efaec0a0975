/*
 * Holds two callbacks for sign data. readSignListener parses a SignBean and passes it to
 * setSignData. writeSignListener shows a success toast and passes the parsed bean to setSignView.
 * Both keep the latest bean in signBean.
 */
package me.galleto.jpjjr.hzzx.presentation.user;

import android.content.Context;

import com.alibaba.fastjson.JSON;

import me.galleto.jpjjr.hzzx.R;
import me.galleto.jpjjr.hzzx.bean.SignBean;
import me.galleto.jpjjr.hzzx.http.RequestListener;
import me.galleto.jpjjr.hzzx.http.bean.RequestResultBean;
import me.galleto.jpjjr.hzzx.presentation.Presenter;
import me.galleto.jpjjr.hzzx.util.UIUtils;
import me.galleto.jpjjr.hzzx.view.interaction.user.SignView;

public class SignPresenter extends Presenter {
	SignView signView;
	SignBean signBean;

	public void setSignView(SignView signView) {
		this.signView = signView;
		// The view must itself be a Context, or this cast throws.
		setpContext((Context) signView);
	}

	
	RequestListener readSignListener = new RequestListener() {

		@Override
		public void requestCallback(RequestResultBean resultInfo) {
			if(resultInfo.getStatus()==200){
				signBean = JSON.parseObject(resultInfo.getData(), SignBean.class);
				signView.setSignData(signBean);
			}else{
				// Errors are shown only while a context exists.
				if(getContext()!=null){
					UIUtils.showToast(getContext(), resultInfo.getErrorMsg());
				}
			}
		}
	};
	
	RequestListener writeSignListener = new RequestListener() {

		@Override
		public void requestCallback(RequestResultBean resultInfo) {
			if(resultInfo.getStatus()==200){
				// The success toast is skipped without a context, but the view is still updated.
				if(getContext()!=null){
					UIUtils.showToast(getContext(),getContext().getString(R.string.sign_success) );
				}
				signBean = JSON.parseObject(resultInfo.getData(), SignBean.class);
				signView.setSignView(signBean);
			}else{
				if(getContext()!=null){
					UIUtils.showToast(getContext(), resultInfo.getErrorMsg());
				}
			}
		}
	};

}
