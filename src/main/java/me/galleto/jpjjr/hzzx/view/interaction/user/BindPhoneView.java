/*
 * Toggles the login button, enables or counts down the code button, and goes to bottom.
 */
package me.galleto.jpjjr.hzzx.view.interaction.user;

public interface BindPhoneView {
    public void setLoginButtonEnable();
    public void setLoginButtonDisable();
    public void enableGetCode();
    public void disableGetCode(int countDownSeconds);
    public void gotoBottom();
}
