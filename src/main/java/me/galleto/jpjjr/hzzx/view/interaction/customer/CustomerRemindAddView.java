/*
 * Single callback to return to the remind screen.
 */
package me.galleto.jpjjr.hzzx.view.interaction.customer;

public interface CustomerRemindAddView {
    public void gotoRemind();
}
