// Stand-in for the barlibrary ImmersionBar (status bar styling): the chain is accepted and the status
// bar is left as the theme draws it.
package com.gyf.barlibrary;

import android.app.Activity;
import android.support.v4.app.Fragment;

public class ImmersionBar {

    public static ImmersionBar with(Activity activity) {
        return new ImmersionBar();
    }

    public static ImmersionBar with(Fragment fragment) {
        return new ImmersionBar();
    }

    public ImmersionBar statusBarDarkFont(boolean darkFont) {
        return this;
    }

    public ImmersionBar statusBarColor(int colorRes) {
        return this;
    }

    public ImmersionBar fitsSystemWindows(boolean fits) {
        return this;
    }

    public ImmersionBar reset() {
        return this;
    }

    public void init() {
    }

    public void destroy() {
    }
}
