package me.galleto.jpjjr.hzzx.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import java.util.List;
import java.util.Map;

import me.galleto.jpjjr.hzzx.R;
import me.galleto.jpjjr.hzzx.util.GlideUtil;

/**
 * Property news rows from maps keyed "coverImg", "title" and "createTime": the cover on the left,
 * the title and the time beside it.
 */
public class PropertyNewsAdapter extends BaseAdapter {

	private List<Map<String, Object>> dataList;
	private Context context;

	public PropertyNewsAdapter(List<Map<String, Object>> dataList, Context context, ListView lv) {
		this.dataList = dataList;
		this.context = context;
	}

	@Override
	public int getCount() {
		return dataList.size();
	}

	@Override
	public Object getItem(int position) {
		return dataList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.activity_information_item, parent, false);
			convertView.findViewById(R.id.information_item_tags1).setVisibility(View.GONE);
		}
		Map<String, Object> map = dataList.get(position);
		GlideUtil.getContext(context);
		GlideUtil.loadImage(map.get("coverImg").toString(), (ImageView) convertView.findViewById(R.id.information_imgView));
		((TextView) convertView.findViewById(R.id.information_item_name)).setText(map.get("title").toString());
		((TextView) convertView.findViewById(R.id.information_item_type)).setText(map.get("createTime").toString());
		return convertView;
	}
}
