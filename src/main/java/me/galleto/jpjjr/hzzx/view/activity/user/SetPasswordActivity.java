/*
 * Password setting screen, also opened without a login check, as the INotCheckLogin marker on the
 * class shows. It prefills the stored login phone and reads an isBack flag from the intent. As the
 * user types in either password field, the presenter enables or disables the submit button through
 * setBtnEnable and setBtnDisable. On submit the fields and isBack go to SetPasswordPresenter,
 * which continues through gotoCity, gotoBottom or goBack. Two checkboxes switch each password
 * field between masked and plain text.
 */
package me.galleto.jpjjr.hzzx.view.activity.user;

import android.content.Intent;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import me.galleto.jpjjr.hzzx.R;
import me.galleto.jpjjr.hzzx.presentation.PresenterFactory;
import me.galleto.jpjjr.hzzx.presentation.user.SetPasswordPresenter;
import me.galleto.jpjjr.hzzx.util.SharedPreferenceUtil;
import me.galleto.jpjjr.hzzx.view.activity.BaseActivity;
import me.galleto.jpjjr.hzzx.view.interaction.user.SetPasswordView;
import me.galleto.jpjjr.hzzx.view.ui.INotCheckLogin;

public class SetPasswordActivity extends BaseActivity implements INotCheckLogin,SetPasswordView {

    SetPasswordPresenter presenter;

    @Override
    protected void initPresenter() {
        presenter = (SetPasswordPresenter) PresenterFactory.createPresenter(SetPasswordPresenter.class);
        presenter.setPasswordView(this);
    }

    @Override
    public int getLayout() {
        return R.layout.activity_set_password_layout;
    }

    @BindView(R.id.set_phone)
    EditText setPhone;
    @BindView(R.id.set_pwd)
    EditText setPwd;
    @BindView(R.id.set_pwd_again)
    EditText setPwdAgain;
    @BindView(R.id.set_btn)
    Button setBtn;
    @BindView(R.id.iv_pwd_visible)
    CheckBox ivPwd;
    @BindView(R.id.iv_pwd_again_visible)
    CheckBox ivPwdAgain;

    @Override
    public void initTitle() {
        super.initTitle();
        head_title.setText(getString(R.string.set_password_title));
    }

    @Override
    public void initView() {
        super.initView();
        // The stored login phone defaults to an empty string, so the field is blank when no phone
        // has been saved.
        setPhone.setText(SharedPreferenceUtil.getInstance(mContext).getString(SharedPreferenceUtil.LOGIN_PHONE, ""));

        Intent intent = getIntent();
        if (null != intent) {
            // isBack stays false when there is no intent or no extra. Then the header back button
            // and a successful save are handled as not returning to a previous screen.
            isBack = intent.getBooleanExtra("isBack",false);
        }
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        switch (v.getId()) {
            case R.id.head_back:
                // With isBack the user simply goes back; otherwise the bottom activity opens, and
                // this activity is not finished here.
                if (isBack){
                    this.onBackPressed();
                }else {
                    navigator.navigateToBottomActivity(mContext);
                }
                break;
        }
    }

    @OnCheckedChanged(R.id.iv_pwd_visible)
    void disPwd() {
        if (null!= setPwd){
            // When the box is checked the text is shown plainly, and when it is unchecked it is
            // masked. The null check skips the call if the field is not bound.
            setPwd.setTransformationMethod(ivPwd.isChecked()?
                    HideReturnsTransformationMethod.getInstance():PasswordTransformationMethod.getInstance());
            // Changing the transformation redraws the text, and placing the cursor after the last
            // character keeps typing at the end. For 6 characters the selection goes to 6.
            setPwd.setSelection(setPwd.getText().length());
        }
    }

    @OnCheckedChanged(R.id.iv_pwd_again_visible)
    void disPwdAgain() {
        if (null != setPwdAgain){
            setPwdAgain.setTransformationMethod(ivPwdAgain.isChecked()?
                    HideReturnsTransformationMethod.getInstance():PasswordTransformationMethod.getInstance());
            setPwdAgain.setSelection(setPwdAgain.getText().length());
        }
    }

    @OnTextChanged({R.id.set_pwd,R.id.set_pwd_again})
    void textChange(){
        // Both fields go to the presenter whichever one changed, so it can compare them.
        presenter.textChange(setPwd,setPwdAgain);
    }

    @Override
    public void setBtnEnable() {
        setBtn.setEnabled(true);
        setBtn.setBackgroundResource(R.drawable.btn_enable_background);
    }

    @Override
    public void setBtnDisable() {
        setBtn.setEnabled(false);
        setBtn.setBackgroundResource(R.drawable.btn_disable_background);
    }

    @OnClick(R.id.set_btn)
    void saveSet(){
        // isBack goes with the request, so the presenter can choose between goBack and the other
        // destinations.
        presenter.resetPassword(setPhone,setPwd,setPwdAgain,isBack);
    }

    private boolean isBack;

    @Override
    public void gotoCity() {
        navigator.navigateToPropertySelectCity(mContext);
    }

    @Override
    public void gotoBottom() {
        // Unlike goBack, gotoCity and gotoBottom start a new screen without finishing this one.
        navigator.navigateToBottomActivity(mContext,0);
    }

    @Override
    public void goBack() {
        this.finish();
    }
}
