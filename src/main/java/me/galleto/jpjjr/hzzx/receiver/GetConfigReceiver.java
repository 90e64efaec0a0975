/*
 * Starts or stops `GetConfigService` depending on which of two broadcast actions arrives. The
 * `isForeground` flag belongs to this receiver instance. Because of it, repeated broadcasts of the
 * same action do not start or stop the service twice.
 */
package me.galleto.jpjjr.hzzx.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import me.galleto.jpjjr.hzzx.service.GetConfigService;

public class GetConfigReceiver extends BroadcastReceiver{

    public static final String START_READ_CONFIG_LISTENER = "com.gold.wulin.start_read_config_listener";

    private Intent getConfigService;
    private boolean isForeground = false;//判断获取服务处于前台还是后台

    public GetConfigReceiver() {
    }

    /**
     * An intent passed here is reused; otherwise `onReceive` creates one for `GetConfigService`
     * the first time it runs.
     */
    public GetConfigReceiver(Intent getConfigService) {
        this.getConfigService = getConfigService;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (getConfigService == null) {
            getConfigService = new Intent(context, GetConfigService.class);
        }
        String action = intent.getAction();
        // A close-system-dialogs broadcast stops the service only if this receiver started it.
        if (Intent.ACTION_CLOSE_SYSTEM_DIALOGS.equals(action)) {//关闭应用
            if (isForeground) {
                isForeground = false;
                context.stopService(getConfigService);
            }
        } else if (START_READ_CONFIG_LISTENER.equals(action)) {//打开应用
            if (!isForeground) {
                isForeground = true;
                context.startService(getConfigService);
            }
        }
    }

}
