/*
 * News list rows built on BaseCommAdapter: activity_information_item is inflated once per row, and
 * setUI fills it from the map at each position. Every bind hides the tags view, loads the cover
 * through GlideUtil and sets the title and time texts. Each value is read with toString, so every
 * map must hold all three keys.
 */
package me.galleto.jpjjr.hzzx.adapter;

import android.content.Context;
import android.view.View;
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
public class PropertyNewsAdapter extends BaseCommAdapter<Map<String, Object>> {

	public PropertyNewsAdapter(List<Map<String, Object>> dataList, Context context, ListView lv) {
		// Only the list is kept; setUI gets its context from the parent view on each bind.
		super(dataList);
	}

	@Override
	protected int getLayoutId() {
		return R.layout.activity_information_item;
	}

	@Override
	protected void setUI(ViewHolder holder, int position, Context context) {
		Map<String, Object> map = getItem(position);
		// Hidden on every bind because rows are recycled and the view would otherwise keep
		// whatever state it last had.
		holder.getItemView(R.id.information_item_tags1).setVisibility(View.GONE);
		GlideUtil.getContext(context);
		// A missing "coverImg", "title" or "createTime" key gives null, and toString() then throws
		// NullPointerException.
		GlideUtil.loadImage(map.get("coverImg").toString(), (ImageView) holder.getItemView(R.id.information_imgView));
		((TextView) holder.getItemView(R.id.information_item_name)).setText(map.get("title").toString());
		((TextView) holder.getItemView(R.id.information_item_type)).setText(map.get("createTime").toString());
	}
}
