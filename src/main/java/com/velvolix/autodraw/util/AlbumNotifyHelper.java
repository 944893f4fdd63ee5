/*
 * Removes entries from the system media store after the app deletes its files.
 */
package com.velvolix.autodraw.util;

import android.content.Context;
import android.provider.MediaStore;

/**
 * Keeps the system album in step with files the app deletes.
 */
public class AlbumNotifyHelper {

    /** Removes the media store's row of a video file, so the album no longer lists it. */
    public static void deleteVideoFromMediaSync(Context context, String path) {
        // This deletes the rows whose DATA column equals path exactly, so the caller must pass the
        // same path string that the store holds. The count of deleted rows is ignored.
        context.getContentResolver().delete(MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                MediaStore.Video.Media.DATA + "=?", new String[]{path});
    }
}
