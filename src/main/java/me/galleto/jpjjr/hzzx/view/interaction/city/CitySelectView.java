/*
 * Pull-to-refresh list that also receives a CityBean and the located city as a string.
 */
package me.galleto.jpjjr.hzzx.view.interaction.city;

import me.galleto.jpjjr.hzzx.bean.CityBean;
import me.galleto.jpjjr.hzzx.view.interaction.PullToRefreshView;

public interface CitySelectView extends PullToRefreshView {
    public void setCityBean(CityBean value);
    public void setLocationCity(String result);
}
