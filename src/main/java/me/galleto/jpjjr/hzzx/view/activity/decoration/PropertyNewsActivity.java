/*
 * Lists property news items passed in through the Intent and opens a details screen for a tapped
 * item. onCreate reads the serialized list stored under "dynamicinfo". initDataList copies each
 * item's createTime, title, content and coverImg into dataList, putting a fixed cover URL in place
 * of a null coverImg, and the adapter shows dataList. Because dataList keeps newsListItem's order,
 * a click position indexes newsListItem directly when building the extras for
 * PropertyNewsDetailsActivity. The header's back image finishes the activity.
 */
package me.galleto.jpjjr.hzzx.view.activity.decoration;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.galleto.jpjjr.hzzx.R;
import me.galleto.jpjjr.hzzx.adapter.PropertyNewsAdapter;
import me.galleto.jpjjr.hzzx.navigation.Navigator;

public class PropertyNewsActivity extends Activity {


    ArrayList<HashMap<String, Object>> listItem;
    ArrayList<HashMap<String, Object>> newsListItem;
    private ListView lv;

    /**
     * Scratch values overwritten on each pass of initDataList; when the loop ends they hold the
     * last item's values.
     */
    String createTime;
    String title;
    String content;
    String coverImg;
    private List<Map<String, Object>> dataList;

    private TextView head_title;
    private ImageView head_back;


    protected Context mContext;
    protected Navigator navigator;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_property_news);

        lv = (ListView) findViewById(R.id.listView_property);

        Intent intentPNNews = getIntent();
        // Unchecked cast of the extra; if the extra is missing this is null and initDataList
        // throws on size().
        newsListItem = (ArrayList<HashMap<String, Object>>) intentPNNews.getSerializableExtra("dynamicinfo");
        initDataList();
        PropertyNewsAdapter pnAdapter = new PropertyNewsAdapter(dataList, PropertyNewsActivity.this, lv);
        lv.setAdapter(pnAdapter);

        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            @Instrumented
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                // Reports the click to the GrowingIO agent before the screen's own handling.
                VdsAgent.onItemClick(this, parent, view, position, id);
                Log.v("BaseAdapterTest", "你点击了ListView条目" + position);//在LogCat中输出信息
                Intent intent = new Intent();

                intent.setClass(PropertyNewsActivity.this, PropertyNewsDetailsActivity.class);
                // Same null fallback as initDataList, so the details screen gets the cover that
                // the list shows.
                if (newsListItem.get(position).get("coverImg") == null ) {
                    intent.putExtra("urlNewsImage", "http://img01.example/00000/img/9126ed4626684dc9ab7ee7980de3f7fe.jpg");
                } else {
                    intent.putExtra("urlNewsImage", newsListItem.get(position).get("coverImg").toString());
                }
                // title, createTime and content must be non-null or toString throws
                // NullPointerException; initDataList would already have thrown for such an item.
                intent.putExtra("title", newsListItem.get(position).get("title").toString());
                intent.putExtra("createTime", newsListItem.get(position).get("createTime").toString());
                intent.putExtra("contents", newsListItem.get(position).get("content").toString());
                PropertyNewsActivity.this.startActivity(intent);
            }
        });

        head_title = (TextView) findViewById(R.id.head_title);
        head_back = (ImageView) findViewById(R.id.head_back);

        head_title.setText("楼盘动态");
        head_back.setVisibility(View.VISIBLE);
        // The back image is made visible and finishes this activity when clicked, returning to the
        // previous screen.
        head_back.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                PropertyNewsActivity.this.finish();
            }
        });

    }

    /**
     * An item {title="A", createTime="t", content="c", coverImg=null} becomes a map with the same
     * three strings plus the fallback cover URL.
     */
    private void initDataList() {
        dataList = new ArrayList<>();
        // Every item must have non-null createTime, title and content; a null one makes toString
        // throw and stops onCreate.
        for (int i = 0; i < newsListItem.size(); i++) {
            createTime = newsListItem.get(i).get("createTime").toString();
            title = newsListItem.get(i).get("title").toString();
            content = newsListItem.get(i).get("content").toString();
            if (newsListItem.get(i).get("coverImg") == null) {
                coverImg = "http://img01.example/00000/img/9126ed4626684dc9ab7ee7980de3f7fe.jpg";
            } else {
                coverImg = newsListItem.get(i).get("coverImg").toString();
            }
            Map<String, Object> map = new HashMap<>();
            map.put("createTime", createTime);
            map.put("title", title);
            map.put("coverImg", coverImg);
            map.put("content", content);
            dataList.add(map);
        }

    }

}
