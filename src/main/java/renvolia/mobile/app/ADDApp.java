/*
 * Keeps the process-wide app instance and the last activity Android created or resumed, and reads
 * assets/app.json into the framework's Application definition before any activity runs.
 * LayoutManager reads getTheApp().getActivity() to start new screens from whichever activity is
 * current.
 */
package renvolia.mobile.app;

import android.app.Activity;
import android.os.Bundle;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;

import renvolia.mobile.framework.Application;

/** The running app: loads the app definition from assets/app.json and keeps the activity on screen. */
public class ADDApp extends android.app.Application implements android.app.Application.ActivityLifecycleCallbacks {
    private static ADDApp theApp;
    private Activity activity;

    public static ADDApp getTheApp() {
        return theApp;
    }

    public Activity getActivity() {
        return activity;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        theApp = this;
        registerActivityLifecycleCallbacks(this);
        // A missing or malformed app.json surfaces as a RuntimeException, so the process fails at
        // start rather than running without a definition.
        try (InputStream in = getAssets().open("app.json")) {
            Application.load(new String(in.readAllBytes(), StandardCharsets.UTF_8));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public void onActivityCreated(Activity created, Bundle savedInstanceState) {
        activity = created;
    }

    @Override
    public void onActivityResumed(Activity resumed) {
        // Resuming overwrites the field too, so returning to an earlier activity makes it current
        // again.
        activity = resumed;
    }

    // The other callbacks keep nothing.
    @Override public void onActivityStarted(Activity a) {}
    @Override public void onActivityPaused(Activity a) {}
    @Override public void onActivityStopped(Activity a) {}
    @Override public void onActivitySaveInstanceState(Activity a, Bundle outState) {}
    @Override public void onActivityDestroyed(Activity a) {}
}
