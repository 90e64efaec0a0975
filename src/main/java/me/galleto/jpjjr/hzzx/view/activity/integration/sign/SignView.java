/*
 * Callbacks that SignPresenter uses to deliver sign-in state to the screen.
 */
package me.galleto.jpjjr.hzzx.view.activity.integration.sign;

import me.galleto.jpjjr.hzzx.bean.SignBean;

public interface SignView {

    void getSignData(SignBean bean);
    void updateUI(SignBean bean);
}
