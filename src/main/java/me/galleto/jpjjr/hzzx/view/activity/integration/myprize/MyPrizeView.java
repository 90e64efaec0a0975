package me.galleto.jpjjr.hzzx.view.activity.integration.myprize;

import me.galleto.jpjjr.hzzx.view.activity.integration.myprize.bean.MyPrizeBean;

public interface MyPrizeView {
    /**
     * Gets the whole parsed response. The page's rows are in its result list.
     */
    void updateList(MyPrizeBean prizeBean);

    /** The page asked for did not come. */
    void loadFailed();
}
