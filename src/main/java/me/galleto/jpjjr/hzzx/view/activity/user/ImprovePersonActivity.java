/*
 * Lets the user see a status label and unbind a bank card after re-entering their password. Each
 * resume fetches personal details, stores the parsed UserBean in the application and on the
 * screen, and refreshes the door button's label. Tapping the bank button opens a password dialog.
 * A non-empty entry sends a password login built from the phone and tenant code saved in
 * SharedPreferences. Only a 200 reply closes the dialog and opens the unbind-bank web page. Back
 * handling either just finishes or first clears a preference flag and returns to the bottom
 * screen.
 */
package me.galleto.jpjjr.hzzx.view.activity.user;

import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.Map;

import me.galleto.jpjjr.hzzx.R;
import me.galleto.jpjjr.hzzx.bean.UserBean;
import me.galleto.jpjjr.hzzx.config.HttpConfig;
import me.galleto.jpjjr.hzzx.dialog.WulinInputDailog;
import me.galleto.jpjjr.hzzx.http.HttpUtils;
import me.galleto.jpjjr.hzzx.http.RequestListener;
import me.galleto.jpjjr.hzzx.http.bean.RequestResultBean;
import me.galleto.jpjjr.hzzx.manager.BankManager;
import me.galleto.jpjjr.hzzx.util.ObjectUtil;
import me.galleto.jpjjr.hzzx.util.SharedPreferenceUtil;
import me.galleto.jpjjr.hzzx.util.UIUtils;
import me.galleto.jpjjr.hzzx.view.activity.BaseActivity;

/**
 * 手机号登录完善信息
 */
public class ImprovePersonActivity extends BaseActivity {
    @BindView(R.id.improve_attatch_door)
    Button btnDoor;
    @BindView(R.id.improve_realname)
    Button btnRealname;
    @BindView(R.id.improve_bank)
    Button btnBank;

    /**
     * True, the default, makes the header back button only finish; false routes it through back().
     */
    private boolean isClose = true;
    /**
     * Current user, first taken from the application and then replaced by each personal-details
     * reply.
     */
    UserBean bean;
    /**
     * Kept in a field so loginListener can dismiss the password dialog after a successful login.
     */
    WulinInputDailog inputDailog;

    @Override
    protected void initPresenter() {
        Intent intent = getIntent();
        if(intent != null){
            // A missing extra falls back to true, the same as the field default.
            isClose = intent.getBooleanExtra("isClose",true);
        }
    }

    @Override
    public int getLayout() {
        return R.layout.activity_improve_person_layout;
    }

    @Override
    public void initTitle() {
        super.initTitle();
        head_title.setText(getString(R.string.improve_person_title));
        bean = getApp().getUserBean();
    }

    @Override
    public void initView() {
        super.initView();
        btnBank.setOnClickListener(this);
        // Labels the door button from whatever bean is held now; the personal-details reply calls
        // this again.
        updateDoorText();
    }

    /**
     * Maps the bean's numeric status, 1 to 6, to one of six fixed labels on the door button.
     */
    private void updateDoorText() {
        // With no user, or a status outside 1 to 6, the button keeps its current text.
        if(bean != null) {
            int status = bean.getStatus();
            switch (status) {
                case 1:
                    btnDoor.setText("未挂靠");
                    break;
                case 2:
                    btnDoor.setText("审核中");
                    break;
                case 3:
                    btnDoor.setText("已挂靠");
                    break;
                case 4:
                    btnDoor.setText("解除挂靠审核中");
                    break;
                case 5:
                    btnDoor.setText("解除挂靠成功");
                    break;
                case 6:
                    btnDoor.setText("审核未通过");
                    break;
            }
        }
    }

    public void yzPwd() {
        if(mContext != null) {
            inputDailog = WulinInputDailog.newInstance(false, getString(R.string.dialog_change_pwd_title), getString(R.string.dialog_change_pwd_content), getString(R.string.dialog_btn_ok), true, getString(R.string.dialog_btn_cancel), getString(R.string.dialog_change_pwd_input_tip));
            inputDailog.setHiddenDis(true);
            inputDailog.setOnBtnClickListener(new WulinInputDailog.OnBtnClickListener() {

                @Override
                public void OnBtnClickCallback(View v, EditText input) {

                    // Empty input only shows a toast, and no request is sent.
                    if (UIUtils.isViewTextEmpty(input)) {
                        UIUtils.showToast(mContext, getString(R.string.login_enter_pwd_tip));
                        return;
                    }
                    login(UIUtils.getViewText(input));
                }
            });
            WulinInputDailog dialog = inputDailog;
            FragmentManager supportFragmentManager = getSupportFragmentManager();
            // DialogFragment instances are shown through VdsAgent.showDialogFragment with the same
            // manager and tag; the plain show branch runs only for other types.
            if (!(dialog instanceof DialogFragment)) {
                dialog.show(supportFragmentManager, "dialog_changepwd");
            } else {
                VdsAgent.showDialogFragment((DialogFragment) dialog, supportFragmentManager, "dialog_changepwd");
            }
        }
    }

    /**
     * Sends a password login for the stored phone and tenant code, using empty strings when either
     * preference is missing. The reply goes to loginListener.
     */
    void login(String pwd) {
        SharedPreferenceUtil spUtils = SharedPreferenceUtil.getInstance(mContext);
        String phone = spUtils.getString(SharedPreferenceUtil.LOGIN_PHONE, "");
        String code = spUtils.getString(SharedPreferenceUtil.OPERATOR_CODE,"");
        Map<String, String> paramMap = ObjectUtil.newHashMap();
        paramMap.put("phone", phone);
        paramMap.put("tenantCode", code);
        paramMap.put("password", pwd);
        HttpUtils.exec("/c_login/v1/login_password", paramMap, loginListener);
    }

    RequestListener loginListener = new RequestListener() {
        @Override
        public void requestCallback(RequestResultBean resultInfo) {
            // Only status 200 counts as success. On success the dialog is dismissed and the
            // unbind-bank page opens; any other status shows the server's error message and leaves
            // the dialog up.
            if (resultInfo.getStatus() == 200) {
                inputDailog.dismiss();
                navigator.navigateToWebViewActivity(mContext, HttpConfig.Html5.MY_UNBIND_BANK);
            } else {
                UIUtils.showToast(mContext, resultInfo.getErrorMsg());
            }
        }
    };

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        switch (v.getId()) {
            case R.id.head_back:
                // With isClose true the header back button just closes this screen; with false it
                // does the same cleanup as the hardware back key.
                if(isClose){
                    finish();
                }else {
                    back();
                }
                break;
            case R.id.improve_bank:
                yzPwd();
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean irc = false;
        // The back key always goes through back(), whatever isClose says, and consumes the event;
        // other keys get the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            back();
            return true;
        } else {
            irc = super.onKeyDown(keyCode, event);
        }
        return irc;
    }

    void back(){
        // Clears the IMPROVE_PERSON_DISABLE flag before opening the bottom activity at index 0 and
        // finishing this screen.
        SharedPreferenceUtil.getInstance(mContext).setBoolean(SharedPreferenceUtil.IMPROVE_PERSON_DISABLE, false);
        navigator.navigateToBottomActivity(mContext,0);
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refetching on every resume keeps the status label current after coming back from other
        // screens, such as the unbind web page.
        getUserInfo();
    }
    public void getUserInfo() {
        Map<String, String> paramMap = ObjectUtil.newHashMap();
        // The request carries no parameters; the reply goes to getUserInfoListener.
        HttpUtils.exec("/c_cust/v1/personal_details", paramMap, getUserInfoListener);
    }

    RequestListener getUserInfoListener = new RequestListener() {
        @Override
        public void requestCallback(RequestResultBean resultInfo) {
            if (resultInfo.getStatus() == 200) {
                // Parses the data as a UserBean, shares it through the application and relabels
                // the door button, then asks BankManager for the bank card status.
                bean = JSON.parseObject(resultInfo.getData(), UserBean.class);
                getApp().setUserBean(bean);
                updateDoorText();
                BankManager bankService = BankManager.getInstance();
                bankService.setBankServiceResultListener(new BankManager.BankServiceResultListener() {

                    @Override
                    public void onResult(UserBean bean) {
                    }
                });
                bankService.getBankCardStatus();
            } else {
                UIUtils.showToast(mContext, resultInfo.getErrorMsg());
            }
        }
    };
}
