/*
 * Binds the coupon activity's pull-to-refresh list. bind first lets the base binder attach its own
 * views, then looks up couponListView and casts it into the couponList field. The inner unbinder
 * clears that field after the base unbind has run.
 */
package me.galleto.jpjjr.hzzx.view.activity.coupon;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.handmark.pulltorefresh.library.PullToRefreshListView;

import me.galleto.jpjjr.hzzx.R;
import me.galleto.jpjjr.hzzx.view.activity.BaseActivity$$ViewBinder;

public class CouponListActivity$$ViewBinder<T extends CouponListActivity> extends BaseActivity$$ViewBinder<T> {
    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        Unbinder unbinder = super.bind(finder, target, source);
        
        View view;
        // findRequiredView fails with the quoted description when the layout has no view with this
        // id, so activity_coupon_list must contain couponListView.
        view = finder.findRequiredView(source, R.id.couponListView, "field 'couponList'");
        target.couponList = (PullToRefreshListView) finder.castView(view, R.id.couponListView, "field 'couponList'");
        
        return unbinder;
    }

    @Override protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<T>(target);
    }

    protected static class InnerUnbinder<T extends CouponListActivity> extends BaseActivity$$ViewBinder.InnerUnbinder<T> {
        protected InnerUnbinder(T target) {
            super(target);
        }

        @Override protected void unbind(T target) {
            super.unbind(target);
            
            target.couponList = null;
            
        }
    }
}
