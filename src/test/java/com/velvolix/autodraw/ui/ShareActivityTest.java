/*
 * Tests ShareActivity's grid of share targets. open() creates an empty share.png in the app's
 * storage root and launches the activity with its absolute path under PATH_KEY. When the package
 * named by pac_qq is installed, the first grid cell sends the file with ACTION_SEND to that
 * package. It passes a content Uri from the app's file provider and then finishes the activity.
 * The second cell, whose app is not installed, only shows the install_wechat toast and starts
 * nothing.
 */
package com.velvolix.autodraw.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.widget.GridView;

import com.velvolix.autodraw.Myapp;
import com.velvolix.autodraw.R;
import com.velvolix.autodraw.util.UiUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class ShareActivityTest {

    private static ShareActivity open() throws Exception {
        File img = new File(UiUtil.getSdPath(Myapp.context), "share.png");
        // createNewFile returns false if share.png already exists, which fails the test here.
        assertTrue(img.createNewFile());
        Intent intent = new Intent(Myapp.context, ShareActivity.class)
                .putExtra(ShareActivity.PATH_KEY, img.getAbsolutePath());
        return Robolectric.buildActivity(ShareActivity.class, intent).setup().get();
    }

    @Test
    public void qqItemSendsTheImageToQQ() throws Exception {
        PackageInfo qq = new PackageInfo();
        qq.packageName = "com.tencent.mobileqq";
        // Registers a package with that name in the shadow package manager, so the activity's
        // installed check finds it.
        shadowOf(Myapp.context.getPackageManager()).installPackage(qq);
        ShareActivity activity = open();
        GridView grid = activity.findViewById(R.id.share_girdview);
        grid.performItemClick(null, 0, 0);

        Intent sent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, sent.getAction());
        assertEquals(activity.getString(R.string.pac_qq), sent.getPackage());
        Uri uri = sent.getParcelableExtra(Intent.EXTRA_STREAM);
        // The file goes out as a content Uri under the app's provider authority, not as a plain
        // file path.
        assertEquals("com.velvolix.autodraw.fileprovider", uri.getAuthority());
        assertTrue(uri.getPath().endsWith("/share.png"));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void missingWeChatIsToldAndNothingIsSent() throws Exception {
        ShareActivity activity = open();
        ((GridView) activity.findViewById(R.id.share_girdview)).performItemClick(null, 1, 1);
        // A null here means no activity was started at all.
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals(activity.getString(R.string.install_wechat), ShadowToast.getTextOfLatestToast());
    }
}
