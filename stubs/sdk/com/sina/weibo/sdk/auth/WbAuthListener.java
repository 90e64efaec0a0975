// Stand-in for the Weibo SDK's WbAuthListener: the answer to a Weibo login.
package com.sina.weibo.sdk.auth;

public interface WbAuthListener {

    void onSuccess(Oauth2AccessToken token);

    void onFailure(WbConnectErrorMessage message);

    void cancel();
}
