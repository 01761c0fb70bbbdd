/*
 * Finds which runtime permissions from a set are still missing, asks the user for them through
 * this activity, and reports the outcome. The static entry points filter names with
 * checkSelfPermission, put the missing ones in an ArrayList extra and start the activity in a new
 * task. onCreate filters that extra again and requests the rest under REQUEST_CODE. The result
 * callback either notifies PermissionNotifier and finishes with RESULT_OK, or shows a dialog that
 * asks again in place or opens app settings. The dialog field links showPermissionDialog to
 * onRestart, which checks the permissions again after the user comes back.
 */
package com.seltatra.gaia.client.stub;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AppCompatActivity;

import com.seltatra.gaia.GaiaConfig;
import com.seltatra.gaia.R;
import com.seltatra.gaia.helper.utils.Logger;
import com.seltatra.gaia.os.PermissionNotifier;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Activity that asks the user for runtime permissions which are not granted yet.
 */
public class PermissionActivity extends AppCompatActivity {

    private static final String TAG = GaiaConfig.tagFor(PermissionActivity.class);

    /**
     * The only request code onRequestPermissionsResult handles; both the first request and the
     * dialog's repeat request use it, so their answers reach the same case.
     */
    private static final int REQUEST_CODE = 7643;
    /**
     * Key for the ArrayList of permission names, written by the three static starters and read by
     * onCreate and onRestart.
     */
    private static final String EXTRA_REQUEST_PERMISSIONS = "need_request_permission";
    /**
     * Last dialog shown after a denial; onRestart rechecks the permissions only when it is
     * non-null.
     */
    private AlertDialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ArrayList<String> needCheckPermission = getIntent().getStringArrayListExtra(EXTRA_REQUEST_PERMISSIONS);
        // With no extra or an empty list there is nothing to ask, so the activity closes without
        // setting a result, which Android reports as RESULT_CANCELED.
        if (needCheckPermission == null || needCheckPermission.isEmpty()) {
            finish();
            return;
        }
        String[] needCheckPermissionArray = needCheckPermission.toArray(new String[needCheckPermission.size()]);
        Logger.d(TAG, "to  check permission: " + Arrays.toString(needCheckPermissionArray) + "; pkg=" + getPackageName());
        // Filters again because permissions may have been granted since launch; for example, an
        // extra of [CAMERA, RECORD_AUDIO] with CAMERA already granted asks only for RECORD_AUDIO.
        ArrayList<String> needRequestPermissions = getUngrantedPermissions(PermissionActivity.this, needCheckPermissionArray);

        if (!needRequestPermissions.isEmpty()) {
            Logger.d(TAG, "to start activity request permission: " + Arrays.toString(needRequestPermissions.toArray()) + "; pkg:" + getPackageName());
            // The user's answer arrives in onRequestPermissionsResult with this REQUEST_CODE.
            ActivityCompat.requestPermissions(PermissionActivity.this, needRequestPermissions.toArray(new String[needRequestPermissions.size()]),
                    REQUEST_CODE);
        } else {
            // When everything is already granted, the activity closes without calling
            // PermissionNotifier or setting RESULT_OK.
            finish();
        }

    }

    /**
     * Checks the fixed GaiaConfig.REQUIRED_PERMISSIONS list and starts the activity only when at
     * least one entry is missing; otherwise it only logs.
     */
    public static void requestMissingPermissions(Context context) {
        // compute no granted permissions
        Logger.d(TAG, "to  check permission: " + Arrays.toString(GaiaConfig.REQUIRED_PERMISSIONS) + "; pkg=" + context.getPackageName());
        ArrayList<String> needRequestPermissions = getUngrantedPermissions(context, GaiaConfig.REQUIRED_PERMISSIONS);

        if (!needRequestPermissions.isEmpty()) {
            Logger.d(TAG, "to start activity request permission: " + Arrays.toString(needRequestPermissions.toArray()) + "; pkg:" + context.getPackageName());
            Intent stubAct = new Intent(context, PermissionActivity.class);
            stubAct.setPackage(context.getPackageName());
            stubAct.putStringArrayListExtra(EXTRA_REQUEST_PERMISSIONS, needRequestPermissions);
            // NEW_TASK lets a context that is not an activity, such as a service or the
            // application, start this screen.
            stubAct.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(stubAct);
        } else {
            Logger.d(TAG, "all permission was granted");
        }
    }

    /**
     * Returns the names that are not granted to the given context's own package, in input order
     * with duplicates kept; empty input gives an empty list.
     */
    private static ArrayList<String> getUngrantedPermissions(Context context, String... needCheckPermissions) {
        ArrayList<String> needRequestPermissions = new ArrayList<>();
        // compute no granted permissions
        for (String permission : needCheckPermissions) {
            if (ActivityCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                needRequestPermissions.add(permission);
            }
        }
        return needRequestPermissions;
    }

    /**
     * Same as requestMissingPermissions, but for names the caller passes in, and without logging
     * or setPackage.
     */
    public static void requestPermissions(Context context, String... permissions) {
        ArrayList<String> needRequestPermissions = getUngrantedPermissions(context, permissions);

        if (!needRequestPermissions.isEmpty()) {
            Intent stubAct = new Intent(context, PermissionActivity.class);
            stubAct.putExtra(EXTRA_REQUEST_PERMISSIONS, needRequestPermissions);
            stubAct.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(stubAct);
        }
    }

    /**
     * Checks the permissions against the package of permissionResultComp through PackageManager,
     * not against the caller. It starts that component for a result only if something is missing,
     * so onActivityResult sees request_code only in that case.
     */
    public static void requestPermissionsForResult(Activity activity, ComponentName permissionResultComp, int request_code, String... permissions) {
        PackageManager pm = activity.getPackageManager();
        ArrayList<String> needRequestPermissions = new ArrayList<>();
        // compute no granted permissions
        for (String permission : permissions) {
            if (pm.checkPermission(permission, permissionResultComp.getPackageName()) != PackageManager.PERMISSION_GRANTED) {
                needRequestPermissions.add(permission);
            }
        }

        if (!needRequestPermissions.isEmpty()) {
            Intent stubAct = new Intent();
            stubAct.setComponent(permissionResultComp);
            stubAct.putStringArrayListExtra(EXTRA_REQUEST_PERMISSIONS, needRequestPermissions);
            activity.startActivityForResult(stubAct, request_code);
        }
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        switch (requestCode) {
            case PermissionActivity.REQUEST_CODE:
                ArrayList<String> remainDenyPermission = new ArrayList<>();
                // Pairs permissions[i] with grantResults[i]; for example, [A, B] with [GRANTED,
                // DENIED] leaves [B]. Empty arrays leave the list empty, which takes the granted
                // branch.
                for (int i = 0; i < permissions.length; i++) {
                    if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                        remainDenyPermission.add(permissions[i]);
                    }
                }
                if (remainDenyPermission.isEmpty()) {
                    Logger.logf(TAG, "al permission granted: %s", remainDenyPermission);
                    PermissionNotifier.onAllPermissionsGranted();
                    // Reaches a caller that started this activity for a result.
                    setResult(RESULT_OK);
                    finish();
                } else {
                    Logger.logf(TAG, "al permission deny: %s", remainDenyPermission);
                    // The result is set before the dialog appears, so leaving by any path other
                    // than a later grant reports cancelled.
                    setResult(RESULT_CANCELED);
                    showPermissionDialog(remainDenyPermission);
                }

                break;
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Back after a denial, for example from the app's settings page: the permissions are
        // checked again, and granting them all there ends the screen as a granted round does.
        if (dialog != null && getUngrantedPermissions(this, getIntent().getStringArrayListExtra(EXTRA_REQUEST_PERMISSIONS).toArray(new String[0])).isEmpty()) {
            dialog.dismiss();
            PermissionNotifier.onAllPermissionsGranted();
            setResult(RESULT_OK);
            finish();
        }
    }

    private void showPermissionDialog(final ArrayList<String> permissions) {
        // permissions that may still be asked for again in place
        ArrayList<String> rationalePermissions = new ArrayList<>();
        // shouldShowRequestPermissionRationale exists only from API 23; below that the list stays
        // empty and the settings branch is chosen.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            for (String permission : permissions) {
                // True when the user has denied before without asking not to be asked again, so a
                // new in-place request can still show the system prompt.
                if (this.shouldShowRequestPermissionRationale(permission)) {
                    rationalePermissions.add(permission);
                }
            }
        }

        // generate body message
        StringBuilder body = new StringBuilder();
        body.append(getString(R.string.permission_need_dialog_text));
        body.append("\n");
        // The names are printed with ArrayList.toString, for example
        // "[android.permission.CAMERA]".
        body.append(permissions.toString());

        final AlertDialog.Builder builder = new AlertDialog.Builder(this)
                .setTitle(R.string.permission_need_dialog_header)
                .setMessage(body.toString());


        // If any denied permission can still be asked in place, Grant requests all denied ones
        // again under REQUEST_CODE and loops back to onRequestPermissionsResult. Otherwise Grant
        // opens the settings page, and onRestart checks again on return.
        if (!rationalePermissions.isEmpty()) {
            // Cancels a dialog still showing from an earlier round before the field is replaced.
            if (dialog != null && dialog.isShowing()) {
                dialog.cancel();
            }
            builder.setPositiveButton(R.string.to_grant, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    ActivityCompat.requestPermissions(PermissionActivity.this, permissions.toArray(new String[permissions.size()]),
                            REQUEST_CODE);
                }
            })
                    .setNegativeButton(R.string.deny, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Deny ends the flow with a cancelled result and does not notify
                            // PermissionNotifier.
                            setResult(RESULT_CANCELED);
                            finish();
                        }
                    });
        } else {
            builder.setPositiveButton(R.string.to_grant, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    openAppSettings();
                }
            })
                    .setNegativeButton(R.string.deny, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            setResult(RESULT_CANCELED);
                            finish();
                        }
                    });
        }


        // Stored so that onRestart can dismiss it and knows a denial round has happened.
        dialog = builder
                .create();
        dialog.show();

    }

    /**
     * Opens the system details page for this app's own package in a new task; coming back from it
     * restarts this activity and runs onRestart.
     */
    public void openAppSettings() {
        Intent intent = new Intent();
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setAction(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        Uri uri = Uri.fromParts("package", getPackageName(), null);
        intent.setData(uri);
        startActivity(intent);
    }

}
