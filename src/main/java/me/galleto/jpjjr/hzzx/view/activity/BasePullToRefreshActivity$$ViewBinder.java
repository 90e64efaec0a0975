/*
 * Binds the list view of a pull-to-refresh activity on top of the bindings the parent binder
 * makes, and clears it again on unbind. bind calls super first, so the parent's views are already
 * set and the returned unbinder comes from createUnbinder. This class overrides createUnbinder so
 * that the unbinder is its own InnerUnbinder subclass.
 */
package me.galleto.jpjjr.hzzx.view.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.handmark.pulltorefresh.library.PullToRefreshListView;

import me.galleto.jpjjr.hzzx.R;

public class BasePullToRefreshActivity$$ViewBinder<T extends me.galleto.jpjjr.hzzx.view.activity.BasePullToRefreshActivity> extends me.galleto.jpjjr.hzzx.view.activity.BaseLoadingActivity$$ViewBinder<T> {
  @Override
  public butterknife.Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder unbinder = (InnerUnbinder) super.bind(finder, target, source);
    View view;
    // findOptionalView is used with the view marked @Nullable, so a layout without R.id.list
    // leaves the field null instead of failing the bind.
    view = finder.findOptionalView(source, R.id.list, null);
    target.pullToRefreshListView = finder.castView(view, R.id.list, "field 'pullToRefreshListView'");
    return unbinder;
  }

  @Override protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  public static class InnerUnbinder<T extends me.galleto.jpjjr.hzzx.view.activity.BasePullToRefreshActivity> extends me.galleto.jpjjr.hzzx.view.activity.BaseLoadingActivity$$ViewBinder.InnerUnbinder<T> {
    protected InnerUnbinder(T target) {
      super(target);
    }

    @Override protected void unbind(T target) {
      super.unbind(target);

      // Runs after the parent's unbind, so the parent's fields are cleared first and the list
      // reference is dropped last.
      target.pullToRefreshListView = null;
    }
  }
}
