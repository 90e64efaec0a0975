package me.galleto.jpjjr.hzzx.view.activity.message;

import android.app.Activity;
import android.content.Intent;

import me.galleto.jpjjr.hzzx.R;
import me.galleto.jpjjr.hzzx.view.activity.BaseActivity;

/**
 * Messages of one type (extras "type", "noreadcount", "title") in a SystemMsgFragment. The unread
 * count the fragment reports goes back to the caller as "type" and "noreadcount" with RESULT_OK.
 */
public class SystemMsgActivity extends BaseActivity {

    @Override
    public int getLayout() {
        return R.layout.activity_system_msg;
    }

    @Override
    public void initTitle() {
        super.initTitle();
        head_title.setText(getIntent().getStringExtra("title"));
    }

    @Override
    public void initView() {
        super.initView();
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.system_msg_content, new SystemMsgFragment()).commit();
    }

    @Override
    protected void initPresenter() {
    }

    public void setNoreadcount(int noreadcount) {
        Intent data = new Intent();
        data.putExtra("type", getIntent().getStringExtra("type"));
        data.putExtra("noreadcount", noreadcount);
        setResult(Activity.RESULT_OK, data);
    }
}
