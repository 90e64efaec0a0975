/*
 * Fills each row of the house list from a GxHouseBean. setUI takes the item at the position and
 * loads a picture into the image view. It then writes the community name, a layout summary, the
 * sale price, the district and the unit price into the row's text views. Each view is looked up by
 * id in the holder for layout_newsecdhouse_list.
 */
package me.galleto.jpjjr.hzzx.view.activity.secondhouse.gxhouse;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.yuntongxun.plugin.common.common.utils.TextUtil;

import java.util.List;

import me.galleto.jpjjr.hzzx.R;
import me.galleto.jpjjr.hzzx.adapter.BaseCommAdapter;
import me.galleto.jpjjr.hzzx.adapter.ViewHolder;
import me.galleto.jpjjr.hzzx.util.GlideUtil;
import me.galleto.jpjjr.hzzx.view.activity.secondhouse.gxhouse.bean.GxHouseBean;

public class GxListAdapter extends BaseCommAdapter<GxHouseBean> {

    public GxListAdapter(List<GxHouseBean> datas) {
        super(datas);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_newsecdhouse_list;
    }

    @Override
    protected void setUI(ViewHolder holder, int position, Context context) {
        GxHouseBean bean = getItem(position);

        //相册
        ImageView iv_content = (ImageView) holder.getItemView(R.id.second_imgbtn);
        GlideUtil.getContext(context);
        // headImage is used when it is non-empty; otherwise coverImageUrl is appended to the same
        // base address, whatever its value.
        if( !TextUtil.isEmpty(bean.getHeadImage()) ){
            GlideUtil.loadImage("http://cdn.housing.example/" + bean.getHeadImage(), iv_content);
        } else {
            GlideUtil.loadImage("http://cdn.housing.example/" + bean.getCoverImageUrl(), iv_content);
        }


        //标题
        TextView tv_name = (TextView) holder.getItemView(R.id.second_list_name);
        tv_name.setText(bean.getCommunity());


        TextView tv_room = (TextView) holder.getItemView(R.id.second_list_housetype);
        // Example: room 3, washroom 2, area 89 and direction 南 give "3室2卫/89㎡/南".
        tv_room.setText(bean.getRoom()+"室"+bean.getWashroom()+"卫"+"/"+bean.getArea()+"㎡"+"/"+bean.getDirection());

        TextView tv_price = (TextView) holder.getItemView(R.id.second_list_price);
        // String.valueOf writes the price as plain text, with no unit added.
        tv_price.setText( String.valueOf(bean.getSalePrice()) );

        TextView tv_posti = (TextView) holder.getItemView(R.id.second_list_posit);
        tv_posti.setText(bean.getDistrict());

        TextView tv_avePrice = (TextView) holder.getItemView(R.id.second_list_aveprice);
        // For example, a unit price of 25000 shows as "25000元/㎡".
        tv_avePrice.setText(bean.getUnitPrice()+"元/㎡");
    }
}
