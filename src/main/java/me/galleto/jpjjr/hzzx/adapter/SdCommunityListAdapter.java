/*
 * Fills a horizontal list with house cards for a community; each row is a map holding a picture
 * URL, layout, area, orientation, price and sale type. getView caches six views in a Holder on
 * first inflation and loads the outPic image through GlideUtil. It ends the layout and area text
 * with "/" so they read as one line. The price text depends on saleWay, and the orientation is
 * hidden when it holds the placeholder "--".
 */
package me.galleto.jpjjr.hzzx.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import io.bugtags.ui.view.HorizontalListView;

import java.util.List;
import java.util.Map;

import me.galleto.jpjjr.hzzx.R;
import me.galleto.jpjjr.hzzx.util.GlideUtil;

public class SdCommunityListAdapter extends BaseAdapter{
    private LayoutInflater mInflater;
    private List<Map<String, Object>> dataList;
    private Context context;
    private HorizontalListView listView;

    public SdCommunityListAdapter(List<Map<String, Object>> data,
                                  Context context, HorizontalListView lView) {
        this.dataList = data;
        this.context = context;
        mInflater = LayoutInflater.from(context);
        this.listView = lView;
    }

    @Override
    public Object getItem(int arg0) {
        return null;
    }

    @Override
    public long getItemId(int arg0) {
        return arg0;
    }

    public SdCommunityListAdapter(Context context) {
        mInflater = LayoutInflater.from(context);
    }

    public int getCount() {
        return dataList.size();
    }

    public View getView(final int position, View convertView, ViewGroup parent) {
        Holder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.activity_second_details_community_list, null);
            holder = new Holder();
            holder.houseType = (TextView) convertView.findViewById(R.id.sd_community_list_housetype);
            holder.acreage = (TextView) convertView.findViewById(R.id.sd_community_list_area);
            holder.orientation = (TextView) convertView.findViewById(R.id.sd_community_list_orientation);
            holder.price = (TextView) convertView.findViewById(R.id.sd_community_list_total_price);
            holder.unitPrice = (TextView) convertView.findViewById(R.id.sd_community_list_unit_price);
            holder.img = (ImageView) convertView.findViewById(R.id.sd_community_img);
            convertView.setTag(holder);
        } else {
            holder = (Holder) convertView.getTag();
        }
        final Map<String, Object> map = dataList.get(position);
        GlideUtil.getContext(context);
        GlideUtil.loadImage(map.get("outPic").toString(),holder.img);
        // houseType and floorArea end in "/", so the views read as "layout/area㎡/" ahead of the
        // orientation.
        holder.houseType.setText(map.get("houseType").toString()+"/");
        holder.acreage.setText(map.get("floorArea").toString()+"㎡/");
        // This compares the raw map value with equals, so only a String "--" hides the view. The
        // VISIBLE branch matters because a recycled card may have been hidden by an earlier "--"
        // row.
        if (map.get("orientation").equals("--")){
            holder.orientation.setVisibility(View.GONE);
        }else {
            holder.orientation.setVisibility(View.VISIBLE);
            holder.orientation.setText(map.get("orientation").toString());
        }
        // Parsed before the sale-way check, so totlePrice must be numeric text even for rentals,
        // or Double.valueOf throws NumberFormatException.
        Double totleprice = Double.valueOf(map.get("totlePrice").toString());
        // For a rental ("出租") the raw value is shown per month, and the unit-price text is
        // cleared. For sales the parsed number shows in 万, so "120" reads "120.0万".
        if (map.get("saleWay").equals("出租")){
            holder.price.setText(map.get("totlePrice").toString()+"元/月");
            // Clearing rather than hiding keeps the unit-price view in place, and it also wipes a
            // sale's unit price left on a recycled card.
            holder.unitPrice.setText("");
        }else {
            holder.price.setText(totleprice.toString()+"万");
            holder.unitPrice.setText(map.get("unitPrice").toString()+"元/平");
        }
        return convertView;
    }

    /**
     * Caches the five TextViews and the picture ImageView of one card.
     */
    public final class Holder {
        TextView houseType, acreage, orientation, price, unitPrice;
        ImageView img;
    }
}
