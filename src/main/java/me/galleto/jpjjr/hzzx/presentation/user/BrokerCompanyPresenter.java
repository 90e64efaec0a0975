/*
 * Looks up the companies a broker can choose from, filtered by the selected city and, optionally,
 * by name, and shows them in the view's list. The city is read from preferences under a key made
 * from the city-code key and the login phone, so each phone keeps its own city. The callback keeps
 * the parsed list in companys and hands it to the view. Errors show as a toast.
 */
package me.galleto.jpjjr.hzzx.presentation.user;

import android.content.Context;

import com.alibaba.fastjson.JSON;

import java.util.List;
import java.util.Map;

import me.galleto.jpjjr.hzzx.bean.CompanyBean;
import me.galleto.jpjjr.hzzx.http.HttpUtils;
import me.galleto.jpjjr.hzzx.http.RequestListener;
import me.galleto.jpjjr.hzzx.http.bean.RequestResultBean;
import me.galleto.jpjjr.hzzx.presentation.Presenter;
import me.galleto.jpjjr.hzzx.util.ObjectUtil;
import me.galleto.jpjjr.hzzx.util.SharedPreferenceUtil;
import me.galleto.jpjjr.hzzx.util.StringUtils;
import me.galleto.jpjjr.hzzx.util.UIUtils;
import me.galleto.jpjjr.hzzx.view.interaction.user.BrokerCompanyView;

/**
 * <p/>
 * 经纪人选择公司Presenter
 * <p/>
 */
public class BrokerCompanyPresenter extends Presenter {

    BrokerCompanyView companyView;
    List<CompanyBean> companys;

    public void setCompanyView(BrokerCompanyView companyView) {
        this.companyView = companyView;
        setpContext((Context) companyView);
    }

    /* ============== 获取公司 ==============*/
    RequestListener getAllCompanyListener = new RequestListener() {
        @Override
        public void requestCallback(RequestResultBean resultInfo) {
            if (resultInfo.getStatus() == 200) {
                // The data string is parsed as a JSON array of CompanyBean, and the new list
                // replaces any earlier result.
                companys = JSON.parseArray(resultInfo.getData(), CompanyBean.class);
                companyView.refreshAdapter(companys);
            } else {
                UIUtils.showToast(getContext(), resultInfo.getErrorMsg());
            }
        }
    };

    public void getAllCompany(String firmName) {
        // Without a context nothing is sent, since the preferences helper needs one.
        if (getContext() != null) {
            Map<String, String> paramMap = ObjectUtil.newHashMap();
            SharedPreferenceUtil spUtils = SharedPreferenceUtil.getInstance(getContext());
            // For login phone P the key is the city-code key, then "_P"; when nothing is stored
            // under it, city is 0 and "0" is sent.
            long city = spUtils.getLong(SharedPreferenceUtil.SELECT_CITY_CODE + "_" + spUtils.getString(SharedPreferenceUtil.LOGIN_PHONE, ""), 0);
            paramMap.put("cityId", city+"");
            // A blank name leaves firmName out, so only the city filter is sent.
            if (!StringUtils.isBlank(firmName))
                paramMap.put("firmName", firmName);
            HttpUtils.exec("/firm/v1/firm", paramMap, getAllCompanyListener);
        }

    }
}
