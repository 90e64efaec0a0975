// Stand-in for the Facebook SDK's FacebookSdk: there is no Facebook app or account here.
package com.facebook;

import android.content.Context;

public class FacebookSdk {

    public static void sdkInitialize(Context context) {
    }
}
