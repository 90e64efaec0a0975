/*
 * Loads one page of the list for GxHouseActivity from /homePage/v1/justNeedSecondHouseList and
 * hands the result to the registered GxHouseView. getInitData sends the page number through
 * HttpUtils.exec and returns at once. The reply arrives in the listener, which either parses a
 * GxHouseBean list for initListData or calls loadFailed.
 */
package me.galleto.jpjjr.hzzx.view.activity.secondhouse.gxhouse;

import com.alibaba.fastjson.JSONObject;

import java.util.HashMap;
import java.util.List;

import me.galleto.jpjjr.hzzx.http.HttpUtils;
import me.galleto.jpjjr.hzzx.http.RequestListener;
import me.galleto.jpjjr.hzzx.http.bean.RequestResultBean;
import me.galleto.jpjjr.hzzx.presentation.Presenter;
import me.galleto.jpjjr.hzzx.util.LogUtil;
import me.galleto.jpjjr.hzzx.util.ToastUtils;
import me.galleto.jpjjr.hzzx.view.activity.secondhouse.gxhouse.bean.GxHouseBean;

public class GxHousePresenter extends Presenter {
    private GxHouseView gxHouseView;

    /**
     * Must be called before getInitData, since the callback uses this view with no null check.
     */
    public void setGxHouseView(GxHouseView gxHouseView) {
        this.gxHouseView = gxHouseView;
    }

    public void getInitData(int page) {
        HashMap<String, String> map = new HashMap<>();
        map.put("pageSize", "");
        // The page goes out exactly as given, so page 1 is sent as "1".
        map.put("pageNumber", String.valueOf(page));

        HttpUtils.exec("/homePage/v1/justNeedSecondHouseList", map, new RequestListener() {
            @Override
            public void requestCallback(RequestResultBean resultInfo) {
                LogUtil.i("刚需数据：" + resultInfo.toString() );
                // Only status 200 brings a page. Any other status tells the view the page did not
                // come and shows the server's error message.
                if( resultInfo.getStatus() == 200 ){
                    List<GxHouseBean> lists = JSONObject.parseArray(resultInfo.getData(), GxHouseBean.class);
                    gxHouseView.initListData(lists);
                } else {
                    gxHouseView.loadFailed();
                    ToastUtils.showShortToast(resultInfo.getErrorMsg());
                }
            }
        });
    }
}
