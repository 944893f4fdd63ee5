/*
 * Converts a bitmap into a column-major array with white as background, then draws one row of
 * circles per step. Rows and columns start every widthPlusMargin pixels, and each circle has the
 * paint size as its diameter. Each circle takes the colour of the array pixel under its centre;
 * background centres are skipped, so the bitmap's background colour shows there.
 */
package com.velvolix.autodraw.drawstyle;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.SurfaceHolder;

import com.velvolix.autodraw.bean.SetInfo;
import com.velvolix.autodraw.myinterface.DrawModeInterface;

/**
 * 圆圈方式绘制模式：圆的直径为画笔大小，圆与圆之间隔开间距，颜色取圆心处图片的颜色，逐行绘制
 */
public class DrawCircleStyle extends BaseDrawStyle {

    public DrawCircleStyle(DrawModeInterface dmi) {
        super(dmi);
    }

    /**
     * The picture's pixels are kept as an array (white as background), so the bitmap may be
     * recycled afterwards. A null bitmap draws the last picture again.
     */
    public void startDraw(Bitmap bitmap, SurfaceHolder mSurfaceHolder, final Canvas mTmpCanvas, Bitmap mTmpBmp) {
        if (isDrawing || !takeArray(bitmap == null ? null : toArray(bitmap))) {
            return;
        }
        // Captured locally, so a later takeArray that changes mArray cannot switch pictures in the
        // middle of a run.
        final int[][] points = mArray;
        eraserBg(mTmpBmp);
        initPaint();
        // initPaint leaves antialiasing off; circles turn it back on for smooth edges.
        mPaint.setAntiAlias(true);
        runSteps(mSurfaceHolder, mTmpCanvas, mTmpBmp, new Step() {
            @Override
            public boolean draw(int step) {
                return drawCircleRow(points, step, mTmpCanvas);
            }
        });
    }

    private static int[][] toArray(Bitmap bitmap) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        // getPixels fills the array row by row, so pixel (x, y) sits at y * width + x.
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        int[][] array = new int[width][height];
        for (int x = 0; x < width; x++) {
            for (int y = 0; y < height; y++) {
                int c = pixels[y * width + x];
                // Only exact opaque white counts as background; near-white pixels are still drawn.
                array[x][y] = c == Color.WHITE ? BG_PIXEL : c;
            }
        }
        return array;
    }

    /**
     * 绘制第 step 行圆
     * @return 还有未绘制的圆时返回 true
     */
    private boolean drawCircleRow(int[][] array, int step, Canvas mTmpCanvas) {
        int width = array.length;
        int height = width == 0 ? 0 : array[0].length;
        int size = SetInfo.get().getPaintSize();
        int pitch = SetInfo.get().getWidthPlusMargin();
        // With pitch 14 and size 10, step 2 starts at y 28 and samples its colour from row 33.
        int y = step * pitch;
        if (y >= height) {
            return false;
        }
        int offy = getOffY(height);
        // Clamping keeps the sample inside the array when the last row or column runs past the
        // edge; the circle is still drawn at its full position.
        int cy = Math.min(y + size / 2, height - 1);
        for (int x = 0; x < width; x += pitch) {
            int cx = Math.min(x + size / 2, width - 1);
            if (array[cx][cy] == BG_PIXEL) {
                continue;
            }
            setPaintColor(array[cx][cy]);
            // The circle is placed at the cell's unclamped centre, not at the clamped sample
            // point.
            mTmpCanvas.drawCircle(x + size / 2f, offy + y + size / 2f, size / 2f, mPaint);
        }
        return true;
    }
}
