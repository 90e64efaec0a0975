/*
 * Binds the prize activity's pull-to-refresh list and its empty-state layout to their views by id,
 * on top of the base activity's bindings, and clears both fields on unbind.
 */
package me.galleto.jpjjr.hzzx.view.activity.integration.myprize;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.handmark.pulltorefresh.library.PullToRefreshListView;

import me.galleto.jpjjr.hzzx.R;
import me.galleto.jpjjr.hzzx.view.activity.BaseActivity$$ViewBinder;

public class MyPrizeActivity$$ViewBinder<T extends MyPrizeActivity> extends BaseActivity$$ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    // The cast holds because the base bind obtains its unbinder from createUnbinder, which this
    // class overrides.
    MyPrizeActivity$$ViewBinder.InnerUnbinder unbinder = (MyPrizeActivity$$ViewBinder.InnerUnbinder) super.bind(finder, target, source);

    View view;
    // Each findRequiredView fails with the quoted field description if the layout lacks that id.
    view = finder.findRequiredView(source, R.id.prize_ptl_content, "field 'prizePtlContent'");
    target.prizePtlContent = finder.castView(view, R.id.prize_ptl_content, "field 'prizePtlContent'");
    view = finder.findRequiredView(source, R.id.prize_ll_empty, "field 'prizeLlEmpty'");
    target.prizeLlEmpty = finder.castView(view, R.id.prize_ll_empty, "field 'prizeLlEmpty'");
    return unbinder;
  }

  @Override protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends MyPrizeActivity> extends BaseActivity$$ViewBinder.InnerUnbinder<T> {
    protected InnerUnbinder(T target) {
      super(target);
    }

    @Override protected void unbind(T target) {
      super.unbind(target);

      // Both fields are nulled after the base unbind, so the activity keeps no reference to these
      // views.
      target.prizePtlContent = null;
      target.prizeLlEmpty = null;
    }
  }
}
