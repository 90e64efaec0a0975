/*
 * Receives a SignBean through two callbacks, setSignView and setSignData.
 */
package me.galleto.jpjjr.hzzx.view.interaction.user;

import me.galleto.jpjjr.hzzx.bean.SignBean;

public interface SignView {
    public void setSignView(SignBean signBean);
    public void setSignData(SignBean signBean);
}
