/*
 * Customer page: a web fragment that shows the customer URL in the shared web layout and sets up
 * no title. On each resume it checks a stored flag and, if the flag is set, clears it and asks the
 * page to refresh its list.
 */
package me.galleto.jpjjr.hzzx.view.fragment;

import me.galleto.jpjjr.hzzx.R;
import me.galleto.jpjjr.hzzx.config.HttpConfig;
import me.galleto.jpjjr.hzzx.util.SharedPreferenceUtil;

/***
 * 客户界面
 */
public class CustomerFragment extends BaseWebFragment{
    @Override
    public int getLayout() {
        return R.layout.fragment_web_layout;
    }

    @Override
    public void initTitle() {

    }

    @Override
    public String getWebUrl() {
        return HttpConfig.Html5.CUSTOMER;
    }

    @Override
    public void onResume() {
        super.onResume();
        //先判断是否要刷新列表数据
        boolean isRefresh=SharedPreferenceUtil.getInstance(getContext())
                .getBoolean(SharedPreferenceUtil.REFRESH_CUSTOMER_LIST,false);
        if(isRefresh){
            //重新刷新列表数据
            SharedPreferenceUtil.getInstance(getContext()).setBoolean(SharedPreferenceUtil.REFRESH_CUSTOMER_LIST,false);
            bridgeWebView.loadUrl("javascript:if(window.refreshData){window.refreshData();};");
        }
    }
}
