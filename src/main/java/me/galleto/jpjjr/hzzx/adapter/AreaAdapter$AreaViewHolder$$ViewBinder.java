/*
 * Links AreaViewHolder's areaName field to the view with id area_name, cast to CheckBox, and
 * returns an Unbinder that later sets that field back to null. The string passed with each lookup
 * names the field for Butter Knife's error messages.
 */
package me.galleto.jpjjr.hzzx.adapter;

import android.view.View;
import android.widget.CheckBox;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import me.galleto.jpjjr.hzzx.R;

public class AreaAdapter$AreaViewHolder$$ViewBinder<T extends AreaAdapter.AreaViewHolder>
    implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created before the lookup and keeps the target so it can clear the field
    // later.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.area_name, "field 'areaName'");
    target.areaName = (CheckBox) finder.castView(view, R.id.area_name, "field 'areaName'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends AreaAdapter.AreaViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // Unbinding works only once: the target is set to null afterwards, so a second call throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Subclasses can override this to clear more fields.
     */
    protected void unbind(T target) {
      target.areaName = null;
    }
  }
}
