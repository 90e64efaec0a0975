/*
 * Plain BaseActivity screen for the user's agent: it supplies its layout and a fixed header title,
 * and initPresenter does nothing.
 */
package me.galleto.jpjjr.hzzx.view.activity.user;

import me.galleto.jpjjr.hzzx.R;
import me.galleto.jpjjr.hzzx.view.activity.BaseActivity;

public class MyAgentActivity extends BaseActivity {

    @Override
    protected void initPresenter() {

    }

    @Override
    public int getLayout() {
        return R.layout.activity_my_agent;
    }

    @Override
    public void initTitle() {
        super.initTitle();
        head_title.setText("我的经纪人");
    }
}
