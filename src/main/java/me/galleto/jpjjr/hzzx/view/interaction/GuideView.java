/*
 * Guide screen callbacks: fill its adapter with a list of Views, then route to the bottom, city or
 * login screens.
 */
package me.galleto.jpjjr.hzzx.view.interaction;

import android.view.View;

import java.util.List;

public interface GuideView {
    public void setAdapter(List<View> viewList);
    public void gotoBottom();
    public void gotoCity();
    public void gotoLogin();
}
