/*
 * File system helpers: making a folder path, and emptying a folder tree while keeping the top
 * folder.
 */
package com.velvolix.autodraw.util;

import java.io.File;

/**
 * Folder helpers.
 */
public class FileUtil {

    /** Makes the folder and its parents when it does not exist. */
    public static void mkDirs(String path) {
        File dir = new File(path);
        if (!dir.exists()) {
            // The result of mkdirs is ignored, so a folder that cannot be made goes unreported.
            dir.mkdirs();
        }
    }

    /** Deletes every file in the folder (and in its subfolders); the folder itself stays. */
    public static void deleteFileInFolder(File folder) {
        // Null, a missing path or a plain file is left alone.
        if (folder == null || !folder.isDirectory()) {
            return;
        }
        File[] files = folder.listFiles();
        if (files == null) {
            return;
        }
        for (File f : files) {
            if (f.isDirectory()) {
                // A subfolder is emptied before its own delete, since a folder that still holds
                // files cannot be deleted. Failed deletes are ignored.
                deleteFileInFolder(f);
            }
            f.delete();
        }
    }
}
