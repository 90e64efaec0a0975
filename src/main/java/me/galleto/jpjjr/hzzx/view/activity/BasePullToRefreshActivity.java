/*
 * Base for list screens that wire an optional pull-to-refresh list to the inherited adapter and
 * empty view. A pull gesture goes through onRefreshListener to the presenter's getListData. The
 * presenter then calls back through the PullToRefreshView methods here to fill or append items,
 * end the refresh animation and change which ends can be pulled. Subclasses assign presenter and
 * implement itemClick. The callbacks skip their work when the list, adapter or presenter is null.
 */
package me.galleto.jpjjr.hzzx.view.activity;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.AdapterView;

import butterknife.BindView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.List;

import me.galleto.jpjjr.hzzx.R;
import me.galleto.jpjjr.hzzx.presentation.PullToRefreshPresenter;
import me.galleto.jpjjr.hzzx.view.interaction.PullToRefreshView;

/**
 * Abstract activity that contains default implementations for features of {@link PullToRefreshView} of all activities.
 */
public abstract class BasePullToRefreshActivity<T> extends BaseLoadingActivity implements
        PullToRefreshView {
    @Nullable
    @BindView(R.id.list)
    PullToRefreshListView pullToRefreshListView;
    /**
     * Subclasses assign this. While it is null, a pull gesture starts no load.
     */
    protected PullToRefreshPresenter<T> presenter;

    @Override
    public void initView() {
        super.initView();
        // The empty view is attached only when both the list and the inherited noData view exist,
        // so the list shows noData whenever the adapter has no items.
        if (pullToRefreshListView != null&&noData!=null) {
            pullToRefreshListView.getRefreshableView().setEmptyView(noData);
        }
        if (pullToRefreshListView != null) {
            // BOTH lets the user pull from the top and from the bottom. setRefreshFromStart can
            // later narrow this to the top only.
            pullToRefreshListView.setMode(PullToRefreshBase.Mode.BOTH);
            pullToRefreshListView.setAdapter(adapter);
            pullToRefreshListView.setOnRefreshListener(onRefreshListener);
            pullToRefreshListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                @Instrumented
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // Reports the click to the GrowingIO agent before handing it to the subclass's
                    // itemClick.
                    VdsAgent.onItemClick(this, parent, view, position, id);
                    itemClick(parent, view, position, id);
                }
            });
        }
    }

    protected abstract void itemClick(AdapterView<?> parent, View view, int position, long id);
    /**
     * Both pull directions make the same getListData call, because the listener does not pass on
     * which end was pulled.
     */
    private PullToRefreshBase.OnRefreshListener onRefreshListener = new PullToRefreshBase
            .OnRefreshListener() {
        @Override
        public void onRefresh(PullToRefreshBase refreshView) {
            if (presenter != null) {
                presenter.getListData();
            }
        }
    };

    @Override
    public void onRefreshComplete() {
        if (pullToRefreshListView != null) {
            // Stops the list's refresh indicator. The presenter is expected to call this after a
            // load ends, or the spinner keeps showing.
            pullToRefreshListView.onRefreshComplete();
        }
    }

    /**
     * 初始化列表显示数据
     * @param items 列表数据
     */
    @Override
    public void initAdapter(List items) {
        // initAdapter hands the list to the adapter's initItems, while refreshAdapter below passes
        // it to appendItem.
        if (adapter != null) {
            adapter.initItems(items);
        }
    }

    @Override
    public void refreshAdapter(List items) {
        if (adapter != null) {
            adapter.appendItem(items);
        }
    }


    @Override
    public void setRefreshModeBoth() {
        if (pullToRefreshListView != null) {
            pullToRefreshListView.setMode(PullToRefreshBase.Mode.BOTH);
        }
    }

    @Override
    public void setRefreshFromStart() {
        // PULL_FROM_START allows pulling only from the top, so the bottom pull that BOTH enabled
        // is turned off.
        if (pullToRefreshListView != null) {
            pullToRefreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        }
    }

}
