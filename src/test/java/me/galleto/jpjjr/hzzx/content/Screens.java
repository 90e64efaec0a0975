package me.galleto.jpjjr.hzzx.content;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import backend.Store;
import me.galleto.jpjjr.hzzx.Backend;

/** What the news and houses tests share: opening screens as the app does, reading and pulling lists, and the stand-in's state. */
final class Screens {
    private static final String[] KINDS = {"users", "ledger", "follows", "articles"};
    private final Map<String, List<JSONObject>> saved = new HashMap<>();
    final Store store;
    /** The screen the app's H5 page would call the Navigator from. */
    final Activity host;

    /** Starts the stand-in, signs in the first seed user and keeps what the tests may change. */
    Screens() {
        store = Backend.start().state();
        for (String kind : KINDS) saved.put(kind, JSON.parseArray(JSON.toJSONString(store.list(kind)), JSONObject.class));
        Backend.signIn("13800000001");
        host = Robolectric.buildActivity(Activity.class).setup().get();
    }

    /** Puts back what the test changed, so later tests in this JVM see the seed. */
    void restore() {
        shadowOf(Looper.getMainLooper()).idle();
        for (String kind : KINDS) {
            store.list(kind).clear();
            store.list(kind).addAll(saved.get(kind));
        }
    }

    /** Runs what starts a screen and opens the screen it starts. */
    static Activity open(Runnable start) {
        start.run();
        return Backend.open(Backend.nextScreen());
    }

    /** Lets replies and the app's timers run for a while. */
    static void settle() {
        for (int i = 0; i < 10; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    static ListView list(Activity a, int id) {
        return ((PullToRefreshListView) a.findViewById(id)).getRefreshableView();
    }

    /** The rows of a pull-to-refresh list (without its header and footer) once n have arrived. */
    static int rows(ListView list, int n) {
        Backend.waitFor(() -> list.getAdapter() != null && rowCount(list) >= n);
        settle();
        return rowCount(list);
    }

    static int rowCount(ListView list) {
        return list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount();
    }

    /** What a pull-up gesture at the list's end does. */
    @SuppressWarnings("unchecked")
    static void pullUp(Activity a, int id) {
        PullToRefreshListView view = (PullToRefreshListView) a.findViewById(id);
        try {
            Field f = PullToRefreshBase.class.getDeclaredField("mOnRefreshListener2");
            f.setAccessible(true);
            ((PullToRefreshBase.OnRefreshListener2<ListView>) f.get(view)).onPullUpToRefresh(view);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        settle();
    }

    /** A pull-up as the user makes it: the list shows its spinner until the screen ends the pull. */
    static PullToRefreshListView pullUpGesture(Activity a, int id) {
        PullToRefreshListView view = (PullToRefreshListView) a.findViewById(id);
        view.setRefreshing(false);
        pullUp(a, id);
        return view;
    }

    /** The texts of a row as the list draws it. */
    static String row(AdapterView<?> list, int position) {
        List<String> texts = new ArrayList<>();
        collect(list.getAdapter().getView(position, null, list), texts);
        return String.join(" ", texts);
    }

    /** The texts a screen shows. */
    static String texts(Activity a) {
        List<String> texts = new ArrayList<>();
        collect(a.getWindow().getDecorView(), texts);
        return String.join(" ", texts);
    }

    private static void collect(View v, List<String> texts) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) texts.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), texts);
    }

    /** The text of the latest toast, also of one drawn by its own view. */
    static String toast() {
        android.widget.Toast toast = ShadowToast.getLatestToast();
        if (toast.getView() == null) return ShadowToast.getTextOfLatestToast();
        List<String> texts = new ArrayList<>();
        collect(toast.getView(), texts);
        return String.join(" ", texts);
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }
}
