/*
 * Sends the followed-rentals requests and routes the answers to the screen. getListData asks for
 * one page of rentals of type "出租" and passes the parsed result to the view's updataList, or calls
 * loadFailed. collect and collectCancle send like and cancel requests and, on success, set the
 * follow flag through the adapter's updataList. setSecView and setAdapter must be called before
 * the answers arrive, since the callbacks read those fields.
 */
package me.galleto.jpjjr.hzzx.view.activity.followrent;

import com.alibaba.fastjson.JSON;

import java.util.Map;

import me.galleto.jpjjr.hzzx.http.HttpUtils;
import me.galleto.jpjjr.hzzx.http.RequestListener;
import me.galleto.jpjjr.hzzx.http.bean.RequestResultBean;
import me.galleto.jpjjr.hzzx.presentation.Presenter;
import me.galleto.jpjjr.hzzx.util.LogUtil;
import me.galleto.jpjjr.hzzx.util.ObjectUtil;
import me.galleto.jpjjr.hzzx.util.ToastUtils;
import me.galleto.jpjjr.hzzx.view.activity.followrent.bean.FollowRentListBean;

public class FollowRentPresenter extends Presenter{
    private FollowRentView rentView;
    private FollowRentAdapter rentAdapter;
    public void setSecView(FollowRentView rentView) {
        this.rentView = rentView;
    }

    public void setAdapter(FollowRentAdapter adapter) {
        this.rentAdapter=adapter;
    }

    public void getListData(final int page){
        Map<String, String> param = ObjectUtil.newHashMap();
        // pageNumber carries the page as text, so page 2 is sent as "2"; pageSize is sent empty.
        param.put("pageNumber", String.valueOf(page));
        param.put("pageSize", "");
        param.put("type", "出租");
        HttpUtils.exec("/c_cust/v1/list", param, new RequestListener() {
            @Override
            public void requestCallback(RequestResultBean resultInfo) {
                LogUtil.i("租房列表" + resultInfo.toString());
                if (resultInfo.getStatus() == 200) {
                    // Only a 200 response is parsed and handed to the view. On any other status
                    // the view is told the page did not come and the error is toasted.
                    FollowRentListBean listBean=JSON.parseObject(resultInfo.getData(),FollowRentListBean.class);
                    rentView.updataList(listBean);
                } else {
                    rentView.loadFailed();
                    ToastUtils.showShortToast(resultInfo.getErrorMsg());
                }
            }
        });
    }
    /**
     * posit is the index in the adapter's list whose flag changes on success; cityId is sent as
     * text.
     */
    public void collect(final int posit,final String projectId,int cityId,String imag ){
        Map<String, String> param = ObjectUtil.newHashMap();
        param.put("projectId", projectId);
        param.put("type", "出租");
        param.put("img", imag);
        param.put("cityId", String.valueOf(cityId));
        HttpUtils.exec("/c_cust/v1/like_project", param, new RequestListener() {
            @Override
            public void requestCallback(RequestResultBean resultInfo) {
                LogUtil.i("收藏" + resultInfo.toString());
                if (resultInfo.getStatus() == 200) {
                    // posit must still point at the same row in the adapter's list when the answer
                    // arrives.
                    rentAdapter.updataList(posit,true);
                } else {
                    ToastUtils.showShortToast(resultInfo.getErrorMsg());
                }
            }
        });
    }

    /**
     * Needs only the project id and type; on status 200 the row at posit is marked not followed.
     */
    public void collectCancle(final int posit,final String projectId ){
        Map<String, String> param = ObjectUtil.newHashMap();
        param.put("projectId", projectId);
        param.put("type", "出租");
        HttpUtils.exec("/c_cust/v1/cancel_project", param, new RequestListener() {
            @Override
            public void requestCallback(RequestResultBean resultInfo) {
                LogUtil.i("取消收藏" + resultInfo.toString());
                if (resultInfo.getStatus() == 200) {
                    rentAdapter.updataList(posit,false);
                } else {
                    ToastUtils.showShortToast(resultInfo.getErrorMsg());
                }
            }
        });
    }
}
