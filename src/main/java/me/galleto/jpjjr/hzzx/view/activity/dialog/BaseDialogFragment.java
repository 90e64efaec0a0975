/*
 * Base for dialog fragments that splits the fragment lifecycle into hooks a subclass fills in.
 * onAttach keeps the host as a BaseActivity, and onCreate applies a title-less style with
 * getDialogTheme(). onCreateView inflates getDialogId() and runs setupView. onActivityCreated runs
 * setupData and then setDialogLocation, which applies the cancel rules, gravity and width to the
 * dialog window. mActivity is set only between attach and detach, so hooks that use it must run in
 * that span.
 */
package me.galleto.jpjjr.hzzx.view.activity.dialog;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.WulingDialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import me.galleto.jpjjr.hzzx.view.base.BaseActivity;

public abstract class BaseDialogFragment extends WulingDialogFragment implements IDialogFragment {

    public static final String MESSAGE ="messageTag";
    public static final String TITLE = "titleTag";
    public static final String CANCEL="cancelTag";
    public static final String OK ="okTag";
    // 操作的Activity
    protected BaseActivity mActivity;
    protected View.OnClickListener onClickListener;
    private int dialogWidth = 0;// 窗口的宽度，默认为0
    private int dialogTheme = 0;
    private boolean isOutDismiss = false; //默认不消失

    /**
     * 获取当前的Activity
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The cast requires the host to be a BaseActivity; any other host throws
        // ClassCastException here.
        mActivity = (BaseActivity) getActivity();
    }

    /**
     * 置空Activity
     */
    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared so the fragment holds no activity after detach; code that reads mActivity later
        // gets null.
        mActivity = null;
    }

    /**
     * 设置主题， 也可以在styles.xml中设置dialog的参数样式
     *
     * @see android.support.v4.app.DialogFragment#onCreate(android.os.Bundle)
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With the default theme of 0, the framework picks a theme to fit the style; subclasses
        // can return a style resource instead.
        setStyle(DialogFragment.STYLE_NO_TITLE, getDialogTheme());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        int layoutResID = getLayoutId();
        View fragmentView;
        // A layout id of 0 or below skips inflation and initView, so setupView never runs and a
        // bare TextView is shown.
        if (layoutResID > 0) {
            fragmentView = inflater.inflate(layoutResID, container, false);
            initView(fragmentView, bundle);
        } else {
            fragmentView = new TextView(getActivity());
        }
        return fragmentView;
    }

    @Override
    public void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
        initData(bundle);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void initView(View rootView,Bundle savedInstanceState) {
        setupView(rootView, savedInstanceState);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        setupData(savedInstanceState);
        // Runs after setupData, when the dialog and its window already exist, so the window
        // settings made here are the last ones applied.
        setDialogLocation();
    }

    @Override
    public int getLayoutId() {
        return getDialogId();
    }

    /**
     * 初始化控件
     * @param rootView
     * @param savedInstanceState
     */
    public abstract void setupView(View rootView, Bundle savedInstanceState);
    /**
     * 初始化数据
     * @param savedInstanceState
     */
    public abstract void setupData(Bundle savedInstanceState);

    /**
     * 获取布局资源
     * @return
     */
    public abstract int getDialogId();

    public abstract int displayWindowLocation();

    public void setDialogLocation(){
        getDialog().setCancelable(isCancelable());
        getDialog().setCanceledOnTouchOutside(isOutDismiss);
        getDialog().setCanceledOnTouchOutside(isCancelable());
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        // 位置
        lp.gravity = displayWindowLocation();
        // A width of 0, the default here, leaves the window's own width; only a positive value
        // overrides it, for example 1080 sets lp.width to 1080 pixels.
        if (getDialogWidth() > 0) {
            lp.width = getDialogWidth();// 宽度
        }
        // Writing the params back is what makes the window apply the new gravity and width.
        window.setAttributes(lp);
    }

    public int getDialogWidth() {
        return dialogWidth;
    }

    public int getDialogTheme() {
        return dialogTheme;
    }

    public void setOnClickListener(View.OnClickListener listener) {
        this.onClickListener = listener;
    }

    public void setCanceledOnTouchOutside(boolean isDismiss){
        // Stores the flag that setDialogLocation reads, so it must be set before the fragment
        // reaches onActivityCreated.
        isOutDismiss = isDismiss;
    }

}
