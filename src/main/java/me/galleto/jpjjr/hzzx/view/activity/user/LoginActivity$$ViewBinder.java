/*
 * Wires the login screen's views onto a LoginActivity instance and later undoes that wiring. bind
 * first lets the superclass bind its own views. For each id it then looks the view up through
 * Finder and stores it in the activity's package-private field, cast to the field's type unless
 * the field is a plain View. Where a listener is needed, it attaches a click, check or text
 * listener that forwards to an activity method. Each view that receives a listener, and each
 * TextWatcher, is also recorded in InnerUnbinder, so that unbind can detach exactly those
 * listeners and null the activity fields when the screen is torn down.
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
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import me.galleto.jpjjr.hzzx.R;
import me.galleto.jpjjr.hzzx.view.activity.BaseActivity$$ViewBinder;

/**
 * The bound T extends LoginActivity lets this binder and its InnerUnbinder serve subclasses of
 * LoginActivity, whose fields it writes directly.
 */
public class LoginActivity$$ViewBinder<T extends LoginActivity> extends BaseActivity$$ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, final T target, Object source) {
        // The cast requires super.bind to return an instance of this class's InnerUnbinder;
        // createUnbinder below is the override that builds one from the target.
        InnerUnbinder unbinder = (InnerUnbinder) super.bind(finder, target, source);
        // One local is reused for every lookup, and each step reads it before the next
        // findRequiredView call overwrites it.
        View view;
        // findRequiredView throws when the id is absent from the layout, using the description
        // string in the message, so every id here must exist in the activity's layout. castView
        // likewise fails when the view's type does not match the field.
        view = finder.findRequiredView(source, R.id.login_type_password, "field 'typePwd' and method 'typeClick'");
        target.typePwd = finder.castView(view, R.id.login_type_password, "field 'typePwd'");
        // A view is kept in the unbinder only because a listener is attached to it. Views bound
        // without listeners (pwdLay, codeLay, loginBack, regDef, ftTxt) are not recorded.
        unbinder.typePwdView = view;
        // DebouncingOnClickListener drops a click that arrives before an earlier debounced click
        // has been handled, so a quick double tap calls typeClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.typeClick();
            }
        });
        view = finder.findRequiredView(source, R.id.login_type_code, "field 'typeCode' and method 'codeClick'");
        target.typeCode = finder.castView(view, R.id.login_type_code, "field 'typeCode'");
        unbinder.typeCodeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.codeClick();
            }
        });
        // Plain View fields need no castView, so the found view is assigned directly.
        view = finder.findRequiredView(source, R.id.login_pwd_layout, "field 'pwdLay'");
        target.pwdLay = view;
        view = finder.findRequiredView(source, R.id.login_auth_code_layout, "field 'codeLay'");
        target.codeLay = view;
        view = finder.findRequiredView(source, R.id.login_password_visible, "field 'loginPwdVisible' and method 'disPwd'");
        target.loginPwdVisible = finder.castView(view, R.id.login_password_visible, "field 'loginPwdVisible'");
        unbinder.loginPwdVisibleView = view;
        ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            @Instrumented
            public void onCheckedChanged(CompoundButton p0, boolean p1) {
                // Reports the check change to the analytics agent before the activity handler
                // runs.
                VdsAgent.onCheckedChanged(this, p0, p1);
                target.disPwd();
            }
        });
        view = finder.findRequiredView(source, R.id.login_pwd, "field 'loginPwd' and method 'onTextChanged'");
        target.loginPwd = finder.castView(view, R.id.login_pwd, "field 'loginPwd'");
        unbinder.loginPwdView = view;
        ((TextView) view).addTextChangedListener(unbinder.loginPwdViewTextWatcher = new TextWatcher() {
            @Override public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
                target.onTextChanged();
            }

            @Override public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
            }

            @Override public void afterTextChanged(Editable p0) {
            }
        });
        view = finder.findRequiredView(source, R.id.login_phone, "field 'loginPhone' and method 'onPhoneChanged'");
        target.loginPhone = finder.castView(view, R.id.login_phone, "field 'loginPhone'");
        unbinder.loginPhoneView = view;
        ((TextView) view).addTextChangedListener(unbinder.loginPhoneViewTextWatcher = new TextWatcher() {
            @Override public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
                target.onPhoneChanged();
            }

            @Override public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
            }

            @Override public void afterTextChanged(Editable p0) {
            }
        });
        // The operator field gets two listeners: a click opens operator selection, and a text
        // watcher re-runs onTextChanged. Setting its text from code, as setOperatorBean does,
        // therefore also triggers onTextChanged.
        view = finder.findRequiredView(source, R.id.login_operator, "field 'loginOperator', method 'showOperator', and method 'onTextChanged'");
        target.loginOperator = finder.castView(view, R.id.login_operator, "field 'loginOperator'");
        unbinder.loginOperatorView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.showOperator();
            }
        });
        ((TextView) view).addTextChangedListener(unbinder.loginOperatorViewTextWatcher = new TextWatcher() {
            @Override public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
                target.onTextChanged();
            }

            @Override public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
            }

            @Override public void afterTextChanged(Editable p0) {
            }
        });
        view = finder.findRequiredView(source, R.id.login_auth_code, "field 'authCode' and method 'onTextChanged'");
        target.authCode = finder.castView(view, R.id.login_auth_code, "field 'authCode'");
        unbinder.authCodeView = view;
        ((TextView) view).addTextChangedListener(unbinder.authCodeViewTextWatcher = new TextWatcher() {
            @Override public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
                target.onTextChanged();
            }

            @Override public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
            }

            @Override public void afterTextChanged(Editable p0) {
            }
        });
        view = finder.findRequiredView(source, R.id.login_btn, "field 'loginBtn' and method 'login'");
        target.loginBtn = finder.castView(view, R.id.login_btn, "field 'loginBtn'");
        unbinder.loginBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.login();
            }
        });
        // showOperator is reached from three views: this layout, the operator field itself and
        // login_operator_down further below.
        view = finder.findRequiredView(source, R.id.login_operator_layout, "field 'opeLay' and method 'showOperator'");
        target.opeLay = view;
        unbinder.opeLayView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.showOperator();
            }
        });
        // The field and the handler method share the name getCode; the field receives the view,
        // and the click calls the method.
        view = finder.findRequiredView(source, R.id.login_get_auth_code, "field 'getCode' and method 'getCode'");
        target.getCode = finder.castView(view, R.id.login_get_auth_code, "field 'getCode'");
        unbinder.getCodeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.getCode();
            }
        });
        // bind attaches no listeners to these three views, so nothing for them is stored in the
        // unbinder; the activity sets loginBack's click listener itself in initView.
        view = finder.findRequiredView(source, R.id.login_back, "field 'loginBack'");
        target.loginBack = view;
        view = finder.findRequiredView(source, R.id.reg_type_default, "field 'regDef'");
        target.regDef = view;
        view = finder.findRequiredView(source, R.id.reg_type_ft_txt, "field 'ftTxt'");
        target.ftTxt = finder.castView(view, R.id.reg_type_ft_txt, "field 'ftTxt'");
        // The country text and its arrow icon both call onContrySelectClick, so either tap opens
        // the same chooser.
        view = finder.findRequiredView(source, R.id.login_country_select, "field 'countryCode' and method 'onContrySelectClick'");
        target.countryCode = finder.castView(view, R.id.login_country_select, "field 'countryCode'");
        unbinder.countryCodeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onContrySelectClick();
            }
        });
        view = finder.findRequiredView(source, R.id.login_country_select_icon, "field 'contryCodeDownImage' and method 'onContrySelectClick'");
        target.contryCodeDownImage = finder.castView(view, R.id.login_country_select_icon, "field 'contryCodeDownImage'");
        unbinder.contryCodeDownImageView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onContrySelectClick();
            }
        });
        view = finder.findRequiredView(source, R.id.login_ll_regist, "field 'll_regist' and method 'regist'");
        target.ll_regist = finder.castView(view, R.id.login_ll_regist, "field 'll_regist'");
        unbinder.llRegistView = view;
        // regist and onViewClicked receive the clicked view p0, while the other handlers take no
        // argument.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.regist(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.login_iv_wx, "field 'ivWxLogin' and method 'onViewClicked'");
        target.ivWxLogin = finder.castView(view, R.id.login_iv_wx, "field 'ivWxLogin'");
        unbinder.ivWxLoginView = view;
        // The three social-login icons share onViewClicked, which tells them apart by the clicked
        // view's id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.login_iv_qq, "field 'ivQqLogin' and method 'onViewClicked'");
        target.ivQqLogin = finder.castView(view, R.id.login_iv_qq, "field 'ivQqLogin'");
        unbinder.ivQqLoginView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.login_iv_wb, "field 'ivWbLogin' and method 'onViewClicked'");
        target.ivWbLogin = finder.castView(view, R.id.login_iv_wb, "field 'ivWbLogin'");
        unbinder.ivWbLoginView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // These are method-only bindings: no activity field is written, but the view is kept so
        // that unbind can clear its listener.
        view = finder.findRequiredView(source, R.id.login_forget_pwd_layout, "method 'forgetPwd'");
        unbinder.forgetPwdView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.forgetPwd();
            }
        });
        view = finder.findRequiredView(source, R.id.login_root_layout, "method 'layoutClick'");
        unbinder.rootLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.layoutClick();
            }
        });
        view = finder.findRequiredView(source, R.id.login_operator_down, "method 'showOperator'");
        unbinder.operatorDownView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.showOperator();
            }
        });
        // The returned unbinder holds every view that got a listener, and its unbind reverses the
        // steps of this method.
        return unbinder;
    }

    /**
     * Returns this class's InnerUnbinder, the type that bind casts to, which carries the extra
     * view and watcher references.
     */
    @Override
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<T>(target);
    }

    /**
     * Holds each view that received a listener in bind, plus the four TextWatcher instances, so
     * they can be removed later. All of these are filled in only by bind.
     */
    protected static class InnerUnbinder<T extends LoginActivity> extends BaseActivity$$ViewBinder.InnerUnbinder<T> {
        View typePwdView;
        View typeCodeView;
        View loginPwdVisibleView;
        View loginPwdView;
        View loginPhoneView;
        View loginOperatorView;
        View authCodeView;
        View loginBtnView;
        View opeLayView;
        View getCodeView;
        View countryCodeView;
        View contryCodeDownImageView;
        View llRegistView;
        View ivWxLoginView;
        View ivQqLoginView;
        View ivWbLoginView;
        View operatorDownView;
        View forgetPwdView;
        View rootLayoutView;
        TextWatcher loginPwdViewTextWatcher;
        TextWatcher loginPhoneViewTextWatcher;
        TextWatcher loginOperatorViewTextWatcher;
        TextWatcher authCodeViewTextWatcher;

        protected InnerUnbinder(T target) {
            super(target);
        }

        /**
         * Base views are released first, then each listener attached in bind is cleared and each
         * activity field is nulled. Every recorded view is dereferenced without a null check, so
         * bind must have run first.
         */
        @Override
        protected void unbind(T target) {
            super.unbind(target);
            typePwdView.setOnClickListener(null);
            target.typePwd = null;
            typeCodeView.setOnClickListener(null);
            target.typeCode = null;
            target.pwdLay = null;
            target.codeLay = null;
            ((CompoundButton) loginPwdVisibleView).setOnCheckedChangeListener(null);
            target.loginPwdVisible = null;
            ((TextView) loginPwdView).removeTextChangedListener(loginPwdViewTextWatcher);
            target.loginPwd = null;
            ((TextView) loginPhoneView).removeTextChangedListener(loginPhoneViewTextWatcher);
            target.loginPhone = null;
            // The operator field needs both its click listener and its watcher removed, mirroring
            // the two listeners added in bind.
            loginOperatorView.setOnClickListener(null);
            ((TextView) loginOperatorView).removeTextChangedListener(loginOperatorViewTextWatcher);
            target.loginOperator = null;
            ((TextView) authCodeView).removeTextChangedListener(authCodeViewTextWatcher);
            target.authCode = null;
            loginBtnView.setOnClickListener(null);
            target.loginBtn = null;
            opeLayView.setOnClickListener(null);
            target.opeLay = null;
            getCodeView.setOnClickListener(null);
            target.getCode = null;
            // bind attached no listeners to these, so only the fields are cleared.
            target.loginBack = null;
            target.regDef = null;
            target.ftTxt = null;
            countryCodeView.setOnClickListener(null);
            target.countryCode = null;
            contryCodeDownImageView.setOnClickListener(null);
            target.contryCodeDownImage = null;
            llRegistView.setOnClickListener(null);
            target.ll_regist = null;
            ivWxLoginView.setOnClickListener(null);
            target.ivWxLogin = null;
            ivQqLoginView.setOnClickListener(null);
            target.ivQqLogin = null;
            ivWbLoginView.setOnClickListener(null);
            target.ivWbLogin = null;
            // Method-only views have no activity field, so only their click listeners are cleared.
            forgetPwdView.setOnClickListener(null);
            rootLayoutView.setOnClickListener(null);
            operatorDownView.setOnClickListener(null);
        }
    }
}
