/*
 * Groups every pixel into one of 20 brightness levels. For each output pixel, it counts the levels
 * in the 7x7 window around it, clipped at the borders. It then takes the most common level and
 * writes the mean colour of the pixels at that level. The histogram arrays are reused and cleared
 * for each pixel, and the output is always opaque.
 */
package com.velvolix.autodraw.bitmaputils;

import android.graphics.Bitmap;

import java.util.Arrays;

/**
 * Oil paint: each pixel takes the mean colour of the most frequent brightness level in the square
 * around it, which flattens the photo into brush-like patches of colour.
 */
public class OilPaintFilter {

    /**
     * A radius of 3 gives a window of up to 7 by 7 = 49 pixels.
     */
    private final int radius = 3;
    private final int levels = 20;

    public Bitmap oilFilter(Bitmap bitmap) {
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        int[] pix = new int[w * h];
        bitmap.getPixels(pix, 0, w, 0, 0, w, h);
        int[] level = new int[w * h];
        for (int i = 0; i < pix.length; i++) {
            int c = pix[i];
            // The largest sum, 765 for white, gives 765*20/768 = 19, so levels always fall in 0 to
            // 19 and index the arrays safely.
            level[i] = (((c >> 16) & 0xFF) + ((c >> 8) & 0xFF) + (c & 0xFF)) * levels / (3 * 256);
        }
        int[] out = new int[w * h];
        int[] count = new int[levels];
        int[] sumR = new int[levels];
        int[] sumG = new int[levels];
        int[] sumB = new int[levels];
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                Arrays.fill(count, 0);
                Arrays.fill(sumR, 0);
                Arrays.fill(sumG, 0);
                Arrays.fill(sumB, 0);
                for (int j = Math.max(0, y - radius); j <= Math.min(h - 1, y + radius); j++) {
                    for (int i = Math.max(0, x - radius); i <= Math.min(w - 1, x + radius); i++) {
                        int idx = j * w + i;
                        int l = level[idx];
                        int c = pix[idx];
                        count[l]++;
                        sumR[l] += (c >> 16) & 0xFF;
                        sumG[l] += (c >> 8) & 0xFF;
                        sumB[l] += c & 0xFF;
                    }
                }
                int best = 0;
                // The strict > means a tie goes to the lowest brightness level.
                for (int l = 1; l < levels; l++) {
                    if (count[l] > count[best]) {
                        best = l;
                    }
                }
                // n is at least 1, because the pixel itself is always inside its own window.
                int n = count[best];
                // The integer means truncate, and alpha is forced to 255 whatever the source alpha
                // was.
                out[y * w + x] = 0xFF000000 | (sumR[best] / n) << 16 | (sumG[best] / n) << 8 | (sumB[best] / n);
            }
        }
        return Bitmap.createBitmap(out, w, h, Bitmap.Config.ARGB_8888);
    }
}
