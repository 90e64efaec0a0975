/*
 * Runs the points shop's three server calls: one page of prizes, the user's point total, and
 * exchanging one prize by id. Each call sends a string map through HttpUtils.exec and handles the
 * reply in a RequestListener. Status 200 counts as success: the data is parsed by fastjson into a
 * bean and handed to the view. setIntegShopView must be called first, since every callback uses
 * the stored view.
 */
package me.galleto.jpjjr.hzzx.view.activity.integration.integShop;

import android.content.Context;
import android.view.Gravity;

import com.alibaba.fastjson.JSON;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.galleto.jpjjr.hzzx.R;
import me.galleto.jpjjr.hzzx.http.HttpUtils;
import me.galleto.jpjjr.hzzx.http.RequestListener;
import me.galleto.jpjjr.hzzx.http.bean.RequestResultBean;
import me.galleto.jpjjr.hzzx.presentation.Presenter;
import me.galleto.jpjjr.hzzx.util.LogUtil;
import me.galleto.jpjjr.hzzx.util.ToastUtils;
import me.galleto.jpjjr.hzzx.view.activity.integration.integShop.bean.IntegShopBean;
import me.galleto.jpjjr.hzzx.view.activity.integration.integShop.bean.IntegralSumBean;
import me.galleto.jpjjr.hzzx.view.customview.CustomTipsDialog;

public class IntegShopPresenter extends Presenter {
    private IntegShopView integShopView;
    private List<IntegShopBean.ResultBean> goodsList;

    /**
     * The view is cast to Context, so only a view that is also a Context can be set here; that
     * context is passed on to the base presenter.
     */
    public void setIntegShopView(IntegShopView integShopView) {
        this.integShopView = integShopView;
        setpContext((Context) integShopView);
    }

    //积分商城兑换礼品列表
    public void getInitData(int page) {
        Map<String, String> map = new HashMap<String, String>();
        // page_num is sent as a decimal string, e.g. page 3 becomes "3".
        map.put("page_num", String.valueOf(page));
        map.put("page_size", "");
        // The result goes to updateList only on status 200. Any other status tells the view the
        // page did not come and shows the server's message as a toast.
        HttpUtils.exec("/integral/v1/integralShopList", map, new RequestListener() {
            @Override
            public void requestCallback(RequestResultBean resultInfo) {
                LogUtil.i("积分商城兑换礼品列表" + resultInfo.toString());
                if (resultInfo.getStatus() == 200) {
                    IntegShopBean shopBean = JSON.parseObject(resultInfo.getData(), IntegShopBean.class);
                    integShopView.updateList(shopBean.getResult());
                } else {
                    integShopView.loadFailed();
                    ToastUtils.showShortToast(resultInfo.getErrorMsg());
                }
            }
        });
    }

    //总积分接口
    public void integralSum() {
        Map<String, String> map = new HashMap<String, String>();
        // No parameters are sent. A failure only shows a toast, and the view keeps the total it
        // already shows.
        HttpUtils.exec("/integral/v1/integralSum", map, new RequestListener() {
            @Override
            public void requestCallback(RequestResultBean resultInfo) {
                LogUtil.i("总积分接口:" + resultInfo.toString());
                if (resultInfo.getStatus() == 200) {
                    IntegralSumBean sumBean = JSON.parseObject(resultInfo.getData(), IntegralSumBean.class);
                    integShopView.integralSumView(sumBean);
                } else {
                    ToastUtils.showShortToast(resultInfo.getErrorMsg());
                }
            }
        });
    }

    //兑换奖品
    public void exchangePrizes(final int position, String priId) {
        // position is not sent to the server. It is kept in the callback so updateChange can find
        // the same row in the view's list.
        Map<String, String> map = new HashMap<String, String>();
        map.put("id", priId);
        HttpUtils.exec("/integral/v1/exchangePrizes", map, new RequestListener() {
            @Override
            public void requestCallback(RequestResultBean resultInfo) {
                LogUtil.i("兑换奖品" + resultInfo.toString());
                if (resultInfo.getStatus() == 200) {
                    integShopView.updateChange(position);
                } else if(resultInfo.getErrorMsg().equals("所需积分不足")){
                    CustomTipsDialog tipsDialog = new CustomTipsDialog(getContext());
                    tipsDialog.show();
                    tipsDialog.setIcon(R.mipmap.integ_empty_icon);
                    tipsDialog.setTitle("积分不足");
                    tipsDialog.setMsg("快去邀请获取积分吧");
                    // Centres the message text, reaching the dialog's text view directly.
                    tipsDialog.tv_msg.setGravity(Gravity.CENTER);
                } else {
                    ToastUtils.showShortToast(resultInfo.getErrorMsg());
                }
            }
        });
    }
}
