/*
 * Lists the customers of one project and lets the user pick several of them. initPresenter reads
 * the project id and name from the intent, gives the id to a CustomerPresenter and loads the list.
 * Each edit of the name/phone box sets the presenter's filter and searches again. The adapter
 * reports picks and un-picks, and these keep selectList, the "selected N" label and the bottom
 * layout's visibility in step. save sends a single pick to the add-customer screen and closes, or
 * hands two or more picks to the presenter's batch save.
 */
package me.galleto.jpjjr.hzzx.view.activity.customer;

import android.content.Intent;
import android.text.Editable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import java.util.ArrayList;
import java.util.List;

import me.galleto.jpjjr.hzzx.R;
import me.galleto.jpjjr.hzzx.adapter.CustomerAdapter;
import me.galleto.jpjjr.hzzx.bean.CustomerBean;
import me.galleto.jpjjr.hzzx.presentation.PresenterFactory;
import me.galleto.jpjjr.hzzx.presentation.customer.CustomerPresenter;
import me.galleto.jpjjr.hzzx.util.StringUtils;
import me.galleto.jpjjr.hzzx.util.UIUtils;
import me.galleto.jpjjr.hzzx.view.activity.BasePullToRefreshActivity;
import me.galleto.jpjjr.hzzx.view.interaction.customer.CustomerView;

/**
 * 客户列表页面
 */

public class CustomerActivity extends BasePullToRefreshActivity<CustomerBean> implements CustomerView {
    @BindView(R.id.property_name)
    TextView propertyName;
    @BindView(R.id.customer_select)
    TextView cusSel;
    @BindView(R.id.custoemr_layout)
    View cusLay;

    long projectId = 0L;

    List<CustomerBean> selectList;

    String projectName;

    @Override
    protected void initPresenter() {
        presenter = PresenterFactory.createPresenter(CustomerPresenter.class);
        presenter.setRefreshView(this);
        Intent intent = getIntent();
        if (intent != null) {
            // When the extras are missing, projectId stays 0 and a null name is turned into ""
            // before it is shown.
            projectId = intent.getLongExtra("projectId", 0L);
            projectName = intent.getStringExtra("projectName");
            if (StringUtils.isBlank(projectName)) {
                projectName = "";
            }
            propertyName.setText(projectName);
            ((CustomerPresenter)presenter).setProjectId(projectId);
        }
        // getListData runs even when there is no intent, in which case projectId is still 0.
        presenter.getListData();

    }

    @Override
    public int getLayout() {
        return R.layout.activity_customer;
    }

    @Override
    public void initTitle() {
        super.initTitle();
        head_title.setText(getString(R.string.customer_list_title));

    }

    @Override
    public void initView() {
        // selectList must exist before the label and the adapter's listener use it. The label is
        // built as the prefix string, the count and the unit string, so it starts at a count of 0.
        selectList = new ArrayList<>();
        cusSel.setText(getString(R.string.customer_list_have_select) + selectList.size() + getString(R.string.customer_list_have_select_unit));
        adapter = new CustomerAdapter(mContext);
        ((CustomerAdapter)adapter).setOnCustomerSelectedListener(onCustomerSelectedListener);
        super.initView();
    }

    CustomerAdapter.OnCustomerSelectedListener onCustomerSelectedListener = new CustomerAdapter.OnCustomerSelectedListener() {
        @Override
        public void onSelected(CustomerBean bean) {
            // Each pick appends the bean. After two picks, for example, the label shows 2 and dis
            // makes cusLay visible.
            selectList.add(bean);
            cusSel.setText(getString(R.string.customer_list_have_select) + selectList.size() + getString(R.string.customer_list_have_select_unit));
            dis();
        }

        @Override
        public void onUnSelected(CustomerBean bean) {
            // List.remove drops the first element that is equal to the bean. When the count
            // reaches 0, dis hides cusLay.
            selectList.remove(bean);
            cusSel.setText(getString(R.string.customer_list_have_select) + selectList.size() + getString(R.string.customer_list_have_select_unit));
            dis();
        }
    };

    /**
     * Shows cusLay while at least one customer is picked and hides it when none is. setVisibility
     * is only called on an actual change from GONE or from VISIBLE, so a layout set to INVISIBLE
     * is left as it is.
     */
    void dis() {
        if (selectList != null && selectList.size() > 0) {
            if (cusLay.getVisibility() == View.GONE) {
                cusLay.setVisibility(View.VISIBLE);
            }
        } else {
            if (selectList == null || selectList.size() == 0) {
                if (cusLay.getVisibility() == View.VISIBLE) {
                    cusLay.setVisibility(View.GONE);
                }
            }
        }
    }

    @Override
    protected void itemClick(AdapterView<?> parent, View view, int position, long id) {

    }

    @OnTextChanged(R.id.customer_name_tel)
    void change(Editable editable) {
        // The whole current text becomes the filter on every change, including empty text after
        // clearing the box.
        String tmp = editable.toString();
        ((CustomerPresenter)presenter).setNameOrPhone(tmp);
        ((CustomerPresenter)presenter).search();
    }

    @OnClick(R.id.customer_btn)
    void save() {
        // An empty selection only shows a toast, and nothing is saved.
        if (selectList == null || selectList.size() == 0) {
            UIUtils.showToast(mContext, getString(R.string.customer_list_no_tip));
            return;
        }
        if (selectList.size() == 1) {
            // A single pick opens the add-customer screen with that customer's name and phone, an
            // empty string and false. finish then removes this screen, so going back does not
            // return to the list.
            CustomerBean bean = selectList.get(0);
            navigator.navigateToAddCustomerActivity(mContext, bean.getCustName(), bean.getCustPhone(), "", false, projectId, projectName);
            finish();
            return;
        }

        ((CustomerPresenter)presenter).saveBatch(selectList);


    }

    @Override
    public void close() {
        // close is the CustomerView callback, and here it just finishes the activity.
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any result other than RESULT_OK is ignored, whatever the request code.
        if (resultCode != RESULT_OK) {
            return;
        }
        switch (requestCode) {
            // Request code 34 returning RESULT_OK closes this screen as well.
            case 34:
                close();
                break;

            default:
                break;
        }
    }
}
