/*
 * Wires the settings screen's views to SetActivity: it looks up each view by id, puts the text
 * views and the switch-account row into the activity's fields, and routes clicks to the activity's
 * handlers. Each view that gets a click listener is also kept in InnerUnbinder, so that unbind can
 * detach that listener later. bind runs the base binder first and extends the unbinder it returns,
 * and unbind likewise clears the base bindings before its own.
 */
package me.galleto.jpjjr.hzzx.view.activity.user;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import me.galleto.jpjjr.hzzx.R;

// Generated code from Butter Knife. Do not modify!
public class SetActivity$$ViewBinder<T extends me.galleto.jpjjr.hzzx.view.activity.user.SetActivity> extends me.galleto.jpjjr.hzzx.view.activity.BaseActivity$$ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    // The cast only works because createUnbinder below is overridden, so the base bind builds this
    // subclass's InnerUnbinder.
    InnerUnbinder unbinder = (InnerUnbinder) super.bind(finder, target, source);
    View view;
    // findRequiredView fails with an exception if the layout lacks this id, so every id below must
    // exist in the settings layout.
    view = finder.findRequiredView(source, R.id.user_set_switch_account_layout, "field 'switchLay' and method 'switchAccount'");
    // The switch-account row is both a field and a click source: the activity hides it through
    // switchLay, and a tap calls switchAccount.
    target.switchLay = view;
    unbinder.switchAccountLayout = view;
    // Butter Knife's debouncing listener drops a tap that arrives before an earlier tap has been
    // handled, so a double tap calls the handler only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.switchAccount();
      }
    });
    view = finder.findRequiredView(source, R.id.user_set_hand, "field 'handView'");
    // castView checks the view's type against the field's declared type and fails with the given
    // description when they differ.
    target.handView = finder.castView(view, R.id.user_set_hand, "field 'handView'");
    view = finder.findRequiredView(source, R.id.user_copy_right, "field 'copyRight'");
    target.copyRight = finder.castView(view, R.id.user_copy_right, "field 'copyRight'");
    view = finder.findRequiredView(source, R.id.app_sys_version, "field 'appVersion'");
    target.appVersion = finder.castView(view, R.id.app_sys_version, "field 'appVersion'");
    // These rows are click targets only, so nothing is written into the activity; the unbinder
    // alone keeps the reference it needs to detach the listener.
    view = finder.findRequiredView(source, R.id.user_set_hand_pwd_layout, "method 'gesture'");
    unbinder.handPwdLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.gesture();
      }
    });
    // The arrow and its row both call gesture, so either one opens the same flow; about and
    // switchAccount follow the same row-plus-arrow pattern.
    view = finder.findRequiredView(source, R.id.user_set_hand_pwd_arrow, "method 'gesture'");
    unbinder.handPwdArrow = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.gesture();
      }
    });
    view = finder.findRequiredView(source, R.id.user_set_exit, "method 'exit'");
    unbinder.exitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.exit();
      }
    });
    view = finder.findRequiredView(source, R.id.user_set_about_us_layout, "method 'about'");
    unbinder.aboutLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.about();
      }
    });
    view = finder.findRequiredView(source, R.id.user_set_about_us_arrow, "method 'about'");
    unbinder.aboutArrow = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.about();
      }
    });
    view = finder.findRequiredView(source, R.id.user_set_switch_account_arrow, "method 'switchAccount'");
    unbinder.switchAccountArrow = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.switchAccount();
      }
    });
    view = finder.findRequiredView(source, R.id.user_set_change_pwd_layout, "method 'changePwd'");
    unbinder.changePwdLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.changePwd();
      }
    });
    return unbinder;
  }

  /**
   * Overriding this makes the base bind create the subclass unbinder, which has the extra view
   * fields filled in above.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the eight click-bound views so that unbind can clear their listeners without looking the
   * views up again.
   */
  protected static class InnerUnbinder<T extends me.galleto.jpjjr.hzzx.view.activity.user.SetActivity> extends me.galleto.jpjjr.hzzx.view.activity.BaseActivity$$ViewBinder.InnerUnbinder<T> {
    View switchAccountLayout;

    View switchAccountArrow;

    View changePwdLayout;

    View handPwdLayout;

    View handPwdArrow;

    View aboutLayout;

    View aboutArrow;

    View exitView;

    protected InnerUnbinder(T target) {
      super(target);
    }

    @Override protected void unbind(T target) {
      super.unbind(target);

      // Clearing each listener drops the anonymous listener and with it the reference to the
      // activity it holds. The field-bound views are set to null so that the activity no longer
      // points at its old views.
      switchAccountLayout.setOnClickListener(null);
      target.switchLay = null;

      target.handView = null;
      target.copyRight = null;
      target.appVersion = null;

      handPwdLayout.setOnClickListener(null);

      handPwdArrow.setOnClickListener(null);

      exitView.setOnClickListener(null);

      aboutLayout.setOnClickListener(null);

      aboutArrow.setOnClickListener(null);

      switchAccountArrow.setOnClickListener(null);

      changePwdLayout.setOnClickListener(null);

    }
  }
}
