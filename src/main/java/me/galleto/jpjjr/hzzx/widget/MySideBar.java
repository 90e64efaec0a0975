/*
 * Splits its height into 27 equal slots, one per label, and maps a touch's Y coordinate to a slot.
 * The choose field, shared by onTouchEvent and onDraw, holds the highlighted slot. Touch handling
 * only changes choose and notifies the listener, then invalidates so onDraw repaints the
 * highlight.
 */
package me.galleto.jpjjr.hzzx.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import me.galleto.jpjjr.hzzx.R;

/**
 * Vertical A–Z and "#" index bar. Touching or dragging over it reports the letter under the
 * finger each time it changes; lifting the finger reports onTouchingOutChanged.
 */
public class MySideBar extends View {
    private static final String[] LETTERS = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M",
            "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#"};

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * -1 means no slot is highlighted. It is reset on every lift or cancel.
     */
    private int choose = -1;
    private OnTouchingLetterChangedListener onTouchingLetterChangedListener;

    public MySideBar(Context context) {
        this(context, null);
    }

    public MySideBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
    }

    public void setOnTouchingLetterChangedListener(OnTouchingLetterChangedListener listener) {
        this.onTouchingLetterChangedListener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // For example, a 540px tall bar gives 20px per slot.
        float itemHeight = (float) getHeight() / LETTERS.length;
        for (int i = 0; i < LETTERS.length; i++) {
            paint.setColor(getResources().getColor(i == choose ? R.color.theme_color : R.color.default_six_gray_color));
            paint.setFakeBoldText(i == choose);
            // ascent is negative, so this places the baseline to centre the glyphs in their slot.
            // With ascent -11 and descent 3 in a 20px slot, the baseline is at 20·i + 14.
            float y = itemHeight * i + (itemHeight - paint.ascent() - paint.descent()) / 2;
            canvas.drawText(LETTERS[i], getWidth() / 2f, y, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // For example, y = 105 in a 540px bar gives 105 / 540 × 27 = 5.25, so index 5, which is
        // "F". A touch slightly above the top truncates toward zero and still maps to A. A touch
        // below the bottom gives 27 or more, which the check below rejects.
        int index = (int) (event.getY() / getHeight() * LETTERS.length);
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                // The listener fires only when the slot changes, so dragging within one slot sends
                // no repeat calls. A touch outside the range keeps the previous choice.
                if (index != choose && index >= 0 && index < LETTERS.length) {
                    choose = index;
                    if (onTouchingLetterChangedListener != null) {
                        onTouchingLetterChangedListener.onTouchingLetterChanged(LETTERS[index]);
                    }
                    invalidate();
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                choose = -1;
                if (onTouchingLetterChangedListener != null) {
                    onTouchingLetterChangedListener.onTouchingOutChanged();
                }
                invalidate();
                break;
        }
        // Always consumes the event, so the move and up events keep arriving.
        return true;
    }

    public interface OnTouchingLetterChangedListener {
        void onTouchingLetterChanged(String s);

        void onTouchingOutChanged();
    }
}
