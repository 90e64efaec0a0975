/*
 * Fills the two TextView fields of a PurposePropertyAdapter.ViewHolder from a row view and returns
 * an unbinder that later clears them. bind finds each view by id and casts it, passing the field
 * name as text for the error raised when a view is absent. The unbinder keeps the target until
 * unbind runs once.
 */
package me.galleto.jpjjr.hzzx.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import me.galleto.jpjjr.hzzx.R;

public class PurposePropertyAdapter$ViewHolder$$ViewBinder<T extends PurposePropertyAdapter.ViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.property_name, "field 'propertyName'");
    target.propertyName = finder.castView(view, R.id.property_name, "field 'propertyName'");
    view = finder.findRequiredView(source, R.id.property_letter, "field 'propertyLetter'");
    target.propertyLetter = finder.castView(view, R.id.property_letter, "field 'propertyLetter'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends PurposePropertyAdapter.ViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // The target is nulled after clearing, so a second unbind call reaches this throw instead of
      // clearing twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.propertyName = null;
      target.propertyLetter = null;
    }
  }
}
