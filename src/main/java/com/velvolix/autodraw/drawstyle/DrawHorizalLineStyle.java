/*
 * Draws one or two pixel-array pictures as horizontal strips. Each call of drawNextRows paints
 * paint-size rows of one picture and moves that picture's cursor down by widthPlusMargin. initData
 * resets the cursors at every start, so each run begins at the top. startDraw draws a single
 * picture, while startDrawMuti draws the first picture, then the second into its gaps.
 */
package com.velvolix.autodraw.drawstyle;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.SurfaceHolder;

import com.velvolix.autodraw.bean.SetInfo;
import com.velvolix.autodraw.myinterface.DrawModeInterface;

/**
 * 横条方式绘制模式，从上到下逐行绘制
 * 利用 startDraw 绘制指定的单张图片
 * 利用 startDrawMuti 交替绘制两张图片
 */
public class DrawHorizalLineStyle extends BaseDrawMutiStyle {
    public static final int MAX_IMG_NUM = 2;

    /**
     * Row cursor of each picture. The second one starts one paint width down, so its strips fill
     * the gaps that the first one leaves.
     */
    private final int[] y = new int[MAX_IMG_NUM];

    public DrawHorizalLineStyle(DrawModeInterface dmi) {
        super(dmi);
        maxNum = MAX_IMG_NUM;
    }

    private void initData() {
        y[0] = 0;
        // With size 4 and pitch 8, picture 0 draws rows 0-3, 8-11 and so on, and picture 1 draws
        // rows 4-7, 12-15 and so on.
        y[1] = SetInfo.get().getPaintSize();
        initPaint();
    }

    /**
     * Draws one picture: index 0 on a cleared bitmap, any other index as the second picture over
     * what is drawn. A null array draws the last one again.
     */
    public void startDraw(int drawIndex, int[][] array, SurfaceHolder mSurfaceHolder, final Canvas mTmpCanvas, Bitmap mTmpBmp) {
        if (!takeArray(drawIndex, array, mTmpBmp)) {
            return;
        }
        initData();
        // Any non-zero index selects the second cursor, the one offset into the gaps, and list
        // position 1.
        final int index = drawIndex == 0 ? 0 : 1;
        runSteps(mSurfaceHolder, mTmpCanvas, mTmpBmp, new Step() {
            @Override
            public boolean draw(int step) {
                return drawNextRows(index, mTmpCanvas);
            }
        });
    }

    @Override
    public void startDrawMuti(SurfaceHolder mSurfaceHolder, final Canvas mTmpCanvas, Bitmap mTmpBmp) {
        // Nothing new is taken here; the pictures come from earlier setmArray or startDraw calls.
        if (isDrawing) {
            return;
        }
        initData();
        eraserBg(mTmpBmp);
        runSteps(mSurfaceHolder, mTmpCanvas, mTmpBmp, new Step() {
            @Override
            public boolean draw(int step) {
                // The second picture starts once the first one is done.
                return drawNextRows(0, mTmpCanvas) || drawNextRows(1, mTmpCanvas);
            }
        });
    }

    /**
     * 绘制第 index 张图片的下一组横条
     * @return 还有未绘制的部分时返回 true
     */
    private boolean drawNextRows(int index, Canvas mTmpCanvas) {
        // A picture missing from the list counts as finished.
        if (list.size() <= index) {
            return false;
        }
        ImgItem item = list.get(index);
        if (y[index] >= item.getHeight()) {
            return false;
        }
        int[][] array = item.getmArray();
        // The strip stops at the picture's bottom, so the last strip may be shorter than the paint
        // size.
        int end = Math.min(y[index] + SetInfo.get().getPaintSize(), item.getHeight());
        for (int currY = y[index]; currY < end; currY++) {
            for (int currX = 0; currX < item.getWidth(); currX++) {
                if (array[currX][currY] == BG_PIXEL) {
                    continue;
                }
                setPaintColor(array[currX][currY]);
                // getOffy is worked out per picture, so pictures of different heights are each
                // centred on their own.
                mTmpCanvas.drawPoint(currX + 0.5f, item.getOffy() + currY + 0.5f, mPaint);
            }
        }
        // The cursor moves by the pitch, not by the strip height; the rows in between are left for
        // the other picture or stay empty.
        y[index] += SetInfo.get().getWidthPlusMargin();
        return true;
    }
}
