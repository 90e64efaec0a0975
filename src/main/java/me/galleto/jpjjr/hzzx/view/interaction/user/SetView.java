/*
 * Settings callbacks routing to bottom, login or set-password screens.
 */
package me.galleto.jpjjr.hzzx.view.interaction.user;

public interface SetView {
    public void gotoBottom();
    public void gotoLogin();
    public void gotoSetPassword();
}
