/*
 * Shows the user's followed rentals as a pull-to-refresh list that pages in both directions.
 * Pulling down resets page to 1 and pulling up advances it, and each pull asks the presenter for
 * that page. The presenter answers through updataList or loadFailed. Page 1 replaces the rows
 * while later pages append to them, and a tap on a row opens the rental details screen for that
 * row's item. allLists is shared with the adapter, so every clear and add goes through that one
 * list.
 */
package me.galleto.jpjjr.hzzx.view.activity.followrent;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;

import butterknife.BindView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

import me.galleto.jpjjr.hzzx.R;
import me.galleto.jpjjr.hzzx.presentation.PresenterFactory;
import me.galleto.jpjjr.hzzx.view.activity.BaseActivity;
import me.galleto.jpjjr.hzzx.view.activity.followrent.bean.FollowRentListBean;
import me.galleto.jpjjr.hzzx.view.activity.secondhouse.SecondHouseRentDetails;

//我关注的二手租
public class FollowRentActivity extends BaseActivity implements FollowRentView{
    @BindView(R.id.ptf_listview)
    PullToRefreshListView ptfListview;
    @BindView(R.id.iv_empty_list)
    ImageView iv_empty;

    private List<FollowRentListBean.ResultBean> allLists;
    /**
     * Number of the last page requested, which the refresh listener, updataList and loadFailed all
     * read or change.
     */
    private int page=1;
    private ListView mListView;
    private FollowRentAdapter rentAdapter;
    private FollowRentPresenter presenter;
    private String followNum="";

    @Override
    public void initView() {
        super.initView();
        ptfListview.setMode(PullToRefreshBase.Mode.BOTH);
        mListView = ptfListview.getRefreshableView();
        ptfListview.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                page=1;
                presenter.getListData(page);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                page++;
                presenter.getListData(page);
            }
        });
    }

    @Override
    public void initData() {
        super.initData();
        //初始化listview
        rentAdapter=new FollowRentAdapter(allLists);
        // Uses mListView from initView and allLists from initTitle, so both must have run before
        // this.
        mListView.setAdapter(rentAdapter);
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            @Instrumented
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                VdsAgent.onItemClick(this, parent, view, position, id);
                Intent intent=new Intent(FollowRentActivity.this, SecondHouseRentDetails.class);
                // Clicked positions run one ahead of the data index, so clicking position 3 reads
                // allLists.get(2).
                intent.putExtra("id",String.valueOf(allLists.get(position-1).getProjectId()));
                intent.putExtra("communityId",allLists.get(position-1).getCommunityId());
                intent.putExtra("img",allLists.get(position-1).getCommunityPic());
                intent.putExtra("saleWay","出租");
                intent.putExtra("cityId",String.valueOf(allLists.get(position-1).getCityId()));
                startActivity(intent);
            }
        });
    }

    @Override
    public void initTitle() {
        super.initTitle();
        followNum=getIntent().getStringExtra("FOLLOWNUM");
        allLists=new ArrayList<>();
        // The count from the launching intent is shown until the first answer replaces it with the
        // server's total count.
        head_title.setText("我关注的二手房("+followNum+")");
    }

    @Override
    protected void initPresenter() {
        presenter=PresenterFactory.createPresenter(FollowRentPresenter.class);
        presenter.setSecView(this);
        presenter.setpContext(this);
        // The first page is requested as soon as the view and context are set on the presenter.
        presenter.getListData(page);
        presenter.setAdapter(rentAdapter);
    }

    @Override
    public int getLayout() {
        return R.layout.activity_follow_rent;
    }

    @Override
    public void updataList(FollowRentListBean bean) {
        head_title.setText("我关注的二手房("+bean.getTotalCount()+")");
        // Page 1 builds a fresh adapter over the cleared and refilled list, so rows from an
        // earlier load do not stay on screen; later pages only append and redraw.
        if (page==1){
            rentAdapter=null;
            allLists.clear();
            allLists.addAll(bean.getResult());
            rentAdapter=new FollowRentAdapter(allLists);
            mListView.setAdapter(rentAdapter);
        }else {
            allLists.addAll(bean.getResult());
            rentAdapter.notifyDataSetChanged();
        }
        ptfListview.onRefreshComplete();
        // The empty image replaces the list whenever no rows are held, for instance when page 1
        // comes back with an empty result.
        if (allLists.size()==0){
            ptfListview.setVisibility(View.GONE);
            iv_empty.setVisibility(View.VISIBLE);
        }else {
            ptfListview.setVisibility(View.VISIBLE);
            iv_empty.setVisibility(View.GONE);
        }
    }

    @Override
    public void loadFailed() {
        // The next pull-up asks for the same page again.
        page--;
        ptfListview.onRefreshComplete();
    }
}
