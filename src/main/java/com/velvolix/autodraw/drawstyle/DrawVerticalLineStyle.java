/*
 * Draws up to two images stored as colour arrays onto a temporary canvas, one vertical stripe of
 * columns at a time from left to right, on a background thread. The base class supplies the shared
 * state: the image list, the paint, the stop, pause and drawing flags, the sleep time and the
 * finish callback. initData resets the column cursors and flags before each run. Each loop pass
 * calls drawFirstBmp or drawSecondBmp, which paint one stripe and advance their own cursor. The
 * loop ends once a call returns false or the bitmap becomes unusable.
 */
package com.velvolix.autodraw.drawstyle;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.SurfaceHolder;

import com.velvolix.autodraw.bean.SetInfo;
import com.velvolix.autodraw.myinterface.DrawModeInterface;
import com.velvolix.autodraw.util.UiUtil;

/**
 * 竖条方式绘制模式，从左到右逐列绘制
 * 利用 startDraw 绘制指定的单张图片
 * 利用 startDrawMuti 交替绘制两张图片
 */
public class DrawVerticalLineStyle extends BaseDrawMutiStyle {
	public static final int MAX_IMG_NUM = 2;

	/**
	 * Next column to draw of the first image.
	 */
	int x =0;
	/**
	 * Next column to draw of the second image; it starts one paint width in, so its stripes are
	 * shifted against the first image's.
	 */
	int x1 = SetInfo.get().getPaintSize();

	public DrawVerticalLineStyle(DrawModeInterface dmi) {
		super(dmi);
	}

	private void initData(){
		x =0;
		x1 = SetInfo.get().getPaintSize();
		// Each pixel is drawn as a one-pixel point, so the stroke must stay at 1.
		mPaint.setStrokeWidth(1f);
		UiUtil.setMyColorFilter(mPaint,SetInfo.get().getPaintColor());
		maxNum = MAX_IMG_NUM;
		isStop = false;
	}

	public void startDraw(final int drawIndex, final int[][] array, final SurfaceHolder mSurfaceHolder,final Canvas mTmpCanvas,final Bitmap mTmpBmp){
		if(isDrawing){
			return;
		}
		// A null array reuses the array set by an earlier call; if there is none, nothing is
		// drawn.
		if(array == null){
			if(mArray ==null){
				return;
			}
		}else{
			setmArray(array);
		}

		// Only image 0 clears the bitmap, so drawing image 1 later paints over what image 0 left.
		if(drawIndex ==0) {
			eraserBg(mTmpBmp);
		}
		initData();

		new Thread() {
			public void run() {
				// The inner loop draws while not paused; a break from it after isStop is set also
				// ends the outer loop.
				while (!isStop) {
					while (!isPause) {
						isDrawing = true;

						if(!UiUtil.isBitmapNotNull(mTmpBmp)){
							isStop = true;
							break;
						}
						if(drawIndex==0){
							if(!drawFirstBmp(mSurfaceHolder,mTmpCanvas,mTmpBmp)){
								isStop = true;
								break;
							}
						}else{
							if(!drawSecondBmp(mSurfaceHolder,mTmpCanvas,mTmpBmp)){
								isStop = true;
								break;
							}
						}

						try {
							Thread.sleep(sleepTime);
						} catch (InterruptedException e) {

							e.printStackTrace();
						}
					}
				}
				// Reached only after isStop is set; the flag is cleared before setFinish so a new
				// draw can start.
				isDrawing = false;
				setFinish();
			}
		}.start();
	}

	@Override
	public void startDrawMuti(final SurfaceHolder mSurfaceHolder, final Canvas mTmpCanvas, final Bitmap mTmpBmp) {
		if(isDrawing){
			return;
		}
		initData();
		eraserBg(mTmpBmp);
		new Thread() {
			public void run() {
				while (!isStop) {
					while (!isPause) {
						isDrawing = true;

						if(!UiUtil.isBitmapNotNull(mTmpBmp)){
							isStop = true;
							break;
						}
						// Because || short-circuits, drawSecondBmp runs only once drawFirstBmp
						// returns false, so the first image is finished before the second starts;
						// the run stops when both report nothing left.
						if(!(drawFirstBmp(mSurfaceHolder,mTmpCanvas,mTmpBmp)||
						drawSecondBmp(mSurfaceHolder,mTmpCanvas,mTmpBmp))){
							isStop = true;
							break;
						}
						try {
							Thread.sleep(sleepTime);
						} catch (InterruptedException e) {

							e.printStackTrace();
						}
					}
				}
				isDrawing = false;
				setFinish();
			}
		}.start();
	}


	/**
	 * 绘制第一张图片的下一组竖条
	 * @return 还有未绘制的部分时返回 true
	 */
	public boolean drawFirstBmp(SurfaceHolder mSurfaceHolder, final Canvas mTmpCanvas, final Bitmap mTmpBmp){
		if(list!=null && list.size()>0&&list.get(0).getmArray()!=null){

			// The array is indexed [column][row], so the column bound comes from getWidth.
			if(x < list.get(0).getWidth()) {
				// The stripe end is capped at the image width; for example x = 10, paint size 5,
				// width 12 gives columns 10 and 11.
				int w = x+SetInfo.get().getPaintSize() < list.get(0).getWidth()? x+SetInfo.get().getPaintSize():list.get(0).getWidth();
				for (int currX = x; currX < w; currX++){
					for (int currY = 0; currY < list.get(0).getHeight(); currY++){
						int color = list.get(0).getmArray()[currX][currY];
						mPaint.setColor(color);
						mPaint.setAlpha(SetInfo.get().getPaintAlpha());
						mTmpCanvas.drawPoint(currX, list.get(0).getOffy() + currY, mPaint);
					}
					// Called after each finished column, so screen refreshes follow the column
					// count.
					drawBySpeed(currX,mSurfaceHolder,mTmpCanvas,mTmpBmp);
				}
				// The cursor moves by width plus margin rather than paint size, so any margin
				// columns are left undrawn.
				x +=SetInfo.get().getWidthPlusMargin();
				return true;
			}else{
				// Once every column is done, the temporary bitmap is drawn once more and false is
				// returned.
				drawTmpBmp(mSurfaceHolder,mTmpCanvas,mTmpBmp);
			}
		}

		return false;
	}

	/**
	 * 绘制第二张图片的下一组竖条
	 * @return 还有未绘制的部分时返回 true
	 */
	public boolean drawSecondBmp(SurfaceHolder mSurfaceHolder, final Canvas mTmpCanvas,final Bitmap mTmpBmp){

		if(list!=null && list.size()>1&&list.get(1).getmArray()!=null){

			// Same stripe logic as drawFirstBmp, using image 1 and cursor x1.
			if(x1 < list.get(1).getWidth()) {
				int w = x1+SetInfo.get().getPaintSize() < list.get(1).getWidth()? x1+SetInfo.get().getPaintSize():list.get(1).getWidth();
				for (int currX = x1; currX < w; currX++){
					for (int currY = 0; currY < list.get(1).getHeight(); currY++){
						int color = list.get(1).getmArray()[currX][currY];
						mPaint.setColor(color);
						mPaint.setAlpha(SetInfo.get().getPaintAlpha());
						mTmpCanvas.drawPoint(currX, list.get(1).getOffy() + currY, mPaint);
					}
					drawBySpeed(currX,mSurfaceHolder,mTmpCanvas,mTmpBmp);
				}
				x1 +=SetInfo.get().getWidthPlusMargin();
				return true;
			}else{
				drawTmpBmp(mSurfaceHolder,mTmpCanvas,mTmpBmp);
			}
		}
		return false;
	}


}
