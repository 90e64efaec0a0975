/*
 * Keeps one static ProgressDialog that every caller shares, and posts each show and hide to the
 * given Activity's UI thread. The spinner variant returns at once. The horizontal variant blocks
 * the caller on a latch until the dialog is shown, then returns it so progress can be pushed
 * through setProgress. Callers pair a show with hideProgressDialog, which is the only method here
 * that clears the field.
 */
package me.galleto.jpjjr.hzzx.utils;

import android.app.Activity;
import android.app.ProgressDialog;
import android.util.Log;

import java.util.concurrent.CountDownLatch;

import com.growingio.android.sdk.agent.VdsAgent;

/**
 * 等待框工具类
 */
public class ProgressDialogUtils {
    /**
     * Shared by every show, update and hide call, so hiding through a different Activity still
     * acts on this same instance.
     */
    private static ProgressDialog progressDialog;


    /**
     * 显示加载框，可以取消
     *
     * @param context
     * @param message
     */
    public static void showProgressDialog(final Activity context, final String message) {
        context.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Log.i("Appdata", "run: " + context.getClass().getName());
                // A dialog that exists but is not showing is thrown away and rebuilt against the
                // new context. A showing one only has its message replaced, so repeated calls
                // never stack dialogs.
                if (progressDialog == null || !progressDialog.isShowing()) {
                    progressDialog = new ProgressDialog(context);
                    progressDialog.setMessage(message);
                } else if (progressDialog.isShowing()) {
                    progressDialog.setMessage(message);
                }
                progressDialog.setCancelable(true);
                progressDialog.setCanceledOnTouchOutside(false);
                VdsAgent.showDialog(progressDialog);
            }
        });
    }

    /**
     * 显示水平样式的加载进度条，不能取消
     *
     * @param context
     * @param message
     * @param progress
     * @param Max
     * @return
     */
    public static ProgressDialog showProgressDialog(final Activity context, final String message, final int Max,
                                                    final int progress) {

        // The UI runnable counts this down once the dialog is shown, so the caller gets back a
        // dialog that already exists. On the UI thread itself, runOnUiThread runs the runnable at
        // once, so the count reaches zero before await and the call does not block.
        final CountDownLatch latch = new CountDownLatch(1);
        context.runOnUiThread(new Runnable() {

            @Override
            public void run() {
                Log.i("Appdata", "run: " + context.getClass().getName());
                // Unlike the spinner variant, a non-null dialog that is not showing matches
                // neither branch. It is shown again with its earlier style, maximum, progress and
                // message.
                if (progressDialog == null) {
                    progressDialog = new ProgressDialog(context);
                    progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
                    progressDialog.setMax(Max);
                    progressDialog.setProgress(progress);
                    progressDialog.setMessage(message);
                } else if (progressDialog.isShowing()) {
                    progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
                    progressDialog.setMax(Max);
                    progressDialog.setProgress(progress);
                    progressDialog.setMessage(message);
                }
                progressDialog.setCancelable(false);
                progressDialog.setCanceledOnTouchOutside(false);
                VdsAgent.showDialog(progressDialog);
                latch.countDown();
            }
        });
        try {
            latch.await();
        } catch (InterruptedException e) {
            // Restores the interrupt flag. The field is then returned as it stands, which may be
            // before the runnable has set it up.
            Thread.currentThread().interrupt();
        }
        return progressDialog;
    }

    /**
     * Runs on the calling thread rather than through the UI thread, and does nothing when no
     * dialog has been created.
     */
    public static void setProgress(int progress) {

        if (progressDialog != null) {
            progressDialog.setProgress(progress);
        }

    }

    /**
     * Needs a dialog to exist, because the field is used without a null check.
     */
    public static void setCancelable() {
        progressDialog.setCancelable(true);

    }

    public static void hideProgressDialog(final Activity activity) {

        // Posted after any earlier show runnables, so a show followed by a hide from the same
        // thread runs in that order.
        activity.runOnUiThread(new Runnable() {

            @Override
            public void run() {
                if (progressDialog != null) {
                    // Only a showing dialog is cancelled and released. A created but hidden one
                    // stays in the field until the next show call replaces or reuses it.
                    if (progressDialog.isShowing()) {

                        progressDialog.cancel();
                        progressDialog = null;
                    }
                }
            }
        });

    }

}
