// Stand-in for the app's modified JsBridge: told when a BridgeWebView page starts, finishes or fails.
package com.github.lzyzsd.jsbridge;

public interface OnPageLoadListener {

    void onPageStarted();

    void onPageFinished();

    void onError();
}
