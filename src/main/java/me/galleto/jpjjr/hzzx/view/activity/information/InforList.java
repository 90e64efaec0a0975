/*
 * Shows a paged list of consultation articles beneath one recommended item, and opens the detail
 * screen for a tapped row. initView wraps the pull-to-refresh list, adds the recommendation header
 * and wires the refresh and click listeners. initData fetches the current page of
 * /consultation/v1/list and the recommendation from /consultation/v1/recommend, and getLoadData
 * appends later pages. informationBeans is the shared list that the adapter renders and the click
 * handler indexes, and pageNumber tracks the last page requested.
 */
package me.galleto.jpjjr.hzzx.view.activity.information;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import me.galleto.jpjjr.hzzx.R;
import me.galleto.jpjjr.hzzx.adapter.ConsultAdapter;
import me.galleto.jpjjr.hzzx.http.HttpUtils;
import me.galleto.jpjjr.hzzx.http.RequestListener;
import me.galleto.jpjjr.hzzx.http.bean.RequestResultBean;
import me.galleto.jpjjr.hzzx.util.ObjectUtil;
import me.galleto.jpjjr.hzzx.view.activity.BaseActivity;

public class InforList extends BaseActivity {
    ConsultAdapter informationAdapter;
    @BindView(R.id.informationList)
    PullToRefreshListView informationListView;
    ListView informationList;
    protected Activity mContext;
    protected ProgressDialog progressDialog;
    List<Map<String, Object>> dataList = new ArrayList<>();
    List<InformationBean> informationBeans = new ArrayList<>();
    LinearLayout informationRecommendLayout;
    TextView informationRecommendTitle, informationRecommendSynopsis, informationRecommendType;
    InformationRecommendBean informationRecommendBeans = new InformationRecommendBean();
    PageBean pageBean = new PageBean();
    /**
     * Seven rows per request. pageNumber starts at 1 and rises with each pull-up, so the third
     * pull-up after launch asks for page 4.
     */
    int pageSize = 7;
    int pageNumber = 1;
    /**
     * These hold the recommended item's description, genre and id once the recommendation request
     * succeeds, and they stay null until then.
     */
    String descriptionRecommend, genreRecommend;
    Long id;

    @Override
    public int getLayout() {
        return R.layout.demo;
    }

    @Override
    protected void initPresenter() {

    }

    @Override
    public void initTitle() {
        head_title.setText("资讯");
        head_back.setVisibility(View.VISIBLE);
        head_back.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                finish();
            }
        });
    }

    @Override
    public void initView() {
        super.initView();
        informationList = informationListView.getRefreshableView();
        View headView = View.inflate(this, R.layout.layout_information_listhean, null);
        // On older Android versions a header must be added before the ListView gets an adapter,
        // and the adapter is set further down. Its three TextViews are looked up here because the
        // recommendation callback in initData writes to them.
        informationList.addHeaderView(headView);
        informationRecommendTitle = (TextView) headView.findViewById(R.id.information_recommend_title);
        informationRecommendSynopsis = (TextView) headView.findViewById(R.id.information_recommend_synopsis);
        informationRecommendType = (TextView) headView.findViewById(R.id.information_recommend_type);
        //设置刷新模式为上拉加载。
        informationListView.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
        //监听刷新操作
        informationListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                //“下拉刷新”的操作
                dataList.clear();
                // This resets to the first page. initData's list callback replaces
                // informationBeans instead of appending to it, and the method also fetches the
                // recommendation again.
                pageNumber = 1;
                initData();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                //“上拉加载更多”的操作
                pageNumber++;
                // pageNumber is advanced before the request so that getLoadData sends the next
                // page, and a failed reply steps it back.
                getLoadData();
            }
        });
        informationAdapter = new ConsultAdapter(informationBeans, this);
        informationListView.setAdapter(informationAdapter);
        informationListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            @Instrumented
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                VdsAgent.onItemClick(this, adapterView, view, i, l);
                // Positions 0 and 1 are not data rows, and the recommendation header added in
                // initView is one of them, so a tap there does nothing. Position i maps to
                // informationBeans[i-2], so a tap at position 2 opens the first article.
                if (i < 2) {
                    return;
                }
                Intent intent = new Intent();
                // The detail screen parses the id extra back into a Long. A null id, description
                // or genre throws here when toString is called.
                intent.putExtra("id", informationBeans.get(i-2).getId().toString());
                intent.putExtra("description", informationBeans.get(i-2).getDescription().toString());
                intent.putExtra("genre", informationBeans.get(i-2).getGenre().toString());
                intent.setClass(InforList.this, InformationDetails.class);
                startActivity(intent);
            }
        });
    }


    @Override
    public void initData() {
        Map<String, String> map = ObjectUtil.newHashMap();
        map.put("pageSize", "" + pageSize);
        map.put("pageNumber", "" + pageNumber);
        HttpUtils.exec("/consultation/v1/list", map, new RequestListener() {
            @Override
            public void requestCallback(RequestResultBean resultInfo) {
                // Only a non-null result with status 200 and data is used. Otherwise nothing
                // changes, including the refresh indicator.
                if (resultInfo != null && resultInfo.getStatus() == 200 && resultInfo.getData() != null) {
                    // On success the current rows are discarded and replaced by this page, and a
                    // fresh adapter is bound to the inner ListView.
                    informationBeans.clear();
                    pageBean = JSON.parseObject(resultInfo.getData(), PageBean.class);
                    informationBeans.addAll(pageBean.getResult());
                    informationAdapter = null;
                    informationAdapter = new ConsultAdapter(informationBeans, InforList.this);
                    informationList.setAdapter(informationAdapter);
                    informationListView.onRefreshComplete();
                }
            }
        });
        Map<String, String> map1 = ObjectUtil.newHashMap();
        // This request is sent with an empty parameter map. Its callback fills the header's three
        // TextViews and stores the recommended item's description, genre and id.
        HttpUtils.exec("/consultation/v1/recommend", map1, new RequestListener() {
            @Override
            public void requestCallback(RequestResultBean resultInfo) {
                if (resultInfo != null && resultInfo.getStatus() == 200 && resultInfo.getData() != null) {
                    informationRecommendBeans = JSON.parseObject(resultInfo.getData(), InformationRecommendBean.class);
                    informationRecommendTitle.setText(informationRecommendBeans.getTitle().toString());
                    informationRecommendSynopsis.setText(informationRecommendBeans.getSynopsis().toString());
                    informationRecommendType.setText(informationRecommendBeans.getGenre().toString());
                    descriptionRecommend = informationRecommendBeans.getDescription().toString();
                    genreRecommend = informationRecommendBeans.getGenre().toString();
                    id=informationRecommendBeans.getId();
                }
            }
        });

    }

    public void getLoadData() {
        Map<String, String> map = ObjectUtil.newHashMap();
        map.put("pageSize", "" + pageSize);
        map.put("pageNumber", "" + pageNumber);
        HttpUtils.exec("/consultation/v1/list", map, new RequestListener() {
            @Override
            public void requestCallback(RequestResultBean resultInfo) {
                if (resultInfo != null && resultInfo.getStatus() == 200 && resultInfo.getData() != null) {
                    // Unlike initData, this appends the page's rows to informationBeans and
                    // notifies the existing adapter, so earlier rows stay on screen.
                    pageBean = JSON.parseObject(resultInfo.getData(), PageBean.class);
                    informationBeans.addAll(pageBean.getResult());
                    informationAdapter.notifyDataSetChanged();
                    // The pull-up spinner stops here on a successful reply.
                    informationListView.onRefreshComplete();
                } else {
                    // A failed or empty reply undoes the increment from onPullUpToRefresh, so the
                    // next pull-up asks for the same page. For example, a failed page 3 leaves
                    // pageNumber at 2.
                    pageNumber--;
                    informationListView.onRefreshComplete();
                }
            }
        });
    }

}
