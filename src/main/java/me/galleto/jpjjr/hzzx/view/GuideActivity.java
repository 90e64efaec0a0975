/*
 * Guide screen driven by its presenter. initPresenter creates the GuidePresenter, attaches this
 * view and asks it to load data. setAdapter and the three goto methods are the GuideView
 * callbacks; each goto opens the next screen through the navigator and finishes this one.
 */
package me.galleto.jpjjr.hzzx.view;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.BindView;

import com.gyf.barlibrary.ImmersionBar;
import com.viewpagerindicator.CirclePageIndicator;

import java.util.List;

import me.galleto.jpjjr.hzzx.R;
import me.galleto.jpjjr.hzzx.adapter.GuidePageAdapter;
import me.galleto.jpjjr.hzzx.presentation.GuidePresenter;
import me.galleto.jpjjr.hzzx.presentation.PresenterFactory;
import me.galleto.jpjjr.hzzx.view.activity.BaseActivity;
import me.galleto.jpjjr.hzzx.view.interaction.GuideView;
import me.galleto.jpjjr.hzzx.view.ui.INotCheckLogin;

public class GuideActivity extends BaseActivity implements GuideView, INotCheckLogin {

    private GuidePresenter presenter;
    @BindView(R.id.vpPager)
    ViewPager page;
    @BindView(R.id.cpiIndicator)
    CirclePageIndicator indicator;

    private GuidePageAdapter guidePageAdapter;


    @Override
    protected void initPresenter() {
        presenter = (GuidePresenter) PresenterFactory.createPresenter(GuidePresenter.class);
        presenter.setGuideView(this);
        presenter.initData(this);
    }

    @Override
    public void initTitle() {
        super.initTitle();
        // Clears any earlier immersion-bar settings before initializing it for this screen.
        ImmersionBar.with(this).reset().init();
    }

    @Override
    public int getLayout() {
        return R.layout.guide_layout;
    }


    @Override
    public void initView() {
        super.initView();
        guidePageAdapter = new GuidePageAdapter();
    }

    @Override
    public void setAdapter(List<View> items) {
        // Pages handed over before initView has created the adapter are dropped, not queued.
        if (guidePageAdapter != null) {
            guidePageAdapter.initItems(items);
            page.setAdapter(guidePageAdapter);
            // The indicator is attached after the adapter is set, so it reads the new page count.
            indicator.setViewPager(page);
        }
    }

    @Override
    public void gotoLogin() {
        navigator.navigateToLogin(mContext);
        // Finishing after navigating takes the guide off the back stack, so back from the next
        // screen does not return here.
        finish();
    }


    @Override
    public void gotoCity() {
        navigator.navigateToPropertySelectCity(mContext);
        finish();
    }

    @Override
    public void gotoBottom() {
        navigator.navigateToBottomActivity(mContext, 0);
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Destroys the presenter through the factory, then detaches this view from it before
        // clearing the field. This needs the presenter that initPresenter set.
        PresenterFactory.destroy(presenter);
        presenter.setGuideView(null);
        presenter = null;
    }
}
