/*
 * Draws a bar of four tabs (ll_act, ll_city, ll_near, ll_price) that share one dropdown list,
 * which slides in from above. A tab click fills the shared listData from that tab's own list,
 * refreshes the single adapter and animates the panel in. A second click on the same tab, a tap on
 * the backdrop fl_content, or picking a row hides the panel again. The four Showing flags record
 * which tab owns the open panel, and at most one of them is true at a time. Picking a row writes
 * its text into that tab's label, recolours the label and passes the text to that tab's callback.
 */
package me.galleto.jpjjr.hzzx.view.customview;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.ArrayList;
import java.util.List;

import me.galleto.jpjjr.hzzx.R;

public class ActTopView extends LinearLayout implements View.OnClickListener, AdapterView.OnItemClickListener {

    private String TAG = "ActTopView";

    private Context mContext;
    private TextView tv_act, tv_city, tv_near,tv_price;
    private FrameLayout fl_content;
    private ImageView iv_actLog, iv_cityLog, iv_nearLog, iv_prcieLog;
    private LinearLayout ll_act, ll_content, ll_city, ll_near, ll_price;
    private View rootView;
    private ListView lv_content;
    /**
     * listData is the one list the adapter shows. The other four hold each tab's options and are
     * copied into it with addAll whenever that tab opens, so each must be set before its tab is
     * clicked.
     */
    private List<String> listData, listAct, listCity, listNear, listPrice;
    /**
     * Records which tab owns the open panel. Opening one tab clears the other three, and the
     * backdrop tap or a row pick clears all four, so at most one is true.
     */
    private Boolean isActShowing = false, isCityShowing = false, isNearShowing = false,isPriceShowing = false;
    private ActTopLvAdapter lvAdapter;
    private int showPosit = -1;
    /**
     * Callbacks for a picked row, one per tab. onItemClick calls the one for the open tab without
     * a null check, so every tab that can be opened needs its clicker set first.
     */
    private ActDataOnClicker actDataOnClicker;
    private LocatDataOnClicker locatDataOnClicker;
    private NearDataOnClicker nearClicker;
    private PriceDataOnclicker priceClicker;
    /**
     * Height of ll_content, read in showData's layout callback. It stays 0 until the panel has
     * been laid out once, and hideData slides the panel by this distance.
     */
    private int panelHeight;
    private View viewMaskBg;

    public ActTopView(Context context) {
        super(context);
        init(context);
    }

    /**
     * Shared by both constructors. It inflates act_top_list into this view, then finds the
     * children before initData runs, because initData needs lv_content.
     */
    private void init(Context context) {
        mContext = context;
        // With this view as root, the layout is attached and inflate returns this view itself, so
        // rootView.findViewById and findViewById on this reach the same children.
        View rootView = LayoutInflater.from(context).inflate(R.layout.act_top_list, this);
        listData = new ArrayList<>();
        initView(rootView);
        initData();
    }


    public ActTopView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    /**
     * Registers this view as the click listener on the four tabs and on fl_content, and as the
     * item listener on the list, so onClick and onItemClick receive all of their events.
     */
    private void initView(View view) {
        tv_act = (TextView) findViewById(R.id.tv_act);
        tv_city = (TextView) findViewById(R.id.tv_city);
        tv_near = (TextView) findViewById(R.id.tv_near);
        tv_price= (TextView) findViewById(R.id.tv_price);
        viewMaskBg = view.findViewById(R.id.view_mask_bg);
        fl_content = (FrameLayout) view.findViewById(R.id.fl_content);
        fl_content.setOnClickListener(this);
        iv_actLog = (ImageView) view.findViewById(R.id.iv_actlog);
        iv_cityLog = (ImageView) view.findViewById(R.id.iv_citylog);
        iv_nearLog = (ImageView) view.findViewById(R.id.iv_nearlog);
        iv_prcieLog= (ImageView) view.findViewById(R.id.iv_price);
        ll_act = (LinearLayout) view.findViewById(R.id.ll_act);
        ll_act.setOnClickListener(this);
        ll_city = (LinearLayout) view.findViewById(R.id.ll_city);
        ll_city.setOnClickListener(this);
        ll_near = (LinearLayout) view.findViewById(R.id.ll_near);
        ll_near.setOnClickListener(this);
        ll_price= (LinearLayout) view.findViewById(R.id.ll_price);
        ll_price.setOnClickListener(this);
        lv_content = (ListView) view.findViewById(R.id.lv_content);
        lv_content.setOnItemClickListener(this);
        ll_content = (LinearLayout) view.findViewById(R.id.ll_content);
    }

    /**
     * 设置默认的户型和价格
     */
    public void setDefaultData(String huxing,String price){
        // Only the two labels change. A label whose text differs from its default word (户型 or 价格)
        // no longer gets its arrow reset to arrow_down_black when another tab opens.
        tv_city.setText(huxing);
        tv_price.setText(price);
    }

    /**
     * The adapter is built on listData itself. Later, tabs refill that list in place and call
     * notifyDataSetChanged rather than creating a new adapter.
     */
    private void initData() {
        lvAdapter = new ActTopLvAdapter(listData);
        lv_content.setAdapter(lvAdapter);
    }

    public List<String> getListNear() {
        return listNear;
    }

    public void setListNear(List<String> listNear) {
        this.listNear = listNear;
    }

    public List<String> getListPrice() {
        return listPrice;
    }

    public void setListPrice(List<String> listPrice) {
        this.listPrice = listPrice;
    }

    public List<String> getListAct() {
        return listAct;
    }

    /**
     * The list is read only when the act tab opens, so changes made to it after this call show up
     * the next time that tab opens.
     */
    public void setListAct(List<String> listAct) {
        this.listAct = listAct;
    }

    public List<String> getListCity() {
        return listCity;
    }

    public void setListCity(List<String> listCity) {
        this.listCity = listCity;
    }


    public int getShowPosit() {
        return showPosit;
    }

    public void setShowPosit(int showPosit) {
        this.showPosit = showPosit;
    }

    @Override
    @Instrumented
    public void onClick(View view) {
        // Passes the click to the GrowingIO agent before this view handles it.
        VdsAgent.onClick(this, view);
        // Each tab case toggles its own flag. Opening clears the other flags, sets the tab's arrow
        // to nov_shang and resets the other arrows to arrow_down_black only where their label
        // still shows its default word; it then refills listData and shows the panel. Closing sets
        // nov_xia and hides the panel.
        switch (view.getId()) {
            case R.id.ll_act:
                isActShowing = !isActShowing;
                if (isActShowing) {
                    isCityShowing = false;
                    isNearShowing = false;
                    isPriceShowing=false;
                    iv_actLog.setImageResource(R.mipmap.nov_shang);
                    //将其他设置为箭头
                    if (tv_city.getText().toString().equals("户型")) {
                        // A label that differs from 户型 means a house type was picked earlier, so
                        // its icon keeps whatever it currently shows.
                        iv_cityLog.setImageResource(R.mipmap.arrow_down_black);
                    }
                    if (tv_near.getText().toString().equals("面积")) {
                        iv_nearLog.setImageResource(R.mipmap.arrow_down_black);
                    }
                    if (tv_price.getText().toString().equals("价格")) {
                        iv_prcieLog.setImageResource(R.mipmap.arrow_down_black);
                    }
                    // The previous tab's rows are cleared first. For example, a listAct of three
                    // strings leaves exactly three rows in the panel.
                    listData.clear();
                    listData.addAll(getListAct());
                    lvAdapter.notifyDataSetChanged();
                    showData();
                } else {
                    iv_actLog.setImageResource(R.mipmap.nov_xia);
                    hideData();
                }
                break;
            case R.id.ll_city:
                // Clicking this tab while act is open sets isCityShowing true and isActShowing
                // false, then refills the panel and animates it in again without hiding it first.
                isCityShowing = !isCityShowing;
                if (isCityShowing) {
                    isActShowing = false;
                    isNearShowing = false;
                    isPriceShowing=false;
                    iv_cityLog.setImageResource(R.mipmap.nov_shang);
                    //将其他设置为箭头
                    if (tv_act.getText().toString().equals("区域")){
                        iv_actLog.setImageResource(R.mipmap.arrow_down_black);
                    }
                    if (tv_near.getText().toString().equals("面积")) {
                        iv_nearLog.setImageResource(R.mipmap.arrow_down_black);
                    }
                    if (tv_price.getText().toString().equals("价格")) {
                        iv_prcieLog.setImageResource(R.mipmap.arrow_down_black);
                    }
                    listData.clear();
                    listData.addAll(getListCity());
                    lvAdapter.notifyDataSetChanged();
                    showData();

                } else {
                    iv_cityLog.setImageResource(R.mipmap.nov_xia);
                    hideData();
                }
                break;
            case R.id.ll_near:
                isNearShowing = !isNearShowing;
                if (isNearShowing) {
                    isActShowing = false;
                    isCityShowing = false;
                    isPriceShowing=false;
                    iv_nearLog.setImageResource(R.mipmap.nov_shang);
                    //将其他设置为箭头
                    if (tv_act.getText().toString().equals("区域")){
                        iv_actLog.setImageResource(R.mipmap.arrow_down_black);
                    }
                    if (tv_city.getText().toString().equals("户型")) {
                        iv_cityLog.setImageResource(R.mipmap.arrow_down_black);
                    }
                    if (tv_price.getText().toString().equals("价格")) {
                        iv_prcieLog.setImageResource(R.mipmap.arrow_down_black);
                    }
                    listData.clear();
                    listData.addAll(getListNear());
                    lvAdapter.notifyDataSetChanged();
                    showData();

                } else {
                    iv_nearLog.setImageResource(R.mipmap.nov_xia);
                    hideData();
                }
                break;
            case R.id.ll_price:
                isPriceShowing=!isPriceShowing;
                if (isPriceShowing){
                    isActShowing = false;
                    isNearShowing = false;
                    isCityShowing=false;
                    iv_prcieLog.setImageResource(R.mipmap.nov_shang);
                    //将其他设置为箭头
                    if (tv_act.getText().toString().equals("区域")){
                        iv_actLog.setImageResource(R.mipmap.arrow_down_black);
                    }
                    if (tv_city.getText().toString().equals("户型")) {
                        iv_cityLog.setImageResource(R.mipmap.arrow_down_black);
                    }
                    if (tv_near.getText().toString().equals("面积")) {
                        iv_nearLog.setImageResource(R.mipmap.arrow_down_black);
                    }
                    listData.clear();
                    listData.addAll(getListPrice());
                    Log.i(TAG,"listData: "+listData);
                    lvAdapter.notifyDataSetChanged();
                    showData();
                }else {
                    iv_prcieLog.setImageResource(R.mipmap.nov_xia);
                    hideData();
                }
                break;
            // A backdrop tap closes whichever tab is open. All flags drop and arrows whose label
            // shows its default word return to arrow_down_black, while a tab with a picked label
            // keeps its current icon.
            case R.id.fl_content:
                isActShowing = false;
                isCityShowing = false;
                isNearShowing = false;
                isPriceShowing=false;
                if (tv_act.getText().toString().equals("区域")){
                    iv_actLog.setImageResource(R.mipmap.arrow_down_black);
                }
                if (tv_city.getText().toString().equals("户型")) {
                    iv_cityLog.setImageResource(R.mipmap.arrow_down_black);
                }
                if (tv_near.getText().toString().equals("面积")) {
                    iv_nearLog.setImageResource(R.mipmap.arrow_down_black);
                }
                if (tv_price.getText().toString().equals("价格")) {
                    iv_prcieLog.setImageResource(R.mipmap.arrow_down_black);
                }
                hideData();
                break;

        }
    }

    /**
     * 显示数据
     */
    private void showData() {
        // Makes the backdrop visible first, then waits for the next layout pass, when ll_content
        // has its real height, before animating.
        fl_content.setVisibility(VISIBLE);
        ll_city.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        ll_content.getViewTreeObserver()
                                .removeGlobalOnLayoutListener(this);

                        // 得到弹出panel的高度

                        panelHeight = ll_content.getHeight();
                        // Places the panel one full height above its spot and slides it down to 0
                        // in 200 ms. For example, a 600 px panel moves from -600 to 0.
                        ObjectAnimator.ofFloat(ll_content, "translationY", -panelHeight, 0).setDuration(200).start();

                    }
                });


    }

    /**
     * 隐藏显示出来的数据
     */
    private void hideData() {
        // Hides the backdrop at once and slides the panel up from 0 to -panelHeight in 200 ms, the
        // reverse of showData.
        fl_content.setVisibility(GONE);
        ObjectAnimator.ofFloat(ll_content, "translationY", 0, -panelHeight).setDuration(200).start();
    }

    @Override
    @Instrumented
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        VdsAgent.onItemClick(this, adapterView, view, i, l);
        // The panel is hidden before the pick is applied. The flags are still set at this point,
        // so the branches below can tell which tab the row belongs to.
        hideData();
        // i indexes listData, so the label and the callback get the same string. For example,
        // tapping the second row while price is open passes the item at index 1 of the list copied
        // from listPrice.
        if (isActShowing) {
            tv_act.setText(listData.get(i));
            tv_act.setTextColor(getResources().getColor(R.color.dialog_top_bg));
            actDataOnClicker.itemDateOnclick(listData.get(i));
            iv_actLog.setImageResource(R.mipmap.nov_xia);
        } else if (isCityShowing) {
            tv_city.setText(listData.get(i));
            tv_city.setTextColor(getResources().getColor(R.color.dialog_top_bg));
            locatDataOnClicker.itemDateOnclick(listData.get(i));
            iv_cityLog.setImageResource(R.mipmap.nov_xia);
        } else if (isNearShowing) {
            tv_near.setText(listData.get(i));
            tv_near.setTextColor(getResources().getColor(R.color.dialog_top_bg));
            nearClicker.itemDateOnclick(listData.get(i));
            iv_nearLog.setImageResource(R.mipmap.nov_xia);
        }else if (isPriceShowing){
            tv_price.setText(listData.get(i));
            tv_price.setTextColor(getResources().getColor(R.color.dialog_top_bg));
            priceClicker.itemDateOnclick(listData.get(i));
            iv_prcieLog.setImageResource(R.mipmap.nov_xia);
        }
        // Clearing every flag afterwards means the next tab click opens a panel rather than
        // closing one.
        isActShowing = false;
        isNearShowing = false;
        isCityShowing = false;
        isPriceShowing=false;
    }

    /**
     * A null argument is ignored, so an earlier clicker stays in place and cannot be removed
     * through this setter.
     */
    public void setActClicker(ActDataOnClicker actDataOnClicker) {
        if (actDataOnClicker != null) {
            this.actDataOnClicker = actDataOnClicker;
        }
    }

    public void setCityClicker(LocatDataOnClicker locatDataOnClicker) {
        if (locatDataOnClicker != null) {
            this.locatDataOnClicker = locatDataOnClicker;
        }
    }

    public void setNearClicker(NearDataOnClicker nearClicker) {
        if (nearClicker != null) {
            this.nearClicker = nearClicker;
        }
    }

    public void setPriceClicker(PriceDataOnclicker priceClicker){
        if (priceClicker != null){
            this.priceClicker = priceClicker;
        }
    }

    /**
     * Each tab has its own one-method callback type taking the picked row's text, so callers
     * register separately per tab.
     */
    public interface ActDataOnClicker {
        void itemDateOnclick(String content);
    }

    public interface LocatDataOnClicker {
        void itemDateOnclick(String content);
    }

    public interface NearDataOnClicker {
        void itemDateOnclick(String content);
    }
    public interface PriceDataOnclicker {
        void itemDateOnclick(String content);
    }
}
