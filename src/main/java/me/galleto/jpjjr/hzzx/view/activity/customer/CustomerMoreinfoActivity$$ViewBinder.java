/*
 * Looks up each view the customer detail screen needs from a source by resource id, stores it in
 * the matching field of the activity, and wires click handlers for the three action buttons. bind
 * first runs the parent binder, which hands back the unbinder made by createUnbinder, then fills
 * 52 fields: 3 clickable views, 36 info views and 13 required markers. The unbinder keeps the
 * three clickable views so that unbind can clear their listeners and then null every field bind
 * set. bind must run before unbind, since unbind dereferences the stored views without a null
 * check.
 */
package me.galleto.jpjjr.hzzx.view.activity.customer;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import me.galleto.jpjjr.hzzx.R;
import me.galleto.jpjjr.hzzx.view.activity.BaseActivity$$ViewBinder;

/**
 * The type parameter is bounded by the activity, so any subclass of it can be bound by this binder
 * and reach the same fields and handler methods.
 */
@SuppressWarnings("all")
public class CustomerMoreinfoActivity$$ViewBinder<T extends CustomerMoreinfoActivity> extends BaseActivity$$ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The cast holds only when the parent's bind returns an instance of this class's
    // InnerUnbinder, which is what createUnbinder below produces; a plain parent unbinder would
    // raise ClassCastException here. Calling super first also binds the parent activity's views
    // before this screen's own.
    InnerUnbinder unbinder = (InnerUnbinder) super.bind(finder, target, source);

    // One local is reused for every lookup, because each view is needed only long enough to cast
    // it and, for clickable ones, to attach a listener.
    View view;
    // findRequiredView fails with an error naming the given description when the id is missing
    // from the source, so a layout lacking any of these ids stops binding at that point. Fields
    // assigned earlier stay set.
    view = finder.findRequiredView(source, R.id.moreinfo_call, "field 'moreinfoCall' and method 'call'");
    // castView converts the view to the declared type of moreinfoCall; a view whose class does not
    // match that field type fails here with the same description in the message.
    target.moreinfoCall = finder.castView(view, R.id.moreinfo_call, "field 'moreinfoCall'");
    // The raw view is kept on the unbinder because unbind needs it to remove the listener even
    // after the target's field has been cleared.
    unbinder.callView = view;
    // The debouncing listener drops a quick second tap, so a double tap on the call button invokes
    // call() once rather than twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view argument is ignored; the handler always acts on the bound target, never
        // on the view passed in.
        target.call();
      }
    });
    // Same pattern as the call button: the SMS view is found, stored on the target and on the
    // unbinder, and a tap runs sendSMS on the target.
    view = finder.findRequiredView(source, R.id.moreinfo_sendSMS, "field 'moreinfoSendSMS' and method 'sendSMS'");
    target.moreinfoSendSMS = finder.castView(view, R.id.moreinfo_sendSMS, "field 'moreinfoSendSMS'");
    unbinder.sendSmsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sendSMS();
      }
    });
    // The date button follows the same three steps, with a tap routed to btnDate on the target.
    view = finder.findRequiredView(source, R.id.moreinfo_btnDate, "field 'moreinfoBtnDate' and method 'btnDate'");
    target.moreinfoBtnDate = finder.castView(view, R.id.moreinfo_btnDate, "field 'moreinfoBtnDate'");
    unbinder.btnDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnDate();
      }
    });
    // From here on the views only fill fields and get no listener, so the unbinder does not keep
    // them; unbind just nulls the target fields.
    view = finder.findRequiredView(source, R.id.moreinfo_name, "field 'moreinfoName'");
    target.moreinfoName = finder.castView(view, R.id.moreinfo_name, "field 'moreinfoName'");
    view = finder.findRequiredView(source, R.id.moreinfo_code, "field 'moreinfocode'");
    target.moreinfocode = finder.castView(view, R.id.moreinfo_code, "field 'moreinfocode'");
    view = finder.findRequiredView(source, R.id.moreinfo_phone, "field 'moreinfoPhone'");
    target.moreinfoPhone = finder.castView(view, R.id.moreinfo_phone, "field 'moreinfoPhone'");
    view = finder.findRequiredView(source, R.id.moreinfo_date, "field 'moreinfoDate'");
    target.moreinfoDate = finder.castView(view, R.id.moreinfo_date, "field 'moreinfoDate'");
    view = finder.findRequiredView(source, R.id.moreinfo_way_of_visiting, "field 'moreinfowofv'");
    target.moreinfowofv = finder.castView(view, R.id.moreinfo_way_of_visiting, "field 'moreinfowofv'");
    view = finder.findRequiredView(source, R.id.moreinfo_customer_type, "field 'moreinfocus_type'");
    target.moreinfocus_type = finder.castView(view, R.id.moreinfo_customer_type, "field 'moreinfocus_type'");
    view = finder.findRequiredView(source, R.id.moreinfo_customer_degree_of_intention, "field 'getMoreinfodegree'");
    target.getMoreinfodegree = finder.castView(view, R.id.moreinfo_customer_degree_of_intention, "field 'getMoreinfodegree'");
    // Resource ids and field names need not match, as with moreinfo_location bound to
    // receptionSites and moreinfo_telephone to phone; lookup errors quote the field name, not the
    // id.
    view = finder.findRequiredView(source, R.id.moreinfo_location, "field 'receptionSites'");
    target.receptionSites = finder.castView(view, R.id.moreinfo_location, "field 'receptionSites'");
    view = finder.findRequiredView(source, R.id.moreinfo_telephone, "field 'phone'");
    target.phone = finder.castView(view, R.id.moreinfo_telephone, "field 'phone'");
    view = finder.findRequiredView(source, R.id.moreinfo_address, "field 'contactAddress'");
    target.contactAddress = finder.castView(view, R.id.moreinfo_address, "field 'contactAddress'");
    view = finder.findRequiredView(source, R.id.moreinfo_email, "field 'email'");
    target.email = finder.castView(view, R.id.moreinfo_email, "field 'email'");
    view = finder.findRequiredView(source, R.id.moreinfo_employer, "field 'company'");
    target.company = finder.castView(view, R.id.moreinfo_employer, "field 'company'");
    view = finder.findRequiredView(source, R.id.moreinfo_documentationType, "field 'documentationType'");
    target.documentationType = finder.castView(view, R.id.moreinfo_documentationType, "field 'documentationType'");
    view = finder.findRequiredView(source, R.id.moreinfo_cfnumber, "field 'documentationNumber'");
    target.documentationNumber = finder.castView(view, R.id.moreinfo_cfnumber, "field 'documentationNumber'");
    view = finder.findRequiredView(source, R.id.moreinfo_zipCode, "field 'postalCode'");
    target.postalCode = finder.castView(view, R.id.moreinfo_zipCode, "field 'postalCode'");
    view = finder.findRequiredView(source, R.id.moreinfo_nativePlace, "field 'nativePlace'");
    target.nativePlace = finder.castView(view, R.id.moreinfo_nativePlace, "field 'nativePlace'");
    view = finder.findRequiredView(source, R.id.moreinfo_household, "field 'householdRegistration'");
    target.householdRegistration = finder.castView(view, R.id.moreinfo_household, "field 'householdRegistration'");
    view = finder.findRequiredView(source, R.id.moreinfo_birthday, "field 'birthday'");
    target.birthday = finder.castView(view, R.id.moreinfo_birthday, "field 'birthday'");
    view = finder.findRequiredView(source, R.id.moreinfo_customer_age_structure, "field 'moreinfo_customer_age_structure'");
    target.moreinfo_customer_age_structure = finder.castView(view, R.id.moreinfo_customer_age_structure, "field 'moreinfo_customer_age_structure'");
    view = finder.findRequiredView(source, R.id.moreinfo_customer_family_structure, "field 'moreinfo_customer_family_structure'");
    target.moreinfo_customer_family_structure = finder.castView(view, R.id.moreinfo_customer_family_structure, "field 'moreinfo_customer_family_structure'");
    view = finder.findRequiredView(source, R.id.moreinfo_customer_purchase_purpose, "field 'moreinfo_customer_purchase_purpose'");
    target.moreinfo_customer_purchase_purpose = finder.castView(view, R.id.moreinfo_customer_purchase_purpose, "field 'moreinfo_customer_purchase_purpose'");
    view = finder.findRequiredView(source, R.id.moreinfo_customer_private_car, "field 'moreinfo_customer_private_car'");
    target.moreinfo_customer_private_car = finder.castView(view, R.id.moreinfo_customer_private_car, "field 'moreinfo_customer_private_car'");
    view = finder.findRequiredView(source, R.id.moreinfo_customer_engaged_industry, "field 'moreinfo_customer_engaged_industry'");
    target.moreinfo_customer_engaged_industry = finder.castView(view, R.id.moreinfo_customer_engaged_industry, "field 'moreinfo_customer_engaged_industry'");
    view = finder.findRequiredView(source, R.id.moreinfo_customer_social_identity, "field 'moreinfo_customer_social_identity'");
    target.moreinfo_customer_social_identity = finder.castView(view, R.id.moreinfo_customer_social_identity, "field 'moreinfo_customer_social_identity'");
    view = finder.findRequiredView(source, R.id.moreinfo_customer_delivery_standards, "field 'moreinfo_customer_delivery_standards'");
    target.moreinfo_customer_delivery_standards = finder.castView(view, R.id.moreinfo_customer_delivery_standards, "field 'moreinfo_customer_delivery_standards'");
    view = finder.findRequiredView(source, R.id.moreinfo_customer_sources_money, "field 'moreinfo_customer_sources_money'");
    target.moreinfo_customer_sources_money = finder.castView(view, R.id.moreinfo_customer_sources_money, "field 'moreinfo_customer_sources_money'");
    view = finder.findRequiredView(source, R.id.moreinfo_customer_intention_price, "field 'moreinfo_customer_intention_price'");
    target.moreinfo_customer_intention_price = finder.castView(view, R.id.moreinfo_customer_intention_price, "field 'moreinfo_customer_intention_price'");
    view = finder.findRequiredView(source, R.id.moreinfo_customer_education_level, "field 'moreinfo_customer_education_level'");
    target.moreinfo_customer_education_level = finder.castView(view, R.id.moreinfo_customer_education_level, "field 'moreinfo_customer_education_level'");
    view = finder.findRequiredView(source, R.id.moreinfo_customer_personal_money, "field 'moreinfo_customer_personal_money'");
    target.moreinfo_customer_personal_money = finder.castView(view, R.id.moreinfo_customer_personal_money, "field 'moreinfo_customer_personal_money'");
    view = finder.findRequiredView(source, R.id.moreinfo_customer_family_money, "field 'moreinfo_customer_family_money'");
    target.moreinfo_customer_family_money = finder.castView(view, R.id.moreinfo_customer_family_money, "field 'moreinfo_customer_family_money'");
    view = finder.findRequiredView(source, R.id.moreinfo_customer_acceptable_parking_rent, "field 'moreinfo_customer_acceptable_parking_rent'");
    target.moreinfo_customer_acceptable_parking_rent = finder.castView(view, R.id.moreinfo_customer_acceptable_parking_rent, "field 'moreinfo_customer_acceptable_parking_rent'");
    // The id and the field share the same spelling, so renaming one requires renaming the other in
    // both the find and the cast call.
    view = finder.findRequiredView(source, R.id.moreinfo_customer_ccceptable_parking_price, "field 'moreinfo_customer_ccceptable_parking_price'");
    target.moreinfo_customer_ccceptable_parking_price = finder.castView(view, R.id.moreinfo_customer_ccceptable_parking_price, "field 'moreinfo_customer_ccceptable_parking_price'");
    view = finder.findRequiredView(source, R.id.moreinfo_customer_intention_products, "field 'moreinfo_customer_intention_products'");
    target.moreinfo_customer_intention_products = finder.castView(view, R.id.moreinfo_customer_intention_products, "field 'moreinfo_customer_intention_products'");
    view = finder.findRequiredView(source, R.id.moreinfo_customer_intention_area, "field 'moreinfo_customer_intention_area'");
    target.moreinfo_customer_intention_area = finder.castView(view, R.id.moreinfo_customer_intention_area, "field 'moreinfo_customer_intention_area'");
    view = finder.findRequiredView(source, R.id.moreinfo_customer_intention_type, "field 'moreinfo_customer_intention_type'");
    target.moreinfo_customer_intention_type = finder.castView(view, R.id.moreinfo_customer_intention_type, "field 'moreinfo_customer_intention_type'");
    view = finder.findRequiredView(source, R.id.moreinfo_customer_cognitive_pathway, "field 'moreinfo_customer_cognitive_pathway'");
    target.moreinfo_customer_cognitive_pathway = finder.castView(view, R.id.moreinfo_customer_cognitive_pathway, "field 'moreinfo_customer_cognitive_pathway'");
    // The 13 views from here to the end of bind are the required markers next to the form entries,
    // bound as plain fields in the same way as the info views above.
    view = finder.findRequiredView(source, R.id.date_required, "field 'date_required'");
    target.date_required = finder.castView(view, R.id.date_required, "field 'date_required'");
    view = finder.findRequiredView(source, R.id.wofv_required, "field 'wofv_required'");
    target.wofv_required = finder.castView(view, R.id.wofv_required, "field 'wofv_required'");
    view = finder.findRequiredView(source, R.id.custype_required, "field 'custype_required'");
    target.custype_required = finder.castView(view, R.id.custype_required, "field 'custype_required'");
    view = finder.findRequiredView(source, R.id.degree_required, "field 'degree_required'");
    target.degree_required = finder.castView(view, R.id.degree_required, "field 'degree_required'");
    view = finder.findRequiredView(source, R.id.location_required, "field 'location_required'");
    target.location_required = finder.castView(view, R.id.location_required, "field 'location_required'");
    view = finder.findRequiredView(source, R.id.age_required, "field 'age_required'");
    target.age_required = finder.castView(view, R.id.age_required, "field 'age_required'");
    view = finder.findRequiredView(source, R.id.family_required, "field 'family_required'");
    target.family_required = finder.castView(view, R.id.family_required, "field 'family_required'");
    view = finder.findRequiredView(source, R.id.purchase_required, "field 'purchase_required'");
    target.purchase_required = finder.castView(view, R.id.purchase_required, "field 'purchase_required'");
    view = finder.findRequiredView(source, R.id.car_required, "field 'car_required'");
    target.car_required = finder.castView(view, R.id.car_required, "field 'car_required'");
    view = finder.findRequiredView(source, R.id.product_required, "field 'product_required'");
    target.product_required = finder.castView(view, R.id.product_required, "field 'product_required'");
    view = finder.findRequiredView(source, R.id.area_required, "field 'area_required'");
    target.area_required = finder.castView(view, R.id.area_required, "field 'area_required'");
    view = finder.findRequiredView(source, R.id.housetype_required, "field 'housetype_required'");
    target.housetype_required = finder.castView(view, R.id.housetype_required, "field 'housetype_required'");
    view = finder.findRequiredView(source, R.id.pathway_required, "field 'pathway_required'");
    target.pathway_required = finder.castView(view, R.id.pathway_required, "field 'pathway_required'");
    // The returned unbinder holds the target and the three clickable views; calling it later is
    // what detaches listeners and clears the fields set above.
    return unbinder;
  }

  /**
   * Overriding the factory makes the parent's bind build this subclass, which both supplies the
   * three view slots that bind fills and makes the cast at the start of bind succeed.
   */
  @Override
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Extends the parent's unbinder so that teardown of the parent's fields and of this screen's
   * fields happens in one unbind call, parent first.
   */
  protected static class InnerUnbinder<T extends CustomerMoreinfoActivity> extends BaseActivity$$ViewBinder.InnerUnbinder<T> {
    /**
     * Set only by bind and read only by unbind; it stays null if bind failed before reaching the
     * call button, in which case unbind would hit a NullPointerException here.
     */
    View callView;

    /**
     * Holds the SMS view between bind and unbind for the same reason as callView.
     */
    View sendSmsView;

    /**
     * Holds the date button view between bind and unbind for the same reason as callView.
     */
    View btnDateView;

    /**
     * Passes the target to the parent unbinder, which holds it for the later unbind call.
     */
    protected InnerUnbinder(T target) {
      super(target);
    }

    /**
     * Reverses bind: the parent's fields are cleared first, then each listener is removed and each
     * of the 52 fields set by bind is nulled.
     */
    @Override
    protected void unbind(T target) {
      // Running the parent's unbind first mirrors bind, which set the parent's fields before this
      // screen's.
      super.unbind(target);
      // Removing the listener drops the anonymous object that captured the target, so the view no
      // longer holds a path back to the activity after unbind.
      callView.setOnClickListener(null);
      target.moreinfoCall = null;
      // The SMS view loses its listener before its field is cleared, matching the order used for
      // the call button.
      sendSmsView.setOnClickListener(null);
      target.moreinfoSendSMS = null;
      // The date button is handled last of the three clickable views, matching the order they were
      // bound.
      btnDateView.setOnClickListener(null);
      target.moreinfoBtnDate = null;
      // The remaining 49 fields had no listener attached, so nulling the target's reference is all
      // unbind does for them.
      target.moreinfoName = null;
      target.moreinfocode = null;
      target.moreinfoPhone = null;
      target.moreinfoDate = null;
      target.moreinfowofv = null;
      target.moreinfocus_type = null;
      target.getMoreinfodegree = null;
      target.receptionSites = null;
      target.phone = null;
      target.contactAddress = null;
      target.email = null;
      target.company = null;
      target.documentationType = null;
      target.documentationNumber = null;
      target.postalCode = null;
      target.nativePlace = null;
      target.householdRegistration = null;
      target.birthday = null;
      // Clearing these fields lets the activity release its view hierarchy once the views are no
      // longer attached; reading one of them after unbind yields null.
      target.moreinfo_customer_age_structure = null;
      target.moreinfo_customer_family_structure = null;
      target.moreinfo_customer_purchase_purpose = null;
      target.moreinfo_customer_private_car = null;
      target.moreinfo_customer_engaged_industry = null;
      target.moreinfo_customer_social_identity = null;
      target.moreinfo_customer_delivery_standards = null;
      target.moreinfo_customer_sources_money = null;
      target.moreinfo_customer_intention_price = null;
      target.moreinfo_customer_education_level = null;
      target.moreinfo_customer_personal_money = null;
      target.moreinfo_customer_family_money = null;
      target.moreinfo_customer_acceptable_parking_rent = null;
      target.moreinfo_customer_ccceptable_parking_price = null;
      target.moreinfo_customer_intention_products = null;
      target.moreinfo_customer_intention_area = null;
      target.moreinfo_customer_intention_type = null;
      target.moreinfo_customer_cognitive_pathway = null;
      // The 13 required markers are cleared last, matching their position at the end of bind.
      target.date_required = null;
      target.wofv_required = null;
      target.custype_required = null;
      target.degree_required = null;
      target.location_required = null;
      target.age_required = null;
      target.family_required = null;
      target.purchase_required = null;
      target.car_required = null;
      target.product_required = null;
      target.area_required = null;
      target.housetype_required = null;
      // After this line every field bind assigned is null, so calling bind again on the same
      // target assigns them all afresh.
      target.pathway_required = null;
    }
  }
}
