/*
 * Connects the details screen's layout to its fields and click handlers, and undoes that
 * connection later. bind first lets the parent binder handle the base screen's views and create
 * the unbinder. It then looks up each required view by ID, casts it to the field's declared type
 * and stores it on the target. Last, it attaches click listeners that call the target's handler
 * methods. The returned unbinder keeps the clickable views, so its unbind can null every field set
 * here and detach those listeners after the parent's own cleanup.
 */
package me.galleto.jpjjr.hzzx.view.activity.secondhouse;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.baidu.mapapi.map.MapView;
import com.youth.banner.Banner;

import io.bugtags.ui.view.HorizontalListView;

import me.galleto.jpjjr.hzzx.R;
import me.galleto.jpjjr.hzzx.view.activity.BaseActivity$$ViewBinder;

/**
 * The type parameter lets this binder serve any subclass of the details screen, while the parent
 * binder keeps handling the fields declared by BaseActivity.
 */
public class SecondHouseDetails$$ViewBinder<T extends SecondHouseDetails> extends BaseActivity$$ViewBinder<T> {
  /**
   * source is the object views are searched in and is passed unchanged to each Finder call; target
   * receives the views. The string given with each ID only names the field or method in the error
   * raised when a required view is absent. A layout missing any of these IDs therefore makes
   * binding fail instead of leaving a null field.
   */
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    // The cast holds because the parent's bind gets its unbinder through createUnbinder, which
    // this class overrides to build its own InnerUnbinder; without that override this cast would
    // fail.
    InnerUnbinder unbinder = (InnerUnbinder) super.bind(finder, target, source);

    View view;
    // Each pair finds the view and then casts it to the type of the target field, for example the
    // Banner for secondDetailsImg or the MapView for mapView, so a layout element of a different
    // type fails here.
    view = finder.findRequiredView(source, R.id.head_title, "field 'head_title'");
    target.head_title = finder.castView(view, R.id.head_title, "field 'head_title'");
    view = finder.findRequiredView(source, R.id.head_text, "field 'head_text'");
    target.head_text = finder.castView(view, R.id.head_text, "field 'head_text'");
    view = finder.findRequiredView(source, R.id.head_back, "field 'head_back'");
    target.head_back = finder.castView(view, R.id.head_back, "field 'head_back'");
    view = finder.findRequiredView(source, R.id.second_details_img, "field 'secondDetailsImg'");
    target.secondDetailsImg = finder.castView(view, R.id.second_details_img, "field 'secondDetailsImg'");
    view = finder.findRequiredView(source, R.id.secdDetails_houseName, "field 'secondDetailsHouseName'");
    target.secondDetailsHouseName = finder.castView(view, R.id.secdDetails_houseName, "field 'secondDetailsHouseName'");
    view = finder.findRequiredView(source, R.id.second_details_housePrice, "field 'secondDetailsHousePrice'");
    target.secondDetailsHousePrice = finder.castView(view, R.id.second_details_housePrice, "field 'secondDetailsHousePrice'");
    view = finder.findRequiredView(source, R.id.second_details_houseType, "field 'secondDetailsHouseType'");
    target.secondDetailsHouseType = finder.castView(view, R.id.second_details_houseType, "field 'secondDetailsHouseType'");
    view = finder.findRequiredView(source, R.id.second_details_houseAcreage, "field 'secondDetailsHouseAcreage'");
    target.secondDetailsHouseAcreage = finder.castView(view, R.id.second_details_houseAcreage, "field 'secondDetailsHouseAcreage'");
    view = finder.findRequiredView(source, R.id.second_details_unitPrice_text, "field 'secondDetails1UnitPrice'");
    target.secondDetails1UnitPrice = finder.castView(view, R.id.second_details_unitPrice_text, "field 'secondDetails1UnitPrice'");
    view = finder.findRequiredView(source, R.id.second_details_orientation_text, "field 'secondDtailsOrientation'");
    target.secondDtailsOrientation = finder.castView(view, R.id.second_details_orientation_text, "field 'secondDtailsOrientation'");
    view = finder.findRequiredView(source, R.id.second_details_decoration_text, "field 'secondDetailsDecoration'");
    target.secondDetailsDecoration = finder.castView(view, R.id.second_details_decoration_text, "field 'secondDetailsDecoration'");
    view = finder.findRequiredView(source, R.id.second_details_elevator_text, "field 'secondDetailsElevator'");
    target.secondDetailsElevator = finder.castView(view, R.id.second_details_elevator_text, "field 'secondDetailsElevator'");
    view = finder.findRequiredView(source, R.id.second_details_floorType_text, "field 'secondDetailsFloorType'");
    target.secondDetailsFloorType = finder.castView(view, R.id.second_details_floorType_text, "field 'secondDetailsFloorType'");
    view = finder.findRequiredView(source, R.id.second_details_floor_text, "field 'secondDetailsFloor'");
    target.secondDetailsFloor = finder.castView(view, R.id.second_details_floor_text, "field 'secondDetailsFloor'");
    view = finder.findRequiredView(source, R.id.second_details_year_text, "field 'secondDetailsYear'");
    target.secondDetailsYear = finder.castView(view, R.id.second_details_year_text, "field 'secondDetailsYear'");
    view = finder.findRequiredView(source, R.id.second_details_tihu_text, "field 'secondDetailsTihu'");
    target.secondDetailsTihu = finder.castView(view, R.id.second_details_tihu_text, "field 'secondDetailsTihu'");
    view = finder.findRequiredView(source, R.id.second_details_more_houseInfo, "field 'moreHouseInfo'");
    target.moreHouseInfo = finder.castView(view, R.id.second_details_more_houseInfo, "field 'moreHouseInfo'");
    view = finder.findRequiredView(source, R.id.second_details_bdmapView, "field 'mapView'");
    target.mapView = finder.castView(view, R.id.second_details_bdmapView, "field 'mapView'");
    view = finder.findRequiredView(source, R.id.second_details_community, "field 'community'");
    target.community = finder.castView(view, R.id.second_details_community, "field 'community'");
    view = finder.findRequiredView(source, R.id.second_details_community_details_name, "field 'communityName'");
    target.communityName = finder.castView(view, R.id.second_details_community_details_name, "field 'communityName'");
    view = finder.findRequiredView(source, R.id.second_details_community_average_price, "field 'communityAveragePrice'");
    target.communityAveragePrice = finder.castView(view, R.id.second_details_community_average_price, "field 'communityAveragePrice'");
    view = finder.findRequiredView(source, R.id.second_details_community_buildAge, "field 'communityBuildAge'");
    target.communityBuildAge = finder.castView(view, R.id.second_details_community_buildAge, "field 'communityBuildAge'");
    view = finder.findRequiredView(source, R.id.second_details_community_buildNum, "field 'communityBuildNum'");
    target.communityBuildNum = finder.castView(view, R.id.second_details_community_buildNum, "field 'communityBuildNum'");
    view = finder.findRequiredView(source, R.id.second_details_community_img, "field 'communityImg'");
    target.communityImg = finder.castView(view, R.id.second_details_community_img, "field 'communityImg'");
    view = finder.findRequiredView(source, R.id.same_house, "field 'same_house'");
    target.same_house = finder.castView(view, R.id.same_house, "field 'same_house'");
    view = finder.findRequiredView(source, R.id.second_details_same_list, "field 'sdListView'");
    target.sdListView = finder.castView(view, R.id.second_details_same_list, "field 'sdListView'");
    view = finder.findRequiredView(source, R.id.second_details_collection_img, "field 'collectionImg'");
    target.collectionImg = finder.castView(view, R.id.second_details_collection_img, "field 'collectionImg'");
    view = finder.findRequiredView(source, R.id.broker_name, "field 'broker_name'");
    target.broker_name = finder.castView(view, R.id.broker_name, "field 'broker_name'");
    // Click views are not stored on the target; they go on the unbinder so unbind can detach their
    // listeners.
    view = finder.findRequiredView(source, R.id.calculated_btn, "method 'toCalculator'");
    unbinder.toCalculatorView = view;
    // DebouncingOnClickListener drops repeat clicks that arrive before the first one is handled,
    // so a quick double tap on the calculator, collect, call or more-info area runs the handler
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toCalculator();
      }
    });
    view = finder.findRequiredView(source, R.id.second_details_collection, "method 'collection'");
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
    view = finder.findRequiredView(source, R.id.second_details_more_layout, "method 'moreHouseInfo'");
    unbinder.moreHouseInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.moreHouseInfo();
      }
    });
    // Returning the unbinder the parent created keeps both the parent's and this screen's cleanup
    // behind one object.
    return unbinder;
  }

  /**
   * The parent's bind calls this method; returning the subclass is what provides the four view
   * slots that bind fills.
   */
  @Override protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Tracks this screen's clickable views in addition to whatever the parent unbinder tracks.
   */
  protected static class InnerUnbinder<T extends SecondHouseDetails> extends BaseActivity$$ViewBinder.InnerUnbinder<T> {
    /**
     * Each slot holds the view whose listener bind set, assigned only when bind finds that view.
     */
    View toCalculatorView;
    View collectionView;
    View callAgentView;
    View moreHouseInfoView;

    protected InnerUnbinder(T target) {
      super(target);
    }

    /**
     * Runs the parent's cleanup first, then clears this screen's fields so the activity no longer
     * references its views, then removes the click listeners. The four views are dereferenced
     * without null checks, so this must only follow a completed bind.
     */
    @Override protected void unbind(T target) {
      super.unbind(target);

      // Every field that bind assigns is reset here; a field added to bind needs a matching line
      // here to keep the two lists in step.
      target.head_title = null;
      target.head_text = null;
      target.head_back = null;
      target.secondDetailsImg = null;
      target.secondDetailsHouseName = null;
      target.secondDetailsHousePrice = null;
      target.secondDetailsHouseType = null;
      target.secondDetailsHouseAcreage = null;
      target.secondDetails1UnitPrice = null;
      target.secondDtailsOrientation = null;
      target.secondDetailsDecoration = null;
      target.secondDetailsElevator = null;
      target.secondDetailsFloorType = null;
      target.secondDetailsFloor = null;
      target.secondDetailsYear = null;
      target.secondDetailsTihu = null;
      target.moreHouseInfo = null;
      target.mapView = null;
      target.community = null;
      target.communityName = null;
      target.communityAveragePrice = null;
      target.communityBuildAge = null;
      target.communityBuildNum = null;
      target.communityImg = null;
      target.same_house = null;
      target.sdListView = null;
      target.collectionImg = null;
      target.broker_name = null;

      // The removed listeners are the anonymous objects from bind, each holding the target;
      // clearing them drops that reference from views that may outlive the unbind.
      toCalculatorView.setOnClickListener(null);
      collectionView.setOnClickListener(null);
      callAgentView.setOnClickListener(null);
      moreHouseInfoView.setOnClickListener(null);
    }
  }
}
