/*
 * show fills in the two text views, installs a tap handler, adds the banner at the top of the
 * activity's content frame and schedules dismiss. The same dismiss runnable serves both the
 * timeout and the tap.
 */
package me.galleto.jpjjr.hzzx.widget;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import me.galleto.jpjjr.hzzx.R;

/**
 * In-app push banner: a title and a content line laid over the top of the activity's content.
 * It removes itself after the duration (milliseconds) or when tapped, after calling the click
 * listener.
 */
public class NotifycationView extends LinearLayout {
    private final Activity activity;
    private final TextView titleView;
    private final TextView contentView;
    /**
     * Read only when show posts the timeout, so setDuration must come before show to take effect.
     */
    private int duration = 3000;

    private final Runnable dismiss = new Runnable() {
        @Override
        public void run() {
            // The parent check means a second run after removal does nothing.
            if (getParent() != null) {
                ((ViewGroup) getParent()).removeView(NotifycationView.this);
            }
        }
    };

    public NotifycationView(Activity activity) {
        super(activity);
        this.activity = activity;
        setOrientation(VERTICAL);
        int pad = (int) (12 * getResources().getDisplayMetrics().density);
        setPadding(pad, pad, pad, pad);
        setBackgroundColor(getResources().getColor(R.color.theme_color));
        titleView = new TextView(activity);
        titleView.setTextColor(getResources().getColor(R.color.white));
        titleView.setTextSize(16);
        contentView = new TextView(activity);
        contentView.setTextColor(getResources().getColor(R.color.white));
        addView(titleView);
        addView(contentView);
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public void show(String title, String content, final OnClickListener listener) {
        titleView.setText(title);
        contentView.setText(content);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onClick(v);
                }
                // Cancels the pending timeout, then removes the banner at once instead of waiting.
                removeCallbacks(dismiss);
                dismiss.run();
            }
        });
        ViewGroup root = (ViewGroup) activity.findViewById(android.R.id.content);
        // Gravity.TOP in these FrameLayout params places the banner over the top of the existing
        // content. It does not push that content down.
        root.addView(this, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP));
        // Posted through this view. The removeCallbacks above uses the same runnable instance to
        // cancel it.
        postDelayed(dismiss, duration);
    }
}
