/*
 * Toggles the submit button and goes back.
 */
package me.galleto.jpjjr.hzzx.view.interaction.user;

public interface UserFeedbackView {
    public void setSubEnable();
    public void setSubDisable();
    public void back();
}
