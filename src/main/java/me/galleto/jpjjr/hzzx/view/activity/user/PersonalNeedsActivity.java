/*
 * Lets the user state a preferred city, price band and number of rooms, post them to the server
 * and hand them back to the calling screen. initTitle reads the current choices from the intent
 * and counts how many are still placeholders. initView fills the city list and two four-column
 * grids and preselects the incoming values. save merges the grid choices, posts them, and on
 * success returns the values plus a points count as the activity result. city, totalPrice and
 * houseRoom are shared by these steps and by the city-list callback.
 */
package me.galleto.jpjjr.hzzx.view.activity.user;

import android.content.Intent;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ArrayAdapter;

import butterknife.BindView;
import butterknife.OnClick;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import me.galleto.jpjjr.hzzx.R;
import me.galleto.jpjjr.hzzx.adapter.HouseRecycleAdapter;
import me.galleto.jpjjr.hzzx.adapter.RadioRecycleAdapter;
import me.galleto.jpjjr.hzzx.http.HttpUtils;
import me.galleto.jpjjr.hzzx.http.RequestListener;
import me.galleto.jpjjr.hzzx.http.bean.RequestResultBean;
import me.galleto.jpjjr.hzzx.util.ObjectUtil;
import me.galleto.jpjjr.hzzx.util.ToastUtils;
import me.galleto.jpjjr.hzzx.view.activity.BaseActivity;
import me.galleto.jpjjr.hzzx.view.customview.CityListView;

public class PersonalNeedsActivity extends BaseActivity {
    List<String> mDatas = new ArrayList<>();
    List<String> mDatasHouse = new ArrayList<>();
    List<String> city_list = new ArrayList<>();
    ArrayAdapter<String> arr_adapter;
    /**
     * Placeholder meaning no price chosen. Comparing against these three placeholders decides both
     * the points and whether save sends anything.
     */
    String totalPrice = "价格";
    String houseRoom = "户型";
    String city = "城市";
    /**
     * Counts how many of the three incoming values were placeholders, e.g. 2 when only the city
     * was already set.
     */
    int addPoints = 0;

    @BindView(R.id.total_price_item)
    RecyclerView recyclerView;
    RadioRecycleAdapter radioRecycleAdapter;

    @BindView(R.id.house_type_item)
    RecyclerView houseRecycleView;
    HouseRecycleAdapter houseRecycleAdapter;
    @BindView(R.id.city_list)
    CityListView cityListView;
    CityListView getCityListView;

    @Override
    public int getLayout() {
        return R.layout.activity_personal_needs;
    }

    @Override
    public void initTitle() {
        super.initTitle();

        head_back.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                finish();
            }
        });
        Intent intent = getIntent();
        // The extras replace the defaults above. initView and save compare these values with the
        // placeholders, so they must be set before either runs.
        city = intent.getStringExtra("city");
        totalPrice = intent.getStringExtra("totalPrice");
        houseRoom = intent.getStringExtra("houseRoom");
        // Each value still holding its placeholder can earn one point if it is filled in on this
        // screen.
        if (city.equals("城市")) {
            addPoints++;
        }
        if (totalPrice.equals("价格")) {
            addPoints++;
        }
        if (houseRoom.equals("户型")) {
            addPoints++;
        }
    }

    @Override
    public void initView() {
        super.initView();
        city_list.add("白沟");
        city_list.add("北海");
        city_list.add("保定");
        city_list.add("德州");
        city_list.add("高阳");
        city_list.add("涞水");
        city_list.add("蠡县");
        city_list.add("清苑");
        city_list.add("顺平");
        city_list.add("威海");
        city_list.add("徐水");
        city_list.add("邢台");
        city_list.add("易县");
        city_list.add("涿州");
        cityListView.setListAct(city_list);
        // A tapped city overwrites city at once, and save reads it from there.
        cityListView.setActClicker(new CityListView.ActDataOnClicker() {
            @Override
            public void itemDateOnclick(String actStr) {
                city = actStr;
            }
        });
        mDatas.add("60万以下");
        mDatas.add("60-90万");
        mDatas.add("90-120万");
        mDatas.add("120-150万");
        mDatas.add("150-200万");
        mDatas.add("200万以上");
        mDatasHouse.add("一室");
        mDatasHouse.add("二室");
        mDatasHouse.add("三室");
        mDatasHouse.add("四室");
        mDatasHouse.add("五室以上");
        // Shows the incoming city as the selected entry in the list.
        cityListView.setMorenCity(city);

        radioRecycleAdapter = new RadioRecycleAdapter(this, mDatas);
        // The loop below looks for the incoming price in the list. If nothing matches, as with the
        // placeholder, no position is checked.
        radioRecycleAdapter.setCheckBoxItem(totalPrice);
        for (int i = 0; i < mDatas.size(); i++) {
            if (mDatas.get(i).toString().equals(totalPrice)) {
                radioRecycleAdapter.setCheckedPosition(i);
            }
        }
        // With four columns, the six price bands fill one row of four and one of two. The five
        // room counts fill a row of four and a row of one.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 4);
        recyclerView.setLayoutManager(gridLayoutManager);
        gridLayoutManager.setOrientation(OrientationHelper.VERTICAL);
        recyclerView.setAdapter(radioRecycleAdapter);
        recyclerView.setItemAnimator(new DefaultItemAnimator());


        houseRecycleAdapter = new HouseRecycleAdapter(this, mDatasHouse);
        houseRecycleAdapter.setCheckBoxItem(houseRoom);
        for (int i = 0; i < mDatasHouse.size(); i++) {
            if (mDatasHouse.get(i).toString().equals(houseRoom)) {
                houseRecycleAdapter.setCheckedPosition(i);
            }
        }
        GridLayoutManager gridLayoutManagerHouse = new GridLayoutManager(mContext, 4);
        houseRecycleView.setLayoutManager(gridLayoutManagerHouse);
        gridLayoutManagerHouse.setOrientation(OrientationHelper.VERTICAL);
        houseRecycleView.setAdapter(houseRecycleAdapter);
        houseRecycleView.setItemAnimator(new DefaultItemAnimator());
    }

    @Override
    public void initData() {
        super.initData();

    }

    @Override
    protected void initPresenter() {

    }

    @OnClick(R.id.sure)
    void save() {
        // Starts from the placeholder count and takes one off for each value still empty after the
        // user's choices. Example: all three came in as placeholders (3), and the user picks a
        // price and a city but no room count, giving 3 - 1 = 2.
        int points = addPoints;
        // A null or placeholder choice leaves the incoming value in place and takes back one point.
        if (radioRecycleAdapter.getCheckBoxItem() != null && !radioRecycleAdapter.getCheckBoxItem().equals("价格")) {
            totalPrice = radioRecycleAdapter.getCheckBoxItem();
        } else {
            points--;
        }
        if (houseRecycleAdapter.getCheckBoxItem() != null && !houseRecycleAdapter.getCheckBoxItem().equals("户型")) {
            houseRoom = houseRecycleAdapter.getCheckBoxItem();
        } else {
            points--;
        }
        // City has no grid, so it counts as empty while it still holds its placeholder.
        if (city.equals("城市")) {
            points--;
        }
        final int earned = points;
        // Nothing is sent only when all three are still placeholders. Any single real choice lets
        // the request go out.
        if (city.equals("城市") && totalPrice.equals("价格") && houseRoom.equals("户型")) {
            ToastUtils.showShortToast("请填写信息");
        } else {
            Map paramMap = ObjectUtil.newHashMap();
            paramMap.put("city", city + "");
            paramMap.put("totalPrice", totalPrice + "");
            paramMap.put("houseRoom", houseRoom + "");
            // The callback reads city, totalPrice and houseRoom when it runs, not when it is
            // created, so it returns the values current at that moment.
            HttpUtils.exec("/c_cust/v1/personal_demand", paramMap, new RequestListener() {
                @Override
                public void requestCallback(RequestResultBean resultInfo) {
                    if (resultInfo.getStatus() == 200) {
                        Intent intent = new Intent(PersonalNeedsActivity.this, MyAccountActivity.class);
                        intent.putExtra("city", city);
                        intent.putExtra("totalPrice", totalPrice);
                        intent.putExtra("houseRoom", houseRoom);
                        // When an adapter gives null or its placeholder for a value that came in
                        // filled, a point is taken that was never added. The count can then fall
                        // below zero, e.g. 0 - 2 = -2, and such a result is sent as 0.
                        if (earned < 0) {
                            intent.putExtra("addPoints", 0);
                        } else {
                            intent.putExtra("addPoints", earned);
                        }
                        addPoints = 0;
                        setResult(RESULT_OK, intent);
                        finish();
                    } else {
                        // On any non-200 status the screen stays open and shows the server's
                        // message, so the user can try again.
                        ToastUtils.showShortToast(resultInfo.getErrorMsg());
                    }
                }
            });
        }

    }


}
