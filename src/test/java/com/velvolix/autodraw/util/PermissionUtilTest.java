/*
 * Tests PermissionUtil.initPermission, which returns false and shows an explanation dialog when
 * the permission is missing, and true when it is granted. askAndConfirm() checks that the dialog
 * shows the given string in main_text, presses confirm_button and expects the dialog to close.
 * After the confirm, the util either requests the permission with the given request code or, for
 * storage with all-files access denied, opens a settings page.
 */
package com.velvolix.autodraw.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AppOpsManager;
import android.app.Dialog;
import android.content.Intent;
import android.provider.Settings;
import android.widget.TextView;

import com.velvolix.autodraw.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PermissionUtilTest {
    /**
     * JUnit builds a new test instance for each test method, so every test gets a fresh activity
     * from this initializer.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    private Dialog askAndConfirm(String permission) {
        // The final 2 is the request code; it reappears in the recorded permission request.
        assertFalse(PermissionUtil.initPermission(activity, R.string.ar_toast_str, permission, 2));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(activity.getString(R.string.ar_toast_str),
                ((TextView) dialog.findViewById(R.id.main_text)).getText().toString());
        dialog.findViewById(R.id.confirm_button).performClick();
        assertFalse(dialog.isShowing());
        return dialog;
    }

    @Test
    public void asksThroughDialogWhenMissingAndPassesWhenGranted() {
        Dialog asked = askAndConfirm(Manifest.permission.RECORD_AUDIO);
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(Manifest.permission.RECORD_AUDIO, request.requestedPermissions[0]);
        assertEquals(2, request.requestCode);

        // Grants the permission on the shadow application, so the next check sees it as held.
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        assertTrue(PermissionUtil.initPermission(activity, R.string.ar_toast_str, Manifest.permission.RECORD_AUDIO, 2));
        // The latest dialog is still the earlier one, which shows a granted permission opens no
        // new dialog.
        assertSame(asked, ShadowDialog.getLatestDialog());
    }

    @Test
    public void storageOnAndroid11OpensTheAppsSettingsPage() {
        // The host's part: an external dir, and all-files access not granted.
        ShadowEnvironment.addExternalDir("sdcard");
        // MODE_ERRORED for this app's uid and package makes the all-files access op read as
        // denied.
        shadowOf(activity.getSystemService(AppOpsManager.class)).setMode("android:manage_external_storage",
                activity.getApplicationInfo().uid, activity.getPackageName(), AppOpsManager.MODE_ERRORED);
        askAndConfirm(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // No activity answers the all-files access page here, so the app details page opens.
        Intent started = shadowOf(activity).getNextStartedActivity();
        // The details page is opened for this app only; its data is "package:" followed by the
        // package name.
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, started.getAction());
        assertEquals("package:" + activity.getPackageName(), started.getDataString());
    }
}
