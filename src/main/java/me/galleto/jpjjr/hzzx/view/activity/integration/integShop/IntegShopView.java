/*
 * Callbacks the shop presenter makes into its screen: a loaded page, the point total, and a
 * successful exchange of the prize at a list position.
 */
package me.galleto.jpjjr.hzzx.view.activity.integration.integShop;

import java.util.List;

import me.galleto.jpjjr.hzzx.view.activity.integration.integShop.bean.IntegShopBean;
import me.galleto.jpjjr.hzzx.view.activity.integration.integShop.bean.IntegralSumBean;

public interface IntegShopView {
    void updateList(List<IntegShopBean.ResultBean> result);

    /** The page asked for did not come. */
    void loadFailed();

    void integralSumView(IntegralSumBean sumBean);

    void updateChange(int position);
}
