/*
 * Generic paged list fragment built on a pull-to-refresh ListView. initView picks the data mode,
 * has the subclass build the adapter and wires up the list; initData then loads the first page
 * through getListData. In WEB mode the subclass fills url and paramMap in initRequestParams, and
 * the response data is parsed by parseStringToList; in SQL mode getDataFromSql runs on a worker
 * thread and its result is posted to sqlHandler. Both paths end in refreshList, which replaces or
 * appends adapter items, adjusts the pull directions and advances pageindex, while showOnlyView
 * switches between the content, loading and failure views.
 */
package me.galleto.jpjjr.hzzx.view.base;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.handmark.pulltorefresh.library.PullToRefreshAdapterViewBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import me.galleto.jpjjr.hzzx.R;
import me.galleto.jpjjr.hzzx.adapter.FddBaseAdapter;
import me.galleto.jpjjr.hzzx.config.CommonConfig;
import me.galleto.jpjjr.hzzx.http.HttpUtils;
import me.galleto.jpjjr.hzzx.http.SimpleRequestListener;
import me.galleto.jpjjr.hzzx.http.bean.RequestResultBean;
import me.galleto.jpjjr.hzzx.util.LogUtil;
import me.galleto.jpjjr.hzzx.util.NetworkUtil;

public abstract class BaseListFragment<T> extends BaseFragment {

	public enum GetdataMode {
		WEB, SQL
	}

	/**
	 * 每页大小
	 */
	protected static int PAGESIZE = CommonConfig.PAGESIZE;
	/**
	 * 页码
	 */
	protected int pageindex = 1;
	/**
	 * 列表中的适配器
	 */
	protected FddBaseAdapter<T> adapter;
	/**
	 * 下拉刷新的listview
	 */
	public PullToRefreshAdapterViewBase<ListView> mPullToRefreshListView;
	/**
	 * 接口请求所需传递的参数集合
	 */
	protected Map<String, String> paramMap;
	/**
	 * 接口请求的地址
	 */
	protected String url;
	/**
	 * 正在加载数据标志
	 */
	protected boolean isloading = false;
	/**
	 * 是否第一次加载数据
	 */
	protected boolean isfirstload = true;

	/**
	 * Set in initView from getDefaultDataMode; setDataMode changes it for later loads.
	 */
	private GetdataMode getdataMode;

	/**
	 * 内容视图
	 */
	protected View v_content;
	/**
	 * 没有数据布局
	 */
	protected View v_nodata;
	/**
	 * 加载中view
	 */
	protected View v_loading;
	/**
	 * 重新加载view
	 */
	protected View v_loadfailed;
	/**
	 * 重新加载按钮
	 */
	protected Button btnReLoad;

	/**
	 * The views that showOnlyView hides before showing one; v_nodata is not among them because the
	 * ListView shows it as its empty view.
	 */
	protected ArrayList<View> views;

	protected ImageView imgNodata;
	protected TextView txtNodata;

	/**
	 * 初始化adapter
	 */
	public abstract void initAdaper();

	/**
	 * 初始化请求参数
	 */
	public abstract void initRequestParams();

	/**
	 * 解析result
	 * 
	 * @param resultInfo
	 */
	public abstract List<T> parseResultToList(RequestResultBean resultInfo);

	public abstract List<T> parseStringToList(String result);

	/**
	 * 初始化无数据布局视图
	 */
	public void initNodataView(View view) {
	};

	@Override
	protected void initView(View view) {
		// The mode must be set and the adapter built before initList, which hands the adapter to
		// the list.
		getdataMode = getDefaultDataMode();
		initAdaper();
		initList(view);
	}

	protected GetdataMode getDefaultDataMode() {
		return GetdataMode.WEB;
	}

	protected void setDataMode(GetdataMode model) {
		getdataMode = model;
	}

	@Override
	protected void initData() {
		getListData();
	}

	/**
	 * 初始化list
	 */
	public void initList(View view) {
		v_content = view.findViewById(R.id.content);
		v_nodata = view.findViewById(R.id.v_nodata);
		v_loading = view.findViewById(R.id.v_loading);
		v_loadfailed = view.findViewById(R.id.v_load_failed);

		views = new ArrayList<View>();
		if (null != v_content) {
			views.add(v_content);
		}
		if (null != v_nodata) {
			imgNodata = (ImageView) view.findViewById(R.id.img_nodata);
			txtNodata = (TextView) view.findViewById(R.id.txt_nodata);
			// The no-data image and text are looked up only when the layout has v_nodata;
			// initNodataView lets subclasses fill them in.
			initNodataView(view);
		}
		if (null != v_loading) {
			views.add(v_loading);
		}
		if (null != v_loadfailed) {
			views.add(v_loadfailed);
			// Assumes that a layout with v_load_failed also contains btnReLoad.
			btnReLoad = (Button) view.findViewById(R.id.btnReLoad);
			btnReLoad.setOnClickListener(new View.OnClickListener() {

				@Override
				@Instrumented
				public void onClick(View v) {
					VdsAgent.onClick(this, v);
					reLoadData();
				}
			});
		}
		mPullToRefreshListView = (PullToRefreshAdapterViewBase<ListView>) view
				.findViewById(R.id.list);
		if (null != v_nodata) {
			// The ListView shows v_nodata by itself whenever the adapter is empty.
			mPullToRefreshListView.getRefreshableView().setEmptyView(v_nodata);
		}
		// BOTH allows pull-down, which restarts at page 1, and pull-up, which requests the page
		// held in pageindex.
		mPullToRefreshListView.setMode(PullToRefreshBase.Mode.BOTH);
		mPullToRefreshListView.setAdapter(adapter);
		mPullToRefreshListView
				.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {

					@Override
					public void onPullDownToRefresh(
							PullToRefreshBase<ListView> refreshView) {
						pageindex = 1;
						getListData();
					}

					@Override
					public void onPullUpToRefresh(
							PullToRefreshBase<ListView> refreshView) {
						getListData();
					}
				});
	}

	protected void getListData() {
		// isloading blocks overlapping loads; it is cleared when a web request reaches onBefore,
		// when there is no network, or when sqlHandler receives the SQL result.
		if (!isloading) {
			isloading = true;
			// Only the first load, or one after reLoadData, puts the loading view in place of the
			// content; later pulls keep the list visible.
			if (isfirstload) {
				showOnlyView(v_loading);
			}
			if (getdataMode == GetdataMode.WEB) {
				if (NetworkUtil.isAccessNetwork(mContext)) {
					// 请求数据
					initRequestParams();
					requestListData();
				} else {
					mPullToRefreshListView.onRefreshComplete();
					isloading = false;
					showOnlyView(v_loadfailed);
				}
			} else {
				// The SQL query runs off the UI thread, and the list is handed back through
				// sqlHandler so the adapter is only touched on the handler's thread.
				new Thread() {
					@Override
					public void run() {
						List<T> result = getDataFromSql();
						Message msg = new Message();
						msg.obj = result;
						sqlHandler.sendMessage(msg);
					};
				}.start();
			}
		}
	}

	protected void showNodataDialog() {
	}

	/**
	 * A Handler built without a Looper binds to the thread that creates the fragment, normally the
	 * main thread, where list views may be updated.
	 */
	Handler sqlHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			mPullToRefreshListView.onRefreshComplete();
			isloading = false;
			@SuppressWarnings("unchecked")
			List<T> result = (List<T>) msg.obj;
			if (result == null || result.size() == 0) {
				if (pageindex == 0) {
					showOnlyView(v_nodata);
					showNodataDialog();
				} else {
					refreshList(null);
				}
			} else {
				refreshList(result);
			}
		};
	};

	protected List<T> getDataFromSql() {
		return null;
	};

	public void requestListData() {
		HttpUtils.exec(url, paramMap, new SimpleRequestListener(mContext,
				new SimpleRequestListener.RequestSuccessListener() {

					@Override
					public void onBefore() {
						// Clears the refresh animation and the loading flag before the success,
						// failure or network-error callback runs.
						mPullToRefreshListView.onRefreshComplete();
						isloading = false;
					}

					@Override
					public void onSuccess(RequestResultBean resultInfo) {
						LogUtil.i("数据返回成功" + resultInfo);
						parseResultToList(resultInfo);
						String datastr = resultInfo.getData();
						List<T> newItems = parseStringToList(datastr);
						refreshList(newItems);
					}

					@Override
					public void onFailure(RequestResultBean resultInfo) {
						LogUtil.i("数据返回失败" + resultInfo);
						// A failure is treated like an empty page, so refreshList shows either the
						// end-of-data or the empty state.
						refreshList(null);
					}

					@Override
					public void onNetError(RequestResultBean resultInfo) {
						LogUtil.i("网络错误" + resultInfo);
						// Only the failure view is shown here; pageindex is not advanced.
						showOnlyView(v_loadfailed);
					}
				}));
	}

	/**
	 * 刷新列表
	 * 
	 * @param newlist
	 */
	protected void refreshList(List<T> newlist) {
		// Any result, even an empty one, brings the content view back in front of the loading or
		// failure view.
		if (v_content.getVisibility() != View.VISIBLE) {
			showOnlyView(v_content);
		}
		if (null != newlist && newlist.size() > 0) {
			// Page 1 replaces the items. A page of exactly PAGESIZE items keeps pull-up on, and a
			// shorter page leaves only pull-down: with a page size of 10, a first page of 7 items
			// turns pull-up off.
			if (pageindex == 1) { // 重新加载数据
				afterReLoadData();
				adapter.refreshItems(newlist);
				if (newlist.size() == PAGESIZE) {
					mPullToRefreshListView.setMode(PullToRefreshBase.Mode.BOTH);
				} else {
					mPullToRefreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
				}
			} else { // 加载更多
				if (null != newlist && newlist.size() > 0) {
					adapter.appendItem(newlist);
				}
			}
		} else {// 没有更多数据
			// An empty result with items already shown means the end was reached, so pull-up is
			// turned off and a toast says all data is loaded; with no items at all, both pulls are
			// disabled and the empty state is shown.
			if (adapter.getCount() > 0) {
				mPullToRefreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
				toShowToast(getString(R.string.all_data_loaded));
			} else {
				mPullToRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);
				adapter.refreshItems(null);
				showOnlyView(v_content);
				showNodataDialog();
			}
		}
		if (isfirstload) {
			isfirstload = false;
		}
		// pageindex advances after every result, empty ones included, so it names the next page to
		// request.
		pageindex++;
	}

	/**
	 * 重新加载数据
	 */
	protected void reLoadData() {
		// Resetting isfirstload makes getListData show the loading view again, and clearing the
		// adapter lets v_nodata appear if nothing comes back.
		isfirstload = true;
		pageindex = 1;
		adapter.clearItems();
		getListData();
		afterReLoadData();
	}

	protected void afterReLoadData() {
	}

	protected void showOnlyView(View view) {
		// A null view leaves visibility unchanged, so layouts that lack a given state view can
		// still call this.
		if (null != view) {
			for (View v : views) {
				v.setVisibility(View.GONE);
			}
			view.setVisibility(View.VISIBLE);
		}
	}
}
