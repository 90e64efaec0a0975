/*
 * Builds a toast whose view is made in code. Both public factories go through make, which differs
 * only in whether an icon view is added above the text. The toast is returned unshown, so callers
 * must call show() themselves.
 */
package me.galleto.jpjjr.hzzx.view.customview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

/**
 * Centred toast with white text on a dark rounded panel, optionally with an icon above the text.
 * The duration is in milliseconds: more than 2000 gives a long toast, otherwise a short one.
 */
public class CustomToast {

    public static Toast makeText(Context context, String text, int duration) {
        return make(context, text, 0, duration);
    }

    public static Toast makeIconText(Context context, String text, int iconRes, int duration) {
        return make(context, text, iconRes, duration);
    }

    private static Toast make(Context context, String text, int iconRes, int duration) {
        // Sixteen density-independent pixels converted to pixels. At density 2 this gives 32px
        // padding and a 16px corner radius (pad / 2).
        int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        layout.setPadding(pad, pad, pad, pad);
        GradientDrawable bg = new GradientDrawable();
        // ARGB with alpha 0xCC, which is black at about 80% opacity.
        bg.setColor(0xCC000000);
        bg.setCornerRadius(pad / 2f);
        layout.setBackground(bg);
        // An iconRes of 0 means no icon. makeText always passes 0.
        if (iconRes != 0) {
            ImageView icon = new ImageView(context);
            icon.setImageResource(iconRes);
            layout.addView(icon);
        }
        TextView textView = new TextView(context);
        textView.setText(text);
        textView.setTextColor(Color.WHITE);
        textView.setTextSize(16);
        layout.addView(textView);

        Toast toast = new Toast(context.getApplicationContext());
        toast.setView(layout);
        toast.setGravity(Gravity.CENTER, 0, 0);
        // Only the two platform lengths exist, so the exact milliseconds are lost. For example,
        // 2000 gives LENGTH_SHORT and 2001 gives LENGTH_LONG.
        toast.setDuration(duration > 2000 ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT);
        return toast;
    }
}
