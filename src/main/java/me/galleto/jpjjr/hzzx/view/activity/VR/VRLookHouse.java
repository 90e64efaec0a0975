/*
 * Opens a web page inside the activity. The URL and header title arrive as the "VRurl" and "title"
 * intent extras, and the gray header's back arrow closes the activity. The WebView gets a chrome
 * client, JavaScript and a plain WebViewClient.
 */
package me.galleto.jpjjr.hzzx.view.activity.VR;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import me.galleto.jpjjr.hzzx.R;

public class VRLookHouse extends Activity {
    private String VRurl;
    private String title;

    /**
     * Called when the activity is first created.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_vr_main);

        Intent intent = this.getIntent();
        VRurl = intent.getStringExtra("VRurl");
        title = intent.getStringExtra("title");

        TextView head_title = (TextView) findViewById(R.id.head_title_gray);
        ImageView head_back = (ImageView) findViewById(R.id.head_back_gray);
        // Appending an empty string hands setText a String, so an absent title extra shows as the
        // text null.
        head_title.setText(title + "");
        head_back.setVisibility(View.VISIBLE);
        head_back.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                // Reports the tap to the GrowingIO agent; finish() then closes the page.
                VdsAgent.onClick(this, v);
                finish();
            }
        });

        WebView webView = (WebView) findViewById(R.id.vr_web);
        WebChromeClient client = new WebChromeClient();
        if (!(webView instanceof WebView)) {
            webView.setWebChromeClient(client);
        } else {
            // For a WebView, the chrome client is installed through the analytics agent instead of
            // directly.
            VdsAgent.setWebChromeClient(webView, client);
        }
        webView.loadUrl(VRurl);
        webView.getSettings().setJavaScriptEnabled(true);
        WebChromeClient secondClient = new WebChromeClient();
        if (!(webView instanceof WebView)) {
            webView.setWebChromeClient(secondClient);
        } else {
            VdsAgent.setWebChromeClient(webView, secondClient);
        }
        // With a WebViewClient set, links that the page opens load inside this WebView instead of
        // being handed to another app.
        webView.setWebViewClient(new WebViewClient());
    }

}
