/*
 * Runs the bitmap filters on small generated images under native graphics, checking output size,
 * that pixels change, channel ranges and what the ASCII renderer draws. The ASCII test sets
 * BitmapToAscii.baseChar, so resetChars restores it after every test.
 */
package com.velvolix.autodraw.bitmaputils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.Color;

import com.velvolix.autodraw.Myapp;
import com.velvolix.autodraw.util.CommenUtils;
import com.velvolix.autodraw.util.ImageFilters;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FiltersTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @After
    public void resetChars() {
        // Restores the base characters that BitmapToAscii keeps in static state.
        BitmapToAscii.initBase();
    }

    /** A colour gradient, so every filter has detail to work on. */
    private static Bitmap gradient() {
        // Each channel stays within range: x × 6 and (x + y) × 3 are at most 234 for x and y up to
        // 39.
        Bitmap bmp = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
        for (int y = 0; y < 40; y++) {
            for (int x = 0; x < 40; x++) {
                bmp.setPixel(x, y, Color.rgb(x * 6, y * 6, (x + y) * 3));
            }
        }
        return bmp;
    }

    /**
     * Counts the positions where two bitmaps of equal size hold different pixels.
     */
    private static int changed(Bitmap a, Bitmap b) {
        int n = 0;
        for (int y = 0; y < a.getHeight(); y++) {
            for (int x = 0; x < a.getWidth(); x++) {
                n += a.getPixel(x, y) != b.getPixel(x, y) ? 1 : 0;
            }
        }
        return n;
    }

    @Test
    public void reliefOilAndCartoonChangeThePhotoAtItsSize() {
        Bitmap photo = gradient();
        Bitmap[] outs = {
                ImageFilters.getCartoon(photo, 2),
                com.velvolix.autodraw.bitmaputils.ImageFilters.getInstance().reliefImage(photo),
                new OilPaintFilter().oilFilter(photo),
                UnitBitmapCompose.drawBitmapByUnity(photo),
                CommenUtils.toOil(new OilPaintFilter().oilFilter(photo)),
        };
        for (Bitmap out : outs) {
            assertEquals(40, out.getWidth());
            assertEquals(40, out.getHeight());
            // More than 800 of the 1600 pixels, over half, must differ from the source.
            assertTrue(changed(photo, out) > 800);
        }
    }

    /**
     * Compares one CELL by CELL square whose top-left corner is (x0, y0).
     */
    private boolean sameCell(Bitmap a, Bitmap b, int x0, int y0) {
        for (int y = y0; y < y0 + BitmapToAscii.CELL; y++) {
            for (int x = x0; x < x0 + BitmapToAscii.CELL; x++) {
                if (a.getPixel(x, y) != b.getPixel(x, y)) {
                    return false;
                }
            }
        }
        return true;
    }

    @Test
    public void asciiPictureHoldsOnlyBaseCharGlyphsAtTheDrawingSize() throws Exception {
        // Resources and screen size have to be loaded before createAsciiPic and getmSWidth can be
        // used.
        Myapp.initRes(app);
        // Left half black, right half white.
        Bitmap photo = Bitmap.createBitmap(64, 32, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.WHITE);
        for (int y = 0; y < 32; y++) {
            for (int x = 0; x < 32; x++) {
                photo.setPixel(x, y, Color.BLACK);
            }
        }
        File file = new File(app.getCacheDir(), "ascii.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            photo.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        String path = file.getPath();
        // Rendering with "0" alone and "1" alone gives the two glyph images that every cell of the
        // mixed rendering is compared against.
        BitmapToAscii.baseChar = "0";
        Bitmap zeros = BitmapToAscii.createAsciiPic(path, app);
        BitmapToAscii.baseChar = "1";
        Bitmap ones = BitmapToAscii.createAsciiPic(path, app);
        BitmapToAscii.baseChar = "01";
        Bitmap pic = BitmapToAscii.createAsciiPic(path, app);

        // The size of the bitmap AutoDrawActivity gives the other drawing types.
        Bitmap drawn = BitmapLoadUtil.zoomBitmap(BitmapLoadUtil.get().getBitmap(path),
                Myapp.getmSWidth(), Myapp.getmSHeight());
        assertEquals(drawn.getWidth(), pic.getWidth());
        assertEquals(drawn.getHeight(), pic.getHeight());

        int cell = BitmapToAscii.CELL;
        assertTrue(!sameCell(zeros, ones, 0, 0));
        // The black top-left cell takes the first character, and the white right side takes the
        // last.
        assertTrue(sameCell(pic, zeros, 0, 0));
        // (width / cell − 1) × cell is the left edge of the last whole cell: width 100 with cell 8
        // gives 88.
        assertTrue(sameCell(pic, ones, (pic.getWidth() / cell - 1) * cell, 0));
        // The loop bounds skip partial cells at the right and bottom edges, which match neither
        // glyph.
        for (int y = 0; y + cell <= pic.getHeight(); y += cell) {
            for (int x = 0; x + cell <= pic.getWidth(); x += cell) {
                assertTrue(sameCell(pic, zeros, x, y) || sameCell(pic, ones, x, y));
            }
        }
    }

    @Test
    public void loadingFollowsTheAskedSizeAndZoomCropsATallPhotoToItsMiddle() throws Exception {
        Bitmap photo = Bitmap.createBitmap(400, 400, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.GRAY);
        File file = new File(app.getCacheDir(), "square.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            photo.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        assertEquals(400, BitmapLoadUtil.get().getBitmap(file.getPath(), 400, 400).getWidth());
        // Loading at 100 by 100 scales the 400-wide photo down to 100 wide.
        assertEquals(100, BitmapLoadUtil.get().getBitmap(file.getPath(), 100, 100).getWidth());

        // Red above and blue below a green middle of the target's shape.
        Bitmap tall = Bitmap.createBitmap(100, 300, Bitmap.Config.ARGB_8888);
        tall.eraseColor(Color.GREEN);
        for (int x = 0; x < 100; x++) {
            for (int y = 0; y < 50; y++) {
                tall.setPixel(x, y, Color.RED);
                tall.setPixel(x, 299 - y, Color.BLUE);
            }
        }
        // The source's 1:3 shape is cut to the target's 1:2 by keeping rows 50 to 249, which are
        // all green, so the red top and the blue bottom are dropped.
        Bitmap zoomed = BitmapLoadUtil.zoomBitmap(tall, 100, 200);
        assertEquals(100, zoomed.getWidth());
        assertEquals(200, zoomed.getHeight());
        assertEquals(Color.GREEN, zoomed.getPixel(50, 0));
        assertEquals(Color.GREEN, zoomed.getPixel(50, 199));
    }

    @Test
    public void leastSquareSmoothingKeepsOpaqueChannelsInRange() {
        // A source pixel with mid-range channels comes out opaque grey, with red equal to blue,
        // and above zero.
        Bitmap gray = new BitmapToCartoon().getBitByLeastSquare(gradient());
        int c = gray.getPixel(20, 20);
        assertEquals(255, Color.alpha(c));
        assertEquals(Color.red(c), Color.blue(c));
        assertTrue(Color.red(c) > 0);

        // A sharp black and white edge, where the weights overshoot both ways.
        Bitmap edge = Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888);
        edge.eraseColor(Color.WHITE);
        for (int y = 0; y < 20; y++) {
            for (int x = 0; x < 10; x++) {
                edge.setPixel(x, y, Color.BLACK);
            }
        }
        // Each output channel must stay within 128 of the input, so an overshoot that wrapped
        // around, such as 260 turning into 4, would fail.
        Bitmap smooth = LeastSquareFilter.getBitmap(edge);
        for (int y = 0; y < 20; y++) {
            for (int x = 0; x < 20; x++) {
                int out = smooth.getPixel(x, y);
                assertEquals(255, Color.alpha(out));
                assertTrue(x + "," + y, Math.abs(Color.red(out) - Color.red(edge.getPixel(x, y))) < 128);
            }
        }
    }

    @Test
    public void licFollowsTheSaddleAlongTheMiddleRowAndAveragesEachChannel() {
        Bitmap uniform = Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888);
        uniform.eraseColor(Color.rgb(10, 20, 30));
        Bitmap out = new LICUtil().makeLICImage(uniform);
        // Averaging identical pixels leaves the colour unchanged.
        assertEquals(Color.rgb(10, 20, 30), out.getPixel(5, 5));

        // One colour a row: the flow along the middle row is horizontal, so that row keeps its own.
        Bitmap rows = Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888);
        for (int y = 0; y < 20; y++) {
            for (int x = 0; x < 40; x++) {
                // Blue is y × 12, so the middle row, y = 10, holds 120.
                rows.setPixel(x, y, Color.rgb(0, 0, y * 12));
            }
        }
        out = new LICUtil().makeLICImage(rows);
        for (int x = 0; x < 40; x++) {
            assertEquals("x " + x, Color.rgb(0, 0, 120), out.getPixel(x, 10));
        }
    }

    @Test
    public void asciiPictureOfAnUnreadablePathIsNull() {
        Myapp.initRes(app);
        assertNull(BitmapToAscii.createAsciiPic(new File(app.getCacheDir(), "none.png").getPath(), app));
    }
}
