/*
 * Plugs the shared web layout and the HttpConfig.Html5.MESSAGE address into BaseWebFragment, and
 * leaves title setup empty.
 */
package me.galleto.jpjjr.hzzx.view.activity.message;

import me.galleto.jpjjr.hzzx.R;
import me.galleto.jpjjr.hzzx.config.HttpConfig;
import me.galleto.jpjjr.hzzx.view.fragment.BaseWebFragment;

/**
 * Message tab: the messages page.
 */
public class MessageFragment extends BaseWebFragment {
    @Override
    public int getLayout() {
        return R.layout.fragment_web_layout;
    }

    @Override
    public void initTitle() {
    }

    @Override
    public String getWebUrl() {
        return HttpConfig.Html5.MESSAGE;
    }
}
