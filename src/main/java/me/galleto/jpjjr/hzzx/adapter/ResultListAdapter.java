/*
 * Shows choose-house result rows, each a map of values, in a ListView. getView inflates the row
 * layout once for each new row and caches its five TextViews in a Holder stored as the view tag.
 * On reuse it only refills them from the map at that position. The row count comes straight from
 * the list given to the three-argument constructor.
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

public class ResultListAdapter extends BaseAdapter {
    private LayoutInflater mInflater;
    private List<Map<String, Object>> dataList;
    private Context context;
    private ListView listView;

    public ResultListAdapter(List<Map<String, Object>> data,
                             Context context, ListView lView) {
        this.dataList = data;
        this.context = context;
        mInflater = LayoutInflater.from(context);
        this.listView = lView;
    }

    @Override
    public Object getItem(int arg0) {
        // Returns null for every position, so rows are read from the map list directly rather than
        // through getItem.
        return null;
    }

    @Override
    public long getItemId(int arg0) {
        return arg0;
    }

    public ResultListAdapter(Context context) {
        mInflater = LayoutInflater.from(context);
    }

    public int getCount() {
        return dataList.size();
    }

    public View getView(final int position, View convertView, ViewGroup parent) {
        Holder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.choose_house_result_list, null);
            holder = new Holder();
            holder.communityNo = (TextView) convertView.findViewById(R.id.result_list_communityNo);
            holder.community = (TextView) convertView.findViewById(R.id.resultList_community);
            holder.time = (TextView) convertView.findViewById(R.id.resultList_time);
            holder.personName = (TextView) convertView.findViewById(R.id.resultList_personname);
            holder.phone = (TextView) convertView.findViewById(R.id.resultList_phone);
            convertView.setTag(holder);
        } else {
            holder = (Holder) convertView.getTag();
        }
        // Every map must hold communityNo, community, time, personName and phone with non-null
        // values, because toString is called on each; a missing key throws NullPointerException.
        final Map<String, Object> map = dataList.get(position);
        holder.communityNo.setText(map.get("communityNo").toString());
        holder.community.setText(map.get("community").toString());
        holder.time.setText(map.get("time").toString());
        holder.personName.setText(map.get("personName").toString());
        holder.phone.setText(map.get("phone").toString());
        return convertView;
    }

    /**
     * Caches the row's views so findViewById runs only when a row is first inflated.
     */
    public final class Holder {
        TextView communityNo, community, time, personName, phone;
    }
}
