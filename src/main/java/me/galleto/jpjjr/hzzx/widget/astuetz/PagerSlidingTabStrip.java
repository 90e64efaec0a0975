/*
 * setViewPager must be called after the pager has an adapter. It adds a page listener, seeds the
 * positions from the current item, and builds one TextView per page through notifyDataSetChanged.
 * Scroll callbacks store currentPosition and currentPositionOffset, which onDraw uses to slide the
 * indicator between two tabs and scrollToChild uses to keep the active tab in view. Selection
 * changes only recolour the text. Setters for text, layout or background restyle every tab through
 * updateTabStyles, while setters for drawn lines only invalidate.
 */
package me.galleto.jpjjr.hzzx.widget.astuetz;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import me.galleto.jpjjr.hzzx.R;

/**
 * Row of tab titles bound to a ViewPager: one tab per page title, a tap selects the page, and an
 * indicator under the tabs follows the pager while it scrolls. Sizes are in pixels, but the
 * indicator padding is given as a dimension resource.
 */
public class PagerSlidingTabStrip extends HorizontalScrollView {
    /**
     * The scroll view's single child. Child i is the tab for page i.
     */
    private final LinearLayout tabsContainer;
    private final Paint rectPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint dividerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ViewPager pager;
    /**
     * The page at the left edge during a scroll. The indicator starts from this tab.
     */
    private int currentPosition;
    /**
     * A fraction from 0 to 1 of the way toward the next tab.
     */
    private float currentPositionOffset;
    /**
     * The page whose title uses selectedTextColor. It changes only when a page is selected, not
     * during the scroll.
     */
    private int selectedPosition;

    private boolean shouldExpand;
    private int indicatorColor, underlineColor, dividerColor;
    /**
     * indicatorPadding stays 0 until setIndicatorPadding is called.
     */
    private int indicatorHeight, underlineHeight, indicatorPadding;
    private int dividerPadding, tabPadding, scrollOffset;
    private int textSize, textColor, selectedTextColor;
    private int tabBackgroundResId;

    public PagerSlidingTabStrip(Context context) {
        this(context, null);
    }

    public PagerSlidingTabStrip(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Lets the container fill the width when the tabs are narrower than the view, so expanded
        // tabs can share that width.
        setFillViewport(true);
        // A ViewGroup skips its own onDraw by default. Without this line the indicator, underline
        // and dividers would not be drawn.
        setWillNotDraw(false);
        setHorizontalScrollBarEnabled(false);
        tabsContainer = new LinearLayout(context);
        tabsContainer.setOrientation(LinearLayout.HORIZONTAL);
        addView(tabsContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        float density = getResources().getDisplayMetrics().density;
        indicatorHeight = getResources().getDimensionPixelSize(R.dimen.tab_line_height);
        underlineHeight = getResources().getDimensionPixelSize(R.dimen.tab_underline_height);
        indicatorColor = getResources().getColor(R.color.tab_underline_color);
        underlineColor = getResources().getColor(R.color.line_color);
        // The divider colour defaults to the underline colour, and the selected text colour
        // defaults to the normal text colour, until the setters change them.
        dividerColor = underlineColor;
        textColor = getResources().getColor(R.color.tab_text_color);
        selectedTextColor = textColor;
        textSize = (int) (14 * getResources().getDisplayMetrics().scaledDensity);
        dividerPadding = (int) (12 * density);
        tabPadding = (int) (24 * density);
        scrollOffset = (int) (52 * density);
        dividerPaint.setStrokeWidth(density);
    }

    public void setViewPager(ViewPager pager) {
        this.pager = pager;
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                currentPosition = position;
                currentPositionOffset = positionOffset;
                View tab = tabsContainer.getChildAt(position);
                if (tab != null) {
                    // The scroll follows the fraction of the current tab's width. Halfway from a
                    // 200px tab at position 2, it targets that tab's left + 100.
                    scrollToChild(position, (int) (positionOffset * tab.getWidth()));
                }
                invalidate();
            }

            @Override
            public void onPageSelected(int position) {
                selectedPosition = position;
                updateTabStyles();
            }
        });
        // Seeds both positions so the indicator and the highlighted title match the pager before
        // any callback arrives.
        currentPosition = selectedPosition = pager.getCurrentItem();
        notifyDataSetChanged();
    }

    private void notifyDataSetChanged() {
        // Tabs are rebuilt from scratch from the adapter's current count and titles.
        tabsContainer.removeAllViews();
        int count = pager.getAdapter().getCount();
        for (int i = 0; i < count; i++) {
            TextView tab = new TextView(getContext());
            tab.setText(pager.getAdapter().getPageTitle(i));
            tab.setGravity(Gravity.CENTER);
            tab.setSingleLine();
            final int position = i;
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A tap only moves the pager. The strip updates its own state when the pager's
                    // callbacks come back.
                    pager.setCurrentItem(position);
                }
            });
            tabsContainer.addView(tab, i);
        }
        updateTabStyles();
    }

    private void updateTabStyles() {
        for (int i = 0; i < tabsContainer.getChildCount(); i++) {
            TextView tab = (TextView) tabsContainer.getChildAt(i);
            // When expanded, the tabs have width 0 and weight 1 and share the width equally.
            // Otherwise they wrap their text and the strip scrolls.
            tab.setLayoutParams(shouldExpand
                    ? new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1.0f)
                    : new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
            tab.setPadding(tabPadding, 0, tabPadding, 0);
            tab.setBackgroundResource(tabBackgroundResId);
            // textSize is already in pixels, so the pixel unit avoids a second scaling.
            tab.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
            tab.setTextColor(i == selectedPosition ? selectedTextColor : textColor);
        }
    }

    private void scrollToChild(int position, int offset) {
        int newScrollX = tabsContainer.getChildAt(position).getLeft() + offset;
        // Leaves scrollOffset pixels of room before the active tab. At the very start (position 0,
        // offset 0) the scroll stays at the tab's left edge.
        if (position > 0 || offset > 0) {
            newScrollX -= scrollOffset;
        }
        scrollTo(newScrollX, 0);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (tabsContainer.getChildCount() == 0) {
            return;
        }
        int height = getHeight();
        View currentTab = tabsContainer.getChildAt(currentPosition);
        float lineLeft = currentTab.getLeft();
        float lineRight = currentTab.getRight();
        View nextTab = tabsContainer.getChildAt(currentPosition + 1);
        if (currentPositionOffset > 0f && nextTab != null) {
            // Linear interpolation of both edges. With tab 0 at 0–100, tab 1 at 100–250 and an
            // offset of 0.4, the indicator runs from 40 to 160.
            lineLeft += currentPositionOffset * (nextTab.getLeft() - lineLeft);
            lineRight += currentPositionOffset * (nextTab.getRight() - lineRight);
        }
        rectPaint.setColor(indicatorColor);
        // Drawn at the bottom edge and inset on each side by indicatorPadding.
        canvas.drawRect(lineLeft + indicatorPadding, height - indicatorHeight, lineRight - indicatorPadding, height, rectPaint);
        rectPaint.setColor(underlineColor);
        // Spans the whole container. It is drawn after the indicator, so it lies on top where the
        // two overlap.
        canvas.drawRect(0, height - underlineHeight, tabsContainer.getWidth(), height, rectPaint);
        dividerPaint.setColor(dividerColor);
        // A divider goes after each tab except the last, inset vertically by dividerPadding.
        for (int i = 0; i < tabsContainer.getChildCount() - 1; i++) {
            View tab = tabsContainer.getChildAt(i);
            canvas.drawLine(tab.getRight(), dividerPadding, tab.getRight(), height - dividerPadding, dividerPaint);
        }
    }

    public void setShouldExpand(boolean shouldExpand) {
        this.shouldExpand = shouldExpand;
        updateTabStyles();
    }

    public void setDividerColor(int dividerColor) {
        this.dividerColor = dividerColor;
        invalidate();
    }

    public void setTextSize(int textSizePx) {
        this.textSize = textSizePx;
        updateTabStyles();
    }

    public void setUnderlineColorResource(int resId) {
        this.underlineColor = getResources().getColor(resId);
        invalidate();
    }

    public void setUnderlineHeight(int underlineHeightPx) {
        this.underlineHeight = underlineHeightPx;
        invalidate();
    }

    public void setIndicatorHeight(int indicatorLineHeightPx) {
        this.indicatorHeight = indicatorLineHeightPx;
        invalidate();
    }

    public void setIndicatorColorResource(int resId) {
        this.indicatorColor = getResources().getColor(resId);
        invalidate();
    }

    public void setIndicatorPadding(int resId) {
        this.indicatorPadding = getResources().getDimensionPixelSize(resId);
        invalidate();
    }

    public void setSelectedTextColorResource(int resId) {
        this.selectedTextColor = getResources().getColor(resId);
        updateTabStyles();
    }

    public void setTextColorResource(int resId) {
        this.textColor = getResources().getColor(resId);
        updateTabStyles();
    }

    public void setTabBackground(int resId) {
        this.tabBackgroundResId = resId;
        updateTabStyles();
    }
}
