/*
 * Drives HandDrawActivity under Robolectric with native graphics. setUp writes a white 100x100 PNG
 * into the app's draft folder. It then opens the activity on that file through the img_path and
 * draft_name extras and takes the DrawView as the first child of drawcard_relative. Each test
 * draws one black horizontal stroke with stroke() and presses buttons with click(). It then checks
 * the saved file, the latest toast or the pixels of the view's mDrawBitmap. setUp must finish,
 * including the looper idle, before stroke() reads the view's size.
 */
package com.velvolix.autodraw.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.ViewGroup;

import com.velvolix.autodraw.Myapp;
import com.velvolix.autodraw.R;
import com.velvolix.autodraw.util.UiUtil;
import com.velvolix.autodraw.view.DrawView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HandDrawActivityTest {
    private File draft;
    private HandDrawActivity activity;
    private DrawView drawView;

    /** Opens a white 100x100 draft, as a draft card does. */
    @Before
    public void setUp() throws Exception {
        Myapp.initRes(Myapp.context);
        // The result of mkdirs is ignored, so a draft folder that already exists is fine.
        File dir = new File(UiUtil.getSdPath(Myapp.context) + "/autodraw/draft/");
        dir.mkdirs();
        draft = new File(dir, "d.png");
        Bitmap white = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
        white.eraseColor(Color.WHITE);
        try (FileOutputStream out = new FileOutputStream(draft)) {
            white.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Intent intent = new Intent(Myapp.context, HandDrawActivity.class)
                .putExtra("img_path", draft.getPath()).putExtra("draft_name", "d.png");
        activity = Robolectric.buildActivity(HandDrawActivity.class, intent).setup().get();
        // Runs whatever the activity queued on the main thread during setup, so later reads see
        // its settled state.
        shadowOf(Looper.getMainLooper()).idle();
        drawView = (DrawView) ((ViewGroup) activity.findViewById(R.id.drawcard_relative)).getChildAt(0);
    }

    /** A black stroke across the middle of the view, so across the picture's middle row. */
    private void stroke() {
        // The middle of the view maps to the picture's middle row, which is why the tests probe
        // row 50 of the 100-pixel picture.
        float y = drawView.getHeight() / 2f;
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
        long t = SystemClock.uptimeMillis();
        for (int i = 0; i < 3; i++) {
            // The x values step through 0, width/2 and width for i = 0, 1, 2; a 200-wide view
            // gives 0, 100 and 200. Event times are t, t+1 and t+2, all with down time t and meta
            // state 0.
            drawView.dispatchTouchEvent(MotionEvent.obtain(t, t + i, actions[i], drawView.getWidth() * i / 2f, y, 0));
        }
    }

    private void click(int id) {
        activity.findViewById(id).performClick();
    }

    @Test
    public void strokeAndSaveWritesIntoTheDraft() {
        stroke();
        click(R.id.card_save);
        assertEquals(activity.getString(R.string.save_success_str), ShadowToast.getTextOfLatestToast());
        Bitmap saved = BitmapFactory.decodeFile(draft.getPath());
        assertEquals(100, saved.getWidth());
        // (50,50) lies on the stroke. (50,10) is 40 rows above it, so it must stay white, which
        // shows only the stroke was written.
        assertEquals(Color.BLACK, saved.getPixel(50, 50));
        assertEquals(Color.WHITE, saved.getPixel(50, 10));
    }

    @Test
    public void undoRestoresAndRedoBringsTheStrokeBack() {
        stroke();
        // Reads the view's bitmap directly, with no save, so undo and redo are checked in memory
        // only.
        assertEquals(Color.BLACK, drawView.mDrawBitmap.getPixel(50, 50));
        click(R.id.note_undo);
        assertEquals(Color.WHITE, drawView.mDrawBitmap.getPixel(50, 50));
        click(R.id.note_redo);
        assertEquals(Color.BLACK, drawView.mDrawBitmap.getPixel(50, 50));
    }

    @Test
    public void undoWithNothingToUndo() {
        click(R.id.note_undo);
        assertEquals(activity.getString(R.string.no_undo_str), ShadowToast.getTextOfLatestToast());
        assertEquals(Color.WHITE, drawView.mDrawBitmap.getPixel(50, 50));
    }
}
