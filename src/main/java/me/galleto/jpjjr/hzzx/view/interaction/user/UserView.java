/*
 * Receives a UserBean for user info, and a SignBean through setSign and signWrite.
 */
package me.galleto.jpjjr.hzzx.view.interaction.user;

import me.galleto.jpjjr.hzzx.bean.SignBean;
import me.galleto.jpjjr.hzzx.bean.UserBean;

public interface UserView {
    public void updateUserInfo(UserBean userBean);
    public void setSign(SignBean signBean);
    public void signWrite(SignBean signBean);
}
