package me.galleto.jpjjr.hzzx.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ScrollView;

/**
 * ScrollView that tells its listener when it has been scrolled to the bottom of its content, so
 * the next page of a list can be loaded.
 */
public class PageListScrollView extends ScrollView {
    private OnScrollToBottomListener onScrollToBottomListener;

    public PageListScrollView(Context context) {
        super(context);
    }

    public PageListScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnScrollToBottomListener(OnScrollToBottomListener listener) {
        this.onScrollToBottomListener = listener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        View content = getChildAt(0);
        if (onScrollToBottomListener != null && content != null && t > oldt
                && t + getHeight() >= content.getMeasuredHeight()) {
            onScrollToBottomListener.onScrollToBottom();
        }
    }

    public interface OnScrollToBottomListener {
        void onScrollToBottom();
    }
}
