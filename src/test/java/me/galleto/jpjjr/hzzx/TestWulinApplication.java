package me.galleto.jpjjr.hzzx;

import java.lang.reflect.Method;

import org.robolectric.TestLifecycleApplication;

/**
 * The application as the tests run it (robolectric.properties): the app's own, plus a last step
 * after each test that runs the replies still on their way (Backend.drain).
 */
public class TestWulinApplication extends WulinApplication implements TestLifecycleApplication {
    @Override
    public void beforeTest(Method method) {
    }

    @Override
    public void prepareTest(Object test) {
    }

    @Override
    public void afterTest(Method method) {
        Backend.drain();
    }
}
