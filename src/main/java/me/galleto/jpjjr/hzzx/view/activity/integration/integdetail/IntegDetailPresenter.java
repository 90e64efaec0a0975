/*
 * Fetches one page of the user's points history and hands the rows to the attached
 * IntegDetailView. setIntegDetailView must be called before getListContent, because the
 * asynchronous callback uses the view without a null check.
 */
package me.galleto.jpjjr.hzzx.view.activity.integration.integdetail;

import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.galleto.jpjjr.hzzx.http.HttpUtils;
import me.galleto.jpjjr.hzzx.http.RequestListener;
import me.galleto.jpjjr.hzzx.http.bean.RequestResultBean;
import me.galleto.jpjjr.hzzx.presentation.Presenter;
import me.galleto.jpjjr.hzzx.util.LogUtil;
import me.galleto.jpjjr.hzzx.util.ToastUtils;
import me.galleto.jpjjr.hzzx.view.activity.integration.integdetail.bean.IntegDetailBean;

public class IntegDetailPresenter extends Presenter {
    private IntegDetailView detailView;

    public void setIntegDetailView(IntegDetailView view) {
        detailView = view;
    }

    public void getListContent(int page) {

        Map<String, String> map = new HashMap<>();
        map.put("page_num", String.valueOf(page));
        map.put("page_size", "");
        HttpUtils.exec("/integral/v1/IntegralMinute", map, new RequestListener() {
            @Override
            public void requestCallback(RequestResultBean resultInfo) {
                LogUtil.i("积分列表"+resultInfo.toString());
                // Only status 200 is parsed, and the data string is read as a JSON array of
                // IntegDetailBean.
                if (resultInfo.getStatus() == 200) {
                    List<IntegDetailBean> lists = JSONObject.parseArray(resultInfo.getData(), IntegDetailBean.class);
                    detailView.updateList(lists);
                } else {
                    // A failure still sends an empty list, so the view ends its refresh spinner;
                    // the user then sees the view's empty-list toast as well as the error message.
                    detailView.updateList(new ArrayList<IntegDetailBean>());
                    ToastUtils.showShortToast(resultInfo.getErrorMsg());
                }
            }
        });
    }
}
