/*
 * Connects RegisterActivity's view fields and handler methods to the inflated layout, then
 * detaches them on request. bind lets the base binder go first, then looks up each id, stores the
 * view (cast to the field's type) in the activity, and attaches text watchers, debounced click
 * listeners and checked-change listeners that call back into the activity. Each view that gets a
 * listener is also kept in an InnerUnbinder, together with every TextWatcher instance. This lets
 * unbind remove exactly those listeners even after it has nulled the activity's fields. The
 * returned unbinder is the only handle that can undo these bindings.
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
import me.galleto.jpjjr.hzzx.view.activity.BaseActivity$$ViewBinder;

/**
 * Extends the base activity binder, so the base's views are bound, and later unbound, before this
 * class's own.
 */
public class RegisterActivity$$ViewBinder<T extends RegisterActivity> extends BaseActivity$$ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, final T target, Object source) {
        // The cast relies on the base bind returning the object built by createUnbinder below; any
        // other Unbinder would fail here with ClassCastException.
        InnerUnbinder<T> inner = (InnerUnbinder<T>) super.bind(finder, target, source);
        // findRequiredView throws if the id is absent from the layout, and the quoted description
        // goes into the error message; plain View fields need no cast.
        View findRequiredView = finder.findRequiredView(source, R.id.reg_first_layout, "field 'firstLay'");
        target.firstLay = findRequiredView;
        findRequiredView = finder.findRequiredView(source, R.id.reg_second_layout, "field 'secondLay'");
        target.secondLay = findRequiredView;
        findRequiredView = finder.findRequiredView(source, R.id.reg_phone, "field 'regPhone' and method 'textChange'");
        // castView checks the view against the field's declared type. The raw view is kept in
        // inner so unbind can still reach it after target.regPhone is set to null.
        target.regPhone = finder.castView(findRequiredView, R.id.reg_phone, "field 'regPhone'");
        inner.regPhoneView = findRequiredView;
        ((TextView) findRequiredView).addTextChangedListener(inner.regPhoneWatcher = new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
                target.textChange();
            }

            public void afterTextChanged(Editable s) {

            }
        });
        findRequiredView = finder.findRequiredView(source, R.id.reg_operator_layout, "field 'operatorLay'");
        target.operatorLay = findRequiredView;
        // regOperator shares textChange with the phone and code fields, so an edit in any of the
        // three re-runs the same check.
        findRequiredView = finder.findRequiredView(source, R.id.reg_operator, "field 'regOperator' and method 'textChange'");
        target.regOperator = finder.castView(findRequiredView, R.id.reg_operator, "field 'regOperator'");
        inner.regOperatorView = findRequiredView;
        ((TextView) findRequiredView).addTextChangedListener(inner.regOperatorWatcher = new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
                target.textChange();
            }

            public void afterTextChanged(Editable s) {

            }
        });
        findRequiredView = finder.findRequiredView(source, R.id.reg_get_auth_code, "field 'getAuthCode' and method 'getAuthCode'");
        target.getAuthCode = finder.castView(findRequiredView, R.id.reg_get_auth_code, "field 'getAuthCode'");
        inner.getAuthCodeView = findRequiredView;
        // DebouncingOnClickListener drops repeat clicks that arrive before the previous click has
        // been handled, so a fast double tap reaches getAuthCode once.
        findRequiredView.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.getAuthCode();
            }
        });
        findRequiredView = finder.findRequiredView(source, R.id.reg_auth_code, "field 'authCode' and method 'textChange'");
        target.authCode = finder.castView(findRequiredView, R.id.reg_auth_code, "field 'authCode'");
        inner.authCodeView = findRequiredView;
        ((TextView) findRequiredView).addTextChangedListener(inner.authCodeWatcher = new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
                target.textChange();
            }

            public void afterTextChanged(Editable s) {

            }
        });
        // The next-step button is both a field, used to enable or disable it, and a click source
        // for regNext.
        findRequiredView = finder.findRequiredView(source, R.id.reg_next_step, "field 'regNext' and method 'regNext'");
        target.regNext = finder.castView(findRequiredView, R.id.reg_next_step, "field 'regNext'");
        inner.regNextView = findRequiredView;
        findRequiredView.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.regNext();
            }
        });
        findRequiredView = finder.findRequiredView(source, R.id.reg_pwd_again_layout, "field 'pwdLay'");
        target.pwdLay = findRequiredView;
        // inviteLay is optional: findOptionalView returns null instead of throwing when the layout
        // lacks this id, which matches the @Nullable field.
        target.inviteLay = finder.findOptionalView(source, R.id.reg_invite_code_layout, null);
        // regInvite gets no listener, so it is not saved in inner and unbind only nulls the field.
        findRequiredView = finder.findRequiredView(source, R.id.reg_invite_code, "field 'regInvite'");
        target.regInvite = finder.castView(findRequiredView, R.id.reg_invite_code, "field 'regInvite'");
        // Both password fields and the nickname call regTextChange, which is separate from the
        // first step's textChange.
        findRequiredView = finder.findRequiredView(source, R.id.reg_pwd, "field 'regPwd' and method 'regTextChange'");
        target.regPwd = finder.castView(findRequiredView, R.id.reg_pwd, "field 'regPwd'");
        inner.regPwdView = findRequiredView;
        ((TextView) findRequiredView).addTextChangedListener(inner.regPwdWatcher = new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
                target.regTextChange();
            }

            public void afterTextChanged(Editable s) {

            }
        });
        findRequiredView = finder.findRequiredView(source, R.id.iv_pwd_visible, "field 'ivPwd' and method 'disPwd'");
        target.ivPwd = finder.castView(findRequiredView, R.id.iv_pwd_visible, "field 'ivPwd'");
        inner.ivPwdView = findRequiredView;
        ((CompoundButton) findRequiredView).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Instrumented
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                VdsAgent.onCheckedChanged(this, buttonView, isChecked);
                target.disPwd();
            }
        });
        // Same wiring as regPwd: its watcher also calls regTextChange, so both password fields
        // trigger the same check.
        findRequiredView = finder.findRequiredView(source, R.id.reg_pwd_again, "field 'regPwdAgain' and method 'regTextChange'");
        target.regPwdAgain = finder.castView(findRequiredView, R.id.reg_pwd_again, "field 'regPwdAgain'");
        inner.regPwdAgainView = findRequiredView;
        ((TextView) findRequiredView).addTextChangedListener(inner.regPwdAgainWatcher = new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
                target.regTextChange();
            }

            public void afterTextChanged(Editable s) {

            }
        });
        findRequiredView = finder.findRequiredView(source, R.id.iv_pwd_again_visible, "field 'ivPwdAgain' and method 'disPwdAgain'");
        target.ivPwdAgain = finder.castView(findRequiredView, R.id.iv_pwd_again_visible, "field 'ivPwdAgain'");
        inner.ivPwdAgainView = findRequiredView;
        ((CompoundButton) findRequiredView).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Instrumented
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                VdsAgent.onCheckedChanged(this, buttonView, isChecked);
                target.disPwdAgain();
            }
        });
        // The nickname is the third field feeding regTextChange.
        findRequiredView = finder.findRequiredView(source, R.id.reg_nickname, "field 'nickName' and method 'regTextChange'");
        target.nickName = finder.castView(findRequiredView, R.id.reg_nickname, "field 'nickName'");
        inner.nickNameView = findRequiredView;
        ((TextView) findRequiredView).addTextChangedListener(inner.nickNameWatcher = new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
                target.regTextChange();
            }

            public void afterTextChanged(Editable s) {

            }
        });
        // The complete button is kept as a field for enabling and disabling, and its clicks go to
        // regComplete.
        findRequiredView = finder.findRequiredView(source, R.id.reg_complete_btn, "field 'completeBtn' and method 'regComplete'");
        target.completeBtn = finder.castView(findRequiredView, R.id.reg_complete_btn, "field 'completeBtn'");
        inner.completeBtnView = findRequiredView;
        findRequiredView.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.regComplete();
            }
        });
        // countryCode only displays the chosen code. Taps go to country_code_layout, which is
        // bound next with no field of its own.
        findRequiredView = finder.findRequiredView(source, R.id.reg_add_country_code, "field 'countryCode'");
        target.countryCode = finder.castView(findRequiredView, R.id.reg_add_country_code, "field 'countryCode'");
        // Views bound only for a method, like this layout, are held only in inner, so unbind
        // clears their listeners through it.
        findRequiredView = finder.findRequiredView(source, R.id.country_code_layout, "method 'code'");
        inner.countryCodeLayoutView = findRequiredView;
        findRequiredView.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.code();
            }
        });
        findRequiredView = finder.findRequiredView(source, R.id.reg_service_contract, "method 'serviceContract'");
        inner.serviceContractView = findRequiredView;
        findRequiredView.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.serviceContract();
            }
        });
        // Clicks on the root layout go to layoutClick.
        findRequiredView = finder.findRequiredView(source, R.id.reg_root_layout, "method 'layoutClick'");
        inner.rootLayoutView = findRequiredView;
        findRequiredView.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.layoutClick();
            }
        });
        findRequiredView = finder.findRequiredView(source, R.id.have_reg_to_login_layout, "method 'toLogin'");
        inner.toLoginView = findRequiredView;
        findRequiredView.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.toLogin();
            }
        });
        // The caller must keep this object to undo every binding made above.
        return inner;
    }

    /**
     * Supplies the InnerUnbinder subtype whose slots bind fills in. The cast at the start of bind
     * depends on the base using this method.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    /**
     * Holds each view that received a listener and each TextWatcher added, so listeners can be
     * detached independently of the activity's fields, which unbind nulls.
     */
    protected static class InnerUnbinder<T extends RegisterActivity> extends BaseActivity$$ViewBinder.InnerUnbinder<T> {
        View countryCodeLayoutView;
        View getAuthCodeView;
        View ivPwdAgainView;
        View toLoginView;
        View authCodeView;
        View ivPwdView;
        View regPwdAgainView;
        View serviceContractView;
        View completeBtnView;
        View regPwdView;
        View rootLayoutView;
        View regNextView;
        View regOperatorView;
        View regPhoneView;
        View nickNameView;
        TextWatcher regPhoneWatcher;
        TextWatcher regOperatorWatcher;
        TextWatcher authCodeWatcher;
        TextWatcher regPwdWatcher;
        TextWatcher regPwdAgainWatcher;
        TextWatcher nickNameWatcher;

        protected InnerUnbinder(T target) {
            super(target);
        }

        /**
         * Runs the base unbinding first, then for each view removes its listener before nulling
         * the matching activity field. Needs a completed bind, because the stored views are
         * dereferenced without null checks.
         */
        protected void unbind(T target) {
            super.unbind(target);
            target.firstLay = null;
            target.secondLay = null;
            ((TextView) this.regPhoneView).removeTextChangedListener(this.regPhoneWatcher);
            target.regPhone = null;
            target.operatorLay = null;
            ((TextView) this.regOperatorView).removeTextChangedListener(this.regOperatorWatcher);
            target.regOperator = null;
            this.getAuthCodeView.setOnClickListener(null);
            target.getAuthCode = null;
            ((TextView) this.authCodeView).removeTextChangedListener(this.authCodeWatcher);
            target.authCode = null;
            this.regNextView.setOnClickListener(null);
            target.regNext = null;
            target.pwdLay = null;
            // inviteLay, regInvite and countryCode never had a listener, so they are only nulled.
            target.inviteLay = null;
            target.regInvite = null;
            ((TextView) this.regPwdView).removeTextChangedListener(this.regPwdWatcher);
            target.regPwd = null;
            ((CompoundButton) this.ivPwdView).setOnCheckedChangeListener(null);
            target.ivPwd = null;
            ((TextView) this.regPwdAgainView).removeTextChangedListener(this.regPwdAgainWatcher);
            target.regPwdAgain = null;
            ((CompoundButton) this.ivPwdAgainView).setOnCheckedChangeListener(null);
            target.ivPwdAgain = null;
            ((TextView) this.nickNameView).removeTextChangedListener(this.nickNameWatcher);
            target.nickName = null;
            this.completeBtnView.setOnClickListener(null);
            target.completeBtn = null;
            target.countryCode = null;
            // These four views have no activity field; inner is the only place that holds them.
            this.countryCodeLayoutView.setOnClickListener(null);
            this.serviceContractView.setOnClickListener(null);
            this.rootLayoutView.setOnClickListener(null);
            this.toLoginView.setOnClickListener(null);
        }
    }
}
