/*
 * Binds the pull-to-refresh list of GxHouseActivity. bind first lets the parent binder attach the
 * base activity's views and return its unbinder. It then looks up the required view with id
 * secdListView, casts it and stores it in target.secdListView. The unbinder made by createUnbinder
 * clears the base fields through super.unbind and then sets secdListView to null.
 */
package me.galleto.jpjjr.hzzx.view.activity.secondhouse.gxhouse;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.handmark.pulltorefresh.library.PullToRefreshListView;

import me.galleto.jpjjr.hzzx.R;
import me.galleto.jpjjr.hzzx.view.activity.BaseActivity$$ViewBinder;

public class GxHouseActivity$$ViewBinder<T extends GxHouseActivity> extends BaseActivity$$ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The cast succeeds only if the parent's bind returns an InnerUnbinder of this class, as
    // createUnbinder builds.
    GxHouseActivity$$ViewBinder.InnerUnbinder unbinder = (GxHouseActivity$$ViewBinder.InnerUnbinder) super.bind(finder, target, source);
    // A required view makes binding fail if the layout has no secdListView; the text names the
    // field in that error.
    View view = (View) finder.findRequiredView(source, R.id.secdListView, "field 'secdListView'");
    target.secdListView = (PullToRefreshListView) finder.castView(view, R.id.secdListView, "field 'secdListView'");
    return unbinder;
  }

  @Override
  protected GxHouseActivity$$ViewBinder.InnerUnbinder<T> createUnbinder(T target) {
    return new GxHouseActivity$$ViewBinder.InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends GxHouseActivity> extends BaseActivity$$ViewBinder.InnerUnbinder<T> {
    protected InnerUnbinder(T target) {
      super(target);
    }

    @Override
    protected void unbind(T target) {
      super.unbind(target);
      target.secdListView = null;
    }
  }
}
