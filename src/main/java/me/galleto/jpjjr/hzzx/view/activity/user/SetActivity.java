package me.galleto.jpjjr.hzzx.view.activity.user;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.mapapi.BMapManager;

import me.galleto.jpjjr.hzzx.R;
import me.galleto.jpjjr.hzzx.presentation.PresenterFactory;
import me.galleto.jpjjr.hzzx.presentation.user.SetPresenter;
import me.galleto.jpjjr.hzzx.util.BuildUtils;
import me.galleto.jpjjr.hzzx.util.LogUtil;
import me.galleto.jpjjr.hzzx.util.SharedPreferenceUtil;
import me.galleto.jpjjr.hzzx.util.StringUtils;
import me.galleto.jpjjr.hzzx.view.activity.ActivityManager;
import me.galleto.jpjjr.hzzx.view.activity.BaseActivity;
import me.galleto.jpjjr.hzzx.view.interaction.user.SetView;

public class SetActivity extends BaseActivity implements SetView {

    SetPresenter presenter;

    @Override
    protected void initPresenter() {
        // The presenter gets this activity as its view, so its results come back through the
        // SetView methods below.
        presenter = (SetPresenter) PresenterFactory.createPresenter(SetPresenter.class);
        presenter.setSetView(this);
        // spUtils is only assigned here, so gesture and changePwd depend on initPresenter having
        // run before any tap.
        spUtils = SharedPreferenceUtil.getInstance(this);
    }

    @Override
    public int getLayout() {
        return R.layout.activity_set_layout;
    }

    @BindView(R.id.user_set_hand)
    TextView handView;
    @BindView(R.id.user_copy_right)
    TextView copyRight;
    @BindView(R.id.app_sys_version)
    TextView appVersion;
    @BindView(R.id.user_set_switch_account_layout)
    View switchLay;

    SharedPreferenceUtil spUtils;

    @Override
    public void initTitle() {
        super.initTitle();
        head_title.setText(getString(R.string.user_set_title));
    }

    @Override
    public void initView() {
        super.initView();
        String cr = getString(R.string.app_copyright);
        if (null != getApp() && null != getApp().getLoginBean() &&
                !StringUtils.isBlank(getApp().getLoginBean().getVersionCopyRight())){
            cr = getApp().getLoginBean().getVersionCopyRight();
        }
        copyRight.setText(cr);

        try {
            // The version is read from the package manager through the map library's context,
            // using flags 0. A versionName of 2.3.1 is shown as V2.3.1.
            PackageInfo info = BMapManager.getContext().getPackageManager().getPackageInfo(BMapManager.getContext().getPackageName(),0);
            appVersion.setText("V"+info.versionName);
        } catch (PackageManager.NameNotFoundException e) {
            // On lookup failure the error is only logged, and appVersion keeps whatever text the
            // layout gave it.
            LogUtil.i(">>>>获取系统版本出错："+e.getMessage());
        }

        // The switch-account row is hidden unless BuildUtils.isCommunistEdition returns true for
        // this context.
        if (!BuildUtils.isCommunistEdition(mContext)){
            switchLay.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (null != handView){
            // The gesture state is read again on each resume, so the label is current after the
            // user returns from the gesture-password screen. The flag defaults to off when it was
            // never stored.
            boolean isOpen = SharedPreferenceUtil.getInstance(mContext).getBoolean(SharedPreferenceUtil.GESTURE_KEY,false);
            handView.setText(isOpen?getString(R.string.user_set_hand_open):getString(R.string.user_set_hand_close));
        }

    }

    @OnClick({R.id.user_set_hand_pwd_layout,R.id.user_set_hand_pwd_arrow})
    void gesture(){
        String phone = spUtils.getString(SharedPreferenceUtil.LOGIN_PHONE, "");
        // An empty or absent stored phone (defaulting to empty) sends the user to bind a phone
        // instead of opening the gesture-password screen.
        if (TextUtils.isEmpty(phone)){
            navigator.navigatorToBindPhone(this);
        }else {
            navigator.navigateToGesturePasswordActivity(mContext);
        }
    }

    @OnClick(R.id.user_set_exit)
    void exit(){
        presenter.exit();
    }

    @OnClick({R.id.user_set_about_us_layout,R.id.user_set_about_us_arrow})
    void about(){
        navigator.navigateToAboutUsActivity(mContext);
    }

    @OnClick({R.id.user_set_switch_account_layout,R.id.user_set_switch_account_arrow})
    void switchAccount(){
        presenter.getOperatorCodes();
    }

    @Override
    public void gotoLogin() {
        // The bottom activity is finished before login opens, and then this screen closes too, so
        // back from login does not return into the logged-in screens.
        ActivityManager.getInstance().finishBottomActivity();
        navigator.navigateToLogin(mContext);
        this.finish();
    }

    @Override
    public void gotoBottom() {
        navigator.navigateToBottomActivity(mContext,0);
        this.finish();
    }

    @OnClick(R.id.user_set_change_pwd_layout)
    void changePwd(){
        String phone = spUtils.getString(SharedPreferenceUtil.LOGIN_PHONE, "");
        // Same guard as gesture: without a stored phone, the password change is never passed to
        // the presenter.
        if (TextUtils.isEmpty(phone)){
            navigator.navigatorToBindPhone(this);
        }else {
            presenter.changePwd();
        }
    }

    @Override
    public void gotoSetPassword() {
        navigator.navigateToUpdatePasswordActivity(mContext);
    }
}
