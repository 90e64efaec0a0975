/*
 * Wires a PersonalNeedsActivity to its layout. bind finds the price grid, the house-type grid and
 * the city list, stores them in the activity's fields, and makes the sure button call save. The
 * button view is kept on the returned unbinder, so unbind can clear its listener after nulling
 * those fields.
 */
package me.galleto.jpjjr.hzzx.view.activity.user;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import me.galleto.jpjjr.hzzx.R;
import me.galleto.jpjjr.hzzx.view.activity.BaseActivity$$ViewBinder;
import me.galleto.jpjjr.hzzx.view.customview.CityListView;

public class PersonalNeedsActivity$$ViewBinder<T extends PersonalNeedsActivity> extends BaseActivity$$ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The cast relies on createUnbinder below returning this class's InnerUnbinder.
    InnerUnbinder unbinder = (InnerUnbinder) super.bind(finder, target, source);
    View view;
    view = finder.findRequiredView(source, R.id.total_price_item, "field 'recyclerView'");
    // castView gives the found view the field's type. A missing id makes bind fail, with the
    // quoted text naming the field.
    target.recyclerView = finder.castView(view, R.id.total_price_item, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.house_type_item, "field 'houseRecycleView'");
    target.houseRecycleView = finder.castView(view, R.id.house_type_item, "field 'houseRecycleView'");
    view = finder.findRequiredView(source, R.id.city_list, "field 'cityListView'");
    target.cityListView = finder.castView(view, R.id.city_list, "field 'cityListView'");
    view = finder.findRequiredView(source, R.id.sure, "method 'save'");
    unbinder.sureView = view;
    // The debouncing listener drops rapid repeat taps before they reach save.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.save();
      }
    });
    return unbinder;
  }

  @Override
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends PersonalNeedsActivity> extends BaseActivity$$ViewBinder.InnerUnbinder<T> {
    View sureView;

    protected InnerUnbinder(T target) {
      super(target);
    }

    @Override
    protected void unbind(final T target) {
      // Base cleanup runs before this screen's own fields and button listener are cleared.
      super.unbind(target);
      target.recyclerView = null;
      target.houseRecycleView = null;
      target.cityListView = null;
      sureView.setOnClickListener(null);
    }
  }
}
