/*
 * Generic list adapter base that holds items of type T and a context for subclasses, with helpers
 * to replace, append or clear the list. getCount treats a null list as empty, and getItemId is 0
 * for every row.
 */
package me.galleto.jpjjr.hzzx.adapter;

import android.content.Context;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 通用adapter
 */
public abstract class WlBaseAdapter<T> extends BaseAdapter {
    protected Context mContext;
    protected List<T> items;

    public WlBaseAdapter() {
    }

    public WlBaseAdapter(Context context) {
        mContext = context;
        items = new ArrayList<T>();
    }

    @Override
    public int getCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public T getItem(int arg0) {
        return items.get(arg0);
    }

    public List<T> getItems() {
        return items;
    }

    @Override
    public long getItemId(int arg0) {
        return 0;
    }

    /**
     * Does not notify the view, so callers follow with notifyAdapter to redraw.
     */
    public void clearItems() {
        items = new ArrayList<T>();
    }

    /**
     * Null input is ignored; otherwise the elements are copied into the current list, which is
     * created if absent.
     */
    public void appendItem(List<T> datas) {
        if (datas != null) {
            if (items == null) {
                items = new ArrayList<T>();
            }
            items.addAll(datas);
            notifyDataSetChanged();
        }
    }

    /**
     * The given list becomes the adapter's list by reference. Passing null leaves items null,
     * which getCount reports as 0.
     */
    public void initItems(List<T> datas) {
        if (items == null) {
            items = new ArrayList<T>();
        }
        items = datas;
        notifyDataSetChanged();
    }

    public void refreshItems(List<T> datas) {
        if (items == null) {
            items = new ArrayList<T>();
        }
        items = datas;
        notifyDataSetChanged();
    }

    public void notifyAdapter() {
        notifyDataSetChanged();
    }
}
