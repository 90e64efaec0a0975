// Stand-in for the app's modified JsBridge BridgeWebView. It keeps the registered handlers by name
// (getMessageHandlers, so a handler can be called as the page would call it), tells the page-load
// listener about page loads, and passes tel: and sms: links to the WebMakeCall.
package com.github.lzyzsd.jsbridge;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.util.HashMap;
import java.util.Map;

public class BridgeWebView extends WebView {

    public interface WebMakeCall {
        void onMakeCallListener(String phone);

        void onSendMessageListener(String phone);
    }

    private final Map<String, BridgeHandler> messageHandlers = new HashMap<>();
    private OnPageLoadListener pageLoadListener;
    private WebMakeCall webMakeCall;

    public BridgeWebView(Context context) {
        super(context);
    }

    public BridgeWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void init() {
        getSettings().setJavaScriptEnabled(true);
        // This client loads no bridge script and handles no bridge URLs, so a page cannot call the
        // registered handlers; the JsBridge library's BridgeWebViewClient does both, and here
        // handlers are reached only through getMessageHandlers.
        setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (webMakeCall != null && url.startsWith("tel:")) {
                    webMakeCall.onMakeCallListener(url);
                    return true;
                }
                if (webMakeCall != null && url.startsWith("sms:")) {
                    webMakeCall.onSendMessageListener(url);
                    return true;
                }
                return false;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                if (pageLoadListener != null) {
                    pageLoadListener.onPageStarted();
                }
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                if (pageLoadListener != null) {
                    pageLoadListener.onPageFinished();
                }
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                if (pageLoadListener != null && request.isForMainFrame()) {
                    pageLoadListener.onError();
                }
            }
        });
    }

    public void registerHandler(String handlerName, BridgeHandler handler) {
        messageHandlers.put(handlerName, handler);
    }

    public Map<String, BridgeHandler> getMessageHandlers() {
        return messageHandlers;
    }

    public void setPageLoadListener(OnPageLoadListener pageLoadListener) {
        this.pageLoadListener = pageLoadListener;
    }

    public void setWebMakeCall(WebMakeCall webMakeCall) {
        this.webMakeCall = webMakeCall;
    }
}
