/*
 * Shares rows between the adapter, the count request and the result handler. initView binds a
 * two-line SimpleAdapter to rows, initData requests unread counts, and countListener rebuilds rows
 * from the reply. A tap records openedRow and starts SystemMsgActivity for a result, whose count
 * later rewrites that row. countListener uses adapter, so initView must run before a reply
 * arrives.
 */
package me.galleto.jpjjr.hzzx.view.activity.message;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.SimpleAdapter;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.galleto.jpjjr.hzzx.R;
import me.galleto.jpjjr.hzzx.http.HttpUtils;
import me.galleto.jpjjr.hzzx.http.RequestListener;
import me.galleto.jpjjr.hzzx.http.bean.RequestResultBean;
import me.galleto.jpjjr.hzzx.util.ObjectUtil;
import me.galleto.jpjjr.hzzx.util.UIUtils;
import me.galleto.jpjjr.hzzx.view.activity.BaseActivity;

/**
 * Message centre: one row per message type with its unread count. A row opens that type's
 * messages in SystemMsgActivity, and the count it returns replaces the row's count.
 */
public class MessageManagerActivity extends BaseActivity implements AdapterView.OnItemClickListener {
    private static final int SYSTEM_MSG_REQUEST = 1;

    /**
     * Each row map holds "type" as a String, "name", "noreadcount" as an Integer and "count" as
     * display text; only name and count are shown.
     */
    private List<Map<String, Object>> rows = new ArrayList<>();
    private SimpleAdapter adapter;
    /**
     * Index into rows as they stood at the last tap.
     */
    private int openedRow;

    @Override
    public int getLayout() {
        return R.layout.activity_message_manager;
    }

    @Override
    public void initView() {
        super.initView();
        ListView typeList = (ListView) findViewById(R.id.message_type_list);
        adapter = new SimpleAdapter(mContext, rows, android.R.layout.simple_list_item_2,
                new String[]{"name", "count"}, new int[]{android.R.id.text1, android.R.id.text2});
        typeList.setAdapter(adapter);
        typeList.setOnItemClickListener(this);
    }

    @Override
    public void initData() {
        HttpUtils.exec("/message/v1/not_read_count", ObjectUtil.newHashMap(), countListener);
    }

    @Override
    protected void initPresenter() {
    }

    RequestListener countListener = new RequestListener() {
        @Override
        public void requestCallback(RequestResultBean resultInfo) {
            // Any other status only shows the server's error message and leaves the rows as they
            // were.
            if (resultInfo.getStatus() == 200) {
                String[] names = getResources().getStringArray(R.array.message_type_names);
                // The data is a JSON array of objects with messageType and notReadCount;
                // getIntValue yields 0 for a missing key.
                JSONArray counts = JSON.parseArray(resultInfo.getData());
                // Cleared first, so a repeated request replaces the rows instead of appending to
                // them.
                rows.clear();
                for (int i = 0; i < counts.size(); i++) {
                    JSONObject obj = counts.getJSONObject(i);
                    int type = obj.getIntValue("messageType");
                    Map<String, Object> row = new HashMap<>();
                    // Stored as a string because onItemClick casts it to String for the intent
                    // extra.
                    row.put("type", "" + type);
                    // Types index the array from 1: with three names, type 2 shows names[1], while
                    // 0 or 4 falls back to the generic message tab label.
                    row.put("name", type >= 1 && type <= names.length ? names[type - 1] : getString(R.string.tab_item_message));
                    setCount(row, obj.getIntValue("notReadCount"));
                    rows.add(row);
                }
                adapter.notifyDataSetChanged();
            } else {
                UIUtils.showToast(mContext, resultInfo.getErrorMsg());
            }
        }
    };

    private void setCount(Map<String, Object> row, int noreadcount) {
        // The raw number is kept beside the text because onItemClick passes it on as an Integer
        // extra.
        row.put("noreadcount", noreadcount);
        row.put("count", getString(R.string.message_not_read_count, noreadcount));
    }

    @Override
    @Instrumented
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        VdsAgent.onItemClick(this, parent, view, position, id);
        openedRow = position;
        Map<String, Object> row = rows.get(position);
        Intent intent = new Intent(mContext, SystemMsgActivity.class);
        intent.putExtra("type", (String) row.get("type"));
        intent.putExtra("noreadcount", (Integer) row.get("noreadcount"));
        intent.putExtra("title", (String) row.get("name"));
        startActivityForResult(intent, SYSTEM_MSG_REQUEST);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK reply with data, as SystemMsgActivity's setNoreadcount sets it, changes
        // a row; if that was never called the result is cancelled and the count stays.
        if (requestCode == SYSTEM_MSG_REQUEST && resultCode == RESULT_OK && data != null) {
            // A reply without the extra sets the count to 0.
            setCount(rows.get(openedRow), data.getIntExtra("noreadcount", 0));
            adapter.notifyDataSetChanged();
        }
    }
}
