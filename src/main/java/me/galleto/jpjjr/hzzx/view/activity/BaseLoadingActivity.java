/*
 * Abstract screen that switches between four optional state views (content, loading, failed and
 * empty) so that one present view is visible at a time. initView collects the non-null ones into
 * views, and showView hides all of them before showing the chosen one.
 */
package me.galleto.jpjjr.hzzx.view.activity;

import android.support.annotation.Nullable;
import android.view.View;

import butterknife.BindView;

import java.util.ArrayList;

import me.galleto.jpjjr.hzzx.R;
import me.galleto.jpjjr.hzzx.adapter.WlBaseAdapter;
import me.galleto.jpjjr.hzzx.view.interaction.BaseListView;

public abstract class BaseLoadingActivity extends BaseActivity implements
		BaseListView {

	protected ArrayList<View> views; //存放各种布局容器

	@Nullable
	@BindView(R.id.loading)
	protected View loading; //加载时显示

	@Nullable
	@BindView(R.id.loadFailed)
	protected View loadFailed; //加载失败显示

	@Nullable
	@BindView(R.id.noData)
	protected View noData; //暂无数据显示

	@Nullable
	@BindView(R.id.content)
	View content; //内容布局显示

    protected WlBaseAdapter adapter;

	@Override
	public void initView() {
		super.initView();
		// 缓存
		views = new ArrayList<View>();
		if (content != null){
			views.add(content);
		}
		if (loading != null){
			views.add(loading);
		}
		if (loadFailed != null){
			views.add(loadFailed);
		}
		if (noData != null){
			views.add(noData);
		}
	}

	/**
	 * This replaces BaseActivity's no-argument showLoading, so here it shows the loading view
	 * instead of opening the progress dialog; showLoading(String) still opens the dialog.
	 */
	public void showLoading() {
		showView(loading);
	}

	public void showLoadFailed() {
		showView(loadFailed);
	}

	public void showContent() {
		showView(content);
	}

	protected void showView(View v){
		// A null target, such as a state view missing from the layout, leaves all visibilities
		// unchanged; views must already have been filled by initView.
		if(v != null){
			for( View view : views){
				view.setVisibility(View.GONE);
			}
			v.setVisibility(View.VISIBLE);
		}
	}

}
