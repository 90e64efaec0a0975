/*
 * Wires the customer edit screen's views to its fields and handlers, and undoes that wiring on
 * unbind. The bind method looks up each view by resource id through the Finder, casts it, and
 * stores it in the activity. It then attaches either a text watcher or a debounced click listener,
 * and each one calls straight back into an activity method. It first calls the parent binder and
 * keeps the returned unbinder, storing on it every view and watcher that it will later have to
 * detach. InnerUnbinder.unbind runs the parent's unbind, then removes those listeners and nulls
 * the activity fields.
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

@SuppressWarnings("all")
public class CustomerCorrectActivity$$ViewBinder<T extends CustomerCorrectActivity> extends BaseActivity$$ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        // The parent binder's views are bound first. Its result is cast to InnerUnbinder, the type
        // createUnbinder below creates, so the views and watchers stored on it in this method can
        // be released in unbind.
        CustomerCorrectActivity$$ViewBinder.InnerUnbinder unbinder = (CustomerCorrectActivity$$ViewBinder.InnerUnbinder) super.bind(finder, target, source);
        // One local is reused for every lookup; each view is captured on the target or unbinder
        // before the next lookup overwrites it.
        View view;
        // ButterKnife's findRequiredView throws if the id is not in the layout; the description
        // string names the field and method so that error points at what needs the view.
        view = finder.findRequiredView(source, R.id.purpose_city_name, "field 'cityName' and method 'change'");
        target.cityName = finder.castView(view, R.id.purpose_city_name, "field 'cityName'");
        // The view is kept on the unbinder as well as the target, so unbind can still reach it to
        // remove the watcher.
        unbinder.cityNameView = view;
        // Only onTextChanged forwards to change(), so every edit calls it, including setText calls
        // made by the activity itself; the before and after callbacks are empty.
        unbinder.cityNameWatcher = new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence p1, int p2, int p3, int p4) {
                target.change(
                );
            }

            @Override
            public void beforeTextChanged(CharSequence p1, int p2, int p3, int p4) {
            }

            @Override
            public void afterTextChanged(Editable p1) {
            }
        };
        ((TextView) view).addTextChangedListener(unbinder.cityNameWatcher);
        // Same watcher pattern as cityName: any text change in the property label calls change().
        view = finder.findRequiredView(source, R.id.purpose_property_name, "field 'propertyName' and method 'change'");
        target.propertyName = finder.castView(view, R.id.purpose_property_name, "field 'propertyName'");
        unbinder.propertyNameView = view;
        unbinder.propertyNameWatcher = new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence p1, int p2, int p3, int p4) {
                target.change(
                );
            }

            @Override
            public void beforeTextChanged(CharSequence p1, int p2, int p3, int p4) {
            }

            @Override
            public void afterTextChanged(Editable p1) {
            }
        };
        ((TextView) view).addTextChangedListener(unbinder.propertyNameWatcher);
        // The man and woman buttons both route to chooseSex. A DebouncingOnClickListener drops a
        // click that arrives before the previous one has been handled.
        view = finder.findRequiredView(source, R.id.man, "field 'man' and method 'chooseSex'");
        target.man = finder.castView(view, R.id.man, "field 'man'");
        unbinder.manView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p1) {
                target.chooseSex(
                );
            }
        });
        view = finder.findRequiredView(source, R.id.woman, "field 'woman' and method 'chooseSex'");
        target.woman = finder.castView(view, R.id.woman, "field 'woman'");
        unbinder.womanView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p1) {
                target.chooseSex(
                );
            }
        });
        // hiddenLay has no handler, so nothing is stored on the unbinder for it; unbind only nulls
        // the field.
        view = finder.findRequiredView(source, R.id.customer_add_buy_hidden_layout, "field 'hiddenLay'");
        target.hiddenLay = view;
        // buyArrow and the buy layout bound further down both call toDisBuy, so either one toggles
        // the same panel.
        view = finder.findRequiredView(source, R.id.customer_add_buy_arrow, "field 'buyArrow' and method 'toDisBuy'");
        target.buyArrow = finder.castView(view, R.id.customer_add_buy_arrow, "field 'buyArrow'");
        unbinder.buyArrowView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p1) {
                target.toDisBuy(
                );
            }
        });
        // The contact icon is both a field and the trigger for chooseContact.
        view = finder.findRequiredView(source, R.id.custmer_add_contact, "field 'imgPhone' and method 'chooseContact'");
        target.imgPhone = finder.castView(view, R.id.custmer_add_contact, "field 'imgPhone'");
        unbinder.imgPhoneView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p1) {
                target.chooseContact(
                );
            }
        });
        // Optional lookups pass no description and may return null. ButterKnife's castView passes
        // null through, so a layout without these ids leaves the fields null instead of throwing.
        view = finder.findOptionalView(source, R.id.minValue, null);
        target.minView = finder.castView(view, R.id.minValue, "field 'minView'");
        view = finder.findOptionalView(source, R.id.maxValue, null);
        target.maxView = finder.castView(view, R.id.maxValue, "field 'maxView'");
        view = finder.findOptionalView(source, R.id.seekBarLayout, null);
        target.seekBarLay = finder.castView(view, R.id.seekBarLayout, "field 'seekBarLay'");
        // Phone and name use the same watcher pattern as cityName, so typing in either calls
        // change().
        view = finder.findRequiredView(source, R.id.custmer_add_tel, "field 'customerTel' and method 'change'");
        target.customerTel = finder.castView(view, R.id.custmer_add_tel, "field 'customerTel'");
        unbinder.customerTelView = view;
        unbinder.customerTelWatcher = new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence p1, int p2, int p3, int p4) {
                target.change(
                );
            }

            @Override
            public void beforeTextChanged(CharSequence p1, int p2, int p3, int p4) {
            }

            @Override
            public void afterTextChanged(Editable p1) {
            }
        };
        ((TextView) view).addTextChangedListener(unbinder.customerTelWatcher);
        view = finder.findRequiredView(source, R.id.customer_add_name, "field 'customerName' and method 'change'");
        target.customerName = finder.castView(view, R.id.customer_add_name, "field 'customerName'");
        unbinder.customerNameView = view;
        unbinder.customerNameWatcher = new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence p1, int p2, int p3, int p4) {
                target.change(
                );
            }

            @Override
            public void beforeTextChanged(CharSequence p1, int p2, int p3, int p4) {
            }

            @Override
            public void afterTextChanged(Editable p1) {
            }
        };
        ((TextView) view).addTextChangedListener(unbinder.customerNameWatcher);
        // The area and house type lists, and later the remark, indexMax, countryCode and
        // totalPrice views, are fields only, with no listeners.
        view = finder.findRequiredView(source, R.id.customer_add_area, "field 'customerArea'");
        target.customerArea = finder.castView(view, R.id.customer_add_area, "field 'customerArea'");
        view = finder.findRequiredView(source, R.id.customer_add_house_type, "field 'houseType'");
        target.houseType = finder.castView(view, R.id.customer_add_house_type, "field 'houseType'");
        // The save button calls save() on a debounced click.
        view = finder.findRequiredView(source, R.id.propery_buy_save, "field 'saveBtn' and method 'save'");
        target.saveBtn = finder.castView(view, R.id.propery_buy_save, "field 'saveBtn'");
        unbinder.saveBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p1) {
                target.save(
                );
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
        // A method-only binding sets no field on the target. The view is kept solely so unbind can
        // clear its listener.
        view = finder.findRequiredView(source, R.id.customer_add_country_code_layout, "method 'code'");
        unbinder.codeLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p1) {
                target.code(
                );
            }
        });
        // The city layout and the city arrow both call toPurposeCity.
        view = finder.findRequiredView(source, R.id.purpose_city_layout, "method 'toPurposeCity'");
        unbinder.purposeCityLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p1) {
                target.toPurposeCity(
                );
            }
        });
        view = finder.findRequiredView(source, R.id.purpose_city_arrow, "method 'toPurposeCity'");
        unbinder.purposeCityArrowView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p1) {
                target.toPurposeCity(
                );
            }
        });
        // The property layout and the property arrow both call toPurposeProperty.
        view = finder.findRequiredView(source, R.id.purpose_property_layout, "method 'toPurposeProperty'");
        unbinder.purposePropertyLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p1) {
                target.toPurposeProperty(
                );
            }
        });
        view = finder.findRequiredView(source, R.id.purpose_property_arrow, "method 'toPurposeProperty'");
        unbinder.purposePropertyArrowView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p1) {
                target.toPurposeProperty(
                );
            }
        });
        // The second view that opens or closes the buy panel, alongside buyArrow.
        view = finder.findRequiredView(source, R.id.customer_add_buy_layout, "method 'toDisBuy'");
        unbinder.buyLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p1) {
                target.toDisBuy(
                );
            }
        });
        // This view opens the custom maximum price dialog through customValue.
        view = finder.findRequiredView(source, R.id.seek_custom, "method 'customValue'");
        unbinder.seekCustomView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p1) {
                target.customValue(
                );
            }
        });
        // The unbinder now holds every view with a listener, and every watcher, that was attached
        // above.
        return unbinder;
    }

    @Override
    protected CustomerCorrectActivity$$ViewBinder.InnerUnbinder<T> createUnbinder(T target) {
        return new CustomerCorrectActivity$$ViewBinder.InnerUnbinder<T>(target);
    }

    /**
     * Holds the exact listener-bearing views and watcher instances from bind.
     * removeTextChangedListener needs the same TextWatcher object that was added.
     */
    protected static class InnerUnbinder<T extends CustomerCorrectActivity>
    extends BaseActivity$$ViewBinder.InnerUnbinder<T> {
        View cityNameView;
        View customerTelView;
        View imgPhoneView;
        View customerNameView;
        View manView;
        View womanView;
        View purposeCityLayoutView;
        View purposeCityArrowView;
        View propertyNameView;
        View purposePropertyLayoutView;
        View purposePropertyArrowView;
        View buyArrowView;
        View buyLayoutView;
        View saveBtnView;
        View codeLayoutView;
        View seekCustomView;
        /**
         * These four watchers are the instances added in bind; a new watcher object would not
         * match in removeTextChangedListener.
         */
        TextWatcher cityNameWatcher;
        TextWatcher propertyNameWatcher;
        TextWatcher customerTelWatcher;
        TextWatcher customerNameWatcher;
        protected InnerUnbinder(T target) {
            super(target);
        }

        @Override
        protected void unbind(T target) {
            // Parent bindings are released first. Each text field then loses its watcher, and each
            // clickable view has its listener set to null, before its field on the target is
            // nulled.
            super.unbind(target);
            ((TextView) cityNameView).removeTextChangedListener(cityNameWatcher);
            target.cityName = null;

            ((TextView) propertyNameView).removeTextChangedListener(propertyNameWatcher);
            target.propertyName = null;

            manView.setOnClickListener(null);
            target.man = null;

            womanView.setOnClickListener(null);
            target.woman = null;

            // hiddenLay had no listener, so only the field is cleared.
            target.hiddenLay = null;

            buyArrowView.setOnClickListener(null);
            target.buyArrow = null;

            imgPhoneView.setOnClickListener(null);
            target.imgPhone = null;

            // The optional views are nulled whether or not bind found them.
            target.minView = null;

            target.maxView = null;

            target.seekBarLay = null;

            ((TextView) customerTelView).removeTextChangedListener(customerTelWatcher);
            target.customerTel = null;

            ((TextView) customerNameView).removeTextChangedListener(customerNameWatcher);
            target.customerName = null;

            target.customerArea = null;

            target.houseType = null;

            saveBtnView.setOnClickListener(null);
            target.saveBtn = null;

            target.remark = null;

            target.indexMax = null;

            target.countryCode = null;

            target.totalPrice = null;

            // These method-only views have no fields on the target; only their click listeners are
            // cleared.
            codeLayoutView.setOnClickListener(null);

            purposeCityLayoutView.setOnClickListener(null);

            purposeCityArrowView.setOnClickListener(null);

            purposePropertyLayoutView.setOnClickListener(null);

            purposePropertyArrowView.setOnClickListener(null);

            buyLayoutView.setOnClickListener(null);

            seekCustomView.setOnClickListener(null);

        }
    }
}
