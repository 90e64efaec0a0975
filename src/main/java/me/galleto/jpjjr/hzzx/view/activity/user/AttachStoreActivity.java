/*
 * Lets a broker apply to attach to a store. The user picks a company and then one of its stores in
 * other screens, and the apply button submits, cancels or reopens the application through
 * AttachStorePresenter. auditStatus is read from the app's user bean in initView and decides the
 * button text and whether the pickers and arrows can be used; statuses 2, 3 and 6 lock both
 * pickers. Picker results come back in onActivityResult as companyBean and storeBean. back, from
 * AttachStoreView, returns a status to the caller and finishes.
 */
package me.galleto.jpjjr.hzzx.view.activity.user;

import android.content.Intent;
import android.text.Editable;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import java.io.Serializable;

import me.galleto.jpjjr.hzzx.R;
import me.galleto.jpjjr.hzzx.bean.CompanyBean;
import me.galleto.jpjjr.hzzx.bean.StoreBean;
import me.galleto.jpjjr.hzzx.bean.UserBean;
import me.galleto.jpjjr.hzzx.presentation.PresenterFactory;
import me.galleto.jpjjr.hzzx.presentation.user.AttachStorePresenter;
import me.galleto.jpjjr.hzzx.util.LogUtil;
import me.galleto.jpjjr.hzzx.util.StringUtils;
import me.galleto.jpjjr.hzzx.util.UIUtils;
import me.galleto.jpjjr.hzzx.view.activity.BaseActivity;
import me.galleto.jpjjr.hzzx.view.interaction.user.AttachStoreView;

/**
 * 经纪店挂靠
 */
public class AttachStoreActivity extends BaseActivity implements AttachStoreView {

    @BindView(R.id.attach_store_company)
    TextView storeCompany;
    @BindView(R.id.attach_store)
    TextView store;
    @BindView(R.id.apply_attach_btn)
    Button applyBtn;
    @BindView(R.id.audit_state)
    TextView auditView;
    @BindView(R.id.attach_arrow_company)
    ImageView comArrow;
    @BindView(R.id.attach_door_arrow)
    ImageView storeArrow;

    UserBean bean;
    CompanyBean companyBean;
    StoreBean storeBean;
    AttachStorePresenter presenter;
    /**
     * Stays 0 when there is no user bean or its status is 5. That leaves every picker unlocked and
     * sends apply to saveApply.
     */
    int auditStatus = 0;//当前的认证状态

    @Override
    protected void initPresenter() {
        // setStoreView registers this activity as the view that the presenter reports to.
        presenter = (AttachStorePresenter) PresenterFactory.createPresenter(AttachStorePresenter.class);
        presenter.setStoreView(this);
    }

    @Override
    public int getLayout() {
        return R.layout.activity_attach_store;
    }

    @Override
    public void initTitle() {
        super.initTitle();
        head_title.setText(getString(R.string.attach_store_title));
    }

    @Override
    public void initView() {
        super.initView();
        bean = getApp().getUserBean();

        // A null bean or status 5 skips all of this setup, so the button keeps the text and state
        // from the layout.
        if (bean != null && bean.getStatus() != 5) {
            LogUtil.i(">>>>>>>>>>>>>" + bean.toString());
            String btnText = "";
            auditStatus = bean.getStatus();//1未认证；2审核中；3为认证；4取消认证
            switch (auditStatus) {
                case 1:
                case 5:
                    btnText = getString(R.string.attach_store_confirm_btn);
                    break;

                // Not passed: the button offers a change, is enabled, and the not-passed label is
                // shown.
                case 6:
                    btnText = getString(R.string.attach_store_remod);
                    changeStateDis(getString(R.string.attach_store_audit_not_pass), R.color.attach_audit_not_pass_color, R.drawable.audit_not_pass_status);
                    applyBtn.setBackgroundResource(R.drawable.btn_enable_background);
                    applyBtn.setEnabled(true);
                    break;

                // Under review: the button becomes a cancel button, stays enabled, and the
                // under-review label is shown.
                case 2:
                    btnText = getString(R.string.attach_store_cancel_btn);
                    changeStateDis(getString(R.string.attach_store_audit), R.color.attach_audit_color, R.drawable.audit_status);
                    applyBtn.setBackgroundResource(R.drawable.btn_enable_background);
                    applyBtn.setEnabled(true);

                    break;

                // Passed: only the label remains, and the apply button is removed from the layout.
                case 3:
                    btnText = getString(R.string.attach_store_over);

                    changeStateDis(getString(R.string.attach_store_audit_pass), R.color.attach_audit_pass_color, R.drawable.audit_pass_status);

                    applyBtn.setVisibility(View.GONE);

                    break;
                // Cancelled: only the button text changes, and its enabled state is left to
                // change.
                case 4:
                    btnText = getString(R.string.attach_store_cancel_audit);

                    break;
            }

            // The arrows follow the same lock set as the two picker handlers.
            disarrow(auditStatus);

            applyBtn.setText(btnText);
        }
    }


    /**
     * Shows the audit label with the given text, colour resource and background drawable. apply
     * hides the label again when status 6 is reopened.
     */
    void changeStateDis(String state, int color, int bg) {
        auditView.setText(state);
        auditView.setTextColor(getResources().getColor(color));
        auditView.setBackgroundResource(bg);
        auditView.setVisibility(View.VISIBLE);
    }

    @OnClick(R.id.attach_store_company_layout)
    void toBrokerCompany() {
        // Company picking is blocked while under review, passed or not passed. Any other status,
        // including 0, opens the company screen.
        if (auditStatus != 3
                && auditStatus != 6
                && auditStatus != 2) {
            navigator.navigateToBrokerCompanyActivity(mContext);
        }
    }

    @OnClick({R.id.attach_store_door_layout, R.id.attach_door_arrow})
    void toBrokerDoor() {
        if (auditStatus != 3
                && auditStatus != 6
                && auditStatus != 2) {

            // A store can only be picked for a chosen company. Both the shown company name and
            // companyBean are needed; otherwise a toast asks the user to select a company.
            if (!UIUtils.isViewTextEmpty(storeCompany) && companyBean != null) {
                navigator.navigateToBrokerDoorActivity(mContext, companyBean.getId());
            } else {
                UIUtils.showToast(mContext, getString(R.string.broker_company_select_tip));
            }
        }
    }

    @OnTextChanged({R.id.attach_store})
    void change(Editable editable) {
        // Example: "" or only spaces disable the button, and any non-blank name enables it.
        // Because this runs on every text change, text set from code also flips the button.
        String name = editable.toString();
        if (!StringUtils.isBlank(name)) {
            applyBtn.setBackgroundResource(R.drawable.btn_enable_background);
            applyBtn.setEnabled(true);
        } else {
            applyBtn.setBackgroundResource(R.drawable.btn_disable_background);
            applyBtn.setEnabled(false);
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results that are not RESULT_OK are ignored, so the current picks stay unchanged.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 6://选择经济公司
                    if (data != null) {
                        Serializable ser = data.getSerializableExtra("companyBean");
                        if (ser != null && ser instanceof CompanyBean) {
                            // companyBean is replaced before the name check, so a returned company
                            // with the same name still updates the held bean.
                            companyBean = (CompanyBean) ser;

                            String tmp = UIUtils.getViewText(storeCompany);
                            // If the company name matches the one shown, the store choice is kept
                            // and processing stops here.
                            if (!StringUtils.isBlank(tmp) && companyBean.getName().equals(tmp))
                                break;

                            storeCompany.setText(companyBean.getName());
                            // A new company invalidates the store: storeBean is dropped and the
                            // store text is cleared unless it still shows the attach_door_tip
                            // hint. Clearing the text runs change with an empty string, which
                            // disables the apply button.
                            storeBean = null;
                            if (!UIUtils.getViewText(store).equals(getString(R.string.attach_door_tip)))
                                store.setText("");
                        }
                    }
                    break;

                case 7://选择经济门店
                    if (data != null) {
                        Serializable ser = data.getSerializableExtra("storeBean");
                        if (ser != null && ser instanceof StoreBean) {
                            storeBean = (StoreBean) ser;
                            // Setting the name runs change, which enables the apply button for any
                            // non-blank name.
                            store.setText(storeBean.getName());
                        }
                    }
                    break;
            }
        }
    }

    //申请或者取消
    @OnClick(R.id.apply_attach_btn)
    void apply() {
        // Status 2 sends a cancel request. Status 6 only unlocks the form locally as status 1
        // without any request, so the next tap reaches saveApply. Every other status submits the
        // held beans, either of which is null if it was never picked or, for storeBean, was
        // cleared by a company change.
        if (auditStatus == 2)//审核中，取消
            presenter.cancelApply();
        else if (auditStatus == 6) {//未通过，修改状态
            // From here on the pickers and arrows unlock, because 1 is outside the lock set.
            auditStatus = 1;
            disarrow(auditStatus);
            applyBtn.setText(getString(R.string.attach_store_ok_btn));
            auditView.setVisibility(View.GONE);
        } else {
            presenter.saveApply(companyBean, storeBean);//1未认证,4已取消
        }
    }

    @Override
    public void back(String status) {
        // The caller reads the given status from the "status" extra of a RESULT_OK result.
        Intent intent = new Intent();
        intent.putExtra("status", status);
        setResult(RESULT_OK, intent);
        finish();
    }

    void disarrow(int status) {
        // This set (2, 3, 6) must stay in step with the checks in toBrokerCompany and
        // toBrokerDoor, so that the arrows are shown exactly when picking is allowed.
        if (status != 3 && status != 2 && status != 6) {//不是已通过并且不是审核中才可以显示
            comArrow.setVisibility(View.VISIBLE);
            storeArrow.setVisibility(View.VISIBLE);
        } else {
            comArrow.setVisibility(View.GONE);
            storeArrow.setVisibility(View.GONE);
        }
    }
}
