/*
 * Draws up to four pictures as dot grids. Each call of drawNextRow paints one row of circles for
 * one picture, taking each circle's colour from the pixel under its centre, and advances that
 * picture's row counter. The picture's list index selects a half-pitch shift, so the four grids
 * interleave. The counters are reset at every start, and startDrawMuti draws the pictures one
 * after the other.
 */
package com.velvolix.autodraw.drawstyle;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.SurfaceHolder;

import com.velvolix.autodraw.bean.SetInfo;
import com.velvolix.autodraw.myinterface.DrawModeInterface;

/**
 * 点阵方式绘制模式：圆点直径为画笔大小，点与点之间隔开间距，逐行绘制
 * Up to four pictures (AutoDrawActivity keeps four for this type) are interleaved: each later
 * picture puts its dots half a dot pitch to the right, down, or both, between the first one's.
 */
public class DrawPointSpaceStyle extends BaseDrawMutiStyle {
    public static final int MAX_IMG_NUM = 4;

    /** Next dot row of each picture. */
    private final int[] row = new int[MAX_IMG_NUM];

    public DrawPointSpaceStyle(DrawModeInterface dmi) {
        super(dmi);
        maxNum = MAX_IMG_NUM;
    }

    private void initData() {
        for (int i = 0; i < MAX_IMG_NUM; i++) {
            row[i] = 0;
        }
        initPaint();
        // initPaint leaves antialiasing off; dots turn it back on for round edges.
        mPaint.setAntiAlias(true);
    }

    /**
     * Draws one picture: index 0 on a cleared bitmap, any other index as the newest picture over
     * what is drawn. A null array draws the last one again.
     */
    public void startDraw(int drawIndex, int[][] array, SurfaceHolder mSurfaceHolder, final Canvas mTmpCanvas, Bitmap mTmpBmp) {
        if (!takeArray(drawIndex, array, mTmpBmp)) {
            return;
        }
        initData();
        // The newest picture is last in the list, so it is drawn with the shift that belongs to
        // its list position.
        final int index = drawIndex == 0 ? 0 : list.size() - 1;
        runSteps(mSurfaceHolder, mTmpCanvas, mTmpBmp, new Step() {
            @Override
            public boolean draw(int step) {
                return drawNextRow(index, mTmpCanvas);
            }
        });
    }

    @Override
    public void startDrawMuti(SurfaceHolder mSurfaceHolder, final Canvas mTmpCanvas, Bitmap mTmpBmp) {
        if (isDrawing) {
            return;
        }
        initData();
        eraserBg(mTmpBmp);
        runSteps(mSurfaceHolder, mTmpCanvas, mTmpBmp, new Step() {
            @Override
            public boolean draw(int step) {
                // Each picture starts once the one before it is done.
                for (int i = 0; i < MAX_IMG_NUM; i++) {
                    if (drawNextRow(i, mTmpCanvas)) {
                        return true;
                    }
                }
                return false;
            }
        });
    }

    /**
     * 绘制第 index 张图片的下一行圆点
     * @return 还有未绘制的部分时返回 true
     */
    private boolean drawNextRow(int index, Canvas mTmpCanvas) {
        if (list.size() <= index) {
            return false;
        }
        ImgItem item = list.get(index);
        int size = SetInfo.get().getPaintSize();
        int pitch = SetInfo.get().getWidthPlusMargin();
        // Indexes 0 and 2 get dx 0, while 1 and 3 get pitch / 2; indexes 2 and 3 also start pitch
        // / 2 lower. With pitch 10, picture 3 starts at (5, 5); with pitch 9 the shift is 4.
        int dx = index % 2 * pitch / 2;
        int y = index / 2 * pitch / 2 + row[index] * pitch;
        // y runs in pitch steps from the picture's shifted start, and the picture is done once y
        // reaches its height.
        if (y >= item.getHeight()) {
            return false;
        }
        int[][] array = item.getmArray();
        // Each dot takes the colour of the pixel under its centre.
        int cy = Math.min(y + size / 2, item.getHeight() - 1);
        for (int x = dx; x < item.getWidth(); x += pitch) {
            int cx = Math.min(x + size / 2, item.getWidth() - 1);
            if (array[cx][cy] == BG_PIXEL) {
                continue;
            }
            setPaintColor(array[cx][cy]);
            mTmpCanvas.drawCircle(x + size / 2f, item.getOffy() + y + size / 2f, size / 2f, mPaint);
        }
        // The counter advances even when every dot in the row was background.
        row[index]++;
        return true;
    }
}
