/*
 * Binds the typeName check box of a HouseTypeAdapter holder by its resource id and returns an
 * unbinder that clears it again. The unbinder holds the holder until its single unbind call.
 */
package me.galleto.jpjjr.hzzx.adapter;

import android.view.View;
import android.widget.CheckBox;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import me.galleto.jpjjr.hzzx.R;

@SuppressWarnings("unchecked")
public class HouseTypeAdapter$HouseViewHolder$$ViewBinder<T extends me.galleto.jpjjr.hzzx.adapter.HouseTypeAdapter.HouseViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    HouseTypeAdapter$HouseViewHolder$$ViewBinder.InnerUnbinder unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.type_name, "field 'typeName'");
    // castView checks the found view against the CheckBox field type, and the quoted description
    // names the field if the lookup or cast fails.
    target.typeName = finder.castView(view, R.id.type_name, "field 'typeName'");
    return unbinder;
  }

  protected HouseTypeAdapter$HouseViewHolder$$ViewBinder.InnerUnbinder<T> createUnbinder(T target) {
    return new HouseTypeAdapter$HouseViewHolder$$ViewBinder.InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends me.galleto.jpjjr.hzzx.adapter.HouseTypeAdapter.HouseViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind throws, because the first call drops the holder reference.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.typeName = null;
    }
  }
}
