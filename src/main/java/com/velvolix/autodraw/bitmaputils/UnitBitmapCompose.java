/*
 * Turns a photo into a brush-stroke picture on a white canvas of the same size. It walks a grid of
 * unit-sized cells, samples one pixel at each cell's centre and stamps a rotated oval in that
 * colour. Each dab saves, translates, rotates and restores the canvas, so a dab's rotation applies
 * to that dab only.
 */
package com.velvolix.autodraw.bitmaputils;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;

import java.util.Random;

/**
 * Brush painting composed of units: the photo is split into small square units and each unit is
 * painted as one short, slanted brush dab in the photo's colour at its centre.
 */
public class UnitBitmapCompose {

    /**
     * Returns a new bitmap of the same size; the input is left as it is.
     */
    public static Bitmap drawBitmapByUnity(Bitmap bitmap) {
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        // About 60 units across, never smaller than 4 pixels.
        int unit = Math.max(4, w / 60);
        Bitmap result = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        result.eraseColor(Color.WHITE);
        Canvas canvas = new Canvas(result);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.FILL);
        // A fixed seed gives the same strokes for the same photo.
        Random random = new Random(w * 31L + h);
        // The dab is an oval centred on the origin, 2 * unit long and 0.9 * unit tall, so it
        // overlaps its neighbours; translate and rotate then place it for each cell.
        RectF dab = new RectF(-unit, -unit * 0.45f, unit, unit * 0.45f);
        for (int y = 0; y < h; y += unit) {
            for (int x = 0; x < w; x += unit) {
                // The last cell of a row or column can reach past the edge; clamping keeps the
                // sampled pixel inside the photo.
                int cx = Math.min(x + unit / 2, w - 1);
                int cy = Math.min(y + unit / 2, h - 1);
                // Setting the alpha byte to full makes every dab opaque, even where the photo is
                // transparent.
                paint.setColor(bitmap.getPixel(cx, cy) | 0xFF000000);
                canvas.save();
                canvas.translate(cx, cy);
                // nextInt(30) returns 0 to 29, so each dab is turned between 30 and 59 degrees.
                canvas.rotate(30 + random.nextInt(30));
                canvas.drawOval(dab, paint);
                canvas.restore();
            }
        }
        return result;
    }
}
