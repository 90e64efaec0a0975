/*
 * Wires the customer-add screen's views and callbacks to its activity: bind looks up each required
 * view by id, stores it in the activity's field, and attaches click listeners or text watchers
 * that call back into the activity. Each view and watcher is also kept in InnerUnbinder, whose
 * unbind detaches every listener and nulls the activity's fields. bind must run before unbind,
 * because unbind reads the views that bind stored.
 */
package me.galleto.jpjjr.hzzx.view.activity.customer;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import me.galleto.jpjjr.hzzx.R;
import me.galleto.jpjjr.hzzx.view.activity.BaseActivity$$ViewBinder;

public class CustomerAddIhaiwaiActivity$$ViewBinder<T extends CustomerAddIhaiwaiActivity> extends BaseActivity$$ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    // The cast holds because the base bind gets its unbinder from createUnbinder, which this class
    // overrides to return InnerUnbinder; calling super first also binds the base activity's views
    // before these.
    InnerUnbinder unbinder = (InnerUnbinder) super.bind(finder, target, source);

    View view;
    // findRequiredView fails with the given description when the id is absent from the layout, so
    // every id used here must exist in the activity's layout.
    view = finder.findRequiredView(source, R.id.man, "field 'man' and method 'chooseSex'");
    target.man = finder.castView(view, R.id.man, "field 'man'");
    unbinder.manView = view;
    // DebouncingOnClickListener collapses rapid repeat taps into one doClick, so chooseSex, save
    // and the others are not run twice by a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.chooseSex();
      }
    });
    // Both sex buttons call the same chooseSex, which reads the checked state itself rather than
    // which view was tapped.
    view = finder.findRequiredView(source, R.id.woman, "field 'woman' and method 'chooseSex'");
    target.woman = finder.castView(view, R.id.woman, "field 'woman'");
    unbinder.womanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.chooseSex();
      }
    });
    view = finder.findRequiredView(source, R.id.customer_add_country_code, "field 'countryCode'");
    target.countryCode = finder.castView(view, R.id.customer_add_country_code, "field 'countryCode'");
    view = finder.findRequiredView(source, R.id.custmer_add_tel, "field 'customerTel' and method 'checkSave'");
    target.customerTel = finder.castView(view, R.id.custmer_add_tel, "field 'customerTel'");
    unbinder.customerTelView = view;
    ((TextView) view).addTextChangedListener(unbinder.customerTelTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.checkSave();
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    });
    view = finder.findRequiredView(source, R.id.customer_add_name, "field 'customerName' and method 'checkSave'");
    target.customerName = finder.castView(view, R.id.customer_add_name, "field 'customerName'");
    unbinder.customerNameView = view;
    ((TextView) view).addTextChangedListener(unbinder.customerNameTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.checkSave();
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    });
    view = finder.findRequiredView(source, R.id.propery_buy_save, "field 'saveBtn' and method 'save'");
    target.saveBtn = finder.castView(view, R.id.propery_buy_save, "field 'saveBtn'");
    unbinder.saveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.save();
      }
    });
    view = finder.findRequiredView(source, R.id.property_add_remark, "field 'remarkTextView'");
    target.remarkTextView = finder.castView(view, R.id.property_add_remark, "field 'remarkTextView'");
    // The country code row and the contact button have only click bindings and no field on the
    // activity, so only their views are kept, for unbinding.
    view = finder.findRequiredView(source, R.id.customer_add_country_code_layout, "method 'code'");
    unbinder.countryCodeLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.code();
      }
    });
    view = finder.findRequiredView(source, R.id.custmer_add_contact, "method 'chooseContact'");
    unbinder.contactView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.chooseContact();
      }
    });
    return unbinder;
  }

  @Override
  protected CustomerAddIhaiwaiActivity$$ViewBinder.InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Holds the views and text watchers that bind attached listeners to, so unbind can remove
   * exactly those listeners later.
   */
  protected static class InnerUnbinder<T extends CustomerAddIhaiwaiActivity> extends BaseActivity$$ViewBinder.InnerUnbinder<T> {
    View manView;

    View womanView;

    View customerTelView;

    View customerNameView;

    View saveView;

    View countryCodeLayoutView;

    View contactView;

    TextWatcher customerTelTextWatcher;

    TextWatcher customerNameTextWatcher;

    protected InnerUnbinder(T target) {
      super(target);
    }

    @Override
    protected void unbind(T target) {
      // After the base unbind, each binding is reversed: click listeners are set to null, the two
      // watchers are removed by reference, and every bound field on the activity is cleared.
      super.unbind(target);

      manView.setOnClickListener(null);
      target.man = null;
      womanView.setOnClickListener(null);
      target.woman = null;
      target.countryCode = null;
      ((TextView) customerTelView).removeTextChangedListener(customerTelTextWatcher);
      customerTelTextWatcher = null;
      target.customerTel = null;
      ((TextView) customerNameView).removeTextChangedListener(customerNameTextWatcher);
      customerNameTextWatcher = null;
      target.customerName = null;
      saveView.setOnClickListener(null);
      target.saveBtn = null;
      target.remarkTextView = null;
      countryCodeLayoutView.setOnClickListener(null);
      contactView.setOnClickListener(null);
    }
  }
}
