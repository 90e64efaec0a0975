/*
 * Binds the password screen's views to SetPasswordActivity. It fills six view fields, forwards
 * typing in both password fields to textChange, sends taps on the save button to saveSet, and
 * sends check changes of the two visibility boxes to disPwd and disPwdAgain. Each listener's view,
 * and for the text fields also its watcher, is kept in InnerUnbinder so that unbind can detach it.
 * Base bindings are made first in bind and released first in unbind.
 */
package me.galleto.jpjjr.hzzx.view.activity.user;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import me.galleto.jpjjr.hzzx.R;

// Generated code from Butter Knife. Do not modify!
public class SetPasswordActivity$$ViewBinder<T extends me.galleto.jpjjr.hzzx.view.activity.user.SetPasswordActivity> extends me.galleto.jpjjr.hzzx.view.activity.BaseActivity$$ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder unbinder = (InnerUnbinder) super.bind(finder, target, source);
    View view;
    // The phone field is bound as a field only, with no listener, so unbind only clears the
    // activity's reference to it.
    view = finder.findRequiredView(source, R.id.set_phone, "field 'setPhone'");
    target.setPhone = finder.castView(view, R.id.set_phone, "field 'setPhone'");
    view = finder.findRequiredView(source, R.id.set_pwd, "field 'setPwd' and method 'textChange'");
    target.setPwd = finder.castView(view, R.id.set_pwd, "field 'setPwd'");
    unbinder.setPwdView = view;
    ((TextView) view).addTextChangedListener(unbinder.setPwdWatcher = new TextWatcher() {
      // Only onTextChanged forwards. textChange takes no arguments, so the changed text and its
      // offsets are dropped here.
      @Override public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.textChange();
      }

      @Override public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override public void afterTextChanged(Editable p0) {
      }
    });
    view = finder.findRequiredView(source, R.id.set_pwd_again, "field 'setPwdAgain' and method 'textChange'");
    target.setPwdAgain = finder.castView(view, R.id.set_pwd_again, "field 'setPwdAgain'");
    unbinder.setPwdAgainView = view;
    ((TextView) view).addTextChangedListener(unbinder.setPwdAgainWatcher = new TextWatcher() {
      @Override public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.textChange();
      }

      @Override public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override public void afterTextChanged(Editable p0) {
      }
    });
    view = finder.findRequiredView(source, R.id.set_btn, "field 'setBtn' and method 'saveSet'");
    target.setBtn = finder.castView(view, R.id.set_btn, "field 'setBtn'");
    unbinder.setBtnView = view;
    // Debounced, so a fast double tap on save calls saveSet once rather than twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.saveSet();
      }
    });
    view = finder.findRequiredView(source, R.id.iv_pwd_visible, "field 'ivPwd' and method 'disPwd'");
    target.ivPwd = finder.castView(view, R.id.iv_pwd_visible, "field 'ivPwd'");
    unbinder.ivPwdView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      // The checked flag p1 is not forwarded: disPwd reads ivPwd.isChecked instead.
      @Override @Instrumented public void onCheckedChanged(CompoundButton p0, boolean p1) {
        VdsAgent.onCheckedChanged(this, p0, p1);
        target.disPwd();
      }
    });
    view = finder.findRequiredView(source, R.id.iv_pwd_again_visible, "field 'ivPwdAgain' and method 'disPwdAgain'");
    target.ivPwdAgain = finder.castView(view, R.id.iv_pwd_again_visible, "field 'ivPwdAgain'");
    unbinder.ivPwdAgainView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override @Instrumented public void onCheckedChanged(CompoundButton p0, boolean p1) {
        VdsAgent.onCheckedChanged(this, p0, p1);
        target.disPwdAgain();
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the listener-bearing views and the two text watchers. A watcher can only be removed by
   * passing the same instance that was added.
   */
  protected static class InnerUnbinder<T extends me.galleto.jpjjr.hzzx.view.activity.user.SetPasswordActivity> extends me.galleto.jpjjr.hzzx.view.activity.BaseActivity$$ViewBinder.InnerUnbinder<T> {
    View setPwdView;

    View ivPwdView;

    View setPwdAgainView;

    TextWatcher setPwdWatcher;

    TextWatcher setPwdAgainWatcher;

    View ivPwdAgainView;

    View setBtnView;

    protected InnerUnbinder(T target) {
      super(target);
    }

    @Override protected void unbind(T target) {
      super.unbind(target);

      target.setPhone = null;

      ((TextView) setPwdView).removeTextChangedListener(setPwdWatcher);

      target.setPwd = null;

      ((TextView) setPwdAgainView).removeTextChangedListener(setPwdAgainWatcher);

      target.setPwdAgain = null;

      setBtnView.setOnClickListener(null);

      target.setBtn = null;

      ((CompoundButton) ivPwdView).setOnCheckedChangeListener(null);

      target.ivPwd = null;

      ((CompoundButton) ivPwdAgainView).setOnCheckedChangeListener(null);

      target.ivPwdAgain = null;

    }
  }
}
