/*
 * Lists the user's contacts in a pull-to-refresh list and lets a row's call action dial that
 * number after a confirmation dialog. initPresenter builds the MyFriendsPresenter, registers this
 * activity as its refresh view and asks it to load the list. initView installs the adapter and its
 * call listener before the base setup runs. Row taps themselves do nothing.
 */
package me.galleto.jpjjr.hzzx.view.activity.user;

import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.widget.AdapterView;

import com.growingio.android.sdk.agent.VdsAgent;

import me.galleto.jpjjr.hzzx.R;
import me.galleto.jpjjr.hzzx.adapter.MyFriendsAdapter;
import me.galleto.jpjjr.hzzx.bean.FriendsBean;
import me.galleto.jpjjr.hzzx.dialog.WulinDailog;
import me.galleto.jpjjr.hzzx.presentation.PresenterFactory;
import me.galleto.jpjjr.hzzx.presentation.user.MyFriendsPresenter;
import me.galleto.jpjjr.hzzx.util.AndroidUtils;
import me.galleto.jpjjr.hzzx.util.StringUtils;
import me.galleto.jpjjr.hzzx.view.activity.BasePullToRefreshActivity;
import me.galleto.jpjjr.hzzx.view.interaction.user.MyFriendsView;

/**
 * Description: 我的人脉列表
 */

public class MyFriendsActivity extends BasePullToRefreshActivity<FriendsBean> implements MyFriendsView {
    @Override
    protected void initPresenter() {
        presenter = (MyFriendsPresenter) PresenterFactory.createPresenter(MyFriendsPresenter.class);
        presenter.setRefreshView(this);
        presenter.getListData();
    }

    @Override
    public int getLayout() {
        return R.layout.activity_my_friends_layout;
    }

    @Override
    public void initTitle() {
        super.initTitle();
        head_title.setText(getString(R.string.my_friends_title));
    }

    @Override
    public void initView() {
        adapter = new MyFriendsAdapter(mContext);
        ((MyFriendsAdapter) adapter).setOnCallListener(onCallListener);
        super.initView();
    }

    @Override
    protected void itemClick(AdapterView<?> parent, View view, int position, long id) {

    }


    MyFriendsAdapter.OnCallListener onCallListener = new MyFriendsAdapter.OnCallListener() {
        @Override
        public void onCall(final String phone) {
            // A blank number is ignored and no dialog opens. Otherwise the dialog shows the
            // number, and its button places the call through AndroidUtils.call.
            if(!StringUtils.isBlank(phone)) {
                WulinDailog dialog = WulinDailog.newInstance(phone, getString(R.string.dialog_call_friends_btn));
                dialog.setOnBtnClickListener(new WulinDailog.OnBtnClickListener() {
                    @Override
                    public void OnBtnClickCallback(View v) {
                        AndroidUtils.call(mContext,phone);
                    }
                });
                FragmentManager supportFragmentManager = getSupportFragmentManager();
                // A DialogFragment is shown through VdsAgent.showDialogFragment under the tag
                // "dialog_call_phone"; other dialog types use show with the same tag.
                if (!(dialog instanceof DialogFragment)) {
                    dialog.show(supportFragmentManager, "dialog_call_phone");
                } else {
                    VdsAgent.showDialogFragment((DialogFragment) dialog, supportFragmentManager, "dialog_call_phone");
                }
            }
        }
    };
}
