package me.galleto.jpjjr.hzzx.view.activity.secondhouse.gxhouse;

import java.util.List;

import me.galleto.jpjjr.hzzx.view.activity.secondhouse.gxhouse.bean.GxHouseBean;

public interface GxHouseView {
    /**
     * Receives one parsed page of results, and only after a successful response.
     */
    void initListData(List<GxHouseBean> lists);

    /** The page asked for did not come. */
    void loadFailed();
}
