/*
 * checkUpdate shows at most one offer dialog per version in each run. It never offers a version
 * that is not newer than the installed one. Choosing update sends the configured URL to
 * ACTION_VIEW.
 */
package me.galleto.jpjjr.hzzx.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.growingio.android.sdk.agent.VdsAgent;

import me.galleto.jpjjr.hzzx.bean.UpdateConfigBean;

/**
 * Offers a newer version of the app once per run: the download link opens in the system's
 * browser or download manager.
 */
public class DownloadUtils {
    private static final DownloadUtils instance = new DownloadUtils();
    /**
     * 0 until an offer is shown. It is kept only in memory, so a restart offers the same version
     * again.
     */
    private int offeredVersion;

    public static DownloadUtils getInstance() {
        return instance;
    }

    public void checkUpdate(final Activity activity, final UpdateConfigBean configBean) {
        // For example, with version 5 installed and 6 configured, the offer is shown once and then
        // skipped while offeredVersion is 6.
        if (activity == null || configBean == null || configBean.getVersionCode() == offeredVersion
                || configBean.getVersionCode() <= AndroidUtils.getCurrentAppVersionCode(activity)) {
            return;
        }
        offeredVersion = configBean.getVersionCode();
        AlertDialog dialog = new AlertDialog.Builder(activity)
                .setTitle("发现新版本 " + configBean.getVersionName())
                .setMessage(configBean.getDescription())
                .setNegativeButton("以后再说", null)
                .setPositiveButton("立即更新", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(configBean.getUrl())));
                    }
                })
                .create();
        VdsAgent.showDialog(dialog);
    }
}
