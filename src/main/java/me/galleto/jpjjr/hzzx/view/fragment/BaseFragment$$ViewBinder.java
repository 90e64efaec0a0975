/*
 * ButterKnife binder for BaseFragment's optional header views. bind looks up each header id in the
 * source, casts the view to the field's type and assigns it, leaving the field null when the id is
 * not in the layout. It returns an unbinder that later nulls the same fields. createUnbinder is a
 * hook, so a subclass binder can call super.bind and still get its own unbinder type back.
 */
package me.galleto.jpjjr.hzzx.view.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import me.galleto.jpjjr.hzzx.R;

public class BaseFragment$$ViewBinder<T extends BaseFragment> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // A null description makes this lookup optional: a missing id yields null instead of an error.
    view = finder.findOptionalView(source, R.id.head_back, null);
    target.head_back = finder.castView(view, R.id.head_back, "field 'head_back'");
    view = finder.findOptionalView(source, R.id.head_title, null);
    target.head_title = finder.castView(view, R.id.head_title, "field 'head_title'");
    view = finder.findOptionalView(source, R.id.head_button, null);
    target.head_button = finder.castView(view, R.id.head_button, "field 'head_button'");
    view = finder.findOptionalView(source, R.id.head_text, null);
    target.head_text = finder.castView(view, R.id.head_text, "field 'head_text'");
    view = finder.findOptionalView(source, R.id.head_layout, null);
    // headLay is declared as a plain View, so it needs no cast.
    target.headLay = view;
    return unbinder;
  }

  /**
   * Overridden by subclass binders so that the unbinder created inside bind is of their own type.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  public static class InnerUnbinder<T extends BaseFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // A second unbind throws, because target is cleared after the first one.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.head_back = null;
      target.head_title = null;
      target.head_button = null;
      target.head_text = null;
      target.headLay = null;
    }
  }
}
