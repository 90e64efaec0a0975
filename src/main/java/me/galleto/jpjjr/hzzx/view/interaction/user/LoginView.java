/*
 * Login callbacks: toggle the login button, enable or count down the code button, focus password
 * or code, receive an OperatorBean, and route to city, agent, gesture, bottom or register, whose
 * three overloads take nothing, a status, or a flag and a status.
 */
package me.galleto.jpjjr.hzzx.view.interaction.user;

import me.galleto.jpjjr.hzzx.bean.OperatorBean;

public interface LoginView {
    public void setLoginButtonEnable();
    public void setLoginButtonDisable();
    public void enableGetCode();
    public void disableGetCode(int countDownSeconds);
    public void gotoCity();
    public void gotoAgent();
    public void gotoGesture();
    public void gotoBottom();
    public void gotoRegister();

    public void setOperatorBean(OperatorBean operatorBean);

    public void gotoRegister(int status);

    public void gotoRegister(boolean isRegister, int status);

    public void focusPwd();

    public void focusCode();
}
