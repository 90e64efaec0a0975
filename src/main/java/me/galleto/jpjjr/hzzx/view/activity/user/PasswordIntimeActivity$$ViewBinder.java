/*
 * Wires a PasswordIntimeActivity to its layout. bind finds four option labels and their underline
 * views and stores them in the activity's fields. It also gives four row layouts a click listener
 * that passes the tapped row to setTime. The row views are kept on the returned unbinder, so bind
 * must run before unbind, which clears the activity's fields and detaches those listeners.
 */
package me.galleto.jpjjr.hzzx.view.activity.user;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import me.galleto.jpjjr.hzzx.R;
import me.galleto.jpjjr.hzzx.view.activity.BaseActivity$$ViewBinder;

public class PasswordIntimeActivity$$ViewBinder<T extends PasswordIntimeActivity> extends BaseActivity$$ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The cast holds only if the base bind builds its unbinder through createUnbinder, which this
    // class overrides to return the InnerUnbinder below.
    InnerUnbinder unbinder = (InnerUnbinder) super.bind(finder, target, source);
    View view;
    // Each lookup is required: a missing id makes bind fail, and the quoted text names the field
    // in that failure.
    view = finder.findRequiredView(source, R.id.gesture_password_time_now, "field 'now'");
    target.now = finder.castView(view, R.id.gesture_password_time_now, "field 'now'");
    view = finder.findRequiredView(source, R.id.gesture_password_time_now_line, "field 'nowLine'");
    // The underline fields are declared as plain View, so the found view is assigned without a
    // cast.
    target.nowLine = view;
    view = finder.findRequiredView(source, R.id.gesture_password_time_one, "field 'one'");
    target.one = finder.castView(view, R.id.gesture_password_time_one, "field 'one'");
    view = finder.findRequiredView(source, R.id.gesture_password_time_one_line, "field 'oneLine'");
    target.oneLine = view;
    view = finder.findRequiredView(source, R.id.gesture_password_time_three, "field 'three'");
    target.three = finder.castView(view, R.id.gesture_password_time_three, "field 'three'");
    view = finder.findRequiredView(source, R.id.gesture_password_time_three_line, "field 'threeLine'");
    target.threeLine = view;
    view = finder.findRequiredView(source, R.id.gesture_password_time_five, "field 'five'");
    target.five = finder.castView(view, R.id.gesture_password_time_five, "field 'five'");
    view = finder.findRequiredView(source, R.id.gesture_password_time_five_line, "field 'fiveLine'");
    target.fiveLine = view;
    view = finder.findRequiredView(source, R.id.gesture_password_time_now_layout, "method 'setTime'");
    // Keeping the row view on the unbinder is what lets unbind remove its listener later.
    unbinder.nowLayoutView = view;
    // All four rows call the same setTime with the tapped view, and setTime tells the rows apart
    // by its id. The debouncing listener drops rapid repeat taps before they reach the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.setTime(view);
      }
    });
    view = finder.findRequiredView(source, R.id.gesture_password_time_one_layout, "method 'setTime'");
    unbinder.oneLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.setTime(view);
      }
    });
    view = finder.findRequiredView(source, R.id.gesture_password_time_three_layout, "method 'setTime'");
    unbinder.threeLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.setTime(view);
      }
    });
    view = finder.findRequiredView(source, R.id.gesture_password_time_five_layout, "method 'setTime'");
    unbinder.fiveLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.setTime(view);
      }
    });
    return unbinder;
  }

  @Override
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Holds the four row views from bind until unbind, since the activity has no fields for them.
   */
  protected static class InnerUnbinder<T extends PasswordIntimeActivity> extends BaseActivity$$ViewBinder.InnerUnbinder<T> {
    View nowLayoutView;
    View oneLayoutView;
    View threeLayoutView;
    View fiveLayoutView;

    protected InnerUnbinder(T target) {
      super(target);
    }

    @Override
    protected void unbind(final T target) {
      // Base cleanup runs first. Then this screen's fields are nulled and the row listeners
      // removed, so the rows no longer call back into the activity.
      super.unbind(target);
      target.now = null;
      target.nowLine = null;
      target.one = null;
      target.oneLine = null;
      target.three = null;
      target.threeLine = null;
      target.five = null;
      target.fiveLine = null;
      nowLayoutView.setOnClickListener(null);
      oneLayoutView.setOnClickListener(null);
      threeLayoutView.setOnClickListener(null);
      fiveLayoutView.setOnClickListener(null);
    }
  }
}
