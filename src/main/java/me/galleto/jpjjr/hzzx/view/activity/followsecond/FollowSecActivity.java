/*
 * Shows the user's followed second-hand houses as a paged pull-to-refresh list, loading pages
 * through FollowSecPresenter, which calls back into updataList or loadFailed. The page field is
 * shared between the refresh listener, onResume and these callbacks: pull-down and onResume reset
 * it to 1, pull-up increments it, and a failure steps it back. Page 1 results replace allLists and
 * rebuild the adapter, later pages append to it, and an item click opens SecondHouseDetails for
 * the clicked row.
 */
package me.galleto.jpjjr.hzzx.view.activity.followsecond;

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
import me.galleto.jpjjr.hzzx.view.activity.followsecond.bean.FollowSecListBean;
import me.galleto.jpjjr.hzzx.view.activity.secondhouse.SecondHouseDetails;

public class FollowSecActivity extends BaseActivity implements FollowSecView {

	@BindView(R.id.followSec_listView)
	PullToRefreshListView followSecListView;
	@BindView(R.id.iv_empty_list)
	ImageView iv_empty;
	private FollowSecPresenter presenter;
	/**
	 * Page number of the most recent request; updataList reads it to choose between replacing and
	 * appending, so it must be set before getListData is called.
	 */
	private int page=1;
	private FollowSecAdapter secAdapter;
	private ListView mListView;
	private String followNum="";
	/**
	 * Backing list handed to each adapter; it is created in initTitle, and initData needs it
	 * non-null when it builds the first adapter.
	 */
	private List<FollowSecListBean.ResultBean> allLists;
	
	@Override
	protected void initPresenter() {
		this.presenter = (FollowSecPresenter) PresenterFactory.createPresenter(FollowSecPresenter.class);
		this.presenter.setSecView(this);
		this.presenter.setpContext(this);
		this.presenter.setAdapter(secAdapter);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// This reloads from page 1. updataList replaces the rows only when page
		// is 1; otherwise it appends.
		this.page=1;
		this.presenter.getListData(this.page);
	}
	
	@Override
	public void initView() {
		super.initView();
		
		// Mode BOTH enables both the pull-down gesture (reload page 1) and the pull-up gesture
		// (next page).
		this.followSecListView.setMode(PullToRefreshBase.Mode.BOTH);
		this.mListView = this.followSecListView.getRefreshableView();
		this.followSecListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
			@Override
			public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
				FollowSecActivity.this.page=1;
				FollowSecActivity.this.presenter.getListData(FollowSecActivity.this.page);
			}

			@Override
			public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
				FollowSecActivity.this.page++;
				FollowSecActivity.this.presenter.getListData(FollowSecActivity.this.page);
			}
		});
		
		
		
		
	}


	@Override
	public void initTitle() {
		super.initTitle();
		
		this.followNum = this.getIntent().getStringExtra("FOLLOWNUM");//已关注二手房数量
		this.allLists = new ArrayList<>();
		this.head_title.setText("我关注的二手房("+this.followNum+")");
		
	}

	@Override
	public void initData() {
		super.initData();
		this.secAdapter = new FollowSecAdapter(this,this.allLists);
		this.mListView.setAdapter(this.secAdapter);
	}
	
	
	@Override
	public int getLayout() {
		return R.layout.activity_follow_sec;
	}


	@Override
	public void updataList(FollowSecListBean bean) {
		// The title count comes from the server's total, replacing the FOLLOWNUM extra shown by
		// initTitle.
		this.head_title.setText("我关注的二手房("+bean.getTotalCount()+")");
		if (this.page==1){//清空数据
			this.secAdapter=null;
			this.allLists.clear();
			this.allLists.addAll(bean.getResult());
			this.secAdapter = new FollowSecAdapter(this,this.allLists);
			this.mListView.setAdapter(this.secAdapter);
			
		}else{//继续加载
			this.allLists.addAll(bean.getResult());
			this.secAdapter.notifyDataSetChanged();
		}
		this.followSecListView.onRefreshComplete();
		
		// The listener is set again on every load; it reads allLists at click time, so it sees the
		// rows as they are when clicked.
		this.mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			@Instrumented
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				VdsAgent.onItemClick(this, parent, view, position, id);
				Intent intent = new Intent(FollowSecActivity.this, SecondHouseDetails.class);
				// The click position is one ahead of the allLists index, so a click at position 1
				// opens allLists.get(0).
				intent.putExtra("id", String.valueOf(FollowSecActivity.this.allLists.get(position-1).getProjectId()));
				intent.putExtra("saleWay", FollowSecActivity.this.allLists.get(position-1).getType());
				intent.putExtra("cityId", String.valueOf(FollowSecActivity.this.allLists.get(position-1).getCityId()));
				intent.putExtra("communityId", FollowSecActivity.this.allLists.get(position-1).getCommunityId());
				FollowSecActivity.this.startActivity(intent);
			}
		});
		
		
		// When the whole list is empty, including after a page-1 reload returns no rows, the list
		// is hidden and the empty image shown instead.
		if (this.allLists.size()==0){//没有数据
			this.followSecListView.setVisibility(View.GONE);
			this.iv_empty.setVisibility(View.VISIBLE);
		}else{
			this.followSecListView.setVisibility(View.VISIBLE);
			this.iv_empty.setVisibility(View.GONE);	
		}
	}

	@Override
	public void loadFailed() {
		// The next pull-up asks for the same page again.
		this.page--;
		this.followSecListView.onRefreshComplete();
	}
	
	
	
	
}
