/*
 * Shows the rule layout in a full-screen dialog that has a close area. onCreate inflates the
 * layout, finds the close view, wires its click and sizes the window to match its parent from the
 * top-left. A close click only reaches the listener set through setNoOnclickListener. The dialog
 * does not close itself, so that listener decides whether to dismiss it.
 */
package me.galleto.jpjjr.hzzx.view.customview;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import me.galleto.jpjjr.hzzx.R;

public class IntegralRuleDialog extends Dialog{
    RelativeLayout rulediagRlClose;
    private onNoOnclickListener onclickListener;
    public IntegralRuleDialog(@NonNull Context context) {
        super(context, R.style.CustomDialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_integral_rule);
        rulediagRlClose = (RelativeLayout) findViewById(R.id.rulediag_rl_close);
        initEvent();
        initConfig();
    }
    public void setNoOnclickListener(onNoOnclickListener onNoOnclickListener) {
        this.onclickListener = onNoOnclickListener;
    }
    public interface onNoOnclickListener {
        void onNoClick();
    }

    private void initEvent() {
        rulediagRlClose.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // With no listener set the click has no effect, and the dialog stays open until it
                // is closed some other way, such as the Back key.
                if (onclickListener != null) {
                    onclickListener.onNoClick();
                }
            }
        });
    }

    private void initConfig(){

        Window dialogWindow = this.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();

        // Same sizing as the tips dialog: top-left gravity plus MATCH_PARENT in both directions
        // fills the available area.
        dialogWindow.setGravity(Gravity.TOP | Gravity.LEFT);

        lp.width = WindowManager.LayoutParams.MATCH_PARENT; // 宽度
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;

        dialogWindow.setAttributes(lp);
    }
}
