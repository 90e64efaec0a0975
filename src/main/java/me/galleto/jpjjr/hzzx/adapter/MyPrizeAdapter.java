/*
 * Lists the user's won prizes in item_myprize rows with an image, a name, expiry text and a claim
 * button. Rows whose state is redeemed ("已兑奖") or expired ("已过期") show that state on a grey,
 * disabled button. Any other state gets a red "现场兑奖" button that opens a tips dialog titled "兑奖地址"
 * with a fixed address text.
 */
package me.galleto.jpjjr.hzzx.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.List;

import me.galleto.jpjjr.hzzx.R;
import me.galleto.jpjjr.hzzx.util.GlideUtil;
import me.galleto.jpjjr.hzzx.view.activity.integration.myprize.bean.MyPrizeBean;
import me.galleto.jpjjr.hzzx.view.customview.CustomTipsDialog;

public class MyPrizeAdapter extends BaseCommAdapter<MyPrizeBean.ResultBean>{

    private Context context;

    public MyPrizeAdapter(Context context,List<MyPrizeBean.ResultBean> datas) {
        super(datas);
        this.context = context;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_myprize;
    }

    @Override
    protected void setUI(ViewHolder holder, int position, Context context) {
        MyPrizeBean.ResultBean bean = getItem(position);
        //图片
        ImageView iv_pic = (ImageView) holder.getItemView(R.id.item_iv_pic);
        GlideUtil.getContext(context);
        GlideUtil.loadImage(bean.getPicUrl(),iv_pic);
        //描述
        TextView tv_des = (TextView) holder.getItemView(R.id.item_tv_des);
        tv_des.setText(bean.getPrizeName());
        //日期
        TextView tv_time = (TextView) holder.getItemView(R.id.item_tv_date);
        tv_time.setText("兑奖有效期:"+bean.getEnd_time());
        //兑换
        TextView tv_get = (TextView) holder.getItemView(R.id.item_tv_get);

        // getState must not be null. Any state other than those two, including an empty one, takes
        // the enabled branch.
        if (bean.getState().equals("已兑奖")||bean.getState().equals("已过期")){
            tv_get.setBackgroundResource(R.drawable.qm_graw_btn);
            tv_get.setEnabled(false);
            tv_get.setText(bean.getState());
        }else {
            tv_get.setBackgroundResource(R.drawable.qm_red_btn);
            tv_get.setEnabled(true);
            tv_get.setText("现场兑奖");
            tv_get.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View view) {
                    // context here is setUI's parameter, which shadows the field, so the dialog is
                    // built on the context passed to setUI.
                    VdsAgent.onClick(this, view);
                    String address ="示例市示例区示例路1号示例大厦";
                    final CustomTipsDialog tipsDialog = new CustomTipsDialog(context);
                    tipsDialog.show();
                    tipsDialog.setTitle("兑奖地址");
                    tipsDialog.setMsg(address);
                }
            });
        }



    }
}
