/*
 * Renders entrusted house listings, each held as a map from string keys to values, into rows with
 * a photo, city, status badge, village, house type, area, expected price and a completeness note.
 * getView reads the fields through toString, so each row's map must hold non-null values for
 * houseImg, cityName, status, village, houseType, acreage and expectPrice. Each row view keeps its
 * looked-up children in a Holder stored as the view tag, so the lookups run only when a row is
 * inflated.
 */
package me.galleto.jpjjr.hzzx.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import java.util.List;
import java.util.Map;

import me.galleto.jpjjr.hzzx.R;
import me.galleto.jpjjr.hzzx.util.GlideUtil;

/**
 * 我的托管界面adapter
 */
public class EntrustedListAdapter extends BaseAdapter {
	private List<Map<String, Object>> dataList;
	private Context context;
	private LayoutInflater mInflater;
	private ListView entrustedList;

	public EntrustedListAdapter(List<Map<String, Object>> dataList, Context context, ListView entrustedList){
		this.dataList= dataList;
		this.context= context;
		mInflater = LayoutInflater.from(context);
		this.entrustedList = entrustedList;
	}

	@Override
	public Object getItem(int position){
		return null;
	}

	@Override
	public long getItemId(int position){
		return position;
	}

	public EntrustedListAdapter(Context mContext){
		this.mInflater = LayoutInflater.from(mContext);
	}

	public int getCount(){
		return dataList.size();
	}

	@Override
	public View getView(int position, View view, ViewGroup parent){
		final Map<String, Object> map = dataList.get(position);
		final Holder holder;
		// Children are looked up once for each inflated row and cached in the Holder; recycled
		// rows get them back through the tag.
		if (view == null){
			view = LayoutInflater.from(context).inflate(R.layout.layout_entrusted_list, null);
			holder = new Holder();
			holder.cityName = (TextView) view. findViewById(R.id.entrusted_list_city);
			holder.date = (TextView) view.findViewById(R.id.entrusted_list_date);
			holder.status = (TextView) view.findViewById(R.id.entrusted_list_status);
			holder.village = (TextView) view.findViewById(R.id.entrusted_list_village_name);
			holder.houseType = (TextView) view.findViewById(R.id.entrusted_list_housetype);
            holder.acreage = (TextView) view.findViewById(R.id.entrusted_list_area);
			holder.price = (TextView) view.findViewById(R.id.entrusted_list_price);
	        holder.information = (TextView) view.findViewById(R.id.entrusted_list_information);
	        holder.torfInformation = (TextView) view.findViewById(R.id.entrusted_list_torf_information);
			holder.imgPhoto = (ImageButton) view.findViewById(R.id.entrusted_imgbtn);
			holder.imgTorf = (ImageButton) view.findViewById(R.id.entrusted_list_torf);
			view.setTag(holder);
		}else{
			holder = (Holder) view.getTag();
		}
		//获取第一张房源图片
		GlideUtil.getContext(context);
		GlideUtil.loadImage(map.get("houseImg").toString(), holder.imgPhoto);
		holder.cityName.setText(map.get("cityName").toString());
		// Status "1" shows a not-passed badge, "2" an entrusted badge and "3" an awaiting-review
		// badge, each with its own background color, icon and message. Any other value sets none
		// of these, so a recycled row keeps the badge of the row it showed before.
		if(map.get("status").toString().equals("1")){
			holder.status.setText("未通过");
			holder.status.setBackgroundColor(Color.parseColor("#ff9794"));
			holder.imgTorf.setBackgroundResource(R.mipmap.entrusted_false);
			holder.torfInformation.setText(R.string.my_entrusted_weituo_false);
		} else if (map.get("status").toString().equals("2")){
			holder.status.setText("已委托");
			holder.status.setBackgroundColor(Color.parseColor("#34cdb9"));
			holder.imgTorf.setBackgroundResource(R.mipmap.entrusted_true);
			holder.torfInformation.setText(R.string.my_entrusted_weituo_true);
		} else if (map.get("status").toString().equals("3")){
			holder.status.setText("未审核");
			holder.status.setBackgroundColor(Color.parseColor("#ff9a00"));
			holder.imgTorf.setBackgroundResource(R.mipmap.entrusted_wait);
			holder.torfInformation.setText(R.string.my_entrusted_weituo);
		}
		holder.village.setText(map.get("village").toString());
		holder.houseType.setText(map.get("houseType").toString());
        // Units are appended to the raw values; for example, an acreage of 89 shows as 89㎡ and an
        // expectPrice of 120 shows as 120万.
        holder.acreage.setText(map.get("acreage").toString() + "㎡");
		holder.price.setText(map.get("expectPrice").toString() + "万");

		// The note reads information pending only when all five detail keys (floor, totalFloor,
		// decoration, orientations and descriptions) are missing or null. A single present key,
		// such as floor alone, switches the note to information completed.
		if ((map.get("floor") == null && map.get("totalFloor")== null &&map.get("decoration") ==null &&map.get("orientations") == null && map.get("descriptions") == null)){
            holder.information.setText("信息待完善");
        }else {
            holder.information.setText("信息已完善");
        }
		return view;
	}

	/**
	 * Holds a row's child views so that getView does not search the layout again when a row is
	 * recycled.
	 */
	public final class Holder{
		TextView cityName, status, date, village, houseType, acreage, price, information,torfInformation;
		ImageButton imgPhoto, imgTorf;
	}
}
