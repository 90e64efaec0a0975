/*
 * Shows the information home screen: one recommended item in a header panel above a list of items,
 * each loaded by its own HTTP request started from initView. The recommend callback fills the
 * header text views, may show a points toast, and keeps the item's id for the panel click. The
 * list callback parses a page of beans, flattens them through initDataList into dataList, installs
 * an InformationAdapter and sets an item-click listener. Both click paths open InformationDetails
 * with the chosen item's id as a string extra, and the list path also passes description and
 * genre.
 */
package me.galleto.jpjjr.hzzx.view.fragment;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.gyf.barlibrary.ImmersionBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.galleto.jpjjr.hzzx.R;
import me.galleto.jpjjr.hzzx.adapter.InformationAdapter;
import me.galleto.jpjjr.hzzx.http.HttpUtils;
import me.galleto.jpjjr.hzzx.http.RequestListener;
import me.galleto.jpjjr.hzzx.http.bean.RequestResultBean;
import me.galleto.jpjjr.hzzx.util.LogUtil;
import me.galleto.jpjjr.hzzx.util.ObjectUtil;
import me.galleto.jpjjr.hzzx.util.ToastUtils;
import me.galleto.jpjjr.hzzx.view.activity.information.InformationBean;
import me.galleto.jpjjr.hzzx.view.activity.information.InformationDetails;
import me.galleto.jpjjr.hzzx.view.activity.information.InformationRecommendBean;
import me.galleto.jpjjr.hzzx.view.activity.information.PageBean;
import me.galleto.jpjjr.hzzx.view.customview.CustomToast;
import me.galleto.jpjjr.hzzx.widgets.ImbeddedListView;

/**
 * 咨询首页列表
 */

public class InformationFragment extends BaseFragment {
    @BindView(R.id.information_recommend_title)
    TextView inreTitle;
    @BindView(R.id.information_recommend_type)
    TextView inreType;
    @BindView(R.id.information_recommend_synopsis)
    TextView inreSynopsis;
    @BindView(R.id.information_listView)
    ImbeddedListView informationList;
    @BindView(R.id.information_recommend)
    LinearLayout informationRecommend;
    TextView inreRead;
    protected Activity mContext;
    protected ProgressDialog progressDialog;
    /**
     * Replaced wholesale by the list callback; item clicks index into it by adapter position, so
     * it must keep the same order as dataList.
     */
    List<InformationBean> informationBeans = new ArrayList<>();
    InformationRecommendBean informationRecommendBeans = new InformationRecommendBean();
    /**
     * Null until the first list response has been converted; rebuilt from scratch each time
     * initDataList runs.
     */
    List<Map<String, Object>> dataList;
    String descriptionRecommend;
    String genreRecommend;
    /**
     * Set only by the recommend callback and read by the header click handler.
     */
    Long id;

    PageBean pageBean = new PageBean();

    @Override
    public int getLayout() {
        return R.layout.activity_information_list_layout;
    }

    @Override
    public void initTitle() {
        ImmersionBar.with(this).statusBarDarkFont(true).statusBarColor(R.color.white).fitsSystemWindows(true).init();
        head_title.setText("资讯");
        head_back.setVisibility(View.INVISIBLE);
    }

    @Override
    public void initView() {
        // The two requests are independent, so the header and the list can fill in either order.
        initDataRecommend();
        initData();
    }

    public void initDataRecommend() {
        Map<String, String> paramMap = ObjectUtil.newHashMap();
        HttpUtils.exec("/consultation/v1/recommend", paramMap, new RequestListener() {
            @Override
            public void requestCallback(RequestResultBean resultInfo) {
                LogUtil.i("咨询详情:"+ resultInfo);
                // A null result hides the recommendation panel entirely; a non-200 status leaves
                // the panel as laid out and shows the server's error message instead.
                if (resultInfo == null) {
                    informationRecommend.setVisibility(View.GONE);
                } else if (resultInfo.getStatus() == 200) {
                    if (resultInfo.getData() != null) {
                        informationRecommend.setVisibility(View.VISIBLE);
                        informationRecommendBeans = JSON.parseObject(resultInfo.getData(), InformationRecommendBean.class);
                        LogUtil.i("咨询显示积分"+informationRecommendBeans.isFlag());
                        // The parsed flag decides whether a short "+1" points toast is shown
                        // alongside the recommendation.
                        if (informationRecommendBeans.isFlag()){
                            CustomToast.makeIconText(getContext(),"+1积分",R.mipmap.qm_icon_sure,1000).show();
                        }
                        inreTitle.setText(informationRecommendBeans.getTitle().toString());
                        inreType.setText(informationRecommendBeans.getGenre().toString());
                        inreSynopsis.setText(informationRecommendBeans.getSynopsis().toString());

                        descriptionRecommend = informationRecommendBeans.getDescription().toString();
                        genreRecommend = informationRecommendBeans.getGenre().toString();
                        id = informationRecommendBeans.getId();
                    }
                } else {
                    ToastUtils.showShortToast(resultInfo.getErrorMsg());
                }
            }
        });
    }

    public void initData() {

        Map<String, String> paramMap = ObjectUtil.newHashMap();
        // A single request for page 1 with a page size of 1000 fetches the whole list at once; no
        // further pages are requested.
        paramMap.put("pageSize", "1000");
        paramMap.put("pageNumber", "1");
        HttpUtils.exec("/consultation/v1/list", paramMap, new RequestListener() {
            @Override
            public void requestCallback(RequestResultBean resultInfo) {
                LogUtil.i("分享Fragment列表"+resultInfo);
                if (resultInfo != null) {
                    if (resultInfo.getStatus() == 200) {
                        if (resultInfo.getData() != null) {
                            pageBean = JSON.parseObject(resultInfo.getData(), PageBean.class);
                            informationBeans = pageBean.getResult();
                            // Must run before the adapter is built, because it produces dataList
                            // from the freshly assigned informationBeans.
                            initDataList();
                            InformationAdapter secdAdapter = new InformationAdapter(dataList, getActivity(),informationList);
                            informationList.setAdapter(secdAdapter);
                            informationList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                @Override
                                @Instrumented
                                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                    VdsAgent.onItemClick(this, parent, view, position, id);
                                    Intent intent = new Intent();
                                    // position is used directly as an index into informationBeans,
                                    // which lines up because dataList holds one map per bean in
                                    // the same order.
                                    intent.putExtra("id", informationBeans.get(position).getId().toString());
                                    intent.putExtra("description", informationBeans.get(position).getDescription().toString());
                                    intent.putExtra("genre", informationBeans.get(position).getGenre().toString());
                                    intent.setClass(getActivity(), InformationDetails.class);
                                    startActivity(intent);
                                }
                            });
                        }
                    }
                }
            }
        });
    }

    /**
     * Flattens each bean into a key-value map for the adapter under the keys id, titleName,
     * description, tags, genre, outPic and readNum. Most keys hold strings, while tags keeps the
     * boolean top flag and genre keeps the value as returned.
     */
    public void initDataList() {
        dataList = new ArrayList<>();
        for (int i = 0; i < informationBeans.size(); i++) {
            Map<String, Object> map = new HashMap<>();
            map.put("id", informationBeans.get(i).getId().toString());
            map.put("titleName", informationBeans.get(i).getTitle().toString());
            map.put("description", informationBeans.get(i).getDescription().toString());
            map.put("tags", informationBeans.get(i).isTopFlag());
            map.put("genre", informationBeans.get(i).getGenre());
            // A null or empty cover image falls back to a fixed placeholder image URL, so outPic
            // is never empty.
            if (informationBeans.get(i).getCoverImg() == null
                    || informationBeans.get(i).getCoverImg().toString().length() == 0){

                map.put("outPic", "http://img01.cdn.example/00000/img/9126ed4626684dc9ab7ee7980de3f7fe.jpg");
            }else{
                map.put("outPic", informationBeans.get(i).getCoverImg().toString());
            }
            map.put("readNum", informationBeans.get(i).getReadNum().toString());
            dataList.add(map);
        }
    }

    /**
     * Called by the view binder's debounced listener on the recommendation panel; it opens the
     * details screen with only the recommended item's id.
     */
    @OnClick(R.id.information_recommend)
    void toInformationDetails() {

        Intent intent1 = new Intent();
        intent1.putExtra("id", id.toString());
        intent1.setClass(getActivity(), InformationDetails.class);
        startActivity(intent1);
    }

    @Override
    public void onDestroy() {
        // The status-bar setup made in initTitle is released before the parent's teardown runs.
        ImmersionBar.with(this).destroy();
        super.onDestroy();
    }
}
