/*
 * Generated ButterKnife binder that fills ImageActivity's header and pager fields from the source
 * layout. It also wires the back button to onViewClicked. bind looks up each required view and
 * casts it to its field type. The returned unbinder later removes the click listener and nulls
 * those fields. Subclasses can swap in their own unbinder through createUnbinder.
 */
package me.galleto.jpjjr.hzzx.widgets;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import me.galleto.jpjjr.hzzx.R;

public class ImageActivity$$ViewBinder<T extends ImageActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails, using the description text, when the id is missing from the layout.
    view = finder.findRequiredView(source, R.id.head_back, "field 'headBack' and method 'onViewClicked'");
    target.headBack = finder.castView(view, R.id.head_back, "field 'headBack'");
    // Keeps a reference to the back view so unbind can remove its click listener later.
    unbinder.headBackView = view;
    // The debouncing listener suppresses repeated rapid clicks before calling onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.head_title, "field 'headTitle'");
    target.headTitle = finder.castView(view, R.id.head_title, "field 'headTitle'");
    view = finder.findRequiredView(source, R.id.head_text, "field 'headText'");
    target.headText = finder.castView(view, R.id.head_text, "field 'headText'");
    view = finder.findRequiredView(source, R.id.head_layout, "field 'headLayout'");
    target.headLayout = finder.castView(view, R.id.head_layout, "field 'headLayout'");
    view = finder.findRequiredView(source, R.id.image_vp, "field 'imageVp'");
    target.imageVp = finder.castView(view, R.id.image_vp, "field 'imageVp'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends ImageActivity> implements Unbinder {
    private T target;

    View headBackView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second call throws, because target is nulled after the first unbind.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * The back view's click listener is removed before the fields are cleared.
     */
    protected void unbind(T target) {
      headBackView.setOnClickListener(null);
      target.headBack = null;
      target.headTitle = null;
      target.headText = null;
      target.headLayout = null;
      target.imageVp = null;
    }
  }
}
