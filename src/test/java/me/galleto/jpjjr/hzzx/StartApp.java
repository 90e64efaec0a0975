/*
 * Starts the app from its launcher intent, runs eight seconds of main-looper time while following
 * every activity the app starts, and prints each one's class with the texts of its shown views. It
 * then draws the last screen reached into a PNG. start() owns the whole flow: Backend.start comes
 * first, each started intent goes through Backend.open, print walks the decor view via
 * collectTexts, and shot renders the final activity.
 */
package me.galleto.jpjjr.hzzx;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the app as a launcher would, on Robolectric, against the backend stand-in:
 * {@code mvn -q test -Dtest=StartApp}. Prints each screen it reaches (class and visible texts) and
 * writes target/last-screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    /**
     * Looper time to run, in seconds; the loop turns it into steps of 100 ms, so 8 gives 80 steps.
     */
    private static final int SECONDS = 8;

    @Test
    public void start() throws Exception {
        Backend.start();
        Application app = RuntimeEnvironment.getApplication();
        Activity screen = print(Backend.open(Backend.launcherIntent()));
        // Each step advances the main looper 100 ms, then sleeps 20 ms of real time (1.6 s over 80
        // steps) so threads off the main looper get wall-clock time. Any started intent is opened
        // at once, so screen always holds the newest activity.
        for (int i = 0; i < SECONDS * 10; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
            Intent next = shadowOf(app).getNextStartedActivity();
            if (next != null) {
                screen = print(Backend.open(next));
            }
        }
        shot(screen);
    }

    private static Activity print(Activity activity) {
        List<String> texts = new ArrayList<>();
        collectTexts(activity.getWindow().getDecorView(), texts);
        System.out.println("screen: " + activity.getClass().getName() + " " + texts);
        return activity;
    }

    private static void collectTexts(View view, List<String> texts) {
        // isShown is false when the view or any ancestor is hidden, so whole hidden subtrees are
        // skipped. Empty texts are left out, and texts are collected in depth-first view order.
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collectTexts(group.getChildAt(i), texts);
            }
        }
    }

    private static void shot(Activity activity) throws Exception {
        View root = activity.getWindow().getDecorView();
        // The decor view is measured and laid out at exactly 480 x 800 so it fills the bitmap of
        // the same size. The relative path needs an existing target directory, or FileOutputStream
        // throws.
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 480, 800);
        Bitmap bitmap = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/last-screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("wrote target/last-screen.png of " + activity.getClass().getName());
    }
}
