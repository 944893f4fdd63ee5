/*
 * Finds or creates the media store row for a video file, so the video can be passed to other apps
 * as a content Uri. The lookup matches the row whose DATA column equals the file's absolute path.
 * A new row is inserted only when no row matches.
 */
package com.velvolix.autodraw.util;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;

/**
 * Media store helpers for sharing and playing videos.
 */
public class ShareUtil {

    /**
     * The media store's content Uri of a video file: its row when the file is known, otherwise a
     * new row for it. Null when the file is unknown and cannot be added.
     */
    public static Uri getVideoContentUri(Context context, File videoFile) {
        String filePath = videoFile.getAbsolutePath();
        Cursor cursor = context.getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Video.Media._ID},
                MediaStore.Video.Media.DATA + "=?", new String[]{filePath}, null);
        try {
            // The first matching row wins, and its _ID is appended to the videos table Uri: id 42
            // gives .../42. The finally block closes the cursor even on this early return.
            if (cursor != null && cursor.moveToFirst()) {
                long id = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Video.Media._ID));
                return Uri.withAppendedPath(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, "" + id);
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        // A row found above is returned even when the file no longer exists; this check guards
        // only the insert.
        if (!videoFile.exists()) {
            return null;
        }
        ContentValues values = new ContentValues();
        // Only the path is filled in. insert yields null when the resolver refuses the row.
        values.put(MediaStore.Video.Media.DATA, filePath);
        return context.getContentResolver().insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values);
    }
}
