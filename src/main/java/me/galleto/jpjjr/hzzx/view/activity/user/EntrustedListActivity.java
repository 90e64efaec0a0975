/*
 * Shows the user's entrust listings. initData posts a request to "/entrust/v1/list", parses the
 * JSON array it returns into EntrustedBean objects, flattens each bean into a map for
 * EntrustedListAdapter, and sets that adapter on the bound ListView. Tapping a row copies the
 * matching bean's fields into Intent extras and opens EntrustedMessageActivity, and the header
 * text button calls toMsg. entrustedBeans is shared by the list builder and the row-click handler,
 * so a row's position picks the same bean in both places. The view fields are filled by the
 * generated binder, which must run before initTitle or the callback touches them.
 */
package me.galleto.jpjjr.hzzx.view.activity.user;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.galleto.jpjjr.hzzx.R;
import me.galleto.jpjjr.hzzx.adapter.EntrustedListAdapter;
import me.galleto.jpjjr.hzzx.bean.EntrustedBean;
import me.galleto.jpjjr.hzzx.http.HttpUtils;
import me.galleto.jpjjr.hzzx.http.RequestListener;
import me.galleto.jpjjr.hzzx.http.bean.RequestResultBean;
import me.galleto.jpjjr.hzzx.util.ObjectUtil;
import me.galleto.jpjjr.hzzx.view.activity.BaseActivity;

public class EntrustedListActivity extends BaseActivity {
    Long id, cityId, tenantId, userId;
    String address, cityName, village, houseType, createTime, phone, nickName,
            houseImg, decoration, orientations, descriptions, userName;
    Integer buildingNo, acreage, expectPrice, totalFloor, floor, status;
    /**
     * Starts empty and is replaced wholesale by each successful response rather than appended to.
     */
    List<EntrustedBean> entrustedBeans = new ArrayList<>();
    /**
     * Rebuilt by initDataList with one map per bean in the same order. Each value is either a
     * String or null.
     */
    List<Map<String, Object>> dataList;
    ArrayList<HashMap<String, Object>> listItem, edListItem, newsListItem;
    @BindView(R.id.enListView)
    ListView enListView;
    @BindView(R.id.head_title)
    TextView head_title;
    @BindView(R.id.head_text)
    TextView head_text;
    @BindView(R.id.head_back)
    ImageView head_back;
    @BindView(R.id.listLiner)
    LinearLayout listLiner;

    @Override
    public int getLayout() {
        return R.layout.activity_entrusted_list;
    }

    @Override
    protected void initPresenter() {

    }

    /**
     * Shows the back icon and the header text button. The size 15 is in sp, the default unit of
     * TextView.setTextSize(float).
     */
    @Override
    public void initTitle() {
        super.initTitle();
        head_title.setText(R.string.my_entrusted_list_title);
        head_back.setVisibility(View.VISIBLE);
        head_text.setVisibility(View.VISIBLE);
        head_text.setText("新增委托");
        head_text.setTextSize(15);
    }

    @Override
    public void initView() {
        super.initView();
    }

    /**
     * Rebuilds dataList from entrustedBeans, one map per bean at the same index, so adapter row i
     * and entrustedBeans.get(i) describe the same entry. id, address, houseName, building, area,
     * houseType, price and state are converted directly with toString, so a null in any of them
     * throws a NullPointerException. The other fields are checked first and stored as null when
     * absent. An empty bean list gives an empty dataList.
     */
    private void initDataList() {

        dataList = new ArrayList<>();

        for (int i = 0; i < entrustedBeans.size(); i++) {
            Map<String, Object> map = new HashMap<String, Object>();
            map.put("id", entrustedBeans.get(i).getId().toString());
            // Every row gets the same fixed city string here, while the detail screen receives the
            // bean's own getCityName value.
            map.put("cityName", "保定");
            map.put("address", entrustedBeans.get(i).getAddRess().toString());
            map.put("village", entrustedBeans.get(i).getHouseName().toString());
            map.put("buildingNo", entrustedBeans.get(i).getBuilding().toString());
            map.put("acreage", entrustedBeans.get(i).getArea().toString());
            map.put("houseType", entrustedBeans.get(i).getHouseType().toString());
            map.put("expectPrice", entrustedBeans.get(i).getPrice().toString());
            if(entrustedBeans.get(i).getOwnerPhone()==null)
                map.put("phone",null);
            else
                map.put("phone", entrustedBeans.get(i).getOwnerPhone().toString());
            if(entrustedBeans.get(i).getOwnerName()==null)
                map.put("nickName", null);
            else
                map.put("nickName", entrustedBeans.get(i).getOwnerName().toString());
            if(entrustedBeans.get(i).getTotalFloors()==null)
                map.put("totalFloor", null);
            else
                map.put("totalFloor", entrustedBeans.get(i).getTotalFloors().toString());
            // When a bean has no picture, a fixed image URL is stored, so the adapter always gets
            // an image address for every row.
            if(entrustedBeans.get(i).getPicImg()==null)
                map.put("houseImg", "http://img01.house-images.example/00000/img/9126ed4626684dc9ab7ee7980de3f7fe.jpg");
            else
                map.put("houseImg", entrustedBeans.get(i).getPicImg().toString());
            if(entrustedBeans.get(i).getStorey()==null)
                map.put("floor", null);
            else
                map.put("floor", entrustedBeans.get(i).getStorey().toString());
            if(entrustedBeans.get(i).getDecoration()==null)
                map.put("decoration", null);
            else
                map.put("decoration", entrustedBeans.get(i).getDecoration().toString());
            if(entrustedBeans.get(i).getOrientations()==null)
                map.put("orientations", null);
            else
                map.put("orientations", entrustedBeans.get(i).getOrientations().toString());
            if(entrustedBeans.get(i).getDescribeText()==null)
                map.put("descriptions", null);
            else
                map.put("descriptions", entrustedBeans.get(i).getDescribeText().toString());
            map.put("status", entrustedBeans.get(i).getState().toString());
            map.put("userId", entrustedBeans.get(i).getId().toString());
            dataList.add(map);
        }
    }

    /**
     * Sends a single request for page 0 with page size 100; no later pages are ever requested. The
     * callback acts only on a non-null result with status 200 and non-null data; any other
     * response leaves the current list and adapter untouched.
     */
    @Override
    public void initData() {
        Map<String, String> paramMap = ObjectUtil.newHashMap();
        paramMap.put("pageSize", "100");
        paramMap.put("pageNumber", "0");
        HttpUtils.exec("/entrust/v1/list", paramMap,
                new RequestListener() {
                    @Override
                    public void requestCallback(RequestResultBean resultInfo) {
                        if (resultInfo != null && resultInfo.getStatus() == 200
                                && resultInfo.getData() != null) {

                            // 放置数据
                            entrustedBeans = JSONObject.parseArray(
                                    resultInfo.getData(), EntrustedBean.class);
                            // 处理数据
                            initDataList();

                            // A new adapter is built from the freshly rebuilt dataList on every
                            // successful response.
                            EntrustedListAdapter enAdapter = new EntrustedListAdapter(
                                    dataList, mContext, enListView);
                            enListView.setAdapter(enAdapter);

                            // position indexes entrustedBeans directly. This works because the
                            // adapter rows come from dataList, which follows the bean order. For
                            // example, tapping the third row (position 2) sends the fields of
                            // entrustedBeans.get(2).
                            enListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                @Override
                                public void onItemClick(AdapterView<?> parent,
                                                        View view, int position, long id) {


                                    Log.v("BaseAdapterTest", "你点击了ListView条目" + position);
                                    Intent intent2 = new Intent();
                                    intent2.putExtra("id", entrustedBeans.get(position).getId() .toString());
                                    intent2.putExtra("address", entrustedBeans.get(position).getAddRess().toString());
                                    intent2.putExtra("village", entrustedBeans.get(position).getHouseName().toString());
                                    intent2.putExtra("buildingNo", entrustedBeans.get(position).getBuilding().toString());
                                    intent2.putExtra("acreage", entrustedBeans.get(position).getArea().toString());
                                    intent2.putExtra("houseType", entrustedBeans.get(position).getHouseType().toString());
                                    intent2.putExtra("expectPrice", entrustedBeans.get(position).getPrice().toString());
                                    // Unlike initDataList, which stores a missing optional value
                                    // as null, this sends the literal text "null". The detail
                                    // screen therefore receives a non-null string for every key.
                                    if(entrustedBeans.get(position).getOwnerPhone()==null)
                                        intent2.putExtra("phone", "null");
                                    else
                                        intent2.putExtra("phone", entrustedBeans.get(position).getOwnerPhone().toString());
                                    if(entrustedBeans.get(position).getOwnerName()==null)
                                        intent2.putExtra("nickName", "null");
                                    else
                                        intent2.putExtra("nickName", entrustedBeans.get(position).getOwnerName().toString());
                                    if(entrustedBeans.get(position).getTotalFloors()==null)
                                        intent2.putExtra("totalFloor",  "null");
                                    else
                                        intent2.putExtra("totalFloor", entrustedBeans.get(position).getTotalFloors().toString());
                                    // Uses the same fixed image URL as initDataList, so the list
                                    // and the detail screen fall back to the same picture.
                                    if(entrustedBeans.get(position).getPicImg()==null)
                                        intent2.putExtra("houseImg", "http://img01.house-images.example/00000/img/9126ed4626684dc9ab7ee7980de3f7fe.jpg");
                                    else
                                        intent2.putExtra("houseImg", entrustedBeans.get(position).getPicImg().toString());
                                    if(entrustedBeans.get(position).getStorey()==null)
                                        intent2.putExtra("floor",  "null");
                                    else
                                        intent2.putExtra("floor", entrustedBeans.get(position).getStorey().toString());
                                    if(entrustedBeans.get(position).getDecoration()==null)
                                        intent2.putExtra("decoration","null");
                                    else
                                        intent2.putExtra("decoration", entrustedBeans.get(position).getDecoration().toString());
                                    if(entrustedBeans.get(position).getOrientations()==null)
                                        intent2.putExtra("orientations", "null");
                                    else
                                        intent2.putExtra("orientations", entrustedBeans.get(position).getOrientations().toString());
                                    if(entrustedBeans.get(position).getDescribeText()==null)
                                        intent2.putExtra("descriptions", "null");
                                    else
                                        intent2.putExtra("descriptions", entrustedBeans.get(position).getDescribeText().toString());
                                    intent2.putExtra("status", entrustedBeans.get(position).getState().toString());
                                    // Here cityName comes from the bean rather than the fixed
                                    // string, and getCityName must be non-null or toString throws.
                                    intent2.putExtra("cityName", entrustedBeans.get(position).getCityName().toString());
                                    intent2.setClass(EntrustedListActivity.this,
                                            EntrustedMessageActivity.class);
                                    startActivity(intent2);

                                }
                            });
                        }
                    }
                });
    }

    /**
     * Runs on a head_text click through the listener the generated binder attaches. It passes this
     * activity to the navigator to open the owner screen.
     */
    @OnClick(R.id.head_text)
    public void toMsg() {
        navigator.navigateToEntrustedOwnerActivity(this);
    }

}
