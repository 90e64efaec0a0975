/*
 * Wires WebViewActivity's fields and its reload click for ButterKnife, on top of the base
 * activity's binding, and returns an unbinder that undoes this. The bridge web view and the
 * loading view are optional lookups and may stay null. The reload view is required.
 */
package me.galleto.jpjjr.hzzx.view.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.github.lzyzsd.jsbridge.BridgeWebView;

import me.galleto.jpjjr.hzzx.R;

public class WebViewActivity$$ViewBinder<T extends WebViewActivity> extends BaseActivity$$ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    // The cast holds because createUnbinder below supplies an InnerUnbinder.
    InnerUnbinder unbinder = (InnerUnbinder) super.bind(finder, target, source);

    View view;
    view = finder.findOptionalView(source, R.id.bridgewebView, null);
    target.bridgeWebView = finder.castView(view, R.id.bridgewebView, "field 'bridgeWebView'");
    view = finder.findOptionalView(source, R.id.web_loading, null);
    target.loading = view;
    view = finder.findRequiredView(source, R.id.web_reload, "method 'reload'");
    target.reload = finder.castView(view, R.id.web_reload, "field 'reload'");
    // Kept on the unbinder so that unbind can detach the listener after the field is cleared.
    unbinder.reloadView = view;
    // The debouncing listener drops repeated taps that arrive too close together, then calls the
    // activity's reload().
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.reload();
      }
    });
    return unbinder;
  }

  @Override protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends WebViewActivity> extends BaseActivity$$ViewBinder.InnerUnbinder<T> {
    View reloadView;

    protected InnerUnbinder(T target) {
      super(target);
    }

    /**
     * Base fields are cleared first; then this class's fields are nulled and the reload listener
     * is removed.
     */
    @Override protected void unbind(T target) {
      super.unbind(target);
      target.bridgeWebView = null;
      target.loading = null;

      reloadView.setOnClickListener(null);
      target.reload = null;
    }
  }
}
