/*
 * Fills the header and progress-bar fields of a BaseActivity from its view tree and clears them
 * again. bind looks up each id optionally, so a layout that lacks an id leaves that field null
 * instead of failing. head_layout is stored as a plain View, while the others are cast to their
 * field types. The returned unbinder holds the target until unbind runs once.
 */
package me.galleto.jpjjr.hzzx.view.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import me.galleto.jpjjr.hzzx.R;

public class BaseActivity$$ViewBinder<T extends BaseActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // createUnbinder can be overridden, so subclass binders that reach this method through
    // super.bind get their own unbinder type back and can cast it safely.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findOptionalView(source, R.id.head_back, null);
    target.head_back = finder.castView(view, R.id.head_back, "field 'head_back'");
    view = finder.findOptionalView(source, R.id.head_title, null);
    target.head_title = finder.castView(view, R.id.head_title, "field 'head_title'");
    view = finder.findOptionalView(source, R.id.head_button, null);
    target.head_button = finder.castView(view, R.id.head_button, "field 'head_button'");
    view = finder.findOptionalView(source, R.id.head_text, null);
    target.head_text = finder.castView(view, R.id.head_text, "field 'head_text'");
    view = finder.findOptionalView(source, R.id.head_layout, null);
    target.headLay = view;
    view = finder.findOptionalView(source, R.id.load_progress, null);
    target.progressBar = finder.castView(view, R.id.load_progress, "field 'progressBar'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  public static class InnerUnbinder<T extends BaseActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second call throws, because the target reference is cleared after the first call.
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
      target.progressBar = null;
    }
  }
}
