/*
 * Fills one row of the second-hand house list from a SecondYiYaoBean, using the same row layout as
 * SecondLocatAdapter. The round image is loaded from a fixed image host joined with the head image
 * path, or with the cover image path when the head image is empty. The text views get the
 * community, a room/area/direction line, the sale price, the district and the unit price.
 */
package me.galleto.jpjjr.hzzx.view.activity.secondhouse.second.adapter;

import android.content.Context;
import android.widget.TextView;

import com.yuntongxun.plugin.common.common.utils.TextUtil;

import java.util.List;

import me.galleto.jpjjr.hzzx.R;
import me.galleto.jpjjr.hzzx.adapter.BaseCommAdapter;
import me.galleto.jpjjr.hzzx.adapter.ViewHolder;
import me.galleto.jpjjr.hzzx.util.GlideUtil;
import me.galleto.jpjjr.hzzx.view.activity.secondhouse.second.bean.SecondYiYaoBean;
import me.galleto.jpjjr.hzzx.view.customview.CCircleImageView;

/**
 * 二手房的adapter
 */
public class SecondYiYaoAdapter extends BaseCommAdapter<SecondYiYaoBean> {

    public SecondYiYaoAdapter(List<SecondYiYaoBean> _data) {
        super(_data);
    }

    @Override
    protected void setUI(ViewHolder holder, int position, Context ctx) {
        SecondYiYaoBean bean = getItem(position);
        GlideUtil.getContext(ctx);

        CCircleImageView iv_cover = (CCircleImageView) holder.getItemView(R.id.second_imgbtn);
        // The bean holds only the relative path, and the host prefix is added in both branches.
        if (!TextUtil.isEmpty(bean.getHeadImage())) {
            GlideUtil.loadImage("http://cdn.house-demo.example/" + bean.getHeadImage(), iv_cover);
        } else {
            GlideUtil.loadImage("http://cdn.house-demo.example/" + bean.getCoverImageUrl(), iv_cover);
        }

        TextView tv_name = (TextView) holder.getItemView(R.id.second_list_name);
        tv_name.setText(bean.getCommunity());


        TextView tv_des = (TextView) holder.getItemView(R.id.second_list_housetype);
        // Example: room 3, washroom 2, area 89 and direction "南" give "3室2厅/89㎡/南".
        tv_des.setText(bean.getRoom() + "室" + bean.getWashroom() + "厅" + "/" + bean.getArea() + "㎡" + "/" + bean.getDirection());


        TextView tv_price = (TextView) holder.getItemView(R.id.second_list_price);
        // The sale price is shown as returned, with no scaling, unlike the divided total in
        // SecondLocatAdapter.
        tv_price.setText(String.valueOf(bean.getSalePrice()));


        TextView tv_city = (TextView) holder.getItemView(R.id.second_list_posit);
        tv_city.setText(bean.getDistrict());
        TextView tv_avePrice = (TextView) holder.getItemView(R.id.second_list_aveprice);
        // Example: unit price 35000 gives "35000元/㎡".
        tv_avePrice.setText(bean.getUnitPrice() + "元" + "/㎡" );


    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_newsecdhouse_list;
    }
}
