/*
 * Loads the photo, scales it to the size used by the other drawing types, and reads all its pixels
 * into one row-major array. The image is then covered with CELL-sized squares. Each square's mean
 * SobelUtils.lum value selects one character of baseChar, which is drawn centred in the square on
 * a white bitmap. The static baseChar is shared state: a change made by the settings affects the
 * next call.
 */
package com.velvolix.autodraw.bitmaputils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;

import com.velvolix.autodraw.Myapp;
import com.velvolix.autodraw.util.SobelUtils;

/**
 * Character pictures: the photo drawn as black characters on white, one character per square
 * cell, chosen from baseChar by the cell's brightness.
 */
public class BitmapToAscii {

    /**
     * 16 characters ordered from dense to sparse ink, so dark cells get heavy glyphs.
     */
    private static final String DEFAULT_CHAR = "#8XOHLTI)i=+;:,.";

    /**
     * The characters from darkest to lightest. SettingDialog switches it between "01" and the
     * default set.
     */
    public static String baseChar = DEFAULT_CHAR;

    /**
     * Side of one character cell in pixels.
     */
    static final int CELL = 12;

    /**
     * Restores the default character set after the settings have switched it.
     */
    public static void initBase() {
        baseChar = DEFAULT_CHAR;
    }

    /**
     * The photo at path is loaded and scaled as AutoDrawActivity loads it for the other drawing
     * types (to the screen width), so the picture has the size of their bitmap. Returns null when
     * the photo cannot be read.
     */
    public static Bitmap createAsciiPic(String path, Context context) {
        Bitmap photo = BitmapLoadUtil.get().getBitmap(path);
        if (photo == null) {
            return null;
        }
        photo = BitmapLoadUtil.zoomBitmap(photo, Myapp.getmSWidth(), Myapp.getmSHeight());
        if (photo == null) {
            return null;
        }
        int w = photo.getWidth();
        int h = photo.getHeight();
        int[] pix = new int[w * h];
        photo.getPixels(pix, 0, w, 0, 0, w, h);

        Bitmap result = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        // drawText paints only the glyphs, so the paper must be filled with white first.
        result.eraseColor(Color.WHITE);
        Canvas canvas = new Canvas(result);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.BLACK);
        paint.setTypeface(Typeface.MONOSPACE);
        paint.setTextSize(CELL);
        Paint.FontMetrics fm = paint.getFontMetrics();
        // Baseline that centres the glyph box vertically in its cell.
        float baseline = (CELL - fm.bottom - fm.top) / 2;
        String chars = baseChar;
        // The last row and column of cells can be cut short by the image edge. Those cells average
        // fewer pixels, and n is never zero because x < w and y < h.
        for (int y = 0; y < h; y += CELL) {
            for (int x = 0; x < w; x += CELL) {
                long sum = 0;
                int n = 0;
                for (int j = y; j < Math.min(h, y + CELL); j++) {
                    for (int i = x; i < Math.min(w, x + CELL); i++) {
                        sum += SobelUtils.lum(pix[j * w + i]);
                        n++;
                    }
                }
                // For a mean of 0 to 255 the index stays below the length. For example, a mean of
                // 200 with 16 characters gives 200*16/256 = 12, and with "01" a mean of 100 gives
                // 0.
                int index = (int) (sum / n) * chars.length() / 256;
                String ch = String.valueOf(chars.charAt(index));
                // The monospace glyph is centred horizontally by its measured width, so narrow
                // characters are not pushed to the left of the cell.
                canvas.drawText(ch, x + (CELL - paint.measureText(ch)) / 2, y + baseline, paint);
            }
        }
        // The scaled photo is recycled here because only its pixel array was needed.
        photo.recycle();
        return result;
    }
}
