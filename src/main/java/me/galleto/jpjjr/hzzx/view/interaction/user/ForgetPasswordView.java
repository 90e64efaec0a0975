/*
 * Forgot-password callbacks: toggle the forget button, enable or count down the code request in
 * seconds, route to register or set-password, and receive an OperatorBean.
 */
package me.galleto.jpjjr.hzzx.view.interaction.user;

import me.galleto.jpjjr.hzzx.bean.OperatorBean;

public interface ForgetPasswordView {
    public void setForgetButtonEnable();
    public void setForgetButtonDisable();
    public void enableGetCode();
    public void disableGetCode(int countDownSeconds);
    public void gotoRegister();
    public void gotoSetPassword();

    public void setOperatorBean(OperatorBean operatorBean);
}
