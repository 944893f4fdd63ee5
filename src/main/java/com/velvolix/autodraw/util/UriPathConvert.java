/*
 * Resolves a picked image's Uri to a readable local file path for code that needs a File. File
 * Uris pass straight through. Content Uris are looked up in the media store's DATA column, either
 * directly or through a documents-provider id. When that yields no readable path, the content is
 * streamed into a new file under the app's temp folder, and that file's path is returned.
 */
package com.velvolix.autodraw.util;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Turns a picked picture's Uri into a file path.
 */
public class UriPathConvert {

    /**
     * A file Uri gives its path; a content Uri the file its provider names, or else a copy of its
     * content in the app's temp folder. Null when nothing can be read.
     */
    public static String getPath(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
            return uri.getPath();
        }
        // Any other scheme, such as http, is not handled and yields null.
        if (!ContentResolver.SCHEME_CONTENT.equals(uri.getScheme())) {
            return null;
        }
        String path = null;
        if (DocumentsContract.isDocumentUri(context, uri)) {
            // Document ids have the form type:rest, such as primary:Pictures/a.jpg or image:42.
            String[] split = DocumentsContract.getDocumentId(uri).split(":");
            if ("com.android.externalstorage.documents".equals(uri.getAuthority())
                    && split.length > 1 && "primary".equalsIgnoreCase(split[0])) {
                // primary:Pictures/a.jpg gives the external storage root plus /Pictures/a.jpg. Ids
                // of other volumes do not match and fall through to the copy.
                path = Environment.getExternalStorageDirectory() + "/" + split[1];
            } else if ("com.android.providers.media.documents".equals(uri.getAuthority()) && split.length > 1) {
                // The part after the colon is the row _ID. It is looked up in the media store's
                // Files table, which holds images, videos and other media alike.
                path = getDataColumn(context, MediaStore.Files.getContentUri("external"),
                        MediaStore.MediaColumns._ID + "=?", new String[]{split[1]});
            }
        } else {
            // Content Uris that are not documents are queried for DATA directly. A provider
            // without that column yields null, which leads to the copy.
            path = getDataColumn(context, uri, null, null);
        }
        // A path that is known but not readable by this app is treated as no path at all.
        if (path != null && new File(path).canRead()) {
            return path;
        }
        return copyToTemp(context, uri);
    }

    private static String getDataColumn(Context context, Uri uri, String selection, String[] args) {
        Cursor cursor = null;
        try {
            cursor = context.getContentResolver().query(uri,
                    new String[]{MediaStore.MediaColumns.DATA}, selection, args, null);
            if (cursor != null && cursor.moveToFirst()) {
                int index = cursor.getColumnIndex(MediaStore.MediaColumns.DATA);
                // getColumnIndex returns -1 when the provider has no DATA column.
                return index >= 0 ? cursor.getString(index) : null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return null;
    }

    private static String copyToTemp(Context context, Uri uri) {
        String dir = UiUtil.getSdPath(context) + "/autodraw/temp/";
        FileUtil.mkDirs(dir);
        // Each copy gets a new name from the current time and has no extension. Earlier copies are
        // not removed here.
        File file = new File(dir, "pick_" + System.currentTimeMillis());
        InputStream in = null;
        OutputStream out = null;
        try {
            in = context.getContentResolver().openInputStream(uri);
            if (in == null) {
                return null;
            }
            out = new FileOutputStream(file);
            byte[] buf = new byte[8192];
            int len;
            // Copies 8 KB at a time until read returns -1 at the end of the stream.
            while ((len = in.read(buf)) != -1) {
                out.write(buf, 0, len);
            }
            return file.getAbsolutePath();
        } catch (IOException | SecurityException e) {
            e.printStackTrace();
            // The partly written file is deleted, so no truncated image is left behind.
            file.delete();
            return null;
        } finally {
            try {
                if (in != null) in.close();
                if (out != null) out.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
}
