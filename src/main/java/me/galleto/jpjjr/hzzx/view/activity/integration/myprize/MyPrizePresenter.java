/*
 * Requests one page of the user's prize orders and sends the parsed result to the attached
 * MyPrizeView. setMyPrizeView must come first, because the asynchronous callback calls the view
 * without a null check.
 */
package me.galleto.jpjjr.hzzx.view.activity.integration.myprize;

import com.alibaba.fastjson.JSON;

import java.util.HashMap;
import java.util.Map;

import me.galleto.jpjjr.hzzx.http.HttpUtils;
import me.galleto.jpjjr.hzzx.http.RequestListener;
import me.galleto.jpjjr.hzzx.http.bean.RequestResultBean;
import me.galleto.jpjjr.hzzx.presentation.Presenter;
import me.galleto.jpjjr.hzzx.util.LogUtil;
import me.galleto.jpjjr.hzzx.util.ToastUtils;
import me.galleto.jpjjr.hzzx.view.activity.integration.myprize.bean.MyPrizeBean;

public class MyPrizePresenter extends Presenter {
    private MyPrizeView prizeView;

    public void setMyPrizeView(MyPrizeView prizeView) {
        this.prizeView = prizeView;
    }

    public void getDataList(int page) {
        Map<String, String> map = new HashMap<>();
        map.put("page_num", String.valueOf(page));
        map.put("page_size", "");
        HttpUtils.exec("/integral/v1/IntegralOrder", map, new RequestListener() {
            @Override
            public void requestCallback(RequestResultBean resultInfo) {
                LogUtil.i("我的奖品:"+resultInfo.getData());
                // On status 200 the data string is parsed as a single MyPrizeBean object, whose
                // result list the view reads.
                if (resultInfo.getStatus() == 200) {
                    MyPrizeBean prizeBean = JSON.parseObject(resultInfo.getData(), MyPrizeBean.class);
                    prizeView.updateList(prizeBean);
                } else {
                    // Any other status calls loadFailed, so the activity steps its page number
                    // back, and then shows the server's error text.
                    prizeView.loadFailed();
                    ToastUtils.showShortToast(resultInfo.getErrorMsg());
                }
            }
        });
    }
}
