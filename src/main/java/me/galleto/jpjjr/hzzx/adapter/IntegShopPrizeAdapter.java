/*
 * Shows points-shop prizes in item_prize_integ rows: image, name, points cost, stock left and an
 * exchange button. A row with stock at or below zero gets a grey, disabled button. Otherwise the
 * button is red, and a click passes the row position to the OnExchangeListener set through
 * setOnchangeListener. The adapter does not perform the exchange itself; it only reports which row
 * was clicked.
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
import me.galleto.jpjjr.hzzx.http.RequestListener;
import me.galleto.jpjjr.hzzx.http.bean.RequestResultBean;
import me.galleto.jpjjr.hzzx.util.GlideUtil;
import me.galleto.jpjjr.hzzx.util.LogUtil;
import me.galleto.jpjjr.hzzx.util.ToastUtils;
import me.galleto.jpjjr.hzzx.view.activity.integration.integShop.IntegShopPresenter;
import me.galleto.jpjjr.hzzx.view.activity.integration.integShop.bean.IntegShopBean;
import me.galleto.jpjjr.hzzx.view.customview.CustomToast;

public class IntegShopPrizeAdapter extends BaseCommAdapter<IntegShopBean.ResultBean>{

    public IntegShopPresenter getPresenter() {
        return presenter;
    }

    public void setPresenter(IntegShopPresenter presenter) {
        this.presenter = presenter;
    }

    private IntegShopPresenter presenter;
    private OnExchangeListener exchangeListener;


    private Context context;
    /**
     * Reassigned on every setUI call, so it holds the last row bound, not the row that was
     * clicked; the click handler uses the captured position instead.
     */
    private IntegShopBean.ResultBean bean;
    /**
     * A result with status 200 shows an icon toast "兑换成功" with a duration argument of 2000, using
     * the constructor's context. Any other status shows the result's error message as a short
     * toast.
     */
    private RequestListener requestListener = new RequestListener() {
        @Override
        public void requestCallback(RequestResultBean resultInfo) {
            LogUtil.i("兑换奖品"+resultInfo.toString());
            if (resultInfo.getStatus()==200){
                CustomToast.makeIconText(context, "兑换成功",
                        R.mipmap.qm_icon_sure, 2000).show();
            }else{
                ToastUtils.showShortToast(resultInfo.getErrorMsg());
            }

        }
    };

    @Override
    protected int getLayoutId(){
        return R.layout.item_prize_integ;
    }

    @Override
    protected void setUI(ViewHolder holder,final int position, Context context){
        bean = getItem(position);
        //商品图片预览
        ImageView iv_content = (ImageView) holder.getItemView(R.id.prize_iv_content);
        GlideUtil.getContext(context);
        GlideUtil.loadImage(bean.getPicUrl(),iv_content);
        //商品名
        TextView tv_name = (TextView) holder.getItemView(R.id.prize_tv_name);
        tv_name.setText(bean.getName());
        //兑换所需积分数
        TextView tv_jifen = (TextView) holder.getItemView(R.id.prize_tv_jifen);
        tv_jifen.setText(bean.getCostIntegral()+"积分");
        //剩余件数
        TextView tv_num = (TextView) holder.getItemView(R.id.prize_tv_num);
        tv_num.setText("剩余："+ bean.getInventory()+"件");
        //兑换
        TextView tv_get = (TextView) holder.getItemView(R.id.prize_tv_exchange);
        // For example, an inventory of 0 or -1 takes the grey branch. A recycled view that moves
        // into this branch keeps any earlier click listener, but setEnabled(false) stops taps from
        // reaching it.
        if (bean.getInventory()<=0){
            tv_get.setBackgroundResource(R.drawable.qm_graw_btn);
            tv_get.setEnabled(false);
        }else {
            tv_get.setBackgroundResource(R.drawable.qm_red_btn);
            tv_get.setEnabled(true);
            tv_get.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View view) {
                    VdsAgent.onClick(this, view);
                    // exchangeListener is called without a null check, so setOnchangeListener must
                    // run before any enabled button is clicked.
                    exchangeListener.onExchangeClickListener(position);
                }
            });
        }


    }

    //设置监听事件
    public interface OnExchangeListener{
        void onExchangeClickListener(int position);
    }
    public void setOnchangeListener(OnExchangeListener exchangeListener){
        this.exchangeListener = exchangeListener;
    }


    /**
     * datas goes to BaseCommAdapter; context is kept for the toasts in requestListener.
     */
    public IntegShopPrizeAdapter(Context context,List<IntegShopBean.ResultBean> datas) {
        super(datas);
        this.context = context;
    }
}
