/*
 * Extends the loading-screen binder with the list field. bind runs the parent binding first, then
 * looks up mainlist optionally, so a layout without it leaves mainList null. The unbinder clears
 * the parent's fields before mainList.
 */
package me.galleto.jpjjr.hzzx.view.activity;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import me.galleto.jpjjr.hzzx.R;

public class BaseListActivity$$ViewBinder<T extends BaseListActivity> extends BaseLoadingActivity$$ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The cast holds because super.bind calls the createUnbinder override below, which returns
    // this class's unbinder.
    InnerUnbinder<T> unbinder = (InnerUnbinder<T>) super.bind(finder, target, source);
    View view;
    view = finder.findOptionalView(source, R.id.mainlist, null);
    target.mainList = finder.castView(view, R.id.mainlist, "field 'mainList'");
    return unbinder;
  }

  @Override
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  public static class InnerUnbinder<T extends BaseListActivity> extends BaseLoadingActivity$$ViewBinder.InnerUnbinder<T> {
    protected InnerUnbinder(T target) {
      super(target);
    }

    @Override protected void unbind(T target) {
      super.unbind(target);
      target.mainList = null;
    }
  }
}
