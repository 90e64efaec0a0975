/*
 * Binds InforList's pull-to-refresh list from the layout by resource id and clears it on unbind.
 * bind lets the parent binder attach the base activity's views first, then binds the list; the
 * inner unbinder runs the parent's cleanup before nulling the field.
 */
package me.galleto.jpjjr.hzzx.view.activity.information;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.handmark.pulltorefresh.library.PullToRefreshListView;

import me.galleto.jpjjr.hzzx.R;
import me.galleto.jpjjr.hzzx.view.activity.BaseActivity$$ViewBinder;

public class InforList$$ViewBinder<T extends InforList> extends BaseActivity$$ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder unbinder = (InnerUnbinder) super.bind(finder, target, source);

    View view;
    // findRequiredView fails rather than returning null when the id is absent, so the field is
    // always set after bind returns.
    view = finder.findRequiredView(source, R.id.informationList, "field 'informationListView'");
    target.informationListView = (PullToRefreshListView) finder.castView(view, R.id.informationList, "field 'informationListView'");
    return unbinder;
  }

  @Override protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends InforList> extends BaseActivity$$ViewBinder.InnerUnbinder<T> {
    protected InnerUnbinder(T target) {
      super(target);
    }

    @Override protected void unbind(T target) {
      super.unbind(target);

      target.informationListView = null;
    }
  }
}
