/*
 * Binds the six views of SimpleWebActivity by resource id after the BaseActivity bindings. Its
 * InnerUnbinder clears those fields after the base unbinding. findRequiredView throws if an id is
 * missing from the inflated layout, so the layout must contain all six.
 */
package me.galleto.jpjjr.hzzx.view.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.github.lzyzsd.jsbridge.BridgeWebView;

import me.galleto.jpjjr.hzzx.R;

public class SimpleWebActivity$$ViewBinder<T extends SimpleWebActivity> extends BaseActivity$$ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    // The base bindings run first. The cast succeeds because createUnbinder below makes the base
    // class build this subclass's InnerUnbinder.
    InnerUnbinder unbinder = (InnerUnbinder) super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.web_view, "field 'webView'");
    target.webView = (BridgeWebView) finder.castView(view, R.id.web_view, "field 'webView'");
    view = finder.findRequiredView(source, R.id.image_back, "field 'leftImageView'");
    target.leftImageView = (ImageView) finder.castView(view, R.id.image_back, "field 'leftImageView'");
    view = finder.findRequiredView(source, R.id.quick_close, "field 'quickClose'");
    target.quickClose = (TextView) finder.castView(view, R.id.quick_close, "field 'quickClose'");
    view = finder.findRequiredView(source, R.id.text_title, "field 'titleView'");
    target.titleView = (TextView) finder.castView(view, R.id.text_title, "field 'titleView'");
    view = finder.findRequiredView(source, R.id.image_right, "field 'rightImageView'");
    target.rightImageView = (ImageView) finder.castView(view, R.id.image_right, "field 'rightImageView'");
    view = finder.findRequiredView(source, R.id.progress_bar, "field 'progressBar'");
    target.progressBar = (ProgressBar) finder.castView(view, R.id.progress_bar, "field 'progressBar'");
    return unbinder;
  }

  /**
   * Overridden so the unbinder returned from bind also nulls this subclass's fields, not only the
   * base ones.
   */
  @Override protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends SimpleWebActivity> extends BaseActivity$$ViewBinder.InnerUnbinder<T> {
    protected InnerUnbinder(T target) {
      super(target);
    }

    /**
     * Base fields are released first, then each field bound above is set to null so the views are
     * not kept alive after unbinding.
     */
    @Override protected void unbind(T target) {
      super.unbind(target);

      target.webView = null;
      target.leftImageView = null;
      target.quickClose = null;
      target.titleView = null;
      target.rightImageView = null;
      target.progressBar = null;
    }
  }
}
