/*
 * Loads a customer agent's reminders, splits them into upcoming and recently past lists, sorts
 * each list, and passes both to the view. It also deletes reminders and builds the swipe-to-delete
 * menu. Each list response replaces the three list fields, and a successful delete only calls
 * remindView.refreshRemind.
 */
package me.galleto.jpjjr.hzzx.presentation.customer;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;

import com.alibaba.fastjson.JSON;
import com.baoyz.swipemenulistview.SwipeMenu;
import com.baoyz.swipemenulistview.SwipeMenuCreator;
import com.baoyz.swipemenulistview.SwipeMenuItem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import me.galleto.jpjjr.hzzx.R;
import me.galleto.jpjjr.hzzx.bean.CustomerRemindBean;
import me.galleto.jpjjr.hzzx.comparator.CustomerRemindAscCompartor;
import me.galleto.jpjjr.hzzx.comparator.CustomerRemindDescCompartor;
import me.galleto.jpjjr.hzzx.http.HttpUtils;
import me.galleto.jpjjr.hzzx.http.RequestListener;
import me.galleto.jpjjr.hzzx.http.bean.RequestResultBean;
import me.galleto.jpjjr.hzzx.presentation.Presenter;
import me.galleto.jpjjr.hzzx.util.DateUtils;
import me.galleto.jpjjr.hzzx.util.LogUtil;
import me.galleto.jpjjr.hzzx.util.ObjectUtil;
import me.galleto.jpjjr.hzzx.util.StringUtils;
import me.galleto.jpjjr.hzzx.util.UIUtils;
import me.galleto.jpjjr.hzzx.view.interaction.customer.CustomerRemindView;

public class CustomerRemindPresenter extends Presenter {
    private CustomerRemindView remindView;
    private List<CustomerRemindBean> remindBeens;
    private List<CustomerRemindBean> validList;
    private List<CustomerRemindBean> invalidList;

    /**
     * The view doubles as the Context, so it must be one or the cast throws.
     */
    public void setRemindView(CustomerRemindView remindView) {
        this.remindView = remindView;
        setpContext((Context)remindView);
    }

    /**
     * The id is sent as a string; deleteRemindListener handles the result.
     */
    public void deleteRemind(long id) {
        Map paramMap = ObjectUtil.newHashMap();
        paramMap.put("id", "" + id);
        HttpUtils.exec("/customer/v1/remind_delete", paramMap, deleteRemindListener);
    }

    public void getRemindList(long custintentAgentId) {
        Map paramMap = ObjectUtil.newHashMap();
        paramMap.put("custintentAgentId", "" + custintentAgentId);
        HttpUtils.exec("/customer/v1/remind_custintent_agent_list", paramMap, getRemindListener);
    }

    RequestListener deleteRemindListener = new RequestListener() {
        @Override
        public void requestCallback(RequestResultBean resultInfo) {
            if (resultInfo.getStatus() == 200) {
                remindView.refreshRemind();
            } else {
                // A failed request shows the error toast only while a context is still available.
                if (getContext() != null)
                    UIUtils.showToast(getContext(), resultInfo.getErrorMsg());
            }
        }
    };


    RequestListener getRemindListener = new RequestListener() {
        @Override
        public void requestCallback(RequestResultBean resultInfo) {
            if (resultInfo.getStatus() == 200) {

                remindBeens = JSON.parseArray(resultInfo.getData(), CustomerRemindBean.class);
                validList = new ArrayList<CustomerRemindBean>();
                invalidList = new ArrayList<CustomerRemindBean>();
                Iterator<CustomerRemindBean> iterator = remindBeens.iterator();
                // begin is the current time and end is the cutoff from DateUtils. For example,
                // with begin=1000 and end=200, times 1500 goes to valid, 1000 and 500 go to
                // invalid, and 100 is dropped.
                long begin = System.currentTimeMillis();
                long end = DateUtils.getTimeBeforeThreeMonth();
                LogUtil.i("end==========" + DateUtils.format(end, "yyyy-MM-dd HH:mm"));
                // Future reminds are valid; past ones from the last three months are expired, older ones are dropped
                while (iterator.hasNext()) {
                    CustomerRemindBean remindBean = iterator.next();
                    // Reminders with a blank time go in neither list. Non-blank text that is not a
                    // number makes Long.parseLong throw NumberFormatException.
                    if (!StringUtils.isBlank(remindBean.getRemindTime())) {
                        long remindTime = Long.parseLong(remindBean.getRemindTime());
                        if (remindTime > begin) {
                            validList.add(remindBean);
                        } else if (remindTime >= end && remindTime <= begin) {
                            invalidList.add(remindBean);
                        }
                    }
                }
                CustomerRemindAscCompartor ascComparator = new CustomerRemindAscCompartor();
                CustomerRemindDescCompartor descComparator = new CustomerRemindDescCompartor();
                // Each list is sorted with its own comparator before being handed to its adapter,
                // so the two lists can be ordered in opposite directions.
                Collections.sort(validList, ascComparator);
                remindView.setValidAdapter(validList);
                Collections.sort(invalidList, descComparator);
                remindView.setInvalidAdapter(invalidList);

            } else {
                if (getContext() != null)
                    UIUtils.showToast(getContext(), resultInfo.getErrorMsg());
            }
        }
    };


    /**
     * Nothing is returned; the creator is given to the view through setCreatore. Each swiped row
     * gets one delete item, 90dp wide after conversion to pixels.
     */
    public void getSwipeMenuCreator() {
        SwipeMenuCreator creator = new SwipeMenuCreator() {

            @Override
            public void create(SwipeMenu menu) {

                SwipeMenuItem deleteItem = new SwipeMenuItem(getContext());
                deleteItem.setBackground(new ColorDrawable(Color.rgb(0xED,
                        0x55, 0x55)));
                deleteItem.setWidth(UIUtils.dip2px(getContext(),90));
                deleteItem.setTitle(getContext().getString(R.string.customer_remind_delete));
                deleteItem.setTitleSize(16);
                deleteItem.setTitleColor(Color.WHITE);
                menu.addMenuItem(deleteItem);
            }
        };
        remindView.setCreatore(creator);
    }

}
