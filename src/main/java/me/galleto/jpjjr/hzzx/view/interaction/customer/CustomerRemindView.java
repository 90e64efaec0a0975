package me.galleto.jpjjr.hzzx.view.interaction.customer;

import com.baoyz.swipemenulistview.SwipeMenuCreator;

import java.util.List;

import me.galleto.jpjjr.hzzx.bean.CustomerRemindBean;

/**
 * Remind screen callbacks: refresh, set the SwipeMenuCreator, and fill separate adapters for valid
 * and invalid CustomerRemindBean lists.
 */
public interface CustomerRemindView {
    public void refreshRemind();
    public void setCreatore(SwipeMenuCreator creator);
    public void setValidAdapter(List<CustomerRemindBean> list);
    public void setInvalidAdapter(List<CustomerRemindBean> list);
}
