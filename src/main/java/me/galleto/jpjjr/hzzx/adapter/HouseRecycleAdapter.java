/*
 * Shows a list of strings as check boxes, keeps at most one of them checked and exposes the
 * checked text through getCheckBoxItem. map holds the single checked position: the change listener
 * updates it and triggers a full rebind, and each bind restores the box state from it. check holds
 * a one-time default position that must be set before the adapter is attached.
 */
package me.galleto.jpjjr.hzzx.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.galleto.jpjjr.hzzx.R;

public class HouseRecycleAdapter extends RecyclerView.Adapter<HouseRecycleAdapter.MyViewHolder> {
    private Context mContext;
    private List<String> mDatasHouse;
    private int checkedPosition;
    private int check;
    /**
     * True only while onBindViewHolder sets box states, so those programmatic changes do not start
     * another rebind.
     */
    private boolean onBind;

    public HouseRecycleAdapter(Context context, List<String> datas) {
        mDatasHouse = new ArrayList<>();
        checkedPosition = -1;
        check = -1;
        map = new HashMap<>();
        this.mContext = context;
        this.mDatasHouse = datas;
        inflater = LayoutInflater.from(mContext);
    }

    private Map<Integer, Boolean> map;
    private String checkBoxItem;
    private LayoutInflater inflater;

    @Override
    public int getItemCount() {
        return mDatasHouse.size();
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        holder.checkBox.setText(mDatasHouse.get(position));
        // The listener is attached before the setChecked calls below, so state changes made during
        // bind reach the listener for this row's current position, not a stale listener left on a
        // recycled holder.
        holder.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            @Instrumented
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                VdsAgent.onCheckedChanged(this, buttonView, isChecked);
                if (isChecked) {
                    // Clearing before the put keeps at most one entry in map. For example, with
                    // row 0 checked, checking row 2 leaves only {2}; the rebind then unchecks row
                    // 0, and its removal of key 0 finds nothing.
                    map.clear();
                    map.put(position, true);
                    checkedPosition = position;
                } else {
                    map.remove(position);
                    // The selection and its text reset only once no position is left.
                    if (map.size() == 0) {
                        checkedPosition = -1;
                        checkBoxItem = null;
                    }
                }
                // Changes made inside a bind pass skip the notify, so binding never asks
                // RecyclerView to rebind while it is already binding.
                if (!onBind) notifyDataSetChanged();
            }
        });
        onBind = true;
        if (map != null && map.containsKey(position)) {
            holder.checkBox.setChecked(true);
            checkBoxItem = holder.checkBox.getText().toString();
           setCheckBoxItem(checkBoxItem);
        } else {
            holder.checkBox.setChecked(false);
        }
        // The default applies once. setChecked(true) runs the listener above, which records this
        // position in map, and check returns to -1 so later binds follow map.
        if(position==check){
            holder.checkBox.setChecked(true);
            checkBoxItem = holder.checkBox.getText().toString();
            check=-1;
        }
        onBind = false;
    }

    public String getCheckBoxItem() {
        return checkBoxItem;
    }

    public void setCheckBoxItem(String checkBoxItem) {
        this.checkBoxItem = checkBoxItem;
    }
    /**
     * 默认选择哪一项,需要在setAdapter的前面调用
     */
    public void setCheckedPosition(int check){
            this.check=check;
    }
    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = inflater.inflate(R.layout.recycle_item, parent, false);
        MyViewHolder holder = new MyViewHolder(v);
        return holder;
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        CheckBox checkBox;

        public MyViewHolder(View itemView) {
            super(itemView);
            checkBox = (CheckBox) itemView.findViewById(R.id.recycle_item_checkBox);
        }
    }

}
