/*
 * Draws a picture as a mosaic of squares. The colour array is cut into squares the size of the
 * paint size setting, and each square is painted with the mean colour of its pixels that are not
 * background. startDraw takes the array through BaseDrawStyle, clears the work bitmap, sets up the
 * paint and gives runSteps a step that draws one row of squares per call. The run goes on for as
 * long as drawBlockRow returns true.
 */
package com.velvolix.autodraw.drawstyle;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.SurfaceHolder;

import com.velvolix.autodraw.bean.SetInfo;
import com.velvolix.autodraw.myinterface.DrawModeInterface;

/**
 * 像素块方式绘制模式：把图片分成画笔大小的方块，每块填上块内的平均颜色，逐行绘制
 */
public class DrawSquareStyle extends BaseDrawStyle {

    public DrawSquareStyle(DrawModeInterface dmi) {
        super(dmi);
    }

    /** A null array draws the last one again. */
    public void startDraw(int[][] array, SurfaceHolder mSurfaceHolder, final Canvas mTmpCanvas, Bitmap mTmpBmp) {
        if (!takeArray(array)) {
            return;
        }
        // The step callback keeps this reference, so every step of the run reads the array that
        // this call took.
        final int[][] points = mArray;
        eraserBg(mTmpBmp);
        initPaint();
        runSteps(mSurfaceHolder, mTmpCanvas, mTmpBmp, new Step() {
            @Override
            public boolean draw(int step) {
                return drawBlockRow(points, step, mTmpCanvas);
            }
        });
    }

    /**
     * 绘制第 step 行方块
     * @return 还有未绘制的方块时返回 true
     */
    private boolean drawBlockRow(int[][] array, int step, Canvas mTmpCanvas) {
        int width = array.length;
        int height = width == 0 ? 0 : array[0].length;
        int size = SetInfo.get().getPaintSize();
        // Rows run from top to bottom, and the array is indexed as array[x][y]. With size 10 and
        // height 25, steps 0, 1 and 2 cover y 0–10, 10–20 and 20–25, and step 3 gets top 30, which
        // ends the run. A row holding only background still returns true, so the run goes on to
        // the next row.
        int top = step * size;
        if (top >= height) {
            return false;
        }
        int bottom = Math.min(top + size, height);
        int offy = getOffY(height);
        for (int left = 0; left < width; left += size) {
            int right = Math.min(left + size, width);
            // Background pixels take no part in the colour; a block of background only is left out.
            int n = 0, a = 0, r = 0, g = 0, b = 0;
            for (int x = left; x < right; x++) {
                for (int y = top; y < bottom; y++) {
                    int c = array[x][y];
                    if (c == BG_PIXEL) {
                        continue;
                    }
                    n++;
                    a += Color.alpha(c);
                    r += Color.red(c);
                    g += Color.green(c);
                    b += Color.blue(c);
                }
            }
            if (n == 0) {
                continue;
            }
            // The means are integer divisions, which truncate. Red values of 10, 10 and 11 give a
            // red of 10.
            setPaintColor(Color.argb(a / n, r / n, g / n, b / n));
            mTmpCanvas.drawRect(left, offy + top, right, offy + bottom, mPaint);
        }
        return true;
    }
}
