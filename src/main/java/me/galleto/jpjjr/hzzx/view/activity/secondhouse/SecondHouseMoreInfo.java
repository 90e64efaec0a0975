/*
 * Shows the additional details of a listing for sale, with every value taken from the Intent that
 * opened the screen. getLayout names the layout whose views the companion binder attaches to the
 * annotated fields. initTitle fills the shared gray header and makes the back arrow close the
 * screen. initView copies each extra into its TextView, formatting the price and converting the
 * creation time. Both hooks read bound fields, so they work only after binding has run.
 */
package me.galleto.jpjjr.hzzx.view.activity.secondhouse;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.text.SimpleDateFormat;
import java.util.Date;

import me.galleto.jpjjr.hzzx.R;
import me.galleto.jpjjr.hzzx.view.activity.BaseActivity;

public class SecondHouseMoreInfo extends BaseActivity{

    @BindView(R.id.head_title_gray)
    TextView headTitle;//页头
    @BindView(R.id.head_back_gray)
    ImageView headBack;//回退
    @BindView(R.id.second_house_more_info_unitPrice)
    TextView unitPrice;//单价
    @BindView(R.id.second_house_more_info_floor)
    TextView floor;//楼层
    @BindView(R.id.second_house_more_info_orientation)
    TextView orientation;//朝向
    @BindView(R.id.second_house_more_info_buildingType)
    TextView buildingType;//楼型
    @BindView(R.id.second_house_more_info_decoration)
    TextView decoration;//装修
    @BindView(R.id.second_house_more_info_age)
    TextView buildintAge;//房龄
    @BindView(R.id.second_house_more_info_tihu)
    TextView tihu;//梯户比
    @BindView(R.id.second_house_more_info_elevator)
    TextView elevator;//电梯
    @BindView(R.id.second_hosue_more_info_mortgage)
    TextView mortgage;//抵押
    @BindView(R.id.second_hosue_more_info_hosueFloor)
    TextView houseFloor;//总楼层
    @BindView(R.id.second_hosue_more_info_buildType)
    TextView buildType;//建筑类型
    @BindView(R.id.second_hosue_more_info_heating)
    TextView heatingType;//供暖方式
    @BindView(R.id.second_hosue_more_info_time)
    TextView creatTime;//发布时间
    /**
     * Boxed copy of the price extra; initView sets it before turning it into the unit-price label.
     */
    Double price;
    /**
     * Holds the createDate extra only when it is nonzero; otherwise it stays null.
     */
    Long creat_time;
    @Override
    public void initPresenter() {

    }

    @Override
    public int getLayout() {
        return R.layout.activity_second_house_more_info;
    }

    @Override
    public void initTitle() {
        super.initTitle();
        headTitle.setText("房源信息");
        headBack.setVisibility(View.VISIBLE);
        headBack.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                // The click is reported to VdsAgent first, then finish() closes this activity.
                VdsAgent.onClick(this, v);
                finish();
            }
        });
    }

    @Override
    public void initView() {
        Intent intent = getIntent();
        // A missing price extra falls back to 0, so the label reads 0.0元/平. Double.toString always
        // keeps at least one decimal, so 8500 becomes 8500.0元/平.
        price = intent.getDoubleExtra("price",0);
        unitPrice.setText(price.toString()+"元/平");
        // The floor label always shows a placeholder, because no extra feeds it.
        floor.setText("--");
        // getStringExtra returns null for an absent key, and TextView.setText(null) shows an empty
        // label.
        orientation.setText(intent.getStringExtra("orientation"));
        buildingType.setText(intent.getStringExtra("louxing"));
        decoration.setText(intent.getStringExtra("decoration"));
        buildintAge.setText(intent.getStringExtra("buildingAge"));
        tihu.setText(intent.getStringExtra("tihu"));
        elevator.setText(intent.getStringExtra("elevator"));
        mortgage.setText(intent.getStringExtra("mortgage"));
        houseFloor.setText(intent.getStringExtra("storey"));
        buildType.setText(intent.getStringExtra("buildingType"));
        heatingType.setText(intent.getStringExtra("heatingType"));
        // Zero doubles as the marker for a missing extra, so a timestamp of exactly zero is
        // skipped too, and the label keeps the text it has in the layout.
        if(intent.getLongExtra("createDate",0)!=0){
            creat_time = intent.getLongExtra("createDate",0);
            long timeStamp = creat_time;
            // Multiplying by 1000 treats the extra as seconds, since Date takes milliseconds; for
            // example, 1500 becomes 1500000.
            timeStamp = timeStamp*1000;
            // Formats the time in the device's default time zone and locale.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            String sd = sdf.format(new Date(timeStamp));
            creatTime.setText(sd);
        }

    }

}
