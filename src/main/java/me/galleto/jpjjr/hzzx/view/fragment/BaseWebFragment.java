/*
 * Base for fragments that show a page in a BridgeWebView. onCreate registers a broadcast receiver
 * that clears the page's localStorage and the WebView cache, and onDestroy unregisters it. The
 * first initView with a bound WebView configures the shared WebViewUtils, loads the subclass's URL
 * and hands the utils to the bottom navigation activity; isInit makes later calls skip this.
 * onAttach gives that activity a Handler, and a message with what 1 drives back-key handling: go
 * back in the page history, otherwise require two presses within three seconds to exit.
 */
package me.galleto.jpjjr.hzzx.view.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.github.lzyzsd.jsbridge.BridgeWebView;

import me.galleto.jpjjr.hzzx.R;
import me.galleto.jpjjr.hzzx.util.LogUtil;
import me.galleto.jpjjr.hzzx.util.SharedPreferenceUtil;
import me.galleto.jpjjr.hzzx.util.UIUtils;
import me.galleto.jpjjr.hzzx.util.WebViewUtils;
import me.galleto.jpjjr.hzzx.view.BottomNavigateActivity;
import me.galleto.jpjjr.hzzx.view.activity.ActivityManager;

/***
 * 基础webfragment视图
 *
 *  属性由注解绑定到当前类上
 */
public abstract class BaseWebFragment extends BaseFragment {
    /**包含js的webview*/
    @Nullable
    @BindView(R.id.bridgewebView)
    protected BridgeWebView bridgeWebView;

    protected WebViewUtils viewUtils;

    /**webview重新加载按钮*/
    @Nullable
    @BindView(R.id.web_reload)
    protected TextView reload;
    /**webviewloading界面*/
    @Nullable
    @BindView(R.id.web_loading)
    View loading;


    private ClearStorageNofity clearStorageNofity;


    /**
     * Guards initView, which the base class calls on every onCreateView; without it the page would
     * reload each time the view is reattached.
     */
    private boolean isInit=false;

    // 上次按返回键的时间（毫秒）
    private long mExistTime;

    BottomNavigateActivity bottomActivity;

    public abstract String getWebUrl();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //清除缓存的广播监听器
        clearStorageNofity = new ClearStorageNofity();
        // The receiver only fires for broadcasts whose action matches this string exactly.
        IntentFilter filter = new IntentFilter("com.gold.wulin.clearCache");
        if(null!=getActivity()){
            getActivity().registerReceiver(clearStorageNofity, filter);
        }
    }


    @Override
    public void initView() {
        // Skipped when the layout has no bridgewebView, and after the first successful run.
        if(bridgeWebView!=null&&!isInit){
            //初始化web的配置
            viewUtils=WebViewUtils.getInstance(getActivity(),bridgeWebView);
            viewUtils.setLoading(loading);
            viewUtils.setReload(reload);
            viewUtils.setNavigator(navigator);
            LogUtil.i("weburl:"+getWebUrl());
            bridgeWebView.loadUrl(getWebUrl());
            isInit=true;
            //如果依赖的界面是主界面，设置acrivity中的相关的webviewutil
            if(getActivity() instanceof BottomNavigateActivity){
                bottomActivity=(BottomNavigateActivity)getActivity();
                bottomActivity.setViewUtils(viewUtils);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Calls the page's didShow function, if the page defines one, each time the fragment
        // resumes.
        bridgeWebView.loadUrl("javascript:if(window.didShow){window.didShow();};");
        SharedPreferenceUtil.getInstance(getContext());
    }


    @OnClick(R.id.web_reload)
    void reload(){
        bridgeWebView.reload();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if(context instanceof BottomNavigateActivity){
            bottomActivity=(BottomNavigateActivity)context;
            // handler comes from a field initializer that runs at construction, so it is already
            // set when it is passed here.
            bottomActivity.setHandler(handler);
        }
    }

    Handler handler=new Handler(){
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what){
                // A what of 1 is the back-key signal; other values are ignored.
                case 1:
                    keyDown();
                    break;
            }
        }
    };
    /**
     * webvuew后退处理,
     */
    private void keyDown() {
        if (bridgeWebView != null) {
            if (bridgeWebView.canGoBack()) {
                bridgeWebView.goBack(); // goBack()表示返回WebView的上一页面
            } else {
                // mExistTime starts at 0, so the first press always shows the toast. Example: a
                // press at 10000 ms shows the toast and stores 10000. A press at 11500 gives 1500,
                // not over 3000, so the app exits. A press at 14000 would give 4000 and show the
                // toast again.
                if ((System.currentTimeMillis() - mExistTime) > 3000L) {
                    // 双击返回按钮退出程序。
                    UIUtils.showToast(getContext(),getString(R.string.exit_app));
                    mExistTime = System.currentTimeMillis();
                } else {
                    ActivityManager.getInstance().AppExit();
                }
            }
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        viewUtils.onActivityResult(requestCode,resultCode,data);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        //注销掉广播接收器
        if(null!=clearStorageNofity&&null!=getActivity()){
            getActivity().unregisterReceiver(clearStorageNofity);
            clearStorageNofity=null;
        }
    }

    /**
     * 清楚缓存的广播接收器
     */
    protected class ClearStorageNofity extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if(null!=bridgeWebView){
                LogUtil.i(">>>>bridgeWebView   clear");
                // localStorage is cleared through JavaScript only if the page exposes it;
                // clearCache(true) also removes the WebView's cached files on disk.
                bridgeWebView.loadUrl("javascript:if(window.localStorage){window.localStorage.clear();};");
                bridgeWebView.clearCache(true);
            }
        }
    }

}
