/*
 * Loads the selectable city list through the pull-to-refresh base class and finds the user's
 * current city. initRequestParams picks the endpoint and tenant code from the context type and
 * build type, and parseResultToList parses the reply and publishes it to WulinApplication.cbs.
 * location either restores a city saved for the login phone or starts Baidu location, whose
 * callback shows the city name and asks the server for its CityBean through getCityId.
 * setRefreshView must run first because it sets citySelectView and spUtil.
 */
package me.galleto.jpjjr.hzzx.presentation.city;

import com.alibaba.fastjson.JSON;

import java.util.List;
import java.util.Map;

import me.galleto.jpjjr.hzzx.R;
import me.galleto.jpjjr.hzzx.WulinApplication;
import me.galleto.jpjjr.hzzx.bean.CityBean;
import me.galleto.jpjjr.hzzx.http.HttpUtils;
import me.galleto.jpjjr.hzzx.http.RequestListener;
import me.galleto.jpjjr.hzzx.http.bean.RequestResultBean;
import me.galleto.jpjjr.hzzx.location.BaiduLocation;
import me.galleto.jpjjr.hzzx.location.ILocation;
import me.galleto.jpjjr.hzzx.presentation.PullToRefreshPresenter;
import me.galleto.jpjjr.hzzx.util.BuildUtils;
import me.galleto.jpjjr.hzzx.util.ObjectUtil;
import me.galleto.jpjjr.hzzx.util.SharedPreferenceUtil;
import me.galleto.jpjjr.hzzx.util.StringUtils;
import me.galleto.jpjjr.hzzx.util.UIUtils;
import me.galleto.jpjjr.hzzx.view.interaction.PullToRefreshView;
import me.galleto.jpjjr.hzzx.view.interaction.city.CitySelectView;

public class CitySelectPresenter extends PullToRefreshPresenter<CityBean> {

    private CitySelectView citySelectView;
    private List<CityBean> citys;
    SharedPreferenceUtil spUtil;

    @Override
    public void setRefreshView(PullToRefreshView refreshView) {
        super.setRefreshView(refreshView);
        citySelectView = (CitySelectView) refreshView;
        spUtil = SharedPreferenceUtil.getInstance(getContext());
    }

    @Override
    protected List<CityBean> getCacheData() {
        return null;
    }

    /**
     * 初始化分页请求接口和参数
     */
    @Override
    protected void initRequestParams() {
        // Without a context, paramMap and url keep their earlier values.
        if (getContext() != null) {
            paramMap = ObjectUtil.newHashMap();

            // An executable context requests the full list without a tenant code; otherwise the
            // front-data endpoint is used, with a tenant code chosen by release or test build.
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
    }

    @Override
    public List<CityBean> parseResultToList(RequestResultBean resultInfo) {
        String data = resultInfo.getData();
        citys = JSON.parseArray(data, CityBean.class);
        // Shared static list, replaced on every successful load.
        WulinApplication.cbs = citys;
        return citys;
    }

    @Override
    public List<CityBean> parseStringToList(String result) {
        return null;
    }

    /**
     * 定位
     */
    public void location() {
        if (getContext() != null) {
            SharedPreferenceUtil spUtils = SharedPreferenceUtil.getInstance(getContext());
            String phone = spUtils.getString(SharedPreferenceUtil.LOGIN_PHONE, "");
            // Uses the same per-phone key scheme as WelcomePresenter, so a city chosen there or
            // here is seen by both.
            long cityCode = spUtils.getLong(SharedPreferenceUtil.SELECT_CITY_CODE + "_" + phone, 0);
            if (cityCode > 0) {
                String city = spUtils.getString(SharedPreferenceUtil.SELECT_CITY + "_" + phone, "");
                // A saved code with a blank saved name shows the "location on" text and locates
                // afresh.
                if (StringUtils.isBlank(city)) {
                    citySelectView.setLocationCity(getContext().getString(R.string.location_is_on));
                    starting();
                } else {
                    // Rebuilds the selection from four stored values, each keyed with the phone
                    // suffix; level and pid default to 0 when missing.
                    CityBean bean = new CityBean();
                    bean.setId(cityCode);
                    bean.setName(city);
                    bean.setLevel(spUtils.getInt(SharedPreferenceUtil.SELECT_CITY_LEVEL + "_" + phone, 0));
                    bean.setPid(spUtils.getLong(SharedPreferenceUtil.SELECT_CITY_PID + "_" + phone, 0));
                    citySelectView.setCityBean(bean);
                    citySelectView.setLocationCity(city);
                }
                return;
            } else {
                starting();
            }
        }
    }

    private void starting() {

        // A new location object is created on each call.
        ILocation location = new BaiduLocation();
        location.init(getContext());
        location.startLocation();
        if (location instanceof BaiduLocation) {
            ((BaiduLocation) location).setOnReceiveListener(new BaiduLocation.onReceiveListener() {
                @Override
                public void onReceive(String latitude, String longitude, String city, String cityCode) {
                    // The callback can arrive after the screen is gone, so it does nothing then.
                    if (getContext() == null) {
                        return;
                    }
                    // Failure is shown only when both name and code are blank; a code with a blank
                    // name still reaches getCityId with that blank name.
                    if (StringUtils.isBlank(city) && StringUtils.isBlank(cityCode)) {
                        citySelectView.setLocationCity(getContext().getString(R.string.location_faile_txt));
                    } else {
                        citySelectView.setLocationCity(city);
                        //获取城市Id
                        getCityId(city);
                    }
                }
            });
        }
        location.onReceiveLocation();
    }

    /**
     * 获取城市ID
     *
     * @param name 城市名
     */
    void getCityId(String name) {
        Map<String, String> paramMap = ObjectUtil.newHashMap();
        paramMap.put("cityName", name);
        // This edition sends the operator code the user stored; other editions send a resource
        // string chosen by build type.
        if (BuildUtils.isCommunistEdition(getContext())) {
            paramMap.put("tenantCode", spUtil.getString(SharedPreferenceUtil.OPERATOR_CODE, ""));
        } else {
            if (BuildUtils.isApkRelease()) {
                paramMap.put("tenantCode", getContext().getString(R.string.company_code));
            } else {
                paramMap.put("tenantCode", getContext().getString(R.string.company_code_test));
            }
        }

        String url = "/city/v1/city_name";

        // Follows the same executable or front-data split as initRequestParams.
        if (!getContext().isExecutable()) {
            url = "/loginFrontData/v1/city_name";
        }

        HttpUtils.exec(url, paramMap, getCityIdListener);
    }

    /**
     * On success the server's CityBean replaces any restored one in the view; on failure only the
     * error is shown and the label keeps the located name.
     */
    RequestListener getCityIdListener = new RequestListener() {
        @Override
        public void requestCallback(RequestResultBean resultInfo) {
            if (resultInfo.getStatus() == 200) {
                CityBean bean = JSON.parseObject(resultInfo.getData(), CityBean.class);
                citySelectView.setCityBean(bean);
            } else {
                if (getContext() != null) {
                    UIUtils.showToast(getContext(), resultInfo.getErrorMsg());
                }
            }

        }
    };
}
