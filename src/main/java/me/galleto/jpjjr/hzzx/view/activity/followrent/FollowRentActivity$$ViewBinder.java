/*
 * Binds the two views the followed-rentals screen uses, on top of whatever the base binder binds,
 * and clears them again on unbind. bind runs the base binding first and then looks up each view by
 * id. The nested unbinder runs the base unbinding before it nulls the two fields.
 */
package me.galleto.jpjjr.hzzx.view.activity.followrent;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.handmark.pulltorefresh.library.PullToRefreshListView;

import me.galleto.jpjjr.hzzx.R;
import me.galleto.jpjjr.hzzx.view.activity.BaseActivity$$ViewBinder;

public class FollowRentActivity$$ViewBinder<T extends FollowRentActivity> extends BaseActivity$$ViewBinder<T> {

  @Override public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder unbinder = (InnerUnbinder) super.bind(finder, target, source);

    View view;
    // findRequiredView fails, quoting the field description, if the id is not in the bound layout,
    // so both ids must exist there.
    view = finder.findRequiredView(source, R.id.ptf_listview, "field 'ptfListview'");
    target.ptfListview = finder.castView(view, R.id.ptf_listview, "field 'ptfListview'");
    view = finder.findRequiredView(source, R.id.iv_empty_list, "field 'iv_empty'");
    target.iv_empty = finder.castView(view, R.id.iv_empty_list, "field 'iv_empty'");
    return unbinder;
  }

  @Override protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends FollowRentActivity> extends BaseActivity$$ViewBinder.InnerUnbinder<T> {
    protected InnerUnbinder(T target) {
      super(target);
    }

    @Override protected void unbind(T target) {
      super.unbind(target);

      target.ptfListview = null;
      target.iv_empty = null;
    }
  }
}
