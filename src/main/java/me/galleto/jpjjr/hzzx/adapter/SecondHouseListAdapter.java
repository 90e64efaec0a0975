/*
 * Fills a ListView with second-hand house rows built from maps of values, showing picture, name,
 * layout and area, price, up to three feature tags, entry time and district. getView inflates each
 * new row once and caches its eleven views in a Holder. Every bind then resets visibility and
 * text, so recycled rows keep nothing from earlier items. The string "kong" marks an absent
 * characteristics or creatTime value. onDateChange swaps in a new list and redraws.
 */
package me.galleto.jpjjr.hzzx.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.yuntongxun.plugin.common.common.utils.TextUtil;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Map;

import me.galleto.jpjjr.hzzx.R;
import me.galleto.jpjjr.hzzx.util.GlideUtil;
import me.galleto.jpjjr.hzzx.view.customview.CCircleImageView;

public class SecondHouseListAdapter extends BaseAdapter{
    private LayoutInflater mInflater;
    private List<Map<String, Object>> dataList;
    private Context context;
    private ListView listView;

    public SecondHouseListAdapter(List<Map<String, Object>> data,
                                  Context context, ListView lView) {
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

    public SecondHouseListAdapter(Context context) {
        mInflater = LayoutInflater.from(context);
    }

    public int getCount() {
        return dataList.size();
    }

    public View getView(final int position, View convertView, ViewGroup parent) {
        Holder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.layout_secdhouse_list, null);
            holder = new Holder();
            holder.name = (TextView) convertView.findViewById(R.id.second_list_name);
            holder.houseType = (TextView) convertView.findViewById(R.id.second_list_housetype);
            holder.acreage = (TextView) convertView.findViewById(R.id.second_list_area);
            holder.price = (TextView) convertView.findViewById(R.id.second_list_price);
            holder.imgPhoto = (CCircleImageView) convertView.findViewById(R.id.second_imgbtn);
            holder.tags1 = (TextView) convertView.findViewById(R.id.second_list_tags1);
            holder.tags2 = (TextView) convertView.findViewById(R.id.second_list_tags2);
            holder.tags3 = (TextView) convertView.findViewById(R.id.second_list_tags3);
            holder.creatTime = (TextView) convertView.findViewById(R.id.creat_time_list);
            holder.tv_uPrice = (TextView) convertView.findViewById(R.id.second_list_aveprice);
            holder.tv_dis = (TextView) convertView.findViewById(R.id.second_list_posit);
            convertView.setTag(holder);
        } else {
            holder = (Holder) convertView.getTag();
        }
        final Map<String, Object> map = dataList.get(position);
        GlideUtil.getContext(context);
        GlideUtil.loadImage(map.get("outPic").toString(),holder.imgPhoto);
        holder.name.setText(map.get("houseName").toString());
        holder.houseType.setText(map.get("houseType").toString()+"/"+map.get("floorArea").toString()+"㎡");
        holder.acreage.setText(map.get("floorArea").toString()+"㎡");
        // totlePrice is read in yuan and shown in units of ten thousand, so "1200000" gives 120.0
        // and the text "120.0万". Rentals show the raw text per month instead, but the value is
        // still parsed first, so it must be numeric.
        Double totleprice = Double.valueOf(map.get("totlePrice").toString())/10000;
        if (map.get("saleWay").equals("出租")){
            holder.price.setText(map.get("totlePrice").toString()+"元/月");
        }else {
            holder.price.setText(totleprice.toString()+"万");
        }
        // INVISIBLE keeps the tag row's space in the layout when there are no features, while the
        // GONE cases below collapse unused tag slots.
        if (map.get("characteristics").equals("kong")){
            holder.tags1.setVisibility(View.INVISIBLE);
            holder.tags2.setVisibility(View.INVISIBLE);
            holder.tags3.setVisibility(View.INVISIBLE);
        }else {
            // Visibility goes back to VISIBLE first because a recycled row may carry INVISIBLE or
            // GONE tags from an earlier item.
            holder.tags1.setVisibility(View.VISIBLE);
            holder.tags2.setVisibility(View.VISIBLE);
            holder.tags3.setVisibility(View.VISIBLE);
            String characteristics = map.get("characteristics").toString();
            // The pattern matches any run of whitespace, so all spaces are removed before
            // splitting on commas: "a, b" becomes "a,b" and then two pieces.
            String target = characteristics.replaceAll("\\s*","");
            String[] result = target.split(",");
            // Each piece must be at least as long as its cut, or substring throws
            // StringIndexOutOfBoundsException. For example, a first piece of length 6 keeps chars
            // 2 to 4.
            if (result.length >= 3){
                // The first piece loses two leading chars and one trailing. Middle pieces lose one
                // at each end. The third piece, when it is the last, loses one leading and two trailing.
                holder.tags1.setText(result[0].substring(2, result[0].length() - 1));
                holder.tags2.setText(result[1].substring(1, result[1].length() - 1));
                holder.tags3.setText(result[2].substring(1, result[2].length() - (result.length == 3 ? 2 : 1)));
            }else if (result.length == 2){
                holder.tags1.setText(result[0].substring(2, result[0].length() - 1));
                holder.tags2.setText(result[1].substring(1, result[1].length() - 2));
                holder.tags3.setVisibility(View.GONE);
            }else if (result.length == 1){
                holder.tags1.setText(result[0].substring(2, result[0].length() - 2));
                holder.tags2.setVisibility(View.GONE);
                holder.tags3.setVisibility(View.GONE);
            }else if (result.length == 0){
                holder.tags1.setVisibility(View.GONE);
                holder.tags2.setVisibility(View.GONE);
                holder.tags3.setVisibility(View.GONE);
            }
        }
        if (!map.get("creatTime").equals("kong")){
            holder.creatTime.setVisibility(View.VISIBLE);
            // Values of at most ten chars are taken as Unix seconds and multiplied by 1000 for
            // Date, then formatted as yyyy.MM.dd in the device's default time zone. Longer values
            // are shown as stored. A short non-numeric value makes Long.valueOf throw
            // NumberFormatException.
            if (map.get("creatTime").toString().length() <= 10){
                long l = Long.valueOf(map.get("creatTime").toString()) * 1000l;
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy.MM.dd");
                String sd = sdf.format(new Date(l));
                holder.creatTime.setText("录入时间："+sd);
            }else {
                holder.creatTime.setText("录入时间："+map.get("creatTime").toString());
            }
        }else {
            holder.creatTime.setVisibility(View.GONE);
        }
        // The average-price view is always emptied and never filled here.
        holder.tv_uPrice.setText("");
        // The district text is cleared when it is empty (local rows have none).
        if (!TextUtil.isEmpty((String) map.get("district"))){
            holder.tv_dis.setText(map.get("district").toString());
        }else {
            holder.tv_dis.setText("");
        }
        return convertView;
    }

    /**
     * Adopts the caller's list by reference and redraws, so later changes to that list show after
     * the next notify.
     */
    public void onDateChange(List<Map<String, Object>> data){
        this.dataList = data;
        this.notifyDataSetChanged();
    }

    public final class Holder {
        TextView name, houseType, acreage, price, tags1, tags2, tags3, creatTime, tv_uPrice, tv_dis;
        CCircleImageView imgPhoto;
    }
}
