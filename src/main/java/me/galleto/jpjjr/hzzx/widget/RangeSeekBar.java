/*
 * Keeps both selected values as doubles. toX turns a value into pixels and toValue turns pixels
 * back into a value, each mapping linearly across the track between left() and right(). Those
 * edges are inset by the thumb radius so a thumb at either end is drawn whole. A touch-down picks
 * a thumb, trackTouch moves it on every move and on the final up, and up or cancel clears the
 * pick. Values become T again only in cast, when reported to the listener.
 */
package me.galleto.jpjjr.hzzx.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.widget.ImageView;

import me.galleto.jpjjr.hzzx.R;

/**
 * Horizontal bar with two thumbs that select a range between an absolute minimum and maximum.
 * Dragging a thumb reports both selected values to the listener; the thumbs cannot cross.
 */
public class RangeSeekBar<T extends Number> extends ImageView {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Twelve density-independent pixels in pixels. It also sets the measured height and the inset
     * of the track ends.
     */
    private final float thumbRadius;
    private final T absoluteMin;
    private T absoluteMax;
    /**
     * The setters and trackTouch keep selectedMin <= selectedMax.
     */
    private double selectedMin, selectedMax;
    /** 0 none, 1 lower thumb, 2 upper thumb. */
    private int pressedThumb;
    private OnRangeSeekBarChangeListener<T> listener;

    public RangeSeekBar(T absoluteMinValue, T absoluteMaxValue, Context context) {
        super(context);
        absoluteMin = absoluteMinValue;
        absoluteMax = absoluteMaxValue;
        selectedMin = absoluteMinValue.doubleValue();
        selectedMax = absoluteMaxValue.doubleValue();
        thumbRadius = 12 * getResources().getDisplayMetrics().density;
        setFocusable(true);
    }

    public void setOnRangeSeekBarChangeListener(OnRangeSeekBarChangeListener<T> listener) {
        this.listener = listener;
    }

    /** Changes the top of the scale; a selected value above it is lowered to it. */
    public void setAbsoluteMaxValue(T value) {
        absoluteMax = value;
        // With a scale of 0–100 and a selection of 20–80, a new top of 50 gives 20–50. A new top
        // of 10 gives 10–10, because the min line then lowers selectedMin too.
        selectedMax = Math.min(selectedMax, value.doubleValue());
        selectedMin = Math.min(selectedMin, selectedMax);
        invalidate();
    }

    public void setSelectedMaxValue(T value) {
        // Clamped to the range selectedMin..absoluteMax. For example, with selectedMin 30 a value
        // of 20 becomes 30. The outer max is applied last, so selectedMin wins if it lies above
        // the absolute max.
        selectedMax = Math.max(selectedMin, Math.min(value.doubleValue(), absoluteMax.doubleValue()));
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // An UNSPECIFIED width falls back to 200dp. AT_MOST and EXACTLY both take the spec size.
        int width = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED
                ? (int) (200 * getResources().getDisplayMetrics().density) : MeasureSpec.getSize(widthMeasureSpec);
        // The thumb diameter plus vertical padding, reduced to the spec size when the parent gives
        // less.
        int height = (int) (thumbRadius * 2) + getPaddingTop() + getPaddingBottom();
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.UNSPECIFIED) {
            height = Math.min(height, MeasureSpec.getSize(heightMeasureSpec));
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float y = getHeight() / 2f;
        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeWidth(thumbRadius / 3);
        paint.setColor(getResources().getColor(R.color.line_color));
        canvas.drawLine(left(), y, right(), y, paint);
        // The themed segment between the thumbs is drawn over the grey full-length track.
        float minX = toX(selectedMin), maxX = toX(selectedMax);
        paint.setColor(getResources().getColor(R.color.theme_color));
        canvas.drawLine(minX, y, maxX, y, paint);
        drawThumb(canvas, minX, y, pressedThumb == 1);
        drawThumb(canvas, maxX, y, pressedThumb == 2);
    }

    private void drawThumb(Canvas canvas, float x, float y, boolean pressed) {
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(getResources().getColor(pressed ? R.color.theme_color : R.color.white));
        // A 2px stroke centred on radius r - 1 reaches out exactly to thumbRadius.
        canvas.drawCircle(x, y, thumbRadius - 1, paint);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(2);
        paint.setColor(getResources().getColor(R.color.theme_color));
        canvas.drawCircle(x, y, thumbRadius - 1, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            // A disabled bar does not consume the touch, so it passes on to the views beneath.
            return false;
        }
        float x = event.getX();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                float toMin = Math.abs(x - toX(selectedMin)), toMax = Math.abs(x - toX(selectedMax));
                // Thumbs on one spot: a touch left of them takes the lower one, otherwise the upper one.
                pressedThumb = toMin < toMax || (toMin == toMax && x < toX(selectedMin)) ? 1 : 2;
                setPressed(true);
                // Stops a scrolling parent from taking over the horizontal drag.
                getParent().requestDisallowInterceptTouchEvent(true);
                trackTouch(x);
                break;
            case MotionEvent.ACTION_MOVE:
                trackTouch(x);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // The lift position still moves the thumb. Once pressedThumb is reset to 0,
                // trackTouch returns early.
                trackTouch(x);
                pressedThumb = 0;
                setPressed(false);
                invalidate();
                break;
        }
        return true;
    }

    private void trackTouch(float x) {
        double value = toValue(x);
        if (pressedThumb == 1) {
            // A lower thumb dragged past the upper one stops at the upper one's value. The same
            // holds the other way in the next branch.
            selectedMin = Math.min(value, selectedMax);
        } else if (pressedThumb == 2) {
            selectedMax = Math.max(value, selectedMin);
        } else {
            // No thumb is pressed, so there is no redraw and no callback.
            return;
        }
        invalidate();
        if (listener != null) {
            // Both values are sent on every call, even when one of them did not change.
            listener.onRangeSeekBarValuesChanged(this, cast(selectedMin), cast(selectedMax));
        }
    }

    private float left() {
        return getPaddingLeft() + thumbRadius;
    }

    private float right() {
        return getWidth() - getPaddingRight() - thumbRadius;
    }

    private float toX(double value) {
        double range = absoluteMax.doubleValue() - absoluteMin.doubleValue();
        // An empty or inverted scale places every value at the left edge and avoids dividing by
        // zero.
        double norm = range <= 0 ? 0 : (value - absoluteMin.doubleValue()) / range;
        return (float) (left() + norm * (right() - left()));
    }

    private double toValue(float x) {
        float width = right() - left();
        // Clamped to 0–1, so a touch past either end gives the absolute min or max. For example,
        // with left 20 and right 220, x = 120 gives a norm of 0.5, which is 50 on a 0–100 scale.
        double norm = width <= 0 ? 0 : Math.max(0, Math.min(1, (x - left()) / width));
        return absoluteMin.doubleValue() + norm * (absoluteMax.doubleValue() - absoluteMin.doubleValue());
    }

    @SuppressWarnings("unchecked")
    private T cast(double value) {
        Number number;
        // Chosen by the runtime class of absoluteMin. Integer and Long are rounded, Float is
        // narrowed, and any other Number type is returned as a Double.
        if (absoluteMin instanceof Integer) {
            number = (int) Math.round(value);
        } else if (absoluteMin instanceof Long) {
            number = Math.round(value);
        } else if (absoluteMin instanceof Float) {
            number = (float) value;
        } else {
            number = value;
        }
        return (T) number;
    }

    public interface OnRangeSeekBarChangeListener<T> {
        void onRangeSeekBarValuesChanged(RangeSeekBar<?> bar, T minValue, T maxValue);
    }
}
