/*
 * Shows the user's prizes as a paged pull-to-refresh list, and swaps in an empty-state layout when
 * nothing has been loaded. Pulling down resets to page 1 and clears the list, and pulling up asks
 * the presenter for the next page. Replies come back through updateList, which appends rows and
 * picks which view is visible. Failures come back through loadFailed, which steps the page number
 * back.
 */
package me.galleto.jpjjr.hzzx.view.activity.integration.myprize;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.BindView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

import me.galleto.jpjjr.hzzx.R;
import me.galleto.jpjjr.hzzx.adapter.MyPrizeAdapter;
import me.galleto.jpjjr.hzzx.config.MsgConfig;
import me.galleto.jpjjr.hzzx.presentation.PresenterFactory;
import me.galleto.jpjjr.hzzx.util.ToastUtils;
import me.galleto.jpjjr.hzzx.view.activity.BaseActivity;
import me.galleto.jpjjr.hzzx.view.activity.integration.myprize.bean.MyPrizeBean;

public class MyPrizeActivity extends BaseActivity implements MyPrizeView {
    @BindView(R.id.prize_ptl_content)
    PullToRefreshListView prizePtlContent;
    @BindView(R.id.prize_ll_empty)
    LinearLayout prizeLlEmpty;
    private List<MyPrizeBean.ResultBean> allList;
    private MyPrizeAdapter myPrizeAdapter;
    private ListView listView;
    /**
     * Last page requested; the first load in initPresenter uses 1.
     */
    private int page = 1;
    private MyPrizePresenter presenter;

    @Override
    protected void initPresenter() {
        presenter = (MyPrizePresenter) PresenterFactory.createPresenter(MyPrizePresenter.class);
        presenter.setMyPrizeView(this);
        presenter.getDataList(page);
    }

    @Override
    public void initTitle() {
        super.initTitle();
        head_title.setText("我的奖品");
        head_back.setVisibility(View.VISIBLE);
    }

    @Override
    public void initView() {
        super.initView();
        listView = prizePtlContent.getRefreshableView();
        prizePtlContent.setMode(PullToRefreshBase.Mode.BOTH);
        prizePtlContent.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                page = 1;
                // Cleared first so that page 1 replaces, rather than follows, the rows already
                // shown.
                allList.clear();
                myPrizeAdapter.notifyDataSetChanged();
                presenter.getDataList(page);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                page++;
                presenter.getDataList(page);
            }
        });
    }

    @Override
    public void initData() {
        super.initData();
        allList = new ArrayList<>();
        myPrizeAdapter = new MyPrizeAdapter(this, allList);
        listView.setAdapter(myPrizeAdapter);

    }

    @Override
    public int getLayout() {
        return R.layout.activity_my_prize;
    }

    @Override
    public void updateList(MyPrizeBean prizeBean) {
        // getResult must not be null here, since size() is called on it directly.
        if (prizeBean.getResult().size() == 0) {
            ToastUtils.showShortToast(MsgConfig.refresh_empty);
        } else {
            allList.addAll(prizeBean.getResult());
            myPrizeAdapter.notifyDataSetChanged();
        }
        prizePtlContent.onRefreshComplete();

        // Decided on the whole accumulated list, not the last reply. If pages 1 and 2 gave rows
        // and page 3 gives none, the list stays visible and only the toast appears.
        if (allList.size()<=0){
            prizePtlContent.setVisibility(View.GONE);
            prizeLlEmpty.setVisibility(View.VISIBLE);
        }else {
            prizePtlContent.setVisibility(View.VISIBLE);
            prizeLlEmpty.setVisibility(View.GONE);
        }
    }

    @Override
    public void loadFailed() {
        // The next pull-up asks for the same page again.
        page--;
        // Example: a failed pull-down leaves page at 0, so the next pull-up asks for page 1 again.
        // The visibility of the list and the empty-state view is left as it was.
        prizePtlContent.onRefreshComplete();
    }


}
