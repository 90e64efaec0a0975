/*
 * Bottom-sheet share dialog that offers copying a link and five social share targets. onCreate
 * inflates the layout, finds the six tap areas and attaches a click handler to each. It then pins
 * the window to the bottom at full width with a slide animation style. Every handler forwards to
 * the MyShareUtils object set through setShareMsg, so that must be called before the user can tap
 * anything. Most handlers then dismiss the dialog. The two WeChat handlers first run a check that
 * shows a toast instead of sharing.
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
import android.widget.Toast;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import me.galleto.jpjjr.hzzx.R;
import me.galleto.jpjjr.hzzx.util.MyShareUtils;

/**
 * 分享框
 */
public class ShareDialog extends Dialog{
    private RelativeLayout share_copy;
    private RelativeLayout share_wx;
    private RelativeLayout share_wx_timeline;
    private RelativeLayout share_qq_friend;
    private RelativeLayout share_qq_space;
    private RelativeLayout share_WB;

    /**
     * Not set by the constructor; it stays null until setShareMsg is called.
     */
    private MyShareUtils myShareUtils;

    public ShareDialog(@NonNull Context context) {
        super(context, R.style.BottomDialogTheme);
    }

    /**
     * Stores the helper that every click handler calls; it may be set before or after show(), as
     * long as this happens before the first tap.
     */
    public void setShareMsg(MyShareUtils shareMsg) {
        this.myShareUtils = shareMsg;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_bottom_share);
        share_copy = (RelativeLayout) findViewById(R.id.share_copy);
        share_wx = (RelativeLayout) findViewById(R.id.share_wx);
        share_wx_timeline = (RelativeLayout)findViewById(R.id.share_wx_timeline);
        share_qq_friend = (RelativeLayout)findViewById(R.id.share_qq_friend);
        share_qq_space = (RelativeLayout)findViewById(R.id.share_qq_space);
        share_WB = (RelativeLayout)findViewById(R.id.share_WB);
        initEvent();
        initConfig();
    }

    private void initEvent() {
        share_wx_timeline.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                if("YOUR_WECHAT_APP_ID".isEmpty()){
                    Toast toast = Toast.makeText(getContext(),R.string.wechat_cant_use_tips,Toast.LENGTH_SHORT);
                    VdsAgent.showToast(toast);
                }else{
                    // Timeline share; dismiss comes after the call, so the helper runs while the
                    // sheet is still showing.
                    myShareUtils.WXShare(null);
                    ShareDialog.this.dismiss();
                }
            }
        });
        share_wx.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                if("YOUR_WECHAT_APP_ID".isEmpty()){
                    Toast toast = Toast.makeText(getContext(),R.string.wechat_cant_use_tips,Toast.LENGTH_SHORT);
                    VdsAgent.showToast(toast);
                }else{
                    // Same flow as the timeline handler, but the share_wx area routes to
                    // FriendShare.
                    myShareUtils.FriendShare(null);
                    ShareDialog.this.dismiss();
                }
            }
        });
        share_WB.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                myShareUtils.WBShare(null);
                ShareDialog.this.dismiss();
            }
        });
        share_qq_friend.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // The QQ targets take no argument, unlike the WeChat and Weibo calls, which pass
                // null.
                myShareUtils.QQFriendShare();
                ShareDialog.this.dismiss();
            }
        });
        share_qq_space.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                myShareUtils.QQSpaceShare();
                ShareDialog.this.dismiss();
            }
        });
        share_copy.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // Copying the link also goes through the helper and then closes the sheet.
                myShareUtils.CopyHerf();
                ShareDialog.this.dismiss();
            }
        });
    }

    /**
     * Bottom gravity with MATCH_PARENT width and WRAP_CONTENT height makes the sheet span the
     * screen width but only as tall as its content. The animation style is set on the window
     * before the attributes are applied.
     */
    private void initConfig() {

        Window dialogWindow = this.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();

        dialogWindow.setGravity(Gravity.BOTTOM | Gravity.LEFT);

        lp.width = WindowManager.LayoutParams.MATCH_PARENT; // 宽度
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;

        dialogWindow.setWindowAnimations(R.style.ActionSheetDialogAnimation);
        dialogWindow.setAttributes(lp);
    }

}
