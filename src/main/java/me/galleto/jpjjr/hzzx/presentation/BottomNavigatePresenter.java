/*
 * Fetches the reminders that are valid at the current moment and hands the list to RemindUtils to
 * set up the local alarms. setNavigateView must be called first, because the view also serves as
 * the presenter's context. A reply with any status other than 200 is ignored.
 */
package me.galleto.jpjjr.hzzx.presentation;

import android.content.Context;

import com.alibaba.fastjson.JSON;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import me.galleto.jpjjr.hzzx.bean.CustomerRemindBean;
import me.galleto.jpjjr.hzzx.http.HttpUtils;
import me.galleto.jpjjr.hzzx.http.RequestListener;
import me.galleto.jpjjr.hzzx.http.bean.RequestResultBean;
import me.galleto.jpjjr.hzzx.util.LogUtil;
import me.galleto.jpjjr.hzzx.util.ObjectUtil;
import me.galleto.jpjjr.hzzx.util.RemindUtils;
import me.galleto.jpjjr.hzzx.view.interaction.BottomNavigateView;

public class BottomNavigatePresenter extends Presenter{
    BottomNavigateView navigateView;

    public void setNavigateView(BottomNavigateView navigateView) {
        this.navigateView = navigateView;
        // The view must itself be the activity, since it is cast to Context and later to
        // BaseActivity by getContext.
        setpContext((Context) navigateView);
    }

    /**查询有效提醒列表**/
    public void queryValidRemind() {
        Map paramMap = ObjectUtil.newHashMap();
        // The current time in milliseconds is sent as a string, so the server filters the
        // reminders against this moment.
        paramMap.put("remindTime", System.currentTimeMillis() + "");
        HttpUtils.exec("/customer/v1/remind_list", paramMap, queryValidRemindListener);
    }

    /**根据提醒列表注册本地闹铃**/
    RequestListener queryValidRemindListener = new RequestListener() {
        @Override
        public void requestCallback(RequestResultBean resultInfo) {
            if (resultInfo.getStatus() == 200) {
                List<CustomerRemindBean> reminds = JSON.parseArray(resultInfo.getData(), CustomerRemindBean.class);
                // A null parse result becomes an empty list, so syncRemind still runs with zero
                // reminders.
                if (reminds == null) {
                    reminds = new ArrayList<CustomerRemindBean>();
                }
                LogUtil.i("有效提醒条数：" + reminds.size());
                RemindUtils.getInstance(getContext()).syncRemind(reminds);
            }
        }
    };
}
