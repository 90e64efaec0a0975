// Stand-in for the YunTongXun IM plugin's RongXinFragmentActivity: only its list of the permissions
// the IM needs (storage, camera and microphone) is used.
package com.yuntongxun.plugin.common.ui;

import android.Manifest;

public class RongXinFragmentActivity {

    public static final String[] needPermissionsCamera = {
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA,
            Manifest.permission.RECORD_AUDIO
    };
}
