/*
 * Builds on the pull-to-refresh base. initRequestParams fills each page request from the project
 * id, the name-or-phone filter and the current page, and parseResultToList turns each reply into
 * CustomerBean items. getCacheData supplies no cached list. setProjectId must be called before
 * loading, because the id is read when the parameters are built. saveBatch sends the chosen
 * customers as one JSON array string and, on success, shows a toast and closes the view.
 */
package me.galleto.jpjjr.hzzx.presentation.customer;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.List;
import java.util.Map;

import me.galleto.jpjjr.hzzx.R;
import me.galleto.jpjjr.hzzx.bean.CustomerBean;
import me.galleto.jpjjr.hzzx.config.HttpConfig;
import me.galleto.jpjjr.hzzx.http.HttpUtils;
import me.galleto.jpjjr.hzzx.http.RequestListener;
import me.galleto.jpjjr.hzzx.http.bean.RequestResultBean;
import me.galleto.jpjjr.hzzx.presentation.PullToRefreshPresenter;
import me.galleto.jpjjr.hzzx.util.ObjectUtil;
import me.galleto.jpjjr.hzzx.util.UIUtils;
import me.galleto.jpjjr.hzzx.view.interaction.PullToRefreshView;
import me.galleto.jpjjr.hzzx.view.interaction.customer.CustomerView;

/**
 * Lists the user's customers not yet reported to one project, filtered by name or phone, and
 * reports several of them to that project at once.
 */
public class CustomerPresenter extends PullToRefreshPresenter<CustomerBean> {
    private CustomerView customerView;
    private long projectId;
    private String nameOrPhone = "";

    /**
     * Attaching a view clears the filter, so the list starts unfiltered. The view must also be a
     * CustomerView, or the cast throws.
     */
    @Override
    public void setRefreshView(PullToRefreshView refreshView) {
        super.setRefreshView(refreshView);
        customerView = (CustomerView) refreshView;
        nameOrPhone = "";
    }

    public void setProjectId(long projectId) {
        this.projectId = projectId;
    }

    public void setNameOrPhone(String nameOrPhone) {
        this.nameOrPhone = nameOrPhone;
    }

    /**
     * Loads the list again from page 1 with the current filter.
     */
    public void search() {
        // Resets the base's paging fields to their first-load values before fetching. Without the
        // reset, the search would go on from the current page number with the new filter.
        pageNum = 1;
        pageTotal = -1;
        isLoading = false;
        isFirstLoading = true;
        isHaveData = false;
        getListData();
    }

    @Override
    protected void initRequestParams() {
        // A new map is made on each call, so no parameter from an earlier page is carried over.
        paramMap = ObjectUtil.newHashMap();
        paramMap.put("projectId", "" + projectId);
        paramMap.put("nameOrPhone", nameOrPhone);
        paramMap.put("pageNumber", "" + pageNum);
        paramMap.put("pageSize", "" + pageSize);
        url = HttpConfig.CUSTOMER_ALREADY_FILLING;
    }

    @Override
    protected List<CustomerBean> getCacheData() {
        return null;
    }

    @Override
    public List<CustomerBean> parseResultToList(RequestResultBean resultInfo) {
        return JSON.parseArray(resultInfo.getData(), CustomerBean.class);
    }

    @Override
    public List<CustomerBean> parseStringToList(String listData) {
        return null;
    }

    /**
     * 批量报备客户
     */
    public void saveBatch(List<CustomerBean> customers) {
        // Each array item holds only custName and custPhone. An empty list sends "[]".
        JSONArray array = new JSONArray();
        for (CustomerBean bean : customers) {
            JSONObject customer = new JSONObject();
            customer.put("custName", bean.getCustName());
            customer.put("custPhone", bean.getCustPhone());
            array.add(customer);
        }
        Map<String, String> paramMap = ObjectUtil.newHashMap();
        paramMap.put("projectId", "" + projectId);
        paramMap.put("customers", array.toJSONString());
        HttpUtils.exec(HttpConfig.BATCH_SAVE_CUSTOMER, paramMap, saveBatchListener);
    }

    RequestListener saveBatchListener = new RequestListener() {
        @Override
        public void requestCallback(RequestResultBean resultInfo) {
            // A reply that arrives after the screen has gone is dropped.
            if (getContext() == null) {
                return;
            }
            if (resultInfo.getStatus() == 200) {
                UIUtils.showToast(getContext(), getContext().getString(R.string.customer_list_add_success));
                customerView.close();
            } else {
                UIUtils.showToast(getContext(), resultInfo.getErrorMsg());
            }
        }
    };
}
