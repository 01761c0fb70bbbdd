/*
 * Robolectric tests that start PermissionActivity through its static entry points or directly, and
 * replay the system's permission answers through the activity shadow. They then check the intents
 * started, the result code set, the dialog shown and whether the screen finishes. The open helper
 * builds and resumes a screen from a permission list and keeps its controller for later lifecycle
 * steps. The answer helper replies to the screen's latest request. The denyPhoneState helper
 * brings a screen to its denial dialog, and the click helper presses one of that dialog's buttons
 * and runs the queued main-thread work.
 */
package com.seltatra.gaia.client.stub;

import static android.Manifest.permission.READ_PHONE_STATE;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;
import static android.content.pm.PackageManager.PERMISSION_DENIED;
import static android.content.pm.PackageManager.PERMISSION_GRANTED;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Looper;
import android.provider.Settings;

import com.seltatra.gaia.os.PermissionNotifier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class PermissionActivityTest {

    private Application app;
    /**
     * Holds the controller from the last open call, so a test can take that same screen through
     * pause, stop and restart.
     */
    private ActivityController<PermissionActivity> controller;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // Clearing the recorded started intents means the first getNextStartedActivity in a test
        // sees only intents that test caused.
        shadowOf(app).clearNextStartedActivities();
    }

    private PermissionActivity open(ArrayList<String> permissions) {
        Intent intent = new Intent(app, PermissionActivity.class);
        // A null list leaves the extra out entirely, which lets missingOrEmptyListClosesAtOnce
        // test an absent extra apart from an empty list.
        if (permissions != null) {
            intent.putStringArrayListExtra("need_request_permission", permissions);
        }
        // setup() runs create through resume, so the screen's first permission request is already
        // recorded when this returns, which answer relies on.
        controller = Robolectric.buildActivity(PermissionActivity.class, intent).setup();
        return controller.get();
    }

    /**
     * Delivers the system's answer to the screen's last request, as the system does.
     */
    private static void answer(PermissionActivity activity, int... results) {
        // Names come from the last recorded request, so results must follow that order, one per
        // name: for [WRITE_EXTERNAL_STORAGE, READ_PHONE_STATE], (GRANTED, DENIED) denies only the
        // phone state.
        Intent data = new Intent()
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, shadowOf(activity).getLastRequestedPermission().requestedPermissions)
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, results);
        // Takes the oldest pending for-result intent, so each call must follow exactly one new
        // permission request.
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivityForResult().intent, Activity.RESULT_OK, data);
    }

    /**
     * systemAsksAgain sets shouldShowRequestPermissionRationale for phone state: true means the
     * system will still ask, false means it no longer will. Started intents are cleared at the end
     * so the caller sees only what a dialog button starts.
     */
    private PermissionActivity denyPhoneState(boolean systemAsksAgain) {
        shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(READ_PHONE_STATE, systemAsksAgain);
        PermissionActivity activity = open(new ArrayList<>(Arrays.asList(WRITE_EXTERNAL_STORAGE, READ_PHONE_STATE)));
        answer(activity, PERMISSION_GRANTED, PERMISSION_DENIED);
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());
        assertEquals("Permissions needed", shadowOf(dialog()).getTitle().toString());
        // Only the denied names are listed at the end, here "\n[" + READ_PHONE_STATE + "]", and
        // the granted storage permission is left out.
        assertTrue(shadowOf(dialog()).getMessage().toString().endsWith("\n[" + READ_PHONE_STATE + "]"));
        shadowOf(app).clearNextStartedActivities();
        return activity;
    }

    private static AlertDialog dialog() {
        return (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
    }

    private static void click(int button) {
        dialog().getButton(button).performClick();
        // Idling the main looper runs any work the button posted before the test asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void requestPermissionsAsksForTheUngrantedOnesAndReportsAllGranted() {
        // With storage already granted, only READ_PHONE_STATE is left, so the started intent must
        // carry a one-element list.
        shadowOf(app).grantPermissions(WRITE_EXTERNAL_STORAGE);
        PermissionActivity.requestPermissions(app, WRITE_EXTERNAL_STORAGE, READ_PHONE_STATE);
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(Collections.singletonList(READ_PHONE_STATE), started.getStringArrayListExtra("need_request_permission"));

        PermissionActivity activity = Robolectric.buildActivity(PermissionActivity.class, started).setup().get();
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(7643, request.requestCode);
        assertArrayEquals(new String[]{READ_PHONE_STATE}, request.requestedPermissions);

        final boolean[] told = {false};
        // The flag is an array so the lambda can set it, and it is registered before answer so the
        // notice sent on full grant is caught.
        PermissionNotifier.register(() -> told[0] = true);
        answer(activity, PERMISSION_GRANTED);
        assertTrue(told[0]);
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void requestMissingPermissionsStartsTheScreenFromAnyContextUntilAllAreGranted() {
        // A plain Activity is used later to show that an Activity context works as well as the
        // Application.
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        shadowOf(app).grantPermissions(WRITE_EXTERNAL_STORAGE);
        PermissionActivity.requestMissingPermissions(app);
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(app.getPackageName(), started.getPackage());
        assertEquals(Collections.singletonList(READ_PHONE_STATE), started.getStringArrayListExtra("need_request_permission"));

        // Once both are granted, neither entry point starts anything, from either context.
        shadowOf(app).grantPermissions(READ_PHONE_STATE);
        PermissionActivity.requestMissingPermissions(caller);
        PermissionActivity.requestPermissions(app, READ_PHONE_STATE);
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void deniedWhileTheSystemStillAsksGrantAsksAgainAndDenyCloses() {
        PermissionActivity activity = denyPhoneState(true);
        ShadowActivity.PermissionsRequest first = shadowOf(activity).getLastRequestedPermission();
        // With the rationale still true, Grant must make a fresh request for the denied permission
        // alone while the screen stays open.
        click(AlertDialog.BUTTON_POSITIVE);
        ShadowActivity.PermissionsRequest again = shadowOf(activity).getLastRequestedPermission();
        assertNotSame(first, again);
        assertArrayEquals(new String[]{READ_PHONE_STATE}, again.requestedPermissions);
        assertFalse(activity.isFinishing());

        // A second denial brings the dialog back, and its negative button finishes the screen.
        answer(activity, PERMISSION_DENIED);
        click(AlertDialog.BUTTON_NEGATIVE);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void deniedForGoodGrantOpensTheAppSettingsAndGrantingThereReportsAllGranted() {
        // With the rationale false, Grant must open this app's details page in Settings instead of
        // making a new request.
        PermissionActivity activity = denyPhoneState(false);
        click(AlertDialog.BUTTON_POSITIVE);
        Intent settings = shadowOf(app).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        assertEquals(Uri.fromParts("package", app.getPackageName(), null), settings.getData());

        final boolean[] told = {false};
        PermissionNotifier.register(() -> told[0] = true);
        // Stopping and then restarting the screen mimics a trip to Settings and back, and the
        // grants are made while it is stopped, so the check on resume finds everything granted.
        controller.pause().stop();
        shadowOf(app).grantPermissions(WRITE_EXTERNAL_STORAGE, READ_PHONE_STATE);
        controller.restart().start().resume();
        assertTrue(told[0]);
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void missingOrEmptyListClosesAtOnce() {
        // Both an absent extra and an empty list must finish the screen right after setup.
        assertTrue(open(null).isFinishing());
        assertTrue(open(new ArrayList<String>()).isFinishing());
    }

    @Test
    public void requestPermissionsForResultChecksTheTargetPackage() {
        PackageInfo other = new PackageInfo();
        other.packageName = "com.example.other";
        other.requestedPermissions = new String[]{WRITE_EXTERNAL_STORAGE};
        other.requestedPermissionsFlags = new int[]{PackageInfo.REQUESTED_PERMISSION_GRANTED};
        // The other package has been granted storage, so the check must use the target package's
        // grants, not this app's, leaving only READ_PHONE_STATE to pass on.
        shadowOf(app.getPackageManager()).installPackage(other);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ComponentName target = new ComponentName("com.example.other", "com.example.other.PermissionScreen");

        // The caller's request code of 12 must reach startActivityForResult unchanged.
        PermissionActivity.requestPermissionsForResult(activity, target, 12, WRITE_EXTERNAL_STORAGE, READ_PHONE_STATE);
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(12, started.requestCode);
        assertEquals(target, started.intent.getComponent());
        assertEquals(Collections.singletonList(READ_PHONE_STATE), started.intent.getStringArrayListExtra("need_request_permission"));
    }
}
