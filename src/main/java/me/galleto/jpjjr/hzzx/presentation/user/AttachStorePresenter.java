/*
 * Sends a broker's request to bind to a company store, or to withdraw it, and reacts to each
 * answer on the attached view. setStoreView must run first, since it stores the view that both
 * callbacks use and sets the context they check. saveApply keeps the chosen company and store in
 * fields so the success callback can name them in its dialog. On success each path writes a new
 * status onto the app's user bean: 2 after saving, 1 after cancelling. Failures only show the
 * server's error message as a toast.
 */
package me.galleto.jpjjr.hzzx.presentation.user;

import android.content.Context;
import android.view.View;

import java.util.Map;

import me.galleto.jpjjr.hzzx.R;
import me.galleto.jpjjr.hzzx.bean.CompanyBean;
import me.galleto.jpjjr.hzzx.bean.StoreBean;
import me.galleto.jpjjr.hzzx.dialog.WulinDailog;
import me.galleto.jpjjr.hzzx.http.HttpUtils;
import me.galleto.jpjjr.hzzx.http.RequestListener;
import me.galleto.jpjjr.hzzx.http.bean.RequestResultBean;
import me.galleto.jpjjr.hzzx.presentation.Presenter;
import me.galleto.jpjjr.hzzx.util.ObjectUtil;
import me.galleto.jpjjr.hzzx.util.UIUtils;
import me.galleto.jpjjr.hzzx.view.interaction.user.AttachStoreView;

public class AttachStorePresenter extends Presenter {

    AttachStoreView storeView;
    /**
     * Kept from the last saveApply call and read by the success dialog to fill in the company and
     * store names.
     */
    CompanyBean companyBean;
    StoreBean storeBean;


    public void setStoreView(AttachStoreView storeView) {
        this.storeView = storeView;
        // The view must also be a Context or this cast throws; the context getContext returns in
        // the callbacks comes from here.
        setpContext((Context) storeView);
    }

    /* ======== 取消申请 ===============*/
    RequestListener cancelApplyListener = new RequestListener() {
        @Override
        public void requestCallback(RequestResultBean resultInfo) {
            // Only status 200 counts as success; any other status shows the error message as a
            // toast.
            if (resultInfo.getStatus() == 200) {
                if (getContext() != null) {
                    // A successful cancel sets the user status to 1 before handing the
                    // confirmation text back to the view.
                    getContext().getApp().getUserBean().setStatus(1);
                    storeView.back(getContext().getString(R.string.attach_store_ok_btn));
                }
            } else {
                if (getContext() != null) {
                    UIUtils.showToast(getContext(), resultInfo.getErrorMsg());
                }
            }
        }
    };

    public void cancelApply() {
        Map<String, String> paramMap = ObjectUtil.newHashMap();
        // The cancel call sends an empty parameter map.
        HttpUtils.exec("/firm/v1/cancel_attach", paramMap, cancelApplyListener);
    }


    /* ======== 保存申请 ===============*/
    RequestListener saveApplyListener = new RequestListener() {
        @Override
        public void requestCallback(RequestResultBean resultInfo) {
            if (resultInfo.getStatus() == 200) {
                if (getContext() != null) {
                    getContext().getApp().getUserBean().setStatus(2);
                    // The format string is filled with the company name, then the store name, from
                    // the beans saved by saveApply.
                    String content = String.format(getContext().getString(R.string.dialog_attach_content), companyBean.getName(), storeBean.getName());
                    WulinDailog dailog = WulinDailog.newInstance(false, getContext().getString(R.string.dialog_attach_title), content, getContext().getString(R.string.dialog_know_btn), false, "");
                    dailog.setOnBtnClickListener(new WulinDailog.OnBtnClickListener() {
                        @Override
                        public void OnBtnClickCallback(View v) {
                            // The view is called back with the audit text only once the dialog
                            // button is pressed, not on the 200 itself.
                            storeView.back(getContext().getString(R.string.attach_store_audit));
                        }
                    });
                    // isAdded stops the same dialog fragment from being shown twice.
                    if (!dailog.isAdded()) {
                        dailog.show(getContext().getSupportFragmentManager(), "attach_success");
                    }
                }
            } else {
                if (getContext() != null) {
                    UIUtils.showToast(getContext(), resultInfo.getErrorMsg());
                }
            }
        }
    };

    public void saveApply(CompanyBean companyBean, StoreBean storeBean) {
        // The beans are stored before the request so the callback can read them when the answer
        // arrives.
        this.companyBean = companyBean;
        this.storeBean = storeBean;
        Map<String, String> paramMap = ObjectUtil.newHashMap();
        // A null bean just leaves its id out of the request; each id is sent as a string.
        if (companyBean != null) {
            paramMap.put("firmId", "" + companyBean.getId());
        }
        if (storeBean != null) {
            paramMap.put("storeId", "" + storeBean.getId());
        }
        HttpUtils.exec("/firm/v1/firm_store_binding", paramMap, saveApplyListener);
    }
}
