/*
 * Shows house listings, one map per row. Each row has a photo loaded through GlideUtil, the name,
 * house type, floor area, orientation, last part of the area path, price and up to three tag
 * labels. A listing whose saleWay is "出租" shows its monthly rent in yuan; any other shows the
 * price divided by ten thousand with "万". Tags come from the characteristics string: all
 * whitespace is removed, it is split on commas, and each part is cut by fixed character counts.
 * Only the three-argument constructor sets dataList and context.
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

public class CommunityListAdapter extends BaseAdapter{
    /**
     * Each map needs the keys outPic, houseName, houseType, floorArea, orientation, totlePrice,
     * saleWay and characteristics. areaName is optional and hides its label when it is null.
     */
    private List<Map<String, Object>> dataList;
    private LayoutInflater mInflater;
    private Context context;
    private ListView listView;
    @Override
    public Object getItem(int position) {
        // getView reads rows straight from dataList, not through this method.
        return null;
    }

    @Override
    public long getItemId(int position) {
        // The id is the row position.
        return position;
    }

    public CommunityListAdapter(Context context) {
        // Sets only the inflater, leaving dataList and context null.
        mInflater = LayoutInflater.from(context);
    }

    public CommunityListAdapter(List<Map<String, Object>> data, Context context,ListView listView){
        this.dataList=data;
        this.context=context;
        this.mInflater=LayoutInflater.from(context);
        this.listView=listView;
    }

    @Override
    public int getCount() {
        return dataList.size();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Holder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.layout_community_list_adapter,null);
            holder = new Holder();
            holder.name = (TextView) convertView.findViewById(R.id.community_list_name);
            holder.houseType = (TextView) convertView.findViewById(R.id.community_list_housetype);
            holder.acreage = (TextView) convertView.findViewById(R.id.community_list_area);
            holder.orientation = (TextView) convertView.findViewById(R.id.community_list_orientation);
            holder.areaName = (TextView) convertView.findViewById(R.id.community_list_areaName);
            holder.price = (TextView) convertView.findViewById(R.id.community_list_price);
            holder.imgPhoto = (ImageView) convertView.findViewById(R.id.community_img);
            holder.tags1 = (TextView) convertView.findViewById(R.id.community_list_tags1);
            holder.tags2 = (TextView) convertView.findViewById(R.id.community_list_tags2);
            holder.tags3 = (TextView) convertView.findViewById(R.id.community_list_tags3);
            convertView.setTag(holder);
        } else {
            holder = (Holder) convertView.getTag();
        }
        Map<String,Object> map = dataList.get(position);
        GlideUtil.getContext(context);
        GlideUtil.loadImage(map.get("outPic").toString(),holder.imgPhoto);
        holder.name.setText(map.get("houseName").toString());
        holder.houseType.setText(map.get("houseType").toString()+"/");
        holder.acreage.setText(map.get("floorArea").toString()+"㎡/");
        // "--" marks an unknown orientation, which is hidden. The else branch sets it visible
        // again because a reused row may have been hidden before.
        if (map.get("orientation").equals("--")){
            holder.orientation.setVisibility(View.GONE);
        }else {
            holder.orientation.setVisibility(View.VISIBLE);
            holder.orientation.setText(map.get("orientation").toString()+"/");
        }
        if (map.get("areaName")==null){
            holder.areaName.setVisibility(View.GONE);
        }else {
            holder.areaName.setVisibility(View.VISIBLE);
            // All whitespace is removed, the rest is split on "/", and the last part is shown; for
            // example, "A / B / C" shows "C".
            String[] areaName = map.get("areaName").toString().replaceAll("\\s*", "").split("/");
            holder.areaName.setText(areaName[areaName.length-1]);
        }

        // Computed for both kinds of listing; for example, totlePrice "1500000" gives 150.0, shown
        // as "150.0万", while a rental with "3000" shows "3000元/月".
        Double totleprice  = Double.valueOf(map.get("totlePrice").toString()) / 10000;
        if (map.get("saleWay").equals("出租")){
            holder.price.setText(map.get("totlePrice").toString()+"元/月");
        }else {
            holder.price.setText(totleprice.toString()+"万");
        }

        // The split parts keep surrounding characters, which the branches below cut off by fixed
        // counts depending on each tag's place and how many tags there are.
        String[] tags = map.get("characteristics").toString().replaceAll("\\s*", "").split(",");
        // Only the first three tags are shown. Here tag 0 loses two leading characters and one
        // trailing one; for example, length 6 keeps characters 2 to 4.
        if (tags.length >= 3) {
            holder.tags1.setVisibility(View.VISIBLE);
            holder.tags2.setVisibility(View.VISIBLE);
            holder.tags3.setVisibility(View.VISIBLE);
            holder.tags1.setText(tags[0].substring(2, tags[0].length() - 1));
            holder.tags2.setText(tags[1].substring(1, tags[1].length() - 1));
            holder.tags3.setText(tags[2].substring(0, tags[2].length() - 1));
        } else if (tags.length == 2) {
            holder.tags1.setVisibility(View.VISIBLE);
            holder.tags2.setVisibility(View.VISIBLE);
            holder.tags1.setText(tags[0].substring(2, tags[0].length() - 1));
            holder.tags2.setText(tags[1].substring(1, tags[1].length() - 2));
            // INVISIBLE keeps the label's space in the layout, unlike GONE.
            holder.tags3.setVisibility(View.INVISIBLE);
        } else if (tags.length == 1 && tags[0].length() >= 4) {
            holder.tags1.setVisibility(View.VISIBLE);
            holder.tags1.setText(tags[0].substring(2, tags[0].length() - 2));
            holder.tags2.setVisibility(View.INVISIBLE);
            holder.tags3.setVisibility(View.INVISIBLE);
        } else {
            holder.tags1.setVisibility(View.INVISIBLE);
            holder.tags2.setVisibility(View.INVISIBLE);
            holder.tags3.setVisibility(View.INVISIBLE);
        }

        return convertView;
    }

    /**
     * Caches one row's views; it is stored as the view's tag.
     */
    public final class Holder{
        ImageView imgPhoto;
        TextView name;
        TextView houseType;
        TextView orientation;
        TextView acreage;
        TextView areaName;
        TextView price;
        TextView tags1;
        TextView tags2;
        TextView tags3;
    }

}
