/*
 * Wires the views of the forgot-password screen to fields and handler methods of
 * ForgetPasswordActivity, on top of what the base activity binder attaches. bind looks up each
 * required view by id, stores typed references on the activity, and attaches text watchers and
 * debounced click listeners that call straight back into the activity. Every view and watcher that
 * got a listener is recorded on InnerUnbinder. Its unbind runs the base unbind first, then
 * detaches those listeners and nulls the activity fields, so it depends on bind having filled
 * those references.
 */
package me.galleto.jpjjr.hzzx.view.activity.user;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import me.galleto.jpjjr.hzzx.R;
import me.galleto.jpjjr.hzzx.view.activity.BaseActivity$$ViewBinder;

public class ForgetPasswordActivity$$ViewBinder<T extends me.galleto.jpjjr.hzzx.view.activity.user.ForgetPasswordActivity> extends BaseActivity$$ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The base binder handles the views the parent activity declares; its unbinder is cast to this
    // class's InnerUnbinder so the extra views and watchers below can be recorded on it.
    InnerUnbinder unbinder = (InnerUnbinder) super.bind(finder, target, source);

    View view;
    // findRequiredView fails when the id is absent from source, and the description string names
    // the field and methods for that error. The watcher is kept on the unbinder because
    // removeTextChangedListener needs the same instance.
    view = finder.findRequiredView(source, R.id.login_phone, "field 'loginPhone' and method 'phoneChange'");
    target.loginPhone = finder.castView(view, R.id.login_phone, "field 'loginPhone'");
    unbinder.loginPhoneView = view;
    ((TextView) view).addTextChangedListener(unbinder.loginPhoneWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.phoneChange();
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    });
    // The operator field both starts the operator lookup when clicked and re-checks the form when
    // its text changes, so it gets a click listener and a watcher, and unbind clears both.
    view = finder.findRequiredView(source, R.id.login_operator, "field 'loginOperator', method 'getOperator', and method 'textChange'");
    target.loginOperator = finder.castView(view, R.id.login_operator, "field 'loginOperator'");
    unbinder.loginOperatorView = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a fast double tap
    // does not call the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getOperator();
      }
    });
    ((TextView) view).addTextChangedListener(unbinder.loginOperatorWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.textChange();
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    });
    // Edits to the auth code go to the same textChange handler as the operator field, so an edit
    // in either re-checks the form.
    view = finder.findRequiredView(source, R.id.login_auth_code, "field 'authCode' and method 'textChange'");
    target.authCode = finder.castView(view, R.id.login_auth_code, "field 'authCode'");
    unbinder.authCodeView = view;
    ((TextView) view).addTextChangedListener(unbinder.authCodeWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.textChange();
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    });
    view = finder.findRequiredView(source, R.id.forget_next_btn, "field 'forgetBtn' and method 'forgetNextClick'");
    target.forgetBtn = finder.castView(view, R.id.forget_next_btn, "field 'forgetBtn'");
    unbinder.nextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.forgetNextClick();
      }
    });
    // forgetLay is bound as a plain View with no handler, so no cast is needed and unbind only
    // nulls the field.
    view = finder.findRequiredView(source, R.id.forget_operator_layout, "field 'forgetLay'");
    target.forgetLay = view;
    view = finder.findRequiredView(source, R.id.forget_get_auth_code, "field 'getCode' and method 'getCode'");
    target.getCode = finder.castView(view, R.id.forget_get_auth_code, "field 'getCode'");
    unbinder.getCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getCode();
      }
    });
    view = finder.findRequiredView(source, R.id.login_country_select, "field 'countryCodeText' and method 'onContrySelectClick'");
    target.countryCodeText = finder.castView(view, R.id.login_country_select, "field 'countryCodeText'");
    unbinder.countryCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onContrySelectClick();
      }
    });
    // This view and the three after it have no activity field; the references are kept only so
    // unbind can remove their click listeners.
    view = finder.findRequiredView(source, R.id.forget_password_root_layout, "method 'rootLayoutClick'");
    unbinder.rootLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rootLayoutClick();
      }
    });
    // The operator layout, its arrow and the operator field all route to getOperator, so a tap on
    // any part of that row starts the same lookup.
    view = finder.findRequiredView(source, R.id.login_operator_layout, "method 'getOperator'");
    unbinder.operatorLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getOperator();
      }
    });
    view = finder.findRequiredView(source, R.id.login_operator_arrow, "method 'getOperator'");
    unbinder.operatorArrowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getOperator();
      }
    });
    // The icon and the country code text both call onContrySelectClick.
    view = finder.findRequiredView(source, R.id.login_country_select_icon, "method 'onContrySelectClick'");
    unbinder.countrySelectIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onContrySelectClick();
      }
    });
    return unbinder;
  }

  /**
   * The cast in bind expects the unbinder built for the base bind to be of this type; this
   * override supplies it.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Holds each view that got a listener and each watcher instance added in bind, since unbind must
   * detach them after the activity fields are gone.
   */
  protected static class InnerUnbinder<T extends me.galleto.jpjjr.hzzx.view.activity.user.ForgetPasswordActivity> extends BaseActivity$$ViewBinder.InnerUnbinder<T> {
    View loginPhoneView;

    View loginOperatorView;

    View authCodeView;

    TextWatcher loginPhoneWatcher;

    TextWatcher loginOperatorWatcher;

    TextWatcher authCodeWatcher;

    View nextView;

    View getCodeView;

    View countryCodeView;

    View operatorArrowView;

    View operatorLayoutView;

    View rootLayoutView;

    View countrySelectIconView;

    protected InnerUnbinder(T target) {
      super(target);
    }

    @Override
    protected void unbind(T target) {
      // The base unbind runs first; each watcher is then removed by the exact instance stored in
      // bind, since removing a different instance would leave the original attached.
      super.unbind(target);
      ((TextView) loginPhoneView).removeTextChangedListener(loginPhoneWatcher);
      target.loginPhone = null;

      loginOperatorView.setOnClickListener(null);
      ((TextView) loginOperatorView).removeTextChangedListener(loginOperatorWatcher);
      target.loginOperator = null;

      ((TextView) authCodeView).removeTextChangedListener(authCodeWatcher);
      target.authCode = null;

      nextView.setOnClickListener(null);
      target.forgetBtn = null;

      target.forgetLay = null;

      getCodeView.setOnClickListener(null);
      target.getCode = null;

      countryCodeView.setOnClickListener(null);
      target.countryCodeText = null;

      // These four views were bound for clicks only, so there is no activity field to clear.
      rootLayoutView.setOnClickListener(null);
      operatorLayoutView.setOnClickListener(null);
      operatorArrowView.setOnClickListener(null);
      countrySelectIconView.setOnClickListener(null);
    }
  }
}
