/*
 * Bottom sheet of share targets that wires six buttons in the share layout to itself. Each click
 * is routed to a method on the MyShareUtils supplied through setShareMsg. The two WeChat buttons
 * first check the wechat_id string resource and show a tip toast instead of sharing when it is
 * empty. setShareMsg must be called before the user can tap a button, since onClick dereferences
 * myShareUtils without a check.
 */
package me.galleto.jpjjr.hzzx.view.fragment;

import android.view.View;
import android.widget.Toast;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import me.shaohui.bottomdialog.BaseBottomDialog;
import me.galleto.jpjjr.hzzx.R;
import me.galleto.jpjjr.hzzx.util.MyShareUtils;

public class ShareBottomDialog extends BaseBottomDialog implements View.OnClickListener {
    private MyShareUtils myShareUtils;

    @Override
    public int getLayoutRes() {
        return R.layout.layout_bottom_share;
    }

    @Override
    public void bindView(View v) {
        v.findViewById(R.id.share_copy).setOnClickListener(this);
        v.findViewById(R.id.share_wx).setOnClickListener(this);
        v.findViewById(R.id.share_wx_timeline).setOnClickListener(this);
        v.findViewById(R.id.share_qq_friend).setOnClickListener(this);
        v.findViewById(R.id.share_qq_space).setOnClickListener(this);
        v.findViewById(R.id.share_WB).setOnClickListener(this);
    }

    public void setShareMsg(MyShareUtils myShareUtils) {
        this.myShareUtils = myShareUtils;
    }

    @Override
    @Instrumented
    public void onClick(View view) {
        VdsAgent.onClick(this, view);
        // Read on every click, and only the two WeChat cases use it.
        String wechatId = getString(R.string.wechat_id);

        switch (view.getId()) {
            case R.id.share_wx: {
                if (wechatId.isEmpty()) {
                    VdsAgent.showToast(Toast.makeText(getContext(), R.string.wechat_cant_use_tips, Toast.LENGTH_SHORT));
                }
                else
                {
                    // The chat button calls FriendShare and the timeline button calls WXShare,
                    // each with a null argument.
                    myShareUtils.FriendShare(null);
                }
            }
            break;
            case R.id.share_wx_timeline: {
                if (wechatId.isEmpty()) {
                    VdsAgent.showToast(Toast.makeText(getContext(), R.string.wechat_cant_use_tips, Toast.LENGTH_SHORT));
                }
                else
                {
                    myShareUtils.WXShare(null);
                }
            }
            break;
            case R.id.share_qq_friend: {
                myShareUtils.QQFriendShare();
            }
            break;
            case R.id.share_qq_space: {
                myShareUtils.QQSpaceShare();
            }
            break;
            case R.id.share_WB: {
                myShareUtils.WBShare(null);
            }
            break;
            // Copy has no break of its own and falls into default, which only breaks.
            case R.id.share_copy: {
                myShareUtils.CopyHerf();
            }
            default:
                break;
        }
    }
}
