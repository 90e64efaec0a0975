/*
 * Generic list adapter that leaves row inflation and view lookup to this class and leaves binding
 * to subclasses. getView inflates getLayoutId() once per new row, attaches a ViewHolder as the
 * row's tag and calls setUI on every bind. The list is held by reference, so changes the caller
 * makes show up after notifyDataSetChanged.
 */
package me.galleto.jpjjr.hzzx.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * List adapter over the caller's own list: subclasses give the row layout and fill a row through
 * its ViewHolder.
 */
public abstract class BaseCommAdapter<T> extends BaseAdapter {

    private List<T> datas;

    public BaseCommAdapter(List<T> datas) {
        this.datas = datas;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the view shows no rows instead of throwing.
        return datas == null ? 0 : datas.size();
    }

    @Override
    public T getItem(int position) {
        // No null or range check; the list view only asks for positions below getCount.
        return datas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            // Inflating with attachToRoot false takes the parent's layout params without adding
            // the row, which the list view does itself.
            convertView = LayoutInflater.from(parent.getContext()).inflate(getLayoutId(), parent, false);
            holder = new ViewHolder(convertView);
            // Tagging the holder lets a recycled row skip inflation and reuse its cached views.
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Runs for new and recycled rows alike, so setUI must set every view it changes, or old
        // values from another position stay visible.
        setUI(holder, position, parent.getContext());
        return convertView;
    }

    protected abstract int getLayoutId();

    protected abstract void setUI(ViewHolder holder, int position, Context context);
}
