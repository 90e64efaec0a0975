/*
 * Callback the points-history presenter uses to deliver each fetched page of rows.
 */
package me.galleto.jpjjr.hzzx.view.activity.integration.integdetail;

import java.util.List;

import me.galleto.jpjjr.hzzx.view.activity.integration.integdetail.bean.IntegDetailBean;

public interface IntegDetailView {
    void updateList(List<IntegDetailBean> lists);
}
