/*
 * Binds ImprovePersonActivity's three buttons with Butter Knife. bind runs the base binder first,
 * then looks up each button by its layout id and stores it in the matching activity field. The
 * unbinder clears those fields after the base fields are cleared. The quoted field descriptions
 * only label the field in the error thrown when a required view is missing from the layout.
 */
package me.galleto.jpjjr.hzzx.view.activity.user;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import me.galleto.jpjjr.hzzx.R;
import me.galleto.jpjjr.hzzx.view.activity.BaseActivity$$ViewBinder;

public class ImprovePersonActivity$$ViewBinder<T extends ImprovePersonActivity> extends BaseActivity$$ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The base binder handles the inherited fields first; its result is cast to this class's
    // unbinder type and returned unchanged.
    InnerUnbinder unbinder = (InnerUnbinder) super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.improve_attatch_door, "field 'btnDoor'");
    target.btnDoor = finder.castView(view, R.id.improve_attatch_door, "field 'btnDoor'");
    view = finder.findRequiredView(source, R.id.improve_realname, "field 'btnRealname'");
    target.btnRealname = finder.castView(view, R.id.improve_realname, "field 'btnRealname'");
    view = finder.findRequiredView(source, R.id.improve_bank, "field 'btnBank'");
    target.btnBank = finder.castView(view, R.id.improve_bank, "field 'btnBank'");
    return unbinder;
  }

  @Override
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends ImprovePersonActivity> extends BaseActivity$$ViewBinder.InnerUnbinder<T> {
    protected InnerUnbinder(T target) {
      super(target);
    }

    @Override protected void unbind(T target) {
      super.unbind(target);

      target.btnDoor = null;
      target.btnRealname = null;
      target.btnBank = null;
    }
  }
}
