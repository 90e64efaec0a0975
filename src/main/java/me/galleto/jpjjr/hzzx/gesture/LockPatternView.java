/*
 * Draws nine dots in a square grid centred in the view and turns a finger drag into the string of
 * touched dot indexes. onTouchEvent records dots into the selected list and redraws. On lift it
 * builds the string and passes it to the listener, which is expected to call clearPattern once it
 * has judged it. onDraw reads the same list and the last touch point to paint filled dots, the
 * lines joining them and a trailing line to the finger.
 */
package me.galleto.jpjjr.hzzx.gesture;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import me.galleto.jpjjr.hzzx.R;

/**
 * A 3x3 grid of dots joined by the finger. The pattern is the dots' indexes (0-8, row by row) in
 * the order they were touched, e.g. "0124".
 */
public class LockPatternView extends View {

    public interface OnPatternListener {
        void onPatternDone(String pattern);
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Dot indexes in touch order, each at most once, so a reported pattern holds 1 to 9 digits.
     */
    private final List<Integer> selected = new ArrayList<Integer>();
    private OnPatternListener listener;
    private float touchX, touchY;
    private boolean drawing;

    public LockPatternView(Context context) {
        super(context);
    }

    public LockPatternView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnPatternListener(OnPatternListener listener) {
        this.listener = listener;
    }

    public void clearPattern() {
        selected.clear();
        drawing = false;
        invalidate();
    }

    /**
     * The grid is a square sized by the shorter side: a 900x1200 view gives cells of 300.
     */
    private float cellSize() {
        return Math.min(getWidth(), getHeight()) / 3f;
    }

    private float centerX(int index) {
        // The offset centres the grid in the view: with 900x1200, dot 4 sits at x = 0 + 300 * 1.5
        // = 450.
        return (getWidth() - cellSize() * 3) / 2 + cellSize() * (index % 3 + 0.5f);
    }

    private float centerY(int index) {
        // The row is index / 3: with 900x1200, dot 4 sits at y = (1200 - 900) / 2 + 300 * 1.5 =
        // 600.
        return (getHeight() - cellSize() * 3) / 2 + cellSize() * (index / 3 + 0.5f);
    }

    /** The dot within a third of a cell from (x, y), or -1. */
    private int dotAt(float x, float y) {
        // The hit radius is a third of a cell (100 for cells of 300), twice the drawn dot radius,
        // so a touch a little outside the visible circle still counts.
        float radius = cellSize() / 3;
        for (int i = 0; i < 9; i++) {
            float dx = x - centerX(i), dy = y - centerY(i);
            if (dx * dx + dy * dy <= radius * radius) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        touchX = event.getX();
        touchY = event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                selected.clear();
                drawing = true;
                // fall through: the first touch may already be on a dot
            case MotionEvent.ACTION_MOVE:
                int dot = dotAt(touchX, touchY);
                // Requiring drawing keeps moves that arrive without a preceding down from adding
                // dots.
                if (drawing && dot >= 0 && !selected.contains(dot)) {
                    selected.add(dot);
                }
                break;
            case MotionEvent.ACTION_UP:
                drawing = false;
                // A lift that touched no dot reports nothing.
                if (!selected.isEmpty() && listener != null) {
                    StringBuilder pattern = new StringBuilder();
                    for (int i : selected) {
                        pattern.append(i);
                    }
                    listener.onPatternDone(pattern.toString());
                }
                break;
            default:
                break;
        }
        invalidate();
        // Returning true claims the gesture, so the move and up events keep arriving.
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Dot radius is a sixth of a cell (50 for cells of 300), and the stroke is a third of
        // that.
        float radius = cellSize() / 6;
        int theme = getResources().getColor(R.color.theme_color);
        paint.setStrokeWidth(radius / 3);
        for (int i = 0; i < 9; i++) {
            boolean on = selected.contains(i);
            paint.setStyle(on ? Paint.Style.FILL : Paint.Style.STROKE);
            paint.setColor(on ? theme : Color.GRAY);
            canvas.drawCircle(centerX(i), centerY(i), radius, paint);
        }
        paint.setColor(theme);
        for (int i = 1; i < selected.size(); i++) {
            canvas.drawLine(centerX(selected.get(i - 1)), centerY(selected.get(i - 1)),
                    centerX(selected.get(i)), centerY(selected.get(i)), paint);
        }
        // The line to the finger shows only while the finger is down.
        if (drawing && !selected.isEmpty()) {
            int last = selected.get(selected.size() - 1);
            canvas.drawLine(centerX(last), centerY(last), touchX, touchY, paint);
        }
    }
}
