/*
 * Binds MyAccountActivity's views with ButterKnife. bind first lets the BaseActivity binder do its
 * part. It then looks up each required view in source and casts it into the matching target field.
 * For clickable views it adds a debounced listener that calls a target method. Each view that gets
 * a listener is also kept in the InnerUnbinder that createUnbinder makes, so unbind can later
 * clear those listeners and null the fields. bind must run before the target uses any of these
 * fields.
 */
package me.galleto.jpjjr.hzzx.view.activity.user;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import me.galleto.jpjjr.hzzx.R;

/**
 * Extends the BaseActivity binder, so super.bind binds whatever the base binder handles before
 * this class binds its own views.
 */
public class MyAccountActivity$$ViewBinder<T extends me.galleto.jpjjr.hzzx.view.activity.user.MyAccountActivity> extends me.galleto.jpjjr.hzzx.view.activity.BaseActivity$$ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, final T target, Object source) {
        // The cast needs the object returned by super.bind to come from the createUnbinder
        // override below; any other unbinder type makes it throw ClassCastException.
        InnerUnbinder unbinder = (InnerUnbinder) super.bind(finder, target, source);

        // One local is reused for every lookup, so each view is stored in a target field or in the
        // unbinder before the next lookup overwrites it.
        View view;
        // findRequiredView fails when the id is not found in source; the quoted text only names
        // the field in that error message.
        view = finder.findRequiredView(source, R.id.my_account_img, "field 'myImg'");
        // castView converts the view to the declared field type and fails with the same
        // description when the view is of another type.
        target.myImg = finder.castView(view, R.id.my_account_img, "field 'myImg'");
        view = finder.findRequiredView(source, R.id.my_account_sex, "field 'mySex'");
        target.mySex = finder.castView(view, R.id.my_account_sex, "field 'mySex'");
        view = finder.findRequiredView(source, R.id.my_account_nickname, "field 'nickName'");
        target.nickName = finder.castView(view, R.id.my_account_nickname, "field 'nickName'");
        view = finder.findRequiredView(source, R.id.my_account_phone, "field 'phone'");
        target.phone = finder.castView(view, R.id.my_account_phone, "field 'phone'");
        // This row is both a field and a click target, so it is cast into rl_phone and also saved
        // on the unbinder so that unbind can remove its listener.
        view = finder.findRequiredView(source, R.id.my_rl_phone, "field 'rl_phone' and method 'bindPhone'");
        target.rl_phone = finder.castView(view, R.id.my_rl_phone, "field 'rl_phone'");
        ((InnerUnbinder) unbinder).view2131755795 = view;
        // DebouncingOnClickListener drops rapid repeat clicks, so a quick double tap does not call
        // bindPhone twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {

                target.bindPhone();
            }
        });
        view = finder.findRequiredView(source, R.id.my_account_birthday, "field 'accountBirthday'");
        target.accountBirthday = finder.castView(view, R.id.my_account_birthday, "field 'accountBirthday'");
        view = finder.findRequiredView(source, R.id.my_account_email, "field 'accountEmail'");
        target.accountEmail = finder.castView(view, R.id.my_account_email, "field 'accountEmail'");
        view = finder.findRequiredView(source, R.id.my_account_career, "field 'accountCareer'");
        target.accountCareer = finder.castView(view, R.id.my_account_career, "field 'accountCareer'");
        view = finder.findRequiredView(source, R.id.my_account_qq, "field 'accountQQ'");
        target.accountQQ = finder.castView(view, R.id.my_account_qq, "field 'accountQQ'");
        view = finder.findRequiredView(source, R.id.my_account_wechat, "field 'accountWechat'");
        target.accountWechat = finder.castView(view, R.id.my_account_wechat, "field 'accountWechat'");
        // From here on the layouts have listeners but no field, so the unbinder is the only place
        // these views are kept.
        view = finder.findRequiredView(source, R.id.my_account_sex_layout, "method 'chooseSex'");
        ((InnerUnbinder) unbinder).view2131755792 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {

                target.chooseSex();
            }
        });
        // The sex row and its arrow both lead to chooseSex. Each view needs its own listener and
        // its own unbinder slot.
        view = finder.findRequiredView(source, R.id.my_account_sex_arrow, "method 'chooseSex'");
        ((InnerUnbinder) unbinder).view2131755794 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {

                target.chooseSex();
            }
        });
        view = finder.findRequiredView(source, R.id.my_account_birthday_layout, "method 'setAccountBirthday'");
        ((InnerUnbinder) unbinder).view2131755798 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {

                target.setAccountBirthday();
            }
        });
        view = finder.findRequiredView(source, R.id.my_account_email_layout, "method 'setAccountEmail'");
        ((InnerUnbinder) unbinder).view2131755800 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {

                target.setAccountEmail();
            }
        });
        view = finder.findRequiredView(source, R.id.my_account_career_layout, "method 'setAccountCareer'");
        ((InnerUnbinder) unbinder).view2131755802 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {

                target.setAccountCareer();
            }
        });
        view = finder.findRequiredView(source, R.id.my_account_qq_layout, "method 'setAccountQQ'");
        ((InnerUnbinder) unbinder).view2131755804 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {

                target.setAccountQQ();
            }
        });
        view = finder.findRequiredView(source, R.id.my_account_wechat_layout, "method 'setAccountWechat'");
        ((InnerUnbinder) unbinder).view2131755806 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {

                target.setAccountWechat();
            }
        });
        // The nickname arrow and row both call updateNickname, in the same way that the sex pair
        // calls chooseSex.
        view = finder.findRequiredView(source, R.id.my_account_nickname_arrow, "method 'updateNickname'");
        ((InnerUnbinder) unbinder).view2131755791 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {

                target.updateNickname();
            }
        });
        view = finder.findRequiredView(source, R.id.my_account_nickname_layout, "method 'updateNickname'");
        ((InnerUnbinder) unbinder).view2131755789 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {

                target.updateNickname();
            }
        });
        // The head image row and its arrow both call chooseHead.
        view = finder.findRequiredView(source, R.id.my_account_img_layout, "method 'chooseHead'");
        ((InnerUnbinder) unbinder).view2131755786 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {

                target.chooseHead();
            }
        });
        view = finder.findRequiredView(source, R.id.my_account_img_arrow, "method 'chooseHead'");
        ((InnerUnbinder) unbinder).view2131755788 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {

                target.chooseHead();
            }
        });
        // The returned unbinder holds the base state as well as the views saved here, so one
        // unbind call clears both.
        return unbinder;
    }

    /**
     * Returning the subclass here is what makes the cast at the top of bind succeed.
     */
    @Override
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder(target);
    }

    /**
     * Holds every view that bind gave a listener, so unbind can remove the listeners without
     * looking the views up again.
     */
    protected static class InnerUnbinder<T extends me.galleto.jpjjr.hzzx.view.activity.user.MyAccountActivity> extends me.galleto.jpjjr.hzzx.view.activity.BaseActivity$$ViewBinder.InnerUnbinder<T> {
        View view2131755795;
        View view2131755792;
        View view2131755794;
        View view2131755798;
        View view2131755800;
        View view2131755802;
        View view2131755804;
        View view2131755806;
        View view2131755791;
        View view2131755789;
        View view2131755786;
        View view2131755788;

        protected InnerUnbinder(T target) {
            super(target);
        }

        @Override
        protected void unbind(T target) {
            // The base unbinder runs before this class clears its own fields and listeners.
            super.unbind(target);

            // Nulling the fields drops the activity's references to its views; touching them after
            // unbind throws NullPointerException.
            target.myImg = null;
            target.mySex = null;
            target.nickName = null;
            target.phone = null;
            // Removing each listener cuts the link from the view back to target that the anonymous
            // listener holds.
            view2131755795.setOnClickListener(null);
            target.rl_phone = null;
            target.accountBirthday = null;
            target.accountEmail = null;
            target.accountCareer = null;
            target.accountQQ = null;
            target.accountWechat = null;
            view2131755792.setOnClickListener(null);
            view2131755794.setOnClickListener(null);
            view2131755798.setOnClickListener(null);
            view2131755800.setOnClickListener(null);
            view2131755802.setOnClickListener(null);
            view2131755804.setOnClickListener(null);
            view2131755806.setOnClickListener(null);
            view2131755791.setOnClickListener(null);
            view2131755789.setOnClickListener(null);
            view2131755786.setOnClickListener(null);
            view2131755788.setOnClickListener(null);

        }
    }
}
