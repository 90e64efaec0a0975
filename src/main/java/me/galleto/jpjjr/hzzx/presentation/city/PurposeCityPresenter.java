/*
 * Loads the city list for choosing a purpose city, using the same endpoints and tenant-code rule
 * as CitySelectPresenter, with no location lookup and without publishing the list globally.
 */
package me.galleto.jpjjr.hzzx.presentation.city;

import com.alibaba.fastjson.JSON;

import java.util.List;

import me.galleto.jpjjr.hzzx.R;
import me.galleto.jpjjr.hzzx.bean.CityBean;
import me.galleto.jpjjr.hzzx.http.bean.RequestResultBean;
import me.galleto.jpjjr.hzzx.presentation.PullToRefreshPresenter;
import me.galleto.jpjjr.hzzx.util.BuildUtils;
import me.galleto.jpjjr.hzzx.util.ObjectUtil;

public class PurposeCityPresenter extends PullToRefreshPresenter<CityBean> {

    private List<CityBean> citys;

    @Override
    protected List<CityBean> getCacheData() {
        return null;
    }

    /**
     * 初始化分页请求接口和参数
     */
    @Override
    protected void initRequestParams() {
        // Unlike CitySelectPresenter there is no null check here, so the context must exist when
        // the base class calls this.
        paramMap = ObjectUtil.newHashMap();

        if (getContext().isExecutable()) {
            url = "/city/v1/list";
        } else {
            if (BuildUtils.isApkRelease()) {
                paramMap.put("tenantCode", getContext().getString(R.string.company_code));
            } else {
                paramMap.put("tenantCode", getContext().getString(R.string.company_code_test));
            }
            url = "/loginFrontData/v1/city";
        }
    }

    @Override
    public List<CityBean> parseResultToList(RequestResultBean resultInfo) {
        String data = resultInfo.getData();
        // The parsed list stays in this presenter and is not written to WulinApplication.cbs.
        citys = JSON.parseArray(data, CityBean.class);

        return citys;
    }

    @Override
    public List<CityBean> parseStringToList(String result) {
        return null;
    }
}
