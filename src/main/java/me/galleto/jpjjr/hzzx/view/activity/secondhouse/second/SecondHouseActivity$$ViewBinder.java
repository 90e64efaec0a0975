/*
 * Finds each required view of SecondHouseActivity by resource id and casts it into the activity's
 * fields, after the base search-screen binder has bound its own views. The map icon's click is
 * routed to onViewClicked through a debouncing listener. The returned unbinder keeps that icon
 * view, so unbind can detach the listener before it nulls every field, again after the base class
 * unbinds first.
 */
package me.galleto.jpjjr.hzzx.view.activity.secondhouse.second;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import me.galleto.jpjjr.hzzx.R;

public class SecondHouseActivity$$ViewBinder<T extends SecondHouseActivity> extends me.galleto.jpjjr.hzzx.view.activity.BaseSearchActivity$$ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    // The cast holds because createUnbinder below supplies this class's InnerUnbinder, which has
    // the extra secIvMapView slot.
    InnerUnbinder<T> unbinder = (InnerUnbinder<T>) super.bind(finder, target, source);

    View view;
    // Each lookup is required, so a layout without one of these ids fails here, and the quoted
    // text names the field in the error.
    view = finder.findRequiredView(source, R.id.secd_banner, "field 'secdBanner'");
    target.secdBanner = finder.castView(view, R.id.secd_banner, "field 'secdBanner'");
    view = finder.findRequiredView(source, R.id.people_ll, "field 'peopleLl'");
    target.peopleLl = finder.castView(view, R.id.people_ll, "field 'peopleLl'");
    view = finder.findRequiredView(source, R.id.rl_head, "field 'rlHead'");
    target.rlHead = finder.castView(view, R.id.rl_head, "field 'rlHead'");
    view = finder.findRequiredView(source, R.id.custom_ActTopBar, "field 'actTopView'");
    target.actTopView = finder.castView(view, R.id.custom_ActTopBar, "field 'actTopView'");
    view = finder.findRequiredView(source, R.id.secdListView, "field 'secdListView'");
    target.secdListView = finder.castView(view, R.id.secdListView, "field 'secdListView'");
    view = finder.findRequiredView(source, R.id.scrollableLayout, "field 'scrollableLayout'");
    target.scrollableLayout = finder.castView(view, R.id.scrollableLayout, "field 'scrollableLayout'");
    view = finder.findRequiredView(source, R.id.sec_iv_map, "field 'secIvMap' and method 'onViewClicked'");
    target.secIvMap = finder.castView(view, R.id.sec_iv_map, "field 'secIvMap'");
    // The view is kept on the unbinder because unbind must clear its listener, not only the target
    // field.
    unbinder.secIvMapView = view;
    // The debouncing listener ignores rapid repeat taps, so one burst of taps opens the map once.
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    return unbinder;
  }

  @Override protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  /**
   * Holds the one listener-bearing view that this binder adds on top of the base unbinder's state.
   */
  protected static class InnerUnbinder<T extends SecondHouseActivity> extends me.galleto.jpjjr.hzzx.view.activity.BaseSearchActivity$$ViewBinder.InnerUnbinder<T> {
    View secIvMapView;

    protected InnerUnbinder(T target) {
      super(target);
    }

    @Override protected void unbind(T target) {
      super.unbind(target);

      target.secdBanner = null;
      target.peopleLl = null;
      target.rlHead = null;
      target.actTopView = null;
      target.secdListView = null;
      target.scrollableLayout = null;

      // The listener is removed from the kept view, since the anonymous listener holds a reference
      // to the target.
      secIvMapView.setOnClickListener(null);
      target.secIvMap = null;
    }
  }
}
