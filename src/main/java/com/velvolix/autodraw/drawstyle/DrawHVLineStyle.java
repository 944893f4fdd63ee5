/*
 * Draws a grid of bands. Step n paints a band of paint-size rows and a band of paint-size columns,
 * both starting at n * widthPlusMargin, pixel by pixel from the array. The run ends only once the
 * start is past both the width and the height, so on a wide picture the later steps add columns
 * only.
 */
package com.velvolix.autodraw.drawstyle;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.SurfaceHolder;

import com.velvolix.autodraw.bean.SetInfo;
import com.velvolix.autodraw.myinterface.DrawModeInterface;

/**
 * 网格方式绘制模式：横线从上往下、竖线从左往右同时绘制，线宽为画笔大小，线间隔开间距
 */
public class DrawHVLineStyle extends BaseDrawStyle {

    public DrawHVLineStyle(DrawModeInterface dmi) {
        super(dmi);
    }

    /** A null array draws the last one again. */
    public void startDraw(int[][] array, SurfaceHolder mSurfaceHolder, final Canvas mTmpCanvas, Bitmap mTmpBmp) {
        if (!takeArray(array)) {
            return;
        }
        final int[][] points = mArray;
        eraserBg(mTmpBmp);
        initPaint();
        runSteps(mSurfaceHolder, mTmpCanvas, mTmpBmp, new Step() {
            @Override
            public boolean draw(int step) {
                return drawLines(points, step, mTmpCanvas);
            }
        });
    }

    /**
     * 绘制第 step 条横线和竖线
     * @return 还有未绘制的线时返回 true
     */
    private boolean drawLines(int[][] array, int step, Canvas mTmpCanvas) {
        int width = array.length;
        int height = width == 0 ? 0 : array[0].length;
        int start = step * SetInfo.get().getWidthPlusMargin();
        // For a 300 by 100 array with pitch 20, steps 5 to 14 draw columns only, and step 15 ends
        // the run.
        if (start >= width && start >= height) {
            return false;
        }
        int size = SetInfo.get().getPaintSize();
        int offy = getOffY(height);
        // Where a row band crosses a column band, the two loops draw those pixels twice.
        for (int y = start; y < start + size && y < height; y++) {
            for (int x = 0; x < width; x++) {
                drawPixel(array, x, y, offy, mTmpCanvas);
            }
        }
        for (int x = start; x < start + size && x < width; x++) {
            for (int y = 0; y < height; y++) {
                drawPixel(array, x, y, offy, mTmpCanvas);
            }
        }
        return true;
    }

    private void drawPixel(int[][] array, int x, int y, int offy, Canvas mTmpCanvas) {
        if (array[x][y] == BG_PIXEL) {
            return;
        }
        setPaintColor(array[x][y]);
        // The 0.5 offset puts each point on the centre of its pixel, so it fills exactly that
        // pixel.
        mTmpCanvas.drawPoint(x + 0.5f, offy + y + 0.5f, mPaint);
    }
}
