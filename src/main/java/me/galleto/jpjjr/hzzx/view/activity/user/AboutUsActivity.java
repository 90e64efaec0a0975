/*
 * Shows a fixed about-us web page in a WebView, under a title taken from
 * R.string.user_set_about_us. BaseActivity drives the screen through getLayout, initTitle and
 * initView, and no presenter is created.
 */
package me.galleto.jpjjr.hzzx.view.activity.user;

import android.webkit.WebSettings;
import android.webkit.WebView;

import butterknife.BindView;

import me.galleto.jpjjr.hzzx.R;
import me.galleto.jpjjr.hzzx.view.activity.BaseActivity;
import me.galleto.jpjjr.hzzx.view.ui.INotCheckLogin;
import me.galleto.jpjjr.hzzx.view.ui.IView;

public class AboutUsActivity extends BaseActivity implements IView, INotCheckLogin {
    @BindView(R.id.aboutUswebView)
    WebView webView;

    /**
     * Left empty because this page has no presenter to create or wire.
     */
    @Override
    protected void initPresenter() {

    }


    @Override
    public int getLayout() {
        return R.layout.activity_about_us_layout;
    }

    @Override
    public void initTitle() {
        super.initTitle();
        // head_title comes from BaseActivity and is filled only after super.initTitle has run.
        head_title.setText(getString(R.string.user_set_about_us));

    }


    @Override
    public void initView() {
        super.initView();
        // webView must already be bound through @BindView when this runs. JavaScript, file access
        // and built-in zoom are switched on before the page is loaded.
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setAllowFileAccess(true);
        webSettings.setBuiltInZoomControls(true);
        webView.loadUrl("https://static.house-demo.example/html/%E5%85%B3%E4%BA%8E%E6%88%91%E4%BB%AC.html");
    }
}
