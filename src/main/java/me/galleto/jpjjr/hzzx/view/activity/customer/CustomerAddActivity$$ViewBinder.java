/*
 * Connects CustomerAddActivity's fields to the views of its layout and routes their text changes
 * and clicks to the activity's methods. bind() first calls the parent binder, which handles the
 * BaseActivity views. It then looks up each view by id, casts it into a target field, and stores
 * the view and any TextWatcher in the InnerUnbinder it returns. InnerUnbinder.unbind() uses those
 * stored references to detach every watcher and click listener and to null the bound fields. A
 * required view whose id is missing makes Finder throw; the three optional ones may stay null.
 */
package me.galleto.jpjjr.hzzx.view.activity.customer;

import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import me.galleto.jpjjr.hzzx.R;
import me.galleto.jpjjr.hzzx.view.activity.BaseActivity$$ViewBinder;

public class CustomerAddActivity$$ViewBinder<T extends me.galleto.jpjjr.hzzx.view.activity.customer.CustomerAddActivity> extends me.galleto.jpjjr.hzzx.view.activity.BaseActivity$$ViewBinder<T> {
    @Override public Unbinder bind(final Finder finder, final T target, Object source) {
        // This cast holds only if the parent's bind returns the object built by createUnbinder,
        // which below builds this class's InnerUnbinder.
        CustomerAddActivity$$ViewBinder.InnerUnbinder unbinder = (InnerUnbinder) super.bind(finder, target, source);
        View view;
        // The description string goes into the error raised when the id is missing, naming both
        // the field and the handler that depend on it.
        view = finder.findRequiredView(source, R.id.purpose_city_name, "field 'cityName' and method 'change'");
        target.cityName = finder.castView(view, R.id.purpose_city_name, "field 'cityName'");
        // The view is kept so unbind can remove the same watcher instance later; the watcher is
        // stored in the unbinder in the same expression below.
        unbinder.purposeCityNameView = view;
        ((TextView) view).addTextChangedListener(unbinder.purposeCityNameWatcher = new TextWatcher() {
          @Override
          public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Only onTextChanged forwards. Any edit, including setText calls made by the activity
            // itself, therefore reaches change().
            target.change();
          }

          @Override
          public void beforeTextChanged(CharSequence s, int start, int count, int after) {
          }

          @Override
          public void afterTextChanged(Editable s) {
          }
        });
        view = finder.findRequiredView(source, R.id.purpose_property_name, "field 'propertyName' and method 'change'");
        target.propertyName = finder.castView(view, R.id.purpose_property_name, "field 'propertyName'");
        unbinder.purposePropertyNameView = view;
        ((TextView) view).addTextChangedListener(unbinder.purposePropertyNameWatcher = new TextWatcher() {
          @Override
          public void onTextChanged(CharSequence s, int start, int before, int count) {
            // The property label feeds the same change() handler as the city label.
            target.change();
          }

          @Override
          public void beforeTextChanged(CharSequence s, int start, int count, int after) {
          }

          @Override
          public void afterTextChanged(Editable s) {
          }
        });
        // Both radio buttons call chooseSex(). A RadioButton updates its own checked state before
        // its click listener runs, so chooseSex reads the new state.
        view = finder.findRequiredView(source, R.id.man, "field 'man' and method 'chooseSex'");
        target.man = finder.castView(view, R.id.man, "field 'man'");
        unbinder.manView = view;
        // ButterKnife's DebouncingOnClickListener drops a click that arrives before its queued
        // re-enable runs, so a fast double tap calls the handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View p0) {
            target.chooseSex();
          }
        });
        view = finder.findRequiredView(source, R.id.woman, "field 'woman' and method 'chooseSex'");
        target.woman = finder.castView(view, R.id.woman, "field 'woman'");
        unbinder.womanView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View p0) {
            target.chooseSex();
          }
        });
        // hiddenLay is a plain View with no listener, so it needs no cast and leaves nothing in
        // the unbinder.
        view = finder.findRequiredView(source, R.id.customer_add_buy_hidden_layout, "field 'hiddenLay'");
        target.hiddenLay = view;
        view = finder.findRequiredView(source, R.id.customer_add_buy_arrow, "field 'buyArrow' and method 'toDisBuy'");
        target.buyArrow = finder.castView(view, R.id.customer_add_buy_arrow, "field 'buyArrow'");
        unbinder.buyArrowView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View p0) {
            target.toDisBuy();
          }
        });
        // findOptionalView gives null when the layout lacks the id, and castView passes null
        // through. minView, maxView and seekBarLay can therefore be null, which seekbar() checks
        // for.
        view = finder.findOptionalView(source, R.id.minValue, null);
        target.minView = finder.castView(view, R.id.minValue, "field 'minView'");
        view = finder.findOptionalView(source, R.id.maxValue, null);
        target.maxView = finder.castView(view, R.id.maxValue, "field 'maxView'");
        view = finder.findOptionalView(source, R.id.seekBarLayout, null);
        target.seekBarLay = finder.castView(view, R.id.seekBarLayout, "field 'seekBarLay'");
        view = finder.findRequiredView(source, R.id.custmer_add_tel, "field 'customerTel' and method 'change'");
        target.customerTel = finder.castView(view, R.id.custmer_add_tel, "field 'customerTel'");
        unbinder.customerTelView = view;
        ((TextView) view).addTextChangedListener(unbinder.customerTelWatcher = new TextWatcher() {
          @Override
          public void onTextChanged(CharSequence s, int start, int before, int count) {
            target.change();
          }

          @Override
          public void beforeTextChanged(CharSequence s, int start, int count, int after) {
          }

          @Override
          public void afterTextChanged(Editable s) {
          }
        });
        view = finder.findRequiredView(source, R.id.customer_add_name, "field 'customerName' and method 'change'");
        target.customerName = finder.castView(view, R.id.customer_add_name, "field 'customerName'");
        unbinder.customerNameView = view;
        ((TextView) view).addTextChangedListener(unbinder.customerNameWatcher = new TextWatcher() {
          @Override
          public void onTextChanged(CharSequence s, int start, int before, int count) {
            target.change();
          }

          @Override
          public void beforeTextChanged(CharSequence s, int start, int count, int after) {
          }

          @Override
          public void afterTextChanged(Editable s) {
          }
        });
        // The RecyclerViews only need the field set; their adapters are attached later in
        // initView.
        view = finder.findRequiredView(source, R.id.customer_add_area, "field 'customerArea'");
        target.customerArea = finder.castView(view, R.id.customer_add_area, "field 'customerArea'");
        view = finder.findRequiredView(source, R.id.customer_add_house_type, "field 'houseType'");
        target.houseType = finder.castView(view, R.id.customer_add_house_type, "field 'houseType'");
        view = finder.findRequiredView(source, R.id.propery_buy_save, "field 'saveBtn' and method 'save'");
        target.saveBtn = finder.castView(view, R.id.propery_buy_save, "field 'saveBtn'");
        unbinder.saveView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View p0) {
            target.save();
          }
        });
        view = finder.findRequiredView(source, R.id.property_add_remark, "field 'remark'");
        target.remark = finder.castView(view, R.id.property_add_remark, "field 'remark'");
        view = finder.findRequiredView(source, R.id.index_max, "field 'indexMax'");
        target.indexMax = finder.castView(view, R.id.index_max, "field 'indexMax'");
        view = finder.findRequiredView(source, R.id.customer_add_country_code, "field 'countryCode'");
        target.countryCode = finder.castView(view, R.id.customer_add_country_code, "field 'countryCode'");
        view = finder.findRequiredView(source, R.id.buy_total_price, "field 'totalPrice'");
        target.totalPrice = finder.castView(view, R.id.buy_total_price, "field 'totalPrice'");
        // This row is bound only for its click and has no target field, so the unbinder holds the
        // only reference needed to clear the listener.
        view = finder.findRequiredView(source, R.id.customer_add_country_code_layout, "method 'code'");
        unbinder.countryCodeLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View p0) {
            target.code();
          }
        });
        // The city row and its arrow both call toPurposeCity, so a tap on either part opens the
        // picker.
        view = finder.findRequiredView(source, R.id.purpose_city_layout, "method 'toPurposeCity'");
        unbinder.purposeCityLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View p0) {
            target.toPurposeCity();
          }
        });
        view = finder.findRequiredView(source, R.id.purpose_city_arrow, "method 'toPurposeCity'");
        unbinder.purposeCityArrowView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View p0) {
            target.toPurposeCity();
          }
        });
        // As with the city row, the property row and its arrow share one handler.
        view = finder.findRequiredView(source, R.id.purpose_property_layout, "method 'toPurposeProperty'");
        unbinder.purposePropertyLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View p0) {
            target.toPurposeProperty();
          }
        });
        view = finder.findRequiredView(source, R.id.purpose_property_arrow, "method 'toPurposeProperty'");
        unbinder.purposePropertyArrowView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View p0) {
            target.toPurposeProperty();
          }
        });
        // This row shares toDisBuy with buyArrow, bound above, so the buying section toggles from
        // either view.
        view = finder.findRequiredView(source, R.id.customer_add_buy_layout, "method 'toDisBuy'");
        unbinder.buyLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View p0) {
            target.toDisBuy();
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
        view = finder.findRequiredView(source, R.id.seek_custom, "method 'customValue'");
        unbinder.customValueView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View p0) {
            target.customValue();
          }
        });
        // The caller keeps this unbinder and calls it to release the views.
        return unbinder;
    }

    /**
     * The override makes the parent binder build this subclass, which is what the cast at the top
     * of bind depends on.
     */
    @Override protected CustomerAddActivity$$ViewBinder.InnerUnbinder<T> createUnbinder(T target) {
      return new InnerUnbinder<T>(target);
    }

    /**
     * Holds only the views that received a listener, plus the four TextWatchers, because removal
     * needs the exact instance that was added. Views bound only into fields need no entry.
     */
    protected static class InnerUnbinder<T extends me.galleto.jpjjr.hzzx.view.activity.customer.CustomerAddActivity> extends me.galleto.jpjjr.hzzx.view.activity.BaseActivity$$ViewBinder.InnerUnbinder<T> {
      View customerTelView;
      View customerNameView;
      View purposeCityNameView;
      View purposePropertyNameView;
      View manView;
      View womanView;
      View buyArrowView;
      View countryCodeLayoutView;
      View saveView;
      View purposeCityLayoutView;
      View purposeCityArrowView;
      View purposePropertyLayoutView;
      View purposePropertyArrowView;
      View buyLayoutView;
      View contactView;
      View customValueView;
      TextWatcher purposeCityNameWatcher;
      TextWatcher purposePropertyNameWatcher;
      TextWatcher customerTelWatcher;
      TextWatcher customerNameWatcher;

      protected InnerUnbinder(final T target) {
        super(target);
      }

      /**
       * The parent's bindings are undone first; then each listener is detached and its field
       * nulled, mirroring the order of bind.
       */
      @Override protected void unbind(final T target) {
        super.unbind(target);
        ((TextView) purposeCityNameView).removeTextChangedListener(purposeCityNameWatcher);
        target.cityName = null;

        ((TextView) purposePropertyNameView).removeTextChangedListener(purposePropertyNameWatcher);
        target.propertyName = null;

        manView.setOnClickListener(null);
        target.man = null;

        womanView.setOnClickListener(null);
        target.woman = null;

        target.hiddenLay = null;
        buyArrowView.setOnClickListener(null);
        target.buyArrow = null;

        target.minView = null;
        target.maxView = null;
        target.seekBarLay = null;
        ((TextView) customerTelView).removeTextChangedListener(customerTelWatcher);
        target.customerTel = null;

        ((TextView) customerNameView).removeTextChangedListener(customerNameWatcher);
        target.customerName = null;

        target.customerArea = null;
        target.houseType = null;
        saveView.setOnClickListener(null);
        target.saveBtn = null;

        target.remark = null;
        target.indexMax = null;
        target.countryCode = null;
        target.totalPrice = null;
        // The remaining eight views have no target field, so only their click listeners are
        // cleared.
        countryCodeLayoutView.setOnClickListener(null);

        purposeCityLayoutView.setOnClickListener(null);

        purposeCityArrowView.setOnClickListener(null);

        purposePropertyLayoutView.setOnClickListener(null);

        purposePropertyArrowView.setOnClickListener(null);

        buyLayoutView.setOnClickListener(null);

        contactView.setOnClickListener(null);

        customValueView.setOnClickListener(null);
      }
    }

}
