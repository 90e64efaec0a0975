/*
 * Runs a news list screen that fetches one recommended item from /consultation/v1/recommend and a
 * page of items from /consultation/v1/list through HttpUtils, parsing each response with fastjson
 * into beans. initView starts the recommend request and inflates the footer; initData turns the
 * page into maps for InformationAdapter and wires item clicks. Both the recommendation panel and
 * the list items open InformationDetails with ids that the response callbacks stored in fields.
 */
package me.galleto.jpjjr.hzzx.view.activity.information;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.galleto.jpjjr.hzzx.R;
import me.galleto.jpjjr.hzzx.adapter.InformationAdapter;
import me.galleto.jpjjr.hzzx.http.HttpUtils;
import me.galleto.jpjjr.hzzx.http.RequestListener;
import me.galleto.jpjjr.hzzx.http.bean.RequestResultBean;
import me.galleto.jpjjr.hzzx.util.ObjectUtil;
import me.galleto.jpjjr.hzzx.view.activity.BaseActivity;
import me.galleto.jpjjr.hzzx.widgets.ImbeddedListView;
import me.galleto.jpjjr.hzzx.widgets.PageListScrollView;

/**
 * 资讯列表
 */
public class InformationList extends BaseActivity {

    //  获取页面数据
    List<InformationBean> informationBeans = new ArrayList<InformationBean>();
    InformationRecommendBean informationRecommendBeans = new InformationRecommendBean();
    PageBean pageBean = new PageBean();

    // 获取页面标签
    @BindView(R.id.information_listView)
    ImbeddedListView informationList;
    @BindView(R.id.information_recommend_title)
    TextView inreTitle;
    @BindView(R.id.information_recommend_type)
    TextView inreType;
    @BindView(R.id.information_recommend_synopsis)
    TextView inreSynopsis;
    @BindView(R.id.information_recommend)
    LinearLayout informationRecommend;
    @BindView(R.id.head_back)
    ImageView head_back;
    @BindView(R.id.scrollView)
    PageListScrollView scrollView;



    List<Map<String,Object>> dataList;
    InformationAdapter informationAdapter;
    /**
     * Null until a recommend response arrives, so the first initDataRecommend call shows the
     * loading dialog and later calls skip it.
     */
    String genreRecommend;
    protected Activity mContext;
    protected  ProgressDialog progressDialog;
    /**
     * Set from the recommend response and sent as the id extra by toInformationDetails.
     */
    Long id;
    String descriptionRecommend;

    View footer;
    TextView inreRead;

    private PageListScrollView.OnScrollToBottomListener mOnScrollToBottomListener;


    int startIndex, endIndex;
    @Override
    protected void initPresenter() {

    }

    @Override
    public int getLayout() {
        return R.layout.activity_information_list_layout;
    }

    @Override
    public void initTitle() {
        head_title.setText("资讯");
        head_back.setVisibility(View.VISIBLE);
        // The back arrow closes the screen; VdsAgent.onClick is called first so GrowingIO records
        // the click.
        head_back.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                InformationList.this.finish();
            }
        });


    }

    @Override
    public void initView() {



        initDataRecommend();

        footer = this.getLayoutInflater().inflate(R.layout.footer, null);

        scrollView.setOnScrollToBottomListener(mOnScrollToBottomListener);
    }

    public void initDataRecommend() {


        // Show a loading dialog for a fixed time until the recommendation is known
        if (genreRecommend==null || genreRecommend.length()==0){
            // A background thread closes the dialog after a fixed 4000 ms, whatever the request's
            // result. The request below starts without waiting for it.
            progressDialog = ProgressDialog.show(this, "", "Loading...");
            new Thread(new Runnable() {
                public void run() {
                    Message msg = new Message();
                    try {
                        Thread.sleep(4000);
                    } catch (Exception e) {
                        // An interrupted sleep is only logged, and the dialog is still dismissed.
                        Log.e("tag", e.getMessage());
                    }
                    progressDialog.dismiss();
                }
            }).start();
        }
        Map<String, String> paramMap = ObjectUtil.newHashMap();
        HttpUtils.exec("/consultation/v1/recommend", paramMap, new RequestListener() {
            @Override
            public void requestCallback(RequestResultBean resultInfo) {
                // Only status 200 with data updates the panel and makes it visible; any other
                // result leaves the screen as it was.
                if (resultInfo != null && resultInfo.getStatus() == 200) {


                    if (resultInfo.getData() != null) {
                        informationRecommend.setVisibility(View.VISIBLE);

                        informationRecommendBeans = JSON.parseObject(resultInfo.getData(), InformationRecommendBean.class);
                        // The response must contain title, genre, synopsis and description,
                        // because toString is called on each.
                        inreTitle.setText(informationRecommendBeans.getTitle().toString());
                        inreType.setText(informationRecommendBeans.getGenre().toString());
                        inreSynopsis.setText(informationRecommendBeans.getSynopsis().toString());
                        descriptionRecommend = informationRecommendBeans.getDescription().toString();
                        genreRecommend = informationRecommendBeans.getGenre().toString();
                        id = informationRecommendBeans.getId();


                    }

                }

            }


        });
    }

    @Override
    public void initData() {

        // Sends a page size of 100 and the current pageNumber (1 at start), both as strings; the
        // pageSize field of 5 is not used here.
        Map paramMap = ObjectUtil.newHashMap();
        paramMap.put("pageSize","100");
        paramMap.put("pageNumber",""+pageNumber);
        HttpUtils.exec("/consultation/v1/list", paramMap, new RequestListener() {
            @Override
            public void requestCallback(RequestResultBean resultInfo) {
                if (resultInfo != null && resultInfo.getStatus() == 200) {
                    if (resultInfo.getData() != null) {
                        pageBean = JSON.parseObject(resultInfo.getData(), PageBean.class);
                        informationBeans = pageBean.getResult();
                        // The total is read through its string form, so 37 becomes 37; text that
                        // is not an integer throws NumberFormatException.
                        totalCount = Integer.valueOf(pageBean.getTotalCount().toString());
                        // Must come before the adapter is built, because it fills dataList from
                        // the beans just parsed.
                        initDataList();


                        // Each successful response replaces the adapter, so the list shows only
                        // the latest page.
                        informationAdapter = new InformationAdapter(dataList, InformationList.this,informationList);
                        informationList.setAdapter(informationAdapter);
                        informationList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                            @Override
                            @Instrumented
                            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                                VdsAgent.onItemClick(this, adapterView, view, i, l);

                                Intent intent = new Intent();
                                // Position i indexes informationBeans directly, which lines up
                                // because initDataList adds one map per bean in the same order.
                                // The field is read at click time, so it reflects the latest
                                // response.
                                intent.putExtra("id",informationBeans.get(i).getId().toString());
                                intent.putExtra("description",informationBeans.get(i).getDescription().toString());
                                intent.putExtra("genre",informationBeans.get(i).getGenre().toString());
                                intent.setClass(InformationList.this, InformationDetails.class);
                                startActivity(intent);
                            }
                        });
                    }

                }

            }


        });


    }

    /**
     * Rebuilds dataList from informationBeans, one map per bean in list order, under fixed keys.
     * Id, title, description and read count are stored as strings, and genre as the bean returns
     * it.
     */
    public void initDataList() {
        dataList = new ArrayList<Map<String, Object>>();
        for (int i = 0; i < informationBeans.size(); i++) {
            Map<String, Object> map = new HashMap<String, Object>();
            map.put("id", informationBeans.get(i).getId().toString());
            map.put("titleName", informationBeans.get(i).getTitle().toString());

            map.put("description", informationBeans.get(i).getDescription().toString());

            // The tags key carries the bean's top flag, a boolean.
            map.put("tags", informationBeans.get(i).isTopFlag());

            map.put("genre", informationBeans.get(i).getGenre());
            // An empty cover image is replaced by a fixed placeholder URL; otherwise the bean's
            // own URL is kept.
            if (informationBeans.get(i).getCoverImg().length() == 0 || informationBeans.get(i).getCoverImg().toString()==null || informationBeans.get(i).getCoverImg().toString()==""){
                map.put("outPic","http://img01.example/00000/img/9126ed4626684dc9ab7ee7980de3f7fe.jpg");
            }else {
                map.put("outPic", informationBeans.get(i).getCoverImg().toString());
            }

            map.put("readNum", informationBeans.get(i).getReadNum().toString());

            dataList.add(map);
        }
    }

    /**
     * Bound by the view binder with a debouncing listener, so quick repeat taps are dropped. Only
     * the id extra is sent, unlike list clicks, which also pass description and genre.
     */
    @OnClick(R.id.information_recommend)
    void toInformationDetails() {
        Intent intent = new Intent();
        intent.putExtra("id", id.toString());
        intent.setClass(this, InformationDetails.class);
        startActivity(intent);
    }


    // 分页的 tag
    final int pageSize = 5;
    /**
     * Sent as the pageNumber parameter of the list request.
     */
    int pageNumber = 1;
    private int  currentpage = 0;
    private boolean judgeCanLoadMore = true;
    private int totalCount = 0;

    /**
     * Turns load-more off once every item is covered. With totalCount 12, pageSize 5 and
     * currentpage 3, 12 <= 15, so paging stops and the list is told loading is complete; at
     * currentpage 2, 12 > 10 keeps it on. A total of 0 also stops it.
     */
    private void initLoadMoreTagOp() {
        if (totalCount == 0 || totalCount <= currentpage * pageSize) {
            judgeCanLoadMore = false;
            informationList.loadComplete();
        }


    }
}
