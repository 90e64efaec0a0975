/*
 * Collects a new customer's name, phone number, country code, sex and remark, and reports them for
 * the project id passed in the launching intent. Name and phone can be typed or filled from a
 * picked contact; the contact path either asks for the contacts permission or relies on stored
 * allow and refuse flags, depending on the platform version. Saving first fetches the current
 * agent's details, then uses that agent id with the form values in a report through
 * IhaiwaiManager. The save button stays disabled until both name and phone hold text.
 */
package me.galleto.jpjjr.hzzx.view.activity.customer;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.util.Map;

import me.galleto.jpjjr.hzzx.R;
import me.galleto.jpjjr.hzzx.bean.UserBean;
import me.galleto.jpjjr.hzzx.dialog.ChooseCountryCodeDialog;
import me.galleto.jpjjr.hzzx.dialog.WulinDailog;
import me.galleto.jpjjr.hzzx.http.HttpUtils;
import me.galleto.jpjjr.hzzx.http.RequestListener;
import me.galleto.jpjjr.hzzx.http.bean.RequestResultBean;
import me.galleto.jpjjr.hzzx.manager.BaseManager;
import me.galleto.jpjjr.hzzx.manager.IhaiwaiManager;
import me.galleto.jpjjr.hzzx.util.LogUtil;
import me.galleto.jpjjr.hzzx.util.ObjectUtil;
import me.galleto.jpjjr.hzzx.util.SharedPreferenceUtil;
import me.galleto.jpjjr.hzzx.util.StringUtils;
import me.galleto.jpjjr.hzzx.util.UIUtils;
import me.galleto.jpjjr.hzzx.view.activity.BaseActivity;

/**
 * 添加客户
 */

public class CustomerAddIhaiwaiActivity extends BaseActivity {
    @BindView(R.id.custmer_add_tel)
    EditText customerTel;
    @BindView(R.id.customer_add_name)
    EditText customerName;
    @BindView(R.id.propery_buy_save)
    Button saveBtn;
    @BindView(R.id.customer_add_country_code)
    TextView countryCode;
    @BindView(R.id.property_add_remark)
    TextView remarkTextView;
    @BindView(R.id.man)
    RadioButton man;
    @BindView(R.id.woman)
    RadioButton woman;

    /**
     * Matched in onRequestPermissionsResult to recognise the reply to the contacts permission
     * prompt.
     */
    private final int CONTACT_PERMISSION_REQUEST_CODE=906;
    /**
     * sex holds 2 for man and 1 for woman, starts as man, and changes only in chooseSex.
     */
    private final int SEX_MAN=2;
    private final int SEX_WOMAN=1;
    int sex=SEX_MAN;
    @Override
    protected void initPresenter() {

    }

    @Override
    public int getLayout() {
        return R.layout.activity_customer_add_ihaiwai;
    }
    /**
     * Kept between taps so a second tap while it is showing does not open another copy; cleared
     * after a code is picked.
     */
    ChooseCountryCodeDialog dialog;
    @OnClick(R.id.customer_add_country_code_layout)
    void code(){
        // A new dialog gets the argument type 2; an existing one is reused as it is.
        if(dialog==null){
            dialog = new ChooseCountryCodeDialog();
            Bundle bundle=new Bundle();
            bundle.putInt("type",2);
            dialog.setArguments(bundle);
        }

        // isAdded guards against showing a dialog that is already attached to the fragment
        // manager.
        if(!dialog.isAdded()){
            dialog.setOnSubmitListener(new ChooseCountryCodeDialog.onSubmitListener() {
                @Override
                public void onSubmit(String code) {
                    countryCode.setText(""+code);
                    dialog.dismiss();
                    // Dropping the reference makes the next tap build a fresh dialog.
                    dialog=null;
                }

            });
            dialog.show(getSupportFragmentManager(),"choose_country_code");

        }
    }
    @OnClick(R.id.custmer_add_contact)
    void chooseContact(){
        //判断版本号,6.0以下不用查询是否开起权限
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // The reply arrives in onRequestPermissionsResult, which opens the contact picker when
            // the first permission is granted.
            requestPermissions(new String[]{Manifest.permission.READ_CONTACTS, Manifest.permission.WRITE_CONTACTS},
                    CONTACT_PERMISSION_REQUEST_CODE);
        } else {
            // Below that version the runtime permission request is not used; two stored flags
            // decide instead: allowed opens the contact screen with false, refused opens it with
            // true, neither shows the consent dialog.
            final SharedPreferenceUtil spUtils = SharedPreferenceUtil.getInstance(mContext);

            //如果已经开启（或询问过）读取电话黄页的权限
            boolean isAllow = spUtils.getBoolean(SharedPreferenceUtil.ALLOW_OPEN_ADDRESS_BOOK, false);
            if (isAllow) {
                navigator.navigateToOpenContact(mContext, false);
            } else {

                //是否拒绝过
                boolean isRefuse = spUtils.getBoolean(SharedPreferenceUtil.REFUSE_OPEN_ADDRESS_BOOK, false);
                if (isRefuse) {
                    navigator.navigateToOpenContact(mContext, true);
                } else {
                    //需要取得用户允许
                    String appName = getString(R.string.app_name);
                    String dialogContent = String.format(getString(R.string.dialog_addrees_book_content), appName);
                    WulinDailog dailog = WulinDailog.newInstance(false, "",
                            dialogContent, getString(R.string.dialog_addrees_book_btn_ok), true, getString(R.string.dialog_addrees_book_btn_cancel));
                    dailog.setOnBtnClickListener(new WulinDailog.OnBtnClickListener() {
                        @Override
                        public void OnBtnClickCallback(View v) {
                            //同意按钮 回调
                            SharedPreferenceUtil.getInstance(mContext).setBoolean(SharedPreferenceUtil.ALLOW_OPEN_ADDRESS_BOOK, true);
                            navigator.navigateToOpenContact(mContext, false);
                        }
                    });
                    dailog.setOnBtnCancelListener(new WulinDailog.onBtnCancelListener() {
                        @Override
                        public void onBtnCancelCallback(View v) {
                            // Setting the refuse flag means later taps open the contact screen
                            // with true instead of asking again.
                            spUtils.setBoolean(SharedPreferenceUtil.REFUSE_OPEN_ADDRESS_BOOK, true);
                        }
                    });
                    dailog.show(getSupportFragmentManager(), "show_addressbook");
                }

            }
        }
    }

    @OnClick({R.id.man,R.id.woman})
    void chooseSex(){
        // The checked button decides the sex value and which button gets the selected drawable and
        // white text; if neither is checked nothing changes.
        if(man.isChecked()){
            sex=SEX_MAN;
            man.setBackgroundResource(R.drawable.sex_man_selected);
            man.setTextColor(getResources().getColor(R.color.white));
            woman.setBackgroundResource(R.drawable.sex_woman_unselected);
            woman.setTextColor(getResources().getColor(R.color.red));;
        }else if(woman.isChecked()){
            sex=SEX_WOMAN;
            man.setBackgroundResource(R.drawable.sex_man_unselected);
            man.setTextColor(getResources().getColor(R.color.red));
            woman.setBackgroundResource(R.drawable.sex_woman_selected);
            woman.setTextColor(getResources().getColor(R.color.white));
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The country code is read before the switch so it can be stripped from a picked number; a
        // blank code falls back to the default code string.
        if (resultCode == RESULT_OK) {
            //提前获取区号
            String code = UIUtils.getViewText(countryCode);
            if (StringUtils.isBlank(code)){
                code = getString(R.string.customer_add_default_county_code);
            }
            switch (requestCode) {
                // Request code 4 carries the picked contact in the extras "name" and "phone";
                // other codes are ignored.
                case 4:
                    if (data != null) {
                        customerName.setText(data.getStringExtra("name"));
                        String phonenum = data.getStringExtra("phone");
                        //替换掉特定字符 "-"  " "
                        phonenum = phonenum.replace("-", "").replace(" ", "").replace(code, "").replaceAll("\\s+", "");
                        customerTel.setText(phonenum);
                    }
                    break;
            }
        }
    }

    @OnTextChanged({R.id.custmer_add_tel,R.id.customer_add_name})
    void checkSave(){
        // Runs after every edit of either field; save is enabled only when both are non-empty, so
        // an empty name or phone keeps it greyed out and unclickable.
        if(UIUtils.isViewTextEmpty(customerTel)||UIUtils.isViewTextEmpty(customerName)){
            saveBtn.setBackgroundResource(R.drawable.btn_disable_background);
            saveBtn.setEnabled(false);
        }else{
            saveBtn.setBackgroundResource(R.drawable.btn_enable_background);
            saveBtn.setEnabled(true);

        }
    }
    @OnClick(R.id.propery_buy_save)
    void save(){
        // The loading indicator stays up until one of the callbacks below calls hideLoading.
        showLoading();
        Map<String, String> paramMap = ObjectUtil.newHashMap();
        // An empty parameter map is sent; the response data is parsed as the current user, whose
        // id becomes the customer's agent id.
        HttpUtils.exec("/c_cust/v1/personal_details", paramMap, new RequestListener() {
            @Override
            public void requestCallback(RequestResultBean resultInfo) {
                // Any status other than 200 only hides the loading indicator, leaving the form as
                // it is and showing no message.
                if (resultInfo.getStatus() == 200){
                    String tenantCode = SharedPreferenceUtil.getInstance(CustomerAddIhaiwaiActivity.this).getString(SharedPreferenceUtil.OPERATOR_CODE, "");
                    UserBean bean = JSON.parseObject(resultInfo.getData(), UserBean.class);
                    IhaiwaiManager.IhwaiwaiCustomer customer=new IhaiwaiManager.IhwaiwaiCustomer();
                    customer.setAgentId(""+bean.getId());
                    String countryCodeStr = UIUtils.getViewText(countryCode);
                    if (StringUtils.isBlank(countryCodeStr)){
                        countryCodeStr = getString(R.string.customer_add_default_county_code);
                    }
                    // The first character of the code is dropped, so a displayed "+44" is sent as
                    // "44"; this needs at least one character, which the blank fallback above
                    // supplies.
                    countryCodeStr = countryCodeStr.substring(1,countryCodeStr.length());
                    customer.setCountryCode(countryCodeStr);
                    customer.setCustName(UIUtils.getViewText(customerName));
                    customer.setCustPhone(UIUtils.getViewText(customerTel));
                    // The project id comes from the intent that started this screen.
                    customer.setProjectId(getIntent().getStringExtra("projectId"));
                    customer.setRemark(UIUtils.getViewText(remarkTextView));
                    customer.setTenantCode(tenantCode);
                    IhaiwaiManager.getInstace(CustomerAddIhaiwaiActivity.this).reportCustomer(customer, new BaseManager.BaseManagerCallback() {
                        @Override
                        public void onResult(JSONObject result, String errorMsg) {
                            // A non-blank error message is shown and the screen stays open;
                            // otherwise a success toast is shown and the screen closes.
                            if (!StringUtils.isBlank(errorMsg)) {
                                hideLoading();
                                Toast.makeText(CustomerAddIhaiwaiActivity.this, errorMsg, Toast.LENGTH_SHORT).show();
                                return;
                            }
                            Toast.makeText(CustomerAddIhaiwaiActivity.this, getString(R.string.customer_list_add_success), Toast.LENGTH_SHORT).show();
                            hideLoading();
                            finish();
                        }
                    });
                } else {
                    hideLoading();
                }

            }
        });
    }
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == CONTACT_PERMISSION_REQUEST_CODE) {
            // Only the first result, the READ_CONTACTS grant, decides; an empty result array
            // counts as refused, and a refusal is only logged.
            boolean isAllow = grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED;
            if (isAllow) {
                //用户已同意查看通讯录!
                SharedPreferenceUtil.getInstance(mContext).setBoolean(SharedPreferenceUtil.ALLOW_OPEN_ADDRESS_BOOK, true);
                navigator.navigateToOpenContact(mContext, false);
            } else {
                LogUtil.i(">>>>用户取消查看联系人的权限！！！");
            }
        }
    }
}
