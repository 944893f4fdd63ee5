/*
 * Embossing: each output pixel is mid grey shifted by twice the brightness difference between the
 * pixel and its upper-left neighbour. The result is an opaque grey bitmap of the same size. The
 * one shared instance holds no state.
 */
package com.velvolix.autodraw.bitmaputils;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.velvolix.autodraw.util.SobelUtils;

/**
 * Relief (embossing): the picture as a grey surface lit from the upper left.
 */
public class ImageFilters {

    private static ImageFilters instance;

    private ImageFilters() {
    }

    /**
     * Created on the first call; later calls return the same object.
     */
    public static ImageFilters getInstance() {
        if (instance == null) {
            instance = new ImageFilters();
        }
        return instance;
    }

    /**
     * Each pixel is mid grey plus the step in brightness from its upper left neighbour, so flat
     * areas turn grey and edges stand out light or dark.
     */
    public Bitmap reliefImage(Bitmap bitmap) {
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        int[] pix = new int[w * h];
        bitmap.getPixels(pix, 0, w, 0, 0, w, h);
        int[] out = new int[w * h];
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                int c = pix[y * w + x];
                // Indices are clamped at the top row and left column, so edge pixels compare with
                // an edge neighbour. Pixel (0, 0) compares with itself and becomes 128.
                int p = pix[Math.max(0, y - 1) * w + Math.max(0, x - 1)];
                // For example, lum 100 against 80 gives 128 + 20*2 = 168. The result is then
                // clamped to 0 to 255.
                int v = 128 + (SobelUtils.lum(c) - SobelUtils.lum(p)) * 2;
                v = Math.max(0, Math.min(255, v));
                out[y * w + x] = Color.rgb(v, v, v);
            }
        }
        return Bitmap.createBitmap(out, w, h, Bitmap.Config.ARGB_8888);
    }
}
