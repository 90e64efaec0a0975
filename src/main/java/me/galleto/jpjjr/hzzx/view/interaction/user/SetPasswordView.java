/*
 * Toggles the button and routes to bottom or city, or goes back.
 */
package me.galleto.jpjjr.hzzx.view.interaction.user;

public interface SetPasswordView {
    public void setBtnEnable();
    public void setBtnDisable();
    public void gotoBottom();
    public void gotoCity();
    public void goBack();
}
