/*
 * Web screen that loads the "url" intent extra into a BridgeWebView through WebViewUtils. A
 * progress bar is shown while a page loads, and the title is copied from the page when loading
 * finishes. The quick-close button appears only when there is history to go back through. The back
 * key and the back image step back through page history before closing the screen. All setup
 * happens in initPresenter, which the base onCreate calls after the views are bound.
 */
package me.galleto.jpjjr.hzzx.view.activity;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.OnPageLoadListener;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import me.galleto.jpjjr.hzzx.R;
import me.galleto.jpjjr.hzzx.navigation.Navigator;
import me.galleto.jpjjr.hzzx.util.LogUtil;
import me.galleto.jpjjr.hzzx.util.WebViewUtils;

public class SimpleWebActivity extends BaseActivity {

    /**
     * Created in initPresenter; null until then.
     */
    WebViewUtils webViewUtils;

    @BindView(R.id.web_view)
    BridgeWebView webView;

    @BindView(R.id.image_back)
    ImageView leftImageView;
    @BindView(R.id.quick_close)
    TextView quickClose;
    @BindView(R.id.text_title)
    TextView titleView;
    @BindView(R.id.image_right)
    ImageView rightImageView;
    @BindView(R.id.progress_bar)
    ProgressBar progressBar;



    /**
     * Only delegates; the web setup lives in initPresenter so it runs after view binding in the
     * base onCreate.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


    }

    @Override
    public void initView() {
        super.initView();
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // With page history, the back key goes back one page and does not reach the default
        // handling, so the activity stays open; otherwise the key is handled normally.
        if (keyCode == event.KEYCODE_BACK && webView.canGoBack()) {
            webView.goBack();
            return false;
        } else
            return super.onKeyUp(keyCode, event);
    }

    @Override
    protected void initPresenter() {
        // Must run after binding, because it wraps the bound webView.
        webViewUtils = WebViewUtils.getInstance(this, webView);
        webViewUtils.setNavigator(Navigator.getInstance());

        webViewUtils.setPageLoadListener(new OnPageLoadListener() {
            @Override
            public void onPageStarted() {
                progressBar.setVisibility(View.VISIBLE);

            }


            @Override
            public void onPageFinished() {
                progressBar.setVisibility(View.GONE);
                // After each load the title follows the page, and quick close is shown only when
                // history exists, giving the user a way to leave in one step.
                titleView.setText(webView.getTitle());
                if (webView.canGoBack()) {
                    quickClose.setVisibility(View.VISIBLE);
                } else {
                    quickClose.setVisibility(View.GONE);
                }
            }


            @Override
            public void onError() {
                progressBar.setVisibility(View.GONE);
            }
        });

        // The page address comes only from the "url" extra that the caller passed.
        String url = getIntent().getStringExtra("url");
        LogUtil.i("simpleWebActivity:" + url);

        webView.loadUrl(url);
        leftImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // Same rule as the back key: go back one page if possible, otherwise close the
                // screen.
                if (webView.canGoBack()){
                    webView.goBack();
                }else
                    finish();
            }
        });

        quickClose.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // Closes at once, whatever the page history.
                finish();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The WebView is destroyed after super.onDestroy and the field cleared, so the destroyed
        // view is not used again.
        if (webView != null) {
            webView.destroy();
        }
        webView = null;
    }

    @Override
    public int getLayout() {
        return R.layout.activity_simple_web;
    }


}
