/*
 * Shows an animated drawing on a SurfaceView. Each drawing mode is handled by a style object; all
 * are built once in init with this view passed in as their DrawModeInterface, and drawType picks
 * which one toStartPlay, playPause, startDraw and getCurrStyle reach. Every style paints into the
 * shared offscreen bitmap mTmpBmp through mTmpCanvas and the surface holder. surfaceChanged must
 * run before any drawing, since it creates that bitmap and canvas; until then both are null. A
 * finished drawing is passed on through playFinish to the AutoDrawInteface listener.
 */
package com.velvolix.autodraw.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.velvolix.autodraw.constants.Constant;
import com.velvolix.autodraw.drawstyle.BaseDrawStyle;
import com.velvolix.autodraw.drawstyle.DrawBitmapStyle;
import com.velvolix.autodraw.drawstyle.DrawCircleStyle;
import com.velvolix.autodraw.drawstyle.DrawHVLineStyle;
import com.velvolix.autodraw.drawstyle.DrawHorizalLineStyle;
import com.velvolix.autodraw.drawstyle.DrawPointSpaceStyle;
import com.velvolix.autodraw.drawstyle.DrawPointStyle;
import com.velvolix.autodraw.drawstyle.DrawSquareStyle;
import com.velvolix.autodraw.drawstyle.DrawVerticalLineStyle;
import com.velvolix.autodraw.myinterface.AutoDrawInteface;
import com.velvolix.autodraw.myinterface.DrawModeInterface;
import com.velvolix.autodraw.util.UiUtil;

/**
 *绘图
 */
public class DrawOutlineView extends SurfaceView implements SurfaceHolder.Callback, DrawModeInterface {
	/**
	 * Used only to copy mTmpBmp onto the surface in surfaceChanged.
	 */
	private Paint mPaint;
	/**
	 * Mode key read by toStartPlay, playPause, startDraw and getCurrStyle; values without their
	 * own case go to pointStyle.
	 */
	private int drawType = 0;
	private DrawPointStyle pointStyle;
	private DrawSquareStyle squareStyle;
	private DrawHVLineStyle hvLineStyle;
	private DrawHorizalLineStyle horizalLineStyle;
	private DrawVerticalLineStyle verticalLineStyle;
	private DrawPointSpaceStyle pointSpaceStyle;
	private DrawBitmapStyle bitmapStyle;
	private DrawCircleStyle circleStyle;
	/**
	 * Rebuilt on each surfaceChanged, over the same bitmap whenever that bitmap is kept.
	 */
	private Canvas mTmpCanvas;
	/**
	 * Offscreen image every style draws into; getmTmpBmp hands out this same object.
	 */
	private Bitmap mTmpBmp;

	private SurfaceHolder mSurfaceHolder;
	private AutoDrawInteface drawInteface;
	/**
	 * Becomes true only after the first frame is posted in surfaceChanged, not in surfaceCreated.
	 */
	public boolean isReady = false;//surface是否可用
	/**surface宽和高**/
	private int mWidth;
	private int mHeight;

	public Bitmap getmTmpBmp() {
		return mTmpBmp;
	}

	/**
	 * pointStyle is given every new type, including types another style handles; no other style is
	 * told.
	 */
	public void setDrawType(int drawType) {
		this.drawType = drawType;
		pointStyle.setStyle(drawType);
	}
	
	public void setDrawInteface(AutoDrawInteface drawInteface) {
		this.drawInteface = drawInteface;
	}

	public DrawOutlineView(Context context) {
		super(context);
		mPaint = new Paint();
		init(context);
	}

	public DrawOutlineView(Context context, AttributeSet attrs) {
		super(context, attrs);
		mPaint = new Paint();
		init(context);
	}
	
	/**
	 * Registers this view for surface callbacks and builds all eight styles once; setDrawType only
	 * switches between them, and pointStyle alone also gets the Context.
	 */
	private void init(Context context){
		mSurfaceHolder = getHolder();
		mSurfaceHolder.addCallback(this);
		pointStyle = new DrawPointStyle(context,this);
		squareStyle = new DrawSquareStyle(this);
		hvLineStyle = new DrawHVLineStyle(this);
		horizalLineStyle = new DrawHorizalLineStyle(this);
		verticalLineStyle = new DrawVerticalLineStyle(this);
		pointSpaceStyle = new DrawPointSpaceStyle(this);
		bitmapStyle = new DrawBitmapStyle(this);
		circleStyle = new DrawCircleStyle(this);
	}


	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
		// Clears the stop flag that surfaceDestroyed set on the current style before the bitmap is
		// attached again.
		getCurrStyle().setIsStop(false);
		mWidth = width;
		mHeight = height;
		// Must come before lockCanvas so that mTmpBmp exists for drawBitmap.
		initData();
		// Repaints the kept bitmap so a recreated surface shows what was already drawn rather than
		// an empty frame.
		Canvas c = holder.lockCanvas();
		c.drawBitmap(mTmpBmp, 0, 0, mPaint);
		holder.unlockCanvasAndPost(c);
		isReady = true;
	}

	@Override
	public void surfaceCreated(SurfaceHolder holder) {
		
	}

	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
		isReady = false;
		// Only the style matching the current drawType is stopped; a style started under another
		// drawType is not reached.
		getCurrStyle().setIsStop(true);
	}

	/**
	 * 初始化bitmap和canvas参数
	 */
	private void initData() {
		// The bitmap is created at the current surface size and painted white only when
		// UiUtil.isBitmapNotNull rejects the existing one; otherwise it is kept, so mWidth and
		// mHeight can differ from its size.
		if (!UiUtil.isBitmapNotNull(mTmpBmp)) {
			mTmpBmp = Bitmap.createBitmap(mWidth, mHeight, Bitmap.Config.ARGB_8888);
			mTmpBmp.eraseColor(Color.WHITE);
		}
		// A new Canvas is made on every call, wrapping whichever bitmap is current.
		mTmpCanvas = new Canvas(mTmpBmp);
	}
	
	/**
	 * Only the horizontal-line, vertical-line and point-space styles keep a removable list; for
	 * every other type the index is ignored.
	 */
	public void removeData(int index) {
		switch (drawType) {
		case Constant.DRAW_HORIZAL_LINE:
			horizalLineStyle.removeFromList(index);
			break;
		case Constant.DRAW_VERTICAL_LINE:
			verticalLineStyle.removeFromList(index);
			break;
		case Constant.DRAW_POINT_SPACE:
			pointSpaceStyle.removeFromList(index);
			break;
		default:
			break;
		}
	}
	
	/**
	 * bitmapStyle and circleStyle are not given the speed.
	 */
	public void setSpeed(int speed) {
		pointStyle.setSpeed(speed);
		horizalLineStyle.setSpeed(speed);
		verticalLineStyle.setSpeed(speed);
		hvLineStyle.setSpeed(speed);
		squareStyle.setSpeed(speed);
		pointSpaceStyle.setSpeed(speed);
	}
	
	/**
	 * Crops the drawn area from the left edge, starting at the style's vertical offset. A zero
	 * extent means the full surface, and larger extents are clipped to the bitmap's size, which
	 * stays that of the first surface.
	 */
	public Bitmap getImgZoneBmp(){
		// Example: with a 1080x1920 surface and bitmap, zero extents and offset 0 become
		// 1080x1920. That matches the bitmap exactly, so one row is dropped, giving a 1080x1919
		// crop from (0,0).
		int width = getCurrStyle().getMaxWidth();
		int height = getCurrStyle().getMaxHeight();
		int offy = getCurrStyle().getOffY();
		if(width == 0){
			width = mWidth;
		}
		if(height == 0){
			height = mHeight;
		}
		width = (width < mTmpBmp.getWidth() ? width : mTmpBmp.getWidth());
		height = (height < mTmpBmp.getHeight() ? height : mTmpBmp.getHeight());
		if(width == mTmpBmp.getWidth() && height == mTmpBmp.getHeight()){
			height = height - 1;
		}
		// Keeps the crop inside the bitmap: an 800-row crop at offset 1500 on a 1920-row bitmap is
		// cut to 420 rows.
		if(offy + height > mTmpBmp.getHeight()){
			height = mTmpBmp.getHeight() - offy;
		}
		Log.i("xcf", "------offy:" + offy + ",cutHieght:" + height + ",bmp.height:" + mTmpBmp.getHeight());
		return Bitmap.createBitmap(mTmpBmp, 0, offy, width, height);
	}

	/**
	 * 开始绘图
	 * @return 0:没有数据,需要选择; 1:已开始绘图; 2:正在绘图
	 */
	public int toStartPlay() {
		// The bitmap types have no case here and fall to the default, so they are checked against
		// pointStyle, unlike in getCurrStyle. drawInteface must be set before any call that finds
		// no data.
		switch (drawType) {
		case Constant.DRAW_HORIZAL_LINE:
			if (!horizalLineStyle.haveData()) {
				drawInteface.showSelectDialog();
				return 0;
			} else {
				if (!horizalLineStyle.isDrawing()) {
					// The list-based line and point-space styles restart through startDrawMuti;
					// the other styles get startDraw with null data.
					horizalLineStyle.startDrawMuti(mSurfaceHolder, mTmpCanvas, mTmpBmp);
				return 1;
				}
			}
			break;
		case Constant.DRAW_HV_LINE:
			if (!hvLineStyle.haveData()) {
				drawInteface.showSelectDialog();
				return 0;
			} else {
				if (!hvLineStyle.isDrawing()) {
					hvLineStyle.startDraw(null,mSurfaceHolder, mTmpCanvas, mTmpBmp);
				return 1;
				}
			}
			break;
		case Constant.DRAW_PIXEL_FILL:
			if (!squareStyle.haveData()) {
				drawInteface.showSelectDialog();
				return 0;
			} else {
				if (!squareStyle.isDrawing()) {
					squareStyle.startDraw(null,mSurfaceHolder, mTmpCanvas, mTmpBmp);
				return 1;
				}
			}
			break;
		case Constant.DRAW_VERTICAL_LINE:
			if (!verticalLineStyle.haveData()) {
				drawInteface.showSelectDialog();
				return 0;
			} else {
				if (!verticalLineStyle.isDrawing()) {
					verticalLineStyle.startDrawMuti(mSurfaceHolder, mTmpCanvas, mTmpBmp);
				return 1;
				}
			}
			break;
		case Constant.DRAW_POINT_SPACE:
			if (!pointSpaceStyle.haveData()) {
				drawInteface.showSelectDialog();
				return 0;
			} else {
				if (!pointSpaceStyle.isDrawing()) {
					pointSpaceStyle.startDrawMuti(mSurfaceHolder, mTmpCanvas, mTmpBmp);
				return 1;
				}
			}
			break;
		case Constant.DRAW_CIRCLE:
			if (!circleStyle.haveData()) {
				drawInteface.showSelectDialog();
				return 0;
			} else {
				if (!circleStyle.isDrawing()) {
					circleStyle.startDraw(null, mSurfaceHolder, mTmpCanvas, mTmpBmp);
				return 1;
				}
			}
			break;
		default:
			if (!pointStyle.haveData()) {
				drawInteface.showSelectDialog();
				return 0;
			} else {
				if (!pointStyle.isDrawing()) {
					pointStyle.startDraw(null, drawType, mSurfaceHolder, mTmpCanvas, mTmpBmp);
				return 1;
				}
			}
			break;
		}
		// Reached only when the chosen style reports that it is already drawing.
		return 2;
	}

	/**
	 * 开始/暂停开关
	 */
	public boolean playPause() {
		// Returns true when there is nothing to draw, the style's setPlayPause result while a
		// drawing runs, and false after starting a new one. Each case returns, so no breaks are
		// needed, and unlike toStartPlay no selection dialog is shown.
		switch (drawType) {
		case Constant.DRAW_HORIZAL_LINE:
			if (!horizalLineStyle.haveData()) {
				return true;
			} else {
				if (horizalLineStyle.isDrawing()) {
					return horizalLineStyle.setPlayPause();
				} else {
					horizalLineStyle.startDrawMuti(mSurfaceHolder, mTmpCanvas, mTmpBmp);
					return false;
				}
			}
		case Constant.DRAW_HV_LINE:
			if (!hvLineStyle.haveData()) {
				return true;
			} else {
				if (hvLineStyle.isDrawing()) {
					return hvLineStyle.setPlayPause();
				} else {
					hvLineStyle.startDraw(null,mSurfaceHolder, mTmpCanvas, mTmpBmp);
					return false;
				}
			}
		case Constant.DRAW_PIXEL_FILL:
			if (!squareStyle.haveData()) {
				return true;
			} else {
				if (squareStyle.isDrawing()) {
					return squareStyle.setPlayPause();
				} else {
					squareStyle.startDraw(null,mSurfaceHolder, mTmpCanvas, mTmpBmp);
					return false;
				}
			}
		case Constant.DRAW_VERTICAL_LINE:
			if (!verticalLineStyle.haveData()) {
				return true;
			} else {
				if (verticalLineStyle.isDrawing()) {
					return verticalLineStyle.setPlayPause();
				} else {
					verticalLineStyle.startDrawMuti(mSurfaceHolder, mTmpCanvas, mTmpBmp);
					return false;
				}
			}
		case Constant.DRAW_POINT_SPACE:
			if (!pointSpaceStyle.haveData()) {
				return true;
			} else {
				if (pointSpaceStyle.isDrawing()) {
					return pointSpaceStyle.setPlayPause();
				} else {
					pointSpaceStyle.startDrawMuti(mSurfaceHolder, mTmpCanvas, mTmpBmp);
					return false;
				}
			}
		case Constant.DRAW_CIRCLE:
			if (!circleStyle.haveData()) {
				return true;
			} else {
				if (circleStyle.isDrawing()) {
					return circleStyle.setPlayPause();
				} else {
					circleStyle.startDraw(null, mSurfaceHolder, mTmpCanvas, mTmpBmp);
					return false;
				}
			}
		default:
			if (!pointStyle.haveData()) {
				return true;
			} else {
				if (pointStyle.isDrawing()) {
					return pointStyle.setPlayPause();
				} else {
					pointStyle.startDraw(null, drawType, mSurfaceHolder, mTmpCanvas, mTmpBmp);
					return false;
				}
			}
		}
	}

	/**
	 * 开始绘图
	 */
	public void startDraw(int drawIndex, int[][] points, Bitmap bitmap) {
		// drawIndex reaches only types 4, 5 and 7, and bitmap only type 12 and the bitmap types.
		// points go to the rest.
		switch (drawType) {
		case Constant.DRAW_HORIZAL_LINE:
			horizalLineStyle.startDraw(drawIndex, points, mSurfaceHolder, mTmpCanvas, mTmpBmp);
			break;
		case Constant.DRAW_HV_LINE:
			hvLineStyle.startDraw(points, mSurfaceHolder, mTmpCanvas, mTmpBmp);
			break;
		case Constant.DRAW_PIXEL_FILL:
			squareStyle.startDraw(points,mSurfaceHolder, mTmpCanvas, mTmpBmp);
			break;
		case Constant.DRAW_VERTICAL_LINE:
			verticalLineStyle.startDraw(drawIndex, points, mSurfaceHolder, mTmpCanvas, mTmpBmp);
			break;
		case Constant.DRAW_POINT_SPACE:
			pointSpaceStyle.startDraw(drawIndex, points, mSurfaceHolder, mTmpCanvas, mTmpBmp);
			break;
		case Constant.DRAW_CIRCLE:
			circleStyle.startDraw(bitmap, mSurfaceHolder, mTmpCanvas, mTmpBmp);
			break;
		case Constant.DRAW_BLACK:
		case Constant.DRAW_OIL:
		case Constant.DRAW_CARTOON:
		case Constant.DRAW_FUDIAO:
		case Constant.DRAW_TRIANGLE:
		case Constant.DRAW_OIL_2:
		case Constant.DRAW_OIL_3:
			bitmapStyle.drawBitmap(bitmap, mSurfaceHolder, mTmpCanvas, mTmpBmp);
			break;
		default:
			// pointStyle also receives drawType, so this one style serves every type without its
			// own case.
			pointStyle.startDraw(points, drawType, mSurfaceHolder, mTmpCanvas, mTmpBmp);
			break;
		}
	}
	
	/**
	 * Types not listed here map to pointStyle; 9 draws through bitmapStyle, as in startDraw.
	 */
	public BaseDrawStyle getCurrStyle(){
		// surfaceChanged, surfaceDestroyed and getImgZoneBmp go through this, so they act on
		// whichever style matches drawType at the moment of the call.
		switch (drawType) {
		case Constant.DRAW_HORIZAL_LINE:
			return horizalLineStyle;
		case Constant.DRAW_VERTICAL_LINE:
			return verticalLineStyle;
		case Constant.DRAW_HV_LINE:
			return hvLineStyle;
		case Constant.DRAW_POINT_SPACE:
			return pointSpaceStyle;
		case Constant.DRAW_PIXEL_FILL:
			return squareStyle;
		case Constant.DRAW_BLACK:
		case Constant.DRAW_OIL:
		case Constant.DRAW_CARTOON:
		case Constant.DRAW_FUDIAO:
		case Constant.DRAW_TRIANGLE:
		case Constant.DRAW_OIL_2:
		case Constant.DRAW_OIL_3:
			return bitmapStyle;
		case Constant.DRAW_CIRCLE:
			return circleStyle;
		default:
			return pointStyle;
		}
	}
	

	/**
	 * 清空画布
	 */
	public void clear() {
		// Wipes the shared bitmap but resets only pointStyle's own state; nothing here posts a
		// frame, so the surface keeps showing the old image.
		UiUtil.clearBmp(mTmpBmp);
		if (pointStyle != null) {
			pointStyle.clear();
		}
	}

	@Override
	public void playFinish() {
		// Passes the finish on to the listener; with no listener set, it is dropped.
		if(drawInteface != null){
			drawInteface.drawFinish();
		}
	}
}
