/*
 * Draws each followed rental as a row and lets the user follow or unfollow it from the row's icon.
 * setUI fills the row from the bean at its position with the picture, name, type/area/orientation
 * line, monthly price and follow icon. A tap on the icon sends a like or cancel request through
 * HttpUtils. On status 200 the bean's follow flag is set and the list redrawn, and on any other
 * status the error message is toasted. The list it reads is the one passed in, which the activity
 * keeps filling.
 */
package me.galleto.jpjjr.hzzx.view.activity.followrent;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Paint;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.List;
import java.util.Map;

import me.galleto.jpjjr.hzzx.R;
import me.galleto.jpjjr.hzzx.adapter.BaseCommAdapter;
import me.galleto.jpjjr.hzzx.adapter.ViewHolder;
import me.galleto.jpjjr.hzzx.http.HttpUtils;
import me.galleto.jpjjr.hzzx.http.RequestListener;
import me.galleto.jpjjr.hzzx.http.bean.RequestResultBean;
import me.galleto.jpjjr.hzzx.presentation.PresenterFactory;
import me.galleto.jpjjr.hzzx.util.GlideUtil;
import me.galleto.jpjjr.hzzx.util.LogUtil;
import me.galleto.jpjjr.hzzx.util.ObjectUtil;
import me.galleto.jpjjr.hzzx.util.ToastUtils;
import me.galleto.jpjjr.hzzx.view.activity.followrent.bean.FollowRentListBean;
import me.galleto.jpjjr.hzzx.view.customview.CCircleImageView;

public class FollowRentAdapter extends BaseCommAdapter<FollowRentListBean.ResultBean> {
    private FollowRentPresenter presenter;

    /**
     * Same list object handed to the base adapter, read by position in setUI, updataList and both
     * requests.
     */
    private List<FollowRentListBean.ResultBean> datas;
    public FollowRentAdapter(List<FollowRentListBean.ResultBean> datas) {
        super(datas);
        this.datas=datas;
        presenter=PresenterFactory.createPresenter(FollowRentPresenter.class);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_follow_second;
    }

    @Override
    protected void setUI(ViewHolder holder, final int position, Context context) {

        // The bean is final so that the click listener below acts on this row's item.
        final FollowRentListBean.ResultBean bean = datas.get(position);
        CCircleImageView iv_pic = holder.getItemView(R.id.cciv_pic);
        GlideUtil.getContext(context);
        GlideUtil.loadImage(bean.getCommunityPic(), iv_pic);
        TextView tv_name = holder.getItemView(R.id.tv_name);

        TextView tv_removed = holder.getItemView(R.id.cciv_pic_removed);
        final ImageView iv_follow = holder.getItemView(R.id.iv_follow);
        if (bean.isFollow()) {
            iv_follow.setImageResource(R.mipmap.follow_yes);
        } else {
            iv_follow.setImageResource(R.mipmap.follow_no);
        }
        tv_name.setText(bean.getCommunity());
        String onLine = bean.getOnLine();//有效,已发布
        // The name's original colors are saved in its tag on first bind, so a recycled row that
        // was grayed can get them back in the else branch.
        if (tv_name.getTag() == null) {
            tv_name.setTag(tv_name.getTextColors());
        }
        // Only "有效" and "已发布" count as live; any other value shows the removed label, strikes the
        // name through and grays it.
        if (!onLine.equals("有效") && !onLine.equals("已发布")) {
            tv_removed.setVisibility(View.VISIBLE);
            // The OR sets only the strike-through bit and the AND with its complement clears only
            // that bit, so the other paint flags stay as they were.
            tv_name.setPaintFlags(tv_name.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            tv_name.setTextColor(tv_name.getResources().getColor(R.color.font_color_gray));
        } else {
            tv_removed.setVisibility(View.GONE);
            tv_name.setPaintFlags(tv_name.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
            tv_name.setTextColor((ColorStateList) tv_name.getTag());
        }

        TextView tv_houseType = holder.getItemView(R.id.tv_houseType);
        tv_houseType.setText(bean.getHouseType() + "/" + bean.getArea() + "㎡/" + bean.getOrientation());
        TextView tv_price = holder.getItemView(R.id.tv_price);
        // Price text is the unit price followed by "/月", so a price of 3500 shows as "3500/月".
        tv_price.setText(bean.getUnitPrice() + "/月");
        TextView tv_qu = holder.getItemView(R.id.tv_qu);
        tv_qu.setText(bean.getArea());
        iv_follow.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                // The flag is read at tap time, so a followed row sends a cancel and an unfollowed
                // row sends a like.
                if (bean.isFollow()){
                    collectCancle(position,bean.getProjectId());
                }else{
                    collect(position,bean.getProjectId(),bean.getCityId(),bean.getCommunityPic());
                }
            }
        });

    }
    /**
     * Sets the follow flag on the item at that index and redraws every row; the presenter calls it
     * after a follow request succeeds.
     */
    public void updataList(int posti,boolean flag){
        datas.get(posti).setFollow(flag);
        this.notifyDataSetChanged();
    }

    public void collectCancle(final int posit,final String projectId ){
        Map<String, String> param = ObjectUtil.newHashMap();
        param.put("projectId", projectId);
        param.put("type", "出租");
        // The item is fetched before the request, so the callback changes that bean even if the
        // list has changed by the time the answer comes.
        final FollowRentListBean.ResultBean item = datas.get(posit);
        HttpUtils.exec("/c_cust/v1/cancel_project", param, new RequestListener() {
            @Override
            public void requestCallback(RequestResultBean resultInfo) {
                LogUtil.i("取消收藏" + resultInfo.toString());
                if (resultInfo.getStatus() == 200) {
                    item.setFollow(false);
                    FollowRentAdapter.this.notifyDataSetChanged();
                } else {
                    ToastUtils.showShortToast(resultInfo.getErrorMsg());
                }
            }
        });
    }

    public void collect(final int posit,final String projectId,int cityId,String imag ){
        Map<String, String> param = ObjectUtil.newHashMap();
        param.put("projectId", projectId);
        param.put("type", "出租");
        param.put("img", imag);
        param.put("cityId", String.valueOf(cityId));
        final FollowRentListBean.ResultBean item = datas.get(posit);
        HttpUtils.exec("/c_cust/v1/like_project", param, new RequestListener() {
            @Override
            public void requestCallback(RequestResultBean resultInfo) {
                LogUtil.i("收藏" + resultInfo.toString());
                if (resultInfo.getStatus() == 200) {
                    item.setFollow(true);
                    FollowRentAdapter.this.notifyDataSetChanged();
                } else {
                    ToastUtils.showShortToast(resultInfo.getErrorMsg());
                }
            }
        });
    }
}
