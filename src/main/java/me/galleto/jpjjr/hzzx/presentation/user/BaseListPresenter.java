/*
 * Loads data for a list screen and pushes the result into the view's adapter. Subclasses set url
 * and paramMap in initRequestParams and supply the two parsers. getListData fixes the order: check
 * the network, show loading, build the parameters, then send. A parsed answer goes through
 * refreshList, which shows the content and gives the adapter the items, or null when there are
 * none. A network error shows the failure state instead.
 */
package me.galleto.jpjjr.hzzx.presentation.user;

import android.content.Context;

import java.util.List;
import java.util.Map;

import me.galleto.jpjjr.hzzx.http.HttpUtils;
import me.galleto.jpjjr.hzzx.http.SimpleRequestListener;
import me.galleto.jpjjr.hzzx.http.bean.RequestResultBean;
import me.galleto.jpjjr.hzzx.presentation.Presenter;
import me.galleto.jpjjr.hzzx.util.AndroidUtils;
import me.galleto.jpjjr.hzzx.view.interaction.BaseListView;

/**
 * <p/>
 * 通用列表界面获取数据并刷新Presenter
 * <p/>
 */
public abstract class BaseListPresenter<T> extends Presenter {

    protected BaseListView listView;
    protected String url;
    protected Map<String, String> paramMap;

    /**
     * 保存ListView和上下文
     */
    public void setListView(BaseListView listView) {
        this.listView = listView;
        setpContext((Context) listView);
    }


    /**
     * When the network check fails nothing happens, not even the loading state.
     */
    public void getListData() {
        if (AndroidUtils.isNetworkValid(getContext())) {
            listView.showLoading();
            // Must run before requestListData, which reads the url and paramMap that the subclass
            // sets here.
            initRequestParams();
            requestListData();
        }
    }


    protected abstract void initRequestParams();


    protected void requestListData() {
        HttpUtils.exec(url, paramMap,
                new SimpleRequestListener(getContext(), new SimpleRequestListener.RequestSuccessListener() {
                    @Override
                    public void onBefore() {

                    }

                    @Override
                    public void onSuccess(RequestResultBean resultInfo) {
                        // The result object is parsed first; only when that gives null is the raw
                        // data string parsed instead.
                        List<T> newItems = parseResultToList(resultInfo);
                        if (newItems == null) {
                            String data = resultInfo.getData();
                            newItems = parseStringToList(data);
                        }
                        refreshList(newItems);
                    }

                    @Override
                    public void onFailure(RequestResultBean resultInfo) {
                        // A non-success answer is shown as an empty list rather than as the
                        // failure state.
                        refreshList(null);
                    }

                    @Override
                    public void onNetError(RequestResultBean resultInfo) {
                        listView.showLoadFailed();
                    }
                }));

    }

    public abstract List<T> parseResultToList(RequestResultBean resultInfo);

    public abstract List<T> parseStringToList(String data);


    protected void refreshList(List items) {
        listView.showContent();
        // Both null and an empty list reach the adapter as null.
        if (items == null || items.size() == 0) {
            listView.refreshAdapter(null);
        } else {
            listView.refreshAdapter(items);
        }

    }


}
