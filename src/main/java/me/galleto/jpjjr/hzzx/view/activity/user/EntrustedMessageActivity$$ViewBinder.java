/*
 * Binds the views of EntrustedMessageActivity's layout to its fields and click methods through
 * ButterKnife, on top of the binding done for BaseActivity. bind lets the base binder run first,
 * which creates the unbinder through createUnbinder. It then looks up each required view, casts it
 * into the target's field where there is one, and attaches click listeners that call the target's
 * chooser or save methods. Every view that got a listener is kept in InnerUnbinder, whose unbind
 * clears those listeners and nulls the target's fields, so bind must run before unbind.
 */
package me.galleto.jpjjr.hzzx.view.activity.user;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import me.galleto.jpjjr.hzzx.R;
import me.galleto.jpjjr.hzzx.view.activity.BaseActivity$$ViewBinder;

/**
 * Lives in the activity's package so it can write the activity's package-visible fields and call
 * its package-visible methods directly.
 */
public class EntrustedMessageActivity$$ViewBinder<T extends EntrustedMessageActivity> extends BaseActivity$$ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    // The cast holds because super.bind gets its unbinder from createUnbinder, which this class
    // overrides to return InnerUnbinder; if that override changes, this cast fails.
    InnerUnbinder unbinder = (InnerUnbinder) super.bind(finder, target, source);

    View view;
    // findRequiredView fails with the quoted description when the layout has no such id, so every
    // id bound here must exist in the activity's layout.
    view = finder.findRequiredView(source, R.id.my_entrusted_city_edit, "field 'cityEdit' and method 'chooseCity'");
    target.cityEdit = finder.castView(view, R.id.my_entrusted_city_edit, "field 'cityEdit'");
    // Kept so unbind can remove this listener later.
    unbinder.cityEditView = view;
    // DebouncingOnClickListener drops further clicks until the main thread runs its queued
    // re-enable, so a fast double tap calls the chooser once and opens one dialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.chooseCity();
      }
    });
    view = finder.findRequiredView(source, R.id.my_entrusted_decoration_edit, "field 'decorationEdit' and method 'chooseDecoration'");
    target.decorationEdit = finder.castView(view, R.id.my_entrusted_decoration_edit, "field 'decorationEdit'");
    unbinder.decorationEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.chooseDecoration();
      }
    });
    view = finder.findRequiredView(source, R.id.my_entrusted_heading_edit, "field 'headingEdit' and method 'chooseHeading'");
    target.headingEdit = finder.castView(view, R.id.my_entrusted_heading_edit, "field 'headingEdit'");
    unbinder.headingEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.chooseHeading();
      }
    });
    // Views with a field but no click method are not stored in the unbinder; unbind only has to
    // null their fields.
    view = finder.findRequiredView(source, R.id.my_entrusted_description_edit, "field 'descriptionEdit'");
    target.descriptionEdit = finder.castView(view, R.id.my_entrusted_description_edit, "field 'descriptionEdit'");
    view = finder.findRequiredView(source, R.id.my_entrusted_messagefloor_edit1, "field 'floorEdit1'");
    target.floorEdit1 = finder.castView(view, R.id.my_entrusted_messagefloor_edit1, "field 'floorEdit1'");
    view = finder.findRequiredView(source, R.id.my_entrusted_messagefloor_edit2, "field 'floorEdit2'");
    target.floorEdit2 = finder.castView(view, R.id.my_entrusted_messagefloor_edit2, "field 'floorEdit2'");
    view = finder.findRequiredView(source, R.id.my_entrusted_housetype_edit, "field 'houseTypeEdit' and method 'chooseHousetype'");
    target.houseTypeEdit = finder.castView(view, R.id.my_entrusted_housetype_edit, "field 'houseTypeEdit'");
    unbinder.houseTypeEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.chooseHousetype();
      }
    });
    view = finder.findRequiredView(source, R.id.messageImgbtn, "field 'messageImgbtn' and method 'chooseHead'");
    target.messageImgbtn = finder.castView(view, R.id.messageImgbtn, "field 'messageImgbtn'");
    unbinder.messageImgbtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.chooseHead();
      }
    });
    view = finder.findRequiredView(source, R.id.my_entrusted_community_edit, "field 'communityEdit'");
    target.communityEdit = finder.castView(view, R.id.my_entrusted_community_edit, "field 'communityEdit'");
    view = finder.findRequiredView(source, R.id.my_entrusted_address_edit, "field 'addressEdit'");
    target.addressEdit = finder.castView(view, R.id.my_entrusted_address_edit, "field 'addressEdit'");
    view = finder.findRequiredView(source, R.id.my_entrusted_loudong_edit, "field 'loudongEdit'");
    target.loudongEdit = finder.castView(view, R.id.my_entrusted_loudong_edit, "field 'loudongEdit'");
    view = finder.findRequiredView(source, R.id.my_entrusted_area_edit, "field 'areaEdit'");
    target.areaEdit = finder.castView(view, R.id.my_entrusted_area_edit, "field 'areaEdit'");
    view = finder.findRequiredView(source, R.id.my_entrusted_expectedprice_edit, "field 'priceEdit'");
    target.priceEdit = finder.castView(view, R.id.my_entrusted_expectedprice_edit, "field 'priceEdit'");
    // The confirm button has no field; it is looked up only to attach the save click.
    view = finder.findRequiredView(source, R.id.btnSure, "method 'sure'");
    unbinder.btnSureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.sure();
      }
    });
    // The row layout and its image share the chooser method of their text field, so a tap on any
    // of them opens the same dialog.
    view = finder.findRequiredView(source, R.id.my_entrusted_housetype_layout, "method 'chooseHousetype'");
    unbinder.housetypeLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.chooseHousetype();
      }
    });
    view = finder.findRequiredView(source, R.id.my_entrusted_city_layout, "method 'chooseCity'");
    unbinder.cityLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.chooseCity();
      }
    });
    view = finder.findRequiredView(source, R.id.my_entrusted_city_img, "method 'chooseCity'");
    unbinder.cityImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.chooseCity();
      }
    });
    view = finder.findRequiredView(source, R.id.my_entrusted_decoration_layout, "method 'chooseDecoration'");
    unbinder.decorationLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.chooseDecoration();
      }
    });
    view = finder.findRequiredView(source, R.id.my_entrusted_decoration_img, "method 'chooseDecoration'");
    unbinder.decorationImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.chooseDecoration();
      }
    });
    view = finder.findRequiredView(source, R.id.my_entrusted_heading_layout, "method 'chooseHeading'");
    unbinder.headingLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.chooseHeading();
      }
    });
    view = finder.findRequiredView(source, R.id.my_entrusted_heading_img, "method 'chooseHeading'");
    unbinder.headingImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.chooseHeading();
      }
    });
    // Both messagePhoto and messageImgbtn open the image source sheet through chooseHead.
    view = finder.findRequiredView(source, R.id.messagePhoto, "method 'chooseHead'");
    unbinder.messagePhotoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.chooseHead();
      }
    });
    // Returned so the caller can release the bindings later through unbind.
    return unbinder;
  }

  /**
   * Called by the base bind; returning the subclass unbinder lets it carry this screen's extra
   * views.
   */
  @Override protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Holds one reference per view that got a listener in bind; each must be set before unbind runs,
   * because unbind dereferences them without null checks.
   */
  protected static class InnerUnbinder<T extends EntrustedMessageActivity> extends BaseActivity$$ViewBinder.InnerUnbinder<T> {
    View cityEditView;

    View decorationEditView;

    View headingEditView;

    View houseTypeEditView;

    View messageImgbtnView;

    View btnSureView;

    View housetypeLayoutView;

    View cityLayoutView;

    View cityImgView;

    View decorationLayoutView;

    View decorationImgView;

    View headingLayoutView;

    View headingImgView;

    View messagePhotoView;

    protected InnerUnbinder(final T target) {
      super(target);
    }

    /**
     * Base fields are released first; then each listener is replaced with null so the anonymous
     * listeners, which hold the target, stop being reachable from the views, and each bound field
     * is nulled.
     */
    @Override protected void unbind(T target) {
      super.unbind(target);

      cityEditView.setOnClickListener(null);
      target.cityEdit = null;

      decorationEditView.setOnClickListener(null);
      target.decorationEdit = null;

      headingEditView.setOnClickListener(null);
      target.headingEdit = null;
      target.descriptionEdit = null;
      target.floorEdit1 = null;
      target.floorEdit2 = null;

      houseTypeEditView.setOnClickListener(null);
      target.houseTypeEdit = null;

      messageImgbtnView.setOnClickListener(null);
      target.messageImgbtn = null;
      target.communityEdit = null;
      target.addressEdit = null;
      target.loudongEdit = null;
      target.areaEdit = null;
      target.priceEdit = null;

      // Views bound only for clicks have no field to clear, so removing the listener is all that
      // is left.
      btnSureView.setOnClickListener(null);

      housetypeLayoutView.setOnClickListener(null);

      cityLayoutView.setOnClickListener(null);

      cityImgView.setOnClickListener(null);

      decorationLayoutView.setOnClickListener(null);

      decorationImgView.setOnClickListener(null);

      headingLayoutView.setOnClickListener(null);

      headingImgView.setOnClickListener(null);

      messagePhotoView.setOnClickListener(null);
    }
  }
}
