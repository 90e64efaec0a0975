/*
 * Shows a list of identical coupon rows whose count comes from the CouponBean passed to the
 * constructor. Every row shows the same coupon_list image, and no per-row data is read from the
 * bean.
 */
package me.galleto.jpjjr.hzzx.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;

import me.galleto.jpjjr.hzzx.R;
import me.galleto.jpjjr.hzzx.bean.CouponBean;

public class CouponListAdapter extends BaseAdapter {

    private CouponBean couponBean;
    private Context context;
    private LayoutInflater mInflater;
    private ListView listView;

    public CouponListAdapter (CouponBean couponBean,Context context,ListView listView){
        this.couponBean=couponBean;
        this.context=context;
        this.mInflater = LayoutInflater.from(context);
        this.listView = listView;

    }

    @Override
    public Object getItem(int position) {
        // Returns null for every position.
        return null;
    }

    @Override
    public long getItemId(int position) {
        // Returns the total count for every position rather than a per-row id.
        return couponBean.getTotalCount();
    }

    @Override
    public int getCount() {
        // The row count equals the bean's total count, so a total of zero gives an empty list.
        return couponBean.getTotalCount();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        CouponListAdapter.Holder holder;
        if(convertView==null){
            convertView = LayoutInflater.from(context).inflate(R.layout.layout_coupon_adapter, null);
            holder = new CouponListAdapter.Holder();
            holder.couponImg = (ImageView) convertView.findViewById(R.id.couponImg);
            convertView.setTag(holder);
        }else{
            holder = (CouponListAdapter.Holder) convertView.getTag();
        }
        // Set on every bind, including for recycled views.
        holder.couponImg.setImageResource(R.mipmap.coupon_list);

        return convertView;
    }

    public final class Holder{
        ImageView couponImg;
    }
}
