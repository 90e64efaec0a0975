/*
 * Base list adapter that keeps its rows in a typed List and gives subclasses helpers to replace,
 * append or prepend rows and to record analytics events. It starts with an empty ArrayList.
 * initItems and refreshItems store the caller's list itself, so later appends and prepends change
 * that caller's list.
 */
package me.galleto.jpjjr.hzzx.adapter;

import android.content.Context;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

import me.galleto.jpjjr.hzzx.analytics.FDMAnalyticsUtils;

/**
 * Adapter的封装类，带泛型的子类可继承此类
 */
public abstract class FddBaseAdapter<T> extends BaseAdapter {

    protected Context mContext;
    protected List<T> items;
    protected FDMAnalyticsUtils fddAnalytics;

    public FddBaseAdapter(Context context) {
        mContext = context;
        items = new ArrayList<>();
        if (fddAnalytics == null) {
            fddAnalytics = new FDMAnalyticsUtils(mContext);
        }
    }

    @Override
    public int getCount() {
        // The null check matters because initItems and refreshItems can store a null list.
        return items == null ? 0 : items.size();
    }

    @Override
    public T getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0.
        return 0;
    }

    public List<T> getItems() {
        return items;
    }

    /**
     * @api 清空列表
     */
    public void clearItems() {
        // Unlike the other mutators, this method does not notify, so the view keeps showing the
        // old rows until the next notify.
        items = new ArrayList<>();
    }

    /**
     * @api 在列表末尾追加数据
     */
    public void appendItem(List<T> datas) {
        items.addAll(datas);
        notifyDataSetChanged();
    }

    /**
     * @api 从列表头部追加一个item
     */
    public void addItemAtFirst(T data) {
        items.add(0, data);
        notifyDataSetChanged();
    }

    /**
     * @api data为第一页的data[] 理念和顺序和appendItem一样
     */
    public void initItems(List<T> datas) {
        // The list is swapped without notifying; call notifyAdapter afterwards if the list is
        // already on screen.
        items = datas;
    }

    /**
     * @api 刷新整个列表
     */
    public void refreshItems(List<T> datas) {
        items = datas;
        notifyDataSetChanged();
    }

    /**
     * @api 刷新列表
     */
    public void notifyAdapter() {
        notifyDataSetChanged();
    }

    /**
     * @api 统计用户行为
     */
    protected void uMengOnEvent(String eventId) {
        // Forwards the event id to the FDMAnalyticsUtils instance that the constructor created.
        fddAnalytics.onEvent(eventId);
    }

}
