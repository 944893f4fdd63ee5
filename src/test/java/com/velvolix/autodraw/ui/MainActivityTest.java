/*
 * Checks MainActivity's first-start agreement dialog and the home grid's gating. answer() clicks a
 * button on the latest AlertDialog and idles the main looper so the click's effects land before
 * the asserts. Agreement is stored in Myapp.mSettings under AGREE_SECRET and read at the next
 * start. The second test sets that flag directly and moves the package's firstInstallTime in and
 * out of the trial window. It then checks which activity each grid cell starts.
 */
package com.velvolix.autodraw.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.GridView;

import androidx.appcompat.app.AlertDialog;

import com.velvolix.autodraw.Myapp;
import com.velvolix.autodraw.R;
import com.velvolix.autodraw.constants.Constant;
import com.velvolix.autodraw.vip.VIPActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private static void answer(int button) {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(button).performClick();
        // Without this idle, work the click posts to the main thread would not have run when the
        // caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void agreementGatesTheHomeOnce() throws Exception {
        MainActivity refused = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Before any answer, the first-start layout with first_slogan is on screen.
        assertNotNull(refused.findViewById(R.id.first_slogan));
        answer(DialogInterface.BUTTON_NEGATIVE);
        assertTrue(refused.isFinishing());
        // Refusing finishes the activity and stores no agreement, so the next start shows the
        // dialog again.
        assertFalse(Myapp.mSettings.getBoolean(Myapp.AGREE_SECRET, false));

        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        answer(DialogInterface.BUTTON_POSITIVE);
        assertTrue(Myapp.mSettings.getBoolean(Myapp.AGREE_SECRET, false));
        assertTrue(Myapp.getmSWidth() > 0);
        GridView grid = home.findViewById(R.id.image_list);
        int types = 0;
        for (int[] row : Constant.ITEM_INFO) {
            // Counts the ITEM_INFO rows whose third column is non-negative; the test pins that
            // count at 17.
            types += row[2] >= 0 ? 1 : 0;
        }
        assertEquals(17, types);
        int thumbnails = home.getAssets().list("thumbnails").length;
        assertTrue(thumbnails > 2);
        // The grid holds every ITEM_INFO row followed by one cell per file in assets/thumbnails.
        // For example, 20 rows and 5 thumbnails would give 25 cells.
        assertEquals(Constant.ITEM_INFO.length + thumbnails, grid.getAdapter().getCount());

        // Agreed once: the next start goes straight to the home.
        MainActivity again = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertNotNull(again.findViewById(R.id.image_list));
    }

    @Test
    public void lockedCellsOpenTheVipScreenOutsideTheTrial() {
        Myapp.mSettings.edit().putBoolean(Myapp.AGREE_SECRET, true).commit();
        // Myapp.initRes runs again on the application after the agreement flag is written, before
        // any activity is built.
        Myapp.initRes(RuntimeEnvironment.getApplication());
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .getInternalMutablePackageInfo(RuntimeEnvironment.getApplication().getPackageName())
                .firstInstallTime = System.currentTimeMillis() - 3L * 24 * 60 * 60 * 1000;
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        GridView grid = home.findViewById(R.id.image_list);

        // Row 2 is the sketch (type 0), locked; row 0 is the low poly (type 14), always open.
        grid.performItemClick(null, 2, 2);
        assertEquals(VIPActivity.class.getName(),
                shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        grid.performItemClick(null, 0, 0);
        Intent open = shadowOf(home).getNextStartedActivity();
        assertEquals(AutoDrawActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(14, open.getIntExtra(AutoDrawActivity.DRAW_TYPE, -1));

        // The first two styles are open, the third is locked.
        int style0 = Constant.ITEM_INFO.length;
        grid.performItemClick(null, style0 + 1, style0 + 1);
        open = shadowOf(home).getNextStartedActivity();
        // The second style opens AutoDrawActivity with DRAW_TYPE 13 and its style index, 1, as
        // DRAW_SUB_TYPE.
        assertEquals(13, open.getIntExtra(AutoDrawActivity.DRAW_TYPE, -1));
        assertEquals(1, open.getIntExtra(AutoDrawActivity.DRAW_SUB_TYPE, -1));
        grid.performItemClick(null, style0 + 2, style0 + 2);
        assertEquals(VIPActivity.class.getName(),
                shadowOf(home).getNextStartedActivity().getComponent().getClassName());

        // Inside the trial the locked sketch opens.
        shadowOf(home.getPackageManager()).getInternalMutablePackageInfo(home.getPackageName())
                .firstInstallTime = System.currentTimeMillis();
        grid.performItemClick(null, 2, 2);
        assertEquals(0, shadowOf(home).getNextStartedActivity().getIntExtra(AutoDrawActivity.DRAW_TYPE, -1));
    }
}
