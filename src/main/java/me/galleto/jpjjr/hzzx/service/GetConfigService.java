package me.galleto.jpjjr.hzzx.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import me.galleto.jpjjr.hzzx.util.GalletoManager;

/**
 * Reads the remote configuration each time the app comes to the foreground (started by
 * GetConfigReceiver).
 */
public class GetConfigService extends Service {

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        GalletoManager.getConfig();
        GalletoManager.getUpdateConfig();
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
