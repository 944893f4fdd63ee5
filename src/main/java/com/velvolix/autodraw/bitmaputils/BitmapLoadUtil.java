/*
 * Decodes image files into Bitmaps shrunk toward a target size, and rescales or combines Bitmaps
 * pixel by pixel. Each path-based loader first reads only the image bounds and derives an integer
 * inSampleSize from the shorter side. It then decodes through the descriptor of a FileInputStream,
 * which is closed in finally. Only the three-argument getBitmap keeps results, in a static LRU
 * cache keyed by path and sizes; the getBackBitmap variants pass the decode through zoomBitmap to
 * reach an exact width. The mix methods resize the second bitmap to match the first, combine
 * pixels, and hand both inputs to UiUtil.clearBmp, so callers must not reuse them.
 */
package com.velvolix.autodraw.bitmaputils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapFactory.Options;
import android.graphics.Color;
import android.graphics.Matrix;
import android.util.Log;
import android.util.LruCache;

import com.velvolix.autodraw.Myapp;
import com.velvolix.autodraw.util.UiUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

public class BitmapLoadUtil {

    /**
     * Lazily created single instance: get() builds it on the first call and returns that same
     * object afterward. The cache is static, so all callers share it no matter which instance they
     * use.
     */
    private static BitmapLoadUtil bitmapLoadUtil;
    private BitmapLoadUtil() {
    }
    public static BitmapLoadUtil get() {
        if (bitmapLoadUtil == null) {
            bitmapLoadUtil = new BitmapLoadUtil();
        }
        return bitmapLoadUtil;
    }

    /**
     * Budget for IMAGE_CACHE in bytes, since sizeOf reports each bitmap's byte count: 1024 * 1024
     * * 2 = 2,097,152 bytes.
     */
    private static final int CACHE_SIZE = 1024 * 1024 * 2;

    /**
     * Evicts least recently used bitmaps once their summed byte sizes pass CACHE_SIZE. For
     * example, a 500x500 ARGB_8888 bitmap has 2000 row bytes times 500 rows, or 1,000,000 bytes,
     * so only two such bitmaps fit at once.
     */
    private static LruCache<String, Bitmap> IMAGE_CACHE = new LruCache<String, Bitmap>(CACHE_SIZE) {
        @Override
        protected int sizeOf(String key, Bitmap value) {
            return value.getRowBytes() * value.getHeight();
        }

        // Defers to LruCache's default create, which yields null, so a miss makes get return null
        // and getBitmap decodes the file itself.
        @Override
        protected Bitmap create(String key) {
            return super.create(key);
        }
    };


    /**
     * For a landscape image the height is divided by samplesizeRate, and otherwise the width by
     * sampleSize, rounding up, to pick the downsampling. Every caller asking with the same
     * arguments gets the same cached Bitmap object. Returns null when UiUtil.isStringNull rejects
     * the path or when decoding fails.
     */
    public Bitmap getBitmap(String filePath, final int sampleSize, final int samplesizeRate) {
        if (UiUtil.isStringNull(filePath)) {
            return null;
        }
        // The cache key holds the path and both sizes, so a hit is a decode of the same size.
        String key = filePath + "_" + sampleSize + "_" + samplesizeRate;
        Bitmap cBitmap = IMAGE_CACHE.get(key);
        if (UiUtil.isBitmapNotNull(cBitmap)) {
            return cBitmap;
        }
        Bitmap resultBmp = null;

        // 获取这个图片的宽和高
        Options options = new Options();
        // 不需要真实地生产一个bitmap
        options.inJustDecodeBounds = true;
        // With inJustDecodeBounds set, decodeFile fills outWidth and outHeight without allocating
        // pixels and returns null, so resultBmp stays null until the real decode succeeds.
        resultBmp = BitmapFactory.decodeFile(filePath, options);
        // Example: a 4000x3000 file with samplesizeRate 1000 is landscape, so inSampleSize =
        // ceil(3000 / 1000) = 3. BitmapFactory treats values of 1 or less as no downsampling and
        // rounds other values down to a power of two.
        int bitmapWidth = options.outWidth;
        int bitmapHeight = options.outHeight;
        // 按较短边与目标尺寸计算压缩比例
        options.inSampleSize = (int) (bitmapWidth > bitmapHeight ? Math.ceil((float) bitmapHeight / samplesizeRate)
                : Math.ceil((float) bitmapWidth / sampleSize));

        // 定义这个bitmap 需要真在的生产
        options.inJustDecodeBounds = false;
        options.inPurgeable = true; // 同时设置才会有效
        options.inInputShareable = true;
        FileInputStream is = null;
        try {
            is = new FileInputStream(filePath);
            // OutOfMemoryError is caught along with other exceptions, so a failed decode leaves
            // resultBmp null and the method returns null instead of throwing.
            resultBmp = BitmapFactory.decodeFileDescriptor(is.getFD(), null, options);
        } catch (OutOfMemoryError e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // The stream is closed whether or not decoding succeeded; a failure while closing is
            // only printed.
            if (is != null) {
                try {
                    is.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        // Only successful decodes are stored, so a failure is retried on the next call. Any
        // existing entry under the key is removed before the put.
        if (resultBmp != null) {
            if (IMAGE_CACHE.get(key) != null) {
                IMAGE_CACHE.remove(key);
            }
            IMAGE_CACHE.put(key, resultBmp);
        }
        return resultBmp;
    }

    /**
     * Takes the sample size from the screen dimensions reported by Myapp instead of caller
     * targets, and sets inMutable so the result can be drawn on. It bypasses the cache, so every
     * call reads the file again.
     */
    public Bitmap getBitmap(String filePath) {
        if (UiUtil.isStringNull(filePath)) {
            return null;
        }

        // 获取这个图片的宽和高
        Options options = new Options();
        // 不需要真实地生产一个bitmap
        options.inJustDecodeBounds = true;
        Bitmap bitmap = BitmapFactory.decodeFile(filePath, options);
        int bitmapWidth = options.outWidth;
        int bitmapHeight = options.outHeight;

        // 取原图像素 和 屏幕像素 最小的计算压缩比例 宽 和 高
        float widthRate = bitmapWidth > bitmapHeight ? bitmapHeight / (float) Myapp.getmSHeight() : bitmapWidth
                / (float) Myapp.getmSWidth();
        // Both branches take ceil(widthRate), which is the shorter side divided by the matching
        // screen dimension, rounded up. For example, a 3000x2000 image on a screen whose reported
        // height is 1000 gives ceil(2000 / 1000) = 2.
        double sampleSize = bitmapWidth > bitmapHeight ? Math.ceil(widthRate) : Math.ceil(widthRate);
        options.inSampleSize = (int) sampleSize;

        // 定义这个bitmap 需要真在的生产
        options.inJustDecodeBounds = false;
        options.inPurgeable = true; // 同时设置才会有效
        options.inInputShareable = true;
        options.inMutable = true;
        FileInputStream is = null;
        try {
            is = new FileInputStream(filePath);
            bitmap = BitmapFactory.decodeFileDescriptor(is.getFD(), null, options);
        } catch (OutOfMemoryError e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (is != null) {
                try {
                    is.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return bitmap;
    }

    /**
     * Uses the same bounds pass and sample-size rule as the cached getBitmap. zoomBitmap then
     * scales the decode to exactly sampleSize wide, with samplesizeRate as the target height.
     * Nothing is cached.
     */
    public Bitmap getBackBitmap(String filePath, final int sampleSize, final int samplesizeRate) {
        if (UiUtil.isStringNull(filePath)) {
            return null;
        }
        Bitmap resultBmp = null;

        // 获取这个图片的宽和高
        Options options = new Options();
        // 不需要真实地生产一个bitmap
        options.inJustDecodeBounds = true;
        resultBmp = BitmapFactory.decodeFile(filePath, options);
        int bitmapWidth = options.outWidth;
        int bitmapHeight = options.outHeight;

        // If the bounds pass reports a zero dimension, the decode falls back to full resolution
        // with inSampleSize 1 instead of the ratio.
        if (bitmapWidth != 0 && bitmapHeight != 0) {
            options.inSampleSize = (int) (bitmapWidth > bitmapHeight
                    ? Math.ceil((float) bitmapHeight / samplesizeRate)
                    : Math.ceil((float) bitmapWidth / sampleSize));
        } else {
            options.inSampleSize = 1;
        }

        // 定义这个bitmap 需要真在的生产
        options.inJustDecodeBounds = false;
        options.inPurgeable = true; // 同时设置才会有效
        options.inInputShareable = true;
        FileInputStream is = null;
        try {
            is = new FileInputStream(filePath);
            resultBmp = BitmapFactory.decodeFileDescriptor(is.getFD(), null, options);
            // If decoding returns null, zoomBitmap throws when it reads the size; the catch below
            // absorbs this and the method returns null. zoomBitmap may also hand the decoded
            // bitmap to UiUtil.clearBmp once it has made a copy.
            resultBmp = zoomBitmap(resultBmp, sampleSize, samplesizeRate);
        } catch (OutOfMemoryError e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (is != null) {
                try {
                    is.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return resultBmp;
    }

    /**
     * Decodes the whole file at full resolution, with no bounds pass or inSampleSize, and relies
     * only on zoomBitmap for the final size. Large files therefore need more memory during decode
     * than with the path-based overload.
     */
    public Bitmap getBackBitmap(File file, final int sampleSize, final int samplesizeRate) {

        // 定义这个bitmap 需要真在的生产
        Options options = new Options();
        options.inJustDecodeBounds = false;
        options.inPurgeable = true; // 同时设置才会有效
        options.inInputShareable = true;
        FileInputStream is = null;
        Bitmap bitmap = null;
        try {
            is = new FileInputStream(file);
            bitmap = BitmapFactory.decodeFileDescriptor(is.getFD(), null, options);
            bitmap = zoomBitmap(bitmap, sampleSize, samplesizeRate);
        } catch (OutOfMemoryError e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (is != null) {
                try {
                    is.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return bitmap;
    }


    /**
     * The width always scales to exactly w, and the height follows the aspect ratio. When the
     * source is relatively taller than w:h, the excess is cut evenly from the top and the bottom.
     * For example, 100x300 with w=100 and h=200 gives cBottom = 50, and the result is 100x200.
     */
    public static Bitmap zoomBitmap1 (Bitmap bitmap, int w, int h) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        float s1 = height * 1.0f / width;
        float s2 = h * 1.0f / w;
        float scale;
        int cBottom = 0;
        Matrix matrix = new Matrix();
        // All three branches use the same width-based scale; the ratio test only decides whether
        // to crop. When the source is relatively wider (s1 < s2), nothing is cropped and the
        // height ends below h: 200x100 with w=100 and h=200 gives scale 0.5 and a 100x50 result.
        if (s1 < s2) {
            scale = w / (float) width;
        }else if (s1 > s2) {
            // h * width / w uses integer division and gives the source height that maps to h after
            // scaling. An odd difference floors cBottom, which leaves one extra source row.
            scale = w / (float) width;
            // 图片比目标更高时，上下各裁掉多出部分的一半
            cBottom = (height - h * width / w) / 2;

        }else {
            scale = w / (float) width;
        }
        matrix.postScale(scale,scale); //长和宽放大缩小的比例
        Bitmap bitmap2 = null;
        try {
            bitmap2 = Bitmap.createBitmap(bitmap,
                0, cBottom, width, height - 2 * cBottom, matrix, true);
            // Bitmap.createBitmap may return the source itself when nothing changes, so the source
            // goes to UiUtil.clearBmp only when a separate bitmap came back.
            if (!bitmap2.equals(bitmap)) {
                UiUtil.clearBmp(bitmap);
            }

        } catch (Exception e) {
            // Any exception from createBitmap makes the method return null, and the source is not
            // cleared in that case.
            e.printStackTrace();
            return null;
        }
        return bitmap2;
    }

    /**
     * Used by the loaders and mix methods; it forwards unchanged to zoomBitmap1, so its result and
     * side effects are the same.
     */
    public static Bitmap zoomBitmap(Bitmap bitmap, int w, int h) {
        return zoomBitmap1(bitmap,w,h);
    }

    /**
     * Wherever bitmap2 is exactly opaque white (Color.WHITE), the result is white; every other
     * pixel comes from bitmap.
     */
    public static Bitmap mixTwoBitmapForAscii(Bitmap bitmap, Bitmap bitmap2) {
        int bitmapWidth = bitmap.getWidth();
        int bitmapHeight = bitmap.getHeight();
        // zoomBitmap fixes the width to bitmap's width but can leave the height smaller, so the
        // clamps below shrink the work area to the overlap. For example, with bitmap at 100x200
        // and bitmap2 at 200x300, bitmap2 is resized to 100x150, so only 100x150 is mixed.
        if (bitmapWidth != bitmap2.getWidth() || bitmapHeight != bitmap2.getHeight()) {
            bitmap2 = zoomBitmap(bitmap2, bitmapWidth, bitmapHeight);
        }
        if ((bitmapWidth > bitmap2.getWidth())) {
            bitmapWidth = bitmap2.getWidth();
        }
        if ((bitmapHeight > bitmap2.getHeight())) {
            bitmapHeight = bitmap2.getHeight();
        }
        int[] pix1 = new int[bitmapWidth * bitmapHeight];
        int[] pix2 = new int[bitmapWidth * bitmapHeight];
        int[] resultPix = new int[bitmapWidth * bitmapHeight];
        // Both reads use the clamped width as the stride, so pos = j * bitmapWidth + y addresses
        // the same pixel in pix1, pix2 and resultPix.
        bitmap.getPixels(pix1, 0, bitmapWidth, 0, 0, bitmapWidth, bitmapHeight);
        bitmap2.getPixels(pix2, 0, bitmapWidth, 0, 0, bitmapWidth, bitmapHeight);
        for (int y = 0; y < bitmapWidth; y++) {
            for (int j = 0; j < bitmapHeight; j++) {
                int pos = j * bitmapWidth + y;
                int pix;
                if (pix2[pos] == Color.WHITE) {
                    pix = pix2[pos];
                } else {
                    pix = pix1[pos];
                }
                resultPix[pos] = pix;
            }
        }
        // Both inputs go to UiUtil.clearBmp, including a resized copy of bitmap2. The result is a
        // new ARGB_8888 bitmap built from resultPix.
        UiUtil.clearBmp(bitmap);
        UiUtil.clearBmp(bitmap2);
        return Bitmap.createBitmap(resultPix, bitmapWidth, bitmapHeight, Bitmap.Config.ARGB_8888);
    }

    /**
     * White pixels in bitmap2 let bitmap show through, and every other bitmap2 pixel replaces it,
     * so bitmap2 acts as a layer on top with white as its clear colour. The resizing, clamping and
     * clearing follow mixTwoBitmapForAscii.
     */
    public static Bitmap mixTwoBitmap(Bitmap bitmap, Bitmap bitmap2) {
        int bitmapWidth = bitmap.getWidth();
        int bitmapHeight = bitmap.getHeight();
        if (bitmapWidth != bitmap2.getWidth() || bitmapHeight != bitmap2.getHeight()) {
            bitmap2 = zoomBitmap(bitmap2, bitmap.getWidth(), bitmap.getHeight());
        }
        if ((bitmapWidth > bitmap2.getWidth())) {
            bitmapWidth = bitmap2.getWidth();
        }
        if ((bitmapHeight > bitmap2.getHeight())) {
            bitmapHeight = bitmap2.getHeight();
        }
        int[] pix1 = new int[bitmapWidth * bitmapHeight];
        int[] pix2 = new int[bitmapWidth * bitmapHeight];
        int[] resultPix = new int[bitmapWidth * bitmapHeight];
        bitmap.getPixels(pix1, 0, bitmapWidth, 0, 0, bitmapWidth, bitmapHeight);
        bitmap2.getPixels(pix2, 0, bitmapWidth, 0, 0, bitmapWidth, bitmapHeight);
        for (int y = 0; y < bitmapWidth; y++) {
            for (int j = 0; j < bitmapHeight; j++) {
                int pos = j * bitmapWidth + y;
                int pix;
                if (pix2[pos] == Color.WHITE) {
                    pix = pix1[pos];
                } else {
                    pix = pix2[pos];
                }
                resultPix[pos] = pix;
            }
        }
        UiUtil.clearBmp(bitmap);
        UiUtil.clearBmp(bitmap2);
        return Bitmap.createBitmap(resultPix, bitmapWidth, bitmapHeight, Bitmap.Config.ARGB_8888);
    }

    /**
     * @description 两张图片均值融合
     */
    public static Bitmap mixBitmap(Bitmap bitmap, Bitmap bitmap2) {
        int bitmapWidth = bitmap.getWidth();
        int bitmapHeight = bitmap.getHeight();
        int[] pix1 = new int[bitmapWidth * bitmapHeight];
        int[] pix2 = new int[bitmapWidth * bitmapHeight];
        int[] resultPix = new int[bitmapWidth * bitmapHeight];
        // The arrays are sized from bitmap's full dimensions before clamping, so only the first
        // bitmapWidth * bitmapHeight entries are read and written.
        if (bitmapWidth != bitmap2.getWidth() || bitmapHeight != bitmap2.getHeight()) {
            bitmap2 = zoomBitmap(bitmap2, bitmap.getWidth(), bitmap.getHeight());
        }

        if ((bitmapWidth > bitmap2.getWidth())) {
            bitmapWidth = bitmap2.getWidth();
        }
        if ((bitmapHeight > bitmap2.getHeight())) {
            bitmapHeight = bitmap2.getHeight();
        }
        bitmap.getPixels(pix1, 0, bitmapWidth, 0, 0, bitmapWidth, bitmapHeight);
        Log.i("xcf", "-----------height1:" + bitmapHeight + "," + bitmap2.getHeight());
        bitmap2.getPixels(pix2, 0, bitmapWidth, 0, 0, bitmapWidth, bitmapHeight);
        for (int y = 0; y < bitmapWidth; y++) {
            for (int j = 0; j < bitmapHeight; j++) {
                int pos = j * bitmapWidth + y;
                // Each channel goes through mixInt, and Color.rgb makes every output pixel fully
                // opaque, dropping the alpha of both inputs.
                int r = mixInt(Color.red(pix1[pos]), Color.red(pix2[pos]));
                int g = mixInt(Color.green(pix1[pos]), Color.green(pix2[pos]));
                int b = mixInt(Color.blue(pix1[pos]), Color.blue(pix2[pos]));
                resultPix[pos] = Color.rgb(r, g, b);

            }
        }
        UiUtil.clearBmp(bitmap);
        UiUtil.clearBmp(bitmap2);
        return Bitmap.createBitmap(resultPix, bitmapWidth, bitmapHeight, Bitmap.Config.ARGB_8888);
    }

    /**
     * Weights the first value twice, (int2 + 2 * int1) / 3 with integer division, so 90 and 30
     * give (30 + 180) / 3 = 70. When both inputs lie in 0 to 255, the result does too.
     */
    private static int mixInt(int int1, int int2) {
        return (int2 + int1 + int1) / 3;
    }

    /**
     * @description 获取图片某个点的Rgb值
     */
    public static double getPixel(int xcorrd, int ycorrd, Bitmap bitmap) {
        // Returns the packed ARGB colour from Bitmap.getPixel widened to double. Coordinates
        // outside the bitmap return 0, the same value as a transparent black pixel.
        if (xcorrd >= 0 && xcorrd < bitmap.getWidth() && ycorrd >= 0 && ycorrd < bitmap.getHeight()) {
            return bitmap.getPixel(xcorrd, ycorrd);
        }
        return 0;
    }
}
