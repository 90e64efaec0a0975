/*
 * Orders CustomerRemindBean objects by remind time, latest first, by flipping the sign of
 * compareTo; equal times return 0, so a stable sort keeps their input order.
 */
package me.galleto.jpjjr.hzzx.comparator;

import java.util.Comparator;

import me.galleto.jpjjr.hzzx.bean.CustomerRemindBean;

/**
 * 时间降序
 * 
 */
public class CustomerRemindDescCompartor implements Comparator<CustomerRemindBean> {

	@Override
	public int compare(CustomerRemindBean lhs, CustomerRemindBean rhs) {
		return lhs.getRemindTime().compareTo(rhs.getRemindTime()) < 0 ? 1
				: lhs.getRemindTime().compareTo(rhs.getRemindTime()) > 0 ? -1 : 0;
	}

}
