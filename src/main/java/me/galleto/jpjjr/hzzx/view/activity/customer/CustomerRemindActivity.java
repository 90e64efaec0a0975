/*
 * Lists a customer's reminders in two swipe-to-delete lists, one for active reminders and one for
 * overdue ones, with a header action that opens the add screen. initPresenter reads customerId and
 * customerName from the intent and asks the presenter for the reminder list. The
 * CustomerRemindView callbacks below then fill the two adapters and switch between the list
 * container and the empty-state view. Tapping an item or the add action opens the add/edit screen.
 * A RESULT_OK return with request code 9, or a refreshRemind call, reloads the list for the same
 * customerId.
 */
package me.galleto.jpjjr.hzzx.view.activity.customer;

import android.content.Intent;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.baoyz.swipemenulistview.SwipeMenu;
import com.baoyz.swipemenulistview.SwipeMenuCreator;
import com.baoyz.swipemenulistview.SwipeMenuListView;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.List;

import me.galleto.jpjjr.hzzx.R;
import me.galleto.jpjjr.hzzx.adapter.CustomerRemindAdapter;
import me.galleto.jpjjr.hzzx.bean.CustomerRemindBean;
import me.galleto.jpjjr.hzzx.presentation.PresenterFactory;
import me.galleto.jpjjr.hzzx.presentation.customer.CustomerRemindPresenter;
import me.galleto.jpjjr.hzzx.util.RemindUtils;
import me.galleto.jpjjr.hzzx.view.activity.BaseActivity;
import me.galleto.jpjjr.hzzx.view.interaction.customer.CustomerRemindView;

public class CustomerRemindActivity extends BaseActivity implements CustomerRemindView {


    @BindView(R.id.remindList)
    SwipeMenuListView remindList;
    @BindView(R.id.remindOutOfDateList)
    SwipeMenuListView invalidList;
    @BindView(R.id.remind_postdue_tip)
    TextView remindPostdue;
    @Nullable @BindView(R.id.noData)
    View noData;
    @BindView(R.id.remindList_layout)
    View remindLay;

    /**
     * adapter backs the active list and invalidAdapter the overdue one; both are created in
     * initView.
     */
    CustomerRemindAdapter adapter,invalidAdapter;
    CustomerRemindPresenter presenter;
    /**
     * customerId stays 0 unless the intent carries a "customerId" extra, and every reload uses
     * this value.
     */
    private long customerId=0l;
    private String customerName="";

    @OnClick(R.id.head_text)
    void toAdd(){
        // Passing null as the reminder opens the screen in add mode rather than edit mode.
        navigator.navigateToAddCustomerRemindActivity(mContext, null, customerId, customerName);
    }

    @Override
    protected void initPresenter() {
        presenter = (CustomerRemindPresenter) PresenterFactory.createPresenter(CustomerRemindPresenter.class);
        presenter.setRemindView(this);
        presenter.getSwipeMenuCreator();
        Intent intent=getIntent();
        if(intent!=null) {
            customerId = intent.getLongExtra("customerId", 0);
            // getStringExtra returns null when the extra is absent, which replaces the "" default.
            customerName=intent.getStringExtra("customerName");
        }
        presenter.getRemindList(customerId);
        RemindUtils.getInstance(mContext);
    }

    @Override
    public int getLayout() {
        return R.layout.activity_customer_remind_layout;
    }

    @Override
    public void initTitle() {
        super.initTitle();
        head_title.setText(getString(R.string.customer_remind_title));
        head_text.setText(getString(R.string.customer_remind_add));
        head_text.setVisibility(View.VISIBLE);
    }

    @Override
    public void initView() {
        super.initView();
        remindList.setOnMenuItemClickListener(menuItemClickListener);
        // Only a left swipe reveals the delete menu on either list.
        remindList.setSwipeDirection(SwipeMenuListView.DIRECTION_LEFT);
        adapter=new CustomerRemindAdapter(mContext);
        adapter.setOnRemindItemClickListener(onRemindItemClickListener);
        remindList.setAdapter(adapter);

        invalidList.setOnMenuItemClickListener(invalidMenuItemClickListener);
        invalidList.setSwipeDirection(SwipeMenuListView.DIRECTION_LEFT);
        invalidAdapter=new CustomerRemindAdapter(mContext);
        // setPastdue(true) marks this adapter as the overdue list. Both adapters share one item
        // listener, so overdue reminders also open the edit screen.
        invalidAdapter.setPastdue(true);
        invalidAdapter.setOnRemindItemClickListener(onRemindItemClickListener);
        invalidList.setAdapter(invalidAdapter);
    }

    CustomerRemindAdapter.OnRemindItemClickListener onRemindItemClickListener=new CustomerRemindAdapter.OnRemindItemClickListener() {
        @Override
        public void onItemClick(CustomerRemindBean bean) {
            navigator.navigateToAddCustomerRemindActivity(mContext, bean, customerId, customerName);
        }
    };

    SwipeMenuListView.OnMenuItemClickListener menuItemClickListener=new SwipeMenuListView.OnMenuItemClickListener() {
        @Override
        public boolean onMenuItemClick(int position, SwipeMenu menu, int index) {
            // The removal is done in two steps. The locally scheduled reminder is removed by its
            // id as a string and its last time, and then the presenter is asked to delete the
            // record.
            if(adapter!=null&&position<=adapter.getCount()) {
                CustomerRemindBean bean = adapter.getItem(position);
                RemindUtils.getInstance(mContext).delete("" + bean.getId(), bean.getLastTime());
                presenter.deleteRemind(bean.getId());
            }
            // Returning false lets the swipe list close the open menu after the click.
            return false;
        }
    };

    SwipeMenuListView.OnMenuItemClickListener invalidMenuItemClickListener=new SwipeMenuListView.OnMenuItemClickListener() {
        @Override
        public boolean onMenuItemClick(int position, SwipeMenu menu, int index) {
            if(invalidAdapter!=null&&position<=invalidAdapter.getCount()) {
                CustomerRemindBean bean = invalidAdapter.getItem(position);
                RemindUtils.getInstance(mContext).delete("" + bean.getId(), bean.getLastTime());
                presenter.deleteRemind(bean.getId());
            }
            return false;
        }
    };

    @Override
    @Instrumented
    public void onClick(View v){
        VdsAgent.onClick(this, v);
        // Only the back button is handled here; it reports RESULT_OK so the caller can treat a
        // return from this screen as a change.
        switch (v.getId()){
            case R.id.head_back:
                setResult(RESULT_OK);
                finish();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if(resultCode==RESULT_OK){
            switch (requestCode){
                // Request code 9 with RESULT_OK reloads both lists; other codes and results are
                // ignored.
                case 9:
                    presenter.getRemindList(customerId);
                    break;
            }
        }
    }

    @Override
    public void setCreatore(SwipeMenuCreator creatore) {
        // The same menu creator builds the swipe menu for both lists.
        remindList.setMenuCreator(creatore);
        invalidList.setMenuCreator(creatore);
    }

    @Override
    public void setValidAdapter(List<CustomerRemindBean> list) {
        // A null list and an empty list both reach the adapter as null.
        if(list==null||list.size()==0){
            adapter.refreshItems(null);
        }else{
            adapter.refreshItems(list);
        }
    }

    @Override
    public void setInvalidAdapter(List<CustomerRemindBean> list) {
        if(list==null||list.size()==0){
            invalidAdapter.refreshItems(null);
            // The empty-state decision reads the active adapter's current count. It therefore
            // reflects whatever active list was set last; for example, 0 active and 0 overdue
            // items hides the list container and shows noData.
            if(adapter==null||adapter.getCount()==0){
                remindLay.setVisibility(View.GONE);
                noData.setVisibility(View.VISIBLE);
            }else{
                remindLay.setVisibility(View.VISIBLE);
                noData.setVisibility(View.GONE);
                remindPostdue.setVisibility(View.GONE);
            }
        }else{
            // Any overdue item shows the overdue tip and the list container, whatever the active
            // count is.
            remindPostdue.setVisibility(View.VISIBLE);
            remindLay.setVisibility(View.VISIBLE);
            noData.setVisibility(View.GONE);
            invalidAdapter.refreshItems(list);
        }
    }

    @Override
    public void refreshRemind() {
        // Reloads with the same customerId read at start.
        presenter.getRemindList(customerId);
    }
}
