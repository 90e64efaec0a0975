/*
 * A message-centre screen that, on creation, only shows its layout and prints a line to standard
 * output. save posts a request to the message endpoint with a tenantCode chosen by build type: the
 * release or the test company code. saveListener handles the reply: status 200 shows a success
 * toast and calls feedbackView.back(), and any other status toasts the server's error message.
 * getContext returns pContext cast to BaseActivity and is used for the toasts and resources.
 * initRequestParams fills the url and paramMap fields from whether that context reports itself
 * executable.
 */
package me.galleto.jpjjr.hzzx.msg;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import java.util.Map;

import me.galleto.jpjjr.hzzx.R;
import me.galleto.jpjjr.hzzx.http.HttpUtils;
import me.galleto.jpjjr.hzzx.http.RequestListener;
import me.galleto.jpjjr.hzzx.http.bean.RequestResultBean;
import me.galleto.jpjjr.hzzx.util.BuildUtils;
import me.galleto.jpjjr.hzzx.util.ObjectUtil;
import me.galleto.jpjjr.hzzx.util.UIUtils;
import me.galleto.jpjjr.hzzx.view.activity.BaseActivity;
import me.galleto.jpjjr.hzzx.view.interaction.user.UserFeedbackView;

/**
 * 消息中心
 */

public class MsgMsgMsgActivity extends Activity{

	private Context pContext;
	//协议参数名
    protected String url;
	//参数集
	protected Map<String, String> paramMap;

	private Object obj;
	
	UserFeedbackView feedbackView;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_msg_msg_msg);
		 
		
		toto();
	}
	

	/**
	 * 获取当前的Context
	 * @return
	 */
	@SuppressWarnings("unused")
	protected BaseActivity getContext(){
		// The cast throws ClassCastException if pContext holds a Context that is not a
		// BaseActivity.
		return (BaseActivity)pContext;
	}
	
	/**
	 * 获取请求参数集
	 */
	@SuppressWarnings("unused")
	void initRequestParams(){
        // A new map is made on each call. On the executable branch it stays empty and only url
        // changes.
        paramMap = ObjectUtil.newHashMap();
        if(getContext().isExecutable()){
            url = "/city/v1/list";
        }else{
            if (BuildUtils.isApkRelease()) {
                paramMap.put("tenantCode", getContext().getString(R.string.company_code));
            } else {
                paramMap.put("tenantCode", getContext().getString(R.string.company_code_test));
            }
	    	url = "/message/v1/c_message";
            System.out.print("1111");
	    }
	}
	
	public void toto(){
		System.out.println("121212121212121");
	}
	
	public void save() {
        // This local map hides the field; it carries the tenantCode picked by build type.
        Map<String,String> paramMap = ObjectUtil.newHashMap();
        paramMap.put("tenantCode", getString(BuildUtils.isApkRelease() ? R.string.company_code : R.string.company_code_test));
        // The reply arrives in saveListener; nothing here waits for it.
        HttpUtils.exec("/message/v1/c_message", paramMap, saveListener);      
}
	
    RequestListener saveListener = new RequestListener() {
        @Override
        public void requestCallback(RequestResultBean resultInfo) {
            // Only status 200 counts as success. feedbackView.back() runs whether or not a context
            // is available for the toast.
            if (resultInfo.getStatus() == 200) { //保存成功
            	if(getContext() != null){
                UIUtils.showToast(getContext(), getContext().getString(R.string.user_feedback_submit_success));
            	}
                feedbackView.back();
            } else { //异常处理
            	if(getContext() != null){
                UIUtils.showToast(getContext(), resultInfo.getErrorMsg());
            	}
            }
        }
    };
}
