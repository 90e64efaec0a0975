/*
 * Forgot-password screen that collects a country code, phone number, operator and SMS auth code,
 * and leaves the input logic to ForgetPasswordPresenter. initPresenter creates the presenter,
 * registers this activity as its view, then prefills fields. The bound handlers pass the raw
 * widgets to the presenter, which calls back through the ForgetPasswordView methods to fill the
 * operator, toggle the next button, update the code button and navigate. onDestroy calls
 * overGetCode when a presenter exists.
 */
package me.galleto.jpjjr.hzzx.view.activity.user;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import me.galleto.jpjjr.hzzx.R;
import me.galleto.jpjjr.hzzx.bean.OperatorBean;
import me.galleto.jpjjr.hzzx.dialog.ChooseCountryCodeDialog;
import me.galleto.jpjjr.hzzx.presentation.PresenterFactory;
import me.galleto.jpjjr.hzzx.presentation.user.ForgetPasswordPresenter;
import me.galleto.jpjjr.hzzx.util.BuildUtils;
import me.galleto.jpjjr.hzzx.util.InputMethodUtils;
import me.galleto.jpjjr.hzzx.util.StringUtils;
import me.galleto.jpjjr.hzzx.view.activity.BaseActivity;
import me.galleto.jpjjr.hzzx.view.interaction.user.ForgetPasswordView;
import me.galleto.jpjjr.hzzx.view.ui.INotCheckLogin;

public class ForgetPasswordActivity extends BaseActivity implements INotCheckLogin, ForgetPasswordView {

    @BindView(R.id.login_phone)
    EditText loginPhone;

    @BindView(R.id.login_operator)
    EditText loginOperator;

    @BindView(R.id.login_auth_code)
    EditText authCode;

    @BindView(R.id.forget_next_btn)
    Button forgetBtn;

    @BindView(R.id.forget_operator_layout)
    View forgetLay;

    @BindView(R.id.forget_get_auth_code)
    TextView getCode;
    @BindView(R.id.login_country_select)
    TextView countryCodeText;

    ForgetPasswordPresenter presenter;

    @Override
    protected void initPresenter() {
        // The view is registered before init because setText in init fires the bound watchers,
        // which reach the presenter and may call back into this activity. init also reads bound
        // views, so binding must already have happened when initPresenter runs.
        presenter = PresenterFactory.createPresenter(ForgetPasswordPresenter.class);
        presenter.setForgetPasswordView(this);
        init();
    }

    protected void init() {
        Intent intent = getIntent();
        if (intent != null) {
            // A phone passed under the extra "loginPhone" prefills the field, and a blank value is
            // ignored so the field stays empty.
            String phone = intent.getStringExtra("loginPhone");
            if (!StringUtils.isBlank(phone)) {
                loginPhone.setText(phone);
            }
        }
        // When isCommunistEdition is false, the operator row is hidden and the field gets a fixed
        // code from resources, the release or test one depending on isApkRelease, so the user has
        // no operator to choose.
        if(!BuildUtils.isCommunistEdition(mContext)){
            forgetLay.setVisibility(View.GONE);
            if(BuildUtils.isApkRelease()){
                loginOperator.setText(getString(R.string.company_code));
            }else{
                loginOperator.setText(getString(R.string.company_code_test));
            }
        }
    }

    public int getLayout() {
        return R.layout.activity_forget_password_layout;
    }

    @Override
    public void initTitle() {
        super.initTitle();
        head_title.setText(getString(R.string.forget_password_title));
    }

    @Override
    public void initView() {
        super.initView();
        // The first entry of country_code_register is split on spaces and its first token shown as
        // the default; an entry "x y z" shows "x".
        countryCodeText.setText(getResources().getStringArray(R.array.country_code_register)[0].split(" ")[0]);
    }

    @OnClick(R.id.forget_password_root_layout)
    void rootLayoutClick(){
        InputMethodUtils.closeInputMethod(mContext);
    }
    @OnClick(R.id.forget_next_btn)
    void forgetNextClick(){
        presenter.toLogin(countryCodeText,loginPhone,loginOperator,authCode);
    }
    /**
     * The operator field itself is in the list, so tapping the field also starts the lookup.
     */
    @OnClick({R.id.login_operator_layout,R.id.login_operator_arrow,R.id.login_operator})
    void getOperator(){
        presenter.getOperatorCodes(loginPhone);
    }

    /**
     * Phone edits go to phoneChange instead, which also receives the get-code button.
     */
    @OnTextChanged({R.id.login_operator, R.id.login_auth_code})
    void textChange() {
        presenter.textChange(loginPhone,loginOperator,authCode);
    }

    @OnTextChanged({R.id.login_phone})
    void phoneChange(){
        presenter.onPhoneChanged(loginPhone,loginOperator,authCode,getCode);
    }

    @OnClick({R.id.login_country_select,R.id.login_country_select_icon})
    void onContrySelectClick(){
        // The dialog returns the chosen code through onSubmit, which only replaces the shown text;
        // getCode and toLogin read it back from countryCodeText.
        presenter.showContryCode(new ChooseCountryCodeDialog.onSubmitListener() {
            @Override
            public void onSubmit(String code) {
                countryCodeText.setText(code);
            }
        });
    }
    @Override
    public void setOperatorBean(OperatorBean bean) {
        if (bean != null) {
            // Shown as short name then code in parentheses: short name X and code 12 give "X(12)".
            // A null bean clears the field; either way the change fires textChange.
            loginOperator.setText(bean.getShortName() + "(" + bean.getCode() + ")");
        } else {
            loginOperator.setText("");
        }
    }

    @Override
    public void setForgetButtonEnable() {
        // The enabled state and the background are set together so the button always looks like it
        // behaves.
        forgetBtn.setEnabled(true);
        forgetBtn.setBackgroundResource(R.drawable.btn_enable_background);
    }

    @Override
    public void setForgetButtonDisable() {
        forgetBtn.setEnabled(false);
        forgetBtn.setBackgroundResource(R.drawable.btn_disable_background);
    }

    @OnClick(R.id.forget_get_auth_code)
    void getCode(){
        presenter.getCode(this,loginPhone,loginOperator,getCode,countryCodeText);
    }

    @Override
    public void disableGetCode(int time) {
        getCode.setEnabled(false);
        getCode.setClickable(false);
        // With time 30 and the again-text string S, the label reads "S(30s)".
        getCode.setText(this.getString(R.string.get_code_again_text) + "("+time+"s)");
    }

    @Override
    public void enableGetCode() {
        getCode.setEnabled(true);
        getCode.setClickable(true);
        getCode.setText(this.getString(R.string.get_code_text));
    }

    @Override
    public void gotoRegister() {
        navigator.navigateToChooseAgentTypeActivity(mContext);
    }

    @Override
    public void gotoSetPassword() {
        navigator.navigateSetPasswordActivity(mContext);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // presenter stays null if the activity is destroyed before initPresenter runs.
        if(presenter != null){
            presenter.overGetCode();
        }
    }
}
