/*
 * Shows each string of the given list as the text of tv_content in a textview_layout row, and
 * writes it to the log while binding.
 */
package me.galleto.jpjjr.hzzx.view.customview;

import android.content.Context;
import android.widget.TextView;

import java.util.List;

import me.galleto.jpjjr.hzzx.R;
import me.galleto.jpjjr.hzzx.adapter.BaseCommAdapter;
import me.galleto.jpjjr.hzzx.adapter.ViewHolder;
import me.galleto.jpjjr.hzzx.util.LogUtil;

public class ActTopLvAdapter extends BaseCommAdapter<String> {

    public ActTopLvAdapter(List<String> datas) {
        super(datas);
    }

    @Override
    protected void setUI(ViewHolder holder, final int position, Context context) {
        TextView tv_content= (TextView) holder.getItemView(R.id.tv_content);
        LogUtil.i("列表"+getItem(position));
        tv_content.setText(getItem(position));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.textview_layout;
    }
}
