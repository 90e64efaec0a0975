/*
 * Makes a list row that slides sideways to reveal a menu: the first child is measured to the row's
 * full width and the other children are placed after it, past the right edge. Sliding works by
 * scrolling the row's own content with scrollTo, kept between 0 and menuWidth().
 * onInterceptTouchEvent takes a gesture from the children once it is clearly horizontal, and
 * onTouchEvent then moves and snaps the content. Both handlers share downX, lastX and dragging.
 */
package me.galleto.jpjjr.hzzx.widget.slidelist;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;

/**
 * Horizontal list row whose first child fills the row and whose further children form a menu
 * past its right edge. Dragging left slides the menu in; on release the row snaps fully open
 * when more than half the menu shows, otherwise closed.
 */
public class SlideView extends LinearLayout {
    /**
     * How far, in pixels, a finger must move sideways before the row claims the gesture from its
     * children.
     */
    private final int touchSlop;
    /**
     * downX and downY mark where the gesture began; lastX is the previous x, so each move scrolls
     * by its own small step.
     */
    private float downX, downY, lastX;
    private boolean dragging;

    public SlideView(Context context) {
        this(context, null);
    }

    public SlideView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Every child is measured again at exactly the row's measured height, so the menu items
        // are as tall as the content.
        int height = MeasureSpec.makeMeasureSpec(getMeasuredHeight(), MeasureSpec.EXACTLY);
        int unspecified = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        for (int i = 0; i < getChildCount(); i++) {
            // The first child gets exactly the row's width, so it fills the visible area. The menu
            // children get their layout width against an unspecified parent, so the row's width
            // does not squeeze them.
            getChildAt(i).measure(i == 0 ? MeasureSpec.makeMeasureSpec(getMeasuredWidth(), MeasureSpec.EXACTLY)
                    : getChildMeasureSpec(unspecified, 0, getChildAt(i).getLayoutParams().width), height);
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Children are placed left to right from x 0. For example, in a row 300 wide with two menu
        // items 80 wide each, the menu spans 300 to 460, and a scroll of 160 shows all of it.
        int left = 0;
        for (int i = 0; i < getChildCount(); i++) {
            int width = getChildAt(i).getMeasuredWidth();
            getChildAt(i).layout(left, 0, left + width, b - t);
            left += width;
        }
    }

    /**
     * Sum of the widths of every child after the first; this is the largest scroll the row allows.
     */
    private int menuWidth() {
        int width = 0;
        for (int i = 1; i < getChildCount(); i++) {
            width += getChildAt(i).getMeasuredWidth();
        }
        return width;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // The start point is also recorded in onTouchEvent, because a down that no child
                // consumes goes there as well.
                downX = lastX = ev.getX();
                downY = ev.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = Math.abs(ev.getX() - downX);
                // The row claims the gesture only when sideways movement passes the slop and is
                // larger than vertical movement, so vertical scrolling of the list still reaches
                // the parent.
                if (dx > touchSlop && dx > Math.abs(ev.getY() - downY)) {
                    dragging = true;
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                break;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = ev.getX();
                return true;
            case MotionEvent.ACTION_MOVE:
                // Moving the finger left raises the scroll and shows more menu. For example,
                // scrollX 40, lastX 200 and x 180 give 60.
                int x = (int) (getScrollX() + lastX - ev.getX());
                scrollTo(Math.max(0, Math.min(menuWidth(), x)), 0);
                lastX = ev.getX();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // The row jumps to fully open or fully closed. With a menu 160 wide, scrollX 90
                // (more than 80) opens it to 160, and scrollX 70 closes it to 0.
                scrollTo(getScrollX() > menuWidth() / 2 ? menuWidth() : 0, 0);
                dragging = false;
                return true;
        }
        return super.onTouchEvent(ev);
    }
}
