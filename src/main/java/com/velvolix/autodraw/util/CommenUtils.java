/*
 * Bitmap helpers for drawing. One makes a blank white bitmap, and three turn a photo into a new
 * bitmap: grey, two-tone or oil-like. Each filter reads every pixel into an int array, row after
 * row with stride w, and builds a new bitmap from the result. The input bitmap is never changed.
 */
package com.velvolix.autodraw.util;

import android.graphics.Bitmap;
import android.graphics.Color;

/**
 * Per-pixel filters for the drawing types, and a blank canvas bitmap.
 */
public class CommenUtils {

    /**
     * A mutable white bitmap of the given size.
     */
    public static Bitmap getBitmap(int width, int height) {
        // createBitmap with a size and a config returns a mutable bitmap, so it can be drawn on.
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.WHITE);
        return bitmap;
    }

    /**
     * Grey by luminance; white stays exactly white.
     */
    public static Bitmap toGrayscale(Bitmap bitmap) {
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        int[] pix = new int[w * h];
        bitmap.getPixels(pix, 0, w, 0, 0, w, h);
        for (int i = 0; i < pix.length; i++) {
            int v = SobelUtils.lum(pix[i]);
            // Color.rgb gives full alpha, so the source's transparency is dropped.
            pix[i] = Color.rgb(v, v, v);
        }
        return Bitmap.createBitmap(pix, w, h, Bitmap.Config.ARGB_8888);
    }

    /**
     * Black and white only: pixels darker than the photo's mean luminance turn black, the rest
     * white.
     */
    public static Bitmap toBlack(Bitmap bitmap) {
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        int[] pix = new int[w * h];
        bitmap.getPixels(pix, 0, w, 0, 0, w, h);
        // The sum is a long, because adding up the luminance of millions of pixels can pass the
        // range of an int.
        long sum = 0;
        for (int i = 0; i < pix.length; i++) {
            pix[i] = SobelUtils.lum(pix[i]);
            sum += pix[i];
        }
        long mean = sum / pix.length;
        for (int i = 0; i < pix.length; i++) {
            // With a mean of 100, a luminance of 99 turns black and 100 turns white. The array
            // holds luminance until this loop writes colours into it.
            pix[i] = pix[i] < mean ? Color.BLACK : Color.WHITE;
        }
        return Bitmap.createBitmap(pix, w, h, Bitmap.Config.ARGB_8888);
    }

    /**
     * Thick paint: colours are reduced to 6 levels a channel and each pixel is lit or shaded by
     * the step to its lower right neighbour, as if the paint stood out from the canvas.
     */
    public static Bitmap toOil(Bitmap bitmap) {
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        int[] pix = new int[w * h];
        bitmap.getPixels(pix, 0, w, 0, 0, w, h);
        int[] out = new int[w * h];
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                int c = pix[y * w + x];
                // The neighbour is clamped to the last row and column. The bottom-right pixel
                // compares with itself and gets a shade of 0.
                int n = pix[Math.min(y + 1, h - 1) * w + Math.min(x + 1, w - 1)];
                // For example, a pixel of luminance 120 next to 80 gets a shade of +20, so it is
                // lit. The reverse case gets −20, so it is shaded.
                int shade = (SobelUtils.lum(c) - SobelUtils.lum(n)) / 2;
                out[y * w + x] = Color.rgb(level(Color.red(c), shade), level(Color.green(c), shade),
                        level(Color.blue(c), shade));
            }
        }
        return Bitmap.createBitmap(out, w, h, Bitmap.Config.ARGB_8888);
    }

    private static int level(int v, int shade) {
        // A channel of 130 gives 130/51 ≈ 2.55, which rounds to 3, so 153. With a shade of 20 it
        // becomes 173. Values outside 0–255 are clamped.
        v = Math.round(v / 51f) * 51 + shade;
        return Math.max(0, Math.min(255, v));
    }
}
