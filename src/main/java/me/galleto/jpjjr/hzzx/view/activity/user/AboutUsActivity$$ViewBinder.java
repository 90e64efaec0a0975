/*
 * Binds AboutUsActivity's webView to the R.id.aboutUswebView view, after the bindings done by
 * BaseActivity$$ViewBinder, and releases it again on unbind. bind relies on the superclass to
 * build the unbinder through createUnbinder. That method is overridden here, so the cast in bind
 * holds.
 */
package me.galleto.jpjjr.hzzx.view.activity.user;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import me.galleto.jpjjr.hzzx.R;
import me.galleto.jpjjr.hzzx.view.activity.BaseActivity$$ViewBinder;

public class AboutUsActivity$$ViewBinder<T extends AboutUsActivity> extends BaseActivity$$ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    AboutUsActivity$$ViewBinder.InnerUnbinder unbinder = (AboutUsActivity$$ViewBinder.InnerUnbinder) super.bind(finder, target, source);

    View view;
    // findRequiredView fails with the quoted field description if the layout lacks the view, and
    // castView then casts it to the WebView field type.
    view = finder.findRequiredView(source, R.id.aboutUswebView, "field 'webView'");
    target.webView = finder.castView(view, R.id.aboutUswebView, "field 'webView'");
    return unbinder;
  }

  @Override protected AboutUsActivity$$ViewBinder.InnerUnbinder<T> createUnbinder(T target) {
    return new AboutUsActivity$$ViewBinder.InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends AboutUsActivity> extends BaseActivity$$ViewBinder.InnerUnbinder<T> {
    protected InnerUnbinder(T target) {
      super(target);
    }

    @Override protected void unbind(T target) {
      // The base unbind runs first, and then the field is nulled so the activity keeps no view
      // after unbinding.
      super.unbind(target);

      target.webView = null;
    }
  }
}
