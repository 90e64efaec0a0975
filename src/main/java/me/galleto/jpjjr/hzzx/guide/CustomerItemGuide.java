/*
 * Customer-list guide that shows guide_customer_item_layout with a translate animation attached to
 * its anim frame, placed at the left edge and 80dp below the top of the window. Its seen flag is
 * stored under GUIDE_SLIDE_LEFT_KEY, the same entry GuideController's slide-left methods use.
 */
package me.galleto.jpjjr.hzzx.guide;

import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;

import me.galleto.jpjjr.hzzx.R;
import me.galleto.jpjjr.hzzx.util.AndroidUtils;

/**
 * 客户列表页面引导框
 * 
 */
public class CustomerItemGuide extends BaseGuideDialog {

    @Override
    protected String dispatchKeyCode() {
        return GuideController.GUIDE_SLIDE_LEFT_KEY;
    }

    @Override
    protected View getChildView() {
        View v = LayoutInflater.from(getActivity()).inflate(R.layout.guide_customer_item_layout, null);
        FrameLayout anim = (FrameLayout) v.findViewById(R.id.anim);
        TranslateAnimation animation = (TranslateAnimation) AnimationUtils.loadAnimation(getActivity(),
                R.anim.guide_translate);
        // The animation is attached before the view is returned, so it plays once the dialog draws
        // the view.
        anim.setAnimation(animation);
        return v;
    }

    @Override
    protected int getXpos() {
        return AndroidUtils.dip2px(getActivity(), 0f);
    }

    @Override
    protected int getYpos() {
        return AndroidUtils.dip2px(getActivity(), 80f);
    }

}
