/*
 * Renders each followed house row from a list it shares with the activity and lets the user toggle
 * follow state from the row's icon. getView fills a recycled MyViewHolder, marking offline
 * listings with a strike-through gray name and a visible removed label and restoring the inflated
 * defaults otherwise. A tap on the follow icon calls collectCancle or collect, which post to the
 * server and, on status 200, flip the row's follow flag and redraw; other statuses show the error
 * message as a toast.
 */
package me.galleto.jpjjr.hzzx.view.activity.followsecond;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Paint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.List;
import java.util.Map;

import me.galleto.jpjjr.hzzx.R;
import me.galleto.jpjjr.hzzx.http.HttpUtils;
import me.galleto.jpjjr.hzzx.http.RequestListener;
import me.galleto.jpjjr.hzzx.http.bean.RequestResultBean;
import me.galleto.jpjjr.hzzx.presentation.PresenterFactory;
import me.galleto.jpjjr.hzzx.util.GlideUtil;
import me.galleto.jpjjr.hzzx.util.LogUtil;
import me.galleto.jpjjr.hzzx.util.ObjectUtil;
import me.galleto.jpjjr.hzzx.util.ToastUtils;
import me.galleto.jpjjr.hzzx.view.activity.followsecond.bean.FollowSecListBean;
import me.galleto.jpjjr.hzzx.view.customview.CCircleImageView;

public class FollowSecAdapter extends BaseAdapter {
	private List<FollowSecListBean.ResultBean> datas;
	
	private FollowSecPresenter presenter;
	private Context context;
	
	public FollowSecAdapter(Context context,List<FollowSecListBean.ResultBean> list) {
		// The list is stored by reference, so rows the activity adds to it show after
		// notifyDataSetChanged without a new adapter.
		this.datas = list;
		this.context=context;
		this.presenter = (FollowSecPresenter) PresenterFactory.createPresenter(FollowSecPresenter.class);
	}

	/**
	 * 返回行数
	 */
	@Override
	public int getCount() {
		return this.datas.size();
	}

	/**
	 * 返回当前的数据
	 */
	@Override
	public Object getItem(int position) {
		return this.datas.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Row ids are the positions themselves, so an id does not stay with its row when rows are
		// inserted or removed.
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		// A view is inflated and given a holder only when there is none to recycle; recycled views
		// reuse the holder kept in their tag.
		if (convertView == null) {
			convertView = View.inflate(this.context, R.layout.item_follow_second, null);
			MyViewHolder viewHolder = new MyViewHolder(convertView);// 初始化控件对象
			convertView.setTag(viewHolder);// 面：在控件对象中打标签（定向绑定控件对象）
		}

		// 在标签中找得到此控件的对象，取出来
		MyViewHolder viewHolder = (MyViewHolder) convertView.getTag();// 反：取出标签中的控件对象
		
		GlideUtil.getContext(this.context);
		GlideUtil.loadImage(this.datas.get(position).getCommunityPic(), viewHolder.iv_pic);
		
		//关注
		if (this.datas.get(position).isFollow()){
			viewHolder.iv_follow.setImageResource(R.mipmap.follow_yes);
		}else{
			viewHolder.iv_follow.setImageResource(R.mipmap.follow_no);
		}
		viewHolder.tv_name.setText(this.datas.get(position).getCommunity());
		
		String onLine = this.datas.get(position).getOnLine();
		//已下线
		if (!onLine.equals("有效")&&!onLine.equals("已发布")){
			viewHolder.tv_removed.setVisibility(View.VISIBLE);
			viewHolder.tv_name.setPaintFlags(viewHolder.tv_name.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
			viewHolder.tv_name.setTextColor(viewHolder.tv_name.getResources().getColor(R.color.font_color_gray));			
		}else{
			// Recycled views may carry an offline row's look, so the label visibility,
			// strike-through flag and text color are reset to the values saved when the holder was
			// built.
			viewHolder.tv_removed.setVisibility(viewHolder.removedVisibility);
			viewHolder.tv_name.setPaintFlags(viewHolder.tv_name.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
			viewHolder.tv_name.setTextColor(viewHolder.nameColors);
		}
		
		
		// The summary line joins house type, area with the square-metre sign, and orientation; for
		// example type T, area 89 and orientation S give T/89㎡/S.
		viewHolder.tv_houseType.setText(this.datas.get(position).getHouseType()+"/"+this.datas.get(position).getArea()+"㎡/"+this.datas.get(position).getOrientation());
		
		viewHolder.tv_price.setText(this.datas.get(position).getTotalPricce());
		viewHolder.tv_qu.setText(this.datas.get(position).getArea());
		
		viewHolder.iv_follow.setOnClickListener(new View.OnClickListener() {
			@Override
			@Instrumented
			public void onClick(View v) {
				VdsAgent.onClick(this, v);
				// The follow flag is read at click time, so the tap sends whichever request
				// matches the state left by any earlier request.
				if (FollowSecAdapter.this.datas.get(position).isFollow()){//已收藏
					FollowSecAdapter.this.collectCancle(position, FollowSecAdapter.this.datas.get(position).getProjectId());
				}else{
					FollowSecAdapter.this.collect(position, FollowSecAdapter.this.datas.get(position).getProjectId(), 
							FollowSecAdapter.this.datas.get(position).getCityId(), FollowSecAdapter.this.datas.get(position).getCommunityPic());
				}
			}
		});

		return convertView;
	}
	
	
	//viewholder
	class MyViewHolder {
		CCircleImageView iv_pic;
		TextView tv_removed;
		TextView tv_name;
		ImageView iv_follow;
		TextView tv_houseType;
		TextView tv_price;
		TextView tv_qu;
		TextView tv_priceAve;
		/**
		 * Label visibility and name colors as inflated from the layout, kept so getView can
		 * restore them on recycled rows.
		 */
		int removedVisibility;
		ColorStateList nameColors;
		
		public MyViewHolder(View view) {
			this.iv_pic = (CCircleImageView) view.findViewById(R.id.cciv_pic);
			this.tv_removed = (TextView) view.findViewById(R.id.cciv_pic_removed);
			this.tv_name = (TextView) view.findViewById(R.id.tv_name);
			this.iv_follow = (ImageView) view.findViewById(R.id.iv_follow);
			this.tv_houseType = (TextView) view.findViewById(R.id.tv_houseType);
			this.tv_price = (TextView) view.findViewById(R.id.tv_price);
			this.tv_qu = (TextView) view.findViewById(R.id.tv_qu);
			this.tv_priceAve = (TextView) view.findViewById(R.id.tv_avePrice);
			this.removedVisibility = this.tv_removed.getVisibility();
			this.nameColors = this.tv_name.getTextColors();

		}
	}
	
	
	
	public interface OnFollowClicker{
		void onFollowClick(int position);
	}

	/**
	 * 取消收藏
	 */
	public void collectCancle(final int posit, String projectId){
		// The request type is the same fixed string as in every request here; on status 200 the
		// row at posit is marked unfollowed and the list redrawn.
		Map<String, String> param = ObjectUtil.newHashMap();
		param.put("projectId", projectId);		
		param.put("type", "出售");	
		HttpUtils.exec("/c_cust/v1/cancel_project", param,
				new RequestListener() {
					public void requestCallback(RequestResultBean resultInfo) {
						LogUtil.i("取消收藏" + resultInfo.toString());
						if (resultInfo.getStatus() == 200) {
							FollowSecAdapter.this.datas.get(posit).setFollow(false);
							FollowSecAdapter.this.notifyDataSetChanged();
						}else{
							ToastUtils.showShortToast(resultInfo.getErrorMsg());
						}
					}
				});		
	}
	/**
	 * 收藏
	 */
	public void collect(final int posit, String projectId, int cityId, String imag){
		// Besides the project id and fixed type, the follow request sends the cover image and the
		// city id as a string.
		Map<String, String> param = ObjectUtil.newHashMap();
		param.put("projectId", projectId);		
		param.put("type", "出售");	
		param.put("img", imag);	
		param.put("cityId", String.valueOf(cityId));
		HttpUtils.exec("/c_cust/v1/like_project", param,
				new RequestListener() {
					public void requestCallback(RequestResultBean resultInfo) {
						LogUtil.i("收藏" + resultInfo.toString());
						if (resultInfo.getStatus() == 200) {
							FollowSecAdapter.this.datas.get(posit).setFollow(true);
							FollowSecAdapter.this.notifyDataSetChanged();
						}else{
							ToastUtils.showShortToast(resultInfo.getErrorMsg());
						}
					}
				});	
	}
	/**
	 * 刷新数据
	 */
	public void updataList(int posti,boolean flag){
		// Sets the follow flag of one row and redraws; FollowSecPresenter calls this after its own
		// follow requests return status 200.
		this.datas.get(posti).setFollow(flag);
		this.notifyDataSetChanged();
	}
}
