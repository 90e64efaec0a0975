/*
 * Binds each map in the given list to one row of the rock number list layout, showing community,
 * time and two status texts. New rows are inflated and their four TextViews are cached in a Holder
 * set as the view tag. Recycled rows skip the lookups and only refill the text. getCount is the
 * list size and getItemId is the position.
 */
package me.galleto.jpjjr.hzzx.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import java.util.List;
import java.util.Map;

import me.galleto.jpjjr.hzzx.R;

public class RockNumberListAdapter extends BaseAdapter {
    private LayoutInflater mInflater;
    private List<Map<String, Object>> dataList;
    private Context context;
    private ListView listView;

    public RockNumberListAdapter(List<Map<String, Object>> data,
                                 Context context, ListView lView) {
        this.dataList = data;
        this.context = context;
        mInflater = LayoutInflater.from(context);
        this.listView = lView;
    }

    @Override
    public Object getItem(int arg0) {
        // Always null; callers work with the list they passed in.
        return null;
    }

    @Override
    public long getItemId(int arg0) {
        return arg0;
    }

    public RockNumberListAdapter(Context context) {
        mInflater = LayoutInflater.from(context);
    }

    public int getCount() {
        return dataList.size();
    }

    public View getView(final int position, View convertView, ViewGroup parent) {
        Holder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.rock_nuber_list_layout, null);
            holder = new Holder();
            holder.community = (TextView) convertView.findViewById(R.id.rock_list_community);
            holder.time = (TextView) convertView.findViewById(R.id.rock_list_time);
            holder.rockStatus = (TextView) convertView.findViewById(R.id.rock_list_status);
            holder.selectStatus = (TextView) convertView.findViewById(R.id.rock_list_select_status);
            convertView.setTag(holder);
        } else {
            holder = (Holder) convertView.getTag();
        }
        // The map must contain community, time, rockStatus and selectStatus, each non-null, or
        // toString throws NullPointerException. Values of any type are shown through their
        // toString.
        final Map<String, Object> map = dataList.get(position);
        holder.community.setText(map.get("community").toString());
        holder.time.setText(map.get("time").toString());
        holder.rockStatus.setText(map.get("rockStatus").toString());
        holder.selectStatus.setText(map.get("selectStatus").toString());
        return convertView;
    }

    /**
     * Holds the four looked-up TextViews for one row view.
     */
    public final class Holder {
        TextView community, time, rockStatus, selectStatus;
    }
}
