/*
 * Shows a guide overlay as a dialog fragment and records in shared preferences that it has been
 * seen. onCreate asks the subclass for a key and dismisses the fragment if GuideController already
 * marks that key as opened. Otherwise onCreateDialog builds a translucent dialog, inflates the
 * base layout, adds the subclass view to it and places the window at the subclass offsets. The key
 * is marked opened both when the dialog is dismissed and when the fragment is destroyed, so a
 * later instance with the same key dismisses itself in onCreate.
 */
package me.galleto.jpjjr.hzzx.guide;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.DialogInterface.OnDismissListener;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import me.galleto.jpjjr.hzzx.R;
import me.galleto.jpjjr.hzzx.analytics.FDMAnalyticsUtils;
import me.galleto.jpjjr.hzzx.view.base.BaseActivity;

/**
 * 引导框基类
 * 
 */
public abstract class BaseGuideDialog extends DialogFragment {
    /**
     * Assigned in onCreateDialog and read by setContainerLocation, so window placement only works
     * once it is set.
     */
    protected Dialog dialog;

    /**
     * Obtained in onCreate, which runs before onCreateDialog, so the dismiss listener and
     * onDestroy can use it.
     */
    private GuideController guideController;

    /**
     * Preference key from dispatchKeyCode, shared by the opened check and both places that mark
     * the guide as seen.
     */
    protected String key;

    protected FDMAnalyticsUtils fddAnalytics;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        if (fddAnalytics == null) {
            fddAnalytics = new FDMAnalyticsUtils(getActivity());
        }
        dialog = new Dialog(getActivity(), R.style.Translucent_NoTitle);
        LayoutInflater inflater = (LayoutInflater) getActivity()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated without a parent, and initDailogView casts the root to FrameLayout, so an
        // overriding layout needs a FrameLayout root.
        View view = inflater.inflate(getDailogLayout(), null, false);
        initDailogView(view);
        dialog.setContentView(view);
        // Tapping outside closes the guide, which fires the dismiss listener that marks the key as
        // seen.
        dialog.setCanceledOnTouchOutside(true);
        return dialog;
    }

    public int getDailogLayout() {
        return R.layout.base_guide_layout;
    }

    public void initDailogView(View content) {
        FrameLayout container = (FrameLayout) content;
        container.addView(getChildView());
        setContainerLocation();
    }

    /**
     * 设置对话框显示位置
     */
    private void setContainerLocation() {
        WindowManager windowManager = getActivity().getWindowManager();
        Display display = windowManager.getDefaultDisplay();
        dialog.setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                // Marks the guide seen as soon as the user closes it, not only when the fragment
                // is destroyed.
                guideController.setGuideOpened(key, true);
                if (dialog instanceof CustomerItemGuide) {
                }
            }
        });
        Window window = dialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = Gravity.TOP;
        // Full display width with top gravity, so x and y shift the window from the top edge; a
        // subclass returning 160 for getYpos places it 160 px down.
        lp.width = display.getWidth(); // 设置宽度
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.x = getXpos();
        lp.y = getYpos();
        window.setAttributes(lp);
    }

    /**
     * 布局控件
     */
    protected abstract View getChildView();

    /**
     * 设置x偏移量
     */
    protected abstract int getXpos();

    /**
     * 设置y偏移量
     */
    protected abstract int getYpos();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The key is read first because the opened check and every later write depend on it.
        key = dispatchKeyCode();
        guideController = GuideController.newInstance(getActivity());
        // An already-seen guide is dismissed at once unless the host flags itself destroyed, and
        // any exception from dismissing is ignored; the cast requires the host to be a
        // BaseActivity.
        if (guideController.isGuideOpened(key)) {
            if (!((BaseActivity) getActivity()).isDestroyed)
                try {
                    dismissAllowingStateLoss();
                } catch (Exception e) {
                }
        }

    }

    /**
     * 对对象执行统计
     * 
     * @param eventId
     */
    protected void uMengOnEvent(String eventId) {
        // fddAnalytics is null until onCreateDialog runs.
        fddAnalytics.onEvent(eventId);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Marks the key again so the guide counts as seen even if the fragment ends without a
        // dismiss callback.
        guideController.setGuideOpened(key, true);
    }

    /**
     * 分配主键
     */
    protected abstract String dispatchKeyCode();

}
