/*
 * Callbacks through which SecondHousePresenter hands a parsed page from each of its two sources to
 * the screen.
 */
package me.galleto.jpjjr.hzzx.view.activity.secondhouse.second;

import java.util.List;

import me.galleto.jpjjr.hzzx.view.activity.secondhouse.SecondBean;
import me.galleto.jpjjr.hzzx.view.activity.secondhouse.second.bean.SecondYiYaoBean;

public interface SecondHouseView {

    void initUILocat(List<SecondBean> secondBeans);

    void initUIYiYao(List<SecondYiYaoBean> secondYiaoListBeans);
}
