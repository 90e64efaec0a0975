/*
 * Shows the house-picking result screen: a list filled with sample rows through ResultListAdapter,
 * a header link to online sign-in, and back navigation to the bottom-navigation screen. initData
 * builds dataList before creating the adapter, because the adapter is handed that list. The header
 * back icon and the system back key both start BottomNavigateActivity explicitly and finish this
 * activity.
 */
package me.galleto.jpjjr.hzzx.view.activity.rocknumber;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.galleto.jpjjr.hzzx.R;
import me.galleto.jpjjr.hzzx.adapter.ResultListAdapter;
import me.galleto.jpjjr.hzzx.view.BottomNavigateActivity;
import me.galleto.jpjjr.hzzx.view.activity.BaseActivity;

public class ChooseHouseResultActivity extends BaseActivity {
    @BindView(R.id.head_title)
    TextView head_title;
    @BindView(R.id.head_back)
    ImageView head_back;
    @BindView(R.id.head_text)
    TextView head_text;
    @BindView(R.id.resultList)
    ListView resultList;

    /**
     * Each row is a map keyed by communityNo, community, time, personName and phone; the list
     * stays null until initDataList runs.
     */
    List<Map<String, Object>> dataList;

    @Override
    public int getLayout() {
        return R.layout.activity_choose_house_result;
    }

    @Override
    public void initTitle() {
        super.initTitle();
        head_title.setText("摇号选房");
        head_text.setVisibility(View.VISIBLE);
        head_text.setText("在线签到");
        head_text.setTextSize(15f);
        // Sign-in takes this screen's place, because finish removes this activity after the
        // navigator starts the next one.
        head_text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                navigator.navigateToOnlineSignInActivity(ChooseHouseResultActivity.this);
                finish();
            }
        });
        // The back icon is made visible explicitly, and it leads to the bottom-navigation activity
        // rather than simply closing this screen.
        head_back.setVisibility(View.VISIBLE);
        head_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setClass(ChooseHouseResultActivity.this, BottomNavigateActivity.class);
                startActivity(intent);
                finish();
            }
        });

    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            if (event.getAction() == KeyEvent.ACTION_DOWN && event.getRepeatCount() == 0) {
            } else if (event.getAction() == KeyEvent.ACTION_UP && event.getRepeatCount() == 0) {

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
        // super runs first, then the bottom-navigation activity is started and this one finished,
        // the same as the header back icon.
        super.onBackPressed();
        Intent intent = new Intent();
        intent.setClass(this, BottomNavigateActivity.class);
        startActivity(intent);
        finish();
    }

    /**
     * Builds three identical rows from literals; a new map is made on each pass, so the rows are
     * separate objects.
     */
    private void initDataList() {
        dataList = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            Map<String, Object> map = new HashMap<>();
            map.put("communityNo", "1号楼1单元-1601");
            map.put("community", "假日雅典城");
            map.put("time", "2018-05-03");
            map.put("personName", "周文杰");
            map.put("phone", "131****0000");
            dataList.add(map);
        }
    }

    @Override
    public void initView() {
        super.initView();
    }

    @Override
    public void initData() {
        super.initData();
        initDataList();
        // The adapter receives the list, the context and the ListView itself, and it is created
        // after initDataList so it never gets a null list.
        ResultListAdapter resultAdapter = new ResultListAdapter(dataList, mContext, resultList);
        resultList.setAdapter(resultAdapter);
    }

    @Override
    protected void initPresenter() {

    }
}
