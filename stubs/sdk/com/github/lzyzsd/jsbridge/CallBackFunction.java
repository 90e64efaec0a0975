// Stand-in for the app's modified JsBridge: the reply of a native handler to the page.
package com.github.lzyzsd.jsbridge;

public interface CallBackFunction {

    void onCallBack(String data);
}
