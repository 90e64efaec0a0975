/*
 * Runs a two-step sign-up screen. The first step takes a phone number, an operator code and a
 * verification code. The second takes a password, a repeated password, a nickname and, for one
 * role, an invite code. Bound handlers pass the EditText views to RegisterPresenter. The presenter
 * answers through the RegisterView methods here, which enable or disable buttons, show the
 * countdown on the code button and switch from firstLay to secondLay. The intent extras roleType
 * and isComplete, read in initView, decide which fields appear and whether the screen starts on
 * the second step.
 */
package me.galleto.jpjjr.hzzx.view.activity.user;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.growingio.android.sdk.agent.VdsAgent;

import me.galleto.jpjjr.hzzx.R;
import me.galleto.jpjjr.hzzx.dialog.ChooseCountryCodeDialog;
import me.galleto.jpjjr.hzzx.presentation.PresenterFactory;
import me.galleto.jpjjr.hzzx.presentation.user.RegisterPresenter;
import me.galleto.jpjjr.hzzx.util.BuildUtils;
import me.galleto.jpjjr.hzzx.util.InputMethodUtils;
import me.galleto.jpjjr.hzzx.util.SharedPreferenceUtil;
import me.galleto.jpjjr.hzzx.util.UIUtils;
import me.galleto.jpjjr.hzzx.view.activity.ActivityManager;
import me.galleto.jpjjr.hzzx.view.activity.BaseActivity;
import me.galleto.jpjjr.hzzx.view.interaction.user.RegisterView;
import me.galleto.jpjjr.hzzx.view.ui.INotCheckLogin;

public class RegisterActivity extends BaseActivity implements INotCheckLogin, RegisterView {

    @BindView(R.id.reg_phone)
    EditText regPhone;
    @BindView(R.id.reg_operator)
    EditText regOperator;
    @BindView(R.id.reg_get_auth_code)
    TextView getAuthCode;
    @BindView(R.id.reg_auth_code)
    EditText authCode;
    @BindView(R.id.reg_next_step)
    Button regNext;

    @BindView(R.id.reg_first_layout)
    View firstLay;
    @BindView(R.id.reg_second_layout)
    View secondLay;
    @BindView(R.id.reg_pwd_again_layout)
    View pwdLay;
    @Nullable
    @BindView(R.id.reg_invite_code_layout)
    View inviteLay;

    @BindView(R.id.reg_invite_code)
    EditText regInvite;
    @BindView(R.id.reg_pwd)
    EditText regPwd;
    @BindView(R.id.iv_pwd_visible)
    CheckBox ivPwd;
    @BindView(R.id.reg_pwd_again)
    EditText regPwdAgain;
    @BindView(R.id.iv_pwd_again_visible)
    CheckBox ivPwdAgain;
    @BindView(R.id.reg_nickname)
    EditText nickName;
    @BindView(R.id.reg_complete_btn)
    Button completeBtn;

    @BindView(R.id.reg_add_country_code)
    TextView countryCode;

    @BindView(R.id.reg_operator_layout)
    View operatorLay;

    /**
     * Created on the first code() call and reused after that.
     */
    ChooseCountryCodeDialog dialog;

    RegisterPresenter presenter;
    /**
     * Holds -1 when neither the intent nor, for a completing user, the stored preference supplies
     * a value.
     */
    private int roleType;
    boolean isRegRole = false;
    private View mInflate;
    /**
     * Time of the last back press that showed the exit toast. It is 0 until then, so the first
     * press always shows the toast.
     */
    private long mExistTime;
    private Button mBtnOk;
    /**
     * Set from the intent in initView; when true, the screen jumps to the second step once the
     * presenter exists.
     */
    private boolean isComplete = false;

    @Override
    protected void initPresenter() {
        presenter = (RegisterPresenter) PresenterFactory.createPresenter(RegisterPresenter.class);
        presenter.setRegisterView(this);
        // Depends on initView having read isComplete already. If this ran first, the flag would
        // still be false and the jump to step two would not happen here.
        if (isComplete) {
            regSecond();
        }
    }

    @Override
    public int getLayout() {
        return R.layout.activity_register_layout;
    }

    @Override
    public void initTitle() {
        super.initTitle();
        head_title.setText(getString(R.string.reg_title));
    }

    @Override
    public void initView() {
        super.initView();
        Intent intent = getIntent();
        if (null != intent) {
            // Missing extras leave roleType at -1 and isComplete at false.
            roleType = intent.getIntExtra("roleType", -1);
            isComplete = intent.getBooleanExtra("isComplete", false);
        }
        if (isComplete) {
            // For a completing user only roles 1 and 2 from the intent are accepted. Any other
            // value, such as -1, is replaced by the saved REG_ROLE_TYPE, which is itself -1 if
            // nothing was saved.
            if (roleType == 1 || roleType == 2) {
                isRegRole = true;
            } else {
                roleType = SharedPreferenceUtil.getInstance(mContext).getInt(SharedPreferenceUtil.REG_ROLE_TYPE, -1);
            }
        } else if (!BuildUtils.isCommunistEdition(mContext)) {
            operatorLay.setVisibility(View.GONE);
            if (BuildUtils.isApkRelease()) {
                regOperator.setText(getString(R.string.company_code));
            } else {
                regOperator.setText(getString(R.string.company_code_test));
            }
        }
    }

    @OnClick(R.id.country_code_layout)
    void code() {
        // Arguments are supplied once, when the dialog is created, because a fragment's arguments
        // cannot be replaced after it is attached.
        if (null == dialog) {
            dialog = new ChooseCountryCodeDialog();
            Bundle bundle = new Bundle();
            bundle.putInt("type", 1);
            dialog.setArguments(bundle);
        }
        // Skipping while the dialog is added stops a second tap from showing the same instance
        // twice. The submit listener is set again before each show.
        if (!dialog.isAdded()) {
            dialog.setOnSubmitListener(new ChooseCountryCodeDialog.onSubmitListener() {
                @Override
                public void onSubmit(String code) {
                    countryCode.setText(code + "");
                }
            });
            FragmentManager supportFragmentManager = getSupportFragmentManager();
            // DialogFragment instances are shown through VdsAgent.showDialogFragment; anything
            // else uses show directly.
            if (!(dialog instanceof DialogFragment)) {
                dialog.show(supportFragmentManager, "choose_country_code");
            } else {
                VdsAgent.showDialogFragment((DialogFragment) dialog, supportFragmentManager, "choose_country_code");
            }
        }
    }

    @OnClick(R.id.reg_next_step)
    void regNext() {
        // The presenter reads the fields itself. progressBar is inherited, not declared here.
        presenter.regFirst(regPhone, regOperator, authCode, roleType, countryCode, progressBar);
    }


    @OnClick(R.id.reg_service_contract)
    void serviceContract() {
        navigator.navigateToServiceContract(mContext);
    }

    @OnClick(R.id.reg_root_layout)
    void layoutClick() {
        InputMethodUtils.closeInputMethod(mContext);
    }

    @OnClick(R.id.reg_get_auth_code)
    void getAuthCode() {
        presenter.getCode(this, regPhone, regOperator, getAuthCode,countryCode);
    }

    /**
     * With time 60 the button shows the get_code_again_text string followed by (60s). Turning off
     * both enabled and clickable keeps taps out during the countdown.
     */
    @Override
    public void disableGetCode(int time) {
        getAuthCode.setEnabled(false);
        getAuthCode.setClickable(false);
        getAuthCode.setText(getString(R.string.get_code_again_text) + "(" + time + "s)");
    }

    @Override
    public void enableGetCode() {
        // Restores the button and its normal label once the countdown ends.
        getAuthCode.setEnabled(true);
        getAuthCode.setClickable(true);
        getAuthCode.setText(getString(R.string.get_code_text));
    }

    @OnTextChanged({R.id.reg_phone, R.id.reg_operator, R.id.reg_auth_code})
    void textChange() {
        // The null check covers watcher calls made before initPresenter, such as the operator text
        // set in initView.
        if (null != presenter) {
            presenter.onTextChanged(regPhone, regOperator, authCode, getAuthCode);
        }
    }

    @Override
    public void setRegButtonEnable() {
        // The background is swapped by hand along with the enabled state, so both must change
        // together.
        regNext.setEnabled(true);
        regNext.setBackgroundResource(R.drawable.btn_enable_background);
    }

    @Override
    public void setRegButtonDisable() {
        regNext.setEnabled(false);
        regNext.setBackgroundResource(R.drawable.btn_disable_background);
    }

    @Override
    public void regSecond() {
        // Role 2 shows the invite row and calls presenter.getInviteCode. setInviteCode is the
        // method here that writes a code into regInvite.
        if (roleType == 2) {
            pwdLay.setBackgroundResource(R.color.white);
            inviteLay.setVisibility(View.VISIBLE);
            presenter.getInviteCode();
        }
        firstLay.setVisibility(View.GONE);
        secondLay.setVisibility(View.VISIBLE);
        // With the header back button hidden, the header offers no way back to step one.
        head_back.setVisibility(View.GONE);
    }

    @OnClick(R.id.have_reg_to_login_layout)
    void toLogin() {
        navigator.navigateToLogin(mContext);
    }

    @Override
    public void setInviteCode(String companyCode) {
        // The check skips the write once unbind has nulled the field.
        if (null != regInvite) {
            regInvite.setText(companyCode);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean handled = false;
        // Back never returns to the previous screen here: two presses within 2000 ms exit the app.
        // Example: a press at 10000 ms with mExistTime 5000 gives 5000 > 2000, so it shows the
        // toast and stores 10000; a press at 11500 gives 1500, so AppExit runs.
        if (KeyEvent.KEYCODE_BACK == keyCode) {
            if (System.currentTimeMillis() - mExistTime > 2000L) {
                UIUtils.showToast(mContext, getString(R.string.exit_app));
                mExistTime = System.currentTimeMillis();
            } else {
                ActivityManager.getInstance().AppExit();
            }
            handled = true;
        } else {
            handled = super.onKeyDown(keyCode, event);
        }
        return handled;
    }

    @OnCheckedChanged(R.id.iv_pwd_visible)
    void disPwd(){
        if (null != regPwd) {
            // Checked means show: HideReturnsTransformationMethod displays plain text, while
            // PasswordTransformationMethod masks it.
            regPwd.setTransformationMethod(ivPwd.isChecked()
                    ? HideReturnsTransformationMethod.getInstance()
                    : PasswordTransformationMethod.getInstance());
            // Moves the cursor back to the end of the text after the display switch.
            regPwd.setSelection(regPwd.getText().length());
        }
    }

    @OnCheckedChanged(R.id.iv_pwd_again_visible)
    void disPwdAgain(){
        if (null != regPwdAgain) {
            regPwdAgain.setTransformationMethod(ivPwdAgain.isChecked()
                    ? HideReturnsTransformationMethod.getInstance()
                    : PasswordTransformationMethod.getInstance());
            regPwdAgain.setSelection(regPwdAgain.getText().length());
        }
    }

    @OnTextChanged({R.id.reg_nickname, R.id.reg_pwd, R.id.reg_pwd_again})
    void regTextChange() {
        // An edit in any of the three fields sends all three to the presenter at once.
        presenter.regTextChanged(nickName, regPwd, regPwdAgain);
    }

    @OnClick(R.id.reg_complete_btn)
    void regComplete() {
        // regInvite is passed even when its row stays hidden, as it does for roles other than 2.
        presenter.regComplete(nickName, regPwd, regPwdAgain, regInvite, progressBar);
    }

    @Override
    public void setCompleteButtonEnable() {
        completeBtn.setEnabled(true);
        completeBtn.setBackgroundResource(R.drawable.btn_enable_background);
    }

    @Override
    public void setCompleteButtonDisable() {
        completeBtn.setEnabled(false);
        completeBtn.setBackgroundResource(R.drawable.btn_disable_background);
    }

    @Override
    public void gotoSelectCity() {
        navigator.navigateToPropertySelectCity(mContext);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // presenter is null only if initPresenter never ran.
        if (null != presenter) {
            presenter.overGetCode();
        }
    }

}
