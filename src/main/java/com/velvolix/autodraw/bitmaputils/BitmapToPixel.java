/*
 * Pixelates a bitmap by filling each block of a new same-sized bitmap with the color of the
 * block's top-left pixel.
 */
package com.velvolix.autodraw.bitmaputils;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.velvolix.autodraw.util.CommenUtils;

public class BitmapToPixel {
    public static Bitmap pixelate(Bitmap bitmap, int blockSize) {
        // Covers the whole image from the top-left corner.
        return pixelate(bitmap, blockSize, 0, 0, bitmap.getWidth(), bitmap.getHeight());
    }

    public static Bitmap pixelate(Bitmap bitmap, int blockSize, int offsetX, int offsetY, int maxX, int maxY) {

        int width = bitmap.getWidth();
        int height = bitmap.getHeight();

        Bitmap pixelatedBitmap = CommenUtils.getBitmap(width, height);

        Canvas canvas = new Canvas(pixelatedBitmap);
        Paint paint = new Paint();

        for (int x = offsetX; x < maxX; x += blockSize) {
            for (int y = offsetY; y < maxY; y += blockSize) {
                // With blockSize 4, pixel (8, 4) colors the square from (8, 4) to (12, 8).
                paint.setColor(bitmap.getPixel(x, y));

                // Clamping keeps the last, partial blocks inside the bitmap.
                canvas.drawRect(x, y, Math.min(width, x + blockSize), Math.min(height, y + blockSize), paint);
            }
        }

        return pixelatedBitmap;
    }
}
