package me.galleto.jpjjr.hzzx.view;

/** The stack of open screens as view.base.BaseActivity reaches it: view.activity.ActivityManager's. */
public class ActivityManager {
    public static me.galleto.jpjjr.hzzx.view.activity.ActivityManager newInstance() {
        return me.galleto.jpjjr.hzzx.view.activity.ActivityManager.getInstance();
    }
}
