/*
 * Shows one customer's details as swipeable tabs. initView reads the customer id and starting tab
 * from the launching intent, builds a ViewPager whose adapter takes its titles and page count from
 * the customer_detail_headers string array, and links a PagerSlidingTabStrip to that pager.
 * onSaveInstanceState stores the id and tab under "cid" and "tindex". onCreate restores them only
 * when the intent left them empty or zero, then selects the tab. A result code of 3 from a started
 * activity switches to the third tab and refreshes the adapter.
 */
package me.galleto.jpjjr.hzzx.view.activity.customer;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.MenuItem;
import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import me.galleto.jpjjr.hzzx.R;
import me.galleto.jpjjr.hzzx.sql.table.Customer;
import me.galleto.jpjjr.hzzx.view.base.BaseActivity;
import me.galleto.jpjjr.hzzx.widget.astuetz.PagerSlidingTabStrip;

public class CustomerDetailActivity extends BaseActivity implements View.OnClickListener {

    public Customer customer;
    public String customerId;
    private ViewPager pager;
    private PagerSlidingTabStrip tabs;

    private DisplayMetrics dm;
    private MyPagerAdapter pagerAdapter;

    /**
     * Zero-based tab to open on; it comes from the intent's "tabIndex" extra, defaulting to 0, and
     * is the value saved under "tindex".
     */
    private int tabIndex;

    @Override
    public int getLayout() {
        return R.layout.activity_customer_detail;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // pager and customerId are read here, so initView must already have run by the time
        // super.onCreate returns. A saved bundle only fills in values the intent did not supply:
        // for example, an intent without tabIndex gives 0, and a saved tindex of 2 then opens the
        // pager on index 2.
        if(savedInstanceState != null){
            if(TextUtils.isEmpty(customerId)){
                customerId = savedInstanceState.getString("cid");
            }
            if(tabIndex == 0){
                tabIndex = savedInstanceState.getInt("tindex",0);
            }
        }
        pager.setCurrentItem(tabIndex);
    }

    @Override
    public void initView() {
        Intent intent = getIntent();
        customerId = intent.getStringExtra("customerId");
        tabIndex = intent.getIntExtra("tabIndex",0);

        dm = getResources().getDisplayMetrics();
        pager = (ViewPager) findViewById(R.id.pager_c);
        // Keeps up to two pages on each side of the current one alive, so with three or fewer
        // titles every page stays created while swiping.
        pager.setOffscreenPageLimit(2);
        pagerAdapter = new MyPagerAdapter(getSupportFragmentManager());

        pager.setAdapter(pagerAdapter);

        tabs = (PagerSlidingTabStrip) findViewById(R.id.tabs_c);

        tabs.setViewPager(pager);

        setTabsValue();
    }

    @Override
    public void initData() {

    }

    /**
     * Makes the pager re-query the adapter's count and titles without rebuilding the adapter.
     */
    public void initPageView() {
        pagerAdapter.notifyDataSetChanged();
    }

    @Override
    @Instrumented
    public boolean onOptionsItemSelected(MenuItem item) {
        VdsAgent.onOptionsItemSelected(this, item);
        // The superclass result is returned for any item other than the home button, which always
        // goes back and reports the event as handled.
        boolean ret = super.onOptionsItemSelected(item);
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;
        }
        return ret;
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
    }

    /**
     * 对PagerSlidingTabStrip的各项属性进行赋值。
     */
    private void setTabsValue() {
        // 设置Tab是自动填充满屏幕的
        tabs.setShouldExpand(true);
        // 设置Tab的分割线透明
        tabs.setDividerColor(Color.TRANSPARENT);
        // 设置Tab 字体大小
        tabs.setTextSize((int) getResources().getDimension(R.dimen.font_size_large_2));
        // 设置Tab底部线的颜色
        tabs.setUnderlineColorResource(R.color.line_color);
        // 设置Tab 底部线的高度
        tabs.setUnderlineHeight((int) getResources().getDimension(R.dimen.tab_underline_height));
        // 标签底部指示器高度
        tabs.setIndicatorHeight((int) getResources().getDimension(R.dimen.tab_line_height));
        // 设置Tab indicator颜色
        tabs.setIndicatorColorResource(R.color.tab_underline_color);
        // 指示器内边距
        tabs.setIndicatorPadding(R.dimen.tab_height);
        // 设置选中Tab文字的颜色
        tabs.setSelectedTextColorResource(R.color.white);
        // 设置Tab标题文字的颜色
        tabs.setTextColorResource(R.color.tab_text_color);
        // 设置Tab标题背景色
        tabs.setTabBackground(Color.TRANSPARENT);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Result code 3 selects index 2, the third tab, before refreshing the adapter; other codes
        // leave the pager on its current page.
        if (resultCode == 3) {
            pager.setCurrentItem(2);
            pagerAdapter.notifyDataSetChanged();
        }
    }


    public class MyPagerAdapter extends FragmentPagerAdapter {

        /**
         * Titles are read once when the adapter is built; the array's length fixes how many pages
         * and tabs exist, and a position past its end would throw.
         */
        private final String[] titles = getResources().getStringArray(R.array.customer_detail_headers);

        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles[position];
        }

        @Override
        public int getCount() {
            return titles.length;
        }

        @Override
        public Fragment getItem(int position) {
            // Every position gets a new empty Fragment, so the pages have no content of their own;
            // FragmentPagerAdapter calls this only when the manager holds no fragment for that
            // position yet.
            return new Fragment();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // These keys must match the names onCreate reads back from the saved bundle.
        outState.putString("cid",customerId);
        outState.putInt("tindex",tabIndex);
        super.onSaveInstanceState(outState);
    }

    @Override
    @Instrumented
    protected void onNewIntent(Intent intent) {
        VdsAgent.onNewIntent(this, intent);
        super.onNewIntent(intent);
    }


}
