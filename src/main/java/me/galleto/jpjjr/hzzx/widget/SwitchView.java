/*
 * opened is the only state. onDraw reads it for the track colour and the knob's side, and
 * setOpened is the single place that changes it and requests a redraw. When a listener is set, the
 * click handler never changes opened itself, so the switch stays where it is until the listener
 * calls setOpened.
 */
package me.galleto.jpjjr.hzzx.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import me.galleto.jpjjr.hzzx.R;

/**
 * On/off switch drawn as a rounded track with a round knob. A tap asks the listener to turn it
 * on or off, and the listener decides by calling setOpened; without a listener the tap toggles it.
 */
public class SwitchView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF track = new RectF();
    private boolean opened;
    private OnStateChangedListener listener;

    public SwitchView(Context context) {
        this(context, null);
    }

    public SwitchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClickable(true);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener the tap flips the state directly.
                if (listener == null) {
                    setOpened(!opened);
                } else if (opened) {
                    listener.toggleToOff(SwitchView.this);
                } else {
                    listener.toggleToOn(SwitchView.this);
                }
            }
        });
    }

    public void setOpened(boolean opened) {
        this.opened = opened;
        invalidate();
    }

    public void setOnStateChangedListener(OnStateChangedListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // r is half the height and gap insets the knob from the track edge. For example, h = 30
        // gives r = 15, gap = 2 and a knob of radius 13 centred at x = 15 (off) or x = w - 15
        // (on).
        float h = getHeight(), w = getWidth(), r = h / 2, gap = h / 15;
        track.set(0, 0, w, h);
        paint.setColor(getResources().getColor(opened ? R.color.theme_color : R.color.line_color));
        canvas.drawRoundRect(track, r, r, paint);
        paint.setColor(getResources().getColor(R.color.white));
        canvas.drawCircle(opened ? w - r : r, r, r - gap, paint);
    }

    public interface OnStateChangedListener {
        void toggleToOn(View view);

        void toggleToOff(View view);
    }
}
