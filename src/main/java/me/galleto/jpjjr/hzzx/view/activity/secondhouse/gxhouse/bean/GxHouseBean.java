package me.galleto.jpjjr.hzzx.view.activity.secondhouse.gxhouse.bean;

import me.galleto.jpjjr.hzzx.view.activity.secondhouse.second.bean.SecondYiYaoBean;

/** A "just need" house: the same listing record as the Yi-Ao sale list's. */
public class GxHouseBean extends SecondYiYaoBean {
}
