/*
 * Feeds a ListView with rows built from maps keyed "outPic", "titleName", "tags" and "genre",
 * using two layouts: a big one for every fourth row and a regular one for the rest.
 * getItemViewType picks the layout, and getViewTypeCount tells ListView to keep two recycling
 * pools. getView inflates a new row or reuses one, caches its child views in a Holder through
 * setTag, then fills them from the map. Both branches fill the same four views the same way; only
 * the layout and the view ids differ.
 */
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
import me.galleto.jpjjr.hzzx.view.customview.CCircleImageView;

public class InformationAdapter extends BaseAdapter{

	/**
	 * getCount and getView read this list directly, so it must be set before the list is shown;
	 * only the three-argument constructor sets it.
	 */
	private List<Map<String, Object>> dataList;
	private LayoutInflater mInflater;
	private Context context;
	private ListView listView;

	public InformationAdapter(List<Map<String, Object>> dataList,
							  Context context,ListView lv) {
		this.dataList = dataList;
		this.context = context;
		this.mInflater = LayoutInflater.from(context);
		this.listView = lv;
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	/**
	 * Sets only the inflater; dataList and context stay null here.
	 */
	public InformationAdapter(Context context) {
		this.mInflater = LayoutInflater.from(context);
	}

	@Override
	public int getCount() {
		return dataList.size();
	}

	@Override
	public int getViewTypeCount() {
		// Must match the two values getItemViewType returns. ListView then hands getView a
		// convertView inflated for the same type, which keeps the Holder cast and its view ids
		// valid.
		return 2;
	}

	/**
	 * Every fourth row (positions 3, 7, 11, …) uses the big layout (type 1); all other rows use
	 * the regular item layout (type 0).
	 */
	@Override
	public int getItemViewType(int position) {
		// For example, position 7 gives 8 % 4 == 0, so type 1; position 8 gives 9 % 4 == 1, so
		// type 0.
		return (position + 1) % 4 == 0 ? 1 : 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		Holder holder;
		Map<String, Object> map = dataList.get(position);
		if (getItemViewType(position) == 1) {
			if (convertView == null) {
				holder = new Holder();
				convertView = LayoutInflater.from(context).inflate(
						R.layout.activity_information_item_big, null);
				holder.name = (TextView) convertView
						.findViewById(R.id.information_big_name);
				holder.type = (TextView) convertView
						.findViewById(R.id.information_big_type);
				holder.imgView = (CCircleImageView) convertView
						.findViewById(R.id.information_big_img);
				holder.tags1 = (ImageView) convertView
						.findViewById(R.id.information_item_tags1_big);
				
				convertView.setTag(holder);
			} else {
				holder = (Holder) convertView.getTag();
			}
			GlideUtil.getContext(context);
			GlideUtil.loadImage(map.get("outPic").toString(),holder.imgView);
			holder.name.setText(map.get("titleName").toString());
			// The tag icon shows only when the value's string form is exactly "true"; any other
			// value, including "True", hides it with GONE. Every map needs non-null values for all
			// four keys, because each one is read with toString.
			if (map.get("tags").toString().equals("true")) {
				holder.tags1.setVisibility(View.VISIBLE);
			} else {
				holder.tags1.setVisibility(View.GONE);
			}
			holder.type.setText(map.get("genre").toString());
			
		} else {
			if (convertView == null) {
				holder = new Holder();

				convertView = LayoutInflater.from(context).inflate(
						R.layout.activity_information_item, null);

				holder.name = (TextView) convertView
						.findViewById(R.id.information_item_name);
				holder.imgView = (CCircleImageView) convertView
						.findViewById(R.id.information_imgView);
				holder.tags1 = (ImageView) convertView
						.findViewById(R.id.information_item_tags1);
				holder.type = (TextView)convertView.findViewById(R.id.information_item_type);

				convertView.setTag(holder);

			} else {
				holder = (Holder) convertView.getTag();
			}
			GlideUtil.getContext(context);
			GlideUtil.loadImage(map.get("outPic").toString(),holder.imgView);

			holder.name.setText(map.get("titleName").toString());

			if (map.get("tags").toString().equals("true")) {

				holder.tags1.setVisibility(View.VISIBLE);
			} else {
				holder.tags1.setVisibility(View.GONE);
			}
			holder.type.setText(map.get("genre").toString());
		}

		return convertView;
	}

	// 内部类
	public final class Holder {
		CCircleImageView imgView;
		TextView name;
		TextView type;
		ImageView tags1;
		TextView readNum;
		TextView time;

	}
	

}
