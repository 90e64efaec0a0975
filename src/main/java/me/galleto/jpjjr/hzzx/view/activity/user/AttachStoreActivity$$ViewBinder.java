/*
 * Connects AttachStoreActivity's six annotated fields and its handlers to the views of its layout,
 * after the bindings from BaseActivity$$ViewBinder. Text changes on R.id.attach_store go to
 * change. Clicks go to these handlers: the apply button to apply, the company layout to
 * toBrokerCompany, and both the door arrow and the door layout to toBrokerDoor. Each view that
 * gets a listener, and the text watcher itself, is also stored in the InnerUnbinder so that unbind
 * can detach those listeners and null the fields.
 */
package me.galleto.jpjjr.hzzx.view.activity.user;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import me.galleto.jpjjr.hzzx.R;
import me.galleto.jpjjr.hzzx.view.activity.BaseActivity$$ViewBinder;

public class AttachStoreActivity$$ViewBinder<T extends AttachStoreActivity> extends BaseActivity$$ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    // The cast expects super.bind to return the unbinder made by the createUnbinder override
    // below.
    AttachStoreActivity$$ViewBinder.InnerUnbinder unbinder = (AttachStoreActivity$$ViewBinder.InnerUnbinder) super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.attach_store_company, "field 'storeCompany'");
    target.storeCompany = finder.castView(view, R.id.attach_store_company, "field 'storeCompany'");
    view = finder.findRequiredView(source, R.id.attach_store, "field 'store' and method 'change'");
    target.store = finder.castView(view, R.id.attach_store, "field 'store'");
    unbinder.view2131755267 = view;
    ((TextView) view).addTextChangedListener(unbinder.view2131755267TextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.change(finder.castParam(p0, "onTextChanged", 0, "change", 0));
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    });
    view = finder.findRequiredView(source, R.id.apply_attach_btn, "field 'applyBtn' and method 'apply'");
    target.applyBtn = finder.castView(view, R.id.apply_attach_btn, "field 'applyBtn'");
    unbinder.view2131755270 = view;
    // DebouncingOnClickListener is ButterKnife's listener that drops repeat clicks arriving before
    // it re-enables itself on the next main-thread pass.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.apply();
      }
    });
    view = finder.findRequiredView(source, R.id.audit_state, "field 'auditView'");
    target.auditView = finder.castView(view, R.id.audit_state, "field 'auditView'");
    view = finder.findRequiredView(source, R.id.attach_arrow_company, "field 'comArrow'");
    target.comArrow = finder.castView(view, R.id.attach_arrow_company, "field 'comArrow'");
    // The arrow and the door layout below both route to toBrokerDoor, so either one can open the
    // store picker.
    view = finder.findRequiredView(source, R.id.attach_door_arrow, "field 'storeArrow' and method 'toBrokerDoor'");
    target.storeArrow = finder.castView(view, R.id.attach_door_arrow, "field 'storeArrow'");
    unbinder.view2131755269 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toBrokerDoor();
      }
    });
    // This layout gets only a click handler and has no field on the activity.
    view = finder.findRequiredView(source, R.id.attach_store_company_layout, "method 'toBrokerCompany'");
    unbinder.view2131755263 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toBrokerCompany();
      }
    });
    view = finder.findRequiredView(source, R.id.attach_store_door_layout, "method 'toBrokerDoor'");
    unbinder.view2131755266 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toBrokerDoor();
      }
    });
    return unbinder;
  }

  @Override protected AttachStoreActivity$$ViewBinder.InnerUnbinder<T> createUnbinder(T target) {
    return new AttachStoreActivity$$ViewBinder.InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends AttachStoreActivity> extends BaseActivity$$ViewBinder.InnerUnbinder<T> {
    /**
     * These keep the views that received listeners, plus the exact watcher instance, because
     * removeTextChangedListener must be given the same object that was added.
     */
    View view2131755267;
    TextWatcher view2131755267TextWatcher;
    View view2131755270;
    View view2131755269;
    View view2131755263;
    View view2131755266;

    protected InnerUnbinder(T target) {
      super(target);
    }

    /**
     * Listeners are removed through the stored views rather than through the target's fields, and
     * those fields are nulled in the same pass.
     */
    @Override protected void unbind(T target) {
      super.unbind(target);

      target.storeCompany = null;
      ((TextView) view2131755267).removeTextChangedListener(view2131755267TextWatcher);
      target.store = null;
      view2131755270.setOnClickListener(null);
      target.applyBtn = null;
      target.auditView = null;
      target.comArrow = null;
      view2131755269.setOnClickListener(null);
      target.storeArrow = null;
      view2131755263.setOnClickListener(null);
      view2131755266.setOnClickListener(null);
    }
  }
}
