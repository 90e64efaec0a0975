/*
 * Base class for the app's fragments: subclasses supply a layout id, a title setup step and a view
 * setup step. onCreateView inflates the layout once, binds the optional header views with
 * ButterKnife, detaches the cached view from any old parent, then calls initTitle and initView and
 * returns the view. Because the view is kept across calls, initTitle and initView run every time
 * the view is recreated, so subclasses must tolerate repeated calls. Pause, resume and visibility
 * changes are also reported to the GrowingIO agent.
 */
package me.galleto.jpjjr.hzzx.view.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import me.galleto.jpjjr.hzzx.R;
import me.galleto.jpjjr.hzzx.WulinApplication;
import me.galleto.jpjjr.hzzx.navigation.Navigator;

/**
 * fragment基类
 */
@Instrumented
public abstract class BaseFragment extends Fragment {

    //这个用于对导航界面的数据获取
    protected Navigator navigator;

    public abstract int getLayout();
    public abstract void initTitle();
    public abstract void initView();

    @Nullable
    @BindView(R.id.head_back)
    protected ImageView head_back;
    @Nullable
    @BindView(R.id.head_title)
    protected TextView head_title;
    @Nullable
    @BindView(R.id.head_button)
    protected ImageView head_button;
    @Nullable
    @BindView(R.id.head_text)
    protected TextView head_text;
    @Nullable
    @BindView(R.id.head_layout)
    protected View headLay;

    /**
     * Cached root view, kept so that a recreated view reuses the same view tree and the state it
     * holds.
     */
    protected View rootView;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        navigator=Navigator.getInstance();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if(rootView==null){
            // Inflated with no parent; the container attaches the view later, so header fields are
            // bound only on this first inflate.
            rootView=inflater.inflate(getLayout(),null);
            ButterKnife.bind(this, rootView);
        }
        //缓存的rootView需要判断是否已经被加过parent，
        // 如果有parent需要从parent删除，要不然会发生这个rootview已经有parent的错误。
        ViewGroup parent=(ViewGroup)rootView.getParent();
        if (parent != null) {
            parent.removeView(rootView);
        }
        // Both hooks run on every onCreateView, including when the cached view is reused.
        initTitle();
        initView();
        return rootView;
    }


    /**
     * 获取应用全局对象
     * @return
     */
    public WulinApplication getApp(){
        return WulinApplication.getGolbalContext();
    }

    @Override
    public Context getContext() {
        return super.getContext();
    }

    public FragmentManager getSupportFragmentManager() {
        // getContext returns null when the fragment is not attached, which fails the instanceof
        // check. So this method returns null then, as well as for a host that is not a
        // FragmentActivity.
        if(this.getContext() instanceof FragmentActivity){
            FragmentActivity activity=(FragmentActivity)this.getContext();
            return activity.getSupportFragmentManager();
        }else{
            return null;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    public void onPause() {
        super.onPause();
        VdsAgent.onFragmentPause(this);
    }

    public void onResume() {
        super.onResume();
        VdsAgent.onFragmentResume(this);
    }

    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        VdsAgent.setFragmentUserVisibleHint(this, isVisibleToUser);
    }
}
