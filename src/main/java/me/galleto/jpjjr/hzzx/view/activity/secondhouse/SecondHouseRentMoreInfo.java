/*
 * Shows the additional details of a rental listing, filled entirely from extras on the Intent that
 * opened the screen. getLayout names the layout whose views the companion binder attaches.
 * initTitle sets the shared gray header and makes the back arrow close the activity. initView
 * writes each string extra into its label, adding a unit to the storey count. Because both hooks
 * use bound fields, they depend on binding having happened first.
 */
package me.galleto.jpjjr.hzzx.view.activity.secondhouse;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import me.galleto.jpjjr.hzzx.R;
import me.galleto.jpjjr.hzzx.view.activity.BaseActivity;

public class SecondHouseRentMoreInfo extends BaseActivity {

    @BindView(R.id.head_title_gray)
    TextView headTitle;//页头
    @BindView(R.id.head_back_gray)
    ImageView headBack;//回退
    @BindView(R.id.second_house_rent_more_info_floor)
    TextView floor;//楼层
    @BindView(R.id.second_house_rent_more_info_orientation)
    TextView orientation;//朝向
    @BindView(R.id.second_house_rent_more_info_buildingType)
    TextView buildingType;//楼型
    @BindView(R.id.second_house_rent_more_info_decoration)
    TextView decoration;//装修
    @BindView(R.id.second_house_rent_more_info_age)
    TextView buildintAge;//房龄
    @BindView(R.id.second_house_rent_more_info_tihu)
    TextView tihu;//梯户比
    @BindView(R.id.second_house_rent_more_info_elevator)
    TextView elevator;//电梯
    @BindView(R.id.second_hosue_rent_more_info_hosueFloor)
    TextView houseFloor;//总楼层
    @BindView(R.id.second_hosue_rent_more_info_houseType)
    TextView houseType;//房屋结构
    @BindView(R.id.second_hosue_rent_more_info_buildType)
    TextView buildType;//建筑类型
    @BindView(R.id.second_hosue_rent_more_info_heating)
    TextView heatingType;//供暖方式
    @BindView(R.id.second_hosue_rent_more_info_time)
    TextView creatTime;//发布时间
    @BindView(R.id.second_hosue_rent_more_info_paymentMethod)
    TextView paymentMethod;//支付方式
    /**
     * Declared but never assigned in this class.
     */
    Double price;

    @Override
    public void initPresenter() {

    }

    @Override
    public int getLayout() {
        // The layout name uses the spelling sencond, which must match the resource exactly.
        return R.layout.layout_sencond_house_rent_more_info;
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
                // VdsAgent.onClick records the tap before finish() closes the screen.
                VdsAgent.onClick(this, v);
                finish();
            }
        });
    }

    @Override
    public void initView() {
        Intent intent = getIntent();
        // The floor always shows a placeholder, since no extra supplies it.
        floor.setText("--");
        // The rental screen reads the key orientations, whereas the sale screen reads orientation,
        // so whatever sends this Intent must use the plural key.
        orientation.setText(intent.getStringExtra("orientations"));
        buildingType.setText(intent.getStringExtra("louxing"));
        decoration.setText(intent.getStringExtra("decoration"));
        buildintAge.setText(intent.getStringExtra("buildingAge"));
        tihu.setText(intent.getStringExtra("tihu"));
        elevator.setText(intent.getStringExtra("elevator"));
        // Appends the floor-count unit; for example, a storey extra of 18 is shown as 18层.
        houseFloor.setText(intent.getStringExtra("storey")+"层");
        houseType.setText(intent.getStringExtra("houseStructure"));
        buildType.setText(intent.getStringExtra("buildingType"));
        heatingType.setText(intent.getStringExtra("heatingType"));
        // Here the creation time arrives already as text and is shown exactly as received, whereas
        // the sale screen converts a long number of seconds.
        creatTime.setText(intent.getStringExtra("creatTime"));
        paymentMethod.setText(intent.getStringExtra("paymentMethod"));
    }

}
