/*
 * Shows a paged coupon list that can be pulled at both ends. initView wires the pulls to initData:
 * pull-down clears dataList and resets the page to 1, and pull-up moves to the next page. initData
 * posts the page number and size to the myHouseCard endpoint. A 200 reply with data is parsed into
 * one CouponBean, and a new adapter is built on the inner ListView from it.
 */
package me.galleto.jpjjr.hzzx.view.activity.coupon;

import android.widget.ListView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import me.galleto.jpjjr.hzzx.R;
import me.galleto.jpjjr.hzzx.adapter.CouponListAdapter;
import me.galleto.jpjjr.hzzx.bean.CouponBean;
import me.galleto.jpjjr.hzzx.http.HttpUtils;
import me.galleto.jpjjr.hzzx.http.RequestListener;
import me.galleto.jpjjr.hzzx.http.bean.RequestResultBean;
import me.galleto.jpjjr.hzzx.util.ObjectUtil;
import me.galleto.jpjjr.hzzx.view.activity.BaseActivity;

public class CouponListActivity extends BaseActivity {

    @BindView(R.id.couponListView)
    PullToRefreshListView couponList;

    ListView mListView;

    List<Map<String, Object>> dataList = new ArrayList<>();
    List<CouponBean> couponBeans = new ArrayList<>();

    CouponBean couponBean;

    CouponListAdapter couponListAdapter;

    //启动的页数
    int pageNumber = 1;
    //每页数据条数
    int pageSize = 8;

    @Override
    protected void initPresenter() {

    }

    @Override
    public int getLayout() {
        return R.layout.activity_coupon_list;
    }

    @Override
    public void initTitle() {
        super.initTitle();
        head_title.setText("优惠券");
    }

    @Override
    public void initView() {
        super.initView();
        // Mode BOTH turns on both the pull-down and the pull-up gesture, and onPullUpToRefresh
        // only fires because of it.
        couponList.setMode(PullToRefreshBase.Mode.BOTH);
        // getRefreshableView returns the wrapped ListView, and the adapter is set on it.
        mListView = couponList.getRefreshableView();
        couponList.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                dataList.clear();
                pageNumber = 1;
                initData();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // The page counts up from 1. After two pull-ups, for example, the next request
                // sends pageNumber "3".
                pageNumber++;
                initData();
            }
        });
    }

    @Override
    public void initData() {
        super.initData();
        Map<String, Object> map = ObjectUtil.<String, Object>newHashMap();
        // Both values are sent as strings built by concatenation, so page 1 is sent as "1" and the
        // size as "8".
        map.put("pageNumber", "" + pageNumber);
        map.put("pageSize", "" + pageSize);

        HttpUtils.exec("/c_cust/v1/myHouseCard", map, new RequestListener() {

            @Override
            public void requestCallback(RequestResultBean resultInfo) {
                // Every reply, failed ones too, ends the pull.
                couponList.onRefreshComplete();
                // A null result, a status other than 200 or null data leaves the current adapter
                // in place.
                if (resultInfo != null) {
                    if (resultInfo.getStatus() == 200) {
                        if (resultInfo.getData() != null) {
                            couponBean = JSON.parseObject(resultInfo.getData(), CouponBean.class);
                            // A fresh adapter is built from each parsed reply and set on the list,
                            // so the list shows the CouponBean of the latest successful reply.
                            couponListAdapter = null;
                            couponListAdapter = new CouponListAdapter(couponBean, mContext, mListView);
                            mListView.setAdapter(couponListAdapter);
                        }
                    }
                }
            }
        });
    }

}
