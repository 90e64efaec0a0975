/*
 * Binds the gesture-password settings screen: the switch and the lock-time label are stored on the
 * activity, and two row layouts get debounced click listeners that call intime and toGesture. Only
 * those two layouts are kept on InnerUnbinder, because unbind must clear their listeners; the
 * switch and label need only their fields nulled.
 */
package me.galleto.jpjjr.hzzx.view.activity.user;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import me.galleto.jpjjr.hzzx.R;
import me.galleto.jpjjr.hzzx.view.activity.BaseActivity$$ViewBinder;
import me.galleto.jpjjr.hzzx.widget.SwitchView;

public class GesturePasswordActivity$$ViewBinder<T extends me.galleto.jpjjr.hzzx.view.activity.user.GesturePasswordActivity> extends BaseActivity$$ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder unbinder = (InnerUnbinder) super.bind(finder, target, source);

    View view;
    // No listener is bound to the switch here; the activity attaches its own state listener in
    // initView.
    view = finder.findRequiredView(source, R.id.gesture_open, "field 'switchView'");
    target.switchView = finder.castView(view, R.id.gesture_open, "field 'switchView'");
    view = finder.findRequiredView(source, R.id.gesture_password_intime, "field 'intime'");
    target.intime = finder.castView(view, R.id.gesture_password_intime, "field 'intime'");
    view = finder.findRequiredView(source, R.id.gesture_password_intime_layout, "method 'intime'");
    unbinder.intimeLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.intime();
      }
    });
    view = finder.findRequiredView(source, R.id.gesture_password_change_layout, "method 'toGesture'");
    unbinder.changeLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toGesture();
      }
    });
    return unbinder;
  }

  /**
   * The cast in bind expects the unbinder from the base bind to be of this type; this override
   * supplies it.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends me.galleto.jpjjr.hzzx.view.activity.user.GesturePasswordActivity> extends BaseActivity$$ViewBinder.InnerUnbinder<T> {
    View intimeLayoutView;

    View changeLayoutView;

    protected InnerUnbinder(T target) {
      super(target);
    }

    @Override
    protected void unbind(T target) {
      // The base unbind runs first, then the fields are nulled and the two click listeners
      // removed.
      super.unbind(target);
      target.switchView = null;

      target.intime = null;

      intimeLayoutView.setOnClickListener(null);
      changeLayoutView.setOnClickListener(null);
    }
  }
}
