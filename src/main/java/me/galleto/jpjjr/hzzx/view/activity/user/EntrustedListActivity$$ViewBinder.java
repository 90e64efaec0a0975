/*
 * Connects EntrustedListActivity's view fields to views in its layout and wires the head_text
 * click to toMsg, on top of whatever BaseActivity's binder binds. The unbinder it returns later
 * clears those same fields and the click listener.
 */
package me.galleto.jpjjr.hzzx.view.activity.user;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

public class EntrustedListActivity$$ViewBinder<T extends me.galleto.jpjjr.hzzx.view.activity.user.EntrustedListActivity> extends me.galleto.jpjjr.hzzx.view.activity.BaseActivity$$ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    // super.bind runs first so the base-class views are bound before these. The cast holds because
    // createUnbinder below returns this class's InnerUnbinder.
    InnerUnbinder unbinder = (InnerUnbinder) super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, me.galleto.jpjjr.hzzx.R.id.enListView, "field 'enListView'");
    target.enListView = finder.castView(view, me.galleto.jpjjr.hzzx.R.id.enListView, "field 'enListView'");
    view = finder.findRequiredView(source, me.galleto.jpjjr.hzzx.R.id.head_title, "field 'head_title'");
    target.head_title = finder.castView(view, me.galleto.jpjjr.hzzx.R.id.head_title, "field 'head_title'");
    // The description names both the field and toMsg, so if this view is missing, the error
    // reports both bindings.
    view = finder.findRequiredView(source, me.galleto.jpjjr.hzzx.R.id.head_text, "field 'head_text' and method 'toMsg'");
    target.head_text = finder.castView(view, me.galleto.jpjjr.hzzx.R.id.head_text, "field 'head_text'");
    // Keeps this exact view so unbind can detach the click listener from it later.
    unbinder.view2131755669 = view;
    // Butter Knife's debouncing listener ignores repeat clicks that arrive in quick succession, so
    // a fast double tap calls toMsg only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.toMsg(
        );
      }
    });
    view = finder.findRequiredView(source, me.galleto.jpjjr.hzzx.R.id.head_back, "field 'head_back'");
    target.head_back = finder.castView(view, me.galleto.jpjjr.hzzx.R.id.head_back, "field 'head_back'");
    view = finder.findRequiredView(source, me.galleto.jpjjr.hzzx.R.id.listLiner, "field 'listLiner'");
    target.listLiner = finder.castView(view, me.galleto.jpjjr.hzzx.R.id.listLiner, "field 'listLiner'");
    return unbinder;
  }

  @Override protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends me.galleto.jpjjr.hzzx.view.activity.user.EntrustedListActivity> extends me.galleto.jpjjr.hzzx.view.activity.BaseActivity$$ViewBinder.InnerUnbinder<T> {
    View view2131755669;

    protected InnerUnbinder(T target) {
      super(target);
    }

    /**
     * Parent fields are cleared first. Then the listener is removed and every field set in bind
     * goes back to null, so the activity holds no view references after unbinding.
     */
    @Override protected void unbind(T target) {
      super.unbind(target);

      target.enListView = null;
      target.head_title = null;
      view2131755669.setOnClickListener(null);
      target.head_text = null;
      target.head_back = null;
      target.listLiner = null;
    }
  }
}
