/*
 * Image list adapter that shows one full-width picture per row. Each bind reuses or inflates
 * item_decoration_img, passes the context to GlideUtil and loads the map's "img" value into the
 * row. The list and context come from the constructor, and the list is held by reference.
 */
package me.galleto.jpjjr.hzzx.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;

import java.util.List;
import java.util.Map;

import me.galleto.jpjjr.hzzx.R;
import me.galleto.jpjjr.hzzx.util.GlideUtil;

/**
 * The pictures of a decoration case, one full-width image per row from maps keyed "img".
 */
public class DecorationImgItemAdapter extends BaseAdapter {

	private List<Map<String, Object>> dataList;
	private Context context;

	public DecorationImgItemAdapter(List<Map<String, Object>> dataList, Context context, ListView lv) {
		this.dataList = dataList;
		this.context = context;
	}

	@Override
	public int getCount() {
		// dataList must be non-null; unlike BaseCommAdapter there is no null check here.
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
			// The cast to ImageView in getView requires this layout's root view to be the
			// ImageView itself.
			convertView = LayoutInflater.from(context).inflate(R.layout.item_decoration_img, parent, false);
		}
		GlideUtil.getContext(context);
		// The "img" value is cast to String, so any other non-null type throws ClassCastException,
		// and a missing key passes null to GlideUtil.
		GlideUtil.loadImage((String) dataList.get(position).get("img"), (ImageView) convertView);
		return convertView;
	}
}
