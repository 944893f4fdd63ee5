/*
 * Finds the app's saved videos in the public Movies/autodraw/video folder and returns them as
 * DraftBean entries or as a single path. Below Android 10 it reads the folder directly and needs
 * READ_EXTERNAL_STORAGE. From Android 10 on it queries MediaStore by relative path, and
 * getVideoPath turns each content URI into a filesystem path. Only the MediaStore branch of
 * listMovieFiles also stores the content URI in each entry.
 */
package com.velvolix.autodraw.util;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Context;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;

import androidx.core.content.ContextCompat;

import com.velvolix.autodraw.bean.DraftBean;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;

public class StorageUtils {

    /**
     * Reads the DATA column of the first row returned for the URI. Returns null when the query
     * gives no cursor, no rows or no DATA column.
     */
    public static String getVideoPath(Context context, Uri videoUri) {
        ContentResolver contentResolver = context.getContentResolver();
        Cursor cursor = contentResolver.query(videoUri, null, null, null, null);
        String filePath = null;
        if (cursor != null && cursor.moveToFirst()) {
            int columnIndex = cursor.getColumnIndex(MediaStore.Video.Media.DATA);
            if (columnIndex != -1) {
                filePath = cursor.getString(columnIndex);
            }
        }
        // The cursor is closed after reading, whether or not a row was found.
        if (cursor != null) {
            cursor.close();
        }
        return filePath;
    }

    /**
     * Returns the videos newest first: by modification time below Android 10, and by MediaStore
     * DATE_ADDED from Android 10 on. An empty list means the folder is missing or no entries
     * match.
     */
    public static ArrayList<DraftBean> listMovieFiles(Context context) {
        ArrayList<DraftBean> draftBeanArrayList = new ArrayList<>();
        DraftBean draftBean;
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            if (ContextCompat.checkSelfPermission(context, android.Manifest.permission.READ_EXTERNAL_STORAGE)
                    != PackageManager.PERMISSION_GRANTED) {
                // Throws instead of returning an empty list, so callers below Android 10 must hold
                // the permission first.
                throw new SecurityException("READ_EXTERNAL_STORAGE permission required");
            }

            File moviesDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES);
            // The leading slash in the child string does not make it absolute; File joins it under
            // the Movies directory.
            File dir = new File(moviesDir, "/autodraw/video/");

            if (dir.isDirectory()) {
                File[] files = dir.listFiles();
                if (files != null) {
                    // 按修改时间倒序排列
                    Arrays.sort(files, new Comparator<File>() {
                        public int compare(File f1, File f2) {
                            // Compares through the long difference and returns only -1, 0 or 1,
                            // which avoids casting the long to int. For example, times 2000 and
                            // 1000 give a diff of 1000, so f1 sorts first.
                            long diff = f1.lastModified() - f2.lastModified();
                            if (diff > 0)
                                return -1;
                            else if (diff == 0)
                                return 0;
                            else
                                return 1;

                        }

                        public boolean equals(Object obj) {
                            return true;
                        }

                    });
                    // Every entry from listFiles becomes a DraftBean, subdirectories included,
                    // with its file name and absolute path.
                    for (int i = 0; i < files.length; i++) {
                        String name = files[i].getName();
                        draftBean = new DraftBean();
                        draftBean.setDraftName(name);
                        draftBean.setDraftPath(files[i].getAbsolutePath());
                        draftBeanArrayList.add(draftBean);
                    }
                }
            }
        } else {
            ContentResolver contentResolver = context.getContentResolver();
            String[] projection = new String[]{MediaStore.Video.Media._ID};
            // The relative path is matched exactly, so videos in subfolders of autodraw/video are
            // not included.
            String selection = MediaStore.Video.Media.RELATIVE_PATH + "=?";
            String[] selectionArgs = new String[]{
                    Environment.DIRECTORY_MOVIES + "/autodraw/video/"
            };
            String sortOrder = MediaStore.Video.Media.DATE_ADDED + " DESC";
            Cursor cursor = contentResolver.query(
                    MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                    projection,
                    selection,
                    selectionArgs,
                    sortOrder
            );

            if (cursor != null) {
                int idColumn = cursor.getColumnIndexOrThrow(MediaStore.Video.Media._ID);

                // Each row costs a second query, in getVideoPath, to find the file path behind
                // that row's content URI.
                while (cursor.moveToNext()) {
                    long id = cursor.getLong(idColumn);
                    Uri contentUri = ContentUris.withAppendedId(
                            MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                            id
                    );

                    String path = getVideoPath(context, contentUri);
                    File file = new File(path);
                    String name = file.getName();
                    draftBean = new DraftBean();
                    draftBean.setDraftName(name);
                    draftBean.setDraftPath(file.getAbsolutePath());
                    draftBean.setVideoUri(contentUri);
                    draftBeanArrayList.add(draftBean);
                }
                cursor.close();
            }
        }
        return draftBeanArrayList;
    }

    /**
     * Returns the absolute path of the named video in Movies/autodraw/video, or null when it is
     * not found. Below Android 10 it throws SecurityException without READ_EXTERNAL_STORAGE.
     */
    public static String getMovieFilePathByName(Context context, String fileName) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            if (ContextCompat.checkSelfPermission(context, android.Manifest.permission.READ_EXTERNAL_STORAGE)
                    != PackageManager.PERMISSION_GRANTED) {
                throw new SecurityException("READ_EXTERNAL_STORAGE permission required");
            }

            File moviesDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES);
            File dir = new File(moviesDir, "/autodraw/video/");

            if (dir.isDirectory()) {
                File file = new File(dir, fileName);
                // Requires an existing regular file, so a directory with that name yields null.
                if (file.exists() && file.isFile()) {
                    return file.getAbsolutePath();
                }
            }
            return null;
        } else {
            ContentResolver contentResolver = context.getContentResolver();
            String[] projection = new String[]{
                    MediaStore.Video.Media._ID,
                    MediaStore.Video.Media.DATA
            };
            // Both the folder and the exact DISPLAY_NAME must match; if several rows match, only
            // the first is used.
            String selection = MediaStore.Video.Media.RELATIVE_PATH + "=? AND " + MediaStore.Video.Media.DISPLAY_NAME + "=?";
            String[] selectionArgs = new String[]{
                    Environment.DIRECTORY_MOVIES + "/autodraw/video/",
                    fileName
            };

            Cursor cursor = contentResolver.query(
                    MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                    projection,
                    selection,
                    selectionArgs,
                    null
            );

            if (cursor != null) {
                int dataColumn = cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DATA);
                String path = null;
                if (cursor.moveToFirst()) {
                    path = cursor.getString(dataColumn);
                }
                cursor.close();
                return path;
            }
        }
        // Reached only when the MediaStore query returns no cursor.
        return null;
    }
}
