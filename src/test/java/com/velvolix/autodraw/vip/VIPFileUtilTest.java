/*
 * Robolectric tests of the trial and the VIP deadline kept by VIPFileUtil, with the install time
 * set through the package manager's shadow. Each test starts from VIPFileUtil.clear and sets how
 * many days ago the app was installed. It then checks UiUtil.isMoreTwoDay, isVip and lastTime, the
 * whole days of VIP left.
 */
package com.velvolix.autodraw.vip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.velvolix.autodraw.Myapp;
import com.velvolix.autodraw.util.UiUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileWriter;

@RunWith(RobolectricTestRunner.class)
public class VIPFileUtilTest {
    private static final long DAY = VIPFileUtil.TIME_DITANCE;

    @Before
    public void setUp() {
        VIPFileUtil.clear();
    }

    private static void installedDaysAgo(int days) {
        shadowOf(Myapp.context.getPackageManager())
                .getInternalMutablePackageInfo(Myapp.context.getPackageName())
                .firstInstallTime = System.currentTimeMillis() - days * DAY;
    }

    @Test
    public void freshInstallIsInsideTheTrial() {
        installedDaysAgo(0);
        assertFalse(UiUtil.isMoreTwoDay());
        // Inside the trial isVip is true without any openVip call.
        assertTrue(VIPFileUtil.get().isVip());
    }

    @Test
    public void trialEndsAfterTwoDaysAndOpenVipLastsItsTime() {
        installedDaysAgo(3);
        assertTrue(UiUtil.isMoreTwoDay());
        assertFalse(VIPFileUtil.get().isVip());

        assertTrue(VIPFileUtil.get().openVip(DAY));
        assertTrue(VIPFileUtil.get().isVip());
        assertEquals(1, VIPFileUtil.get().lastTime());
    }

    @Test
    public void deadlineFileIsReadBackAndAPassedDeadlineIsNoVip() throws Exception {
        installedDaysAgo(3);
        VIPFileUtil.get().openVip(5 * DAY);
        // Without the stored preference the deadline comes from the file alone.
        Myapp.mSettings.edit().clear().commit();
        VIPFileUtil.clear();
        assertEquals(5, VIPFileUtil.get().lastTime());
        assertTrue(VIPFileUtil.get().isVip());

        // The file holds the deadline as decimal milliseconds; writing one day in the past
        // replaces the five-day deadline stored earlier.
        try (FileWriter w = new FileWriter(new File(UiUtil.getSdPath(Myapp.context), ".arvfile_ad"))) {
            w.write("" + (System.currentTimeMillis() - DAY));
        }
        // Cleared again so that the deadline comes only from the rewritten file, not from whatever
        // the earlier reads left in the preferences.
        Myapp.mSettings.edit().clear().commit();
        VIPFileUtil.clear();
        // A deadline one day past gives 0, not a negative count.
        assertEquals(0, VIPFileUtil.get().lastTime());
        assertFalse(VIPFileUtil.get().isVip());
    }
}
