/*
 * Builds the guide pages from the R.array.guides names and resolves each name by reflection to a
 * mipmap resource for the page background. Only the last page shows a button, and its click leads
 * to login, city selection or the bottom-navigation screen. setGuideView must come before initData
 * and the click, because the click needs both the view and the context.
 */
package me.galleto.jpjjr.hzzx.presentation;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import me.galleto.jpjjr.hzzx.R;
import me.galleto.jpjjr.hzzx.util.SharedPreferenceUtil;
import me.galleto.jpjjr.hzzx.view.GuideActivity;
import me.galleto.jpjjr.hzzx.view.interaction.GuideView;

/**
 * Presenter of {@code GuideView}
 */
public class GuidePresenter extends Presenter{

    private GuideView guideView;
    long cityCode;

    public void setGuideView(GuideView guideView) {
        this.guideView = guideView;
        setpContext((Context) guideView);
    }

    public void initData(GuideActivity context) {
        View view;
        List<View> items = new ArrayList<>();
        final String[] guides = context.getResources().getStringArray(R.array.guides);
        for (String str : guides) {
            // A fresh page is inflated for each name, with no parent, so the adapter receives
            // separate views.
            view = context.getLayoutInflater().inflate(R.layout.guide_item, null);
            RelativeLayout guideImage = (RelativeLayout) view.findViewById(R.id.guide_image);
            Button guideBtn = (Button) view.findViewById(R.id.guide_btn);
            // A name that matches no field in R.mipmap gives -1, as getResId returns on any error.
            int imageResId = GuidePresenter.getResId(str, R.mipmap.class);
            guideImage.setBackgroundResource(imageResId);
            // The test is by text ignoring case, not by position, so an earlier name equal to the
            // last one also shows the button.
            if (str.equalsIgnoreCase(guides[guides.length - 1])) {
                guideBtn.setVisibility(View.VISIBLE);
                guideBtn.setOnClickListener(loginListener);
            } else {
                guideBtn.setVisibility(View.GONE);
            }
            items.add(view);
        }
        // Without a view the pages are built and then dropped.
        if (guideView != null)
            guideView.setAdapter(items);
    }

    private View.OnClickListener loginListener = new View.OnClickListener() {
        @Override
        @Instrumented
        public void onClick(View v) {
            VdsAgent.onClick(this, v);
            if (getContext() != null) {
                if (getContext().isStandardEdition()) {
                    guideView.gotoLogin();
                } else {
                    // The city code is kept per login phone. A missing value reads as 0, which
                    // sends the user to city selection.
                    SharedPreferenceUtil spUtil = SharedPreferenceUtil.getInstance(getContext());
                    cityCode = spUtil.getLong(SharedPreferenceUtil.SELECT_CITY_CODE + "_" + spUtil.getString(SharedPreferenceUtil.LOGIN_PHONE, ""), 0);
                    if (cityCode <= 0)
                        guideView.gotoCity();
                    else
                        guideView.gotoBottom();
                }
            }
        }
    };

    /**
     * Reads the static int field with the given name from class c, such as R.mipmap. The argument
     * to getInt is ignored for a static field. A missing or non-int field returns -1 after the
     * stack trace is printed.
     */
    public static int getResId(String variableName, Class<?> c) {

        try {
            Field idField = c.getDeclaredField(variableName);
            return idField.getInt(idField);
        } catch (Exception e) {
            e.printStackTrace();
            return -1;
        }
    }
}
