/*
 * Single-line adapter over CityBean items, built on WlBaseAdapter, which supplies mContext and
 * getItem. Each row is the textview_layout layout with the city's name in tv_content.
 */
package me.galleto.jpjjr.hzzx.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import me.galleto.jpjjr.hzzx.R;
import me.galleto.jpjjr.hzzx.bean.CityBean;

/**
 * One text row per city, showing its name.
 */
public class CityAdapter extends WlBaseAdapter<CityBean> {

    public CityAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Reuses a recycled row when one is given and inflates textview_layout only for a new row.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.textview_layout, parent, false);
        }
        // Without a holder the TextView is looked up again on every bind.
        TextView name = (TextView) convertView.findViewById(R.id.tv_content);
        name.setText(getItem(position).getName());
        return convertView;
    }
}
