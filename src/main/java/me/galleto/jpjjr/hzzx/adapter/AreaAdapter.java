/*
 * Shows area names as checkable chips in a RecyclerView and keeps the selected areas in a map
 * keyed by area id as text. The item at position 0 with id 0 works alone. Checking it unchecks and
 * removes every other selection. Checking any other area unchecks it. Removing the last other
 * selection checks it again. At most three other areas can be selected; a further tap shows a
 * toast instead. Checked state is kept on each AreaBean, and every change redraws the whole list.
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
import me.galleto.jpjjr.hzzx.bean.AreaBean;
import me.galleto.jpjjr.hzzx.util.UIUtils;

public class AreaAdapter extends BaseRecyclerAdapter<AreaBean> {

    /**
     * The limit on the map's size; the item that works alone is never put in the map, so it does
     * not count toward the limit.
     */
    private final int MAX_SELECT_COUNT = 3;

    /**
     * Selected areas keyed by id as text; for example, id 12 gives "12". Only the Context
     * constructor creates the map, so with the no-argument constructor it stays null until
     * setSelectAreas is called.
     */
    HashMap<String, AreaBean> selectAreas;
    OnAreaCheckedChangeListener onAreaCheckedChangeListener;

    /**
     * Keeps the item that works alone. It is set only when position 0 with id 0 is bound, and is
     * used to check that item again once the last selection is removed.
     */
    AreaBean areaBean;

    public AreaAdapter() {
    }

    public AreaAdapter(Context context) {
        super(context);
        selectAreas = new HashMap<String, AreaBean>();
    }

    public void setOnAreaCheckedChangeListener(OnAreaCheckedChangeListener onAreaCheckedChangeListener) {
        this.onAreaCheckedChangeListener = onAreaCheckedChangeListener;
    }

    @Override
    public AreaViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        AreaViewHolder holder = new AreaViewHolder(LayoutInflater.from(mContext).inflate(R.layout.area_item_layout, null));
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        AreaViewHolder areaHolder = (AreaViewHolder) holder;
        final AreaBean bean = getItem(position);
        // Kept at bind time so that click handlers on other rows can reach this item later.
        if (position == 0 && bean.getId() == 0) {
            areaBean = bean;
        }
        areaHolder.areaName.setText(bean.getName());
        // Background and text color follow bean.isChecked, so reused holders always show the
        // current data.
        areaHolder.areaName.setBackgroundResource(bean.isChecked() ? R.drawable.purpose_item_select_bg : R.drawable.purpose_item_normal_bg);
        areaHolder.areaName.setTextColor(bean.isChecked() ? mContext.getResources().getColor(R.color.white) : mContext.getResources().getColor(R.color.default_nine_gray_color));
        areaHolder.areaName.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                if (!bean.isChecked()) {
                    // Choosing the item that works alone checks it, unchecks every mapped area,
                    // redraws, and then empties the map.
                    if (position == 0 && bean.getId() == 0) {
                        bean.setChecked(true);
                        Set<Map.Entry<String, AreaBean>> set = selectAreas.entrySet();
                        for (Iterator it = set.iterator(); it.hasNext(); ) {
                            Map.Entry<String, AreaBean> entry = (Map.Entry<String, AreaBean>) it.next();
                            AreaBean tmpBean = entry.getValue();
                            tmpBean.setChecked(false);
                        }
                        notifyDataSetChanged();
                        selectAreas.clear();
                        return;
                    }
                    // Checked before adding: with 3 areas already selected, a fourth is refused
                    // and nothing changes.
                    if (selectAreas.size() == MAX_SELECT_COUNT) {
                        UIUtils.showToast(mContext, mContext.getString(R.string.property_but_select_max_area));
                        return;
                    }
                    bean.setChecked(true);
                    selectAreas.put("" + bean.getId(), bean);

                    // Selecting any other area unchecks the item at position 0 if it is the id-0
                    // item and is checked.
                    if (getItemCount() > 0) {
                        AreaBean area = getItem(0);
                        if (area.getId() == 0 && area.isChecked())
                            area.setChecked(false);
                    }
                } else {
                    // An area is unchecked only if it is in the map. The id-0 item is never in the
                    // map, so tapping it while checked leaves it checked.
                    if (selectAreas.containsKey("" + bean.getId())) {
                        selectAreas.remove("" + bean.getId());
                        bean.setChecked(false);
                    }
                    // When the map becomes empty, the saved id-0 item is checked again, so one
                    // chip stays checked. This needs areaBean to have been bound first.
                    if (selectAreas.size() == 0) {
                        areaBean.setChecked(true);
                    }
                }
                notifyDataSetChanged();
            }
        });
    }


    /**
     * Returns the same map the adapter changes, so callers see later selections.
     */
    public HashMap<String, AreaBean> getSelectAreas() {
        return selectAreas;
    }

    /**
     * Replaces the map but does not touch any bean's checked flag; the caller has to keep the two
     * in step.
     */
    public void setSelectAreas(HashMap<String, AreaBean> selectAreas) {
        this.selectAreas = selectAreas;
    }

    /**
     * Its areaName field is filled by the Butter Knife binder when the holder is built.
     */
    static class AreaViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.area_name)
        CheckBox areaName;

        public AreaViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public interface OnAreaCheckedChangeListener {
        public void checked(AreaBean areaBean);

        public void unchecked(AreaBean areaBean);
    }
}
