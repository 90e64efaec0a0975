/*
 * Shows a paged list of second-hand houses with pull-to-refresh and opens a house's details on
 * tap. Pulling down reloads page 1, and pulling up asks the presenter for the next page. The
 * presenter calls back initListData with the page's items, or loadFailed on a non-200 status.
 * pageNumber is shared between the listeners and these callbacks: page 1 replaces allDatas and
 * builds a fresh adapter, while later pages append to it. saleWay and cityId come from the
 * starting Intent and are passed on to the details screen.
 */
package me.galleto.jpjjr.hzzx.view.activity.secondhouse.gxhouse;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.BindView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

import me.galleto.jpjjr.hzzx.R;
import me.galleto.jpjjr.hzzx.config.HttpConfig;
import me.galleto.jpjjr.hzzx.presentation.PresenterFactory;
import me.galleto.jpjjr.hzzx.util.ToastUtils;
import me.galleto.jpjjr.hzzx.view.activity.BaseActivity;
import me.galleto.jpjjr.hzzx.view.activity.secondhouse.SecondHouseDetails;
import me.galleto.jpjjr.hzzx.view.activity.secondhouse.gxhouse.bean.GxHouseBean;

public class GxHouseActivity extends BaseActivity implements GxHouseView{
    int pageSize =0;
    /**
     * Page last requested. It starts at 1 to match the first load in initPresenter, is raised by
     * pull-up and is lowered by loadFailed.
     */
    int pageNumber =1;

    /**
     * Rows backing the list. They are created in initData and indexed by the item click.
     */
    List<GxHouseBean> allDatas;
    GxListAdapter listAdapter;
    ListView mListView;

    private View headView; //列表头部数据
    private GxHousePresenter presenter;
    private String saleWay,cityId;

    @BindView(R.id.secdListView)
    PullToRefreshListView secdListView;

    @Override
    protected void initPresenter() {
        presenter = PresenterFactory.createPresenter(GxHousePresenter.class);
        // The view must be set before getInitData, since the request's callback calls straight
        // into it; the first load asks for page 1.
        presenter.setpContext(this);
        presenter.setGxHouseView(this);
        presenter.getInitData(1);
    }

    @Override
    public int getLayout() {
        return R.layout.activity_gx_house;
    }

    @Override
    public void initTitle() {
        super.initTitle();

        Intent getintent = getIntent();
        // Either value is null when the starting Intent lacks that extra; both are only forwarded
        // to the details screen.
        saleWay = getintent.getStringExtra("saleWay");
        cityId = getintent.getStringExtra("cityId");

        head_title.setText("刚需首选");
        head_back.setVisibility(View.VISIBLE);
        head_button.setImageResource(R.mipmap.second_search);
        head_button.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                navigator.navigateToWebViewActivity(GxHouseActivity.this,HttpConfig.Html5.SECOND_TO_SEARCH);
            }
        });
    }

    @Override
    public void initView() {
        super.initView();
        // Mode BOTH enables pull-down and pull-up, which drive the two callbacks below.
        secdListView.setMode(PullToRefreshBase.Mode.BOTH);
        mListView = secdListView.getRefreshableView();

        //设置上拉下拉监听
        secdListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Resetting to 1 makes initListData replace the list instead of appending to it.
                pageNumber = 1;
                presenter.getInitData(pageNumber);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Raised before the request, so loadFailed can take it back if the page does not
                // come.
                pageNumber++;
                presenter.getInitData(pageNumber);
            }
        });

        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            @Instrumented
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                VdsAgent.onItemClick(this, adapterView, view, i, l);
                // 进入房源详情
                Intent intent=new Intent();
                // Item positions are one ahead of allDatas: position 1 opens allDatas.get(0).
                intent.putExtra("id", allDatas.get(i-1).getId());
                intent.putExtra("saleWay", saleWay);
                intent.putExtra("cityId", cityId);
                intent.putExtra("communityId", allDatas.get(i-1).getCommunityId());
                intent.setClass(GxHouseActivity.this, SecondHouseDetails.class);
                startActivity(intent);
            }
        });
    }

    @Override
    public void initData() {
        super.initData();
        // initListData and the item click both depend on the list and adapter created here.
        allDatas = new ArrayList<>();
        listAdapter =new GxListAdapter(allDatas);
        mListView.setAdapter(listAdapter);
    }

    @Override
    public void initListData(List<GxHouseBean> lists) {
        // An empty page leaves the list as it is and only shows a toast.
        if (lists.size() <= 0) {
            ToastUtils.showShortToast("没有更多数据了！");
        } else {

            // Page 1, from the first load or a pull-down, discards the old rows and sets a new
            // adapter; any later page is appended and the existing adapter is notified.
            if (pageNumber == 1) {
                allDatas.clear();
                listAdapter = null;
                allDatas.addAll(lists);

                listAdapter = new GxListAdapter(allDatas);
                mListView.setAdapter(listAdapter);
            } else {
                allDatas.addAll(lists);
                listAdapter.notifyDataSetChanged();
            }
        }
        // Runs on every branch, so the pull indicator stops even when the page was empty.
        secdListView.onRefreshComplete(); //已经得到数据，取消刷新的状态
    }

    @Override
    public void loadFailed() {
        // The next pull-up asks for the same page again.
        pageNumber--;
        // Like initListData, ends the refresh state so the list can be pulled again.
        secdListView.onRefreshComplete();
    }

}
