/*
 * Helpers that several screens share. They cover where the app keeps its files and writing bitmaps
 * there as PNG drafts, temp images and test images. They also cover unit conversion, null and
 * empty checks, permissions, a tint filter for drawing, one-time guide overlays, the install
 * channel and the trial period. Several helpers read the static Myapp.context and Myapp.mSettings,
 * so they work only once those are set. All bitmap saving goes through writeBitmap, which reports
 * success as a boolean.
 */
package com.velvolix.autodraw.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.LightingColorFilter;
import android.graphics.Paint;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.velvolix.autodraw.Myapp;
import com.velvolix.autodraw.constants.Constant;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Small shared helpers: the app's storage root, saving pictures, sizes, checks, toasts and the
 * trial rule.
 */
public class UiUtil {

    /** Whether a drawing run is recorded as a video; read from "auto_record_key" at start. */
    public static boolean autoRecord = false;

    /** How long a fresh install may use every drawing type. */
    private static final long TRIAL_TIME = 2L * 24 * 60 * 60 * 1000;

    /**
     * The app's storage root: its external files folder, or its cache folder when no external
     * storage is there. autodraw/temp, autodraw/draft and autodraw/redoimg live under it.
     */
    public static String getSdPath(Context context) {
        File dir = null;
        // External storage is used only when it is mounted. getExternalFilesDir can still return
        // null, and both cases fall back to the internal cache folder.
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            dir = context.getExternalFilesDir(null);
        }
        if (dir == null) {
            dir = context.getCacheDir();
        }
        return dir.getAbsolutePath();
    }

    /**
     * Saves a drawing as <sd path>/autodraw/draft/<name> (PNG).
     * @return 3 saved, 0 failed, 1 the draft folder cannot be written, 2 not enough space
     */
    public static int saveDraft(Bitmap bitmap, String name) {
        if (!isBitmapNotNull(bitmap) || isStringNull(name)) {
            return 0;
        }
        File dir = new File(getSdPath(Myapp.context) + Constant.DRAFT_PATH);
        // Reads as (not a folder and cannot be made) or not writable. An existing folder skips
        // mkdirs, and a folder just created must still pass canWrite.
        if (!dir.isDirectory() && !dir.mkdirs() || !dir.canWrite()) {
            return 1;
        }
        // The uncompressed size is the measure used. A 1080 × 1920 ARGB_8888 bitmap needs
        // 8,294,400 bytes free, more than its PNG will take.
        if (dir.getUsableSpace() < bitmap.getByteCount()) {
            return 2;
        }
        // Any existing file with that name is overwritten.
        return writeBitmap(bitmap, new File(dir, name), Bitmap.CompressFormat.PNG, 100) ? 3 : 0;
    }

    /**
     * Saves a picture as <sd path>/autodraw/temp/<name>.png, recycling it afterwards when asked.
     * @return the saved file's path, or null when it could not be written
     */
    public static String saveTemp(Bitmap bitmap, String name, boolean recycle) {
        String dir = getSdPath(Myapp.context) + Constant.AUTODRAW_TEMP;
        FileUtil.mkDirs(dir);
        File file = new File(dir, name + ".png");
        // A null or recycled bitmap writes nothing and leads to a null return.
        boolean ok = isBitmapNotNull(bitmap) && writeBitmap(bitmap, file, Bitmap.CompressFormat.PNG, 100);
        // Recycling comes after the write and happens even when the write failed. A caller passing
        // recycle = true must not use the bitmap again.
        if (recycle) {
            clearBmp(bitmap);
        }
        return ok ? file.getAbsolutePath() : null;
    }

    /** Saves a picture for checking into <sd path>/autodraw/test/<name> (PNG). */
    public static void saveBitmap(Bitmap bitmap, String name) {
        String dir = getSdPath(Myapp.context) + Constant.AUTODRAW_PATH;
        FileUtil.mkDirs(dir);
        if (isBitmapNotNull(bitmap)) {
            writeBitmap(bitmap, new File(dir, name), Bitmap.CompressFormat.PNG, 100);
        }
    }

    /** Saves a picture as dir/name in the given format, recycling it afterwards when asked. */
    public static void saveBitmap(Context context, Bitmap bitmap, String dir, String name,
                                  Bitmap.CompressFormat format, int quality, boolean recycle) {
        FileUtil.mkDirs(dir);
        if (isBitmapNotNull(bitmap)) {
            // Quality matters only for lossy formats such as JPEG; PNG ignores it.
            writeBitmap(bitmap, new File(dir, name), format, quality);
        }
        if (recycle) {
            clearBmp(bitmap);
        }
    }

    private static boolean writeBitmap(Bitmap bitmap, File file, Bitmap.CompressFormat format, int quality) {
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(file);
            // The result of compress is returned as is. An IOException while opening or flushing
            // also counts as failure, and the stream is closed either way.
            boolean ok = bitmap.compress(format, quality, out);
            out.flush();
            return ok;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /** A new draft's file name, e.g. draft_20240102_030405_678.png. */
    public static String createDraftName(Context context) {
        return "draft_" + formatDate(System.currentTimeMillis()) + ".png";
    }

    /** A time as yyyyMMdd_HHmmss_SSS, fit for a file name. */
    public static String formatDate(long time) {
        // A new formatter is made per call, so no SimpleDateFormat instance is shared between
        // threads. Locale.US keeps the digits ASCII whatever the device language.
        return new SimpleDateFormat("yyyyMMdd_HHmmss_SSS", Locale.US).format(new Date(time));
    }

    /** dp to pixels with the screen's density. */
    public static int dp2px(int dp) {
        // Adding 0.5 before the cast rounds to the nearest pixel: 10 dp at density 2.75 gives 27.5
        // + 0.5, which becomes 28 px. Resources.getSystem supplies the device's display metrics
        // rather than a context's.
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }

    /** dp to pixels with the context's density. */
    public static int dp2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /** A copy of the bitmap in its own config (ARGB_8888 when it has none). */
    public static Bitmap copy(Context context, Bitmap bitmap, boolean mutable) {
        if (!isBitmapNotNull(bitmap)) {
            return null;
        }
        // getConfig can return null for some bitmaps, and ARGB_8888 is used then.
        Bitmap.Config config = bitmap.getConfig() != null ? bitmap.getConfig() : Bitmap.Config.ARGB_8888;
        return bitmap.copy(config, mutable);
    }

    /** Frees a bitmap's pixels. */
    public static void clearBmp(Bitmap bitmap) {
        if (bitmap != null && !bitmap.isRecycled()) {
            bitmap.recycle();
        }
    }

    public static boolean isBitmapNotNull(Bitmap bitmap) {
        return bitmap != null && !bitmap.isRecycled();
    }

    public static boolean isListNull(List<?> list) {
        return list == null || list.isEmpty();
    }

    public static boolean isStringNull(String str) {
        // Strings made only of whitespace count as empty too.
        return str == null || str.trim().length() == 0;
    }

    public static void showToast(Context context, int resId) {
        Toast.makeText(context, resId, Toast.LENGTH_SHORT).show();
    }

    public static boolean havePermission(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    /** Only PERMISSION_DENIED counts as failure; an empty array returns true. */
    public static boolean hasAllPermissionsGranted(int[] grantResults) {
        for (int result : grantResults) {
            if (result == PackageManager.PERMISSION_DENIED) {
                return false;
            }
        }
        return true;
    }

    /**
     * Tints the paint so that black ink draws in the given colour while white stays white; black
     * leaves the colours as they are.
     */
    public static void setMyColorFilter(Paint paint, int color) {
        int r = Color.red(color);
        int g = Color.green(color);
        int b = Color.blue(color);
        // LightingColorFilter multiplies each channel by the first colour / 255, then adds the
        // second colour. For red (255, 0, 0), a black pixel becomes 0 + (255, 0, 0), which is red.
        // A white pixel becomes (0 + 255, 255, 255), which is white. A mid grey of 128 becomes
        // (255, 128, 128).
        paint.setColorFilter(new LightingColorFilter(Color.rgb(255 - r, 255 - g, 255 - b), Color.rgb(r, g, b)));
    }

    /**
     * Shows a first-use guide picture once per key: the guide and its backdrop become visible
     * and the key is stored as shown. Tapping the backdrop hides both and counts as a tap on the
     * guide.
     */
    public static void setGuide(Context context, String key, int resId, final ImageView guide, final ImageView guideBg) {
        SharedPreferences settings = Myapp.mSettings;
        // A key missing from the settings reads as true, meaning the guide has not been shown yet.
        if (!settings.getBoolean(key, true)) {
            return;
        }
        // The key is marked as shown before anything is displayed, and commit finishes the write
        // before returning. Each key's guide therefore appears at most once.
        settings.edit().putBoolean(key, false).commit();
        guide.setImageResource(resId);
        guide.setVisibility(View.VISIBLE);
        // Without a backdrop the guide stays visible until other code hides it.
        if (guideBg != null) {
            guideBg.setVisibility(View.VISIBLE);
            guideBg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    guide.setVisibility(View.INVISIBLE);
                    guideBg.setVisibility(View.INVISIBLE);
                    // Forwards the tap to the guide view, so whatever click listener the guide has
                    // also runs.
                    guide.performClick();
                }
            });
        }
    }

    /** The store channel from the manifest's "CHANNEL" meta-data, or "" when there is none. */
    public static String getChannelName(Context context) {
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            if (info.metaData != null) {
                // Read as Object because a numeric meta-data value arrives as a number, not a
                // string; toString covers both.
                Object channel = info.metaData.get("CHANNEL");
                if (channel != null) {
                    return channel.toString();
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * The trial rule: true once more than two days have passed since the app was first
     * installed. When the install time cannot be read the trial counts as over.
     */
    public static boolean isMoreTwoDay() {
        try {
            long firstInstall = Myapp.context.getPackageManager()
                    .getPackageInfo(Myapp.context.getPackageName(), 0).firstInstallTime;
            // Installed 49 hours ago: 176,400,000 ms > 172,800,000 ms, so the result is true.
            // Setting the device clock back shortens the measured time.
            return System.currentTimeMillis() - firstInstall > TRIAL_TIME;
        } catch (PackageManager.NameNotFoundException e) {
            return true;
        }
    }
}
