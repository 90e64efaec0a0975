/*
 * Shows one community's listings in a pull-to-refresh list, under a header with the community's
 * name, street and count taken from the launching intent. initView builds the header, adapter and
 * listeners. initData requests page pageNo from /secdHouse/listByCommunity, and initDataList turns
 * each returned SecondBean into a row map appended to dataList, which the adapter displays.
 * Pull-down clears dataList, resets pageNo to 0 and reruns initData; pull-up calls getLoadData,
 * which requests the next page with the same filters. Tapping a row opens the sale or rent details
 * screen for that row's id.
 */
package me.galleto.jpjjr.hzzx.view.activity.community;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.alibaba.fastjson.JSONObject;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.galleto.jpjjr.hzzx.R;
import me.galleto.jpjjr.hzzx.adapter.CommunityListAdapter;
import me.galleto.jpjjr.hzzx.http.HttpUtils;
import me.galleto.jpjjr.hzzx.http.RequestListener;
import me.galleto.jpjjr.hzzx.http.bean.RequestResultBean;
import me.galleto.jpjjr.hzzx.util.ObjectUtil;
import me.galleto.jpjjr.hzzx.view.activity.BaseActivity;
import me.galleto.jpjjr.hzzx.view.activity.secondhouse.SecondBean;
import me.galleto.jpjjr.hzzx.view.activity.secondhouse.SecondHouseDetails;
import me.galleto.jpjjr.hzzx.view.activity.secondhouse.SecondHouseRentDetails;

public class CommunityList extends BaseActivity{

    @BindView(R.id.head_title_gray)
    TextView head_title_gray;

    @BindView(R.id.head_back_gray)
    ImageView head_back_gray;

    @Override
    public int getLayout(){
        return R.layout.layout_community_list;
    }

    @Override
    public void initTitle(){
        super.initTitle();
        // The name extra is required, because a missing extra throws NullPointerException here.
        // name is also the communityName filter in every list request, so it must be set before
        // initData or getLoadData send one.
        name = getIntent().getStringExtra("name").toString();
        head_title_gray.setText(name);
        //显示返回键
        head_back_gray.setVisibility(View.VISIBLE);
        head_back_gray.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

    }

    @Override
    protected void initPresenter() {

    }

    @BindView(R.id.communityListView)
    PullToRefreshListView communityList;

    ListView mListview;
    CommunityListAdapter communityListAdapter;
    /**
     * The adapter is given this same list instance, so the list is only cleared or appended to and
     * is never reassigned.
     */
    List<Map<String, Object>> dataList = new ArrayList<>();
    /**
     * Holds only the most recently parsed page; each response replaces it before its rows are
     * copied into dataList.
     */
    List<SecondBean> secondBean = new ArrayList<>();
    TextView communityName;
    TextView communityNum;
    TextView communityStreet;
    /**
     * Next page to request: it starts at 0, is reset to 0 on pull-down, and is incremented after
     * each page is appended.
     */
    int pageNo = 0;
    String name;
    /**
     * saleWay, areaName and cityId are filled only by initData, so getLoadData and row taps depend
     * on initData having run.
     */
    String saleWay;
    String areaName;
    String cityId;

    @Override
    public void initView(){
        super.initView();

        Intent intent = getIntent();
        mListview = communityList.getRefreshableView();
        View headView = (View) View.inflate(this, R.layout.community_listhead_layout, null);
        // The header takes list position 1, after the pull-to-refresh list's own, so every data
        // row sits two positions later than its index in dataList.
        mListview.addHeaderView(headView);

        this.communityName = (TextView)headView.findViewById(R.id.community_name);
        this.communityNum = (TextView)headView.findViewById(R.id.community_num);
        this.communityStreet = (TextView)headView.findViewById(R.id.community_street);

        communityName.setText(intent.getStringExtra("name").toString());

        // A street of "--" hides the street view. INVISIBLE keeps its space, so the header layout
        // does not shift. The extra must be present, or the equals call throws.
        if(intent.getStringExtra("communityStreet").equals("--")){
            communityStreet.setVisibility(View.INVISIBLE);
        }else{
            communityStreet.setText(intent.getStringExtra("communityStreet").toString());
        }
        // In the same way, a count of "0" hides the count view instead of showing zero.
        if(intent.getStringExtra("num").equals("0")){
            communityNum.setVisibility(View.INVISIBLE);
        }else{
            communityNum.setText(intent.getStringExtra("num").toString());
        }


        //实现下拉刷新
        communityList.setMode(PullToRefreshBase.Mode.BOTH);
        // With mode BOTH set just above, this listener handles both directions: pull-down reloads
        // from page 0 and pull-up appends the next page.
        communityList.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Clearing and notifying before the request empties the list at once; initData
                // then appends page 0 afresh, because initDataList only appends.
                dataList.clear();
                communityListAdapter.notifyDataSetChanged();
                pageNo = 0;
                initData();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                getLoadData();
            }
        });
        //把数据加入到ListView中
        communityListAdapter = new CommunityListAdapter(dataList, mContext, mListview);
        // dataList is passed by reference, so rows appended later show once notifyDataSetChanged
        // is called.
        communityList.setAdapter(communityListAdapter);
        communityList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                //跳转到详情页面
                Intent intent = new Intent();
                // Subtract two for the header views: the pull-to-refresh list's own and the
                // community header. A tap on position 3 opens dataList index 1.
                int index = position - 2;
                // Taps on the headers at positions 0 and 1 give -2 or -1, and any position past
                // the last row gives an index at or beyond size; both are ignored.
                if (index < 0 || index >= dataList.size()) {
                    return;
                }
                intent.putExtra("id", dataList.get(index).get("id").toString());
                intent.putExtra("saleWay",saleWay);
                intent.putExtra("cityId",cityId);
                // Only an exact match with this saleWay literal opens the sale details screen; any
                // other value opens the rent details screen. saleWay and cityId are passed on
                // unchanged.
                if(saleWay.equals("出售")){
                    intent.setClass(CommunityList.this, SecondHouseDetails.class);
                } else{
                    intent.setClass(CommunityList.this, SecondHouseRentDetails.class);
                }
                startActivity(intent);
            }
        });

    }

    @Override
    public void initData(){
        super.initData();
        Intent intent = getIntent();

        // These intent values are re-read on every call, including each pull-down, and getLoadData
        // reuses them as its filters.
        saleWay = intent.getStringExtra("saleWay");
        areaName = intent.getStringExtra("areaName");
        cityId = intent.getStringExtra("cityId");


        // The remaining filters are fixed literals. pageNo and cityId are concatenated into
        // strings, so a null cityId is sent as the text "null".
        Map paramMap = ObjectUtil.newHashMap();
        paramMap.put("pageNo", "" + pageNo);
        paramMap.put("saleWay", saleWay);
        paramMap.put("fullPath", areaName);
        paramMap.put("communityName",name);
        paramMap.put("houseState", "已发布");
        paramMap.put("resourcesType", "住宅");
        paramMap.put("cityId", "" + cityId);
        paramMap.put("isOutLocked", "1");

        HttpUtils.exec("/secdHouse/listByCommunity", paramMap, new RequestListener(){

            @Override
            public void requestCallback(RequestResultBean result){

                // The refresh indicator stops as soon as any callback arrives, before the status
                // is checked, so a failed pull-down does not keep spinning.
                communityList.onRefreshComplete();

                if(result != null && result.getStatus() == 200) {
                    if (result.getData() == null) {
                        return;
                    }

                    // A 200 response with data still counts as a failure when an error message is
                    // present. In that case the message is shown in a toast, and dataList and
                    // pageNo stay unchanged.
                    if (null == result.getErrorMsg()) {
                        // 没有错误信息,为成功
                        secondBean = (JSONObject.parseArray(result.getData(), SecondBean.class));
                        initDataList();
                    } else {
                        // 有错误信息，返回为失败
                        Toast.makeText(CommunityList.this, result.getErrorMsg().toString(), Toast.LENGTH_LONG).show();
                    }

                }
            }
        });
    }
    /**
     * Appends the beans in secondBean to dataList without clearing it. The id, name, type,
     * address, area, price and characteristics values are converted with toString and must be
     * non-null; only orientation and pictures have fallbacks.
     */
    private void initDataList() {

        for (int i = 0; i < secondBean.size(); i++) {
            Map<String, Object> map = new HashMap<>();
            map.put("id",secondBean.get(i).getId().toString());
            map.put("houseName", secondBean.get(i).getCommunityName().toString());
            map.put("houseType", secondBean.get(i).getHouseType().toString());
            map.put("address", secondBean.get(i).getAddress().toString());
            map.put("floorArea", secondBean.get(i).getFloorArea().toString());
            // A missing orientation is shown as "--".
            if(secondBean.get(i).getOrientations() == null){
                map.put("orientation", "--");
            }else{
                map.put("orientation", secondBean.get(i).getOrientations().toString());
            }
            map.put("totlePrice", secondBean.get(i).getTotlePrice().toString());
            map.put("characteristics", secondBean.get(i).getCharacteristics().toString());
            map.put("saleWay", saleWay);

            // With no pictures, a fixed default image is used; otherwise only the first picture's
            // path is kept.
            if(secondBean.get(i).getOutPictures() == null || secondBean.get(i).getOutPictures().size() == 0){
                map.put("outPic", "http://img01.house-images.example/00000/img/9126ed4626684dc9ab7ee7980de3f7fe.jpg" );
            }else{
                map.put("outPic", secondBean.get(i).getOutPictures().get(0).getPath());
            }

            dataList.add(map);
        }

        // Advancing after the append makes the next pull-up ask for the following page. After page
        // 0 loads, pageNo is 1, getLoadData requests page 1, and pageNo then becomes 2.
        pageNo++;

        communityList.onRefreshComplete();
        communityListAdapter.notifyDataSetChanged();

    }

    /*****************************
     * 上拉翻页
     ***************************/
    public void getLoadData(){
        // Sends the same filters as initData, but with the current pageNo and the saleWay,
        // areaName and cityId that initData stored.
        Map paramMap = ObjectUtil.newHashMap();
        paramMap.put("pageNo", "" + pageNo);
        paramMap.put("saleWay", saleWay);
        paramMap.put("fullPath", areaName);
        paramMap.put("communityName",name);
        paramMap.put("houseState", "已发布");
        paramMap.put("resourcesType", "住宅");
        paramMap.put("cityId", "" + cityId);
        paramMap.put("isOutLocked", "1");

        HttpUtils.exec("/secdHouse/listByCommunity", paramMap, new RequestListener(){

            @Override
            public void requestCallback(RequestResultBean result){

                // Unlike initData, this path does not check getErrorMsg; any 200 response with
                // data is parsed and appended.
                if(result != null){
                    if(result.getStatus() == 200) {
                        // A 200 response without data ends the refresh without changing the rows
                        // or pageNo.
                        if (result.getData() == null) {
                            communityList.onRefreshComplete();
                            return;
                        }
                        secondBean = (JSONObject.parseArray(result.getData(), SecondBean.class));
                        // Rows are built as in initDataList, with the same orientation and picture
                        // fallbacks, and are added after the existing ones.
                        for (int i = 0; i < secondBean.size(); i++) {
                            Map<String, Object> map = new HashMap<>();
                            map.put("id",secondBean.get(i).getId().toString());
                            map.put("houseName", secondBean.get(i).getCommunityName().toString());
                            map.put("houseType", secondBean.get(i).getHouseType().toString());
                            map.put("address", secondBean.get(i).getAddress().toString());
                            map.put("floorArea", secondBean.get(i).getFloorArea().toString());
                            if(secondBean.get(i).getOrientations() == null){
                                map.put("orientation", "--");
                            }else{
                                map.put("orientation", secondBean.get(i).getOrientations().toString());
                            }
                            map.put("totlePrice", secondBean.get(i).getTotlePrice().toString());
                            map.put("characteristics", secondBean.get(i).getCharacteristics().toString());
                            map.put("saleWay", saleWay);

                            if(secondBean.get(i).getOutPictures() == null || secondBean.get(i).getOutPictures().size() == 0){
                                map.put("outPic", "http://img01.house-images.example/00000/img/9126ed4626684dc9ab7ee7980de3f7fe.jpg" );
                            }else{
                                map.put("outPic", secondBean.get(i).getOutPictures().get(0).getPath());
                            }

                            dataList.add(map);
                        }

                        pageNo++;

                    }

                    // Reached for any non-null result, including non-200 statuses, so the list is
                    // redrawn and the refresh ended even when no page was added; pageNo advances
                    // only on a 200 response with data.
                    communityListAdapter.notifyDataSetChanged();
                    communityList.onRefreshComplete();

                }

            }
        });

    }

}
