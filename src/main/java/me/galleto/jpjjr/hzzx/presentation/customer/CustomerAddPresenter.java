/*
 * The view given to setAddView also serves as the presenter's context, so it must be set before
 * any other call. Areas come from the server by city id, and house types come from a string array
 * resource. Both lists reach the view with their leading unlimited entry checked. save gathers the
 * form into one parameter map and picks the report or modify endpoint by type. A 200 reply sends
 * the view back to the customer list; any other status shows the error.
 */
package me.galleto.jpjjr.hzzx.presentation.customer;

import android.content.Context;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.galleto.jpjjr.hzzx.R;
import me.galleto.jpjjr.hzzx.bean.AreaBean;
import me.galleto.jpjjr.hzzx.bean.CityBean;
import me.galleto.jpjjr.hzzx.bean.HouseTypeBean;
import me.galleto.jpjjr.hzzx.bean.PurposePropertyBean;
import me.galleto.jpjjr.hzzx.config.HttpConfig;
import me.galleto.jpjjr.hzzx.http.HttpUtils;
import me.galleto.jpjjr.hzzx.http.RequestListener;
import me.galleto.jpjjr.hzzx.http.bean.RequestResultBean;
import me.galleto.jpjjr.hzzx.presentation.Presenter;
import me.galleto.jpjjr.hzzx.util.ObjectUtil;
import me.galleto.jpjjr.hzzx.util.UIUtils;
import me.galleto.jpjjr.hzzx.view.interaction.customer.CustomerAddView;

/**
 * Customer form: loads the city's areas and the house types (each list led by an "unlimited"
 * choice with id 0, as the adapters expect), enables save once name, phone, city and project are
 * given, and reports a new customer or modifies a reported one.
 */
public class CustomerAddPresenter extends Presenter {
    /** save() type that modifies the customer with the given id; any other type reports a new one. */
    private static final int TYPE_MODIFY = 1;
    private CustomerAddView addView;

    /**
     * The view is cast to Context and stored as the presenter context, so a view that is not a
     * Context throws ClassCastException here.
     */
    public void setAddView(CustomerAddView addView) {
        this.addView = addView;
        setpContext((Context) addView);
    }

    public void getArea(long cityId) {
        Map<String, String> paramMap = ObjectUtil.newHashMap();
        // The id becomes text by concatenation, so 12 is sent as "12".
        paramMap.put("cityId", "" + cityId);
        HttpUtils.exec(HttpConfig.CITY_AREA_LIST, paramMap, areaListener);
    }

    RequestListener areaListener = new RequestListener() {
        @Override
        public void requestCallback(RequestResultBean resultInfo) {
            // The reply can arrive after the screen has gone. With no context there is nothing to
            // update, so it returns without touching the view.
            if (getContext() == null) {
                return;
            }
            if (resultInfo.getStatus() == 200) {
                List<AreaBean> areas = new ArrayList<>();
                AreaBean unlimited = new AreaBean();
                unlimited.setName(getContext().getString(R.string.customer_unlimited));
                unlimited.setChecked(true);
                areas.add(unlimited);
                // Server areas are added after the unlimited entry, so position 0 of the list
                // given to the view is the unlimited choice.
                areas.addAll(JSON.parseArray(resultInfo.getData(), AreaBean.class));
                addView.setArea(areas);
            } else {
                UIUtils.showToast(getContext(), resultInfo.getErrorMsg());
            }
        }
    };

    /**
     * Built synchronously from resources with no server call. It reads the context set by
     * setAddView, and unlike the area listener it does not check that context for null.
     */
    public void getHouseType() {
        List<HouseTypeBean> houseTypes = new ArrayList<>();
        HouseTypeBean unlimited = new HouseTypeBean();
        unlimited.setTypeName(getContext().getString(R.string.customer_unlimited));
        unlimited.setChecked(true);
        houseTypes.add(unlimited);
        String[] names = getContext().getResources().getStringArray(R.array.customer_house_types);
        for (int i = 0; i < names.length; i++) {
            HouseTypeBean bean = new HouseTypeBean();
            // Ids start at 1 so they never clash with the unlimited entry's 0; the third name gets
            // id 3.
            bean.setId(i + 1);
            bean.setTypeName(names[i]);
            houseTypes.add(bean);
        }
        addView.setHouseType(houseTypes);
    }

    public void onChanged(EditText tel, EditText name, CityBean cityBean, PurposePropertyBean propertyBean) {
        if (UIUtils.isViewTextEmpty(tel) || UIUtils.isViewTextEmpty(name) || cityBean == null || propertyBean == null) {
            addView.setSaveButtonDisable();
        } else {
            addView.setSaveButtonEnable();
        }
    }

    /**
     * The price range is sent as "min~max", the areas as their ids and the house types as their
     * names, each joined by ",". The country code goes without its plus sign.
     */
    public void save(long id, int type, EditText tel, EditText name, CityBean cityBean, PurposePropertyBean propertyBean,
                     TextView minView, TextView maxView, HashMap<String, AreaBean> areas,
                     HashMap<String, HouseTypeBean> houseTypes, EditText remark, int sex, TextView countryCode) {
        Map<String, String> paramMap = ObjectUtil.newHashMap();
        paramMap.put("custName", UIUtils.getViewText(name));
        paramMap.put("custPhone", UIUtils.getViewText(tel));
        paramMap.put("sex", "" + sex);
        paramMap.put("countryCode", UIUtils.getViewText(countryCode).replace("+", ""));
        // cityBean is read without a null check. save therefore depends on onChanged having
        // enabled the button only once a city was chosen.
        paramMap.put("cityId", "" + cityBean.getId());
        paramMap.put("cityName", cityBean.getName());
        StringBuilder areaId = new StringBuilder();
        // Values are joined in the map's iteration order, which for a HashMap is not the order of
        // selection. Ids 3 and 7 can give "3,7" or "7,3".
        for (AreaBean area : areas.values()) {
            areaId.append(areaId.length() > 0 ? "," : "").append(area.getId());
        }
        paramMap.put("areaId", areaId.toString());
        StringBuilder houseTypeName = new StringBuilder();
        for (HouseTypeBean houseType : houseTypes.values()) {
            houseTypeName.append(houseTypeName.length() > 0 ? "," : "").append(houseType.getTypeName());
        }
        paramMap.put("houseTypeName", houseTypeName.toString());
        // The price range is sent only when both views exist; otherwise the key is left out of the
        // request.
        if (minView != null && maxView != null) {
            paramMap.put("priceRange", UIUtils.getViewText(minView) + "~" + UIUtils.getViewText(maxView));
        }
        paramMap.put("remark", UIUtils.getViewText(remark));
        // Project fields are skipped when no project is given. onChanged keeps the save button
        // disabled in that case.
        if (propertyBean != null) {
            paramMap.put("projectId", "" + propertyBean.getId());
            paramMap.put("projectName", propertyBean.getName());
        }
        String url = HttpConfig.REPORT_CUSTOMER;
        // A modification also sends the customer's id and goes to the other endpoint. Any other
        // type ignores id.
        if (type == TYPE_MODIFY) {
            paramMap.put("id", "" + id);
            url = HttpConfig.REPORT_CUSTOMER_C;
        }
        HttpUtils.exec(url, paramMap, saveListener);
    }

    RequestListener saveListener = new RequestListener() {
        @Override
        public void requestCallback(RequestResultBean resultInfo) {
            // Success leaves the form. A failure keeps the form open and shows the error.
            if (resultInfo.getStatus() == 200) {
                addView.gotoCustomerList();
            } else {
                UIUtils.showToast(getContext(), resultInfo.getErrorMsg());
            }
        }
    };
}
