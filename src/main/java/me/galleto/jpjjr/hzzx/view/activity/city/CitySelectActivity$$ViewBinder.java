/*
 * ButterKnife binder for CitySelectActivity. bind first runs the superclass binding, then looks up
 * location_city_text, assigns it to loc_city and sends its debounced clicks to cityClick. The
 * returned InnerUnbinder keeps that view so that unbind can clear its listener and the field after
 * the superclass unbinding.
 */
package me.galleto.jpjjr.hzzx.view.activity.city;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import me.galleto.jpjjr.hzzx.R;
import me.galleto.jpjjr.hzzx.view.activity.BasePullToRefreshActivity$$ViewBinder;

public class CitySelectActivity$$ViewBinder<T extends CitySelectActivity>
    extends BasePullToRefreshActivity$$ViewBinder<T>
{

  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    // The cast holds because createUnbinder below returns this class's InnerUnbinder.
    InnerUnbinder unbinder = (InnerUnbinder) super.bind(finder, target, source);
    View view;
    view = finder.findRequiredView(source, R.id.location_city_text, "field 'loc_city' and method 'cityClick'");
    target.loc_city = finder.castView(view, R.id.location_city_text, "field 'loc_city'");
    unbinder.locCityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.cityClick();
      }
    });
    return unbinder;
  }

  @Override
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends CitySelectActivity>
    extends BasePullToRefreshActivity$$ViewBinder.InnerUnbinder<T>
  {
    /**
     * Kept only so that unbind can remove the click listener from the same view.
     */
    View locCityView;

    protected InnerUnbinder(final T target) {
      super(target);
    }

    @Override protected void unbind(final T target) {
      super.unbind(target);
      locCityView.setOnClickListener(null);
      target.loc_city = null;
    }
  }
}
