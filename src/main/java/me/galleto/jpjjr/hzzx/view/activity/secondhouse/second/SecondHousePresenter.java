/*
 * Fetches second-hand house lists for a SecondHouseView from two sources. getYiYaoData queries
 * /yiAo/yiAoHouseList with the chosen area, room, size and price filters, and getLoactData queries
 * /secdHouse/list for one city and sale way. Both return at once and deliver through the listener.
 * A 200 status parses the data as a JSON array and passes it to the view; any other status only
 * shows the server's error message, and the view gets no call.
 */
package me.galleto.jpjjr.hzzx.view.activity.secondhouse.second;

import com.alibaba.fastjson.JSONObject;

import java.util.List;
import java.util.Map;

import me.galleto.jpjjr.hzzx.http.HttpUtils;
import me.galleto.jpjjr.hzzx.http.RequestListener;
import me.galleto.jpjjr.hzzx.http.bean.RequestResultBean;
import me.galleto.jpjjr.hzzx.presentation.Presenter;
import me.galleto.jpjjr.hzzx.util.LogUtil;
import me.galleto.jpjjr.hzzx.util.ObjectUtil;
import me.galleto.jpjjr.hzzx.util.ToastUtils;
import me.galleto.jpjjr.hzzx.view.activity.secondhouse.SecondBean;
import me.galleto.jpjjr.hzzx.view.activity.secondhouse.second.bean.SecondYiYaoBean;

public class SecondHousePresenter extends Presenter {

    private SecondHouseView houseView;

    /**
     * Must be set before either request, as both callbacks use houseView directly.
     */
    public void setHouseView(SecondHouseView houseView) {
        this.houseView = houseView;
    }

    public void getYiYaoData(int page,String actStype,String houseStype,String nearStyle,String priceStype,String saleWay) {
            Map<String, String> paramMap = ObjectUtil.newHashMap();
            paramMap.put("pageNumber", String.valueOf(page));
            // The "" + prefix turns each filter into a String, so a null argument is sent as the
            // text "null".
            paramMap.put("areaName", "" + actStype);
            paramMap.put("roomCount", "" + houseStype);
            paramMap.put("area", "" + nearStyle);
            paramMap.put("price", "" + priceStype);
            paramMap.put("type", saleWay);
            paramMap.put("pageSize", "");
            // purpose and status are fixed values, sent on every request whatever filters are
            // chosen.
            paramMap.put("purpose", "住宅");
            paramMap.put("status", "有效");
            HttpUtils.exec("/yiAo/yiAoHouseList", paramMap, new RequestListener() {
                @Override
                public void requestCallback(RequestResultBean resultInfo) {
                    LogUtil.i("易遥的二手房数据：" + resultInfo.toString());
                    if (resultInfo.getStatus() == 200) {
                        List<SecondYiYaoBean> secondYiaoListBeans = JSONObject.parseArray(resultInfo.getData(), SecondYiYaoBean.class);
                        houseView.initUIYiYao(secondYiaoListBeans);
                    } else {
                        ToastUtils.showShortToast(resultInfo.getErrorMsg());
                    }
                }
            });
        }



    public void getLoactData(final int page, final String saleWay, String cityId) {
        Map<String, String> paramMap = ObjectUtil.newHashMap();
        // pageNo counts from 0, as in SecondHouseList and CommunityList; this screen's page from 1.
        paramMap.put("pageNo", String.valueOf(page - 1));
        paramMap.put("saleWay", saleWay);
        // These four fields are fixed on every request; only the page, saleWay and cityId vary.
        paramMap.put("houseState", "已发布");
        paramMap.put("resourcesType", "住宅");
        paramMap.put("cityId", cityId);
        paramMap.put("isOutLocked", "1");
        HttpUtils.exec("/secdHouse/list", paramMap, new RequestListener() {
            @Override
            public void requestCallback(RequestResultBean resultInfo) {
                LogUtil.i("本地房源的数据：" + resultInfo.toString());
                if (resultInfo.getStatus() == 200) {
                    // Parsed as SecondBean, a different type from the SecondYiYaoBean of
                    // getYiYaoData, so each source has its own view callback.
                    List<SecondBean> secondBeans = JSONObject.parseArray(resultInfo.getData(), SecondBean.class);
                    houseView.initUILocat(secondBeans);
                } else {
                    ToastUtils.showShortToast(resultInfo.getErrorMsg());
                }
            }
        });
    }
}
