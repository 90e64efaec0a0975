/*
 * Binds EntrustedOwnerActivity's layout views to its fields and click handlers, then undoes that
 * binding on request. bind runs the base binding first, then finds each required view by id and
 * casts it to the field's type. Clickable views get a listener that calls the matching activity
 * method, and bind also keeps that view in the unbinder. InnerUnbinder.unbind later uses those
 * stored views to remove the listeners and null the activity fields, so bind must have completed
 * before unbind runs.
 */
package me.galleto.jpjjr.hzzx.view.activity.user;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import me.galleto.jpjjr.hzzx.R;
import me.galleto.jpjjr.hzzx.view.activity.BaseActivity$$ViewBinder;

/**
 * Generic over T so a subclass of the activity can reuse this binder. The bound fields have no
 * access modifier, and this class shares their package, so it can assign them directly.
 */
public class EntrustedOwnerActivity$$ViewBinder<T extends EntrustedOwnerActivity> extends BaseActivity$$ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The cast expects the base bind to return the unbinder made by createUnbinder, which this
    // class overrides to build the subclass holding the extra view slots.
    InnerUnbinder unbinder = (InnerUnbinder) super.bind(finder, target, source);
    View view;
    // findRequiredView fails with the quoted description in its message if the id is missing from
    // the layout. castView turns the View into the field's declared type, here a RadioButton.
    view = finder.findRequiredView(source, R.id.man, "field 'man' and method 'chooseSex'");
    target.man = finder.castView(view, R.id.man, "field 'man'");
    // The view is kept so unbind can detach the listener. Both man and woman call chooseSex, which
    // reads isChecked to decide the result.
    unbinder.manView = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap runs
    // the handler once.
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
    // These seven text fields get no listener, so nothing is stored in the unbinder for them and
    // unbind only nulls the fields.
    view = finder.findRequiredView(source, R.id.my_entrusted_owner_community_edit, "field 'communityOwnerEdit'");
    target.communityOwnerEdit = finder.castView(view, R.id.my_entrusted_owner_community_edit, "field 'communityOwnerEdit'");
    view = finder.findRequiredView(source, R.id.my_entrusted_owner_address_edit, "field 'addressOwnerEdit'");
    target.addressOwnerEdit = finder.castView(view, R.id.my_entrusted_owner_address_edit, "field 'addressOwnerEdit'");
    view = finder.findRequiredView(source, R.id.my_entrusted_owner_loudong_edit, "field 'loudongOwnerEdit'");
    target.loudongOwnerEdit = finder.castView(view, R.id.my_entrusted_owner_loudong_edit, "field 'loudongOwnerEdit'");
    view = finder.findRequiredView(source, R.id.my_entrusted_owner_area_edit, "field 'areaOwnerEdit'");
    target.areaOwnerEdit = finder.castView(view, R.id.my_entrusted_owner_area_edit, "field 'areaOwnerEdit'");
    view = finder.findRequiredView(source, R.id.my_entrusted_owner_expectedprice_edit, "field 'priceOwnerEdit'");
    target.priceOwnerEdit = finder.castView(view, R.id.my_entrusted_owner_expectedprice_edit, "field 'priceOwnerEdit'");
    view = finder.findRequiredView(source, R.id.my_entrusted_owner_name_edit, "field 'nameOwnerEdit'");
    target.nameOwnerEdit = finder.castView(view, R.id.my_entrusted_owner_name_edit, "field 'nameOwnerEdit'");
    view = finder.findRequiredView(source, R.id.my_entrusted_code_edit, "field 'codeOwnerEdit'");
    target.codeOwnerEdit = finder.castView(view, R.id.my_entrusted_code_edit, "field 'codeOwnerEdit'");
    // The row layout, its edit text and its arrow image all call chooseCity, so a tap anywhere on
    // the row opens the city dialog. Each view has its own listener and therefore its own unbinder
    // slot.
    view = finder.findRequiredView(source, R.id.my_entrusted_owner_city_layout, "field 'cityLayout' and method 'chooseCity'");
    target.cityLayout = finder.castView(view, R.id.my_entrusted_owner_city_layout, "field 'cityLayout'");
    unbinder.cityLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.chooseCity();
      }
    });
    view = finder.findRequiredView(source, R.id.my_entrusted_owner_city_edit, "field 'cityOwnerEdit' and method 'chooseCity'");
    target.cityOwnerEdit = finder.castView(view, R.id.my_entrusted_owner_city_edit, "field 'cityOwnerEdit'");
    unbinder.cityEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.chooseCity();
      }
    });
    view = finder.findRequiredView(source, R.id.my_entrusted_owner_city_img, "field 'cityImg' and method 'chooseCity'");
    target.cityImg = finder.castView(view, R.id.my_entrusted_owner_city_img, "field 'cityImg'");
    unbinder.cityImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.chooseCity();
      }
    });
    view = finder.findRequiredView(source, R.id.my_entrusted_owner_housetype_edit, "field 'houseType' and method 'chooseHousetype'");
    target.houseType = finder.castView(view, R.id.my_entrusted_owner_housetype_edit, "field 'houseType'");
    unbinder.houseTypeEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.chooseHousetype();
      }
    });
    view = finder.findRequiredView(source, R.id.my_entrusted_owner_phone_textView2, "field 'ownerPhone'");
    target.ownerPhone = finder.castView(view, R.id.my_entrusted_owner_phone_textView2, "field 'ownerPhone'");
    // ownerCode is both a field and the getCode trigger, and the activity disables it during the
    // resend countdown.
    view = finder.findRequiredView(source, R.id.my_entrusted_owner_code_textView3, "field 'ownerCode' and method 'getCode'");
    target.ownerCode = finder.castView(view, R.id.my_entrusted_owner_code_textView3, "field 'ownerCode'");
    unbinder.getCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getCode();
      }
    });
    // This view is bound only for its click and has no activity field, so the unbinder is its only
    // holder.
    view = finder.findRequiredView(source, R.id.my_entrusted_owner_housetype_layout, "method 'chooseHousetype'");
    unbinder.houseTypeLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.chooseHousetype();
      }
    });
    // The submit button likewise has no field and exists here only to route taps to
    // submitInformation.
    view = finder.findRequiredView(source, R.id.ownerOk, "method 'submitInformation'");
    unbinder.submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submitInformation();
      }
    });
    return unbinder;
  }

  /**
   * Returning the subclass gives bind the extra view slots it fills.
   */
  @Override
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Holds each view that received a listener during bind, so unbind can detach the listeners
   * without searching the layout again.
   */
  protected static class InnerUnbinder<T extends EntrustedOwnerActivity> extends BaseActivity$$ViewBinder.InnerUnbinder<T> {
    /**
    * 男
    */
    View manView;

    /**
    * 女
    */
    View womanView;

    /**
    * 选择城市布局
    */
    View cityLayoutView;

    /**
    * 选择城市
    */
    View cityEditView;

    /**
    * 选择城市右箭头
    */
    View cityImgView;

    /**
    * 房屋类型
    */
    View houseTypeLayoutView;

    /**
     * Edit field of the house type row; it and houseTypeLayoutView both open chooseHousetype.
     */
    View houseTypeEditView;

    /**
    * 手机普通获取验证码
    */
    View getCodeView;

    /**
    * 提交
    */
    View submitView;

    protected InnerUnbinder(T target) {
      super(target);
    }

    /**
     * The base unbind runs first. Then each stored view has its listener cleared, which drops that
     * listener's reference to the target, and each activity field is nulled. The stored views are
     * dereferenced without checks, so this relies on a completed bind.
     */
    @Override
    protected void unbind(T target) {
      super.unbind(target);
      manView.setOnClickListener(null);
      target.man = null;
      womanView.setOnClickListener(null);
      target.woman = null;
      target.communityOwnerEdit = null;
      target.addressOwnerEdit = null;
      target.loudongOwnerEdit = null;
      target.areaOwnerEdit = null;
      target.priceOwnerEdit = null;
      target.nameOwnerEdit = null;
      target.codeOwnerEdit = null;
      cityLayoutView.setOnClickListener(null);
      target.cityLayout = null;
      cityEditView.setOnClickListener(null);
      target.cityOwnerEdit = null;
      cityImgView.setOnClickListener(null);
      target.cityImg = null;
      houseTypeEditView.setOnClickListener(null);
      target.houseType = null;
      target.ownerPhone = null;
      getCodeView.setOnClickListener(null);
      target.ownerCode = null;
      houseTypeLayoutView.setOnClickListener(null);
      submitView.setOnClickListener(null);
    }
  }
}
