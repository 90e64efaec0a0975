/*
 * Bottom-anchored, screen-wide dialog that shows a list. The caller hands in an adapter and an
 * item listener, and setupView attaches them to the list in the layout. The base class then places
 * the window at the bottom with the width returned here.
 */
package me.galleto.jpjjr.hzzx.view.activity.dialog;

import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.ListView;

import me.galleto.jpjjr.hzzx.R;
import me.galleto.jpjjr.hzzx.util.UIUtils;

public class BottomDialogFragment extends BaseDialogFragment {
    ListView list;
    ListAdapter adapter;
    AdapterView.OnItemClickListener itemClickListener;

    public void setItemClickListener(AdapterView.OnItemClickListener itemClickListener){
        this.itemClickListener=itemClickListener;
    }

    public ListAdapter getAdapter() {
        return adapter;
    }

    public void setAdapter(ListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void setupView(View rootView, Bundle bundle) {
        list=  (ListView)UIUtils.findView(rootView,R.id.status_list);
        // The adapter and listener are read only here, so they must be set before the dialog's
        // view is created; setting them later does not reach the list.
        if (getAdapter()!=null){
            list.setAdapter(adapter);
        }
        if (itemClickListener!=null){
            list.setOnItemClickListener(itemClickListener);
        }

    }

    @Override
    public void setupData(Bundle bundle) {

    }

    @Override
    public int getDialogId() {
        return R.layout.bottom_dialog_layout;
    }

    @Override
    public int displayWindowLocation() {
        return Gravity.BOTTOM;
    }

    @Override
    public int getDialogWidth() {
        // Returns the display width in pixels so the window spans the screen, for example 1080 on
        // a 1080-pixel-wide display. It reads mActivity, so it works only while the fragment is
        // attached.
        DisplayMetrics dm = new DisplayMetrics();
        //取得窗口属性
        mActivity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        //窗口的宽度
        int width = dm.widthPixels;
        return width;
    }

    @Override
    public int getDialogTheme() {
        // The action-sheet style is passed to setStyle in the base onCreate, replacing the default
        // of 0.
        return R.style.BaseActionSheet;
    }
}
