/*
 * Binds the UserFragment layout to its fields and click handlers using Butterknife's
 * generated-binder pattern. bind first delegates to the superclass binder. Then, for each resource
 * id, it finds the required view in source, casts it into the matching fragment field and, for
 * clickable ids, attaches a debouncing listener that forwards to a fragment method. Every view
 * that gets a listener is also kept in the InnerUnbinder, because some of them have no fragment
 * field. unbind later reverses bind: it runs the superclass unbind, clears those listeners and
 * nulls every field bind set, so bind must come first.
 */
package me.galleto.jpjjr.hzzx.view.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import me.galleto.jpjjr.hzzx.R;

/**
 * T is bounded by UserFragment so the generated code can write the fragment's package-private
 * fields and call its package-private handlers directly. That only compiles because this binder
 * sits in the same package as the fragment.
 */
public class UserFragment$$ViewBinder<T extends UserFragment> extends BaseFragment$$ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    // The cast holds only if super.bind hands back this class's InnerUnbinder. createUnbinder is
    // overridden below to build that subtype; a plain base unbinder here would end in a
    // ClassCastException.
    InnerUnbinder unbinder = (InnerUnbinder) super.bind(finder, target, source);

    View view;
    // findRequiredView fails instead of returning null when the id is absent from source, and the
    // description names the field and method for that error message. Every id below must therefore
    // exist in the inflated layout.
    view = finder.findRequiredView(source, R.id.my_photo_img, "field 'myPhoto' and method 'toAccount'");
    // castView checks the found view against the field's declared type, here SimpleDraweeView, and
    // reports a mismatch using the same id and description.
    target.myPhoto = finder.castView(view, R.id.my_photo_img, "field 'myPhoto'");
    // Kept on the unbinder so unbind can clear this listener later, since target.myPhoto is set to
    // null during unbind and cannot be relied on for that.
    unbinder.myPhotoView = view;
    // Butterknife's debouncing listener ignores taps that arrive before its shared enable flag is
    // reset after the previous click, so a fast double tap calls toAccount only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toAccount();
      }
    });
    // Views bound only to a field need no unbinder entry: nothing but the field refers to them,
    // and unbind just sets the field to null.
    view = finder.findRequiredView(source, R.id.user_name, "field 'name'");
    target.name = finder.castView(view, R.id.user_name, "field 'name'");
    view = finder.findRequiredView(source, R.id.user_phone, "field 'phone'");
    target.phone = finder.castView(view, R.id.user_phone, "field 'phone'");
    view = finder.findRequiredView(source, R.id.user_address, "field 'address'");
    target.address = finder.castView(view, R.id.user_address, "field 'address'");
    view = finder.findRequiredView(source, R.id.my_kanfang, "field 'kanfang'");
    target.kanfang = finder.castView(view, R.id.my_kanfang, "field 'kanfang'");
    view = finder.findRequiredView(source, R.id.my_xuanfang, "field 'xuanfang'");
    target.xuanfang = finder.castView(view, R.id.my_xuanfang, "field 'xuanfang'");
    view = finder.findRequiredView(source, R.id.my_jiaoyi, "field 'jiaoyi'");
    target.jiaoyi = finder.castView(view, R.id.my_jiaoyi, "field 'jiaoyi'");
    view = finder.findRequiredView(source, R.id.my_history, "field 'history'");
    target.history = finder.castView(view, R.id.my_history, "field 'history'");
    view = finder.findRequiredView(source, R.id.my_history_layout, "field 'layoutHistory' and method 'toHistory'");
    target.layoutHistory = finder.castView(view, R.id.my_history_layout, "field 'layoutHistory'");
    unbinder.historyLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toHistory();
      }
    });
    view = finder.findRequiredView(source, R.id.my_new_house_layout, "field 'newHouse' and method 'toNewHouse'");
    target.newHouse = finder.castView(view, R.id.my_new_house_layout, "field 'newHouse'");
    unbinder.newHouseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toNewHouse();
      }
    });
    view = finder.findRequiredView(source, R.id.my_sign, "field 'sign'");
    target.sign = finder.castView(view, R.id.my_sign, "field 'sign'");
    // my_money_layout is stored as a plain View, so no cast is needed; initView hides it together
    // with jiaoyi when the wallet is disabled.
    view = finder.findRequiredView(source, R.id.my_money_layout, "field 'moneyLay'");
    target.moneyLay = view;
    view = finder.findRequiredView(source, R.id.my_second_hand_house_layout, "field 'two_house' and method 'toTwoHouse'");
    target.two_house = finder.castView(view, R.id.my_second_hand_house_layout, "field 'two_house'");
    unbinder.twoHouseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toTwoHouse();
      }
    });
    view = finder.findRequiredView(source, R.id.my_rent_layout, "field 'rent_house' and method 'toRentHouse'");
    target.rent_house = finder.castView(view, R.id.my_rent_layout, "field 'rent_house'");
    unbinder.rentHouseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toRentHouse();
      }
    });
    view = finder.findRequiredView(source, R.id.my_entrusted_owner_layout, "field 'entrusted' and method 'toEntrustedOwner'");
    target.entrusted = finder.castView(view, R.id.my_entrusted_owner_layout, "field 'entrusted'");
    unbinder.entrustedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toEntrustedOwner();
      }
    });
    view = finder.findRequiredView(source, R.id.my_feedback_layout, "field 'feedback' and method 'toFeedback'");
    target.feedback = finder.castView(view, R.id.my_feedback_layout, "field 'feedback'");
    unbinder.feedbackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toFeedback();
      }
    });
    // tongqianView takes the my_kanfang_layout container as a plain View, separate from the
    // my_kanfang text that is bound to kanfang above.
    view = finder.findRequiredView(source, R.id.my_kanfang_layout, "field 'tongqianView'");
    target.tongqianView = view;
    view = finder.findRequiredView(source, R.id.my_coupon_layout_img2, "field 'myCoupon'");
    target.myCoupon = finder.castView(view, R.id.my_coupon_layout_img2, "field 'myCoupon'");
    view = finder.findRequiredView(source, R.id.my_ll_sign, "field 'll_mysign' and method 'toSign'");
    target.ll_mysign = finder.castView(view, R.id.my_ll_sign, "field 'll_mysign'");
    unbinder.llMysignView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toSign();
      }
    });
    view = finder.findRequiredView(source, R.id.my_iv_sign, "field 'iv_mysign'");
    target.iv_mysign = finder.castView(view, R.id.my_iv_sign, "field 'iv_mysign'");
    view = finder.findRequiredView(source, R.id.my_tv_sign, "field 'tv_mysign'");
    target.tv_mysign = finder.castView(view, R.id.my_tv_sign, "field 'tv_mysign'");
    // The toNeed handler reads tvNeedCity, tvNeedPrice and tvNeedHouseType, which are bound just
    // below. The order is harmless because a click can only run after bind has returned.
    view = finder.findRequiredView(source, R.id.user_ll_need, "field 'll_need' and method 'toNeed'");
    target.ll_need = finder.castView(view, R.id.user_ll_need, "field 'll_need'");
    unbinder.llNeedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toNeed();
      }
    });
    view = finder.findRequiredView(source, R.id.my_account_city, "field 'tvNeedCity'");
    target.tvNeedCity = finder.castView(view, R.id.my_account_city, "field 'tvNeedCity'");
    view = finder.findRequiredView(source, R.id.my_account_price, "field 'tvNeedPrice'");
    target.tvNeedPrice = finder.castView(view, R.id.my_account_price, "field 'tvNeedPrice'");
    view = finder.findRequiredView(source, R.id.my_account_housetype, "field 'tvNeedHouseType'");
    target.tvNeedHouseType = finder.castView(view, R.id.my_account_housetype, "field 'tvNeedHouseType'");
    view = finder.findRequiredView(source, R.id.my_second_hand_house, "field 'tvFollowSecNum'");
    target.tvFollowSecNum = finder.castView(view, R.id.my_second_hand_house, "field 'tvFollowSecNum'");
    view = finder.findRequiredView(source, R.id.my_new_house_count, "field 'tvFollowNewNum'");
    target.tvFollowNewNum = finder.castView(view, R.id.my_new_house_count, "field 'tvFollowNewNum'");
    view = finder.findRequiredView(source, R.id.my_rent_house, "field 'tvFollowRentNum'");
    target.tvFollowRentNum = finder.castView(view, R.id.my_rent_house, "field 'tvFollowRentNum'");
    view = finder.findRequiredView(source, R.id.my_community, "field 'tvCommunityNum'");
    target.tvCommunityNum = finder.castView(view, R.id.my_community, "field 'tvCommunityNum'");
    // my_user_layout has a method binding but no field, so the unbinder reference is the only
    // handle to this view. toAccount is thus reachable from both this row and my_photo_img.
    view = finder.findRequiredView(source, R.id.my_user_layout, "method 'toAccount'");
    unbinder.userLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toAccount();
      }
    });
    // The remaining ids down to my_setting follow the same method-only pattern, each forwarding
    // one tap to its fragment handler and keeping the view on the unbinder.
    view = finder.findRequiredView(source, R.id.my_community_layout, "method 'toCommnity'");
    unbinder.communityLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toCommnity();
      }
    });
    view = finder.findRequiredView(source, R.id.my_pointsMall_layout, "method 'toPointsMall'");
    unbinder.pointsMallLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toPointsMall();
      }
    });
    view = finder.findRequiredView(source, R.id.my_inviteFriends_layout, "method 'toInviteFriends'");
    unbinder.inviteFriendsLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toInviteFriends();
      }
    });
    view = finder.findRequiredView(source, R.id.my_coupon_layout, "method 'toCoupon'");
    unbinder.couponLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toCoupon();
      }
    });
    view = finder.findRequiredView(source, R.id.my_ranking_layout, "method 'toMyRanking'");
    unbinder.rankingLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toMyRanking();
      }
    });
    view = finder.findRequiredView(source, R.id.my_customer_service_layout, "method 'toCallService'");
    unbinder.customerServiceLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toCallService();
      }
    });
    view = finder.findRequiredView(source, R.id.my_setting, "method 'set'");
    unbinder.settingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.set();
      }
    });
    // The caller must keep this unbinder and call its unbind once the fragment's views go away;
    // otherwise the fields and the listeners capturing target stay set.
    return unbinder;
  }

  /**
   * Supplies the InnerUnbinder subtype whose extra view fields bind fills; the cast at the top of
   * bind depends on this override.
   */
  @Override protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Holds the 17 views that received click listeners in bind, so each can have its listener
   * removed even when the fragment keeps no field for it.
   */
  protected static class InnerUnbinder<T extends UserFragment> extends BaseFragment$$ViewBinder.InnerUnbinder<T> {
    View myPhotoView;
    View historyLayoutView;
    View newHouseView;
    View twoHouseView;
    View rentHouseView;
    View entrustedView;
    View feedbackView;
    View llMysignView;
    View llNeedView;
    View userLayoutView;
    View communityLayoutView;
    View pointsMallLayoutView;
    View inviteFriendsLayoutView;
    View couponLayoutView;
    View rankingLayoutView;
    View customerServiceLayoutView;
    View settingView;

    protected InnerUnbinder(T target) {
      super(target);
    }

    /**
     * Calls the superclass unbind first, then clears each of the 17 listener views with
     * setOnClickListener(null), dropping the anonymous listeners that capture target. It also sets
     * to null each fragment field that bind assigned. The stored views are used without null
     * checks, so this must follow a completed bind.
     */
    @Override protected void unbind(T target) {
      super.unbind(target);

      myPhotoView.setOnClickListener(null);
      target.myPhoto = null;
      target.name = null;
      target.phone = null;
      target.address = null;
      target.kanfang = null;
      target.xuanfang = null;
      target.jiaoyi = null;
      target.history = null;
      historyLayoutView.setOnClickListener(null);
      target.layoutHistory = null;
      newHouseView.setOnClickListener(null);
      target.newHouse = null;
      target.sign = null;
      target.moneyLay = null;
      twoHouseView.setOnClickListener(null);
      target.two_house = null;
      rentHouseView.setOnClickListener(null);
      target.rent_house = null;
      entrustedView.setOnClickListener(null);
      target.entrusted = null;
      feedbackView.setOnClickListener(null);
      target.feedback = null;
      target.tongqianView = null;
      target.myCoupon = null;
      llMysignView.setOnClickListener(null);
      target.ll_mysign = null;
      target.iv_mysign = null;
      target.tv_mysign = null;
      llNeedView.setOnClickListener(null);
      target.ll_need = null;
      target.tvNeedCity = null;
      target.tvNeedPrice = null;
      target.tvNeedHouseType = null;
      target.tvFollowSecNum = null;
      target.tvFollowNewNum = null;
      target.tvFollowRentNum = null;
      target.tvCommunityNum = null;
      userLayoutView.setOnClickListener(null);
      communityLayoutView.setOnClickListener(null);
      pointsMallLayoutView.setOnClickListener(null);
      inviteFriendsLayoutView.setOnClickListener(null);
      couponLayoutView.setOnClickListener(null);
      rankingLayoutView.setOnClickListener(null);
      customerServiceLayoutView.setOnClickListener(null);
      settingView.setOnClickListener(null);
    }
  }
}
