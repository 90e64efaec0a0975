/*
 * Reads and submits the sign-in through HttpUtils and hands the results to the registered
 * SignView. getInitData reads the current state and passes it to getSignData, while setSign
 * records a sign-in and passes the response to updateUI. In both, a status of 200 means the data
 * field is parsed as JSON into a SignBean. Any other status shows the error message as a short
 * toast and leaves the view untouched.
 */
package me.galleto.jpjjr.hzzx.view.activity.integration.sign;

import com.alibaba.fastjson.JSON;

import java.util.HashMap;

import me.galleto.jpjjr.hzzx.http.HttpUtils;
import me.galleto.jpjjr.hzzx.http.RequestListener;
import me.galleto.jpjjr.hzzx.http.bean.RequestResultBean;
import me.galleto.jpjjr.hzzx.presentation.Presenter;
import me.galleto.jpjjr.hzzx.util.LogUtil;
import me.galleto.jpjjr.hzzx.util.ToastUtils;
import me.galleto.jpjjr.hzzx.bean.SignBean;

/**
 * 签到
 */
public class SignPresenter extends Presenter {
    /**
     * Must be set through setSignView before either request is sent, because both callbacks call
     * it.
     */
    private SignView signView;

    public void setSignView(SignView signView) {
        this.signView = signView;
    }

    /**
     * 获取已签到天数
     *
     */
    public void getInitData() {
        // The request carries an empty parameter map.
        HttpUtils.exec("/c_cust/v1/sign_read", new HashMap(), new RequestListener() {
            @Override
            public void requestCallback(RequestResultBean resultInfo) {
                LogUtil.i("获取签到信息" + resultInfo.toString());
                if (resultInfo.getStatus() == 200) {
                    LogUtil.i("获取签到内容"+resultInfo.getData());
                    SignBean bean = JSON.parseObject(resultInfo.getData(), SignBean.class);
                    signView.getSignData(bean);
                } else {
                    ToastUtils.showShortToast(resultInfo.getErrorMsg());
                }
            }
        });
    }

    public void setSign(){
        HttpUtils.exec("/c_cust/v1/sign_write", new HashMap(), new RequestListener() {
            @Override
            public void requestCallback(RequestResultBean resultInfo) {
                LogUtil.i("已经签到"+resultInfo.toString());
                if (resultInfo.getStatus()==200){
                    SignBean bean = JSON.parseObject(resultInfo.getData(), SignBean.class);
                    signView.updateUI(bean);
                }
                else {
                    ToastUtils.showShortToast(resultInfo.getErrorMsg());}
            }
        });
    }

}
