/*
 * Draws every non-background pixel of an array as a point of paint-size width, STEP_POINTS points
 * per step. On the worker's first step, makeOrder packs the pixel positions into order in drawing
 * order; later steps read that list in slices. Pixel (x, y) is stored as x * height + y and
 * decoded with / and %, so height must always be the array's column length.
 */
package com.velvolix.autodraw.drawstyle;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.SurfaceHolder;

import com.velvolix.autodraw.bean.SetInfo;
import com.velvolix.autodraw.constants.Constant;
import com.velvolix.autodraw.myinterface.DrawModeInterface;

/**
 * 描点方式绘制模式，用于素描、字符画、线条和扫描等类型：逐步画出图片中所有非背景的点
 * The scan type draws the points row by row from the top; the other types follow the strokes,
 * going from each point on to its neighbours as a pen would.
 */
public class DrawPointStyle extends BaseDrawStyle {
    /** Points drawn per step. */
    private static final int STEP_POINTS = 100;
    private Context context;
    private int drawType;
    /** The points in drawing order, each as x * height + y. */
    private int[] order;
    private int count;

    public DrawPointStyle(Context context, DrawModeInterface dmi) {
        super(dmi);
        this.context = context;
    }

    public void setStyle(int drawType) {
        this.drawType = drawType;
    }

    /** Stops the drawing and forgets the picture. */
    public void clear() {
        // isStop ends a running worker after its current step; with mArray null, a later startDraw
        // with a null array returns without drawing.
        isStop = true;
        mArray = null;
        order = null;
    }

    /** A null array draws the last one again. */
    public void startDraw(int[][] points, int drawType, SurfaceHolder mSurfaceHolder, final Canvas mTmpCanvas, Bitmap mTmpBmp) {
        if (!takeArray(points)) {
            return;
        }
        this.drawType = drawType;
        final int[][] array = mArray;
        eraserBg(mTmpBmp);
        initPaint();
        // Each point is drawn with the paint-size stroke width around the pixel centre, so larger
        // sizes give thicker strokes; the point's shape follows the paint cap.
        mPaint.setStrokeWidth(SetInfo.get().getPaintSize());
        runSteps(mSurfaceHolder, mTmpCanvas, mTmpBmp, new Step() {
            @Override
            public boolean draw(int step) {
                // The order is built on the worker thread at step 0, so the search does not run on
                // the caller's thread; drawNextPoints reads order only after that.
                if (step == 0) {
                    makeOrder(array);
                }
                return drawNextPoints(array, step, mTmpCanvas);
            }
        });
    }

    private void makeOrder(int[][] array) {
        int width = array.length;
        int height = width == 0 ? 0 : array[0].length;
        // Sized for every pixel; count marks how many entries are in use.
        order = new int[width * height];
        count = 0;
        // Scan order runs row by row from the top, left to right within each row.
        if (drawType == Constant.DRAW_SCAN) {
            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) {
                    if (array[x][y] != BG_PIXEL) {
                        order[count++] = x * height + y;
                    }
                }
            }
            return;
        }
        // Depth first through the 8 neighbours, starting a new stroke at each point not yet reached.
        boolean[] seen = new boolean[width * height];
        // seen is set when a pixel is pushed, so each pixel is pushed at most once and the stack
        // never needs more than width * height slots.
        int[] stack = new int[width * height];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                int p = x * height + y;
                if (seen[p] || array[x][y] == BG_PIXEL) {
                    continue;
                }
                int top = 0;
                stack[top++] = p;
                seen[p] = true;
                while (top > 0) {
                    int q = stack[--top];
                    order[count++] = q;
                    int qx = q / height;
                    int qy = q % height;
                    // For a pixel at (5, 5), the 3 by 3 block with x 4 to 6 and y 4 to 6 is
                    // checked; the pixel itself is already marked as seen.
                    for (int nx = qx - 1; nx <= qx + 1; nx++) {
                        for (int ny = qy - 1; ny <= qy + 1; ny++) {
                            if (nx < 0 || ny < 0 || nx >= width || ny >= height) {
                                continue;
                            }
                            int n = nx * height + ny;
                            if (!seen[n] && array[nx][ny] != BG_PIXEL) {
                                seen[n] = true;
                                // The stack is last in, first out, so the walk follows one branch
                                // to its end before going back.
                                stack[top++] = n;
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * 绘制第 step 组点
     * @return 还有未绘制的点时返回 true
     */
    private boolean drawNextPoints(int[][] array, int step, Canvas mTmpCanvas) {
        int start = step * STEP_POINTS;
        // order is null until makeOrder runs and again after clear; either case ends the run.
        if (order == null || start >= count) {
            return false;
        }
        // An empty array gives count 0, so the check above returns before array[0] is read.
        int height = array[0].length;
        int offy = getOffY(height);
        // With 250 points, steps 0, 1 and 2 draw 100, 100 and 50 points, and step 3 ends the run.
        int end = Math.min(start + STEP_POINTS, count);
        for (int i = start; i < end; i++) {
            int x = order[i] / height;
            int y = order[i] % height;
            // No background check is needed: order holds only non-background pixels.
            setPaintColor(array[x][y]);
            mTmpCanvas.drawPoint(x + 0.5f, offy + y + 0.5f, mPaint);
        }
        return true;
    }
}
