/*
 * Butter Knife view binder that first runs the BaseActivity binding, then finds the tab host and
 * the bottom tab bar by id and assigns them to tabHost and tabLay. findRequiredView throws if
 * either id is missing from the layout. The nested unbinder reverses this: the parent clears its
 * own bindings first, then the two fields are set to null.
 */
package me.galleto.jpjjr.hzzx.view;

import android.support.v4.app.FragmentTabHost;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import me.galleto.jpjjr.hzzx.R;
import me.galleto.jpjjr.hzzx.view.activity.BaseActivity$$ViewBinder;

public class BottomNavigateActivity$$ViewBinder<T extends me.galleto.jpjjr.hzzx.view.BottomNavigateActivity> extends BaseActivity$$ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder unbinder = (InnerUnbinder)super.bind(finder, target, source);
    View view;
    view = finder.findRequiredView(source, R.id.tabHost, "field 'tabHost'");
    target.tabHost = finder.castView(view, R.id.tabHost, "field 'tabHost'");
    view = finder.findRequiredView(source, R.id.bottom_tab_layout, "field 'tabLay'");
    // The tab bar is kept as a plain View, so unlike tabHost it needs no cast.
    target.tabLay = view;
    return unbinder;
  }

  @Override
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends me.galleto.jpjjr.hzzx.view.BottomNavigateActivity> extends BaseActivity$$ViewBinder.InnerUnbinder<T> {
    protected InnerUnbinder(T target) {
      super(target);
    }

    @Override
    protected void unbind(T target) {
      super.unbind(target);
      target.tabHost = null;
      target.tabLay = null;
    }
  }
}
