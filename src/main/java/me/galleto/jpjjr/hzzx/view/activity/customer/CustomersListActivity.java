/*
 * Shows the customers list layout and handles the toolbar's home button by going back. initView
 * calls setActionBarTitle, which is empty, and initData does nothing, so filters and orderBean are
 * never set here. It extends view.base.BaseActivity, not the BaseActivity the reminder screens
 * use.
 */
package me.galleto.jpjjr.hzzx.view.activity.customer;

import android.view.MenuItem;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.ArrayList;

import me.galleto.jpjjr.hzzx.R;
import me.galleto.jpjjr.hzzx.bean.CustomerFilterBean;
import me.galleto.jpjjr.hzzx.bean.CustomerOrderTypeBean;
import me.galleto.jpjjr.hzzx.view.base.BaseActivity;

public class CustomersListActivity extends BaseActivity {
    public ArrayList<CustomerFilterBean> filters;
    public CustomerOrderTypeBean orderBean;

    @Override
    public int getLayout() {
        return R.layout.customers_list_layout;
    }

    @Override
    public void initView() {
        setActionBarTitle();
    }

    @Override
    public void initData() {
    }

    private void setActionBarTitle() {
    }
    
    @Override
    @Instrumented
    public boolean onOptionsItemSelected(MenuItem item) {
        VdsAgent.onOptionsItemSelected(this, item);
        // The superclass handles the item first. Home then overrides its result with true after
        // going back; any other item returns the superclass's answer.
        boolean ret = super.onOptionsItemSelected(item);
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                ret = true;
                break;
            default:
                break;
        }
        return ret;
    }
}
