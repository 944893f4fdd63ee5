/*
 * Covers UiUtil's draft saving, its colour filter and a null check. saveDraft returns a status
 * code, and the tests pin three of its values. It gives 3 after writing the PNG to the sd path
 * plus /autodraw/draft/ and the name, 0 for a recycled bitmap, and 1 when the draft folder cannot
 * be made. The filter test paints black and white through a filtered Paint onto a 2x1 bitmap.
 */
package com.velvolix.autodraw.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;

import com.velvolix.autodraw.Myapp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class UiUtilTest {

    private static Bitmap red() {
        Bitmap bmp = Bitmap.createBitmap(8, 6, Bitmap.Config.ARGB_8888);
        bmp.eraseColor(Color.RED);
        return bmp;
    }

    @Test
    public void saveDraftWritesThePictureIntoTheDraftFolder() throws Exception {
        String name = UiUtil.createDraftName(Myapp.context);
        // 3 is the status for a draft written successfully.
        assertEquals(3, UiUtil.saveDraft(red(), name));

        File file = new File(UiUtil.getSdPath(Myapp.context) + "/autodraw/draft/" + name);
        // Reads the raw bytes and decodes them, so the check covers exactly what reached the disk.
        byte[] png = java.nio.file.Files.readAllBytes(file.toPath());
        Bitmap read = BitmapFactory.decodeByteArray(png, 0, png.length);
        assertNotNull(read);
        assertEquals(8, read.getWidth());
        // An 8-wide read-back with a red pixel at (3,3) shows the picture kept its size and
        // colour.
        assertEquals(Color.RED, read.getPixel(3, 3));
    }

    @Test
    public void saveDraftReportsFailureAndAnUnwritableFolder() throws Exception {
        Bitmap gone = red();
        // A recycled bitmap cannot be written, and saveDraft must report 0 instead of throwing.
        gone.recycle();
        assertEquals(0, UiUtil.saveDraft(gone, "a.png"));

        // A plain file where the autodraw folder belongs: the draft folder cannot be made.
        File autodraw = new File(UiUtil.getSdPath(Myapp.context), "autodraw");
        // With a plain file named autodraw in place, autodraw/draft cannot be created, and
        // saveDraft must report 1.
        assertTrue(autodraw.createNewFile());
        assertEquals(1, UiUtil.saveDraft(red(), "b.png"));
    }

    @Test
    public void colorFilterTurnsBlackInkIntoThePaintColour() {
        android.graphics.Paint paint = new android.graphics.Paint();
        UiUtil.setMyColorFilter(paint, Color.BLUE);
        Bitmap bmp = Bitmap.createBitmap(2, 1, Bitmap.Config.ARGB_8888);
        android.graphics.Canvas canvas = new android.graphics.Canvas(bmp);
        paint.setColor(Color.BLACK);
        canvas.drawRect(0, 0, 1, 1, paint);
        paint.setColor(Color.WHITE);
        canvas.drawRect(1, 0, 2, 1, paint);
        // Black ink comes out as the filter colour, while white stays white.
        assertEquals(Color.BLUE, bmp.getPixel(0, 0));
        assertEquals(Color.WHITE, bmp.getPixel(1, 0));
        assertFalse(UiUtil.isBitmapNotNull(null));
    }
}
