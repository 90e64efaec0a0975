/*
 * Holds the item list behind a RecyclerView adapter and offers ways to replace, add to, or clear
 * it. Only the Context constructor creates the list. The no-argument constructor leaves items and
 * mContext null until initItems supplies a list.
 */
package me.galleto.jpjjr.hzzx.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseRecyclerAdapter<T> extends RecyclerView.Adapter {

    protected Context mContext;

    protected List<T> items;

    public BaseRecyclerAdapter() {
    }

    public BaseRecyclerAdapter(Context context) {
        mContext = context;
        items = new ArrayList<T>();
    }


    @Override
    public int getItemCount() {
        return items.size();
    }

    public T getItem(int position) {
        return items.get(position);
    }

    public List<T> getItems() {
        return items;
    }

    @Override
    public long getItemId(int i) {
        // Every item gets id 0.
        return 0;
    }

    public void clearItems() {
        // Swaps in a new empty list without redrawing; call notifyAdapter afterwards to update the
        // screen.
        items = new ArrayList<T>();
    }

    public void appendItem(List<T> datas) {
        // Adds the items to the current list and redraws; the list must already exist.
        items.addAll(datas);
        notifyDataSetChanged();
    }

    public void initItems(List<T> datas) {
        // Uses the caller's list itself, not a copy, and does not redraw.
        items = datas;
    }

    public void refreshItems(List<T> datas) {
        // A null argument empties the current list. Any other list is used as is, so later changes
        // the caller makes to it appear on the next redraw.
        if (datas == null) items.clear();
        else items = datas;
        notifyDataSetChanged();
    }

    public void notifyAdapter() {
        notifyDataSetChanged();
    }


}
