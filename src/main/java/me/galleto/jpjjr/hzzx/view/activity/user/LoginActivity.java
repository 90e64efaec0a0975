/*
 * Runs the login screen. The user enters a phone number and either a password or a verification
 * code, plus an operator and, when BuildUtils.isAbroad holds, a country code. The user can also
 * sign in through WeChat, QQ or Weibo. View events wired by the generated binder are forwarded to
 * LoginPresenter together with the input views. The presenter calls back through the LoginView
 * methods here to toggle the login button, run the code-button countdown, fill the operator and
 * navigate onward. typeClick and codeClick set the presenter's login type, 1 for password and 2
 * for code, and onActivityResult hands third-party results to the Weibo and QQ SDKs.
 */
package me.galleto.jpjjr.hzzx.view.activity.user;

import android.content.Intent;
import android.text.Html;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.gyf.barlibrary.ImmersionBar;
import com.sina.weibo.sdk.auth.sso.SsoHandler;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.tauth.Tencent;
import com.yuntongxun.plugin.common.AppMgr;
import com.yuntongxun.plugin.common.SDKCoreHelper;
import com.yuntongxun.plugin.common.common.utils.EasyPermissionsEx;
import com.yuntongxun.plugin.common.common.utils.LogUtil;
import com.yuntongxun.plugin.common.ui.RongXinFragmentActivity;

import me.galleto.jpjjr.hzzx.R;
import me.galleto.jpjjr.hzzx.WulinApplication;
import me.galleto.jpjjr.hzzx.bean.LoginBean;
import me.galleto.jpjjr.hzzx.bean.OperatorBean;
import me.galleto.jpjjr.hzzx.dialog.ChooseCountryCodeDialog;
import me.galleto.jpjjr.hzzx.presentation.PresenterFactory;
import me.galleto.jpjjr.hzzx.presentation.user.LoginPresenter;
import me.galleto.jpjjr.hzzx.util.BuildUtils;
import me.galleto.jpjjr.hzzx.util.InputMethodUtils;
import me.galleto.jpjjr.hzzx.util.JpushUtils;
import me.galleto.jpjjr.hzzx.util.QQLoginListener;
import me.galleto.jpjjr.hzzx.util.SharedPreferenceUtil;
import me.galleto.jpjjr.hzzx.util.UIUtils;
import me.galleto.jpjjr.hzzx.util.WBLoginListener;
import me.galleto.jpjjr.hzzx.utils.ProgressDialogUtils;
import me.galleto.jpjjr.hzzx.view.BottomNavigateActivity;
import me.galleto.jpjjr.hzzx.view.activity.BaseActivity;
import me.galleto.jpjjr.hzzx.view.interaction.user.LoginView;
import me.galleto.jpjjr.hzzx.view.ui.INotCheckLogin;

public class LoginActivity extends BaseActivity implements INotCheckLogin,
        LoginView {
    BottomNavigateActivity bottomNavigateActivity;
    /**
     * Created in initPresenter. Every bound handler calls it without a null check, so it must be
     * set before the first view event.
     */
    LoginPresenter presenter;

    /**
     * The bound fields are package-private so that the generated binder can assign and later null
     * them.
     */
    @BindView(R.id.login_type_password)
    RadioButton typePwd;
    @BindView(R.id.login_type_code)
    RadioButton typeCode;
    @BindView(R.id.login_auth_code_layout)
    View codeLay;
    @BindView(R.id.login_pwd_layout)
    View pwdLay;

    @BindView(R.id.login_password_visible)
    CheckBox loginPwdVisible;
    @BindView(R.id.login_pwd)
    EditText loginPwd;
    @BindView(R.id.login_phone)
    EditText loginPhone;
    @BindView(R.id.login_operator)
    EditText loginOperator;
    @BindView(R.id.login_auth_code)
    EditText authCode;
    @BindView(R.id.login_btn)
    Button loginBtn;

    @BindView(R.id.login_operator_layout)
    View opeLay;
    @BindView(R.id.login_get_auth_code)
    TextView getCode;
    @BindView(R.id.login_back)
    View loginBack;

    @BindView(R.id.reg_type_default)
    View regDef;
    @BindView(R.id.reg_type_ft_txt)
    TextView ftTxt;

    @BindView(R.id.login_country_select)
    TextView countryCode;
    @BindView(R.id.login_country_select_icon)
    ImageView contryCodeDownImage;
   private String imPhone;
    @BindView(R.id.login_ll_regist)
    LinearLayout ll_regist;
    @BindView(R.id.login_iv_wx)
    ImageView ivWxLogin;
    @BindView(R.id.login_iv_qq)
    ImageView ivQqLogin;
    @BindView(R.id.login_iv_wb)
    ImageView ivWbLogin;

    /**
     * The Weibo SSO helper is created in initView, used by the Weibo button, and given every
     * activity result in onActivityResult.
     */
    private SsoHandler mSsoHandler;
    /**
     * Set only by the QQ branch of onViewClicked, and reused for the QQ result listener in
     * onActivityResult.
     */
    Tencent mTencent;
    /**
     * Both values come from the launching intent. disBack shows the back button, and tabId chooses
     * the bottom tab that back opens, where -1 means finish with RESULT_OK instead.
     */
    boolean disBack = false;
    int tabId = -1;

    @Override
    protected void initPresenter() {
        presenter = (LoginPresenter) PresenterFactory
                .createPresenter(LoginPresenter.class);
        presenter.setLoginView(this);
        // Code login (type 2) is the default, and the lines below put the radio buttons and
        // layouts into the matching state. This method reads typeCode, so the views must already
        // be bound when it runs.
        presenter.setLoginType(2);
        Intent intent = getIntent();
        if (intent != null) {
            // The extra is passed on as a string, which is null when absent, for the presenter to
            // act on.
            String isForgetGesture = intent.getStringExtra("isForgetGesture");
            presenter.setIsForgetGesture(isForgetGesture);
        }
        typeCode.setChecked(true);
        // codeClick only restyles when typeCode is checked, which is why setChecked comes first.
        codeClick();
    }
    @Override
    protected void onResume() {
        super.onResume();

        // Every resume refills the phone field with the stored number, or an empty string if none
        // is stored, and overwrites anything typed before the pause. The setText also fires the
        // phone watcher and so onPhoneChanged.
        String phone = SharedPreferenceUtil.getInstance(mContext).getString(
                SharedPreferenceUtil.LOGIN_PHONE, "");
        loginPhone.setText(phone);
        JpushUtils.getInstance().setJpushAlias(mContext,new LoginBean());
        // checkUpdate gets the app's config bean and getRegRoles is requested; both are skipped
        // while the presenter is null.
        if (presenter != null) {
            presenter.checkUpdate(getApp().getConfigBean());

            presenter.getRegRoles();
        }
    }

    @Override
    public int getLayout() {
        return R.layout.activity_login_layout;
    }

    @Override
    public void initView() {
        super.initView();
        // When isAbroad holds, the default registration view is hidden and a tip parsed as HTML is
        // shown instead. The operator layout stays visible only when isCommunistEdition holds.
        if (BuildUtils.isAbroad(mContext)) {
            regDef.setVisibility(View.GONE);
            ftTxt.setText(Html.fromHtml(getString(R.string.ft_reg_tip)));
        } else {
            regDef.setVisibility(View.VISIBLE);
        }
        if(!BuildUtils.isCommunistEdition(mContext)){
            opeLay.setVisibility(View.GONE);
        }
        mSsoHandler = new SsoHandler(this);

        Intent intent = getIntent();
        if (intent != null) {
            disBack = intent.getBooleanExtra("disBack", false);
            tabId = intent.getIntExtra("tabId", -1);
        }
        if (disBack) {
            loginBack.setVisibility(View.VISIBLE);
            loginBack.setOnClickListener(new View.OnClickListener() {

                @Override
                @Instrumented
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    disBack = false;
                    // disBack is reset first. A tab other than 0 or 1 is clamped to 0, so tabId 3
                    // opens tab 0. With no tab (-1), the screen returns RESULT_OK to its caller
                    // and finishes.
                    if (tabId != -1) {
                        if (tabId != 0 && tabId != 1) {
                            tabId = 0;
                        }
                        navigator.navigateToBottomActivity(mContext, tabId);
                    } else {
                        setResult(RESULT_OK);
                        finish();
                    }
                }
            });
        } else {
            loginBack.setVisibility(View.GONE);
        }
        if(BuildUtils.isAbroad(this)){
            // The initial code is the text before the first space of the first
            // country_code_register entry, so an entry of the form "code name" shows just "code".
            countryCode.setText(getResources().getStringArray(R.array.country_code_register)[0].split(" ")[0]);
        }else{
            // Otherwise the code is blanked and both the text and its arrow are hidden, so login
            // and getCode receive an empty country code.
            countryCode.setText("");
            countryCode.setVisibility(View.GONE);
            contryCodeDownImage.setVisibility(View.GONE);
        }
        initPermission();
        // The SDK is initialized only when a client user is already present.
        if (AppMgr.getClientUser() != null) {
            SDKCoreHelper.init(getApplicationContext());
        }
    }

    @OnClick({ R.id.login_country_select_icon, R.id.login_country_select })
    void onContrySelectClick() {
        // The chooser dialog reports the picked code through onSubmit, which replaces the
        // displayed code.
        presenter
                .showContryCode(new ChooseCountryCodeDialog.onSubmitListener() {

                    @Override
                    public void onSubmit(String code) {
                        countryCode.setText(code);
                    }
                });
    }

    @OnClick(R.id.login_ll_regist)
    void regist(View v){
        presenter.register(v);
    }

    @OnClick(R.id.login_type_password)
    void typeClick() {
        // This runs after the radio state has changed, so it acts only when password is now
        // checked. It swaps backgrounds and colours, shows the password layout and sets login type
        // 1.
        if (typePwd.isChecked()) {
            typePwd.setBackgroundResource(R.drawable.login_password_bg_selected);
            typePwd.setTextColor(getResources().getColor(R.color.theme_color));
            typeCode.setTextColor(getResources().getColor(R.color.white));
            typeCode.setBackgroundResource(R.drawable.login_code_bg_unselected);
            pwdLay.setVisibility(View.VISIBLE);
            codeLay.setVisibility(View.GONE);
            presenter.setLoginType(1);
        }
    }

    @OnClick(R.id.login_type_code)
    void codeClick() {
        // This mirrors typeClick for code login: it shows the code layout and sets login type 2.
        if (typeCode.isChecked()) {
            typePwd.setBackgroundResource(R.drawable.login_password_bg_unselected);
            typeCode.setBackgroundResource(R.drawable.login_code_bg_selected);
            pwdLay.setVisibility(View.GONE);
            codeLay.setVisibility(View.VISIBLE);
            presenter.setLoginType(2);
            typePwd.setTextColor(getResources().getColor(R.color.white));
            typeCode.setTextColor(getResources().getColor(R.color.theme_color));
        }
    }

    @Override
    public void gotoRegister(int roleType) {
        navigator.navigateToRegisterActivity(mContext, roleType);

    }
    @OnClick(R.id.login_forget_pwd_layout)
    void forgetPwd() {
        navigator.navigateToForgetPasswordActivity(mContext,
                UIUtils.getViewText(loginPhone));
    }

    @OnCheckedChanged(R.id.login_password_visible)
    void disPwd() {
        // loginPwd is null after the binder's unbind, so the guard skips the update then.
        if (loginPwd != null) {
            // A checked box shows the password as plain text and an unchecked one masks it. Moving
            // the selection to the text length keeps the cursor at the end after the swap.
            loginPwd.setTransformationMethod(loginPwdVisible.isChecked() ? HideReturnsTransformationMethod
                    .getInstance() : PasswordTransformationMethod
                    .getInstance());
            loginPwd.setSelection(loginPwd.getText().length());
        }
    }

    @OnTextChanged(R.id.login_phone)
    void onPhoneChanged() {
        presenter.onPhoneChanged(loginPhone, loginOperator, loginPwd,
                authCode, getCode);
    }

    /**
     * Shared by the operator, password and code fields. The phone handler above passes getCode as
     * well.
     */
    @OnTextChanged({R.id.login_operator, R.id.login_pwd, R.id.login_auth_code})
    void onTextChanged() {
        presenter.onTextChanged(loginPhone, loginOperator, loginPwd, authCode);
    }

    @OnClick(R.id.login_root_layout)
    void layoutClick() {
        InputMethodUtils.closeInputMethod(mContext);
    }
    @OnClick(R.id.login_btn)
    void login() {
        // progressBar comes from BaseActivity and is handed over together with the button so the
        // presenter can use both during login.
        presenter.login(countryCode,loginPhone, loginOperator, loginPwd, authCode,
                progressBar, loginBtn);

    }

    @OnClick({R.id.login_operator, R.id.login_operator_down,
            R.id.login_operator_layout})
    void showOperator() {
        presenter.getOperatorCodes(loginPhone);
    }

    @OnClick(R.id.login_get_auth_code)
    void getCode() {
        presenter.getCode(this, loginPhone, loginOperator, getCode,
                countryCode);
    }

    /**
     * The enabled state and the background change together, so the button's look matches whether
     * it accepts taps.
     */
    @Override
    public void setLoginButtonEnable() {
        loginBtn.setEnabled(true);
        loginBtn.setBackgroundResource(R.drawable.btn_enable_background);
    }

    @Override
    public void setLoginButtonDisable() {
        loginBtn.setEnabled(false);
        loginBtn.setBackgroundResource(R.drawable.btn_disable_background);
    }

    @Override
    public void setOperatorBean(OperatorBean bean) {
        if (bean != null) {
            // The operator is shown as shortName(code), for example a bean with short name A and
            // code 1 shows "A(1)". Setting the text fires the operator watcher and so
            // onTextChanged, and a null bean clears the field.
            loginOperator.setText(bean.getShortName() + "(" + bean.getCode()
                    + ")");
        } else {
            loginOperator.setText("");
        }
    }

    @Override
    public void focusPwd() {
        loginPwd.requestFocus();
    }

    @Override
    public void focusCode() {
        authCode.requestFocus();
    }

    @Override
    public void disableGetCode(int time) {
        getCode.setEnabled(false);
        getCode.setClickable(false);
        // With time 60, the label becomes the retry text followed by "(60s)". Each call replaces
        // the label, so a countdown needs one call per tick, and enableGetCode restores the
        // original text.
        getCode.setText(getString(R.string.get_code_again_text) + "(" + time
                + "s)");
    }

    @Override
    public void enableGetCode() {
        getCode.setEnabled(true);
        getCode.setClickable(true);
        getCode.setText(getString(R.string.get_code_text));
    }

    @Override
    public void gotoCity() {
        navigator.navigateToPropertySelectCity(mContext);
    }

    @Override
    public void gotoBottom() {
        // Finishing removes the login screen from the back stack once the main screen is opened.
        navigator.navigateToBottomActivity(mContext, 0);
        finish();
    }
    /**
     * The gotoRegister overloads use different navigator variants: role only, a true flag, or the
     * true flag plus a role.
     */
    @Override
    public void gotoRegister() {
        navigator.navigateToRegisterActivity(mContext, true);
    }
    @Override
    public void gotoRegister(boolean bol, int roleType) {
        navigator.navigateToRegisterActivity(mContext, true,roleType);
    }

    @Override
    public void gotoGesture() {

        navigator.navigateToLockSetupActivity(mContext, 0, false);
    }

    @Override
    public void gotoAgent() {
        navigator.navigateToChooseAgentTypeActivity(mContext);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 19 with RESULT_OK opens tab 0 of the bottom activity. Separately, every
        // result is offered to the Weibo handler, and any RESULT_OK result is offered to the QQ
        // SDK with a listener built on mTencent from the QQ branch.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 19:
                    navigator.navigateToBottomActivity(mContext, 0);
                    break;
                default:
                    break;
            }
        }
        if (mSsoHandler != null) {
            mSsoHandler.authorizeCallBack(requestCode, resultCode, data);
        }
        if (resultCode == RESULT_OK) {
            Tencent.handleResultData(data, new QQLoginListener((WulinApplication)getApplication(),this,mTencent));
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
    }


    @OnClick({R.id.login_iv_wx, R.id.login_iv_qq, R.id.login_iv_wb})
    public void onViewClicked(View view) {
        // Each branch shows a progress dialog and then starts that platform's authorization.
        // Results arrive through listeners or onActivityResult, not through this method.
        switch (view.getId()) {
            case R.id.login_iv_wx:
                ProgressDialogUtils.showProgressDialog(this, "正在请求微信授权......");
                WulinApplication.activitieManager.add(this);
                IWXAPI api = WXAPIFactory.createWXAPI(this, "WX_APP_ID_PLACEHOLDER");
                api.registerApp("WX_APP_ID_PLACEHOLDER");
                SendAuth.Req req = new SendAuth.Req();
                // Asks for the snsapi_userinfo scope, and the state string is tagged onto the
                // request so it comes back with the WeChat response.
                req.scope = "snsapi_userinfo";
                req.state = "WinXinLogin";
                api.sendReq(req);
                break;
            case R.id.login_iv_qq:
                ProgressDialogUtils.showProgressDialog(this, "正在请求QQ授权......");
                // 创建存放信息的类到全局
                mTencent = Tencent.createInstance("QQ_APP_ID_PLACEHOLDER", getApplicationContext());
                // 开始授权
                mTencent.login(this, "all", new QQLoginListener((WulinApplication)getApplication(), this, mTencent));
                break;
            case R.id.login_iv_wb:
                ProgressDialogUtils.showProgressDialog(this, "正在请求微博授权......");
                // Relies on mSsoHandler having been created in initView before any click.
                mSsoHandler.authorize(new WBLoginListener((WulinApplication)getApplication(),this));
                break;
        }
    }
    /**
     * The log tag and the rationale text that initPermission passes with its permission request.
     */
    private String TAG = "LoginActivity";
    private String rationInit = "需要存储、相机和麦克风的权限";

    /**
     * 初始化权限的获取
     */
    private void initPermission() {


        // If the camera permission group from RongXinFragmentActivity is already granted, only a
        // debug line is logged. Otherwise the group is requested with request code 17.
        if (EasyPermissionsEx.hasPermissions(this,
                RongXinFragmentActivity.needPermissionsCamera)) {
            LogUtil.d(TAG, "permission is userful");
        } else {
            EasyPermissionsEx.requestPermissions(this, rationInit,
                    17,
                    RongXinFragmentActivity.needPermissionsCamera);
        }
    }

    @Override
    public void initTitle() {
        super.initTitle();
        // reset clears earlier bar settings before init applies them, and onDestroy releases the
        // same ImmersionBar.
        ImmersionBar.with(this).reset().init();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases this activity's ImmersionBar state after the base teardown.
        ImmersionBar.with(this).destroy();
    }
}
