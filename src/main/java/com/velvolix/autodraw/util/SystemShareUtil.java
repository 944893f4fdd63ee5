/*
 * Offers a picture or a saved video to any app through the system chooser. Both paths end in one
 * private method. It wraps the file in a FileProvider content Uri under a fixed authority, grants
 * read access to that Uri, and starts the chooser.
 */
package com.velvolix.autodraw.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.core.content.FileProvider;

import java.io.File;

/**
 * Shares a picture or a recorded video through the system share sheet. Files reach the other
 * app through the FileProvider (res/xml/file_paths.xml).
 */
public class SystemShareUtil {
    public static final String AUTHORITY = "com.velvolix.autodraw.fileprovider";

    /** Shares the picture at the given path. */
    public static void shareImage(Context context, String path) {
        share(context, new File(path), "image/*");
    }

    /** Shares the video of that name in the app's videos folder (StorageUtils). */
    public static void shareVideo(Context context, String fileName) {
        String path = StorageUtils.getMovieFilePathByName(context, fileName);
        // An unknown video name ends the call silently, without any message.
        if (path == null) {
            return;
        }
        share(context, new File(path), "video/*");
    }

    private static void share(Context context, File file, String type) {
        Uri uri = FileProvider.getUriForFile(context, AUTHORITY, file);
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType(type);
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // A null title leaves the chooser's default heading.
        Intent chooser = Intent.createChooser(intent, null);
        // Starting an activity from a context that is not an activity requires a new task.
        if (!(context instanceof Activity)) {
            chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(chooser);
    }
}
