/*
 * Shows the signed-in user's profile page and routes its taps to other screens. initView sets
 * wallet visibility, a placeholder head image and a UserPresent tied to this view. Every onResume
 * reapplies the cached head image, shows a login prompt when the host is not executable, and calls
 * present.getUserInfo. The UserView callbacks updateUserInfo, setSign and signWrite fill the views
 * and cache bean, entrustCount and credits, which the click handlers then read. Seven handlers do
 * nothing until bean exists and send the user to phone binding when the phone is empty or the text
 * "null". Need edits come back through onActivityResult.
 */
package me.galleto.jpjjr.hzzx.view.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.gyf.barlibrary.ImmersionBar;
import com.yuntongxun.plugin.common.common.utils.TextUtil;

import me.galleto.jpjjr.hzzx.R;
import me.galleto.jpjjr.hzzx.WulinApplication;
import me.galleto.jpjjr.hzzx.view.activity.integration.integShop.bean.IntegralSumBean;
import me.galleto.jpjjr.hzzx.bean.SignBean;
import me.galleto.jpjjr.hzzx.bean.UserBean;
import me.galleto.jpjjr.hzzx.config.HttpConfig;
import me.galleto.jpjjr.hzzx.presentation.PresenterFactory;
import me.galleto.jpjjr.hzzx.presentation.user.UserPresent;
import me.galleto.jpjjr.hzzx.util.BuildUtils;
import me.galleto.jpjjr.hzzx.util.GlideUtil;
import me.galleto.jpjjr.hzzx.util.LogUtil;
import me.galleto.jpjjr.hzzx.util.SharedPreferenceUtil;
import me.galleto.jpjjr.hzzx.util.StringUtils;
import me.galleto.jpjjr.hzzx.view.BottomNavigateActivity;
import me.galleto.jpjjr.hzzx.view.activity.coupon.CouponListActivity;
import me.galleto.jpjjr.hzzx.view.activity.earnpoints.InviteFriends;
import me.galleto.jpjjr.hzzx.view.activity.followrent.FollowRentActivity;
import me.galleto.jpjjr.hzzx.view.activity.followsecond.FollowSecActivity;
import me.galleto.jpjjr.hzzx.view.activity.integration.integShop.IntegShopActivity;
import me.galleto.jpjjr.hzzx.view.activity.integration.sign.SignActivity;
import me.galleto.jpjjr.hzzx.view.activity.user.MyAgentActivity;
import me.galleto.jpjjr.hzzx.view.activity.user.MyCommunityActivity;
import me.galleto.jpjjr.hzzx.view.activity.user.PersonalNeedsActivity;
import me.galleto.jpjjr.hzzx.view.interaction.user.UserView;

public class UserFragment extends BaseFragment implements UserView {

    /**
     * Created in initView. onResume calls getUserInfo on it without a null check, so initView must
     * have run before the fragment resumes.
     */
    UserPresent present;
    @BindView(R.id.my_photo_img) SimpleDraweeView myPhoto;
    @BindView(R.id.user_name) TextView name;
    @BindView(R.id.user_phone) TextView phone;
    @BindView(R.id.user_address) TextView address;
    @BindView(R.id.my_kanfang)  TextView kanfang;
    @BindView(R.id.my_xuanfang) TextView xuanfang;
    @BindView(R.id.my_jiaoyi) TextView jiaoyi;
    @BindView(R.id.my_history) TextView history;
    @BindView(R.id.my_history_layout) LinearLayout layoutHistory;
    @BindView(R.id.my_new_house_layout)  LinearLayout newHouse;
    @BindView(R.id.my_sign) TextView sign;
    @BindView(R.id.my_money_layout) View moneyLay;
    @BindView(R.id.my_second_hand_house_layout)  LinearLayout two_house;
    @BindView(R.id.my_rent_layout)  LinearLayout rent_house;
    @BindView(R.id.my_entrusted_owner_layout)  LinearLayout entrusted;
    @BindView(R.id.my_feedback_layout)  RelativeLayout feedback;
    @BindView(R.id.my_kanfang_layout) View tongqianView;
    @BindView(R.id.my_coupon_layout_img2) ImageView myCoupon;
    @BindView(R.id.my_ll_sign) LinearLayout ll_mysign;
    @BindView(R.id.my_iv_sign) ImageView iv_mysign;
    @BindView(R.id.my_tv_sign) TextView tv_mysign;

    @BindView(R.id.user_ll_need) LinearLayout ll_need;
    @BindView(R.id.my_account_city) TextView tvNeedCity;
    @BindView(R.id.my_account_price) TextView tvNeedPrice;
    @BindView(R.id.my_account_housetype) TextView tvNeedHouseType;

    @BindView(R.id.my_second_hand_house)
    TextView tvFollowSecNum;
    @BindView(R.id.my_new_house_count)
    TextView tvFollowNewNum;
    @BindView(R.id.my_rent_house)
    TextView tvFollowRentNum;
    @BindView(R.id.my_community)
    TextView tvCommunityNum;

    /**
     * Last UserBean passed to updateUserInfo, null until the first one arrives; the handlers that
     * check it ignore taps until then.
     */
    UserBean bean;
    SignBean signBean;
    IntegralSumBean integralSumBean;
    /**
     * Set in updateUserInfo as the integral sum plus the 分 suffix and passed to InviteFriends; it
     * is null if that screen is opened before the first update.
     */
    String credits;
    /**
     * Assigned in onResume only when the host activity is a BottomNavigateActivity; toAccount
     * returns while it is null.
     */
    BottomNavigateActivity bottomNavigateActivity;
    /**
     * Scale animations, loaded in setSign only when the sign bean's flag is false.
     */
    Animation toSmall, toBig;
    boolean isHouseCard;

    /**
     * Copied from the bean in updateUserInfo; toEntrustedOwner uses it to choose between the list
     * screen and the create screen.
     */
    long entrustCount;
    long favoriteProjectCount;

    /**
     * Request code compared in onRequestPermissionsResult to recognise the answer to the contacts
     * permission request.
     */
    private final int CONTACT_PERMISSION_REQUEST_CODE = 1101;

    @Override
    public int getLayout() {
        return R.layout.fragment_user_layout;
    }

    /**
     * ImmersionBar is reset to its defaults and then applied for this fragment; onDestroy releases
     * it with destroy.
     */
    @Override
    public void initTitle() {
        ImmersionBar.with(this)
                .reset()
                .init();
    }

    /**
     * Request code used by toNeed and matched in onActivityResult to read back the edited need
     * values.
     */
    public static final int MY_ACCOUNT_NEED = 905;
    @Override
    @SuppressWarnings("ResourceType")
    public void initView() {
        //数据钱包是否开放
        if (!BuildUtils.isEnabledWallet(getContext())) {
            // With the wallet disabled, both the jiaoyi text and the money row are removed from
            // the layout with GONE, so they take no space.
            jiaoyi.setVisibility(View.GONE);
            moneyLay.setVisibility(View.GONE);
        }
        //签到是否开放
        if (!BuildUtils.isEnabledSign(getContext())) {

        }
        Uri uri=Uri.parse("res:///2130903257");
        myPhoto.setImageURI(uri);
        // setUserView and setpContext are called right after creation, before onResume can ask the
        // presenter for data.
        present = (UserPresent) PresenterFactory.createPresenter(UserPresent.class);
        present.setUserView(this);
        present.setpContext(getContext());
        //版权信息
        String defaultCopyRight = getString(R.string.app_copyright);
        if (getApp() != null && getApp().getLoginBean() != null
                && !StringUtils.isBlank(getApp().getLoginBean().getVersionCopyRight())) {
            defaultCopyRight = getApp().getLoginBean().getVersionCopyRight();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        FragmentActivity fa = getActivity();
        // Reapplies the head image cached on the app-level user bean each time the fragment
        // resumes; a blank URL leaves the current image in place.
        String imgUrl = getApp().getUserBean().getHeadImg();
        if (!StringUtils.isBlank(imgUrl)) {
            Uri uri = Uri.parse(imgUrl);
            myPhoto.setImageURI(uri);
        }
        if (fa instanceof BottomNavigateActivity) {
            bottomNavigateActivity = (BottomNavigateActivity) fa;
        }
        // When the host reports it is not executable, the phone row shows the click-to-login
        // prompt in red instead of a number.
        if (!bottomNavigateActivity.isExecutable()) {
            phone.setText(getString(R.string.my_user_click_to_login));
            phone.setTextColor(getResources().getColor(R.color.red));
        }
        if (present != null && bottomNavigateActivity != null && bottomNavigateActivity.isExecutable()) {
        }
        // User info is requested on every resume, so updateUserInfo can refill the page each time
        // it comes back into view.
        present.getUserInfo();
    }

    /**
     * Bound to both the user row and the photo. It returns unless a host activity is known and
     * reports isContinueProcess true, and it passes bean, which may still be null, to the account
     * screen.
     */
    @OnClick({R.id.my_user_layout, R.id.my_photo_img})
    void toAccount() {
        Activity activity = getActivity();
        if (bottomNavigateActivity == null || !bottomNavigateActivity.isContinueProcess()) {
            return;
        }
        navigator.navigateToMyAccountActivity(getActivity(), bean);
    }

    /**
     * Needs a loaded bean and a bound phone. With entrustCount above zero, for example 2, it opens
     * the list of existing entrustments; with 0 it opens the screen to create one.
     */
    @OnClick(R.id.my_entrusted_owner_layout)
    void toEntrustedOwner() {
        if (bean == null) {
            return;
        }
        // A phone counts as unbound when it is empty or, after trimming, the literal text "null";
        // for example " null " is treated as unbound.
        if (TextUtils.isEmpty(bean.getPhone()) || bean.getPhone().trim().equals("null")) {
            navigator.navigatorToBindPhone(getActivity());
            return;
        }
        if (entrustCount > 0) {
            navigator.navigateToEntrustedListActivity(getContext());
        } else {
            navigator.navigateToEntrustedOwnerActivity(getContext());
        }
    }

    /**
     * Sends the three need texts as they are currently shown, so PersonalNeedsActivity starts from
     * what the page displays. Edited values return through onActivityResult under MY_ACCOUNT_NEED.
     */
    @OnClick(R.id.user_ll_need)
    void toNeed() {
        Intent intent = new Intent();
        intent.putExtra("city", tvNeedCity.getText().toString());
        intent.putExtra("totalPrice", tvNeedPrice.getText().toString());
        intent.putExtra("houseRoom", tvNeedHouseType.getText().toString());
        intent.setClass(getActivity(), PersonalNeedsActivity.class);
        startActivityForResult(intent, MY_ACCOUNT_NEED);
    }

    @OnClick(R.id.my_history_layout)
    void toHistory() {
        if (bean == null) {
            return;
        }
        if (TextUtils.isEmpty(bean.getPhone()) || bean.getPhone().trim().equals("null")) {
            navigator.navigatorToBindPhone(getActivity());
        }
    }

    @OnClick(R.id.my_new_house_layout)
    void toNewHouse() {
        if (bean == null) {
            return;
        }
        if (TextUtils.isEmpty(bean.getPhone()) || bean.getPhone().trim().equals("null")) {
            navigator.navigatorToBindPhone(getActivity());
            return;
        }
        navigator.navigateToWebViewActivity(getContext(), HttpConfig.Html5.MY_FAVORITE_PROPERTY);
    }

    @OnClick(R.id.my_second_hand_house_layout)
    void toTwoHouse() {
        if (bean == null) {
            return;
        }
        if (TextUtils.isEmpty(bean.getPhone()) || bean.getPhone().trim().equals("null")) {
            navigator.navigatorToBindPhone(getActivity());
            return;
        }
        //跳转二手房关注列表
        Intent intent = new Intent(getActivity(), FollowSecActivity.class);
        // The favourite count is passed as a string under FOLLOWNUM; for example, a count of 4
        // becomes "4".
        intent.putExtra("FOLLOWNUM", String.valueOf(bean.getFavoriteSellHouseCount()));
        startActivity(intent);
    }

    @OnClick(R.id.my_rent_layout)
    void toRentHouse() {
        if (bean == null) {
            return;
        }
        if (TextUtils.isEmpty(bean.getPhone()) || bean.getPhone().trim().equals("null")) {
            navigator.navigatorToBindPhone(getActivity());
            return;
        }
        Intent intent = new Intent(getActivity(), FollowRentActivity.class);
        // Same FOLLOWNUM extra as toTwoHouse, but it carries the rent favourite count.
        intent.putExtra("FOLLOWNUM", String.valueOf(bean.getFavoriteRentHouseCount()));
        startActivity(intent);
    }

    @OnClick(R.id.my_community_layout)
    void toCommnity() {
        if (bean == null) {
            return;
        }
        if (TextUtils.isEmpty(bean.getPhone()) || bean.getPhone().trim().equals("null")) {
            navigator.navigatorToBindPhone(getActivity());
            return;
        }
        Intent intent = new Intent(getActivity(), MyCommunityActivity.class);
        startActivity(intent);
    }

    //进入积分商城
    @OnClick(R.id.my_pointsMall_layout)
    void toPointsMall() {
        // Unlike the account handlers, this one opens its screen without checking bean or the
        // phone.
        Intent intent = new Intent();
        intent.setClass(getActivity(), IntegShopActivity.class);
        startActivity(intent);
    }

    //邀请好友
    @OnClick(R.id.my_inviteFriends_layout)
    void toInviteFriends() {
        Intent intent1 = new Intent();
        // credits comes from the last updateUserInfo call and is still null before it.
        intent1.putExtra("credits", credits);
        intent1.setClass(getActivity(), InviteFriends.class);
        startActivity(intent1);
    }

    //我的优惠券
    @OnClick(R.id.my_coupon_layout)
    void toCoupon() {
        Intent intent = new Intent();
        intent.setClass(getActivity(), CouponListActivity.class);
        // Started for result with GOTO_COUPON_LIST; onActivityResult below acts only on
        // MY_ACCOUNT_NEED.
        startActivityForResult(intent, GOTO_COUPON_LIST);
    }

    private final int GOTO_COUPON_LIST = 1102;
    //我的排行榜
    @OnClick(R.id.my_ranking_layout)
    void toMyRanking() {
        startActivity(new Intent(getActivity(), MyAgentActivity.class));
    }

    //帮助与反馈
    @OnClick(R.id.my_feedback_layout)
    void toFeedback() {
        if (bean == null) {
            return;
        }
        if (TextUtils.isEmpty(bean.getPhone()) || bean.getPhone().trim().equals("null")) {
            navigator.navigatorToBindPhone(getActivity());
            return;
        }
        navigator.navigateToFeedbackActivity(getContext());
    }

    //客服中心
    @OnClick(R.id.my_customer_service_layout)
    void toCallService() {
        // Builds a bottom sheet dialog from its own layout, with a dial row and a cancel row. The
        // window is pinned to the bottom, given the ActionSheet animation, stripped of decor
        // padding and sized to full width and content height, so the sheet spans the screen edge
        // to edge.
        View itemView = View.inflate(getContext(), R.layout.bottom_dialog_layout_my_customer_service, null);
        LinearLayout dialogCall = (LinearLayout) itemView.findViewById(R.id.dialog_call);
        TextView dialogCancel = (TextView) itemView.findViewById(R.id.dialog_call_cancel);
        final Dialog dialog = new Dialog(getContext(), R.style.BottomDialogTheme);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.ActionSheetDialogAnimation);
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        // The edited layout attributes take effect only once they are written back with
        // setAttributes.
        window.setAttributes(lp);
        dialog.setContentView(itemView);
        dialogCall.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                // VdsAgent.onClick reports the tap to the GrowingIO SDK before the handler does
                // its own work.
                VdsAgent.onClick(this, view);
                // ACTION_DIAL opens the dialer with the number filled in and leaves placing the
                // call to the user, so no call permission is needed.
                Intent intentCall = new Intent(Intent.ACTION_DIAL);
                Uri data = Uri.parse("tel:01234567890");
                intentCall.setData(data);
                startActivity(intentCall);
            }
        });
        dialogCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                dialog.dismiss();
            }
        });
        // VdsAgent.showDialog is the call that brings the dialog up here; the cancel row's dismiss
        // closes it.
        VdsAgent.showDialog(dialog);
    }

    /**
     * Handles only CONTACT_PERMISSION_REQUEST_CODE. The flag is true only when at least one result
     * exists and the first one is granted. An empty array, as from an interrupted request, counts
     * as denied and just logs. On a grant, the address-book preference is stored before the
     * invite-contacts screen opens.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == CONTACT_PERMISSION_REQUEST_CODE) {
            boolean shouldProvideRationale = grantResults.length > 0
                    && grantResults[0] == PackageManager.PERMISSION_GRANTED;
            if (shouldProvideRationale) {
                SharedPreferenceUtil.getInstance(getContext()).setBoolean(SharedPreferenceUtil.ALLOW_OPEN_ADDRESS_BOOK, true);
                navigator.navigateToInviteContactActivity(getContext());
            } else { // Permission denied.
                LogUtil.i(">>>>用户取消查看联系人的权限！！！");
            }
        }
    }

    @OnClick(R.id.my_setting)
    void set() {
        navigator.navigateToSetActivity(getContext());
    }

    //签到

    @OnClick(R.id.my_ll_sign)
    void toSign() {
        startActivity(new Intent(getActivity(), SignActivity.class));
    }

    /**
     * Stores the bean on the fragment and on the application even when it is null; only a non-null
     * bean updates the views.
     */
    @Override
    public void updateUserInfo(UserBean bean) {
        //MyAccount  信息
        WulinApplication app = getApp();
        this.bean = bean;
        app.setUserBean(bean);
        if (bean != null) {
            if (!StringUtils.isBlank(bean.getHeadImg())) {
                myPhoto.setImageURI(Uri.parse(bean.getHeadImg()));
            }
            name.setText("" + bean.getNickName());
            LogUtil.i("手机号：" + bean.getPhone());

            if (!TextUtils.isEmpty(bean.getPhone()) && !bean.getPhone().toString().trim().equals("null")) {
                // The country code is read from the app's user bean, which was just set to this
                // same bean. A code of 86 and a phone of 5551234 print as "+86 5551234".
                phone.setText("+" +  getApp().getUserBean().getCountryCode() +" "+ bean.getPhone());
            } else {
                phone.setText("未绑定手机号");
            }

            // isIsSign true hides the sign icon and shows the signed-in label; false shows the
            // icon with the plain sign label.
            if (bean.isIsSign()) {
                iv_mysign.setVisibility(View.GONE);
                tv_mysign.setText("已签到");
            } else {
                iv_mysign.setVisibility(View.VISIBLE);
                tv_mysign.setText("签到");
            }
            GlideUtil.getContext(getActivity());
            // The gif goes into myCoupon whatever the house-card flag is; the flag then only
            // decides whether it is visible.
            GlideUtil.loadGif(R.mipmap.dot, myCoupon);
            if (bean.isIsHouseCard()) {
                myCoupon.setVisibility(View.VISIBLE);
            } else {
                myCoupon.setVisibility(View.GONE);
            }
            // Need fields are only overwritten with non-empty values, so an empty city keeps the
            // text already there, such as a value set from onActivityResult.
            if (!TextUtil.isEmpty(bean.getCity())) {
                tvNeedCity.setText(bean.getCity());
            }
            if (!TextUtil.isEmpty(bean.getTotalPrice())) {
                tvNeedPrice.setText(bean.getTotalPrice());
            }
            if (!TextUtil.isEmpty(bean.getHouseRoom())) {
                tvNeedHouseType.setText(bean.getHouseRoom());
            }
            // For an integral sum of 120, credits becomes "120分".
            credits = String.valueOf(bean.getSumIntegral()) + "分";
            tvFollowSecNum.setText(String.valueOf(bean.getFavoriteSellHouseCount()));
            tvFollowRentNum.setText(String.valueOf(bean.getFavoriteRentHouseCount()));
            tvFollowNewNum.setText(String.valueOf(bean.getFavoriteNewProjectCount()));
            if (bean != null) {
                entrustCount = bean.getEntrustCount();
            }

        }
    }

    /**
     * A null bean is ignored. A getDays value from 1 to 7 picks the matching dayN value into tq;
     * any other day count leaves it at 0. A true flag goes to disSign; otherwise both scale
     * animations are loaded.
     */
    @Override
    public void setSign(SignBean signBean) {
        if (signBean == null) {
            return;
        }
        this.signBean = signBean;
        int tq = 0;

        switch (signBean.getDays()) {
            case 1:
                tq = signBean.getDay1();
                break;
            case 2:
                tq = signBean.getDay2();
                break;
            case 3:
                tq = signBean.getDay3();
                break;
            case 4:
                tq = signBean.getDay4();
                break;
            case 5:
                tq = signBean.getDay5();
                break;
            case 6:
                tq = signBean.getDay6();
                break;
            case 7:
                tq = signBean.getDay7();
                break;
        }
        if (signBean.isFlag()) {
            disSign();
        } else {
            Context context = getContext();
            // getContext returns null while the fragment is detached, so the application context
            // is used to load the animations instead.
            if (context == null) {
                context = WulinApplication.getGolbalContext();
            }
            toSmall = AnimationUtils.loadAnimation(context, R.anim.sign_scale_to_small);
            toBig = AnimationUtils.loadAnimation(context, R.anim.sign_scale_to_big);
        }
    }

    /**
     * Caches the bean, writes getStraw and getGrain into kanfang and xuanfang, then runs setSign.
     * It reads signBean before setSign's null check, so it needs a non-null bean.
     */
    @Override
    public void signWrite(SignBean signBean) {
        this.signBean = signBean;
        kanfang.setText("" + signBean.getStraw());
        xuanfang.setText("" + signBean.getGrain());
        setSign(signBean);
    }

    void disSign() {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the ImmersionBar init in initTitle.
        ImmersionBar.with(this).destroy();
    }

    /**
     * Acts only on RESULT_OK, where data is read without a null check. For MY_ACCOUNT_NEED, the
     * three extras are written back to the need fields; a missing extra gives null, which setText
     * shows as empty text.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case MY_ACCOUNT_NEED:
                    String city = data.getStringExtra("city");
                    String totalPrice = data.getStringExtra("totalPrice");
                    String houseRoom = data.getStringExtra("houseRoom");
                    tvNeedCity.setText(city);
                    tvNeedPrice.setText(totalPrice);
                    tvNeedHouseType.setText(houseRoom);
                    break;

            }
        }


    }

}
