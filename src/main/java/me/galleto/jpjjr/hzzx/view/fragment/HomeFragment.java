/*
 * Supplies the three hooks BaseWebFragment needs: the shared web layout, an empty title set-up,
 * and the URL taken from HttpConfig.
 */
package me.galleto.jpjjr.hzzx.view.fragment;

import me.galleto.jpjjr.hzzx.R;
import me.galleto.jpjjr.hzzx.config.HttpConfig;

/**
 * Home tab: the houses page.
 */
public class HomeFragment extends BaseWebFragment {
    @Override
    public int getLayout() {
        return R.layout.fragment_web_layout;
    }

    @Override
    public void initTitle() {
    }

    @Override
    public String getWebUrl() {
        return HttpConfig.Html5.PROPERTY;
    }
}
