package com.linecutfeng.lowpoly;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Color;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LowPolyTest {

    @After
    public void reset() {
        LowPoly.initData();
    }

    /** Pixels close to pure green, the line colour. */
    private static int greenPixels(Bitmap b, boolean onlyLinesOnWhite) {
        int n = 0;
        for (int y = 0; y < b.getHeight(); y++) {
            for (int x = 0; x < b.getWidth(); x++) {
                int c = b.getPixel(x, y);
                if (onlyLinesOnWhite) {
                    // Lines blended on white keep red equal to blue: no block colour shows.
                    assertEquals(Color.red(c), Color.blue(c));
                }
                n += Color.green(c) > 200 && Color.red(c) < 60 && Color.blue(c) < 60 ? 1 : 0;
            }
        }
        return n;
    }

    @Test
    public void linesInLineColorForMode0AndNoneForMode1() throws Exception {
        Bitmap photo = Bitmap.createBitmap(60, 60, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.RED);
        for (int y = 30; y < 60; y++) {
            for (int x = 0; x < 60; x++) {
                photo.setPixel(x, y, Color.BLUE);
            }
        }
        LowPoly.size = 15;
        LowPoly.lineColor = Color.GREEN;
        LowPoly.fillMode = 0;
        assertTrue(greenPixels(LowPoly.generate(photo), true) > 100);
        LowPoly.fillMode = 1;
        Bitmap blocks = LowPoly.generate(photo);
        assertEquals(0, greenPixels(blocks, false));
        assertEquals(Color.RED, blocks.getPixel(10, 5));
        assertEquals(Color.BLUE, blocks.getPixel(10, 55));
    }
}
