/*
 * A cartoon filter built from a box blur, colour flattening and Sobel outlines.
 */
package com.velvolix.autodraw.util;

import android.graphics.Bitmap;
import android.graphics.Color;

/**
 * Cartoon filter: flat colours with black outlines.
 */
public class ImageFilters {

    /**
     * The photo is blurred over a square of the given radius, its colours reduced to 4 levels a
     * channel, and the edges of the line drawing (SobelUtils type 2) laid over it in black.
     */
    public static Bitmap getCartoon(Bitmap bitmap, int radius) {
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        int[] pix = new int[w * h];
        bitmap.getPixels(pix, 0, w, 0, 0, w, h);
        int[] edges = new int[w * h];
        // The edge bitmap is read with the source's w and h, so Sobel has to return a bitmap of
        // the same size.
        Bitmap lines = SobelUtils.Sobel(bitmap, 2);
        lines.getPixels(edges, 0, w, 0, 0, w, h);
        int[] out = new int[w * h];
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                // Only pixels that are exactly opaque black in the edge image become outline.
                // Other pixels are blurred.
                if (edges[y * w + x] == Color.BLACK) {
                    out[y * w + x] = Color.BLACK;
                    continue;
                }
                int r = 0, g = 0, b = 0, n = 0;
                // The window is clamped at the borders. With radius 2, an inner pixel averages 25
                // pixels and a corner pixel only 9. The cost grows with (2·radius+1)² per pixel.
                for (int j = Math.max(0, y - radius); j <= Math.min(h - 1, y + radius); j++) {
                    for (int i = Math.max(0, x - radius); i <= Math.min(w - 1, x + radius); i++) {
                        int c = pix[j * w + i];
                        r += Color.red(c);
                        g += Color.green(c);
                        b += Color.blue(c);
                        n++;
                    }
                }
                out[y * w + x] = Color.rgb(flat(r / n), flat(g / n), flat(b / n));
            }
        }
        return Bitmap.createBitmap(out, w, h, Bitmap.Config.ARGB_8888);
    }

    private static int flat(int v) {
        // This leaves four levels: 0, 85, 170 and 255. For example, 130 gives 130/85 ≈ 1.53, which
        // rounds to 2, so 170.
        return Math.round(v / 85f) * 85;
    }
}
