/*
 * Drives the bind-phone screen: it sets up the title bar, creates a BindPhonePresenter, and hands
 * it the input fields when text changes or when the get-code link or submit button is clicked. The
 * presenter calls back through the BindPhoneView methods to enable or disable the submit button,
 * to switch the get-code link between its countdown and normal states, and to move on to the
 * bottom activity. The fields are filled by the generated binder, and initPresenter must run
 * before any handler fires, since every handler goes through presenter.
 */
package me.galleto.jpjjr.hzzx.view.activity.user;

import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import me.galleto.jpjjr.hzzx.R;
import me.galleto.jpjjr.hzzx.presentation.PresenterFactory;
import me.galleto.jpjjr.hzzx.presentation.user.BindPhonePresenter;
import me.galleto.jpjjr.hzzx.view.activity.BaseActivity;
import me.galleto.jpjjr.hzzx.view.interaction.user.BindPhoneView;

/**
 * 绑定手机号流程
 *
 */
public class BindPhoneActivity extends BaseActivity implements BindPhoneView {

    @BindView(R.id.head_title)
    TextView headTitle;
    @BindView(R.id.head_button)
    ImageView headButton;
    @BindView(R.id.head_text)
    TextView headText;
    @BindView(R.id.head_layout)
    RelativeLayout headLayout;
    @BindView(R.id.set_phone)
    EditText setPhone;
    @BindView(R.id.login_auth_code)
    EditText loginAuthCode;
    @BindView(R.id.login_get_auth_code)
    TextView loginGetAuthCode;
    @BindView(R.id.login_auth_code_layout)
    LinearLayout loginAuthCodeLayout;
    @BindView(R.id.set_pwd)
    EditText setPwd;
    @BindView(R.id.iv_pwd_visible)
    CheckBox ivPwdVisible;
    @BindView(R.id.set_pwd_again)
    EditText setPwdAgain;
    @BindView(R.id.iv_pwd_again_visible)
    CheckBox ivPwdAgainVisible;
    @BindView(R.id.reg_second_layout)
    LinearLayout regSecondLayout;
    @BindView(R.id.set_btn)
    Button setBtn;
    @BindView(R.id.ll_bindPhone_layout)
    LinearLayout llBindPhoneLayout;

    private BindPhonePresenter presenter;


    /**
     * Every id that the binder requires must exist in this layout, or binding throws.
     */
    @Override
    public int getLayout() {
        return R.layout.activity_bind_phone;
    }

    /**
     * head_text and head_back come from the base activity. The skip text finishes this screen and
     * then opens the bottom activity with 0, while back only finishes.
     */
    @Override
    public void initTitle() {
        head_text.setText("暂不绑定");
        head_text.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                finish();
                navigator.navigateToBottomActivity(BindPhoneActivity.this, 0);
            }
        });
        head_title.setText("绑定手机号");
        head_text.setVisibility(View.VISIBLE);
        head_back.setVisibility(View.VISIBLE);
        head_back.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                finish();
            }
        });
    }

    /**
     * 初始化BindPhonePresenter
     */
    @Override
    protected void initPresenter() {
        // The presenter is given this activity as its view, so its callbacks land on the methods
        // below.
        presenter = PresenterFactory.createPresenter(BindPhonePresenter.class);
        presenter.setBindPhoneView(this);
    }


    /**
     * 点击事件，设置，获取验证码
     */
    @OnClick({R.id.head_button, R.id.head_text, R.id.head_title, R.id.head_layout,
            R.id.set_phone, R.id.set_pwd, R.id.set_pwd_again, R.id.iv_pwd_visible, R.id.iv_pwd_again_visible,
            R.id.set_btn, R.id.reg_second_layout, R.id.login_get_auth_code, R.id.ll_bindPhone_layout,
            R.id.login_auth_code, R.id.login_auth_code_layout})
    public void onViewClicked(View view) {
        // Only the get-code link and the submit button act here. Every other bound id falls to
        // default, so clicks on them do nothing.
        switch (view.getId()) {
            case R.id.login_get_auth_code:
                presenter.getCode(this, setPhone, null, loginGetAuthCode, null);
                break;
            case R.id.set_btn:
                // All four inputs are sent together, and checking them is left to the presenter.
                presenter.bindPhone(setPhone, setPwd, setPwdAgain, loginAuthCode);
                break;
            default:
                break;
        }
    }


    /**
     * 输入框内容变化监听
     */
    @OnTextChanged({R.id.set_phone, R.id.login_auth_code, R.id.set_pwd, R.id.set_pwd_again})
    void onTextChanged() {
        // Any of the four fields can trigger this, and it always passes all four, so the presenter
        // can judge the whole form on each edit.
        presenter.onTextChanged(setPhone, loginAuthCode, setPwd, setPwdAgain);
    }


    /**
     * 手机号变化监听
     */
    @OnTextChanged(R.id.set_phone)
    void onPhoneChanged() {
        // For set_phone the binder calls this right after onTextChanged.
        presenter.onPhoneChanged(this, setPhone, loginGetAuthCode);
    }

    /**
     * 设置登录按钮可用
     */
    @Override
    public void setLoginButtonEnable() {
        setBtn.setEnabled(true);
        setBtn.setBackgroundResource(R.drawable.btn_enable_background);
    }

    /**
     * 设置能否显示密码
     */
    @OnCheckedChanged({R.id.iv_pwd_visible, R.id.iv_pwd_again_visible})
    void disPwd() {
        // Guards against calls after unbind, which nulls these fields.
        if (setPwd != null && setPwdAgain != null) {
            // Either checkbox updates both fields, and each field shows plain text only while its
            // own checkbox is checked.
            setPwd.setTransformationMethod(ivPwdVisible.isChecked() ? HideReturnsTransformationMethod.getInstance() : PasswordTransformationMethod.getInstance());
            // The cursor is put back at the end of the text after the transformation method
            // changes.
            setPwd.setSelection(setPwd.getText().length());
            setPwdAgain.setTransformationMethod(ivPwdAgainVisible.isChecked() ? HideReturnsTransformationMethod.getInstance() : PasswordTransformationMethod.getInstance());
            setPwdAgain.setSelection(setPwdAgain.getText().length());
        }
    }


    /**
     * 设置登录按钮不可用
     */
    @Override
    public void setLoginButtonDisable() {
        // The enabled state and the background are switched together, so the button's look matches
        // whether taps get through.
        setBtn.setEnabled(false);
        setBtn.setBackgroundResource(R.drawable.btn_disable_background);
    }

    /**
     * 获取验证码不可用
     */
    @Override
    public void disableGetCode(int time) {
        loginGetAuthCode.setEnabled(false);
        loginGetAuthCode.setClickable(false);
        // With time 5 the text becomes the get_code_again_text string followed by (5s), and the
        // link cannot be clicked until enableGetCode runs.
        loginGetAuthCode.setText(getString(R.string.get_code_again_text) + "(" + time + "s)");
    }

    /**
     * 获取验证码可用
     */
    @Override
    public void enableGetCode() {
        loginGetAuthCode.setEnabled(true);
        loginGetAuthCode.setClickable(true);
        loginGetAuthCode.setText(getString(R.string.get_code_text));
    }

    /**
     * 跳转到底部导航
     */
    @Override
    public void gotoBottom(){
        // Unlike the skip text in initTitle, this navigates first and finishes afterwards, using
        // mContext as the source.
        navigator.navigateToBottomActivity(mContext, 0);
        finish();
    }

}
