/*
 * Lets an agent create or edit a reminder for a customer. It then copies the saved reminder into
 * the calendar through RemindUtils. saveRemind checks the text, stores the customer name, content
 * and time in fields, and sends either an add or an update request. saveRemindListener reads those
 * fields when the response comes back. A second save made before the first response arrives
 * overwrites that shared state.
 */
package me.galleto.jpjjr.hzzx.presentation.customer;

import android.content.Context;
import android.text.TextUtils;
import android.widget.EditText;

import com.alibaba.fastjson.JSON;

import java.util.Date;
import java.util.Map;

import me.galleto.jpjjr.hzzx.R;
import me.galleto.jpjjr.hzzx.bean.CustomerRemindBean;
import me.galleto.jpjjr.hzzx.http.HttpUtils;
import me.galleto.jpjjr.hzzx.http.RequestListener;
import me.galleto.jpjjr.hzzx.http.bean.RequestResultBean;
import me.galleto.jpjjr.hzzx.presentation.Presenter;
import me.galleto.jpjjr.hzzx.util.ObjectUtil;
import me.galleto.jpjjr.hzzx.util.RemindUtils;
import me.galleto.jpjjr.hzzx.util.StringUtils;
import me.galleto.jpjjr.hzzx.util.UIUtils;
import me.galleto.jpjjr.hzzx.view.interaction.customer.CustomerRemindAddView;

public class CustomerRemindAddPresenter extends Presenter {
    private CustomerRemindAddView addView;
    private String customerName;
    private String content;
    private long remindTime;
    private boolean isUpdate = false;
    private Date updateDate;


    /**
     * The view is cast to Context and set as the presenter context, so any view passed here must
     * also be a Context or the cast throws.
     */
    public void setAddView(CustomerRemindAddView addView) {
        this.addView = addView;
        setpContext((Context) addView);
    }

    /**
     * A null bean creates a new reminder tied to customerId. A non-null bean updates that
     * reminder's id, and customerId is then not sent. Empty text shows a toast and sends nothing.
     * The whole call does nothing while getContext() is null.
     */
    public void saveRemind(EditText remindContent, long remindTime, CustomerRemindBean bean, long customerId, String customerName) {
        if (getContext() != null) {
            if (TextUtils.isEmpty(UIUtils.getViewText(remindContent))) {
                UIUtils.showToast(getContext(), getContext().getString(R.string.customer_remind_add_tip));
            } else {
                // These values are kept for the callback, which builds the calendar entry from
                // them after the server answers.
                this.customerName = customerName;
                this.remindTime = remindTime;
                this.content = UIUtils.getViewText(remindContent);
                Map paramMap = ObjectUtil.newHashMap();
                paramMap.put("content", content);
                paramMap.put("remindTime", "" + remindTime);
                String url = "/customer/v1/remind_add";
                if (bean != null) {
                    paramMap.put("id", "" + bean.getId());
                    url = "/customer/v1/remind_update";
                    isUpdate = true;
                    // The bean's previous last time is kept so the update callback can pass it to
                    // RemindUtils.update along with the new last time from the response.
                    updateDate = bean.getLastTime();
                } else {
                    isUpdate = false;
                    paramMap.put("custAgentId", "" + customerId);
                }
                HttpUtils.exec(url, paramMap, saveRemindListener);
            }
        }
    }


    /**
     * The isUpdate flag from the latest saveRemind decides whether the calendar entry is updated
     * or added. The entry is keyed by the reminder id returned by the server.
     */
    RequestListener saveRemindListener = new RequestListener() {
        @Override
        public void requestCallback(RequestResultBean resultInfo) {
            if (resultInfo.getStatus() == 200) {
                CustomerRemindBean bean = JSON.parseObject(resultInfo.getData(), CustomerRemindBean.class);
                if (isUpdate) {
                    // A blank name becomes "" so the formatted title never contains the text
                    // "null".
                    customerName = StringUtils.isBlank(customerName) ? "" : customerName;
                    String title = String.format(getContext().getString(R.string.customer_sync_calendar_title), customerName);
                    // This changes the content field itself, adding a "<br/>" line that names the
                    // app as the source before the content goes to the calendar.
                    content += "<br/>" + String.format(getContext().getString(R.string.customer_sync_calendar_from), getContext().getString(R.string.app_name));
                    RemindUtils.getInstance(getContext()).update(title, content, remindTime, bean.getId() + "", updateDate, bean.getLastTime());
                } else {
                    customerName = StringUtils.isBlank(customerName) ? "" : customerName;
                    String title = String.format(getContext().getString(R.string.customer_sync_calendar_title), customerName);
                    content += "<br/>" + String.format(getContext().getString(R.string.customer_sync_calendar_from), getContext().getString(R.string.app_name));
                    RemindUtils.getInstance(getContext()).add(title, content, remindTime, bean.getId() + "", bean.getLastTime());
                }
                // The view leaves this screen only after a 200 response; any other status shows
                // the server's error message and stays.
                addView.gotoRemind();
            } else {
                UIUtils.showToast(getContext(), resultInfo.getErrorMsg());
            }
        }
    };

}
