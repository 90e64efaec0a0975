// Stand-in for the Weibo SDK's WbConnectErrorMessage: why a Weibo login failed.
package com.sina.weibo.sdk.auth;

public class WbConnectErrorMessage {
}
