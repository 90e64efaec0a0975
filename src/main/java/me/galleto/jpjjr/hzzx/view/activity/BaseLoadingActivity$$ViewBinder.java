/*
 * Adds the four state views of BaseLoadingActivity to the header binding. bind runs the parent's
 * lookups first, then stores loading, loadFailed, noData and content as plain Views, each null
 * when the layout lacks that id. Its unbinder nulls the parent's fields before these four.
 */
package me.galleto.jpjjr.hzzx.view.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import me.galleto.jpjjr.hzzx.R;

public class BaseLoadingActivity$$ViewBinder<T extends BaseLoadingActivity> extends BaseActivity$$ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The cast is valid because the parent's bind obtains its unbinder from the createUnbinder
    // override below.
    InnerUnbinder<T> unbinder = (InnerUnbinder<T>) super.bind(finder, target, source);
    View view;
    view = finder.findOptionalView(source, R.id.loading, null);
    target.loading = view;
    view = finder.findOptionalView(source, R.id.loadFailed, null);
    target.loadFailed = view;
    view = finder.findOptionalView(source, R.id.noData, null);
    target.noData = view;
    view = finder.findOptionalView(source, R.id.content, null);
    target.content = view;
    return unbinder;
  }

  @Override
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  public static class InnerUnbinder<T extends BaseLoadingActivity> extends BaseActivity$$ViewBinder.InnerUnbinder<T> {
    protected InnerUnbinder(T target) {
      super(target);
    }

    @Override protected void unbind(T target) {
      super.unbind(target);
      target.loading = null;
      target.loadFailed = null;
      target.noData = null;
      target.content = null;
    }
  }
}
