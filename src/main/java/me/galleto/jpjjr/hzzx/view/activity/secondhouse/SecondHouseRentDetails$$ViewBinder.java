/*
 * Connects SecondHouseRentDetails to its layout. bind looks up each required view by id, casts it
 * to the type of the matching activity field and stores it there. It then attaches click handlers
 * that call the activity's moreHouseInfo, collection and callAgent methods. The base activity
 * binder runs first, and the object it returns is used as the InnerUnbinder declared here, which
 * keeps the three clickable views. InnerUnbinder.unbind later clears the activity's view fields
 * and removes those listeners, so bind must have finished before unbind runs.
 */
package me.galleto.jpjjr.hzzx.view.activity.secondhouse;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import me.galleto.jpjjr.hzzx.R;
import me.galleto.jpjjr.hzzx.view.activity.BaseActivity$$ViewBinder;

/**
 * T is bounded by SecondHouseRentDetails, so subclasses of the activity can reuse this binder.
 * Every target field assigned here is read and written directly, so those fields cannot be
 * private.
 */
public class SecondHouseRentDetails$$ViewBinder<T extends SecondHouseRentDetails> extends BaseActivity$$ViewBinder<T> {
  @Override 
  public Unbinder bind(Finder finder, final T target, Object source) {
    // Binds the base activity's views first and reuses its unbinder. The cast holds only when the
    // base bind returns the object built by createUnbinder below.
    InnerUnbinder unbinder = (InnerUnbinder) super.bind(finder, target, source);
    View view;
    // findRequiredView throws when the id is not in the source layout, and the quoted text names
    // the field in that error. A missing view therefore stops binding before any later field is
    // set.
    view = finder.findRequiredView(source, R.id.head_title, "field 'head_title'");
    // castView converts the found view to the field's declared type, here a TextView, and reports
    // a type mismatch using the same field text.
    target.head_title = finder.castView(view, R.id.head_title, "field 'head_title'");
    view = finder.findRequiredView(source, R.id.head_text, "field 'head_text'");
    target.head_text = finder.castView(view, R.id.head_text, "field 'head_text'");
    view = finder.findRequiredView(source, R.id.head_back, "field 'head_back'");
    target.head_back = finder.castView(view, R.id.head_back, "field 'head_back'");
    view = finder.findRequiredView(source, R.id.second_details_rent_img, "field 'secondDetailsImg'");
    target.secondDetailsImg = finder.castView(view, R.id.second_details_rent_img, "field 'secondDetailsImg'");
    view = finder.findRequiredView(source, R.id.secdDetails_rent_houseName, "field 'secondDetailsHouseName'");
    target.secondDetailsHouseName = finder.castView(view, R.id.secdDetails_rent_houseName, "field 'secondDetailsHouseName'");
    view = finder.findRequiredView(source, R.id.second_detail_rent_type, "field 'secdRentType'");
    target.secdRentType = finder.castView(view, R.id.second_detail_rent_type, "field 'secdRentType'");
    view = finder.findRequiredView(source, R.id.second_detail_rent_price, "field 'secdRentPrice'");
    target.secdRentPrice = finder.castView(view, R.id.second_detail_rent_price, "field 'secdRentPrice'");
    view = finder.findRequiredView(source, R.id.second_details_rent_housetype, "field 'secdRentHousetype'");
    target.secdRentHousetype = finder.castView(view, R.id.second_details_rent_housetype, "field 'secdRentHousetype'");
    view = finder.findRequiredView(source, R.id.second_details_rent_acreage, "field 'secdRentAcreage'");
    target.secdRentAcreage = finder.castView(view, R.id.second_details_rent_acreage, "field 'secdRentAcreage'");
    view = finder.findRequiredView(source, R.id.second_details_rent_price_text, "field 'rentPrice'");
    target.rentPrice = finder.castView(view, R.id.second_details_rent_price_text, "field 'rentPrice'");
    view = finder.findRequiredView(source, R.id.second_details_rent_floor_text, "field 'secdRentFloor'");
    target.secdRentFloor = finder.castView(view, R.id.second_details_rent_floor_text, "field 'secdRentFloor'");
    view = finder.findRequiredView(source, R.id.second_details_rent_buildingType_text, "field 'rentBuildingType'");
    target.rentBuildingType = finder.castView(view, R.id.second_details_rent_buildingType_text, "field 'rentBuildingType'");
    view = finder.findRequiredView(source, R.id.second_details_rent_orientation_text, "field 'secdRentOrientation'");
    target.secdRentOrientation = finder.castView(view, R.id.second_details_rent_orientation_text, "field 'secdRentOrientation'");
    view = finder.findRequiredView(source, R.id.second_details_rent_years_text, "field 'secdRentYears'");
    target.secdRentYears = finder.castView(view, R.id.second_details_rent_years_text, "field 'secdRentYears'");
    view = finder.findRequiredView(source, R.id.second_details_rent_decoration_text, "field 'secdRentDecoration'");
    target.secdRentDecoration = finder.castView(view, R.id.second_details_rent_decoration_text, "field 'secdRentDecoration'");
    view = finder.findRequiredView(source, R.id.second_details_rent_elevator_text, "field 'secdRentElevator'");
    target.secdRentElevator = finder.castView(view, R.id.second_details_rent_elevator_text, "field 'secdRentElevator'");
    view = finder.findRequiredView(source, R.id.second_details_rent_tihu_text, "field 'secdRentTihu'");
    target.secdRentTihu = finder.castView(view, R.id.second_details_rent_tihu_text, "field 'secdRentTihu'");
    view = finder.findRequiredView(source, R.id.second_details_rent_houseDescription, "field 'rentHosueDescription'");
    target.rentHosueDescription = finder.castView(view, R.id.second_details_rent_houseDescription, "field 'rentHosueDescription'");
    view = finder.findRequiredView(source, R.id.second_details_rent_houseDescription_text, "field 'rentDescriptionText'");
    target.rentDescriptionText = finder.castView(view, R.id.second_details_rent_houseDescription_text, "field 'rentDescriptionText'");
    // The map field receives the MapView whose lifecycle the activity forwards in onResume,
    // onPause and onDestroy.
    view = finder.findRequiredView(source, R.id.second_details_rent_bdmapView, "field 'mapView'");
    target.mapView = finder.castView(view, R.id.second_details_rent_bdmapView, "field 'mapView'");
    view = finder.findRequiredView(source, R.id.second_details_rent_community, "field 'community'");
    target.community = finder.castView(view, R.id.second_details_rent_community, "field 'community'");
    view = finder.findRequiredView(source, R.id.second_details_rent_community_details_name, "field 'communityName'");
    target.communityName = finder.castView(view, R.id.second_details_rent_community_details_name, "field 'communityName'");
    view = finder.findRequiredView(source, R.id.second_details_rent_community_average_price, "field 'communityAveragePrice'");
    target.communityAveragePrice = finder.castView(view, R.id.second_details_rent_community_average_price, "field 'communityAveragePrice'");
    view = finder.findRequiredView(source, R.id.second_details_rent_community_buidlAge, "field 'communityBuildAge'");
    target.communityBuildAge = finder.castView(view, R.id.second_details_rent_community_buidlAge, "field 'communityBuildAge'");
    view = finder.findRequiredView(source, R.id.second_details_rent_community_buildNum, "field 'communityBuildNum'");
    target.communityBuildNum = finder.castView(view, R.id.second_details_rent_community_buildNum, "field 'communityBuildNum'");
    view = finder.findRequiredView(source, R.id.second_details_rent_community_img, "field 'communityImg'");
    target.communityImg = finder.castView(view, R.id.second_details_rent_community_img, "field 'communityImg'");
    view = finder.findRequiredView(source, R.id.secdDetails_rent_collection_img, "field 'collectionImg'");
    target.collectionImg = finder.castView(view, R.id.secdDetails_rent_collection_img, "field 'collectionImg'");
    view = finder.findRequiredView(source, R.id.rent_broker_name, "field 'rent_broker_name'");
    target.rent_broker_name = finder.castView(view, R.id.rent_broker_name, "field 'rent_broker_name'");
    // Views bound to methods are not stored on the activity. Each is kept on the unbinder instead,
    // so its listener can be removed later.
    view = finder.findRequiredView(source, R.id.second_details_rent_more_houseInfo, "method 'moreHouseInfo'");
    unbinder.moreHouseInfoView = view;
    // DebouncingOnClickListener drops rapid repeat taps, so one quick double tap calls the target
    // method once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override 
      public void doClick(View p0) {
        // target is captured by the listener. The listener therefore keeps the activity reachable
        // until unbind clears it.
        target.moreHouseInfo();
      }
    });
    view = finder.findRequiredView(source, R.id.secdDetails_rent_collection, "method 'collection'");
    unbinder.collectionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override 
      public void doClick(View p0) {
        target.collection();
      }
    });
    view = finder.findRequiredView(source, R.id.secdDetails_callAgent, "method 'callAgent'");
    unbinder.callAgentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override 
      public void doClick(View p0) {
        target.callAgent();
      }
    });
    // The caller keeps this unbinder and must call unbind when the activity's views go away.
    return unbinder;
  }

  /**
   * Builds the subclass unbinder, so the base bind can return an object that also has the three
   * click-view fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Adds the clickable views to the base unbinder's state and undoes this class's bindings on top
   * of the base ones.
   */
  protected static class InnerUnbinder<T extends SecondHouseRentDetails> extends BaseActivity$$ViewBinder.InnerUnbinder<T> {
    /**
     * Set only by bind. unbind dereferences all three, so they must be non-null by then.
     */
    View moreHouseInfoView;
    View collectionView;
    View callAgentView;

    protected InnerUnbinder(final T target) {
      super(target);
    }

    /**
     * Undoes the bindings in reverse layers: base fields first, then this activity's fields, then
     * the click listeners.
     */
    @Override protected void unbind(final T target) {
      super.unbind(target);
      // Nulling the fields lets the views be collected while the activity object is still
      // referenced elsewhere.
      target.head_title = null;
      target.head_text = null;
      target.head_back = null;
      target.secondDetailsImg = null;
      target.secondDetailsHouseName = null;
      target.secdRentType = null;
      target.secdRentPrice = null;
      target.secdRentHousetype = null;
      target.secdRentAcreage = null;
      target.rentPrice = null;
      target.secdRentFloor = null;
      target.rentBuildingType = null;
      target.secdRentOrientation = null;
      target.secdRentYears = null;
      target.secdRentDecoration = null;
      target.secdRentElevator = null;
      target.secdRentTihu = null;
      target.rentHosueDescription = null;
      target.rentDescriptionText = null;
      target.mapView = null;
      target.community = null;
      target.communityName = null;
      target.communityAveragePrice = null;
      target.communityBuildAge = null;
      target.communityBuildNum = null;
      target.communityImg = null;
      target.collectionImg = null;
      target.rent_broker_name = null;

      // Removing the listeners releases the anonymous handlers, and with them the captured target.
      moreHouseInfoView.setOnClickListener(null);
      collectionView.setOnClickListener(null);
      callAgentView.setOnClickListener(null);
    }
  }
}
