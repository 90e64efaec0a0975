/*
 * Base activity for screens with a search header. onCreate first sets up the window, status bar
 * and orientation, and registers the activity with ActivityManager. It then either sends the user
 * to login or inflates the layout, binds views and runs initTitle, initView, initData and
 * initPresenter in that order. Header clicks close the screen, open city selection for a result,
 * or open a search web page. A city returned from city selection updates the header label.
 */
package me.galleto.jpjjr.hzzx.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.mapapi.SDKInitializer;
import com.gyf.barlibrary.ImmersionBar;

import me.galleto.jpjjr.hzzx.R;
import me.galleto.jpjjr.hzzx.WulinApplication;
import me.galleto.jpjjr.hzzx.analytics.FDMAnalyticsUtils;
import me.galleto.jpjjr.hzzx.bean.CityBean;
import me.galleto.jpjjr.hzzx.config.HttpConfig;
import me.galleto.jpjjr.hzzx.http.HttpUtils;
import me.galleto.jpjjr.hzzx.navigation.Navigator;
import me.galleto.jpjjr.hzzx.util.BuildUtils;
import me.galleto.jpjjr.hzzx.util.SharedPreferenceUtil;
import me.galleto.jpjjr.hzzx.util.GalletoManager;
import me.galleto.jpjjr.hzzx.view.activity.city.CitySelectActivity;
import me.galleto.jpjjr.hzzx.view.ui.INotCheckLogin;
import me.galleto.jpjjr.hzzx.view.ui.IView;

public abstract class BaseSearchActivity extends FragmentActivity implements IView {
    /**
     * Request code sent with the city selection request and checked again in onActivityResult.
     */
    private int TOCITYCODE = 1001;
    public boolean isDestroyed = false;
    protected SharedPreferenceUtil spUtil;
    protected Activity mContext;
    protected Navigator navigator;
    protected FDMAnalyticsUtils fddAnalytics;
    @BindView(R.id.searchAct_iv_back)
    ImageView searchActIvBack;
    @BindView(R.id.searchAct_tv_city)
    TextView searchActTvCity;
    @BindView(R.id.searll_seleCity)
    LinearLayout searllSeleCity;
    @BindView(R.id.searchAct_ll_search)
    LinearLayout searchActLlSearch;
    @BindView(R.id.searchAct_rl_back)
    RelativeLayout rl_back;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // requestWindowFeature has to run before any content is set, so it comes before
        // super.onCreate and setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        ImmersionBar.with(this).statusBarDarkFont(true).statusBarColor(R.color.white).fitsSystemWindows(true).init();
        mContext = this;
        ActivityManager.getInstance().addActivity(mContext);
        navigator = Navigator.getInstance();
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        SDKInitializer.initialize(getApplicationContext());
        // When checkLogin returns true, the layout is never set and views are not bound, so none
        // of the init methods run on this path.
        if (checkLogin()) {
            navigator.navigateToLogin(mContext);
        } else {
            setContentView(getLayout());
            isDestroyed = false;
            if(fddAnalytics==null){
                fddAnalytics = new FDMAnalyticsUtils(this);
            }
            // Views are bound before initTitle because initTitle writes to searchActTvCity.
            ButterKnife.bind(mContext);
            // spUtil has to be assigned before initTitle, which reads the saved city from it.
            spUtil = SharedPreferenceUtil.getInstance(this);
            initTitle();
            initView();
            initData();
            initPresenter();
        }
    }

    protected abstract void initPresenter();

    protected abstract void initData();

    /**
     * 统一检查登录是否过期
     *
     * @return 是否调用了登录
     */
    protected boolean checkLogin() {
        // Screens marked with INotCheckLogin skip the login check and always report that no login
        // was started.
        if (mContext instanceof INotCheckLogin) {
            HttpUtils.setIsReturn(false);
        } else {
            // Only in the standard edition does a logged-out user get sent to login.
            // HttpUtils.setIsReturn is set true on that path and false on every other.
            if (isStandardEdition()) {
                // 标准版本
                if (!getApp().isLogin()) {
                    HttpUtils.setIsReturn(true);
                    return true;
                }
            }
            HttpUtils.setIsReturn(false);
        }
        return false;
    }

    public WulinApplication getApp() {
        return (WulinApplication) getApplication();
    }


    public boolean isStandardEdition() {
        // The standard edition applies when any one of the three checks is true, for example the
        // abroad build alone is enough.
        return BuildUtils.isCommunistEdition(mContext) || GalletoManager.isOpen("disable_hot_start")  || BuildUtils.isAbroad(mContext);
    }

    @Override
    public void initTitle() {
        CityBean cityBean = (CityBean) spUtil.getObject(SharedPreferenceUtil.CITY_BEAN);
        // Without a saved city, the label keeps whatever text the layout gives it.
        if(cityBean!=null) {
            searchActTvCity.setText(cityBean.getName());
        }


    }

    @Override
    public void initView() {

    }


    @OnClick({R.id.searchAct_iv_back, R.id.searll_seleCity, R.id.searchAct_ll_search, R.id.searchAct_rl_back})
    public void onViewClicked(View view) {
        // Both back views close the screen. City selection is started for a result, and search
        // opens the search page in a web view.
        switch (view.getId()) {
            case R.id.searchAct_rl_back:
                finish();
                break;
            case R.id.searchAct_iv_back:
                finish();
                break;
            case R.id.searll_seleCity:
                // disClose is passed to CitySelectActivity as true.
                startActivityForResult(new Intent(this, CitySelectActivity.class).putExtra("disClose", true), TOCITYCODE);
                break;
            case R.id.searchAct_ll_search:
                navigator.navigateToWebViewActivity(this, HttpConfig.Html5.SECOND_TO_SEARCH);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result for the city request that carries data updates the label. A
        // cancelled selection leaves it unchanged.
        if (requestCode == TOCITYCODE && resultCode == Activity.RESULT_OK && data != null) {
            CityBean cityBean = (CityBean) data.getSerializableExtra("cityBean");
            searchActTvCity.setText(cityBean.getName());
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the ImmersionBar set up in onCreate for this activity.
        ImmersionBar.with(this).destroy();
    }
}
