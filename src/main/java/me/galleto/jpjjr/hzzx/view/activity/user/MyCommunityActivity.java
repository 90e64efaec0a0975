/*
 * Plain BaseActivity screen: it supplies only its layout and a fixed header title, and
 * initPresenter does nothing.
 */
package me.galleto.jpjjr.hzzx.view.activity.user;

import me.galleto.jpjjr.hzzx.R;
import me.galleto.jpjjr.hzzx.view.activity.BaseActivity;

/**
 * Description: 我关注的小区
 */

public class MyCommunityActivity extends BaseActivity {

    @Override
    protected void initPresenter() {

    }

    @Override
    public void initTitle() {
        super.initTitle();
        head_title.setText("我关注的小区");
    }

    @Override
    public int getLayout() {
        return R.layout.activity_my_community;
    }
}
