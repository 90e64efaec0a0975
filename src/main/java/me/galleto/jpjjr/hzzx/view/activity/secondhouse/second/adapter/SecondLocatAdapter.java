/*
 * Fills one row of a house list from a SecondBean: the cover comes from the first outside
 * picture's path or from a fixed fallback image, then the house name, a type/area/orientation line
 * and the total price divided by 10000 are shown. The base adapter supplies getItem, calls setUI
 * with each row's ViewHolder, and inflates the row from getLayoutId. The location and
 * average-price views are set to empty text.
 */
package me.galleto.jpjjr.hzzx.view.activity.secondhouse.second.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.yuntongxun.plugin.common.common.utils.TextUtil;

import java.util.List;

import me.galleto.jpjjr.hzzx.R;
import me.galleto.jpjjr.hzzx.adapter.BaseCommAdapter;
import me.galleto.jpjjr.hzzx.adapter.ViewHolder;
import me.galleto.jpjjr.hzzx.util.GlideUtil;
import me.galleto.jpjjr.hzzx.view.activity.secondhouse.FileOutModel;
import me.galleto.jpjjr.hzzx.view.activity.secondhouse.SecondBean;

/**
 * 老房子Activity列表adapter
 */
public class SecondLocatAdapter extends BaseCommAdapter<SecondBean> {

    public SecondLocatAdapter(List<SecondBean> _data) {
        super(_data);
    }

    @Override
    protected void setUI(ViewHolder holder, int position, Context ctx) {
        SecondBean bean = getItem(position);
        // GlideUtil is given the row's context before any loadImage call in this method.
        GlideUtil.getContext(ctx);
        ImageView iv_cover = (ImageView) holder.getItemView(R.id.second_imgbtn);
        // An empty picture list and a first picture with an empty path both load the same fixed
        // image, so every branch issues a load for the cover. The first list element is cast to
        // FileOutModel, so the list must hold that type.
        if (bean.getOutPictures().size() <= 0) {
            GlideUtil.loadImage("http://img01.house-demo.example/00000/img/9126ed4626684dc9ab7ee7980de3f7fe.jpg", iv_cover);
        } else {
            if (!TextUtil.isEmpty(((FileOutModel) bean.getOutPictures().get(0)).getPath())) {
                GlideUtil.loadImage(((FileOutModel) bean.getOutPictures().get(0)).getPath(), iv_cover);
            } else {
                GlideUtil.loadImage("http://img01.house-demo.example/00000/img/9126ed4626684dc9ab7ee7980de3f7fe.jpg", iv_cover);
            }

        }

        TextView tv_name = (TextView) holder.getItemView(R.id.second_list_name);
        tv_name.setText(bean.getHouseName());


        TextView tv_des = (TextView) holder.getItemView(R.id.second_list_housetype);
        // Example: type "3室2厅", area 89 and orientation "南" give "3室2厅/89㎡/南".
        tv_des.setText(bean.getHouseType() + "/" + bean.getFloorArea() + "㎡" + "/" + bean.getOrientations() );


        TextView tv_price = (TextView) holder.getItemView(R.id.second_list_price);
        // The total is divided as a double and printed with String.valueOf, so 1250000 shows
        // "125.0" and 985000 shows "98.5".
        tv_price.setText(String.valueOf(bean.getTotlePrice().doubleValue() / 10000.0));


        TextView tv_yuan = (TextView) holder.getItemView(R.id.tv_Yuan);
        TextView tv_city = (TextView) holder.getItemView(R.id.second_list_posit);
        // Location and average price are set to empty text rather than left holding whatever they
        // showed before.
        tv_city.setText("");
        TextView tv_avePrice = (TextView) holder.getItemView(R.id.second_list_aveprice);
        tv_avePrice.setText("");


    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_newsecdhouse_list;
    }
}
