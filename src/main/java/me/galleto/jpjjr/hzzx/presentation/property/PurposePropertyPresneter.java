/*
 * Searches projects in a chosen city, with an optional name filter, on top of BaseListPresenter.
 * getProperty stores the city and name and then calls the inherited getListData. initRequestParams
 * reads those fields, so cityBean must be non-null by then or getId throws.
 */
package me.galleto.jpjjr.hzzx.presentation.property;

import com.alibaba.fastjson.JSON;

import java.util.List;

import me.galleto.jpjjr.hzzx.bean.CityBean;
import me.galleto.jpjjr.hzzx.bean.PurposePropertyBean;
import me.galleto.jpjjr.hzzx.http.bean.RequestResultBean;
import me.galleto.jpjjr.hzzx.presentation.user.BaseListPresenter;
import me.galleto.jpjjr.hzzx.util.ObjectUtil;
import me.galleto.jpjjr.hzzx.util.StringUtils;

public class PurposePropertyPresneter extends BaseListPresenter<PurposePropertyBean>{

    CityBean cityBean;
    String propertyName;
    private List<PurposePropertyBean> propertyList;

    public void getProperty(CityBean cityBean, String propertyName) {
        this.cityBean = cityBean;
        this.propertyName = propertyName;
        getListData();
    }

    @Override
    protected void initRequestParams() {

        paramMap = ObjectUtil.newHashMap();
        paramMap.put("cityId", cityBean.getId()+"");
        // A blank name leaves out projectName, so the search covers every project in the city.
        if (!StringUtils.isBlank(propertyName))
            paramMap.put("projectName", propertyName);
        url = "/project/v1/search_project";
    }

    @Override
    public List<PurposePropertyBean> parseResultToList(RequestResultBean resultInfo) {
        // The parsed list is kept in propertyList as well as returned to the base class.
        propertyList = JSON.parseArray(resultInfo.getData(), PurposePropertyBean.class);
        return propertyList;
    }

    @Override
    public List<PurposePropertyBean> parseStringToList(String result) {
        return null;
    }
}
