/*
 * Shows a full-screen tip dialog with an optional icon, title and message, plus a close area.
 * onCreate inflates the layout, looks up the views, wires the close click and then stretches the
 * window. The icon, title and message setters write into views found there, so they only work once
 * the dialog has been created, for example after show(). A close click goes to the registered
 * listener if one is set; otherwise the dialog cancels itself.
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
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import me.galleto.jpjjr.hzzx.R;

/**
 * 提示框，自定义弹出窗口，一般用于提示信息
 */
public class CustomTipsDialog extends Dialog{

    /**
     * Tap area for closing; its click is wired in initEvent, which needs this field already looked
     * up.
     */
    private RelativeLayout rulediagRlClose;
    private onNoOnclickListener onclickListener;
    public ImageView iv_icon;
    public TextView tv_title;
    public TextView tv_msg;

    public CustomTipsDialog(@NonNull Context context) {
        super(context, R.style.CustomDialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_tips_custom);
        rulediagRlClose = (RelativeLayout) findViewById(R.id.rulediag_rl_close);
        iv_icon=(ImageView)findViewById(R.id.tips_iv_icon);
        tv_title=(TextView)findViewById(R.id.tips_tv_title);
        tv_msg=(TextView)findViewById(R.id.tips_tv_msg);
        // initEvent must run after the lookups above, because it sets a click listener on
        // rulediagRlClose and would hit a null field if called first.
        initEvent();
        initConfig();
    }

    /**
     * 设置图标，只能使用本地资源图片
     * @param src
     */
    public void setIcon(int src){
        // The view is made visible whenever an image is set, whatever visibility it had before;
        // the title and message setters do the same.
        iv_icon.setImageResource(src);
        iv_icon.setVisibility(View.VISIBLE);
    }

    /**
     * 设置标题文本
     * @param title
     */
    public void setTitle(String title){
        tv_title.setText(title);
        tv_title.setVisibility(View.VISIBLE);
    }

    /**
     * 设置提示的文本
     * @param msg
     */
    public void setMsg(String msg){
        tv_msg.setText(msg);
        tv_msg.setVisibility(View.VISIBLE);
    }

    private void initConfig(){

        Window dialogWindow = this.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();

        // Top-left gravity with MATCH_PARENT width and height makes the dialog window fill the
        // whole area it is given.
        dialogWindow.setGravity(Gravity.TOP | Gravity.LEFT);

        lp.width = WindowManager.LayoutParams.MATCH_PARENT; // 宽度
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;

        dialogWindow.setAttributes(lp);
    }

    /**
     * Passing null restores the default behaviour, where a close click cancels the dialog.
     */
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
                if (onclickListener != null) {
                    onclickListener.onNoClick();
                }else{
                    // With no listener the dialog cancels itself, which also fires any cancel
                    // listener set through Dialog.
                    cancel();
                }
            }
        });
    }

}
