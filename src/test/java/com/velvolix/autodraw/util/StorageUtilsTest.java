/*
 * Tests StorageUtils.listMovieFiles against FakeMediaStore, a ContentProvider registered under
 * MediaStore.AUTHORITY that answers from three fixed rows. It handles two query shapes: by id when
 * the Uri's last segment is numeric, and by a RELATIVE_PATH=? selection. It sorts by DATE_ADDED
 * descending only when asked to. The test expects just the two rows in the app's video folder,
 * newest first, each turned into a DraftBean with a name and a path.
 */
package com.velvolix.autodraw.util;

import static org.junit.Assert.assertEquals;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.MediaStore;

import com.velvolix.autodraw.Myapp;
import com.velvolix.autodraw.bean.DraftBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class StorageUtilsTest {

    /** The media store as the host gives it: rows of {id, relative path, file, date added}. */
    public static class FakeMediaStore extends ContentProvider {
        /**
         * Row 2 sits in another folder and must be filtered out. Rows 1 and 3 are stored oldest
         * first, with dates 100 and 200, so only the requested sort can put new.mp4 first.
         */
        static final Object[][] ROWS = {
                {1L, "Movies/autodraw/video/", "/sdcard/Movies/autodraw/video/old.mp4", 100L},
                {2L, "Movies/other/", "/sdcard/Movies/other/x.mp4", 300L},
                {3L, "Movies/autodraw/video/", "/sdcard/Movies/autodraw/video/new.mp4", 200L},
        };

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            MatrixCursor cursor = new MatrixCursor(new String[]{MediaStore.Video.Media._ID, MediaStore.Video.Media.DATA});
            // A numeric last segment selects one row by id; otherwise id is -1 and the selection
            // decides.
            long id = uri.getLastPathSegment().matches("\\d+") ? ContentUris.parseId(uri) : -1;
            ArrayList<Object[]> rows = new ArrayList<>();
            for (Object[] row : ROWS) {
                boolean match = id >= 0 ? row[0].equals(id)
                        : (MediaStore.Video.Media.RELATIVE_PATH + "=?").equals(selection) && row[1].equals(args[0]);
                if (match) rows.add(row);
            }
            if ((MediaStore.Video.Media.DATE_ADDED + " DESC").equals(sort)) {
                // Compares b against a for descending order, so date 200 comes before 100.
                rows.sort((a, b) -> Long.compare((Long) b[3], (Long) a[3]));
            }
            // Only the id and DATA columns are returned, whatever projection was asked for.
            for (Object[] row : rows) cursor.addRow(new Object[]{row[0], row[2]});
            return cursor;
        }

        @Override public boolean onCreate() { return true; }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    @Test
    public void listsTheAppsVideosNewestFirst() {
        // Registering under MediaStore.AUTHORITY sends the app's media queries to this provider.
        Robolectric.buildContentProvider(FakeMediaStore.class).create(MediaStore.AUTHORITY);

        ArrayList<DraftBean> list = StorageUtils.listMovieFiles(Myapp.context);

        assertEquals(2, list.size());
        // The name must be the last segment of the DATA path, and the path is DATA unchanged.
        assertEquals("new.mp4", list.get(0).getDraftName());
        assertEquals("/sdcard/Movies/autodraw/video/new.mp4", list.get(0).getDraftPath());
        assertEquals("old.mp4", list.get(1).getDraftName());
    }
}
