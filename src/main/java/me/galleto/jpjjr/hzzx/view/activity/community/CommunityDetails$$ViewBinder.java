/*
 * Binds CommunityDetails' views and click handlers by resource id on top of the base activity
 * binder, and clears them again on unbind. bind first lets the superclass bind its own views. It
 * then looks up each required view, casts it into the matching target field, and attaches
 * debounced click listeners to the two layouts that call toCommunitySelling and
 * toCommunityRenting. The InnerUnbinder keeps those two layout views so that unbind can detach
 * their listeners after nulling every bound field, so bind must have run before unbind.
 */
package me.galleto.jpjjr.hzzx.view.activity.community;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.baidu.mapapi.map.MapView;
import com.youth.banner.Banner;

import me.galleto.jpjjr.hzzx.R;
import me.galleto.jpjjr.hzzx.view.activity.BaseActivity$$ViewBinder;

/**
 * Generic over T so that subclasses of CommunityDetails can reuse the same binder. Every field is
 * written straight through target, so the bound fields in CommunityDetails cannot be private.
 */
public class CommunityDetails$$ViewBinder<T extends CommunityDetails> extends BaseActivity$$ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    // The cast relies on the base bind building its unbinder through createUnbinder, which this
    // class overrides to return an InnerUnbinder. As a result, the base views are bound before any
    // of the views below.
    InnerUnbinder unbinder = (InnerUnbinder) super.bind(finder, target, source);

    // One local view variable is reused for every lookup; each result is stored in a field before
    // the next lookup overwrites it.
    View view;
    // findRequiredView throws if the id is absent from the source, and castView throws if the view
    // is not of the field's type. The quoted description only feeds those error messages.
    view = finder.findRequiredView(source, R.id.head_back_gray, "field 'head_backt_gray'");
    target.head_backt_gray = finder.castView(view, R.id.head_back_gray, "field 'head_backt_gray'");
    view = finder.findRequiredView(source, R.id.head_title_gray, "field 'head_title_gray'");
    target.head_title_gray = finder.castView(view, R.id.head_title_gray, "field 'head_title_gray'");
    view = finder.findRequiredView(source, R.id.community_details_img, "field 'communityBanner'");
    target.communityBanner = finder.castView(view, R.id.community_details_img, "field 'communityBanner'");
    view = finder.findRequiredView(source, R.id.community_details_name, "field 'communityName'");
    target.communityName = finder.castView(view, R.id.community_details_name, "field 'communityName'");
    view = finder.findRequiredView(source, R.id.community_details_average_price, "field 'communityAveragePrice'");
    target.communityAveragePrice = finder.castView(view, R.id.community_details_average_price, "field 'communityAveragePrice'");
    view = finder.findRequiredView(source, R.id.community_address, "field 'communityAddress'");
    target.communityAddress = finder.castView(view, R.id.community_address, "field 'communityAddress'");
    view = finder.findRequiredView(source, R.id.community_selling_num, "field 'communitySellingNum'");
    target.communitySellingNum = finder.castView(view, R.id.community_selling_num, "field 'communitySellingNum'");
    view = finder.findRequiredView(source, R.id.community_renting_num, "field 'communityRentingNum'");
    target.communityRentingNum = finder.castView(view, R.id.community_renting_num, "field 'communityRentingNum'");
    view = finder.findRequiredView(source, R.id.community_details_address, "field 'communityDetailsAddress'");
    target.communityDetailsAddress = finder.castView(view, R.id.community_details_address, "field 'communityDetailsAddress'");
    view = finder.findRequiredView(source, R.id.community_details_constructionAge_text, "field 'communityConstructionAge'");
    target.communityConstructionAge = finder.castView(view, R.id.community_details_constructionAge_text, "field 'communityConstructionAge'");
    view = finder.findRequiredView(source, R.id.community_details_property_text, "field 'communityProperty'");
    target.communityProperty = finder.castView(view, R.id.community_details_property_text, "field 'communityProperty'");
    view = finder.findRequiredView(source, R.id.community_details_waterSupply_text, "field 'communityWaterSupply'");
    target.communityWaterSupply = finder.castView(view, R.id.community_details_waterSupply_text, "field 'communityWaterSupply'");
    view = finder.findRequiredView(source, R.id.community_details_heating_text, "field 'communityHeating'");
    target.communityHeating = finder.castView(view, R.id.community_details_heating_text, "field 'communityHeating'");
    view = finder.findRequiredView(source, R.id.community_details_greeningRate_text, "field 'communityGreeningRate'");
    target.communityGreeningRate = finder.castView(view, R.id.community_details_greeningRate_text, "field 'communityGreeningRate'");
    view = finder.findRequiredView(source, R.id.community_details_propertyCosts_text, "field 'communityPropertyCosts'");
    target.communityPropertyCosts = finder.castView(view, R.id.community_details_propertyCosts_text, "field 'communityPropertyCosts'");
    view = finder.findRequiredView(source, R.id.community_details_power_text, "field 'communityPower'");
    target.communityPower = finder.castView(view, R.id.community_details_power_text, "field 'communityPower'");
    // Two map-related views: the LinearLayout container whose click later opens navigation, and
    // the MapView that CommunityDetails drives through its lifecycle methods.
    view = finder.findRequiredView(source, R.id.community_bdmapView, "field 'bdmapView'");
    target.bdmapView = finder.castView(view, R.id.community_bdmapView, "field 'bdmapView'");
    view = finder.findRequiredView(source, R.id.community_details_bdmapView, "field 'mapView'");
    target.mapView = finder.castView(view, R.id.community_details_bdmapView, "field 'mapView'");
    // Views bound only for their clicks are kept on the unbinder rather than on the target,
    // because unbind needs them to remove the listener.
    view = finder.findRequiredView(source, R.id.community_selling_layout, "method 'toCommunitySelling'");
    unbinder.sellingLayout = view;
    // DebouncingOnClickListener drops repeat clicks delivered in quick succession, so a fast
    // double tap opens the list screen only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.toCommunitySelling();
      }
    });
    view = finder.findRequiredView(source, R.id.community_renting_layout, "method 'toCommunityRenting'");
    unbinder.rentingLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.toCommunityRenting();
      }
    });
    return unbinder;
  }

  /**
   * Called from the base bind; returning the subclass unbinder gives bind a place to keep
   * sellingLayout and rentingLayout.
   */
  @Override protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the two click-only layouts between bind and unbind.
   */
  protected static class InnerUnbinder<T extends CommunityDetails> extends BaseActivity$$ViewBinder.InnerUnbinder<T> {
    View sellingLayout;
    View rentingLayout;

    protected InnerUnbinder(T target) {
      super(target);
    }

    /**
     * Clears the base fields first and then this class's fields, so the activity no longer holds
     * its views. The listeners are detached last; that step needs sellingLayout and rentingLayout
     * set by bind, or it throws NullPointerException.
     */
    @Override protected void unbind(T target) {
      super.unbind(target);

      target.head_backt_gray = null;
      target.head_title_gray = null;
      target.communityBanner = null;
      target.communityName = null;
      target.communityAveragePrice = null;
      target.communityAddress = null;
      target.communitySellingNum = null;
      target.communityRentingNum = null;
      target.communityDetailsAddress = null;
      target.communityConstructionAge = null;
      target.communityProperty = null;
      target.communityWaterSupply = null;
      target.communityHeating = null;
      target.communityGreeningRate = null;
      target.communityPropertyCosts = null;
      target.communityPower = null;
      target.bdmapView = null;
      target.mapView = null;

      sellingLayout.setOnClickListener(null);
      rentingLayout.setOnClickListener(null);
    }
  }
}
