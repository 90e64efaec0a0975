/*
 * Registration callbacks: toggle the register and complete buttons, enable or count down the code
 * button, select a city, go to the second step, and set the invite code.
 */
package me.galleto.jpjjr.hzzx.view.interaction.user;

public interface RegisterView {
    public void setRegButtonEnable();
    public void setRegButtonDisable();
    public void enableGetCode();
    public void disableGetCode(int countDownSeconds);

    public void setCompleteButtonEnable();
    public void setCompleteButtonDisable();

    public void gotoSelectCity();
    public void regSecond();

    public void setInviteCode(String inviteCode);
}
