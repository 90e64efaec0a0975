/*
 * Contract for a dialog fragment: it names a layout resource, fills in the inflated view, then
 * loads its data.
 */
package me.galleto.jpjjr.hzzx.view.activity.dialog;

import android.os.Bundle;
import android.view.View;

public interface IDialogFragment {

    public int getLayoutId();

    /**
     * 初始化控件
     */
    public void initView(View rootView, Bundle savedInstanceState);

    /**
     * 初始化数据
     */
    public void initData(Bundle savedInstanceState);

}
