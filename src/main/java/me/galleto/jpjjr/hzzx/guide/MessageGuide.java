/*
 * Message-screen guide whose content is only a transparent ImageView, placed at the left edge 90dp
 * below the top, with its seen flag stored under GUIDE_MESSAGE_KEY.
 */
package me.galleto.jpjjr.hzzx.guide;

import android.view.View;
import android.widget.ImageView;

import me.galleto.jpjjr.hzzx.util.AndroidUtils;

/**
 * 消息引导页面
 * 
 */
public class MessageGuide extends BaseGuideDialog {

    @Override
    protected String dispatchKeyCode() {
        return GuideController.GUIDE_MESSAGE_KEY;
    }

    @Override
    protected View getChildView() {
        // No drawable is set and the background is transparent, so this view itself draws nothing.
        ImageView iv = new ImageView(getActivity());
        iv.setBackgroundColor(android.graphics.Color.TRANSPARENT);
        return iv;
    }

    @Override
    protected int getXpos() {
        return 0;
    }

    @Override
    protected int getYpos() {
        return AndroidUtils.dip2px(getActivity(), 90f);
    }
}
