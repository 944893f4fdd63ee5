/*
 * Shared engine of the draw styles. A subclass loads its picture with takeArray, clears the
 * backing bitmap with eraserBg, sets up the paint and hands a Step to runSteps. runSteps owns the
 * worker thread: it calls the step with a growing index, shows the bitmap every speed steps, and
 * at the end shows the final state, clears isDrawing and reports playFinish. The flags are
 * volatile because the UI thread sets them while the worker reads them.
 */
package com.velvolix.autodraw.drawstyle;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.SurfaceHolder;

import com.velvolix.autodraw.bean.SetInfo;
import com.velvolix.autodraw.myinterface.DrawModeInterface;
import com.velvolix.autodraw.util.UiUtil;

/**
 * Base of every draw style. A style draws its picture step by step into the backing bitmap on a
 * worker thread, shows the bitmap on the surface, sleeps sleepTime between steps, honours isPause
 * and isStop, and calls setFinish at the end.
 */
public abstract class BaseDrawStyle {
    /** Pause between two steps at speed 1; higher speeds divide it. */
    private static final int BASE_SLEEP = 16;
    /** Pixels of this value in a pixel array are background (AutoDrawActivity.getArrayWithColor). */
    public static final int BG_PIXEL = -2;

    protected Paint mPaint;
    protected DrawModeInterface dmi;
    protected volatile boolean isDrawing = false;
    protected volatile boolean isPause = false;
    protected volatile boolean isStop = false;
    protected long sleepTime;
    /** 1, 2, 4 or 8; AutoDrawActivity starts at 2. */
    protected int speed;
    /** The last picture, indexed [x][y]. */
    protected int[][] mArray;
    /** Height of the backing bitmap, known from eraserBg; pictures are centred in it. */
    protected int bgHeight;

    public BaseDrawStyle(DrawModeInterface dmi) {
        this.dmi = dmi;
        mPaint = new Paint();
        // A pixel array is drawn point by point, each on one pixel: no smoothing, which newer
        // Android turns on in new Paint().
        mPaint.setAntiAlias(false);
        setSpeed(2);
    }

    public void setSpeed(int speed) {
        this.speed = speed;
        // Integer division: speed 1 gives 16 ms, 2 gives 8, 4 gives 4 and 8 gives 2. speed must
        // not be 0, since it is also the divisor here and the modulus in drawBySpeed.
        sleepTime = BASE_SLEEP / speed;
    }

    /**
     * 暂停/继续
     * @return true when the drawing is now paused
     */
    public boolean setPlayPause() {
        // Only flips the flag. While it is set, the worker loop sleeps without drawing; runSteps
        // clears it at the start of each run.
        isPause = !isPause;
        return isPause;
    }

    public void setIsStop(boolean isStop) {
        // The worker checks this once per loop, so a run ends after its current step, still shows
        // the bitmap and still calls setFinish.
        this.isStop = isStop;
    }

    public boolean haveData() {
        return mArray != null;
    }

    public boolean isDrawing() {
        return isDrawing;
    }

    public void setFinish() {
        // This runs on the worker thread, so playFinish is called off the UI thread; with a null
        // dmi the run ends without a report.
        if (dmi != null) {
            dmi.playFinish();
        }
    }

    /** Fills the backing bitmap with the background colour of the settings. */
    public void eraserBg(Bitmap mTmpBmp) {
        // bgHeight is set here, so getOffY centres correctly only after the bitmap has been erased
        // at least once.
        bgHeight = mTmpBmp.getHeight();
        mTmpBmp.eraseColor(SetInfo.get().getBgColor());
    }

    /** Shows the backing bitmap on the surface once every speed steps. */
    public void drawBySpeed(int index, SurfaceHolder mSurfaceHolder, Canvas mTmpCanvas, Bitmap mTmpBmp) {
        // At speed 4, steps 0, 4, 8 and so on are shown; the steps in between still draw into the
        // bitmap and appear with the next step that is shown.
        if (index % speed == 0) {
            drawTmpBmp(mSurfaceHolder, mTmpCanvas, mTmpBmp);
        }
    }

    /** Shows the backing bitmap on the surface; a surface that is not there is skipped. */
    public void drawTmpBmp(SurfaceHolder mSurfaceHolder, Canvas mTmpCanvas, Bitmap mTmpBmp) {
        // lockCanvas returns null while the surface is not available; that frame is skipped, and
        // the drawing stays in the bitmap.
        Canvas canvas = mSurfaceHolder.lockCanvas();
        if (canvas == null) {
            return;
        }
        canvas.drawBitmap(mTmpBmp, 0, 0, null);
        mSurfaceHolder.unlockCanvasAndPost(canvas);
    }

    /** Width of the drawn area, 0 for none (DrawOutlineView.getImgZoneBmp). */
    public int getMaxWidth() {
        return mArray == null ? 0 : mArray.length;
    }

    public int getMaxHeight() {
        return mArray == null || mArray.length == 0 ? 0 : mArray[0].length;
    }

    /** Top of the drawn area: a picture lower than the bitmap is centred in it. */
    public int getOffY() {
        return getOffY(getMaxHeight());
    }

    protected int getOffY(int height) {
        // A bitmap 800 high and a picture 600 high give 100; a picture as high as the bitmap or
        // higher starts at 0.
        return bgHeight > height ? (bgHeight - height) / 2 : 0;
    }

    /**
     * Takes array as the picture to draw; a null array keeps the last one.
     * @return false while a drawing runs, or when there is no picture
     */
    protected boolean takeArray(int[][] array) {
        if (isDrawing) {
            return false;
        }
        // mArray is kept when array is null, so the result is false only when no picture was ever
        // taken or the last one was cleared.
        if (array != null) {
            mArray = array;
        }
        return mArray != null;
    }

    /** One step of a drawing run. */
    protected interface Step {
        /** Draws the step'th part; false once nothing is left. */
        boolean draw(int step);
    }

    /**
     * Runs the steps on a worker thread until they are done or isStop is set, shows the last
     * state and calls setFinish.
     */
    protected void runSteps(final SurfaceHolder mSurfaceHolder, final Canvas mTmpCanvas, final Bitmap mTmpBmp,
                            final Step step) {
        // The flags are reset before the thread starts, so a stop or pause left from the last run
        // does not carry over. isDrawing is set on the calling thread, so a second start before
        // the thread runs is refused.
        isStop = false;
        isPause = false;
        isDrawing = true;
        new Thread() {
            public void run() {
                int i = 0;
                // A recycled or null backing bitmap also ends the loop.
                while (!isStop && UiUtil.isBitmapNotNull(mTmpBmp)) {
                    // While paused, the step index stays where it is and the loop only sleeps.
                    if (!isPause) {
                        if (!step.draw(i)) {
                            break;
                        }
                        drawBySpeed(i, mSurfaceHolder, mTmpCanvas, mTmpBmp);
                        i++;
                    }
                    try {
                        Thread.sleep(sleepTime);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
                // The last steps may not have been shown by drawBySpeed; this final copy shows
                // them.
                if (UiUtil.isBitmapNotNull(mTmpBmp)) {
                    drawTmpBmp(mSurfaceHolder, mTmpCanvas, mTmpBmp);
                }
                isDrawing = false;
                setFinish();
            }
        }.start();
    }

    /** Sets the paint for a picture of the array styles: paint colour tint and alpha. */
    protected void initPaint() {
        // Tint and stroke width are set for each run, so changes to the settings take effect at
        // the next start.
        UiUtil.setMyColorFilter(mPaint, SetInfo.get().getPaintColor());
        mPaint.setStrokeWidth(1f);
    }

    /** Sets the paint to a picture colour with the alpha of the settings. */
    protected void setPaintColor(int color) {
        mPaint.setColor(color);
        // setColor brings the colour's own alpha; setAlpha after it replaces that alpha with the
        // one from the settings, so the order matters.
        mPaint.setAlpha(SetInfo.get().getPaintAlpha());
    }
}
