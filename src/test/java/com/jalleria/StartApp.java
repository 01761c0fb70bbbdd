/*
 * Runs the app's start-up under Robolectric the way a host would and prints what happens. It
 * echoes the log written while the Application was created, then opens the first screen that
 * start-up asked for and prints the permissions requested. It then builds, loads and shows each ad
 * unit found in the BuildConfig fields. A unit is shown as soon as it reports loaded.
 */
package com.jalleria;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.util.Pair;

import com.dalrevio.app.hider.BuildConfig;
import com.seltatra.ads.commons2.common.AdCallback;
import com.seltatra.ads.commons2.common.IAd;
import com.seltatra.ads.commons2.common.NativeIntersitialActivityParams;
import com.seltatra.ads.commons2.widget.AdContainerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.List;

/**
 * The host's part of starting the app (README): Robolectric creates the Application from the
 * manifest; this prints the app's log, opens the screen the start asked for, then loads and shows
 * each ad unit that BuildConfig names, as an ad framework would. Not part of the normal test run.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        System.out.println("Application: " + RuntimeEnvironment.getApplication().getClass().getName());
        // These logs were captured during Application creation, before this method ran. Later logs
        // go straight to stdout through ShadowLog.stream.
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            System.out.println(item.tag + ": " + item.msg + (item.throwable == null ? "" : " " + item.throwable));
        }
        ShadowLog.stream = System.out;
        // Only the first started activity is opened; null means start-up asked for no screen.
        Intent screen = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        if (screen != null) {
            System.out.println("Opening " + screen.getComponent().getClassName());
            Class<? extends Activity> screenClass =
                    Class.forName(screen.getComponent().getClassName()).asSubclass(Activity.class);
            // setup() takes the activity through create, start and resume, so it can request
            // permissions.
            Activity activity = Robolectric.buildActivity(screenClass, screen).setup().get();
            System.out.println("Asked the system for "
                    + Arrays.toString(shadowOf(activity).getLastRequestedPermission().requestedPermissions));
        }

        final Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // Every public BuildConfig field whose name contains "_AD_UNITS" is read as a List of
        // Pairs of adapter class name and unit id.
        for (Field field : BuildConfig.class.getFields()) {
            if (!field.getName().contains("_AD_UNITS")) {
                continue;
            }
            for (Object unit : (List<?>) field.get(null)) {
                Pair<?, ?> pair = (Pair<?, ?>) unit;
                System.out.println(field.getName() + ": " + pair.first + " " + pair.second);
                // Adapters are created through their (String, Object) constructor. Each one gets a
                // fresh AdContainerView on the host, so views from different units do not mix.
                IAd ad = (IAd) Class.forName((String) pair.first).getConstructor(String.class, Object.class)
                        .newInstance(pair.second, new AdContainerView(host));
                ad.load(host, new AdCallback() {
                    public void onLoaded(IAd loaded) {
                        System.out.println("  loaded");
                        // The params are empty, with a null adRequestId and finishOnAdClosed
                        // false.
                        loaded.show(host, new NativeIntersitialActivityParams());
                    }

                    public void onFailed(int errorCode) {
                        System.out.println("  failed: " + errorCode);
                    }

                    public void onOpened() {
                        System.out.println("  opened");
                    }

                    public void onClosed() {
                        System.out.println("  closed");
                    }

                    public void onClicked() {
                        System.out.println("  clicked");
                    }

                    public void onImpression() {
                        System.out.println("  impression");
                    }
                });
                // Idling the main looper delivers the load callbacks, and so any show, before the
                // next unit starts.
                shadowOf(Looper.getMainLooper()).idle();
            }
        }
    }
}
