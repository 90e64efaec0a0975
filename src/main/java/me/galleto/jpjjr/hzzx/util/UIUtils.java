/*
 * Small view helpers: a short toast that does nothing on a null context or message, dp-to-pixel
 * rounding, and trimmed text reads from TextViews.
 */
package me.galleto.jpjjr.hzzx.util;

import android.content.Context;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.growingio.android.sdk.agent.VdsAgent;

public class UIUtils {
    public static void showToast(Context context, String msg) {
        if (context != null && msg != null) {
            VdsAgent.showToast(Toast.makeText(context.getApplicationContext(), msg, Toast.LENGTH_SHORT));
        }
    }

    /**
     * Adding 0.5 before the cast rounds to nearest: 3dp at density 1.5 is 4.5 + 0.5, which gives 5
     * pixels.
     */
    public static int dip2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static View findView(View root, int id) {
        return root.findViewById(id);
    }

    public static String getViewText(TextView view) {
        // The text is trimmed, so a field holding only spaces counts as empty in isViewTextEmpty.
        return view.getText().toString().trim();
    }

    public static boolean isViewTextEmpty(TextView view) {
        return getViewText(view).length() == 0;
    }
}
