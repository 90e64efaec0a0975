/*
 * Shows a paged, pull-to-refresh list of residential houses for sale or rent, read from one of two
 * endpoints chosen by the cityId extra: "219" uses /yiAo/yiAoHouseList with filter parameters, and
 * any other id uses /secdHouse/list. initView reads the saleWay and cityId extras, fills the
 * filter bar's option lists and wires refresh, the adapter and row clicks. initData, the two
 * pull-up loaders and the four filter handlers each send a request whose callback turns the parsed
 * beans into maps appended to dataList, the list the adapter displays. Paging state lives in
 * pageNo (from 0) and pageNumber (from 1), advanced only after a page is appended, and pulling
 * down or picking a filter clears dataList first.
 */
package me.galleto.jpjjr.hzzx.view.activity.secondhouse;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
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
import me.galleto.jpjjr.hzzx.adapter.SecondHouseListAdapter;
import me.galleto.jpjjr.hzzx.bean.SecondYiaoListBean;
import me.galleto.jpjjr.hzzx.http.HttpUtils;
import me.galleto.jpjjr.hzzx.http.RequestListener;
import me.galleto.jpjjr.hzzx.http.bean.RequestResultBean;
import me.galleto.jpjjr.hzzx.util.LogUtil;
import me.galleto.jpjjr.hzzx.util.ObjectUtil;
import me.galleto.jpjjr.hzzx.view.activity.BaseSearchActivity;
import me.galleto.jpjjr.hzzx.view.customview.ActTopView;

/**
 * 二手房列表
 */
public class SecondHouseList extends BaseSearchActivity {

    /**
     * Pull-to-refresh wrapper; its refreshable view is the ListView holding the adapter, and the
     * request callbacks call onRefreshComplete to end the refresh animation.
     */
    @BindView(R.id.secdListView)
    PullToRefreshListView secdListView;

    /**
     * Filter bar with four dropdowns; it is visible only when cityId is "219", and its click
     * callbacks set actStype, houseStype, nearStyle and priceStype.
     */
    @BindView(R.id.custom_ActTopBar)
    ActTopView actTopView;

    /**
     * 头部的空白 view
     */
    @BindView(R.id.secd_Empey_top)
    View view_top_empty;

    Long creat_time;
    String cityId;
    String saleWay;
    String img;
    /**
     * 传递到adapter
     */
    List<Map<String, Object>> dataList = new ArrayList<>();
    ArrayList<HashMap<String, Object>> edListItem;

    /**
     * Built over dataList itself, so every loader changes dataList in place and calls
     * notifyDataSetChanged rather than handing the adapter a new list.
     */
    SecondHouseListAdapter secdAdapter;
    //分页请求参数
    int pageSize = 8;
    /**
     * Page index for /secdHouse/list: starts at 0 and grows by one after each appended page, so
     * the first pull-up after the initial load asks for pageNo 1.
     */
    int pageNo = 0;
    /**
     * Page index for /yiAo/yiAoHouseList, sent together with pageSize 8; starts at 1 and is set
     * back to 1 by pull-down and by each filter choice.
     */
    int pageNumber = 1;

    //本地和易遥的房源数据
    List<SecondBean> secondBeans = new ArrayList<>();
    /**
     * Each response replaces these two lists with just the latest page; only dataList accumulates
     * rows across pages.
     */
    List<SecondYiaoListBean> secondYiaoListBeans = new ArrayList<>();

    /**
     * TopView 数据源
     */
    private List<String> actList;
    private List<String> cityList;
    private List<String> neacList;
    private List<String> priceList;
    ListView mListView;

    /**
     * 筛选条件 接口使用
     */
    private String nearStyle = "";
    /**
     * Like nearStyle, these start empty, which means no filter; they are sent as areaName,
     * roomCount and price only on /yiAo/yiAoHouseList requests.
     */
    private String actStype ="";
    private String houseStype="";
    private String priceStype="";
    @Override
    protected void initPresenter() {

    }

    @Override
    public int getLayout() {
        return R.layout.activity_secondhouse_list;
    }
    @Override
    public void initTitle() {
        super.initTitle();
        // The extras are read here and again in initView, so saleWay and cityId are set after
        // either method has run.
        Intent getintent = getIntent();
        saleWay = getintent.getStringExtra("saleWay");
        cityId = getintent.getStringExtra("cityId");

    }

    @Override
    public void initView() {
        super.initView();
        //接收数据 saleWay 出售/出租
        Intent getintent = getIntent();
        // saleWay is compared with "出售" and "出租" and cityId with "219" through equals on the
        // field, so a missing extra makes initView throw a NullPointerException.
        saleWay = getintent.getStringExtra("saleWay");
        cityId = getintent.getStringExtra("cityId");
        //1、只有 cityId 219 显示筛选栏
        if (cityId.equals("219")) {
            actTopView.setVisibility(View.VISIBLE);
        } else {
            actTopView.setVisibility(View.GONE);
        }


        // "全部" heads every option list and always maps to an empty filter; any other business-area
        // label is sent unchanged as areaName.
        actList = new ArrayList<>();
        actList.add("全部");
        actList.add("保广商圈");
        actList.add("农大商圈");
        actList.add("裕华商圈");
        actList.add("植物园商圈");
        actList.add("新保师附小商圈");
        actList.add("车管所商圈");
        actList.add("西苑商圈");
        actList.add("省监狱商圈");
        actList.add("学府商圈");
        actList.add("三中商圈");
        actList.add("东风公园商圈");
        actList.add("军校商圈");
        actList.add("东湖商圈");
        actList.add("省医院商圈");
        actList.add("康欣园商圈");
        actList.add("花园里商圈");
        actList.add("朝阳商圈");
        actList.add("二道桥商圈");
        actList.add("双彩商圈");
        actList.add("法医商圈");
        actList.add("天鹅商圈");
        // Room labels; the room handler in topClick maps them to "1" to "5" for roomCount, so
        // their text must match that switch exactly.
        cityList = new ArrayList<>();
        cityList.add("全部");
        cityList.add("一室");
        cityList.add("二室");
        cityList.add("三室");
        cityList.add("四室");
        cityList.add("五室");
        // Area labels; the area handler turns each into a "min,max" string, so their text must
        // match the cases in that switch.
        neacList = new ArrayList<>();
        neacList.add("全部");
        neacList.add("50㎡以下");
        neacList.add("50㎡-80㎡");
        neacList.add("80㎡-100㎡");
        neacList.add("100㎡-120㎡");
        neacList.add("120㎡-150㎡");
        neacList.add("150㎡以上");
        priceList = new ArrayList<>();
        // Rent uses yuan bands and sale uses 万 bands; the price handler's switch has cases for
        // both sets, so whichever list is shown maps to a "min,max" pair.
        if (saleWay.equals("出租")) {
            priceList.add("全部");
            priceList.add("600元以下");
            priceList.add("600-800元");
            priceList.add("800-1000元");
            priceList.add("1000-1200元");
            priceList.add("1200-1500元");
            priceList.add("1500-2000元");
            priceList.add("2000元以上");

        } else {
            priceList.add("全部");
            priceList.add("60万以下");
            priceList.add("60-90万");
            priceList.add("90-120万");
            priceList.add("120-150万");
            priceList.add("150-200万");
            priceList.add("200万以上");
        }
        // Lists go to the bar first, then topClick registers the handlers that react to a choice.
        actTopView.setListAct(actList);
        actTopView.setListCity(cityList);
        actTopView.setListNear(neacList);
        actTopView.setListPrice(priceList);
        topClick();


        // 2、下拉刷新、
        secdListView.setMode(PullToRefreshBase.Mode.BOTH);
        mListView = secdListView.getRefreshableView();
        secdListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Clearing dataList and resetting both counters before initData makes pull-down a
                // full reload: the first page is fetched again into an empty list.
                dataList.clear();
                pageNo = 0;
                pageNumber = 1;
                initData();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Pull-up keeps the branch chosen at startup and sends the current counter, so it
                // continues exactly where the last appended page ended.
                if (cityId.equals("219")) { // 请求易遥的数据
                    getLoadDataYiao();
                } else {                //本地请求数据
                    getLoadData();
                }
            }
        });

        //3、设置适配器
        secdAdapter = new SecondHouseListAdapter(dataList, mContext, mListView);
        mListView.setAdapter(secdAdapter);
        //4、列表点击事件
        secdListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent();
                // Subtracting one maps the clicked row back to its dataList index, as the code
                // treats position 0 as a non-data header row; the row map must hold id, outPic and
                // communityId, or toString throws.
                intent.putExtra("id", dataList.get(position - 1).get("id").toString());
                intent.putExtra("saleWay", saleWay);
                intent.putExtra("cityId", cityId);
                // outPic is already resolved by the loaders to a bean picture, a prefixed image
                // path or the fixed default, so it is never null here.
                intent.putExtra("img", dataList.get(position - 1).get("outPic").toString());
                intent.putExtra("communityId", dataList.get(position - 1).get("communityId").toString());
                // Any saleWay other than "出售" opens the rent details screen.
                if (saleWay.equals("出售")) {
                    intent.setClass(SecondHouseList.this, SecondHouseDetails.class);
                } else {
                    intent.setClass(SecondHouseList.this, SecondHouseRentDetails.class);
                }
                startActivity(intent);
            }
        });
    }

    //本地房源数据转换为列表数据
    private void initDataList() {
        // Appends one map per SecondBean with the keys the adapter and click handler read, then
        // advances pageNo; getLoadData repeats this mapping inline, so key changes must be made in
        // both places.
        for (int i = 0; i < secondBeans.size(); i++) {
            Map<String, Object> map = new HashMap<>();
            // Each getter is followed by toString, so a bean with a null id, name, community id,
            // area, type, price or characteristics field throws here and the page is not appended.
            map.put("id", secondBeans.get(i).getId().toString());
            map.put("houseName", secondBeans.get(i).getHouseName().toString());
            map.put("communityId", secondBeans.get(i).getCommunityId().toString());
            map.put("floorArea", secondBeans.get(i).getFloorArea().toString());
            map.put("houseType", secondBeans.get(i).getHouseType().toString());
            map.put("totlePrice", secondBeans.get(i).getTotlePrice().toString());
            map.put("characteristics", secondBeans.get(i).getCharacteristics().toString());
            map.put("saleWay", saleWay);
            if (secondBeans.get(i).getCreateDate() != null) {
                map.put("creatTime", secondBeans.get(i).getCreateDate().toString());
            } else {
                // The fixed marker "kong" stands in for a missing creation date so the key is
                // always present.
                map.put("creatTime", "kong");
            }
            // 图片为空的放一张默认的图片
            if (secondBeans.get(i).getOutPictures().size() == 0) {
                map.put("outPic", "http://img.listing-host.example/00000/img/9126ed4626684dc9ab7ee7980de3f7fe.jpg");
            } else {
                map.put("outPic", ((FileOutModel) secondBeans.get(i).getOutPictures().get(0)).getPath());
            }
            dataList.add(map);
        }
        // pageNo advances only here, after a page is appended, so a failed request leaves it
        // unchanged and the next pull-up asks for the same page again.
        pageNo = pageNo + 1;

        // Notifying before onRefreshComplete means the new rows are in the adapter when the
        // refresh indicator closes.
        secdAdapter.notifyDataSetChanged();
        secdListView.onRefreshComplete();
    }

    //易遥房源数据转换为列表数据
    private void initDataListYiao() {
        // Builds the same row keys as initDataList from SecondYiaoListBean, plus unitPrice,
        // district and direction, then advances pageNumber; getLoadDataYiao repeats this mapping
        // inline.
        for (int i = 0; i < secondYiaoListBeans.size(); i++) {
            Map<String, Object> map = new HashMap<>();
            map.put("id", secondYiaoListBeans.get(i).getId().toString());
            map.put("houseName", secondYiaoListBeans.get(i).getCommunity().toString());
            map.put("communityId", secondYiaoListBeans.get(i).getCommunityId().toString());
            map.put("floorArea", secondYiaoListBeans.get(i).getArea().toString());
            // Room and living-room counts are joined into one label, e.g. room 2 and livingRoom 1
            // give "2室1厅".
            map.put("houseType", secondYiaoListBeans.get(i).getRoom().toString() + "室" + secondYiaoListBeans.get(i).getLivingRoom().toString() + "厅");

            // Sale prices are scaled by 10000 before storing, e.g. a salePrice of 85 is stored as
            // String.valueOf(85 * 10000); rent prices are stored as received.
            if (saleWay.equals("出售")) {
                map.put("totlePrice", String.valueOf(secondYiaoListBeans.get(i).getSalePrice() * 10000));

            } else {
                map.put("totlePrice", secondYiaoListBeans.get(i).getRentPrice().toString());
            }
            // These rows get the "kong" marker for characteristics, as they have no such value to
            // copy.
            map.put("characteristics", "kong");
            map.put("saleWay", saleWay);
            map.put("unitPrice",secondYiaoListBeans.get(i).getUnitPrice());
            map.put("district",secondYiaoListBeans.get(i).getDistrict());
            map.put("direction",secondYiaoListBeans.get(i).getDirection());
            if (secondYiaoListBeans.get(i).getCreateTime() != null) {
                map.put("creatTime", secondYiaoListBeans.get(i).getCreateTime().toString());
            } else {
                map.put("creatTime", "kong");
            }
            // 图片为空的放一张默认的图片
            if (secondYiaoListBeans.get(i).getHeadImage() == null) {
                if(secondYiaoListBeans.get(i).getCoverImageUrl()==null){
                    map.put("outPic", "http://img.listing-host.example/00000/img/9126ed4626684dc9ab7ee7980de3f7fe.jpg");
                }else {
                    map.put("outPic","http://cdn.listing-host.example/"+secondYiaoListBeans.get(i).getCoverImageUrl());
                }

            } else {
                map.put("outPic", "http://cdn.listing-host.example/" + secondYiaoListBeans.get(i).getHeadImage());
            }
            dataList.add(map);
        }
        // Advanced only after a page is appended, so the next pull-up fetches the following page
        // with the same filters.
        pageNumber++;

        secdAdapter.notifyDataSetChanged();
        secdListView.onRefreshComplete();
    }

    /**
     * 初次加载数据
     */
    @Override
    public void initData() {
        // Loads the first page for the current counters and filters, both at startup and after
        // pull-down; the endpoint branch follows cityId exactly as in the pull-up loaders.
        Map params = ObjectUtil.newHashMap();
        if (cityId.equals("219")) {
            //请求易遥的数据
            params.put("pageNumber", "" + pageNumber);
            params.put("pageSize", "" + pageSize);
            params.put("areaName", "" + actStype);
            params.put("roomCount", "" + houseStype);
            params.put("area", "" + nearStyle);
            params.put("price", "" + priceStype);
            params.put("type", saleWay);
            params.put("purpose", "住宅");
            params.put("status", "有效");
            HttpUtils.exec("/yiAo/yiAoHouseList", params, new RequestListener() {
                @Override
                public void requestCallback(RequestResultBean resultInfo) {
                    LogUtil.i("易遥二手房数据："+resultInfo.toString());
                    if (resultInfo != null) {
                        // A page is parsed only for status 200 with data and no error message; an
                        // error message is shown in a long toast instead.
                        if (resultInfo.getStatus() == 200 && resultInfo.getData() != null) {

                            if (resultInfo.getErrorMsg() == null) {
                                // parseArray replaces the bean list with this page, which
                                // initDataListYiao then appends to dataList.
                                secondYiaoListBeans = JSONObject.parseArray(resultInfo.getData(), SecondYiaoListBean.class);
                                initDataListYiao();
                            } else {
                                Toast.makeText(SecondHouseList.this, resultInfo.getErrorMsg().toString(), Toast.LENGTH_LONG).show();
                            }
                        }
                    }
                    // Runs after every branch of this callback, so the refresh animation ends even
                    // when nothing was appended.
                    secdListView.onRefreshComplete();
                }
            });


        } else {
            // The local request carries pageNo and fixed state, type and lock values but none of
            // the four filter fields.
            params.put("pageNo", "" + pageNo);
            params.put("saleWay", saleWay);
            params.put("houseState", "已发布");
            params.put("resourcesType", "住宅");
            params.put("cityId", "" + cityId);
            params.put("isOutLocked", "1");
            //请求本地的数据
            HttpUtils.exec("/secdHouse/list", params, new RequestListener() {
                @Override
                public void requestCallback(RequestResultBean resultInfo) {
                    LogUtil.i("本地二手房数据："+resultInfo.toString());
                    if (resultInfo != null) {
                        if (resultInfo.getStatus() == 200) {
                            // Null data shows a "no listings" toast and ends the refresh before
                            // returning, so the list keeps its current rows.
                            if (resultInfo.getData() == null) {
                                Toast.makeText(SecondHouseList.this, "暂无房源数据", Toast.LENGTH_LONG).show();
                                secdListView.onRefreshComplete();
                                return;
                            }
                            // On success initDataList appends the rows and ends the refresh
                            // itself.
                            if (resultInfo.getErrorMsg() == null) {
                                secondBeans = JSONObject.parseArray(resultInfo.getData(), SecondBean.class);
                                initDataList();
                            } else {
                                Toast.makeText(SecondHouseList.this, resultInfo.getErrorMsg().toString(), Toast.LENGTH_LONG).show();
                            }
                        }
                    }
                }
            });

        }
    }

    /*
    加载更多-- 上拉加载(本地)
     */
    public void getLoadData() {
        // Fetches the next /secdHouse/list page on pull-up with the same fixed parameters as
        // initData, using the current pageNo.
        Map params = ObjectUtil.newHashMap();
        params.put("pageNo", "" + pageNo);
        params.put("saleWay", saleWay);
        params.put("houseState", "已发布");
        params.put("resourcesType", "住宅");
        params.put("cityId", "" + cityId);
        params.put("isOutLocked", "1");
        HttpUtils.exec("/secdHouse/list", params, new RequestListener() {
            @Override
            public void requestCallback(RequestResultBean resultInfo) {
                LogUtil.i("本地的二手房数据："  +resultInfo.toString());
                if (resultInfo != null) {
                    if (resultInfo.getStatus() == 200) {
                        // Null data is treated as an empty page: the refresh ends and pageNo is
                        // not advanced, so the next pull-up asks for the same page.
                        if (resultInfo.getData() == null) {
                            secdListView.onRefreshComplete();
                            return;
                        }
                        // Unlike initData, this path parses the data without checking getErrorMsg
                        // first.
                        secondBeans = JSONObject.parseArray(resultInfo.getData(), SecondBean.class);
                        for (int i = 0; i < secondBeans.size(); i++) {
                            Map<String, Object> map = new HashMap<>();
                            map.put("id", secondBeans.get(i).getId().toString());
                            map.put("houseName", secondBeans.get(i).getHouseName().toString());
                            map.put("communityId", secondBeans.get(i).getCommunityId().toString());
                            map.put("floorArea", secondBeans.get(i).getFloorArea().toString());
                            map.put("houseType", secondBeans.get(i).getHouseType().toString());
                            map.put("totlePrice", secondBeans.get(i).getTotlePrice().toString());
                            map.put("characteristics", secondBeans.get(i).getCharacteristics().toString());
                            map.put("saleWay", saleWay);
                            if (secondBeans.get(i).getCreateDate() != null) {
                                map.put("creatTime", secondBeans.get(i).getCreateDate().toString());
                            } else {
                                map.put("creatTime", "kong");
                            }
                            if (secondBeans.get(i).getOutPictures().size() == 0) {
                                map.put("outPic", "http://img.listing-host.example/00000/img/9126ed4626684dc9ab7ee7980de3f7fe.jpg");
                            } else {
                                map.put("outPic", ((FileOutModel) secondBeans.get(i).getOutPictures().get(0)).getPath());
                            }
                            dataList.add(map);
                        }
                        // Advanced after the page is appended, e.g. pageNo 1 becomes 2 for the
                        // following pull-up.
                        pageNo = pageNo + 1;
                    }

                    // Runs for any non-null result, including non-200 statuses that left dataList
                    // unchanged.
                    secdAdapter.notifyDataSetChanged();
                    secdListView.onRefreshComplete();
                }
            }
        });
    }

    /**
     * 加载更多 - 上拉加载(易遥)
     */
    public void getLoadDataYiao() {
        // Fetches the next /yiAo/yiAoHouseList page on pull-up with the current pageNumber,
        // pageSize and all four filter values, so paging stays within the chosen filters.
        Map params = ObjectUtil.newHashMap();
        params.put("pageNumber", "" + pageNumber);
        params.put("pageSize", "" + pageSize);
        params.put("areaName", "" + actStype);
        params.put("roomCount", "" + houseStype);
        params.put("area", "" + nearStyle);
        params.put("price", "" + priceStype);
        params.put("type", saleWay);
        params.put("purpose", "住宅");
        params.put("status", "有效");
        HttpUtils.exec("/yiAo/yiAoHouseList", params, new RequestListener() {
            @Override
            public void requestCallback(RequestResultBean resultInfo) {
                LogUtil.i("易遥的二手房数据："  +resultInfo.toString());
                if (resultInfo != null) {
                    if (resultInfo.getStatus() == 200) {
                        // Null data ends the refresh without advancing pageNumber, leaving the
                        // list as it was.
                        if (resultInfo.getData() == null) {
                            secdListView.onRefreshComplete();
                            return;
                        }
                        secondYiaoListBeans = JSONObject.parseArray(resultInfo.getData(), SecondYiaoListBean.class);
                        for (int i = 0; i < secondYiaoListBeans.size(); i++) {
                            Map<String, Object> map = new HashMap<>();
                            map.put("id", secondYiaoListBeans.get(i).getId().toString());
                            map.put("houseName", secondYiaoListBeans.get(i).getCommunity().toString());
                            map.put("communityId", secondYiaoListBeans.get(i).getCommunityId().toString());
                            map.put("floorArea", secondYiaoListBeans.get(i).getArea().toString());
                            // Same label building as initDataListYiao, e.g. room 3 and livingRoom
                            // 2 give "3室2厅".
                            map.put("houseType", secondYiaoListBeans.get(i).getRoom().toString() + "室" + secondYiaoListBeans.get(i).getLivingRoom().toString() + "厅");
                            map.put("unitPrice",secondYiaoListBeans.get(i).getUnitPrice());
                            map.put("district",secondYiaoListBeans.get(i).getDistrict());
                            map.put("direction",secondYiaoListBeans.get(i).getDirection());
                            if (saleWay.equals("出售")) {
                                // Same scaling as initDataListYiao: a salePrice of 120 is stored
                                // as String.valueOf(120 * 10000).
                                map.put("totlePrice", String.valueOf(secondYiaoListBeans.get(i).getSalePrice() * 10000));

                            } else {
                                map.put("totlePrice", secondYiaoListBeans.get(i).getRentPrice().toString());
                            }

                            map.put("characteristics", "kong");
                            if (secondYiaoListBeans.get(i).getCreateTime() != null) {
                                map.put("creatTime", secondYiaoListBeans.get(i).getCreateTime().toString());
                            } else {
                                map.put("creatTime", "kong");
                            }
                            map.put("saleWay", saleWay);
                            // 图片为空的放一张默认的图片
                            if (secondYiaoListBeans.get(i).getHeadImage() == null) {
                                if (secondYiaoListBeans.get(i).getCoverImageUrl() == null) {

                                    map.put("outPic", "http://img.listing-host.example/00000/img/9126ed4626684dc9ab7ee7980de3f7fe.jpg");
                                } else {
                                    map.put("outPic", "http://cdn.listing-host.example/" + secondYiaoListBeans.get(i).getCoverImageUrl());
                                }
                            } else {
                                map.put("outPic", "http://cdn.listing-host.example/" + secondYiaoListBeans.get(i).getHeadImage());
                            }
                            dataList.add(map);
                        }
                        // Advanced only on a parsed page, e.g. pageNumber 2 becomes 3 after the
                        // second page arrives.
                        pageNumber = pageNumber + 1;
                    }

                    secdAdapter.notifyDataSetChanged();
                    secdListView.onRefreshComplete();
                }
            }
        });
    }

    //顶部条目 进行筛选
    private void topClick() {

        //1、商圈
        actTopView.setActClicker(new ActTopView.ActDataOnClicker() {
            // Each of the four dropdown handlers below follows the same steps: clear dataList,
            // store the chosen filter in server form, reset pageNumber and pageSize, and request a
            // fresh first page from the branch cityId selects.
            @Override
            public void itemDateOnclick(String data) {
                // Clearing first keeps rows from the previous filter from staying above the new
                // results.
                dataList.clear();   //清除原来数据

                //动态设置获取的参数
                if (data.equals("全部")) {
                    actStype = "";
                } else {
                    actStype = data;
                }
                /**
                 * 使参数回到初始
                 */
                pageNumber=1;
                pageSize=8;
                Map params = ObjectUtil.newHashMap();
                if (cityId.equals("219")) {
                    //请求易遥的数据(过滤)
                    params.put("pageNumber", "" + pageNumber);
                    params.put("pageSize", "" + pageSize);
                    params.put("areaName", "" + actStype);
                    params.put("roomCount", "" + houseStype);
                    params.put("area", "" + nearStyle);
                    params.put("price", "" + priceStype);
                    params.put("type", saleWay);
                    params.put("purpose", "住宅");
                    params.put("status", "有效");
                    HttpUtils.exec("/yiAo/yiAoHouseList", params, new RequestListener() {
                        @Override
                        public void requestCallback(RequestResultBean resultInfo) {
                            // Same checks as initData's /yiAo callback, without the log line.
                            if (resultInfo != null) {
                                if (resultInfo.getStatus() == 200 && resultInfo.getData() != null) {

                                    if (resultInfo.getErrorMsg() == null) {
                                        secondYiaoListBeans = JSONObject.parseArray(resultInfo.getData(), SecondYiaoListBean.class);
                                        initDataListYiao();
                                    } else {
                                        Toast.makeText(SecondHouseList.this, resultInfo.getErrorMsg().toString(), Toast.LENGTH_LONG).show();
                                    }
                                }
                            }
                        }
                    });


                } else {
                    //请求本地的数据

                    params.put("pageNo", "" + pageNo);
                    params.put("saleWay", saleWay);
                    params.put("houseState", "已发布");
                    params.put("resourcesType", "住宅");
                    params.put("cityId", "" + cityId);
                    params.put("isOutLocked", "1");
                    HttpUtils.exec("/secdHouse/list", params, new RequestListener() {
                        @Override
                        public void requestCallback(RequestResultBean resultInfo) {
                            if (resultInfo != null) {
                                if (resultInfo.getStatus() == 200) {
                                    if (resultInfo.getData() == null) {
                                        Toast.makeText(SecondHouseList.this, "暂无房源数据", Toast.LENGTH_LONG).show();
                                        return;
                                    }
                                    if (resultInfo.getErrorMsg() == null) {
                                        secondBeans = JSONObject.parseArray(resultInfo.getData(), SecondBean.class);
                                        initDataList();
                                    } else {
                                        Toast.makeText(SecondHouseList.this, resultInfo.getErrorMsg().toString(), Toast.LENGTH_LONG).show();
                                    }
                                }
                            }
                        }
                    });

                }
            }
        });

        /**
         * 房型选择
         */
        actTopView.setCityClicker(new ActTopView.LocatDataOnClicker() {
            @Override
            public void itemDateOnclick(String data) {
                dataList.clear();   //清除原来数据

                //动态设置获取的参数
                houseStype=data;
                // Room labels become roomCount digits, e.g. "三室" becomes "3"; a label with no case
                // is sent unchanged.
                switch (houseStype){
                    case "全部":houseStype="";
                        break;
                    case "一室":houseStype="1";
                        break;
                    case "二室":houseStype="2";
                        break;
                    case "三室":houseStype="3";
                        break;
                    case "四室":houseStype="4";
                        break;
                    case "五室":houseStype="5";
                        break;
                }

                /**
                 * 使参数回到初始
                 */
                pageNumber=1;
                // pageSize is set back to 8 together with pageNumber, so every filtered request
                // asks for the same page size.
                pageSize=8;
                Map params = ObjectUtil.newHashMap();
                if (cityId.equals("219")) {
                    //请求易遥的数据(过滤)
                    params.put("pageNumber", "" + pageNumber);
                    params.put("pageSize", "" + pageSize);
                    params.put("areaName", "" + actStype);
                    params.put("roomCount", "" + houseStype);
                    params.put("area", "" + nearStyle);
                    params.put("price", "" + priceStype);
                    params.put("type", saleWay);
                    params.put("purpose", "住宅");
                    params.put("status", "有效");
                    HttpUtils.exec("/yiAo/yiAoHouseList", params, new RequestListener() {
                        @Override
                        public void requestCallback(RequestResultBean resultInfo) {
                            if (resultInfo != null) {
                                // Only status 200 with data and no error message appends rows
                                // through initDataListYiao; otherwise dataList stays cleared.
                                if (resultInfo.getStatus() == 200 && resultInfo.getData() != null) {

                                    if (resultInfo.getErrorMsg() == null) {
                                        secondYiaoListBeans = JSONObject.parseArray(resultInfo.getData(), SecondYiaoListBean.class);
                                        initDataListYiao();
                                    } else {
                                        Toast.makeText(SecondHouseList.this, resultInfo.getErrorMsg().toString(), Toast.LENGTH_LONG).show();
                                    }
                                }
                            }
                        }
                    });


                } else {
                    //请求本地的数据

                    params.put("pageNo", "" + pageNo);
                    params.put("saleWay", saleWay);
                    params.put("houseState", "已发布");
                    params.put("resourcesType", "住宅");
                    params.put("cityId", "" + cityId);
                    params.put("isOutLocked", "1");
                    // Identical to the business-area handler's /secdHouse request, since no room
                    // value is sent on this branch.
                    HttpUtils.exec("/secdHouse/list", params, new RequestListener() {
                        @Override
                        public void requestCallback(RequestResultBean resultInfo) {
                            if (resultInfo != null) {
                                if (resultInfo.getStatus() == 200) {
                                    if (resultInfo.getData() == null) {
                                        Toast.makeText(SecondHouseList.this, "暂无房源数据", Toast.LENGTH_LONG).show();
                                        return;
                                    }
                                    if (resultInfo.getErrorMsg() == null) {
                                        secondBeans = JSONObject.parseArray(resultInfo.getData(), SecondBean.class);
                                        initDataList();
                                    } else {
                                        Toast.makeText(SecondHouseList.this, resultInfo.getErrorMsg().toString(), Toast.LENGTH_LONG).show();
                                    }
                                }
                            }
                        }
                    });

                }
            }
        });
        /**
         * 搜索面积
         */
        actTopView.setNearClicker(new ActTopView.NearDataOnClicker() {
            @Override
            public void itemDateOnclick(String data) {
                dataList.clear();   //清除原来数据

                //动态设置获取的参数
                nearStyle = data;
                // Area labels become "min,max" strings, e.g. "80㎡-100㎡" becomes "80,100", and
                // "150㎡以上" becomes "150," with an empty upper bound.
                switch (nearStyle){
                    case "全部": nearStyle = "";
                        break;
                    case "50㎡以下":nearStyle = "0,50";
                        break;
                    case "50㎡-80㎡":nearStyle = "50,80";
                        break;
                    case "80㎡-100㎡":nearStyle = "80,100";
                        break;
                    case "100㎡-120㎡":nearStyle = "100,120";
                        break;
                    case "120㎡-150㎡":nearStyle = "120,150";
                        break;
                    case "150㎡以上":nearStyle = "150,";
                        break;
                }

                /**
                 * 使参数回到初始
                 */
                pageNumber=1;
                // Resetting here as well means the area request starts again at page 1 with page
                // size 8.
                pageSize=8;
                Map params = ObjectUtil.newHashMap();
                if (cityId.equals("219")) {
                    //请求易遥的数据(过滤)
                    params.put("pageNumber", "" + pageNumber);
                    params.put("pageSize", "" + pageSize);
                    params.put("areaName", "" + actStype);
                    params.put("roomCount", "" + houseStype);
                    params.put("area", "" + nearStyle);
                    params.put("price", "" + priceStype);
                    params.put("type", saleWay);
                    params.put("purpose", "住宅");
                    params.put("status", "有效");
                    // The request carries all four current filters, so a new area combines with
                    // any room, business-area or price choice made earlier.
                    HttpUtils.exec("/yiAo/yiAoHouseList", params, new RequestListener() {
                        @Override
                        public void requestCallback(RequestResultBean resultInfo) {
                            if (resultInfo != null) {
                                if (resultInfo.getStatus() == 200 && resultInfo.getData() != null) {

                                    if (resultInfo.getErrorMsg() == null) {
                                        secondYiaoListBeans = JSONObject.parseArray(resultInfo.getData(), SecondYiaoListBean.class);
                                        initDataListYiao();
                                    } else {
                                        Toast.makeText(SecondHouseList.this, resultInfo.getErrorMsg().toString(), Toast.LENGTH_LONG).show();
                                    }
                                }
                            }
                        }
                    });


                } else {
                    //请求本地的数据

                    params.put("pageNo", "" + pageNo);
                    params.put("saleWay", saleWay);
                    params.put("houseState", "已发布");
                    params.put("resourcesType", "住宅");
                    params.put("cityId", "" + cityId);
                    params.put("isOutLocked", "1");
                    // Same /secdHouse request as in the other handlers; the area value is not part
                    // of it.
                    HttpUtils.exec("/secdHouse/list", params, new RequestListener() {
                        @Override
                        public void requestCallback(RequestResultBean resultInfo) {
                            if (resultInfo != null) {
                                if (resultInfo.getStatus() == 200) {
                                    if (resultInfo.getData() == null) {
                                        Toast.makeText(SecondHouseList.this, "暂无房源数据", Toast.LENGTH_LONG).show();
                                        return;
                                    }
                                    if (resultInfo.getErrorMsg() == null) {
                                        secondBeans = JSONObject.parseArray(resultInfo.getData(), SecondBean.class);
                                        initDataList();
                                    } else {
                                        Toast.makeText(SecondHouseList.this, resultInfo.getErrorMsg().toString(), Toast.LENGTH_LONG).show();
                                    }
                                }
                            }
                        }
                    });

                }
            }
        });
        /**
         * 价格选择--价格筛选
         */
        actTopView.setPriceClicker(new ActTopView.PriceDataOnclicker() {
            @Override
            public void itemDateOnclick(String data) {
                dataList.clear();   //清除原来数据

                //动态设置获取的参数
                priceStype=data;

                // One switch covers both price scales because priceList holds either the rent or
                // the sale labels; e.g. "60-90万" becomes "60,90" and "2000元以上" becomes "2000,"
                // with an empty upper bound.
                switch (priceStype) {
                    case "全部":priceStype = "";
                        break;
                    case "60万以下":priceStype = "0,60";
                        break;
                    case "60-90万":priceStype = "60,90";
                        break;
                    case "90-120万":priceStype = "90,120";
                        break;
                    case "120-150万":priceStype = "120,150";
                        break;
                    case "150-200万":priceStype = "150,200";
                        break;
                    case "200万以上":priceStype = "200,";
                        break;
                    case "600元以下":priceStype = "0,600";
                        break;
                    case "600-800元":priceStype = "600,800";
                        break;
                    case "800-1000元":priceStype = "800,1000";
                        break;
                    case "1000-1200元":priceStype = "1000,1200";
                        break;
                    case "1200-1500元":priceStype = "1200,1500";
                        break;
                    case "1500-2000元":priceStype = "1500,2000";
                        break;
                    case "2000元以上":priceStype = "2000,";
                        break;
                }


                /**
                 * 使参数回到初始
                 */
                pageNumber=1;
                // Resetting here as well makes the price request start again at page 1 with page
                // size 8.
                pageSize=8;
                Map params = ObjectUtil.newHashMap();
                if (cityId.equals("219")) {
                    //请求易遥的数据(过滤)
                    params.put("pageNumber", "" + pageNumber);
                    params.put("pageSize", "" + pageSize);
                    params.put("areaName", "" + actStype);
                    params.put("roomCount", "" + houseStype);
                    params.put("area", "" + nearStyle);
                    // The bounds are sent as the numbers from the labels, in 万 for sale and in
                    // yuan for rent.
                    params.put("price", "" + priceStype);
                    params.put("type", saleWay);
                    params.put("purpose", "住宅");
                    params.put("status", "有效");
                    HttpUtils.exec("/yiAo/yiAoHouseList", params, new RequestListener() {
                        @Override
                        public void requestCallback(RequestResultBean resultInfo) {
                            if (resultInfo != null) {
                                if (resultInfo.getStatus() == 200 && resultInfo.getData() != null) {

                                    if (resultInfo.getErrorMsg() == null) {
                                        // The parsed page replaces the bean list and
                                        // initDataListYiao appends it to the cleared dataList.
                                        secondYiaoListBeans = JSONObject.parseArray(resultInfo.getData(), SecondYiaoListBean.class);
                                        initDataListYiao();
                                    } else {
                                        Toast.makeText(SecondHouseList.this, resultInfo.getErrorMsg().toString(), Toast.LENGTH_LONG).show();
                                    }
                                }
                            }
                        }
                    });


                } else {
                    //请求本地的数据

                    params.put("pageNo", "" + pageNo);
                    params.put("saleWay", saleWay);
                    params.put("houseState", "已发布");
                    params.put("resourcesType", "住宅");
                    params.put("cityId", "" + cityId);
                    params.put("isOutLocked", "1");
                    // Same /secdHouse request as in the other handlers; the price value is not
                    // part of it.
                    HttpUtils.exec("/secdHouse/list", params, new RequestListener() {
                        @Override
                        public void requestCallback(RequestResultBean resultInfo) {
                            if (resultInfo != null) {
                                if (resultInfo.getStatus() == 200) {
                                    if (resultInfo.getData() == null) {
                                        Toast.makeText(SecondHouseList.this, "暂无房源数据", Toast.LENGTH_LONG).show();
                                        return;
                                    }
                                    // A non-null error message shows a toast and leaves dataList
                                    // empty after the clear above.
                                    if (resultInfo.getErrorMsg() == null) {
                                        secondBeans = JSONObject.parseArray(resultInfo.getData(), SecondBean.class);
                                        initDataList();
                                    } else {
                                        Toast.makeText(SecondHouseList.this, resultInfo.getErrorMsg().toString(), Toast.LENGTH_LONG).show();
                                    }
                                }
                            }
                        }
                    });

                }
            }
        });

    }
}
