/*
 * Hosts four bottom tabs (home, information, message, user) in a FragmentTabHost. Each tab's icon,
 * selected icon, label and fragment class sit in parallel arrays at the same index. initView
 * builds the tabs, selects the one given by the defaultTab extra, and installs click listeners
 * that restyle the tabs through setTabbarIndex; the last two tabs only switch when
 * isContinueProcess allows it. The activity also sends the user to login on the SDK's kick-off
 * broadcast, routes back presses to an injected Handler or a double-press exit, forwards activity
 * results to the current tab's fragment, and dispatches permission results by request code.
 */
package me.galleto.jpjjr.hzzx.view;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTabHost;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TabHost;
import android.widget.TextView;

import butterknife.BindView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import me.galleto.jpjjr.hzzx.R;
import me.galleto.jpjjr.hzzx.bean.UserBean;
import me.galleto.jpjjr.hzzx.location.BaiduLocation;
import me.galleto.jpjjr.hzzx.location.ILocation;
import me.galleto.jpjjr.hzzx.presentation.BottomNavigatePresenter;
import me.galleto.jpjjr.hzzx.presentation.PresenterFactory;
import me.galleto.jpjjr.hzzx.util.RemindUtils;
import me.galleto.jpjjr.hzzx.util.UIUtils;
import me.galleto.jpjjr.hzzx.util.WebViewUtils;
import me.galleto.jpjjr.hzzx.view.activity.ActivityManager;
import me.galleto.jpjjr.hzzx.view.activity.BaseActivity;
import me.galleto.jpjjr.hzzx.view.activity.message.MessageFragment;
import me.galleto.jpjjr.hzzx.view.fragment.HomeFragment;
import me.galleto.jpjjr.hzzx.view.fragment.InformationFragment;
import me.galleto.jpjjr.hzzx.view.fragment.UserFragment;
import me.galleto.jpjjr.hzzx.view.interaction.BottomNavigateView;

public class BottomNavigateActivity extends BaseActivity implements BottomNavigateView, ActivityCompat.OnRequestPermissionsResultCallback {
    BottomNavigatePresenter presenter;

    @BindView(R.id.tabHost)
    FragmentTabHost tabHost;
    @BindView(R.id.bottom_tab_layout)
    public View tabLay;

    private HashMap<Integer, ImageView> iconMap;
    private HashMap<Integer, TextView> tabNameMap;
    /**
     * initView overwrites this with the defaultTab extra, which falls back to 0. So this initial
     * value only holds when the intent is null.
     */
    private int currentTab = 1;
    private int[] tabItemIcon = new int[]{R.mipmap.ic_home_912, R.mipmap.ic_information912, R.mipmap.ic_message_white912, R.mipmap.ic_my912};
    private int[] tabItemSelectedIcon = new int[]{R.mipmap.ic_home_selected912, R.mipmap.ic_information_selected912, R.mipmap.ic_message_red912, R.mipmap.ic_my_selected912};
    private List<String> tabItemText = null;
    /**
     * Indexed in step with tabItemIcon, tabItemSelectedIcon and tabItemText. All four must keep
     * the same order, and setTabbarIndex assumes exactly four entries.
     */
    private Class[] tabFragment = new Class[]{HomeFragment.class, InformationFragment.class, MessageFragment.class, UserFragment.class};

    /**
     * Time of the last back press that showed the exit toast. It starts at 0, so the first press
     * always shows the toast.
     */
    private long mExistTime;
    /**
     * Once set through setHandler, back presses are sent to it as message 1 instead of going
     * through the exit logic.
     */
    private Handler handler;
    private int lastTabId = 0;
    /**
     * Static, so every instance shares it and it outlives the activity.
     */
    public static UserBean bean;
    protected boolean freshFlag;
    private ILocation iLocation;

    @Override
    protected void initPresenter() {
        presenter = (BottomNavigatePresenter) PresenterFactory.createPresenter(BottomNavigatePresenter.class);
        presenter.setNavigateView(this);
        // The valid-remind query runs at most once per application instance, because the app-level
        // flag is set right after the first query.
        if(isExecutable() && !getApp().isSyncRemind()){
            presenter.queryValidRemind();
            getApp().setSyncRemind(true);
        }
    }

    @Override
    public int getLayout() {
        return R.layout.activity_bottom_navigate;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Balances the registerReceiver in initIM. Unregistering a receiver that was never
        // registered throws, so initView must have run.
        unregisterReceiver(mSDKNotifyReceiver);
    }

    @Override
    public void initView() {
        super.initView();
        Intent intent = getIntent();
        if (intent != null) {
            currentTab = intent.getIntExtra("defaultTab", 0);
            lastTabId = currentTab;
        }

        iconMap = new HashMap<>();
        tabNameMap = new HashMap<>();
        tabItemText = new ArrayList<>();
        tabItemText.add(getString(R.string.tab_item_home));
        tabItemText.add(getString(R.string.tab_item_information));
        tabItemText.add(getString(R.string.tab_item_message));
        tabItemText.add(getString(R.string.tab_item_my));
        // setup must come before any addTab. R.id.tabContent is the container the tab fragments
        // are placed into.
        tabHost.setup(mContext, getSupportFragmentManager(), R.id.tabContent);
        for (int i = 0; i < tabItemText.size(); i++) {
            buildTab(i);
        }
        tabHost.setCurrentTab(currentTab);
        // getTabView fills the maps during buildTab, so currentTab must be 0 to 3 or get returns
        // null here.
        iconMap.get(currentTab).setImageResource(tabItemSelectedIcon[currentTab]);
        tabNameMap.get(currentTab).setTextColor(getResources().getColor(R.color.theme_color));
        // These listeners replace the tab views' default ones, so every tap goes through
        // setTabbarIndex, which also restyles icons and labels.
        tabHost.getTabWidget().getChildTabViewAt(0).setOnClickListener(new CustomerTabClickListener(0));
        tabHost.getTabWidget().getChildTabViewAt(1).setOnClickListener(new CustomerTabClickListener(1));
        tabHost.getTabWidget().getChildTabViewAt(2).setOnClickListener(new CustomerTabClickListener(2));
        tabHost.getTabWidget().getChildTabViewAt(3).setOnClickListener(new CustomerTabClickListener(3));
        initIM();
    }

    /**
     * Requests READ_PHONE_STATE when it is missing. The answer arrives in
     * onRequestPermissionsResult under RESULT_READ_PHONE_STATE, which calls this method again so
     * that the granted branch starts location.
     */
    private void initLocation() {
        // 检查是否具有读取手机状态权限
        int permissionCheck = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE);
        if(permissionCheck != PackageManager.PERMISSION_GRANTED){
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_PHONE_STATE}, RESULT_READ_PHONE_STATE);
        } else {
            iLocation = new BaiduLocation();
            iLocation.init(this);
            iLocation.onReceiveLocation();
        }
    }

    /**
     * 初始化IM
     */
    private void initIM() {
        IntentFilter intentFilter = new IntentFilter();
        // Both actions reach mSDKNotifyReceiver, which acts only on the kick-off action.
        intentFilter.addAction("com.yuntongxun.Intent_Action_SDK_CONNECT");
        intentFilter.addAction("com.yuntongxun.Intent_ACTION_KICK_OFF");
        registerReceiver(mSDKNotifyReceiver, intentFilter);
    }

    private void buildTab(int index) {
        // The tab label doubles as the tab tag, which onActivityResult uses to find the current
        // fragment.
        TabHost.TabSpec spec = tabHost.newTabSpec(tabItemText.get(index)).setIndicator(getTabView(index));
        tabHost.addTab(spec, tabFragment[index], null);
        tabHost.getTabWidget().setDividerDrawable(null);
    }

    private View getTabView(int index) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.tab_item_layout, null);
        ImageView tabIcon = (ImageView) UIUtils.findView(view, R.id.tabIcon);
        TextView tabName = (TextView) UIUtils.findView(view, R.id.tabName);
        tabName.setTextSize(10);
        tabIcon.setImageResource(tabItemIcon[index]);
        // Stores the icon and label views by tab index so setTabbarIndex can restyle them without
        // searching the tab widget.
        iconMap.put(index, tabIcon);
        tabNameMap.put(index, tabName);
        tabName.setText(tabItemText.get(index));
        return view;
    }


    private class CustomerTabClickListener implements View.OnClickListener {

        int index;

        public CustomerTabClickListener(int index) {
            this.index = index;
        }

        @Override
        @Instrumented
        public void onClick(View view) {
            VdsAgent.onClick(this, view);
            // Indexes 2 and 3 (message and user) only switch when isContinueProcess returns true.
            // Otherwise the tap is dropped and the selection stays as it was.
            if (index >= 2) {
                boolean c = isContinueProcess();
                if (!c) {
                    return;
                }
            }
            setTabbarIndex(index);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is always reported as handled, so the default back behaviour never finishes the
        // activity here.
        boolean flag = true;
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (handler != null) {
                handler.sendEmptyMessage(1);
            } else {
                // Double-press exit with a 2000 ms window. A press at 10000 ms shows the toast and
                // records that time. A second press at 11500 ms (1500 apart) exits. A press at
                // 12500 ms (2500 apart) shows the toast again and restarts the window.
                if ((System.currentTimeMillis() - mExistTime) > 2000) {
                    UIUtils.showToast(mContext, getString(R.string.exit_app));
                    mExistTime = System.currentTimeMillis();
                } else {
                    ActivityManager.getInstance().AppExit();
                }
            }
        } else {
            // Every other key keeps the default handling and its result.
            flag = super.onKeyDown(keyCode, event);
        }
        return flag;
    }

    public void setHandler(Handler handler) {
        this.handler = handler;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the fragment of the tab now showing gets the result, found by the tag set in
        // buildTab. Nothing happens if no fragment has that tag.
        Fragment fragment = getSupportFragmentManager().findFragmentByTag(tabHost.getCurrentTabTag());
        if (fragment != null) {
            fragment.onActivityResult(requestCode, resultCode, data);
        }

    }


    /**
     * Puts a new InformationFragment into R.id.viewpager, apart from the tab host's own content,
     * then marks tab 1 selected. commit only schedules the replace, so it takes effect after this
     * method returns.
     */
    public void setInformation() {
        Fragment fragmen = new InformationFragment();
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.replace(R.id.viewpager, fragmen);
        transaction.commit();
        setTabbarIndex(1);
    }

    public void setTabbarIndex(int index) {
        // The chosen tab gets its selected icon and the theme color, and every other tab is reset,
        // so at most one tab is highlighted. An index outside 0 to 3 leaves all four reset.
        for (int i = 0; i <= 3; i++) {
            if (index == i) {
                iconMap.get(i).setImageResource(tabItemSelectedIcon[i]);
                tabNameMap.get(i).setTextColor(getResources().getColor(R.color.theme_color));
            } else {
                iconMap.get(i).setImageResource(tabItemIcon[i]);
                tabNameMap.get(i).setTextColor(getResources().getColor(R.color.default_nine_gray_color));
            }
        }
        // Records the selection before switching the host to it.
        lastTabId = index;
        tabHost.setCurrentTab(index);
    }


    /**
     * 监听SDK 连接状态和被踢下线广播
     */
    private BroadcastReceiver mSDKNotifyReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // The connect action is registered too, but only kick-off leads anywhere.
            if ("com.yuntongxun.Intent_ACTION_KICK_OFF".equals(action)) {
                navigator.navigateToLogin(BottomNavigateActivity.this);
            }
        }
    };

    /**
     * Message 0 shows the bottom tab bar and message 1 hides it. Visibility is changed only when
     * it differs, and other codes are ignored.
     */
    public Handler tabBarHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    if (tabLay != null && tabLay.getVisibility() == View.GONE) {
                        tabLay.setVisibility(View.VISIBLE);
                    }
                    break;
                case 1:
                    if (tabLay != null && tabLay.getVisibility() == View.VISIBLE) {
                        tabLay.setVisibility(View.GONE);
                    }
                    break;
            }
        }
    };

    /**
     * Set through setViewUtils. It receives the permission results the switch below does not
     * handle itself.
     */
    protected WebViewUtils viewUtils;


    public void setViewUtils(WebViewUtils viewUtils) {
        this.viewUtils = viewUtils;
    }

    /**
     * Links the request in initLocation to its result branch below.
     */
    public static final int RESULT_READ_PHONE_STATE = 101;

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case RESULT_READ_PHONE_STATE:
                // An empty result array means the request was cancelled, so location starts only
                // on an explicit grant.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    initLocation();
                }
                break;
            case RemindUtils.CALENDAR_PERMISSION_REQUEST_CODE:
                // Calendar requests are handed back to the reminder helper that issued them.
                RemindUtils.getInstance(this).onRequestPermissionsResult(requestCode, permissions, grantResults);
                break;
            // viewUtils must be set before any other request code arrives, because it is used
            // without a check.
            default:
                // the home page's own requests (contacts, storage)
                viewUtils.onRequestPermissionsResult(requestCode, permissions, grantResults);
                break;
        }
    }
}
