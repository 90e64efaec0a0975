/*
 * Lets the user pick house types from a recycler list: either the id-0 item at position 0, or up
 * to three other types. Selection is kept in two places. Each bean's checked flag sets its
 * background and text color on bind, and houseTypes maps the ids of checked non-zero items as
 * strings, for example id 5 as "5". Each click updates both, reports the change to
 * OnHouseTypeCheckChangedListener and rebinds the list. houseTypeBean caches the id-0 item when
 * position 0 is bound, so it can be re-checked once the last other type is removed.
 */
package me.galleto.jpjjr.hzzx.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import me.galleto.jpjjr.hzzx.R;
import me.galleto.jpjjr.hzzx.bean.HouseTypeBean;
import me.galleto.jpjjr.hzzx.util.UIUtils;

public class HouseTypeAdapter extends BaseRecyclerAdapter<HouseTypeBean> {

    /**
     * Compared with the size of houseTypes, so with three types picked, a fourth pick shows a
     * toast and is refused.
     */
    private final int MAX_SELECT_COUNT = 3;//最大选择数
    HashMap<String, HouseTypeBean> houseTypes;
    HouseTypeBean houseTypeBean;
    OnHouseTypeCheckChangedListener onHouseTypeCheckChangedListener;

    public void setOnHouseTypeCheckChangedListener(OnHouseTypeCheckChangedListener onHouseTypeCheckChangedListener) {
        this.onHouseTypeCheckChangedListener = onHouseTypeCheckChangedListener;
    }

    public HouseTypeAdapter() {
    }

    public HouseTypeAdapter(Context context) {
        super(context);
        houseTypes = new HashMap<>();
    }

    @Override
    public HouseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        HouseViewHolder holder = new HouseViewHolder(LayoutInflater.from(mContext).inflate(R.layout.house_type_item_layout, null));
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewholder, final int position) {
        HouseViewHolder holder = (HouseViewHolder) viewholder;
        final HouseTypeBean bean = getItem(position);
        // The first item is treated as the exclusive choice only when its id is 0.
        if (position == 0 && bean.getId() == 0) {
            houseTypeBean = bean;
        }
        //checkbox 的选择和状态适配
        holder.typeName.setText(bean.getTypeName());
        holder.typeName.setBackgroundResource(bean.isChecked() ? R.drawable.purpose_item_select_bg : R.drawable.purpose_item_normal_bg);
        holder.typeName.setTextColor(bean.isChecked() ? mContext.getResources().getColor(R.color.white) : mContext.getResources().getColor(R.color.default_nine_gray_color));
        holder.typeName.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                if (!bean.isChecked()) {
                    // Picking the id-0 item clears every other selection: each mapped bean is
                    // unchecked before the map is emptied, and the listener receives only the id-0
                    // bean.
                    if (position == 0 && bean.getId() == 0) {
                        bean.setChecked(true);
                        Set<Map.Entry<String, HouseTypeBean>> set = houseTypes.entrySet();
                        for (Iterator<Map.Entry<String, HouseTypeBean>> it = set.iterator(); it.hasNext(); ) {
                            Map.Entry<String, HouseTypeBean> entry = it.next();
                            entry.getValue().setChecked(false);
                        }
                        //通知改变
                        notifyDataSetChanged();
                        houseTypes.clear();
                        if (onHouseTypeCheckChangedListener != null) {
                            onHouseTypeCheckChangedListener.checked(bean);
                        }
                        return;
                    }
                    // With the limit reached, the new pick is refused with a toast and no flag or
                    // map entry changes.
                    if (houseTypes.size() == MAX_SELECT_COUNT) {
                        UIUtils.showToast(mContext, mContext.getString(R.string.property_but_select_max_area));
                        return;
                    }
                    bean.setChecked(true);
                    houseTypes.put(bean.getId() + "", bean);
                    if (onHouseTypeCheckChangedListener != null) {
                        onHouseTypeCheckChangedListener.checked(bean);
                    }
                    // Any other pick drops the check from the id-0 item, so the two kinds of
                    // choice exclude each other. The id-0 item is never put in houseTypes, so no
                    // unchecked event is sent for it.
                    if (getItemCount() > 0) {
                        HouseTypeBean bean1 = getItem(0);
                        if(bean1.getId()==0 && bean1.isChecked()){
                            bean1.setChecked(false);
                        }
                    }
                } else {
                    // Only mapped beans can be unchecked, so clicking the checked id-0 item
                    // removes nothing and leaves it checked.
                    if (houseTypes.containsKey(bean.getId() + "")) {
                        houseTypes.remove(bean.getId() + "");
                        bean.setChecked(false);
                        if (onHouseTypeCheckChangedListener != null) {
                            onHouseTypeCheckChangedListener.unchecked(bean);
                        }
                    }
                    // Removing the last mapped type falls back to the id-0 item; for example,
                    // unchecking B when only B is picked re-checks the first item.
                    if (houseTypes.size() == 0) {
                        houseTypeBean.setChecked(true);
                    }
                }
                //通知改变
                notifyDataSetChanged();
            }
        });
    }

    /**
     * Returns the live map, so callers see later clicks, and any change a caller makes reaches the
     * click logic.
     */
    public HashMap<String, HouseTypeBean> getHouseTypes() {
        return houseTypes;
    }

    /**
     * Replaces the selection map without touching any bean's checked flag; its keys must use the
     * same id-string form for unchecks to find them.
     */
    public void setHouseTypes(HashMap<String, HouseTypeBean> houseTypes) {
        this.houseTypes = houseTypes;
    }

    static
    class HouseViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.type_name)
        CheckBox typeName;

        public HouseViewHolder(View convertView) {
            super(convertView);
            ButterKnife.bind(this, convertView);
        }
    }

    public interface OnHouseTypeCheckChangedListener {
        void checked(HouseTypeBean bean);

        void unchecked(HouseTypeBean bean);
    }
}
