/*
 * Binds the three views of a SecondHouseList screen on top of the fields the base search binder
 * already binds, and clears them again on unbind. bind lets the base class bind first, then finds
 * each required view by id and stores it in the target's field, casting the list and top bar and
 * keeping the empty header as a plain View. The cast on the returned unbinder assumes the base
 * bind returns an InnerUnbinder.
 */
package me.galleto.jpjjr.hzzx.view.activity.secondhouse;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.handmark.pulltorefresh.library.PullToRefreshListView;

import me.galleto.jpjjr.hzzx.R;
import me.galleto.jpjjr.hzzx.view.activity.BaseSearchActivity$$ViewBinder;
import me.galleto.jpjjr.hzzx.view.customview.ActTopView;

public class SecondHouseList$$ViewBinder<T extends SecondHouseList> extends BaseSearchActivity$$ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder unbinder = (InnerUnbinder) super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.secdListView, "field 'secdListView'");
    target.secdListView = finder.castView(view, R.id.secdListView, "field 'secdListView'");
    view = finder.findRequiredView(source, R.id.custom_ActTopBar, "field 'actTopView'");
    target.actTopView = finder.castView(view, R.id.custom_ActTopBar, "field 'actTopView'");
    view = finder.findRequiredView(source, R.id.secd_Empey_top, "field 'view_top_empty'");
    target.view_top_empty = view;
    return unbinder;
  }

  /**
   * Returns this subclass's unbinder, whose unbind clears the base fields first and then nulls
   * these three.
   */
  @Override protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends SecondHouseList> extends BaseSearchActivity$$ViewBinder.InnerUnbinder<T> {
    protected InnerUnbinder(T target) {
      super(target);
    }

    @Override protected void unbind(T target) {
      super.unbind(target);

      target.secdListView = null;
      target.actTopView = null;
      target.view_top_empty = null;
    }
  }
}
