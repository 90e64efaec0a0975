/*
 * Keeps one shared list of activities that callers add and remove, so screens can be found or
 * finished as a group. The finish methods loop over a copy, so the live list can change while the
 * loop runs without breaking the iteration.
 */
package me.galleto.jpjjr.hzzx.view.activity;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

import me.galleto.jpjjr.hzzx.view.BottomNavigateActivity;

/** The stack of open screens. */
public class ActivityManager {
    private static final ActivityManager instance = new ActivityManager();
    private final List<Activity> activities = new ArrayList<Activity>();

    public static ActivityManager getInstance() {
        return instance;
    }

    public void addActivity(Activity activity) {
        activities.add(activity);
    }

    public void removeActivity(Activity activity) {
        activities.remove(activity);
    }

    public BottomNavigateActivity getBottomNavActivity() {
        // Returns the first BottomNavigateActivity in insertion order, or null when none is
        // registered.
        for (Activity activity : activities) {
            if (activity instanceof BottomNavigateActivity) {
                return (BottomNavigateActivity) activity;
            }
        }
        return null;
    }

    public void finishBottomActivity() {
        for (Activity activity : new ArrayList<Activity>(activities)) {
            if (activity instanceof BottomNavigateActivity) {
                activity.finish();
                activities.remove(activity);
            }
        }
    }

    public void finishAllActivity() {
        for (Activity activity : new ArrayList<Activity>(activities)) {
            activity.finish();
        }
        // Cleared after every finish call, so nothing stays listed even if an activity never
        // removes itself.
        activities.clear();
    }

    /** Leaves the app: every open screen is finished. */
    public void AppExit() {
        finishAllActivity();
    }
}
