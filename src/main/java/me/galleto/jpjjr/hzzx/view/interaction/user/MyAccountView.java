/*
 * Account screen callbacks: head image by path, sex, card binding, a full UserBean update, and
 * bank status from two ints.
 */
package me.galleto.jpjjr.hzzx.view.interaction.user;

import me.galleto.jpjjr.hzzx.bean.UserBean;

public interface MyAccountView {
    public void updateHeadImg(String path);
    public void setSex(String sex);
    public void bandCard();
    public void updateUserInfo(UserBean userBean);
    public void setBankStatus(int flag, int status);
}
