package me.galleto.jpjjr.hzzx.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListAdapter;
import android.widget.ListView;

/**
 * ListView for use inside a ScrollView: it is as tall as all its rows, so the ScrollView does the
 * scrolling.
 */
public class ImbeddedListView extends ListView {

    public ImbeddedListView(Context context) {
        super(context);
    }

    public ImbeddedListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
    }

    /**
     * Called when no more pages will load: removes the footer views, such as a "loading" row.
     */
    public void loadComplete() {
        ListAdapter adapter = getAdapter();
        for (int i = getFooterViewsCount(); i > 0; i--) {
            removeFooterView(adapter.getView(adapter.getCount() - 1, null, this));
        }
    }
}
