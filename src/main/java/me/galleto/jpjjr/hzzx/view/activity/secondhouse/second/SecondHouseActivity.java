/*
 * Lists second-hand housing for a city and sale mode read from the launching intent, loading pages
 * through SecondHousePresenter, which calls back into initUIYiYao or initUILocat. The test cityId
 * equals "219" picks one of two paths throughout: that city gets the banner, four filter dropdowns
 * and getYiYaoData with the filter strings, while any other city hides both and uses getLoactData.
 * The shared page counter and filter fields are written by pull-to-refresh and filter clicks, then
 * read again when results arrive to decide between replacing and appending. initData and
 * initPresenter both depend on cityId and mListView, which initView sets.
 */
package me.galleto.jpjjr.hzzx.view.activity.secondhouse.second;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cpoopc.scrollablelayoutlib.ScrollableLayout;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

import me.galleto.jpjjr.hzzx.R;
import me.galleto.jpjjr.hzzx.config.HttpConfig;
import me.galleto.jpjjr.hzzx.presentation.PresenterFactory;
import me.galleto.jpjjr.hzzx.util.GlideImageLoader;
import me.galleto.jpjjr.hzzx.util.LogUtil;
import me.galleto.jpjjr.hzzx.util.ToastUtils;
import me.galleto.jpjjr.hzzx.view.activity.BaseSearchActivity;
import me.galleto.jpjjr.hzzx.view.activity.information.InformationDetails;
import me.galleto.jpjjr.hzzx.view.activity.secondhouse.SecondBean;
import me.galleto.jpjjr.hzzx.view.activity.secondhouse.SecondHouseDetails;
import me.galleto.jpjjr.hzzx.view.activity.secondhouse.SecondHouseRentDetails;
import me.galleto.jpjjr.hzzx.view.activity.secondhouse.gxhouse.GxHouseActivity;
import me.galleto.jpjjr.hzzx.view.activity.secondhouse.second.adapter.SecondLocatAdapter;
import me.galleto.jpjjr.hzzx.view.activity.secondhouse.second.adapter.SecondYiYaoAdapter;
import me.galleto.jpjjr.hzzx.view.activity.secondhouse.second.bean.SecondYiYaoBean;
import me.galleto.jpjjr.hzzx.view.customview.ActTopView;

public class SecondHouseActivity extends BaseSearchActivity implements SecondHouseView {

    /**
     * Compared against "出售": that value selects the sale detail screen and sale price ranges, and
     * any other value selects the rent ones.
     */
    String saleWay;
    String cityId;

    /**
     * The inner ListView of the pull-to-refresh wrapper; it carries the adapter and the item
     * clicks.
     */
    ListView mListView;

    private SecondHousePresenter presenter;

    private List<String> actList;
    private List<String> cityList;
    private List<String> neacList;
    private List<String> priceList;
    @BindView(R.id.secd_banner)
    Banner secdBanner;
    @BindView(R.id.people_ll)
    LinearLayout peopleLl;
    @BindView(R.id.rl_head)
    RelativeLayout rlHead;
    @BindView(R.id.custom_ActTopBar)
    ActTopView actTopView;
    @BindView(R.id.secdListView)
    PullToRefreshListView secdListView;
    /**
     * Only one of these two lists and its adapter is created, chosen by the same cityId test in
     * initData.
     */
    private List<SecondYiYaoBean> yiYaoList;
    private List<SecondBean> locatList;

    private SecondYiYaoAdapter yiYaoAdapter;
    private SecondLocatAdapter locatAdapter;

    @BindView(R.id.scrollableLayout)
    ScrollableLayout scrollableLayout;
    @BindView(R.id.sec_iv_map)
    ImageView secIvMap;

    /**
     * Filter values sent to getYiYaoData. An empty string means no filter, and ranges use
     * "min,max" with an empty side for an open end.
     */
    private String nearStyle = "";
    private String actStype = "";
    private String houseStype = "";
    private String priceStype = "";

    /**
     * One-based page number. Pull-down and every filter change reset it to 1, and pull-up
     * increments it.
     */
    private int page = 1;
    /**
     * Image URL handed to the detail screen; it is only assigned on the "219" path.
     */
    String img;

    @Override
    public int getLayout() {
        return R.layout.activity_secondhouse;
    }

    @Override
    public void initView() {
        super.initView();
        Intent getintent = getIntent();
        saleWay = getintent.getStringExtra("saleWay");
        cityId = getintent.getStringExtra("cityId");

        // Other cities lose the filter bar and banner, matching the filter handlers, which only
        // refetch on the "219" path.
        if (!cityId.equals("219")) {
            actTopView.setVisibility(View.GONE);
            secdBanner.setVisibility(View.GONE);
        }

        initBanner();
        // Must run before the setList calls below, which read the lists it creates, and after
        // saleWay is read, because the price options depend on it.
        initTopData();

        actTopView.setListAct(actList);
        actTopView.setListCity(cityList);
        actTopView.setListNear(neacList);
        actTopView.setListPrice(priceList);

        topClick();
        // BOTH enables pull-down to reload and pull-up to load the next page.
        secdListView.setMode(PullToRefreshBase.Mode.BOTH);
        mListView = secdListView.getRefreshableView();

        secdListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Resetting to 1 makes the result callback replace the list instead of appending.
                page = 1;
                if (cityId.equals("219")) {
                    presenter.getYiYaoData(page, actStype, houseStype, nearStyle, priceStype, saleWay);
                } else {
                    presenter.getLoactData(page, saleWay, cityId);
                }
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // After page 2 has loaded, a pull-up requests page 3, and since page is no longer
                // 1 the result is appended.
                page = page + 1;
                if (cityId.equals("219")) {
                    presenter.getYiYaoData(page, actStype, houseStype, nearStyle, priceStype, saleWay);
                } else {
                    presenter.getLoactData(page, saleWay, cityId);
                }

            }
        });

        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            @Instrumented
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                VdsAgent.onItemClick(this, parent, view, position, id);
                Intent intent = new Intent();
                if (cityId.equals("219")) {
                    // The click position is shifted by one, so position 1 reads list index 0.
                    intent.putExtra("id", yiYaoList.get(position - 1).getId());
                    intent.putExtra("communityId", yiYaoList.get(position - 1).getCommunityId());
                } else {
                    intent.putExtra("id", locatList.get(position - 1).getId().toString());
                    intent.putExtra("communityId", locatList.get(position - 1).getCommunityId());
                }
                if (cityId.equals("219")) {
                    // Picks the head image first, then the cover image, then a fixed default. The
                    // relative paths are prefixed with a fixed host.
                    if (yiYaoList.get(position - 1).getHeadImage() == null) {
                        if (yiYaoList.get(position - 1).getCoverImageUrl() == null) {
                            img = "http://img01.listing-images.example/00000/img/9126ed4626684dc9ab7ee7980de3f7fe.jpg";
                        } else {
                            img = "http://cdn.listing-images.example/" + yiYaoList.get(position - 1).getCoverImageUrl();
                        }
                    } else {
                        img = "http://cdn.listing-images.example/" + yiYaoList.get(position - 1).getHeadImage();
                    }
                }
                intent.putExtra("img", img);
                intent.putExtra("saleWay", saleWay);
                intent.putExtra("cityId", cityId);
                // Only an exact "出售" opens the sale details screen; everything else opens the rent
                // details screen.
                if (saleWay.equals("出售")) {
                    intent.setClass(SecondHouseActivity.this, SecondHouseDetails.class);
                } else {
                    intent.setClass(SecondHouseActivity.this, SecondHouseRentDetails.class);
                }
                startActivity(intent);
            }
        });
    }

    @Override
    protected void initData() {
        // The adapter wraps the same list object that the result callbacks later clear and fill.
        if (cityId.equals("219")) {
            yiYaoList = new ArrayList<>();
            yiYaoAdapter = new SecondYiYaoAdapter(yiYaoList);
            mListView.setAdapter(yiYaoAdapter);
        } else {
            locatList = new ArrayList<>();
            locatAdapter = new SecondLocatAdapter(locatList);
            mListView.setAdapter(locatAdapter);
        }

    }

    @Override
    protected void initPresenter() {
        // The view and context are attached before the first fetch so that the presenter's
        // callbacks reach this activity.
        presenter = (SecondHousePresenter) PresenterFactory.createPresenter(SecondHousePresenter.class);
        presenter.setHouseView(this);
        presenter.setpContext(this);
        if (cityId.equals("219")) {
            // The first request uses page 1 and all-empty filters, so it is unfiltered.
            presenter.getYiYaoData(page, actStype, houseStype, nearStyle, priceStype, saleWay);
        } else {
            LogUtil.i("二手房 saleWay" + saleWay + " || cityId" + cityId);
            presenter.getLoactData(page, saleWay, cityId);

        }
    }

    @Override
    public void initUIYiYao(List<SecondYiYaoBean> secondYiaoListBeans) {
        // An empty page only shows a toast; execution continues so the refresh indicator below is
        // still stopped.
        if (secondYiaoListBeans.size() <= 0) {
            ToastUtils.showShortToast("没有更多数据了！");
        }
        // Page 1 clears the list and reattaches a fresh adapter over it; later pages append to the
        // list and notify the existing adapter.
        if (page == 1) {
            yiYaoList.clear();
            yiYaoAdapter = null;
            yiYaoList.addAll(secondYiaoListBeans);
            yiYaoAdapter = new SecondYiYaoAdapter(yiYaoList);
            mListView.setAdapter(yiYaoAdapter);
        } else {
            yiYaoList.addAll(secondYiaoListBeans);
            yiYaoAdapter.notifyDataSetChanged();
        }
        // Ends the pull-to-refresh spinner on both the replace and the append branch.
        secdListView.onRefreshComplete();
    }

    @Override
    public void initUILocat(List<SecondBean> secondBeans) {
        if (secondBeans.size() <= 0) {
            ToastUtils.showShortToast("没有更多数据了！");
        }
        // Same replace-or-append rule as initUIYiYao, applied to the list used for other cities.
        if (page == 1) {
            locatAdapter = null;
            locatList.clear();
            locatList.addAll(secondBeans);
            locatAdapter = new SecondLocatAdapter(locatList);
            mListView.setAdapter(locatAdapter);
        } else {
            locatList.addAll(secondBeans);
            locatAdapter.notifyDataSetChanged();
        }
        secdListView.onRefreshComplete();
    }

    private void topClick() {
        actTopView.setActClicker(new ActTopView.ActDataOnClicker() {
            @Override
            public void itemDateOnclick(String data) {

                // "全部" clears the area filter; any other label is sent as it stands.
                if (data.equals("全部")) {
                    actStype = "";
                } else {
                    actStype = data;
                }
                // Filter choices are stored on every path, but only the "219" path refetches,
                // starting again from page 1.
                if (cityId.equals("219")) {
                    page = 1;
                    presenter.getYiYaoData(page, actStype, houseStype, nearStyle, priceStype, saleWay);
                }
            }
        });
        actTopView.setCityClicker(new ActTopView.LocatDataOnClicker() {
            @Override
            public void itemDateOnclick(String data) {
                houseStype = data;
                // Maps the room-count label to a digit, so "三室" becomes "3". An unmatched label
                // falls to default and is sent unchanged.
                switch (houseStype) {
                    case "全部":
                        houseStype = "";
                        break;
                    case "一室":
                        houseStype = "1";
                        break;
                    case "二室":
                        houseStype = "2";
                        break;
                    case "三室":
                        houseStype = "3";
                        break;
                    case "四室":
                        houseStype = "4";
                        break;
                    case "五室":
                        houseStype = "5";
                        break;
                    default:
                        break;
                }
                if (cityId.equals("219")) {
                    page = 1;
                    presenter.getYiYaoData(page, actStype, houseStype, nearStyle, priceStype, saleWay);
                }
            }
        });
        actTopView.setNearClicker(new ActTopView.NearDataOnClicker() {
            @Override
            public void itemDateOnclick(String data) {
                nearStyle = data;
                // Maps the floor-area label to a range, so "50㎡-80㎡" becomes "50,80" and "150㎡以上"
                // becomes "150," with an empty upper bound. There is no default, so unknown labels
                // pass through unchanged.
                switch (nearStyle) {
                    case "全部":
                        nearStyle = "";
                        break;

                    case "50㎡以下":
                        nearStyle = "0,50";
                        break;
                    case "50㎡-80㎡":
                        nearStyle = "50,80";
                        break;
                    case "80㎡-100㎡":
                        nearStyle = "80,100";
                        break;
                    case "100㎡-120㎡":
                        nearStyle = "100,120";
                        break;
                    case "120㎡-150㎡":
                        nearStyle = "120,150";
                        break;
                    case "150㎡以上":
                        nearStyle = "150,";
                        break;
                }
                if (cityId.equals("219")) {
                    page = 1;
                    presenter.getYiYaoData(page, actStype, houseStype, nearStyle, priceStype, saleWay);
                }

            }
        });
        actTopView.setPriceClicker(new ActTopView.PriceDataOnclicker() {
            @Override
            public void itemDateOnclick(String data) {
                priceStype = data;
                // Covers both price-list variants: sale ranges in 万, such as "60-90万" becoming
                // "60,90", and rent ranges in 元, such as "2000元以上" becoming "2000,".
                switch (priceStype) {
                    case "全部":
                        priceStype = "";
                        break;

                    case "60万以下":
                        priceStype = "0,60";
                        break;
                    case "60-90万":
                        priceStype = "60,90";
                        break;
                    case "90-120万":
                        priceStype = "90,120";
                        break;
                    case "120-150万":
                        priceStype = "120,150";
                        break;
                    case "150-200万":
                        priceStype = "150,200";
                        break;
                    case "200万以上":
                        priceStype = "200,";
                        break;
                    case "600元以下":
                        priceStype = "0,600";
                        break;
                    case "600-800元":
                        priceStype = "600,800";
                        break;
                    case "800-1000元":
                        priceStype = "800,1000";
                        break;
                    case "1000-1200元":
                        priceStype = "1000,1200";
                        break;
                    case "1200-1500元":
                        priceStype = "1200,1500";
                        break;
                    case "1500-2000元":
                        priceStype = "1500,2000";
                        break;
                    case "2000元以上":
                        priceStype = "2000,";
                        break;
                }
                if (cityId.equals("219")) {
                    page = 1;
                    presenter.getYiYaoData(page, actStype, houseStype, nearStyle, priceStype, saleWay);
                }
            }
        });
    }

    public void initBanner() {
        // Two local images. Clicking position 0 opens GxHouseActivity with the same saleWay and
        // cityId, and position 1 opens InformationDetails with id "53".
        List<Integer> banners = new ArrayList<>();
        banners.add(R.mipmap.banner_a);
        banners.add(R.mipmap.banner_b);
        //设置banner样式
        secdBanner.setBannerStyle(0);
        // setImages returns the banner, so the image loader is set and the banner is started in
        // one chain.
        secdBanner.setImages(banners).setImageLoader(new GlideImageLoader()).start();
        secdBanner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                switch (position) {
                    case 0:
                        Intent intent = new Intent(SecondHouseActivity.this, GxHouseActivity.class);
                        intent.putExtra("saleWay", saleWay);
                        intent.putExtra("cityId", cityId);
                        startActivity(intent);
                        break;
                    case 1:
                        Intent inte = new Intent(SecondHouseActivity.this, InformationDetails.class);
                        inte.putExtra("id", "53");
                        // Repeats the target class that the constructor already set, so the
                        // destination stays InformationDetails.
                        inte.setClass(SecondHouseActivity.this, InformationDetails.class);
                        startActivity(inte);
                        break;
                }
            }
        });
    }

    private void initTopData() {
        //ACT
        actList = new ArrayList<>();
        // The first entry of each list is "全部", which every filter handler maps to an empty
        // filter.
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
        //city
        cityList = new ArrayList<>();
        cityList.add("全部");
        cityList.add("一室");
        cityList.add("二室");
        cityList.add("三室");
        cityList.add("四室");
        cityList.add("五室");
        //neac
        neacList = new ArrayList<>();
        neacList.add("全部");
        neacList.add("50㎡以下");
        neacList.add("50㎡-80㎡");
        neacList.add("80㎡-100㎡");
        neacList.add("100㎡-120㎡");
        neacList.add("120㎡-150㎡");
        neacList.add("150㎡以上");
        //price
        priceList = new ArrayList<>();
        priceList.add("全部");
        // A null saleWay falls to the else branch and gets the sale price ranges.
        if (saleWay != null && !saleWay.equals("出售")) {
            priceList.add("600元以下");
            priceList.add("600-800元");
            priceList.add("800-1000元");
            priceList.add("1000-1200元");
            priceList.add("1200-1500元");
            priceList.add("1500-2000元");
            priceList.add("2000元以上");
        } else {
            priceList.add("60万以下");
            priceList.add("60-90万");
            priceList.add("90-120万");
            priceList.add("120-150万");
            priceList.add("150-200万");
            priceList.add("200万以上");
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and the @OnClick handler through the binder class for this
        // activity.
        ButterKnife.bind(this);
    }

    @OnClick(R.id.sec_iv_map)
    public void onViewClicked() {
        // Opens the second-hand map page in the in-app web view.
        navigator.navigateToWebViewActivity(mContext, HttpConfig.Html5.SECOND_MAP_ROOM);
    }
}
