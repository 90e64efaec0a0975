/*
 * Binds the activity's pull-to-refresh list field to its view by id, after the base activity's own
 * bindings, and clears the field again on unbind.
 */
package me.galleto.jpjjr.hzzx.view.activity.integration.integdetail;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.handmark.pulltorefresh.library.PullToRefreshListView;

import me.galleto.jpjjr.hzzx.R;
import me.galleto.jpjjr.hzzx.view.activity.BaseActivity$$ViewBinder;

public class IntegerDetailActivity$$ViewBinder<T extends IntegerDetailActivity> extends BaseActivity$$ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    // The base bind creates the unbinder through createUnbinder below, which is why this cast to
    // InnerUnbinder holds.
    IntegerDetailActivity$$ViewBinder.InnerUnbinder unbinder = (IntegerDetailActivity$$ViewBinder.InnerUnbinder) super.bind(finder, target, source);

    View view;
    // findRequiredView fails with the quoted field description if the layout has no view with this
    // id.
    view = finder.findRequiredView(source, R.id.integDet_ptl_content, "field 'integDetPtlContent'");
    target.integDetPtlContent = finder.castView(view, R.id.integDet_ptl_content, "field 'integDetPtlContent'");
    return unbinder;
  }

  @Override protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends IntegerDetailActivity> extends BaseActivity$$ViewBinder.InnerUnbinder<T> {
    protected InnerUnbinder(T target) {
      super(target);
    }

    @Override protected void unbind(T target) {
      super.unbind(target);

      // Runs after the base unbind, so both levels release their view references.
      target.integDetPtlContent = null;
    }
  }
}
