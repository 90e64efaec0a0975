/*
 * Binds each points-history record to one item_integ_detail row through BaseCommAdapter's
 * getLayoutId and setUI hooks. Each row shows a formatted time, an invite or other detail line, a
 * signed points change and the balance after it.
 */
package me.galleto.jpjjr.hzzx.adapter;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.List;

import me.galleto.jpjjr.hzzx.R;
import me.galleto.jpjjr.hzzx.view.activity.integration.integdetail.bean.IntegDetailBean;

public class IntegDetailAdapter extends BaseCommAdapter<IntegDetailBean>{
    public IntegDetailAdapter(List<IntegDetailBean> datas) {
        super(datas);
    }

    @Override
    protected int getLayoutId(){
        return R.layout.item_integ_detail;
    }

    @Override
    protected void setUI(ViewHolder holder, final int position, Context context){
        IntegDetailBean bean = getItem(position);
        //设置时间
        TextView tv_date = (TextView) holder.getItemView(R.id.item_date);
        // A new formatter is made for every row. Format.format accepts a Date or a Number of epoch
        // milliseconds, so getCreate_time must return one of those.
        SimpleDateFormat   format   =   new   SimpleDateFormat( "yyyy-MM-dd HH:mm");
        String time = format.format(bean.getCreate_time());
        tv_date.setText(time);
        //手机号码改变
        LinearLayout ll_person = (LinearLayout) holder.getItemView(R.id.ll_person);
        TextView tv_name = (TextView) holder.getItemView(R.id.item_tv_name);
        TextView tv_phone = (TextView) holder.getItemView(R.id.item_tv_phone);
        TextView tv_detail = (TextView) holder.getItemView(R.id.item_detail);

        // Only invite records (type "邀请") show the person row, and getType must not be null. The
        // phone keeps its first three characters and everything from index 7 on, so "12345678901"
        // becomes "123****8901"; a phone shorter than seven characters makes substring throw.
        if (bean.getType().equals("邀请")){
            ll_person.setVisibility(View.VISIBLE);
            String phone = bean.getInvite_user_phone();
            String phoneNumber = phone.substring(0,3)+"****"+phone.substring(7, phone.length());

            tv_detail.setText("邀请");
            tv_name.setText(bean.getInvite_user_name());
            tv_phone.setText(String.valueOf(phoneNumber));
        }else {
            ll_person.setVisibility(View.GONE);

            tv_detail.setText(bean.getType());
        }
        //设置金额
        TextView tv_point = (TextView) holder.getItemView(R.id.item_tv_point);
        // Gift-exchange records (type "礼品兑换") get a minus sign and all others a plus, so an
        // integral_minute of 50 shows as "-50积分" or "+50积分".
        if (bean.getType().equals("礼品兑换")){
            tv_point.setText("-"+bean.getIntegral_minute()+"积分");
        }else {
            tv_point.setText("+"+bean.getIntegral_minute()+"积分");

        }
        //余额
        TextView tv_remain = (TextView) holder.getItemView(R.id.item_tv_remain);
        tv_remain.setText("余额："+bean.getIntegral_num()+"");

    }
}
