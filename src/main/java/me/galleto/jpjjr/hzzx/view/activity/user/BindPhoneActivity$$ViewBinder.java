/*
 * Wires BindPhoneActivity's layout views to its fields and handlers, then undoes all of it on
 * unbind. bind first lets the base binder attach its own views, then for each id looks up the
 * required view, casts it into the target field, records the raw view in the InnerUnbinder and
 * attaches listeners that forward clicks, text changes and checkbox toggles to onViewClicked,
 * onTextChanged, onPhoneChanged and disPwd. InnerUnbinder keeps every view and each TextWatcher
 * instance, so unbind can detach exactly what bind attached and then null the target's fields. No
 * forwarded callback can reach the activity until bind has run.
 */
package me.galleto.jpjjr.hzzx.view.activity.user;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import me.galleto.jpjjr.hzzx.R;
import me.galleto.jpjjr.hzzx.view.activity.BaseActivity$$ViewBinder;

public class BindPhoneActivity$$ViewBinder<T extends BindPhoneActivity> extends BaseActivity$$ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The cast holds only when the base bind builds its unbinder through createUnbinder, which
    // this class overrides to return an InnerUnbinder.
    InnerUnbinder unbinder = (InnerUnbinder) super.bind(finder, target, source);
    // One local is reused for every lookup, so each group of listeners attaches to the view
    // fetched just before it.
    View view;
    // The description string names the field and handlers and only appears in the error Butter
    // Knife raises when the id is absent; castView uses its own string the same way when the view
    // is not of the field's type.
    view = finder.findRequiredView(source, R.id.head_title, "field 'headTitle' and method 'onViewClicked'");
    target.headTitle = finder.castView(view, R.id.head_title, "field 'headTitle'");
    // The view is kept in the unbinder so that listener removal in unbind does not depend on the
    // target's field, which unbind clears.
    unbinder.headTitleView = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier click from any such
    // listener is still pending, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.head_button, "field 'headButton' and method 'onViewClicked'");
    target.headButton = finder.castView(view, R.id.head_button, "field 'headButton'");
    unbinder.headButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.head_text, "field 'headText' and method 'onViewClicked'");
    target.headText = finder.castView(view, R.id.head_text, "field 'headText'");
    unbinder.headTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.head_layout, "field 'headLayout' and method 'onViewClicked'");
    target.headLayout = finder.castView(view, R.id.head_layout, "field 'headLayout'");
    unbinder.headLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The phone field has the most wiring: a click listener, plus one watcher that drives two
    // handlers.
    view = finder.findRequiredView(source, R.id.set_phone, "field 'setPhone', method 'onViewClicked', method 'onTextChanged', and method 'onPhoneChanged'");
    target.setPhone = finder.castView(view, R.id.set_phone, "field 'setPhone'");
    unbinder.setPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    ((TextView) view).addTextChangedListener(unbinder.setPhoneViewTextWatcher = new TextWatcher() {
      // The watcher is stored in the unbinder as it is added, because removeTextChangedListener
      // needs this same instance; only onTextChanged forwards anything.
      @Override
      public void beforeTextChanged(CharSequence charSequence, int start, int count,
          int after) {
      }

      @Override
      public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        // On every edit of the phone field the shared form handler runs first, then the
        // phone-specific one.
        target.onTextChanged();
        target.onPhoneChanged();
      }

      @Override
      public void afterTextChanged(Editable arg0) {
      }
    });
    // The code field only triggers the shared form handler; unlike set_phone it has no
    // phone-specific one.
    view = finder.findRequiredView(source, R.id.login_auth_code, "field 'loginAuthCode', method 'onViewClicked', and method 'onTextChanged'");
    target.loginAuthCode = finder.castView(view, R.id.login_auth_code, "field 'loginAuthCode'");
    unbinder.loginAuthCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    ((TextView) view).addTextChangedListener(unbinder.loginAuthCodeViewTextWatcher = new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence charSequence, int start, int count,
          int after) {
      }

      @Override
      public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        target.onTextChanged();
      }

      @Override
      public void afterTextChanged(Editable arg0) {
      }
    });
    // The get-code link is click-only; its enabled state and countdown text are set by the
    // activity, not here.
    view = finder.findRequiredView(source, R.id.login_get_auth_code, "field 'loginGetAuthCode' and method 'onViewClicked'");
    target.loginGetAuthCode = finder.castView(view, R.id.login_get_auth_code, "field 'loginGetAuthCode'");
    unbinder.loginGetAuthCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.login_auth_code_layout, "field 'loginAuthCodeLayout' and method 'onViewClicked'");
    target.loginAuthCodeLayout = finder.castView(view, R.id.login_auth_code_layout, "field 'loginAuthCodeLayout'");
    unbinder.loginAuthCodeLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The password field is wired like the code field, with its own watcher instance stored for
    // removal.
    view = finder.findRequiredView(source, R.id.set_pwd, "field 'setPwd', method 'onViewClicked', and method 'onTextChanged'");
    target.setPwd = finder.castView(view, R.id.set_pwd, "field 'setPwd'");
    unbinder.setPwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    ((TextView) view).addTextChangedListener(unbinder.setPwdViewTextWatcher = new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence charSequence, int start, int count,
          int after) {
      }

      @Override
      public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        target.onTextChanged();
      }

      @Override
      public void afterTextChanged(Editable arg0) {
      }
    });
    // The visibility checkbox gets two listeners: a toggle fires disPwd through onCheckedChanged,
    // and the same tap also reaches onViewClicked through the click listener.
    view = finder.findRequiredView(source, R.id.iv_pwd_visible, "field 'ivPwdVisible', method 'disPwd', and method 'onViewClicked'");
    target.ivPwdVisible = finder.castView(view, R.id.iv_pwd_visible, "field 'ivPwdVisible'");
    unbinder.ivPwdVisibleView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      @Instrumented
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // VdsAgent is notified of the change first, then disPwd runs.
        VdsAgent.onCheckedChanged(this,buttonView,isChecked);
        target.disPwd();
      }
    });
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The confirmation field is wired exactly like set_pwd and has a separate watcher field.
    view = finder.findRequiredView(source, R.id.set_pwd_again, "field 'setPwdAgain', method 'onViewClicked', and method 'onTextChanged'");
    target.setPwdAgain = finder.castView(view, R.id.set_pwd_again, "field 'setPwdAgain'");
    unbinder.setPwdAgainView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    ((TextView) view).addTextChangedListener(unbinder.setPwdAgainViewTextWatcher = new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence charSequence, int start, int count,
          int after) {
      }

      @Override
      public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        target.onTextChanged();
      }

      @Override
      public void afterTextChanged(Editable arg0) {
      }
    });
    // Toggling this second box also calls disPwd, which refreshes both password fields at once.
    view = finder.findRequiredView(source, R.id.iv_pwd_again_visible, "field 'ivPwdAgainVisible', method 'disPwd', and method 'onViewClicked'");
    target.ivPwdAgainVisible = finder.castView(view, R.id.iv_pwd_again_visible, "field 'ivPwdAgainVisible'");
    unbinder.ivPwdAgainVisibleView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      @Instrumented
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        VdsAgent.onCheckedChanged(this,buttonView,isChecked);
        target.disPwd();
      }
    });
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.reg_second_layout, "field 'regSecondLayout' and method 'onViewClicked'");
    target.regSecondLayout = finder.castView(view, R.id.reg_second_layout, "field 'regSecondLayout'");
    unbinder.regSecondLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.set_btn, "field 'setBtn' and method 'onViewClicked'");
    target.setBtn = finder.castView(view, R.id.set_btn, "field 'setBtn'");
    unbinder.setBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_bindPhone_layout, "field 'llBindPhoneLayout' and method 'onViewClicked'");
    target.llBindPhoneLayout = finder.castView(view, R.id.ll_bindPhone_layout, "field 'llBindPhoneLayout'");
    unbinder.llBindPhoneLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Handed back so that the caller can later run unbind and release every listener set above.
    return unbinder;
  }

  /**
   * Overridden so that the base class builds an InnerUnbinder, which the cast at the start of bind
   * depends on.
   */
  @Override
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Each View field pairs with one target field. Only the four EditText-backed ids have
   * TextWatcher fields, since only they received watchers.
   */
  protected static class InnerUnbinder<T extends BindPhoneActivity> extends BaseActivity$$ViewBinder.InnerUnbinder<T> {
    View headTitleView;

    View headButtonView;

    View headTextView;

    View headLayoutView;

    View setPhoneView;

    View loginAuthCodeView;

    View loginGetAuthCodeView;

    View loginAuthCodeLayoutView;

    View setPwdView;

    View ivPwdVisibleView;

    View setPwdAgainView;

    View ivPwdAgainVisibleView;

    View regSecondLayoutView;

    View setBtnView;

    View llBindPhoneLayoutView;

    /**
     * The exact watcher added in bind must be kept, because a new instance would not match, and
     * the old watcher would keep calling into the activity.
     */
    TextWatcher setPhoneViewTextWatcher;

    TextWatcher loginAuthCodeViewTextWatcher;

    TextWatcher setPwdViewTextWatcher;

    TextWatcher setPwdAgainViewTextWatcher;

    protected InnerUnbinder(final T target) {
      super(target);
    }

    @Override
    protected void unbind(T target) {
      // The base class's views are released first, then this class's views, in the same order bind
      // attached them; each listener is cleared before its target field is nulled.
      super.unbind(target);
      headTitleView.setOnClickListener(null);
      target.headTitle = null;
      headButtonView.setOnClickListener(null);
      target.headButton = null;
      headTextView.setOnClickListener(null);
      target.headText = null;
      headLayoutView.setOnClickListener(null);
      target.headLayout = null;
      // Text fields need both the click listener cleared and their stored watcher removed.
      setPhoneView.setOnClickListener(null);
      ((TextView) setPhoneView).removeTextChangedListener(setPhoneViewTextWatcher);
      target.setPhone = null;
      loginAuthCodeView.setOnClickListener(null);
      ((TextView) loginAuthCodeView).removeTextChangedListener(loginAuthCodeViewTextWatcher);
      target.loginAuthCode = null;
      loginGetAuthCodeView.setOnClickListener(null);
      target.loginGetAuthCode = null;
      loginAuthCodeLayoutView.setOnClickListener(null);
      target.loginAuthCodeLayout = null;
      setPwdView.setOnClickListener(null);
      ((TextView) setPwdView).removeTextChangedListener(setPwdViewTextWatcher);
      target.setPwd = null;
      ((CompoundButton) ivPwdVisibleView).setOnCheckedChangeListener(null);
      // The checked-change listener was cleared just before this, so after unbind neither a toggle
      // nor a click can reach the activity.
      ivPwdVisibleView.setOnClickListener(null);
      target.ivPwdVisible = null;
      setPwdAgainView.setOnClickListener(null);
      ((TextView) setPwdAgainView).removeTextChangedListener(setPwdAgainViewTextWatcher);
      target.setPwdAgain = null;
      ((CompoundButton) ivPwdAgainVisibleView).setOnCheckedChangeListener(null);
      ivPwdAgainVisibleView.setOnClickListener(null);
      target.ivPwdAgainVisible = null;
      regSecondLayoutView.setOnClickListener(null);
      target.regSecondLayout = null;
      setBtnView.setOnClickListener(null);
      target.setBtn = null;
      llBindPhoneLayoutView.setOnClickListener(null);
      // After this every field bound here is null on the target, which is why disPwd checks its
      // fields before use.
      target.llBindPhoneLayout = null;
    }
  }
}
