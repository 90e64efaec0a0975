/*
 * Draws a vertical wheel of text rows, five of them visible, with the adapter item at centerIndex
 * in the middle row. A drag adds to offset. Each time offset passes half an item, centerIndex
 * steps by one and offset shifts back by one item height, so the text stays under the finger.
 * Every real index change goes through moveTo, which notifies the registered listeners. On release
 * offset returns to 0. The built-in adapter reads the data list, so addData shows its items only
 * until setAdapter replaces that adapter.
 */
package me.galleto.jpjjr.hzzx.widget.timepicker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import me.galleto.jpjjr.hzzx.R;

/**
 * Vertical wheel of text items with the selected one in the middle between two lines. Dragging
 * turns it one item per item height; items come from addData or from a WheelAdapter. A cyclic
 * wheel runs on past its last item to the first.
 */
public class WheelView extends View {
    /**
     * Each row is the content height divided by this count.
     */
    private static final int VISIBLE_ITEMS = 5;

    private final List<String> data = new ArrayList<>();
    /**
     * Default adapter backed by data. Once setAdapter replaces it, items added with addData are no
     * longer shown.
     */
    private WheelAdapter adapter = new WheelAdapter() {
        @Override
        public int getItemsCount() {
            return data.size();
        }

        @Override
        public String getItem(int index) {
            return data.get(index);
        }

        @Override
        public int getMaximumLength() {
            int max = 0;
            for (String item : data) {
                max = Math.max(max, item.length());
            }
            return max;
        }
    };
    /**
     * Called from moveTo only when the center index really changes, whether the change comes from
     * a drag or from setCenterItem.
     */
    private final List<OnWheelChangedListener> changingListeners = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float textSize;
    private boolean cyclic;
    private int centerIndex;
    /** How far the items are dragged down from their resting place, in pixels. */
    private float offset;
    private float lastY;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 18 scaled pixels, converted to device pixels.
        textSize = 18 * getResources().getDisplayMetrics().scaledDensity;
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public void addData(String item) {
        data.add(item);
        requestLayout();
        invalidate();
    }

    public void setAdapter(WheelAdapter adapter) {
        this.adapter = adapter;
        // Keeps the current index inside the new adapter's range without notifying listeners. With
        // an empty adapter the upper bound is -1, and the max makes it 0.
        centerIndex = Math.max(0, Math.min(centerIndex, adapter.getItemsCount() - 1));
        requestLayout();
        invalidate();
    }

    public void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
        invalidate();
    }

    public void addChangingListener(OnWheelChangedListener listener) {
        changingListeners.add(listener);
    }

    /**
     * Drops any unfinished drag offset and then moves. Listeners fire if the index changes.
     */
    public void setCenterItem(int index) {
        offset = 0;
        moveTo(index);
        invalidate();
    }

    public String getCenterItem() {
        return adapter.getItem(centerIndex);
    }

    private void moveTo(int index) {
        int count = adapter.getItemsCount();
        // A cyclic wheel wraps; with 12 items, -1 becomes (-1 % 12 + 12) % 12 = 11, and 12 becomes
        // 0. A wheel that is not cyclic clamps to the first or last item instead.
        index = cyclic ? (index % count + count) % count : Math.max(0, Math.min(index, count - 1));
        if (index != centerIndex) {
            int old = centerIndex;
            centerIndex = index;
            for (OnWheelChangedListener listener : changingListeners) {
                listener.onChanged(this, old, index);
            }
        }
    }

    private float itemHeight() {
        return (float) (getHeight() - getPaddingTop() - getPaddingBottom()) / VISIBLE_ITEMS;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        paint.setTextSize(textSize);
        // Width fits the longest item plus two more characters, using the width of "0" for each.
        // Height allows two text sizes per visible row. resolveSize then applies the parent's
        // limits.
        int width = (int) (paint.measureText("0") * (adapter.getMaximumLength() + 2)) + getPaddingLeft() + getPaddingRight();
        int height = (int) (textSize * 2 * VISIBLE_ITEMS) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float itemHeight = itemHeight();
        // Vertical middle of the center row; the two lines are drawn half a row above and below
        // it.
        float centerY = getPaddingTop() + itemHeight * VISIBLE_ITEMS / 2;
        float x = getWidth() / 2f;
        paint.setColor(getResources().getColor(R.color.line_color));
        paint.setStrokeWidth(getResources().getDisplayMetrics().density);
        canvas.drawLine(0, centerY - itemHeight / 2, getWidth(), centerY - itemHeight / 2, paint);
        canvas.drawLine(0, centerY + itemHeight / 2, getWidth(), centerY + itemHeight / 2, paint);

        int count = adapter.getItemsCount();
        // Runs from -3 to 3, one row more than the five visible on each side, so items slide in at
        // the edges while offset is not zero.
        for (int i = -VISIBLE_ITEMS / 2 - 1; i <= VISIBLE_ITEMS / 2 + 1; i++) {
            int index = centerIndex + i;
            if (cyclic && count > 0) {
                // The count > 0 check keeps an empty cyclic wheel out of the modulo.
                index = (index % count + count) % count;
            } else if (index < 0 || index >= count) {
                continue;
            }
            float y = centerY + i * itemHeight + offset;
            // Runs from 0 at the center to 1 at three rows away. For example, i = 1 with offset 0
            // gives 1/3.
            float distance = Math.min(1f, Math.abs(y - centerY) / (itemHeight * (VISIBLE_ITEMS / 2 + 1)));
            // At distance 1 the text shrinks to 70% of its size and its alpha falls to 30%.
            paint.setTextSize(textSize * (1 - distance * 0.3f));
            // The dark colour goes only to the center item, and only while the drag has moved it
            // less than half a row.
            paint.setColor(getResources().getColor(i == 0 && Math.abs(offset) < itemHeight / 2
                    ? R.color.default_three_gray_color : R.color.default_nine_gray_color));
            paint.setAlpha((int) (255 * (1 - distance * 0.7f)));
            // Moving the baseline by half of ascent plus descent centers the glyphs on y.
            canvas.drawText(adapter.getItem(index), x, y - (paint.ascent() + paint.descent()) / 2, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float itemHeight = itemHeight();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastY = event.getY();
                // Keeps a scrolling parent from taking the vertical drag away from the wheel.
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                offset += event.getY() - lastY;
                lastY = event.getY();
                int count = adapter.getItemsCount();
                // With itemHeight 40, an offset of 25 becomes -15 and the wheel moves to the
                // previous item. A wheel that is not cyclic stops at its first item.
                while (offset > itemHeight / 2 && (cyclic || centerIndex > 0)) {
                    offset -= itemHeight;
                    moveTo(centerIndex - 1);
                }
                while (offset < -itemHeight / 2 && (cyclic || centerIndex < count - 1)) {
                    offset += itemHeight;
                    moveTo(centerIndex + 1);
                }
                // At the ends of a wheel that is not cyclic, the loops stop, and this clamp keeps
                // the drag within half a row.
                offset = Math.max(-itemHeight / 2, Math.min(itemHeight / 2, offset));
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // The wheel settles on whichever item the drag left in the center, with no
                // animation.
                offset = 0;
                invalidate();
                break;
        }
        return true;
    }
}
