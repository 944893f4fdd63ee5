/*
 * Runs DrawOutlineView's drawing styles without a screen. newView() builds the view and hooks an
 * AutoDrawInteface that counts showSelectDialog calls in selectAsked and releases finished on
 * drawFinish. It then sets type and speed and hands over a W x H surface through surfaceChanged,
 * with a SurfaceHolder that draws into a plain bitmap. Pictures come from picture() as
 * column-major int arrays, with -2 marking background, and go in through startDraw. Drawing runs
 * off the test thread, so tests wait on finished with a timeout before reading getImgZoneBmp().
 * SetInfo is set up in setUp before any view exists.
 */
package com.velvolix.autodraw.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.view.Surface;
import android.view.SurfaceHolder;

import com.velvolix.autodraw.bean.SetInfo;
import com.velvolix.autodraw.myinterface.AutoDrawInteface;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.util.concurrent.Semaphore;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DrawOutlineViewTest {
    private static final int W = 12;
    private static final int H = 48;

    /**
     * Starts with no permits, and each drawFinish releases one. Every tryAcquire consumes one
     * finish, so a stray extra release would let a later wait pass early.
     */
    private final Semaphore finished = new Semaphore(0);
    private int selectAsked;

    @Before
    public void setUp() {
        // One-pixel strokes, dots and blocks with no gaps: every style then covers every pixel.
        SetInfo.get().initData(0);
        SetInfo.get().setPaintSize(1);
        SetInfo.get().setLineMargin(0);
    }

    @Test
    public void eachStyleDrawsThePictureAndFinishes() throws Exception {
        int[][] picture = picture(8, 2, 1);
        for (int type : new int[]{0, 3, 4, 5, 6, 7, 8, 9, 10, 12}) {
            DrawOutlineView view = newView(type, 8);
            view.startDraw(0, picture, bitmapOf(picture));
            // Each style gets a new view but shares the same semaphore, with five seconds allowed
            // per style.
            assertTrue("type " + type, finished.tryAcquire(5, TimeUnit.SECONDS));
            assertDrawn("type " + type, picture, view.getImgZoneBmp());
        }
    }

    @Test
    public void toStartPlayAsksForAPictureUntilThereIsOne() throws Exception {
        DrawOutlineView view = newView(6, 8);
        // With no picture, toStartPlay returns 0 and asks once for a picture through
        // showSelectDialog.
        assertEquals(0, view.toStartPlay());
        assertEquals(1, selectAsked);

        int[][] picture = picture(8, 2, 1);
        view.startDraw(0, picture, null);
        assertTrue(finished.tryAcquire(5, TimeUnit.SECONDS));
        // Played again from the kept picture.
        view.getmTmpBmp().eraseColor(Color.WHITE);
        assertEquals(1, view.toStartPlay());
        assertTrue(finished.tryAcquire(5, TimeUnit.SECONDS));
        assertDrawn("replay", picture, view.getImgZoneBmp());
        // Still 1, because the replay used the kept picture without asking for another.
        assertEquals(1, selectAsked);
    }

    @Test
    public void playPausePausesAndResumesARunningDrawing() throws Exception {
        // Speed 1 and a 40-row picture keep the drawing running long enough to pause it midway.
        DrawOutlineView view = newView(8, 1);
        int[][] picture = picture(40, 2, 1);
        view.startDraw(0, picture, null);
        // true means the drawing is now paused.
        assertTrue(view.playPause());
        Thread.sleep(50);
        // The snapshot is taken 50 ms after the pause. The next 100 ms bring no finish and the
        // pixels must not change, which shows that nothing is drawn while paused.
        Bitmap paused = view.getmTmpBmp().copy(Bitmap.Config.ARGB_8888, false);
        assertFalse(finished.tryAcquire(100, TimeUnit.MILLISECONDS));
        assertTrue(view.getCurrStyle().isDrawing());
        assertTrue(paused.sameAs(view.getmTmpBmp()));

        // false means the drawing resumed, and it must then run to the end.
        assertFalse(view.playPause());
        assertTrue(finished.tryAcquire(5, TimeUnit.SECONDS));
        assertDrawn("resumed", picture, view.getImgZoneBmp());
    }

    @Test
    public void surfaceDestroyedStopsARunningDrawing() throws Exception {
        DrawOutlineView view = newView(8, 1);
        view.startDraw(0, picture(40, 2, 1), null);
        // Passes a null holder; the stop must still end the drawing and report drawFinish within a
        // second.
        view.surfaceDestroyed(null);
        assertTrue(finished.tryAcquire(1, TimeUnit.SECONDS));
        assertFalse(view.getCurrStyle().isDrawing());
        assertFalse(view.isReady);
        // Stopped long before the last row.
        assertEquals(Color.WHITE, view.getImgZoneBmp().getPixel(5, 38));
    }

    @Test
    public void aDrawingWhoseBitmapIsClearedEnds() throws Exception {
        DrawOutlineView view = newView(5, 1);
        view.startDraw(0, picture(40, 2, 1), null);
        // This style marks itself drawing from its own thread.
        for (int i = 0; i < 100 && !view.getCurrStyle().isDrawing(); i++) {
            Thread.sleep(5);
        }
        assertTrue(view.playPause());
        Thread.sleep(50);
        // Clears while paused; after the resume the style must end and report drawFinish.
        view.clear();
        assertFalse(view.playPause());
        assertTrue(finished.tryAcquire(1, TimeUnit.SECONDS));
        assertFalse(view.getCurrStyle().isDrawing());
    }

    @Test
    public void zoneStaysInsideTheBitmapWhenTheSurfaceGrows() {
        DrawOutlineView view = newView(0, 8);
        // As on rotation: a larger surface, while the backing bitmap keeps its first size.
        view.surfaceChanged(holderOver(Bitmap.createBitmap(2 * W, 2 * H, Bitmap.Config.ARGB_8888)),
                PixelFormat.RGBA_8888, 2 * W, 2 * H);
        Bitmap zone = view.getImgZoneBmp();
        assertEquals(W, zone.getWidth());
        // The zone must stay inside the first bitmap: 12 wide and 47 (H - 1) tall, not the
        // surface's 24 by 96.
        assertEquals(H - 1, zone.getHeight());
    }

    @Test
    public void removeDataDropsTheSecondPicture() throws Exception {
        DrawOutlineView view = newView(4, 8);
        int[][] first = picture(8, 2, 1);
        // The second block starts at (0,0), so it covers (0,1). The first block starts at column 2
        // and leaves that pixel as background.
        int[][] second = picture(8, 0, 0);
        view.startDraw(0, first, null);
        assertTrue(finished.tryAcquire(5, TimeUnit.SECONDS));
        view.startDraw(1, second, null);
        assertTrue(finished.tryAcquire(5, TimeUnit.SECONDS));
        // Pictures 0 and 1 both draw into the same zone, so (0,1) is coloured after the second.
        assertNotEquals(Color.WHITE, view.getImgZoneBmp().getPixel(0, 1));

        view.removeData(1);
        // After removeData(1) the replay draws only the first picture, so (0,1) must come out
        // white again.
        assertEquals(1, view.toStartPlay());
        assertTrue(finished.tryAcquire(5, TimeUnit.SECONDS));
        assertDrawn("first only", first, view.getImgZoneBmp());
    }

    /** The view with the host's part played: a surface of W x H handed over by surfaceChanged. */
    private DrawOutlineView newView(int type, int speed) {
        DrawOutlineView view = new DrawOutlineView(RuntimeEnvironment.getApplication());
        view.setDrawInteface(new AutoDrawInteface() {
            @Override
            public void showSelectDialog() {
                selectAsked++;
            }

            @Override
            public void drawFinish() {
                finished.release();
            }
        });
        view.setDrawType(type);
        // Speed 8 keeps full runs short, while speed 1 is used where a test must catch the drawing
        // midway.
        view.setSpeed(speed);
        view.surfaceChanged(holderOver(Bitmap.createBitmap(W, H, Bitmap.Config.ARGB_8888)),
                PixelFormat.RGBA_8888, W, H);
        return view;
    }

    /** A W-wide picture as AutoDrawActivity builds it: a coloured block from (left, top), -2 around it. */
    private static int[][] picture(int height, int left, int top) {
        // Indexed a[x][y]: W columns, each height values tall.
        int[][] a = new int[W][height];
        for (int x = 0; x < W; x++) {
            for (int y = 0; y < height; y++) {
                // The block is 8 wide from left and runs from top to one row short of the bottom.
                // For example, picture(8, 2, 1) covers x 2 to 9 and y 1 to 6, leaving columns 0,
                // 1, 10, 11 and row 7 as -2.
                boolean in = x >= left && x < left + 8 && y >= top && y < height - 1;
                // Colour varies with position, and blue is fixed at 200, so no block pixel is ever
                // white.
                a[x][y] = in ? Color.rgb(20 * x, 10 * y, 200) : -2;
            }
        }
        return a;
    }

    private static Bitmap bitmapOf(int[][] a) {
        Bitmap b = Bitmap.createBitmap(a.length, a[0].length, Bitmap.Config.ARGB_8888);
        for (int x = 0; x < a.length; x++) {
            for (int y = 0; y < a[0].length; y++) {
                // Background (-2) becomes white, and picture pixels keep their colour in the same
                // layout.
                b.setPixel(x, y, a[x][y] == -2 ? Color.WHITE : a[x][y]);
            }
        }
        return b;
    }

    /** Picture pixels are drawn, background pixels stay (near) white. */
    private static void assertDrawn(String what, int[][] a, Bitmap zone) {
        // The zone must match the picture's size exactly before any pixel is compared.
        assertEquals(what, a.length, zone.getWidth());
        assertEquals(what, a[0].length, zone.getHeight());
        for (int x = 0; x < a.length; x++) {
            for (int y = 0; y < a[0].length; y++) {
                int c = zone.getPixel(x, y);
                String at = what + " at " + x + "," + y + ": " + Integer.toHexString(c);
                if (a[x][y] == -2) {
                    // A background pixel passes if each channel is at least 250, so near-white
                    // counts as untouched.
                    assertTrue(at, Color.red(c) >= 250 && Color.green(c) >= 250 && Color.blue(c) >= 250);
                } else {
                    assertNotEquals(at, Color.WHITE, c);
                }
            }
        }
    }

    private static SurfaceHolder holderOver(final Bitmap bitmap) {
        return new SurfaceHolder() {
            @Override public void addCallback(Callback callback) {}
            @Override public void removeCallback(Callback callback) {}
            @Override public boolean isCreating() { return false; }
            @Override public void setType(int type) {}
            @Override public void setFixedSize(int width, int height) {}
            @Override public void setSizeFromLayout() {}
            @Override public void setFormat(int format) {}
            @Override public void setKeepScreenOn(boolean screenOn) {}
            // Every lockCanvas wraps the same bitmap and unlockCanvasAndPost does nothing, so all
            // frames pile up in that one bitmap.
            @Override public Canvas lockCanvas() { return new Canvas(bitmap); }
            @Override public Canvas lockCanvas(Rect dirty) { return new Canvas(bitmap); }
            @Override public void unlockCanvasAndPost(Canvas canvas) {}
            @Override public Rect getSurfaceFrame() { return new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight()); }
            @Override public Surface getSurface() { return null; }
        };
    }
}
