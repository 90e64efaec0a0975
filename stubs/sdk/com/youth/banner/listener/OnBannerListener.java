// Stand-in for the youth Banner 1.4 library's OnBannerListener: told which slide was tapped.
package com.youth.banner.listener;

public interface OnBannerListener {

    void OnBannerClick(int position);
}
