/*
 * Turns a photo into a white-background drawing by edge detection. The pixels are read once into
 * an array and reduced to luminance. Each pixel's 3x3 Sobel gradient is then measured and mapped
 * to a colour according to the draw type. The result is a new ARGB_8888 bitmap of the same size.
 */
package com.velvolix.autodraw.util;

import android.graphics.Bitmap;
import android.graphics.Color;

/**
 * Edge detection with the Sobel operator. The result is exactly Color.WHITE wherever nothing is
 * drawn, since the drawing view and BitmapLoadUtil.mixTwoBitmapForAscii treat only that value as
 * background.
 */
public class SobelUtils {

    /**
     * drawType 0 (sketch): grey pencil strokes, darker where the edge is stronger.
     * drawType 2 (line): thin black lines where the edge passes a threshold.
     * drawType 3 (scan): black edges plus the photo's dark areas in dark grey, like a photocopy.
     */
    public static Bitmap Sobel(Bitmap bitmap, int drawType) {
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        int[] pix = new int[w * h];
        bitmap.getPixels(pix, 0, w, 0, 0, w, h);
        int[] grey = new int[w * h];
        // Alpha is ignored: a transparent pixel counts by its RGB values alone.
        for (int i = 0; i < pix.length; i++) {
            grey[i] = lum(pix[i]);
        }
        int[] out = new int[w * h];
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                // Border pixels repeat their nearest neighbour.
                int xl = Math.max(x - 1, 0), xr = Math.min(x + 1, w - 1);
                int yt = Math.max(y - 1, 0), yb = Math.min(y + 1, h - 1);
                // Horizontal gradient: the right column minus the left column, with the centre row
                // weighted twice.
                int gx = grey[yt * w + xr] + 2 * grey[y * w + xr] + grey[yb * w + xr]
                        - grey[yt * w + xl] - 2 * grey[y * w + xl] - grey[yb * w + xl];
                // Vertical gradient: the bottom row minus the top row, with the centre column
                // weighted twice.
                int gy = grey[yb * w + xl] + 2 * grey[yb * w + x] + grey[yb * w + xr]
                        - grey[yt * w + xl] - 2 * grey[yt * w + x] - grey[yt * w + xr];
                // A black to white step gives 4 * 255 in one direction: scaled to 0..255.
                int m = Math.min(255, (int) Math.sqrt(gx * gx + gy * gy) / 4);
                int c = Color.WHITE;
                switch (drawType) {
                    case 2:
                        if (m > 60) {
                            c = Color.BLACK;
                        }
                        break;
                    case 3:
                        if (m > 40) {
                            c = Color.BLACK;
                        } else if (grey[y * w + x] < 60) {
                            c = 0xFF404040;
                        }
                        break;
                    // Every type other than 2 and 3, including 1, takes the sketch path. v stays
                    // white until m reaches 13 (v = 229). m = 64 gives grey 127, and m of 128 or
                    // more clamps to black.
                    default:
                        int v = 255 - m * 2;
                        if (v < 230) {
                            v = Math.max(v, 0);
                            c = Color.rgb(v, v, v);
                        }
                        break;
                }
                out[y * w + x] = c;
            }
        }
        return Bitmap.createBitmap(out, w, h, Bitmap.Config.ARGB_8888);
    }

    public static int lum(int c) {
        // The integer weights sum to 1000, so pure white gives exactly 255 and pure black gives 0.
        return (Color.red(c) * 299 + Color.green(c) * 587 + Color.blue(c) * 114) / 1000;
    }
}
