/*
 * Runs the network requests for the followed-house screen: a paged list fetch whose result goes to
 * the FollowSecView, plus follow and unfollow requests whose success updates the FollowSecAdapter
 * given through setAdapter. Both collaborators are set by setters, so setSecView must be called
 * before getListData and setAdapter before collect or collectCancle. Every request sends the same
 * fixed type value.
 */
package me.galleto.jpjjr.hzzx.view.activity.followsecond;

import com.alibaba.fastjson.JSON;

import java.util.Map;

import me.galleto.jpjjr.hzzx.http.HttpUtils;
import me.galleto.jpjjr.hzzx.http.RequestListener;
import me.galleto.jpjjr.hzzx.http.bean.RequestResultBean;
import me.galleto.jpjjr.hzzx.presentation.Presenter;
import me.galleto.jpjjr.hzzx.util.LogUtil;
import me.galleto.jpjjr.hzzx.util.ObjectUtil;
import me.galleto.jpjjr.hzzx.util.ToastUtils;
import me.galleto.jpjjr.hzzx.view.activity.followsecond.bean.FollowSecListBean;

public class FollowSecPresenter extends Presenter{
	private FollowSecView secView;
	private FollowSecAdapter secAdapter;
	
	
	public void setSecView(FollowSecView secView) {
		this.secView = secView;
	}
	public void setAdapter(FollowSecAdapter secAdapter) {
		this.secAdapter = secAdapter;
	}
	
	/**
	 * 初始化，获取数据
	 */
	public void getListData(final int page){
		Map<String, String> param = ObjectUtil.newHashMap();
		// The page number is sent as a decimal string and pageSize as an empty string.
		param.put("pageNumber", String.valueOf(page));		
		param.put("pageSize", "");	
		param.put("type", "出售");	
		HttpUtils.exec("/c_cust/v1/list", param,
				new RequestListener() {
					public void requestCallback(RequestResultBean resultInfo) {
						LogUtil.i("二手房列表" + resultInfo.toString());
						// Only a 200 reply is parsed with fastjson and passed to the view. Any
						// other reply tells the view the page did not come and shows the error.
						if (resultInfo.getStatus() == 200) {
							FollowSecListBean bean = JSON.parseObject(resultInfo.getData(), FollowSecListBean.class);
							
							FollowSecPresenter.this.secView.updataList(bean);
							
						}else{
							FollowSecPresenter.this.secView.loadFailed();
							ToastUtils.showShortToast(resultInfo.getErrorMsg());
						}
					}
				});		
	}
	/**
	 * 收藏
	 */
	public void collect(final int posit, String projectId, int cityId, String imag){
		// The city id is sent as its decimal string, so a city id of 5 goes as "5".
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
							// On status 200 only the one row's flag is changed, through the
							// adapter, which then redraws; other replies leave the flag as it was
							// and show the error.
							FollowSecPresenter.this.secAdapter.updataList(posit,true);
						}else{
							ToastUtils.showShortToast(resultInfo.getErrorMsg());
						}
					}
				});		
	}
	/**
	 * 取消收藏
	 */
	public void collectCancle(final int posit, String projectId){
		Map<String, String> param = ObjectUtil.newHashMap();
		param.put("projectId", projectId);		
		param.put("type", "出售");	
		HttpUtils.exec("/c_cust/v1/cancel_project", param,
				new RequestListener() {
					public void requestCallback(RequestResultBean resultInfo) {
						LogUtil.i("取消收藏" + resultInfo.toString());
						if (resultInfo.getStatus() == 200) {
							// Mirrors collect: the adapter clears the row's flag only after a 200
							// reply.
							FollowSecPresenter.this.secAdapter.updataList(posit,false);
						}else{
							ToastUtils.showShortToast(resultInfo.getErrorMsg());
						}
					}
				});		
	}
	
}
