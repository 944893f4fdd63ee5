/*
 * Checks the drafts gallery. Image drafts in the app's draft folder are listed newest first by
 * last-modified time. Delete mode puts a delete button on each card, and that button removes both
 * the card and the file. Delete mode still switches after the activity is recreated, and the video
 * page lists videos from a fake media store. The drafts are small PNGs written straight into the
 * folder the app reads, with their modification times set by hand.
 */
package com.velvolix.autodraw.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.velvolix.autodraw.Myapp;
import com.velvolix.autodraw.R;
import com.velvolix.autodraw.fragment.DraftActivityImage;
import com.velvolix.autodraw.fragment.DraftActivityVideo;
import com.velvolix.autodraw.util.StorageUtilsTest;
import com.velvolix.autodraw.util.UiUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
public class DraftGatherActivityTest {
    private File draftDir;

    @Before
    public void setUp() {
        // Initialises app resources, then creates the draft folder so that files can be written
        // before any screen opens.
        Myapp.initRes(Myapp.context);
        draftDir = new File(UiUtil.getSdPath(Myapp.context) + "/autodraw/draft/");
        draftDir.mkdirs();
    }

    private File draft(String name, long time) throws Exception {
        File file = new File(draftDir, name);
        Bitmap bmp = Bitmap.createBitmap(10, 20, Bitmap.Config.ARGB_8888);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bmp.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The modification time is what the gallery sorts by. The files are written as old, new,
        // middle, so write order gives old, new, middle and name order gives middle, new, old.
        // Only sorting by time gives the expected new, middle, old.
        file.setLastModified(time);
        return file;
    }

    /** The grid of the gallery's page of that class, laid out. */
    private RecyclerView grid(DraftGatherActivity activity, Class<?> page) {
        // Idles the main looper so the pager's fragments are attached and have views before they
        // are searched.
        shadowOf(Looper.getMainLooper()).idle();
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (page.isInstance(f)) {
                RecyclerView rv = f.getView().findViewById(R.id.draft_grid);
                // measure(0, 0) passes UNSPECIFIED specs; the 1000x2000 layout then gives room to
                // bind the cards so that view holders can be looked up.
                rv.measure(0, 0);
                rv.layout(0, 0, 1000, 2000);
                return rv;
            }
        }
        throw new AssertionError("no page " + page);
    }

    private String cardName(RecyclerView rv, int pos) {
        return ((TextView) rv.findViewHolderForAdapterPosition(pos).itemView
                .findViewById(R.id.card_item_text)).getText().toString();
    }

    @Test
    public void listsDraftsNewestFirstAndDeleteModeRemovesCardAndFile() throws Exception {
        long now = System.currentTimeMillis();
        draft("old.png", now - 60000);
        File newest = draft("new.png", now);
        draft("middle.png", now - 30000);
        DraftGatherActivity activity = Robolectric.buildActivity(DraftGatherActivity.class).setup().get();
        RecyclerView rv = grid(activity, DraftActivityImage.class);
        assertEquals(3, rv.getAdapter().getItemCount());
        assertEquals("new.png", cardName(rv, 0));
        assertEquals("middle.png", cardName(rv, 1));
        assertEquals("old.png", cardName(rv, 2));

        // The top-right image switches delete mode on; the grid is fetched again after each click
        // because the cards are rebound.
        activity.findViewById(R.id.top_right_img).performClick();
        rv = grid(activity, DraftActivityImage.class);
        rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.card_item_delete).performClick();
        rv = grid(activity, DraftActivityImage.class);
        // The file on disk must go as well, not only the card.
        assertFalse(newest.exists());
        assertEquals(2, rv.getAdapter().getItemCount());
        assertEquals("middle.png", cardName(rv, 0));
    }

    @Test
    public void deleteModeStillSwitchesAfterTheScreenIsRecreated() throws Exception {
        draft("only.png", System.currentTimeMillis());
        ActivityController<DraftGatherActivity> controller =
                Robolectric.buildActivity(DraftGatherActivity.class).setup();
        // As on rotation: the pager gets its pages back from the saved state.
        DraftGatherActivity activity = controller.recreate().get();
        // Clicking after recreate checks that the toggle reaches the fragments the pager restored.
        activity.findViewById(R.id.top_right_img).performClick();
        RecyclerView rv = grid(activity, DraftActivityImage.class);
        assertEquals(View.VISIBLE, rv.findViewHolderForAdapterPosition(0).itemView
                .findViewById(R.id.card_item_delete).getVisibility());
    }

    @Test
    public void videoPageListsTheVideosFolder() {
        // Registers the fake media store under the real authority; its rows are expected to give
        // new.mp4 and old.mp4.
        Robolectric.buildContentProvider(StorageUtilsTest.FakeMediaStore.class).create(MediaStore.AUTHORITY);
        DraftGatherActivity activity = Robolectric.buildActivity(DraftGatherActivity.class).setup().get();
        ((ViewPager) activity.findViewById(R.id.viewpager)).setCurrentItem(1);
        RecyclerView rv = grid(activity, DraftActivityVideo.class);
        assertEquals(2, rv.getAdapter().getItemCount());
        assertEquals("new.mp4", cardName(rv, 0));
        assertEquals("old.mp4", cardName(rv, 1));
        // isShown is true only if the play badge and all of its parents are visible.
        assertTrue(rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.card_play).isShown());
    }
}
