/*
 * Hosts a BridgeWebView that loads the page named by the "url" intent extra. Its loading and
 * reload views, the navigator, activity results and permission results are handed to a
 * WebViewUtils instance. Each time the activity resumes, the page's window.didShow function is
 * called if the page defines one.
 */
package me.galleto.jpjjr.hzzx.view.activity;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.github.lzyzsd.jsbridge.BridgeWebView;

import me.galleto.jpjjr.hzzx.R;
import me.galleto.jpjjr.hzzx.util.LogUtil;
import me.galleto.jpjjr.hzzx.util.WebViewUtils;

public class WebViewActivity extends BaseActivity {

    @Nullable
    @BindView(R.id.bridgewebView)
    protected BridgeWebView bridgeWebView;
    @Nullable
    @BindView(R.id.web_loading)
    View loading;
    @Nullable
    @BindView(R.id.web_reload)
    protected TextView reload;

    WebViewUtils viewUtils;
    /**
     * Set after the first successful setup, so repeated initPresenter calls do nothing.
     */
    private boolean isInit = false;

    @Override
    protected void initPresenter() {
        // A layout without the bridge view skips setup entirely, which leaves viewUtils null.
        if (bridgeWebView == null || isInit) return;
        viewUtils = WebViewUtils.getInstance(mContext, bridgeWebView);
        viewUtils.setLoading(loading);
        viewUtils.setReload(reload);
        viewUtils.setNavigator(navigator);
        Intent intent = getIntent();
        if (intent != null) {
            String url = intent.getStringExtra("url");
            LogUtil.i("#### load weburl:" + url);
            bridgeWebView.loadUrl(url);
        }

        isInit = true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (bridgeWebView != null) {
            // Runs on every resume, including the first, when the page may not have loaded yet.
            // The guard keeps pages without didShow from raising a script error.
            bridgeWebView.loadUrl("javascript:if(window.didShow){window.didShow()};");
        }
    }

    @Override
    public int getLayout() {
        return R.layout.activity_web_view_layout;
    }

    @OnClick(R.id.web_reload)
    void reload() {
        bridgeWebView.reload();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Does not call super, and relies on initPresenter having created viewUtils.
        viewUtils.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        viewUtils.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
}
