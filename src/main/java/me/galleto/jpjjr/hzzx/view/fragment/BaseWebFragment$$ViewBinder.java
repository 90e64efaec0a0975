/*
 * Extends the base binder to also bind the web fragment's WebView, loading view and reload button.
 * bind runs the base bindings first, then binds its own views and routes reload clicks to the
 * fragment's reload method. Its unbinder clears the base fields first and then its own.
 */
package me.galleto.jpjjr.hzzx.view.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.github.lzyzsd.jsbridge.BridgeWebView;

import me.galleto.jpjjr.hzzx.R;

public class BaseWebFragment$$ViewBinder<T extends BaseWebFragment> extends BaseFragment$$ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    // The cast holds because super.bind creates the unbinder through the overridden
    // createUnbinder, which returns this class's InnerUnbinder.
    InnerUnbinder<T> unbinder = (InnerUnbinder<T>) super.bind(finder, target, source);
    View view;
    view = finder.findOptionalView(source, R.id.bridgewebView, null);
    target.bridgeWebView = finder.castView(view, R.id.bridgewebView, "field 'bridgeWebView'");
    view = finder.findOptionalView(source, R.id.web_loading, null);
    target.loading = view;
    // Required lookup: ButterKnife throws if the layout lacks web_reload, unlike the optional
    // lookups above.
    view = finder.findRequiredView(source, R.id.web_reload, "method 'reload'");
    target.reload = finder.castView(view, R.id.web_reload, "field 'reload'");
    // Kept so that unbind can detach the click listener later.
    unbinder.reloadView = view;
    // ButterKnife's debouncing listener ignores rapid repeated clicks, so a double tap triggers a
    // single reload.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.reload();
      }
    });
    return unbinder;
  }

  @Override
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends BaseWebFragment> extends BaseFragment$$ViewBinder.InnerUnbinder<T> {
    View reloadView;

    protected InnerUnbinder(T target) {
      super(target);
    }

    @Override
    protected void unbind(T target) {
      super.unbind(target);
      target.bridgeWebView = null;
      target.loading = null;

    reloadView.setOnClickListener(null);
      target.reload = null;
    }
  }
}
