// Stand-in for the Umeng analytics SDK's UmengOnlineConfigureListener: receives online parameters.
package com.umeng.analytics.onlineconfig;

import org.json.JSONObject;

public interface UmengOnlineConfigureListener {

    void onDataReceived(JSONObject data);
}
