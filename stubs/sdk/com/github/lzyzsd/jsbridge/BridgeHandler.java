// Stand-in for the app's modified JsBridge: a native handler the page calls by name with its data.
package com.github.lzyzsd.jsbridge;

public interface BridgeHandler {

    void handler(String data, CallBackFunction function);
}
