/*
 * Shows the user's points history as a list that grows page by page. Pulling down resets to page 1
 * and empties the list, and pulling up asks the presenter for the next page. Each reply arrives
 * through updateList, which appends the rows to allList, the list handed to the adapter, and then
 * ends the pull spinner in every case.
 */
package me.galleto.jpjjr.hzzx.view.activity.integration.integdetail;

import android.view.View;
import android.widget.ListView;

import butterknife.BindView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

import me.galleto.jpjjr.hzzx.R;
import me.galleto.jpjjr.hzzx.adapter.IntegDetailAdapter;
import me.galleto.jpjjr.hzzx.config.MsgConfig;
import me.galleto.jpjjr.hzzx.presentation.PresenterFactory;
import me.galleto.jpjjr.hzzx.util.ToastUtils;
import me.galleto.jpjjr.hzzx.view.activity.BaseActivity;
import me.galleto.jpjjr.hzzx.view.activity.integration.integdetail.bean.IntegDetailBean;

public class IntegerDetailActivity extends BaseActivity implements IntegDetailView {
    @BindView(R.id.integDet_ptl_content)
    PullToRefreshListView integDetPtlContent;
    private ListView listView;
    private IntegDetailPresenter presenter;
    private List<IntegDetailBean> allList;
    private IntegDetailAdapter integDetailAdapter;
    /**
     * Number of the last page requested; it starts at 1 for the first load in initPresenter.
     */
    private int page=1;
    @Override
    public int getLayout() {
        return R.layout.activity_integer_detail;
    }

    @Override
    public void initTitle() {
        super.initTitle();
        head_title.setText("积分明细");
        head_title.setVisibility(View.VISIBLE);
    }

    @Override
    protected void initPresenter() {
        presenter = (IntegDetailPresenter) PresenterFactory.createPresenter(IntegDetailPresenter.class);
        presenter.setIntegDetailView(this);
        presenter.setpContext(this);
        presenter.getListContent(page);
    }

    @Override
    public void initView() {
        super.initView();
        listView = integDetPtlContent.getRefreshableView();
        // BOTH enables pull-down and pull-up, matching the two callbacks below.
        integDetPtlContent.setMode(PullToRefreshBase.Mode.BOTH);
        integDetPtlContent.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                page=1;
                // The list is emptied before the request, so the fresh page 1 rows are not
                // appended after the old ones.
                allList.clear();
                integDetailAdapter.notifyDataSetChanged();
                presenter.getListContent(page);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Incremented before the call, so after the first load the next pull-up asks for
                // page 2.
                page++;
                presenter.getListContent(page);
            }
        });
    }

    @Override
    public void initData() {
        super.initData();
        allList = new ArrayList<>();
        integDetailAdapter = new IntegDetailAdapter(allList);
        listView.setAdapter(integDetailAdapter);

    }

    @Override
    public void updateList(List<IntegDetailBean> lists) {
        // An empty page keeps the current rows and only shows a toast; the spinner still stops
        // below.
        if (lists.size()==0){
            ToastUtils.showShortToast(MsgConfig.refresh_empty);
        }else {
            allList.addAll(lists);
            integDetailAdapter.notifyDataSetChanged();
        }
        integDetPtlContent.onRefreshComplete();
    }
}
