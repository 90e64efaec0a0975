/*
 * Shows the user's records in a list. initData builds the rows with initDataList and hands them to
 * RockNumberListAdapter for rockListView. Tapping any row opens ChooseHouseResourceActivity and
 * finishes this screen. The back arrow and the system back key both start OnlineSignInActivity and
 * finish, so this screen is never left on the back stack. Clicks are reported to VdsAgent before
 * acting.
 */
package me.galleto.jpjjr.hzzx.view.activity.rocknumber;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.galleto.jpjjr.hzzx.R;
import me.galleto.jpjjr.hzzx.adapter.RockNumberListAdapter;
import me.galleto.jpjjr.hzzx.view.activity.BaseActivity;

public class RockNumberListActivity extends BaseActivity{
    @BindView(R.id.head_title)    TextView head_title;
    @BindView(R.id.rockList_layout) LinearLayout rockListLayout;
    @BindView(R.id.rockListView) ListView rockListView;
    @BindView(R.id.head_back)
    ImageView head_back;
    /**
     * Filled by initDataList before the adapter is built; the adapter is given this list object,
     * not a separate copy made here.
     */
    List<Map<String,Object>> dataList;

    @Override
    public int getLayout() {
        return R.layout.activity_rock_number_list;
    }

    @Override
    public void initTitle() {
        super.initTitle();
        head_title.setText("我的摇号");
        head_back.setVisibility(View.VISIBLE);
        head_back.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                Intent intent = new Intent();
                intent.setClass(RockNumberListActivity.this, OnlineSignInActivity.class);
                startActivity(intent);
                finish();
            }
        });
    }

    @Override
    public void initView() {
        super.initView();
    }

    @Override
    public void initData() {
        super.initData();
        initDataList();

        // mContext comes from BaseActivity; the adapter also receives the ListView itself.
        RockNumberListAdapter rockAdapter = new RockNumberListAdapter(dataList, mContext, rockListView);
        rockListView.setAdapter(rockAdapter);
        rockListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            @Instrumented
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position and id are not read, so every row leads to the same screen.
                VdsAgent.onItemClick(this, parent, view, position, id);
                Intent gotoIntent = new Intent();
                gotoIntent.setClass(RockNumberListActivity.this, ChooseHouseResourceActivity.class);
                startActivity(gotoIntent);
                finish();
            }
        });
    }

    @Override
    protected void initPresenter() {

    }
    /**
     * Each call builds a new list of exactly eight maps with identical values under the keys
     * community, time, rockStatus and selectStatus, which the adapter reads. Calling it again
     * replaces the list rather than appending to it.
     */
    private void initDataList() {
        dataList = new ArrayList<>();
        for(int i=0;i<8;i++){
            Map<String,Object> map = new HashMap<>();
            map.put("community", "假日雅典城");
            map.put("time", "2018-05-03 12:30:30");
            map.put("rockStatus", "摇号成功");
            map.put("selectStatus", "未选房");
            dataList.add(map);
        }
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {

        // For every key, back included, these handlers return whatever the superclass returns.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            if (event.getAction() == KeyEvent.ACTION_DOWN
                    && event.getRepeatCount() == 0) {

            } else if (event.getAction() == KeyEvent.ACTION_UP) {

            }

        }
        return super.dispatchKeyEvent(event);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {

        }

        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {

        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {

        }

        return super.onKeyUp(keyCode, event);
    }
    @Override
    public void onBackPressed() {
        // After the default back handling, this explicitly starts OnlineSignInActivity, mirroring
        // the back arrow in initTitle.
        super.onBackPressed();
                Intent intent = new Intent();
                intent.setClass(RockNumberListActivity.this, OnlineSignInActivity.class);;
                startActivity(intent);
                finish();
    }
}
