/*
 * Single callback that receives the nickname to show.
 */
package me.galleto.jpjjr.hzzx.view.interaction.user;

public interface SetNicknameView {
    public void setNick(String nick);
}
