/*
 * Turns one request result into calls on the RequestSuccessListener given at construction, using
 * the status code to pick the success path or the failure handlers. Most failure codes also show a
 * toast through the stored context.
 */
package me.galleto.jpjjr.hzzx.http;

import android.content.Context;

import me.galleto.jpjjr.hzzx.http.bean.RequestResultBean;

import me.galleto.jpjjr.hzzx.util.AndroidUtils;

public class SimpleRequestListener implements RequestListener {
	private RequestSuccessListener listener;
	private Context mContext;

	public SimpleRequestListener(Context context, RequestSuccessListener listener) {
		this.mContext = context;
		this.listener = listener;
	}

	@Override
	public void requestCallback(RequestResultBean resultInfo) {
		// onBefore runs first for every result, success or failure, so shared setup belongs there.
		listener.onBefore();
		if (resultInfo.getStatus() == 200) {
			listener.onSuccess(resultInfo);
		} else {
			// onFailure runs for every non-200 status before the code-specific branch, so status 0
			// reaches both onFailure and onNetError and shows no toast.
			listener.onFailure(resultInfo);
			if(resultInfo.getStatus() == 0) {
				listener.onNetError(resultInfo);
			} else if (resultInfo.getStatus() == 400) {
				AndroidUtils.showToastMsg(mContext, resultInfo.getMsg());
			} else if (resultInfo.getStatus() == 401) {
				// TODO 处理身份失效问题
				AndroidUtils.showToastMsg(mContext, "身份已失效，需重新登录");
			} else if (resultInfo.getStatus() == 500) {
				AndroidUtils.showToastMsg(mContext, "服务器内部错误，请联系管理员处理");
			} else if (resultInfo.getStatus() == 800) {
				AndroidUtils.showToastMsg(mContext, "接口过期 ,请升级");
			} else {
				// Any other status, for example 403, shows the result's own message, just as 400
				// does.
				AndroidUtils.showToastMsg(mContext, resultInfo.getMsg());
			}
		}
	}

	public interface RequestSuccessListener {
		void onSuccess(RequestResultBean resultInfo);

		void onFailure(RequestResultBean resultInfo);
		
		void onBefore();
		
		void onNetError(RequestResultBean resultInfo);
	}
}
