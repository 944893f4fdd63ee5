/*
 * Sends an image or a text straight to one messaging app, skipping the system chooser. The app is
 * picked by a package name kept in string resources. Every public entry first checks that the
 * package is installed, which also shows a toast when it is not. It then builds an ACTION_SEND
 * intent pinned to that package with setPackage.
 */
package com.velvolix.autodraw.util;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.velvolix.autodraw.R;

import java.io.File;

/**
 * Shares an image or a text straight to QQ or WeChat through a share intent for that app's
 * package.
 */
public class ShareUtil1 {

    public static void shareForQQ(Activity activity, String path) {
        shareImage(activity, path, R.string.pac_qq);
    }

    public static void shareForQQText(Activity activity, String text) {
        shareText(activity, text, R.string.pac_qq);
    }

    public static void shareForWechat(Activity activity, String path) {
        shareImage(activity, path, R.string.pac_wechat);
    }

    public static void shareForWechatText(Activity activity, String text) {
        shareText(activity, text, R.string.pac_wechat);
    }

    private static void shareImage(Activity activity, String path, int pacRes) {
        if (!isInstalled(activity, pacRes)) {
            return;
        }
        // The authority is the app's package name plus ".fileprovider" and must match the provider
        // declared in the manifest. getUriForFile throws IllegalArgumentException for a path
        // outside the provider's configured folders.
        Uri uri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider",
                new File(path));
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("image/*");
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        // Lets the receiving app read the content Uri without holding a storage permission of its
        // own.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.setPackage(activity.getString(pacRes));
        activity.startActivity(intent);
    }

    private static void shareText(Activity activity, String text, int pacRes) {
        if (!isInstalled(activity, pacRes)) {
            return;
        }
        // The text travels inline in EXTRA_TEXT, so no Uri and no read grant are needed.
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, text);
        intent.setPackage(activity.getString(pacRes));
        activity.startActivity(intent);
    }

    // Tells the user when the app is not there.
    private static boolean isInstalled(Activity activity, int pacRes) {
        try {
            // Flags 0: only the package's presence matters, and NameNotFoundException is the
            // not-installed signal.
            activity.getPackageManager().getPackageInfo(activity.getString(pacRes), 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            // Any resource other than the WeChat one falls through to the QQ message, which is a
            // fixed string rather than a resource.
            if (pacRes == R.string.pac_wechat) {
                Toast.makeText(activity, R.string.install_wechat, Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(activity, "请先安装QQ", Toast.LENGTH_SHORT).show();
            }
            return false;
        }
    }
}
