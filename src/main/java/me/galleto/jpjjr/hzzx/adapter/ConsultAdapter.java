/*
 * Shows a list of information items as rows, using two row layouts chosen by position.
 * getItemViewType marks every fourth row from index 2 as the large layout, and getView inflates or
 * recycles the matching layout. getView then fills the row from the bean at that position: its
 * cover image, title, genre and a top tag. Each row view stores its Holder as a tag, so a recycled
 * view skips the findViewById lookups.
 */
package me.galleto.jpjjr.hzzx.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

import me.galleto.jpjjr.hzzx.R;
import me.galleto.jpjjr.hzzx.util.GlideUtil;
import me.galleto.jpjjr.hzzx.util.LogUtil;
import me.galleto.jpjjr.hzzx.view.activity.information.InformationBean;
import me.galleto.jpjjr.hzzx.view.customview.CCircleImageView;

//资讯适配器
public class ConsultAdapter extends BaseAdapter {

    /**
     * Backing list, kept by the reference the constructor receives; getCount, getItem and getView
     * all read it directly.
     */
    List<InformationBean> informationBeans;//定义信息Bean数组
    private Context context;//定义组件

    //定义视图控件
    public final class Holder {
        /**
         * One Holder class serves both layouts, and each branch of getView fills in only the
         * fields its layout has.
         */
        CCircleImageView imgView;
        TextView name;
        TextView type;
        TextView readNum;
        ImageView tags1;
        TextView time;
    }


    //构造器
    public ConsultAdapter(List<InformationBean> info, Context context) {
        this.informationBeans = info;
        this.context = context;
    }

    @Override
    public Object getItem(int position) {
        return informationBeans.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getCount() {
        return informationBeans.size();
    }

    @Override
    public int getViewTypeCount() {
        // Declaring two types lets the ListView recycle big-layout views only for big rows, so the
        // cast of the tag in either branch always finds a Holder with that layout's views.
        return 2;
    }

    /**
     * Every fourth row starting at index 2 uses the large layout (type 1). Positions 2, 6 and 10
     * give (p + 2) % 4 == 0, and all other rows use the normal item layout (type 0).
     */
    @Override
    public int getItemViewType(int position) {
        return (position + 2) % 4 == 0 ? 1 : 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Fetched before the type check because both branches bind the same bean fields.
        InformationBean bean = informationBeans.get(position);//信息Bean列表，通过获取position位置获取信息Bean
        LogUtil.i("Qmposition:" + position);
        if (getItemViewType(position) == 1) {

            Holder holder;
            if (convertView == null) {
                holder = new Holder();
                // Inflated with a null parent, so the root layout parameters of the item file are
                // not applied against the list.
                convertView = LayoutInflater.from(context).inflate(R.layout.activity_information_item_big, null);
                holder.name = (TextView) convertView.findViewById(R.id.information_big_name);
                holder.type = (TextView) convertView.findViewById(R.id.information_big_type);
                holder.imgView = (CCircleImageView) convertView.findViewById(R.id.information_big_img);
                holder.tags1 = (ImageView) convertView.findViewById(R.id.information_item_tags1_big);
                convertView.setTag(holder);
            } else {
                holder = (Holder) convertView.getTag();
            }
            // GlideUtil.getContext is called with this adapter's context on every bind, just
            // before loadImage.
            GlideUtil.getContext(context);
            GlideUtil.loadImage(bean.getCoverImg(), holder.imgView);
            holder.name.setText(bean.getTitle());//显示标题
            // Visibility is set in both cases because a recycled row may still show the tag from
            // the item it held before.
            if (bean.isTopFlag()) {
                holder.tags1.setVisibility(View.VISIBLE);
            } else {
                holder.tags1.setVisibility(View.GONE);
            }
            holder.type.setText(bean.getGenre());
        } else {
            Holder holder;
            // The normal layout gets the same binding as the big one, but with its own view ids.
            if (convertView == null) {
                holder = new Holder();
                convertView = LayoutInflater.from(context).inflate(R.layout.activity_information_item, null);
                holder.name = (TextView) convertView.findViewById(R.id.information_item_name);
                holder.imgView = (CCircleImageView) convertView.findViewById(R.id.information_imgView);
                holder.tags1 = (ImageView) convertView.findViewById(R.id.information_item_tags1);
                holder.type = (TextView) convertView.findViewById(R.id.information_item_type);
                convertView.setTag(holder);
            } else {
                holder = (Holder) convertView.getTag();
            }
            GlideUtil.getContext(context);
            GlideUtil.loadImage(bean.getCoverImg(), holder.imgView);
            holder.name.setText(bean.getTitle());//显示标题
            if (bean.isTopFlag()) {
                holder.tags1.setVisibility(View.VISIBLE);
            } else {
                holder.tags1.setVisibility(View.GONE);
            }
            holder.type.setText(bean.getGenre());
        }
        return convertView;
    }
}
