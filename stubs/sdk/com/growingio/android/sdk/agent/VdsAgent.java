// Stand-in for the GrowingIO SDK's VdsAgent: the app calls it in place of toast.show(), dialog.show(),
// dialogFragment.show(...) and webView.setWebChromeClient(...), so those do the real call here; the
// tracking hooks do nothing.
package com.growingio.android.sdk.agent;

import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.ExpandableListView;
import android.widget.Toast;

/**
 * Each method is static and holds no state; the five show and setWebChromeClient calls pass
 * straight to the framework object, while every tracking hook returns without reading its
 * arguments and records nothing, unlike GrowingIO, which tracks these events.
 */
public class VdsAgent {

    public static void showToast(Toast toast) {
        toast.show();
    }

    public static void showDialog(Dialog dialog) {
        dialog.show();
    }

    public static void showDialogFragment(DialogFragment dialogFragment, FragmentManager manager, String tag) {
        dialogFragment.show(manager, tag);
    }

    public static void showDialogFragment(DialogFragment dialogFragment, FragmentTransaction transaction, String tag) {
        dialogFragment.show(transaction, tag);
    }

    public static void setWebChromeClient(WebView webView, WebChromeClient client) {
        webView.setWebChromeClient(client);
    }

    public static void onClick(Object listener, View view) {
    }

    public static void onItemClick(Object listener, AdapterView<?> parent, View view, int position, long id) {
    }

    public static void onGroupClick(Object listener, ExpandableListView parent, View view, int groupPosition, long id) {
    }

    public static void onCheckedChanged(Object listener, CompoundButton button, boolean isChecked) {
    }

    public static void onOptionsItemSelected(Object owner, MenuItem item) {
    }

    public static void onNewIntent(Object owner, Intent intent) {
    }

    public static void onFragmentResume(Object fragment) {
    }

    public static void onFragmentPause(Object fragment) {
    }

    public static void setFragmentUserVisibleHint(Object fragment, boolean isVisibleToUser) {
    }
}
