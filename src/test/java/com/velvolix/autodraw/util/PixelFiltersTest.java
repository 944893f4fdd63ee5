/*
 * Checks the pixel filters on small hand-built bitmaps with native graphics. halves() gives a
 * 40x40 image with a sharp vertical boundary between columns 19 and 20. quadrants() gives a 20x20
 * image of four flat 10x10 colours. SobelUtils.Sobel should leave flat areas white and darken the
 * boundary for types 0, 2 and 3. CommenUtils.toGrayscale and toBlack are then checked pixel by
 * pixel.
 */
package com.velvolix.autodraw.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Color;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PixelFiltersTest {

    /** 40x40: left half a mid red, right half white. */
    private static Bitmap halves() {
        Bitmap bmp = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
        bmp.eraseColor(Color.WHITE);
        for (int y = 0; y < 40; y++) {
            for (int x = 0; x < 20; x++) {
                bmp.setPixel(x, y, Color.rgb(230, 60, 60));
            }
        }
        return bmp;
    }

    /** Red, green, blue and white quadrants. */
    private static Bitmap quadrants() {
        Bitmap bmp = Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888);
        int[] colors = {Color.RED, Color.rgb(0, 160, 0), Color.BLUE, Color.WHITE};
        for (int y = 0; y < 20; y++) {
            for (int x = 0; x < 20; x++) {
                // The index is (y / 10) * 2 + x / 10, giving red at top left, green at top right,
                // blue at bottom left and white at bottom right. For example, (15,15) gives 1 * 2
                // + 1 = 3, which is white.
                bmp.setPixel(x, y, colors[(y / 10) * 2 + x / 10]);
            }
        }
        return bmp;
    }

    private static int lum(int c) {
        // An integer mean of the three channels; rgb(230, 60, 60) gives 350 / 3 = 116.
        return (Color.red(c) + Color.green(c) + Color.blue(c)) / 3;
    }

    @Test
    public void sobelDrawsDarkEdgesOnWhiteForSketchLineAndScan() {
        for (int type : new int[]{0, 2, 3}) {
            Bitmap out = SobelUtils.Sobel(halves(), type);
            // Columns 5 and 34 lie well inside the flat red and white halves, so no edge should
            // show there.
            assertEquals(Color.WHITE, out.getPixel(5, 20));
            assertEquals(Color.WHITE, out.getPixel(34, 20));
            // Takes the darker of the two columns beside the boundary, so the check passes
            // whichever side the edge lands on.
            int edge = Math.min(lum(out.getPixel(19, 20)), lum(out.getPixel(20, 20)));
            assertTrue("type " + type + " edge " + edge, edge < 100);
        }
    }

    @Test
    public void grayscaleGivesGreyAndBlackGivesOnlyBlackAndWhite() {
        Bitmap grey = CommenUtils.toGrayscale(quadrants());
        Bitmap bw = CommenUtils.toBlack(quadrants());
        boolean black = false, white = false;
        for (int y = 0; y < 20; y++) {
            for (int x = 0; x < 20; x++) {
                int g = grey.getPixel(x, y);
                assertTrue(Color.red(g) == Color.green(g) && Color.green(g) == Color.blue(g));
                int b = bw.getPixel(x, y);
                assertTrue(b == Color.BLACK || b == Color.WHITE);
                black |= b == Color.BLACK;
                white |= b == Color.WHITE;
            }
        }
        // Both colours must appear, so an all-black or all-white result fails.
        assertTrue(black && white);
        // The white quadrant must stay pure white through the grayscale filter.
        assertEquals(Color.WHITE, grey.getPixel(15, 15));
    }
}
