/*
 * Binds the three views of a CustomerRemindAdapter row holder by resource id and returns an
 * unbinder that clears them again. bind finds each view in the source, casts it to its field's
 * type and stores it on the holder, while the unbinder keeps that holder until its single unbind
 * call.
 */
package me.galleto.jpjjr.hzzx.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import me.galleto.jpjjr.hzzx.R;

@SuppressWarnings("unchecked")
public class CustomerRemindAdapter$ViewHolder$$ViewBinder<T extends me.galleto.jpjjr.hzzx.adapter.CustomerRemindAdapter.ViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    CustomerRemindAdapter$ViewHolder$$ViewBinder.InnerUnbinder unbinder = createUnbinder(target);
    View view;
    // The quoted field description is passed so that a failed lookup or cast can name the field it
    // was meant for.
    view = finder.findRequiredView(source, R.id.remind_item_time, "field 'time'");
    target.time = finder.castView(view, R.id.remind_item_time, "field 'time'");
    view = finder.findRequiredView(source, R.id.remind_item_content, "field 'content'");
    target.content = finder.castView(view, R.id.remind_item_content, "field 'content'");
    view = finder.findRequiredView(source, R.id.remind_item_layout, "field 'itemLay'");
    // itemLay is declared as a plain View, so it is stored without a cast.
    target.itemLay = view;
    return unbinder;
  }

  protected CustomerRemindAdapter$ViewHolder$$ViewBinder.InnerUnbinder<T> createUnbinder(T target) {
    return new CustomerRemindAdapter$ViewHolder$$ViewBinder.InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends me.galleto.jpjjr.hzzx.adapter.CustomerRemindAdapter.ViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Dropping target after the first call makes any second unbind throw instead of clearing
      // twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.time = null;
      target.content = null;
      target.itemLay = null;
    }
  }
}
