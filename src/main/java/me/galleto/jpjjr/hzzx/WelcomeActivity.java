/*
 * Launcher screen that hands the first-screen decision to a WelcomePresenter. initPresenter takes
 * the presenter from PresenterFactory, binds this screen as its view and asks it to read the
 * system config. The presenter then calls back loadImageFromUrl or one of the goto methods. Each
 * goto opens its target through navigator and closes this screen. onDestroy returns the presenter
 * to PresenterFactory, pairing the createPresenter call.
 */
package me.galleto.jpjjr.hzzx;

import android.widget.ImageView;

import me.galleto.jpjjr.hzzx.presentation.PresenterFactory;
import me.galleto.jpjjr.hzzx.presentation.WelcomePresenter;
import me.galleto.jpjjr.hzzx.util.GlideUtil;
import me.galleto.jpjjr.hzzx.view.activity.BaseActivity;
import me.galleto.jpjjr.hzzx.view.interaction.WelcomeView;
import me.galleto.jpjjr.hzzx.view.ui.INotCheckHotStart;
import me.galleto.jpjjr.hzzx.view.ui.INotCheckLogin;

/**
 * Launcher screen: shows the start image while WelcomePresenter decides the first screen, then
 * opens it and closes itself.
 */
public class WelcomeActivity extends BaseActivity implements WelcomeView, INotCheckLogin, INotCheckHotStart {

    private WelcomePresenter presenter;
    private ImageView startImage;

    @Override
    public int getLayout() {
        return R.layout.activity_welcome;
    }

    @Override
    public void initView() {
        super.initView();
        // loadImageFromUrl draws into startImage, so this lookup has to happen before the
        // presenter's callback reaches it.
        startImage = (ImageView) findViewById(R.id.welcome_image);
    }

    @Override
    protected void initPresenter() {
        presenter = (WelcomePresenter) PresenterFactory.createPresenter(WelcomePresenter.class);
        // The view is bound before readSysConfig, so the callbacks that the read triggers find a
        // screen to act on.
        presenter.setWelcomeView(this);
        presenter.readSysConfig();
    }

    @Override
    public void loadImageFromUrl(String url) {
        // Passes this screen's context to GlideUtil just before the load, the same pair of calls
        // the adapters make.
        GlideUtil.getContext(mContext);
        GlideUtil.loadImage(url, startImage);
    }

    @Override
    public void gotoGuide() {
        navigator.navigateGuideActivity(mContext);
        // finish() after each navigation keeps the welcome screen out of the back stack, so Back
        // from the target does not return here.
        finish();
    }

    @Override
    public void gotoCity() {
        navigator.navigateToPropertySelectCity(mContext);
        finish();
    }

    @Override
    public void gotoLogin() {
        navigator.navigateToLogin(mContext);
        finish();
    }

    /**
     * Passes the presenter's isRegister and status straight through; the no-argument gotoRegister
     * below always passes true instead.
     */
    @Override
    public void gotoRegister(boolean isRegister, int status) {
        navigator.navigateToRegisterActivity(mContext, isRegister, status);
        finish();
    }

    @Override
    public void gotoBottom() {
        navigator.navigateToBottomActivity(mContext);
        finish();
    }

    @Override
    public void gotoRegister() {
        navigator.navigateToRegisterActivity(mContext, true);
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The presenter outlives neither this screen nor its initPresenter call; it is handed back
        // here after super.onDestroy.
        PresenterFactory.destroy(presenter);
    }
}
