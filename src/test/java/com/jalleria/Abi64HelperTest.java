/*
 * Robolectric tests of the app's start-up through the HiderApplication created from the manifest.
 * They check what start-up logs, that the bug reporter is installed, and the permission screen it
 * opens. They also check the process type recorded by HiderApplication.init and the error logged
 * when start-up fails.
 */
package com.jalleria;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Process;

import com.seltatra.bugreport.commons.BugReporter;
import com.seltatra.gaia.GaiaConfig;
import com.seltatra.gaia.client.core.ClientProcess;
import com.seltatra.gaia.client.stub.PermissionActivity;
import com.seltatra.hide.HiderApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.Arrays;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class Abi64HelperTest {

    private static boolean logged(String text) {
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            if (item.msg.contains(text)) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void startAsksForTheMissingPermissions() {
        // Getting the application has already run attachBaseContext and onCreate, so the asserts
        // below check what start-up left behind.
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof HiderApplication);
        // These look for fragments that start-up writes to the log, among them a timing summary
        // ending in "total".
        assertTrue(logged("ams:"));
        assertTrue(logged("Preferences.init Analytics.init"));
        assertTrue(logged("total"));
        assertTrue(Thread.getDefaultUncaughtExceptionHandler() instanceof BugReporter);

        // No permission is granted in a fresh test app, so start-up is expected to have started
        // PermissionActivity with the full REQUIRED_PERMISSIONS list.
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(PermissionActivity.class.getName(), started.getComponent().getClassName());
        // The start is made from the Application rather than from an activity, which is why the
        // new-task flag is expected.
        assertTrue((started.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        assertEquals(Arrays.asList(GaiaConfig.REQUIRED_PERMISSIONS), started.getStringArrayListExtra("need_request_permission"));
    }

    @Test
    public void startWithAllPermissionsGrantedOpensNothing() {
        Application app = RuntimeEnvironment.getApplication();
        // Pending starts from the first start-up are cleared so that only the start from this
        // second onCreate call can show up.
        shadowOf(app).grantPermissions(GaiaConfig.REQUIRED_PERMISSIONS);
        shadowOf(app).clearNextStartedActivities();
        Abi64Helper.onCreate(app);
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void anOwnNamedProcessIsNotTheMainOne() {
        Application app = RuntimeEnvironment.getApplication();
        ActivityManager am = (ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE);
        // The one process listed has this process's pid but a ":remote" name, so it does not equal
        // the package name and ClientProcess picks CHILD.
        shadowOf(am).setProcesses(Collections.singletonList(
                new ActivityManager.RunningAppProcessInfo(app.getPackageName() + ":remote", Process.myPid(), null)));
        HiderApplication.init(app);
        assertEquals(ClientProcess.ProcessType.CHILD, ClientProcess.getInstance().getProcessType());
    }

    @Test
    public void setupFailureIsReportedWithTheProcessType() {
        // A bare Application that was never attached is expected to make start-up fail and log the
        // event in the "event KEY=value" form, along with the process type.
        Abi64Helper.onCreate(new Application());
        assertTrue(logged("APPLICATION_ONCREATE_EXCEPTION PROCESS_TYPE=MAIN"));
    }
}
