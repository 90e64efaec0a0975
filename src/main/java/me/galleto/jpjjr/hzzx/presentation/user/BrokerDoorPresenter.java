/*
 * Fetches the stores of one company, filtered by shop name, and shows them in a list view.
 * getCompanyDoor sends the company id and the name. The callback parses the JSON array into stores
 * and refreshes the adapter with it, or shows the error as a toast when there is a context.
 */
package me.galleto.jpjjr.hzzx.presentation.user;

import android.content.Context;

import com.alibaba.fastjson.JSON;

import java.util.List;
import java.util.Map;

import me.galleto.jpjjr.hzzx.bean.StoreBean;
import me.galleto.jpjjr.hzzx.http.HttpUtils;
import me.galleto.jpjjr.hzzx.http.RequestListener;
import me.galleto.jpjjr.hzzx.http.bean.RequestResultBean;
import me.galleto.jpjjr.hzzx.presentation.Presenter;
import me.galleto.jpjjr.hzzx.util.ObjectUtil;
import me.galleto.jpjjr.hzzx.util.UIUtils;
import me.galleto.jpjjr.hzzx.view.interaction.BaseListView;

/**
 * <p/>
 * 选择公司门店Presenter
 * <p/>
 */
public class BrokerDoorPresenter extends Presenter {

    BaseListView listView;
    List<StoreBean> stores;

    public void setListView(BaseListView listView) {
        this.listView = listView;
        // The list view must also be a Context; it becomes the presenter's context.
        setpContext((Context) listView);
    }

    /* ============== 获取公司门店 ==============*/
    RequestListener getCompanyDoorListener = new RequestListener() {
        @Override
        public void requestCallback(RequestResultBean resultInfo) {
            if (resultInfo.getStatus() == 200) {
                stores = JSON.parseArray(resultInfo.getData(), StoreBean.class);
                // The parsed list goes to the adapter whatever its size.
                listView.refreshAdapter(stores);
            } else {
                if (getContext() != null) {
                    UIUtils.showToast(getContext(), resultInfo.getErrorMsg());
                }
            }
        }
    };

    public void getCompanyDoor(long firmId, String shopName) {
        Map<String, String> paramMap = ObjectUtil.newHashMap();
        // The id is sent as a decimal string; shopName is put as given, with no blank check.
        paramMap.put("firmId", "" + firmId);
        paramMap.put("shopName", shopName);
        HttpUtils.exec("/firm/v1/store", paramMap, getCompanyDoorListener);
    }


}
