/*
 * Single-tab version of the dropdown selector. Tapping ll_act copies listAct into the shared
 * listData, refreshes the list and slides ll_content down from above; tapping it again, or tapping
 * the backdrop, slides the panel back up. isActShowing tracks whether the panel is open. Picking a
 * row writes its text into tv_act, passes it to the optional callback and closes the panel. The
 * arrow shows arrow_up while the panel is open and arrow_down while it is closed.
 */
package me.galleto.jpjjr.hzzx.view.customview;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.ArrayList;
import java.util.List;

import me.galleto.jpjjr.hzzx.R;

public class CityListView extends LinearLayout implements View.OnClickListener, AdapterView.OnItemClickListener {

    private String TAG = "ActTopView";

    private Context mContext;
    private TextView tv_act;
    private FrameLayout fl_content;
    private ImageView iv_actLog;
    private LinearLayout  ll_content;
    private RelativeLayout ll_act;
    private ListView lv_content;
    /**
     * listData is what the adapter shows. listAct holds the options and must be set before ll_act
     * is first opened, because it is copied with addAll.
     */
    private List<String> listData,listAct;
    private Boolean isActShowing = false;
    private ActTopLvAdapter lvAdapter;
    private ActDataOnClicker actDataOnClicker;
    /**
     * Height of ll_content, measured when the panel is shown. It is 0 until the first show has
     * been laid out.
     */
    private int panelHeight;
    private View viewMaskBg;

    public CityListView(Context context) {
        super(context);
        init(context);
    }

    /**
     * Inflates view_city_list into this view, then finds the children before initData builds the
     * adapter on listData.
     */
    private void init(Context context) {
        mContext = context;
        View rootView = LayoutInflater.from(context).inflate(R.layout.view_city_list, this);
        listData = new ArrayList<>();
        initView(rootView);
        initData();
    }


    public CityListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void initView(View view) {
        tv_act = (TextView) findViewById(R.id.tv_act);
        viewMaskBg = view.findViewById(R.id.view_mask_bg);
        fl_content = (FrameLayout) view.findViewById(R.id.fl_content);
        fl_content.setOnClickListener(this);
        iv_actLog = (ImageView) view.findViewById(R.id.iv_actlog);
        ll_act = (RelativeLayout) view.findViewById(R.id.ll_act);
        ll_act.setOnClickListener(this);
        lv_content = (ListView) view.findViewById(R.id.lv_content);
        lv_content.setOnItemClickListener(this);
        ll_content = (LinearLayout) view.findViewById(R.id.ll_content);
    }

    private void initData() {
        lvAdapter = new ActTopLvAdapter(listData);
        lv_content.setAdapter(lvAdapter);
    }

    public List<String> getListAct() {
        return listAct;
    }

    public void setListAct(List<String> listAct) {
        this.listAct = listAct;
    }

    @Override
    @Instrumented
    public void onClick(View view) {
        VdsAgent.onClick(this, view);
        switch (view.getId()) {
            case R.id.ll_act:
                // The tab toggles. For example, starting closed, two taps leave isActShowing false
                // and the arrow back at arrow_down.
                isActShowing = !isActShowing;
                if (isActShowing) {
                    iv_actLog.setImageResource(R.mipmap.arrow_up);
                    listData.clear();
                    listData.addAll(getListAct());
                    lvAdapter.notifyDataSetChanged();
                    showData();
                } else {
                    iv_actLog.setImageResource(R.mipmap.arrow_down);
                    hideData();
                }
                break;
            // A backdrop tap always closes the panel, whatever its current state.
            case R.id.fl_content:
                isActShowing = false;
                iv_actLog.setImageResource(R.mipmap.arrow_down);
                hideData();
                break;

        }
    }

    /**
     * 显示数据
     */
    private void showData() {
        // Shows the backdrop, then on the next layout pass reads ll_content's height and slides
        // the panel from -height to 0 over 200 ms.
        fl_content.setVisibility(VISIBLE);
        lv_content.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        ll_content.getViewTreeObserver()
                                .removeGlobalOnLayoutListener(this);

                        // 得到弹出panel的高度

                        panelHeight = ll_content.getHeight();
                        ObjectAnimator.ofFloat(ll_content, "translationY", -panelHeight, 0).setDuration(200).start();

                    }
                });


    }

    /**
     * 收回
     */
    private void hideData() {
        // Reverses showData: the backdrop goes at once and the panel slides from 0 to
        // -panelHeight.
        fl_content.setVisibility(GONE);
        ObjectAnimator.ofFloat(ll_content, "translationY", 0, -panelHeight).setDuration(200).start();
    }

    @Override
    @Instrumented
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        VdsAgent.onItemClick(this, adapterView, view, i, l);
        // The panel is hidden first while isActShowing is still true. A row tap when the flag is
        // already false only hides the panel and changes no label.
        hideData();
        if (isActShowing) {
            tv_act.setText(listData.get(i));
            // The listener is optional and is skipped when cleared or never set.
            if (actDataOnClicker != null) {
                actDataOnClicker.itemDateOnclick(listData.get(i));
            }
            iv_actLog.setImageResource(R.mipmap.arrow_down);
        }

        isActShowing = false;
    }

    /**
     * Sets only the shown label; listData and the callback are not touched.
     */
    public void setMorenCity(String morenCity){
        tv_act.setText(morenCity);
    }

    /**
     * Null is accepted here and clears the callback, which onItemClick then skips.
     */
    public void setActClicker(ActDataOnClicker actDataOnClicker) {
            this.actDataOnClicker = actDataOnClicker;
    }


    public interface ActDataOnClicker {
        /**
         * 数据回调
         * @param content 回调的数据
         */
        void itemDateOnclick(String content);
    }
}
