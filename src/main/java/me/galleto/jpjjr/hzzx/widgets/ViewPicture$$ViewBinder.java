/*
 * Generated ButterKnife binder for ViewPicture that extends the BaseActivity binder. It binds the
 * banner and header views after the parent binder's fields. On unbind, it clears the parent's
 * fields first and then its own three fields.
 */
package me.galleto.jpjjr.hzzx.widgets;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import me.galleto.jpjjr.hzzx.R;
import me.galleto.jpjjr.hzzx.view.activity.BaseActivity$$ViewBinder;

public class ViewPicture$$ViewBinder<T extends ViewPicture> extends BaseActivity$$ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The cast is valid because super.bind obtains its unbinder from the createUnbinder override
    // below.
    InnerUnbinder<T> unbinder = (InnerUnbinder<T>) super.bind(finder, target, source);
    View view;
    view = finder.findRequiredView(source, R.id.viewPicture, "field 'viewPicture'");
    target.viewPicture = finder.castView(view, R.id.viewPicture, "field 'viewPicture'");
    view = finder.findRequiredView(source, R.id.head_back, "field 'headBack'");
    target.headBack = finder.castView(view, R.id.head_back, "field 'headBack'");
    view = finder.findRequiredView(source, R.id.head_title, "field 'headTitle'");
    target.headTitle = finder.castView(view, R.id.head_title, "field 'headTitle'");
    return unbinder;
  }

  @Override
  protected InnerUnbinder<T> createUnbinder(T target) {
    // Returns the subclass unbinder so that its unbind also clears ViewPicture's fields.
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends ViewPicture> extends BaseActivity$$ViewBinder.InnerUnbinder<T> {
    protected InnerUnbinder(T target) {
      super(target);
    }

    @Override
    protected void unbind(T target) {
      // Parent fields are cleared before this class's own fields.
      super.unbind(target);
      target.viewPicture = null;
      target.headBack = null;
      target.headTitle = null;
    }
  }
}
