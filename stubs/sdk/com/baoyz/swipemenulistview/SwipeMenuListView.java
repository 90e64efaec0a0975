// Stand-in for the SwipeMenuListView library: a plain ListView without swiping. performMenuItemClick
// (for a runner or test) builds a row's menu with the menu creator and taps one of its items.
package com.baoyz.swipemenulistview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

public class SwipeMenuListView extends ListView {

    public static final int DIRECTION_LEFT = 1;

    public interface OnMenuItemClickListener {
        boolean onMenuItemClick(int position, SwipeMenu menu, int index);
    }

    private SwipeMenuCreator menuCreator;
    private OnMenuItemClickListener menuItemClickListener;

    public SwipeMenuListView(Context context) {
        super(context);
    }

    public SwipeMenuListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMenuCreator(SwipeMenuCreator menuCreator) {
        this.menuCreator = menuCreator;
    }

    public void setOnMenuItemClickListener(OnMenuItemClickListener listener) {
        menuItemClickListener = listener;
    }

    public void setSwipeDirection(int direction) {
    }

    /** Taps item index of the menu of row position, as a swipe and a tap would. */
    public void performMenuItemClick(int position, int index) {
        SwipeMenu menu = new SwipeMenu();
        if (menuCreator != null) {
            menuCreator.create(menu);
        }
        if (menuItemClickListener != null && index < menu.getMenuItems().size()) {
            menuItemClickListener.onMenuItemClick(position, menu, index);
        }
    }
}
