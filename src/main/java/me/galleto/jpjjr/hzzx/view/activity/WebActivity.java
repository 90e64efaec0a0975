/*
 * Screen that shows one fixed page in a plain WebView with JavaScript, file access and built-in
 * zoom enabled, under a title taken from the contract_name string. It implements INotCheckLogin,
 * the marker that FatherActivity's login, notice, disable and lock checks look for.
 */
package me.galleto.jpjjr.hzzx.view.activity;

import android.webkit.WebSettings;
import android.webkit.WebView;

import butterknife.BindView;

import me.galleto.jpjjr.hzzx.R;
import me.galleto.jpjjr.hzzx.view.ui.INotCheckLogin;
import me.galleto.jpjjr.hzzx.view.ui.IView;

public class WebActivity extends BaseActivity implements IView, INotCheckLogin {
    @BindView(R.id.webView)
    WebView webView;


    @Override
    protected void initPresenter() {

    }

    @Override
    public int getLayout() {

        return R.layout.activity_web_layout;
    }

    @Override
    public void initTitle() {
        super.initTitle();
        // head_title is set here, after the base initTitle has run.
        head_title.setText(getString(R.string.contract_name));

    }

    @Override
    public void initView() {
        super.initView();

        // Settings are applied before loadUrl so the page loads with JavaScript, file access and
        // zoom already on.
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setAllowFileAccess(true);
        settings.setBuiltInZoomControls(true);
        webView.loadUrl("https://docs.example/html/%E9%9A%90%E7%A7%81.html");
    }


}
