/*
 * Full-screen dialog with an optional icon, title and message and two buttons, built from
 * dialog_btn_custom in onCreate. The close area and the cancel text follow one rule: call the
 * no-listener if one is set, otherwise cancel the dialog. The confirm text only calls the
 * sure-listener. The views are found only in onCreate, which Dialog runs on the first show() or
 * create(), so setIcon, setTitle and setMsg must come after that. The listeners can be set at any
 * time, because they are read when a click happens.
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

public class CustomBtnDialog extends Dialog {

    private RelativeLayout rulediagRlClose;
    private ImageView iv_icon;
    private TextView tv_title,tv_msg,tv_cancle,tv_sure;
    private onNoOnclickListener onclickListener ;
    private onSureOnclickListener sureOnclickListener;
    public CustomBtnDialog(@NonNull Context context) {
        // R.style.CustomDialog supplies the window theme; the content layout is set later, in
        // onCreate.
        super(context, R.style.CustomDialog);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_btn_custom);
        rulediagRlClose= (RelativeLayout) findViewById(R.id.rulediag_rl_close);
        iv_icon= (ImageView) findViewById(R.id.tips_iv_icon);
        tv_title= (TextView) findViewById(R.id.tips_tv_title);
        tv_msg= (TextView) findViewById(R.id.tips_tv_msg);
        tv_cancle= (TextView) findViewById(R.id.dialog_tv_cancle);
        tv_sure= (TextView) findViewById(R.id.dialog_tv_sure);
        initEvent();
        initConfig();
    }

    /**
     * Each of these setters also sets its view to VISIBLE, so an icon, title or message that is
     * never set keeps the visibility the layout gives it.
     */
    public void setIcon(int src){
        iv_icon.setImageResource(src);
        iv_icon.setVisibility(View.VISIBLE);
    }

    /**
     * @param title 标题
     */
    public void setTitle(String title){
        tv_title.setText(title);
        tv_title.setVisibility(View.VISIBLE);
    }

    /**
     * @param msg 设置的提示信息
     */
    public void setMsg(String msg){
        tv_msg.setText(msg);
        tv_msg.setVisibility(View.VISIBLE);
    }

    /**
     * 取消按钮点击
     * @param onNoOnclickListener 返回事件
     */
    public void setNoOnclickListener(onNoOnclickListener onNoOnclickListener){
        this.onclickListener=onNoOnclickListener;
    }

    /**
     * 确定按钮点击
     * @param sureOnclickListener 返回事件
     */
    public void setSureOnclickListener(onSureOnclickListener sureOnclickListener){
        this.sureOnclickListener = sureOnclickListener;
    }

    private void initEvent(){
        rulediagRlClose.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // A set no-listener replaces the default cancel(), so the dialog stays open unless
                // that listener closes it.
                if (onclickListener != null){
                    onclickListener.onNoClick();
                }else {
                    cancel();
                }


            }
        });

        tv_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                if (onclickListener != null){
                    onclickListener.onNoClick();
                }else {
                    cancel();
                }
            }
        });

        tv_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // With no sure-listener, this button does nothing and the dialog stays open.
                if (sureOnclickListener != null){
                    sureOnclickListener.onSureClick();
                }
            }
        });
    }

    private void initConfig(){
        // Pins the window to the top-left and sets its width and height to MATCH_PARENT, so the
        // dialog fills the area it is given.
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes(); // 获取对话框当前的参数值
        dialogWindow.setGravity(Gravity.LEFT | Gravity.TOP);
        lp.width = WindowManager.LayoutParams.MATCH_PARENT; // 宽度
        lp.height = WindowManager.LayoutParams.MATCH_PARENT; // 高度
        dialogWindow.setAttributes(lp);
    }

    /**
     * Callback for both the close area and the cancel text; a set instance takes the place of
     * cancel().
     */
    public interface onNoOnclickListener {
        void onNoClick();
    }

    public interface onSureOnclickListener{
        void onSureClick();
    }

}
