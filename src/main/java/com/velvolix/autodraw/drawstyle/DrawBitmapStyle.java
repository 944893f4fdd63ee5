/*
 * Reveals a finished bitmap in bands of rows. drawBitmap stores the bitmap and clears the backing
 * bitmap; each step copies the next band into the same rows of the backing bitmap, shifted down by
 * the vertical offset. haveData and the sizes come from the stored bitmap, not from mArray.
 */
package com.velvolix.autodraw.drawstyle;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.SurfaceHolder;

import com.velvolix.autodraw.myinterface.DrawModeInterface;
import com.velvolix.autodraw.util.UiUtil;

/**
 * 滤镜图片的绘制模式：已完成的滤镜图片从上往下逐段显示出来
 */
public class DrawBitmapStyle extends BaseDrawStyle {
    /** Rows shown per step. */
    private static final int STEP_ROWS = 8;
    private Bitmap mBitmap;

    public DrawBitmapStyle(DrawModeInterface dmi) {
        super(dmi);
    }

    public void drawBitmap(final Bitmap bitmap, SurfaceHolder mSurfaceHolder, final Canvas mTmpCanvas, Bitmap mTmpBmp) {
        if (isDrawing || !UiUtil.isBitmapNotNull(bitmap)) {
            return;
        }
        mBitmap = bitmap;
        eraserBg(mTmpBmp);
        // Computed once, after mBitmap is stored and eraserBg has set bgHeight, because getOffY
        // reads getMaxHeight from mBitmap.
        final int offy = getOffY();
        runSteps(mSurfaceHolder, mTmpCanvas, mTmpBmp, new Step() {
            @Override
            public boolean draw(int step) {
                // A bitmap 100 rows high takes steps 0 to 12; step 12 copies rows 96 to 99, and
                // step 13 ends the run.
                int top = step * STEP_ROWS;
                // The bitmap is checked on every step, since it may be recycled while the worker
                // runs.
                if (top >= bitmap.getHeight() || !UiUtil.isBitmapNotNull(bitmap)) {
                    return false;
                }
                int bottom = Math.min(top + STEP_ROWS, bitmap.getHeight());
                mTmpCanvas.drawBitmap(bitmap, new Rect(0, top, bitmap.getWidth(), bottom),
                        new Rect(0, offy + top, bitmap.getWidth(), offy + bottom), null);
                return true;
            }
        });
    }

    @Override
    public boolean haveData() {
        return UiUtil.isBitmapNotNull(mBitmap);
    }

    @Override
    public int getMaxWidth() {
        return haveData() ? mBitmap.getWidth() : 0;
    }

    @Override
    public int getMaxHeight() {
        return haveData() ? mBitmap.getHeight() : 0;
    }
}
