/*
 * Offers two ways to register, each opening the register screen with true and a type code: 1 for
 * the door view and 2 for the member view. The title is blank and the back button hidden.
 */
package me.galleto.jpjjr.hzzx.view.activity.user;

import android.view.View;

import butterknife.OnClick;

import me.galleto.jpjjr.hzzx.R;
import me.galleto.jpjjr.hzzx.view.activity.BaseActivity;

public class ChooseAgentTypeActivity extends BaseActivity {
    @Override
    protected void initPresenter() {

    }

    @Override
    public int getLayout() {
        return R.layout.activity_choose_agent_layout;
    }

    @Override
    public void initTitle() {
        super.initTitle();
        head_title.setText("");
        head_back.setVisibility(View.GONE);
    }

    @OnClick(R.id.choose_agent_door)
    void door() {
        navigator.navigateToRegisterActivity(mContext, true, 1);
    }

    @OnClick(R.id.choose_agent_member)
    void member() {
        navigator.navigateToRegisterActivity(mContext, true, 2);
    }
}
