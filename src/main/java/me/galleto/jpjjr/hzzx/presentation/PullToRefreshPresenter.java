/*
 * Runs paged list loading for a pull-to-refresh screen. getListData checks the network, lets the
 * subclass fill url and paramMap in initRequestParams, and posts the request. The reply is parsed
 * through parseResultToList, falling back to parseStringToList, and goes to refreshList.
 * refreshList fills or extends the adapter, picks the allowed refresh directions and moves pageNum
 * ahead. If a load is already running, a second call shows cached data from getCacheData instead.
 * setRefreshView must be called before any load, because it sets the view, the context and fresh
 * paging state.
 */
package me.galleto.jpjjr.hzzx.presentation;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import java.util.List;
import java.util.Map;

import me.galleto.jpjjr.hzzx.R;
import me.galleto.jpjjr.hzzx.http.HttpUtils;
import me.galleto.jpjjr.hzzx.http.SimpleRequestListener;
import me.galleto.jpjjr.hzzx.http.bean.RequestResultBean;
import me.galleto.jpjjr.hzzx.util.AndroidUtils;
import me.galleto.jpjjr.hzzx.util.UIUtils;
import me.galleto.jpjjr.hzzx.view.interaction.PullToRefreshView;

public abstract class PullToRefreshPresenter<T> extends Presenter {

    protected PullToRefreshView refreshView;
    protected int pageSize = 10;//每页大小，默认10
    protected int pageNum = 1;//页面起始值，默认1
    protected int pageTotal = -1;//总页数，加载完成后该值才有意义
    protected boolean isFirstLoading = true;//是否首次加载,仅仅首次及下拉刷新的时候才显示加载状态
    protected Map<String, String> paramMap; //将要访问接口的参数
    protected String url;//将请求的接口
    protected boolean isLoading = false;//列表是否正在加载数据
    protected boolean isHaveData = false;//列表是否有过数据，

    public void setRefreshView(PullToRefreshView view) {
        if (view != null) {
            this.refreshView = view;
            // The view must also be the activity, since it serves as the presenter context.
            setpContext((Context) view);
            //初始化数据
            pageNum = 1;
            pageSize = 10;
            pageTotal = -1;
            isHaveData = false;
            isFirstLoading = true;
            isLoading = false;
        }
    }

    /**
     * 获取列表数据
     **/
    public void getListData() {
        if (AndroidUtils.isNetworkValid(getContext())) {
            if (!isLoading) {
                // onBefore clears this flag when the response arrives, so a second pull in the
                // meantime takes the cache path.
                isLoading = true;//请求的时候为true，请求完成后为false
                initRequestParams();
                if (isFirstLoading)
                    refreshView.showLoading();
                requestListData();
            } else {//如果正在刷新状态，再刷新时取缓存数据
                // The cache is read on a background thread, and cacheHandler brings the result
                // back to the thread that created the presenter, for the view calls.
                new Thread() {
                    @Override
                    public void run() {
                        List<T> datas = getCacheData();
                        Message message = new Message();
                        message.obj = datas;
                        cacheHandler.sendMessage(message);
                    }
                }.start();
            }
        } else {
            refreshView.onRefreshComplete();
            refreshView.showLoadFailed();
        }
    }

    /**取缓存**/
    Handler cacheHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            refreshView.onRefreshComplete();
            List<T> datas = (List<T>) msg.obj;
            // A null or empty cache shows the load-failed view. Any other cached list goes through
            // refreshList, so it moves the paging state like a network reply.
            if (datas == null || datas.size() == 0) {
                refreshView.showLoadFailed();
            } else {
                refreshList(datas);
            }
        }
    };

    /**从缓存中获取数据**/
    protected abstract List<T> getCacheData();

    /**请求数据，初始化请求参数**/
    protected abstract void initRequestParams();

    /**请求列表数据**/
    protected void requestListData() {
        //请求网络
        HttpUtils.exec(url, paramMap, new SimpleRequestListener(getContext(), new SimpleRequestListener.RequestSuccessListener() {
            @Override
            public void onBefore() {
                refreshView.onRefreshComplete();
                isLoading = false;
            }

            @Override
            public void onSuccess(RequestResultBean resultInfo) {
                // A subclass that returns null here makes the raw data string get parsed by
                // parseStringToList instead.
                List<T> result = parseResultToList(resultInfo);
                if (result == null) {
                    String listData = resultInfo.getData();
                    result = parseStringToList(listData);
                }
                refreshList(result);
            }

            @Override
            public void onFailure(RequestResultBean resultInfo) {
                // A failed reply is treated as no data. refreshList then shows "no more data" if
                // the list had data before, or an empty list if it never did.
                refreshList(null);
            }

            @Override
            public void onNetError(RequestResultBean resultInfo) {
                refreshView.showLoadFailed();
            }
        }));
    }

    /**将String型数据转换为List数据**/
    public abstract List<T> parseStringToList(String listData);


    /**将返回到的结果转换为List数据，如果返回null,则使用parseStringToList**/
    public abstract List<T> parseResultToList(RequestResultBean resultInfo);

    /**加载列表数据**/
    protected void refreshList(List result) {
        refreshView.showContent();
        // The size test is always true for a list, so any non-null list, an empty one included,
        // takes this branch.
        if (result != null && result.size() >= 0) {
            if (pageNum == 1) {
                //初始化列表数据
                isHaveData = true;
                refreshView.initAdapter(result);
                // Only a full first page enables loading more. A shorter one means that was the
                // only page, so only refresh from the top is left.
                if (result.size() == pageSize) {
                    refreshView.setRefreshModeBoth();
                } else {//只能刷新
                    refreshView.setRefreshFromStart();
                }
            } else {
                refreshView.refreshAdapter(result);
            }
        } else {
            if (isHaveData) {
                //显示没有更多数据了
                if (getContext() != null)
                    UIUtils.showToast(getContext(), getContext().getString(R.string.no_more_data_load));
                //仅支持下拉刷新
                refreshView.setRefreshFromStart();
            } else {//没有数据时点击刷新，将加载失败视图掉
                refreshView.setRefreshFromStart();
                refreshView.refreshAdapter(null);
            }
        }
        if (isFirstLoading)
            isFirstLoading = false;

        //设置下次访问的页面
        if (result != null) {
            // Example with pageSize 10: a full page 1 moves pageNum to 2. If page 2 returns 4
            // items, pageTotal becomes 2 and only refresh from the top is allowed.
            if (pageSize == result.size()) {//如果等于每页大小，可能有下一页
                // pageNum moves only after a full page, so a short page leaves it in place and the
                // next load asks for the same page again.
                pageNum++;
            } else if (pageTotal == pageNum) {//如果已经到达最后一页
                //显示没有更多数据了
                if (getContext() != null)
                    UIUtils.showToast(getContext(), getContext().getString(R.string.no_more_data_load));
                //仅支持下拉刷新
                refreshView.setRefreshFromStart();
            } else {
                // After a short page pageTotal is set to pageNum. If that page comes back short
                // again, the branch above shows "no more data".
                pageTotal = pageNum;
                refreshView.setRefreshFromStart();
            }
        }
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public void setPageTotal(int pageTotal) {
        this.pageTotal = pageTotal;
    }
}
