/*
 * PagerAdapter over a caller-built list of views, one page per view. The page object for each
 * position is the view itself, so isViewFromObject compares identities. instantiateItem adds the
 * view to the pager and destroyItem removes it, so each view can be added again when the pager
 * comes back to that page.
 */
package me.galleto.jpjjr.hzzx.adapter;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages of the guide, one ready-made view each.
 */
public class GuidePageAdapter extends PagerAdapter {

    private List<View> items = new ArrayList<>();

    public void initItems(List<View> items) {
        // Replaces the whole list, not a copy, and notifies the pager so getCount and the pages
        // are read again.
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Identity works because instantiateItem returns the very view it added.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = items.get(position);
        // The view must have no parent here; destroyItem's removeView keeps that true between
        // visits.
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
