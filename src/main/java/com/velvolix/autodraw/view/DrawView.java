/*
 * Lets the user draw freehand over a bitmap that is scaled to fit and centred in the view. A
 * forward matrix maps bitmap pixels to the screen for drawing. Its inverse maps touch points back
 * into bitmap pixels, so strokes land in the bitmap at full resolution. While a finger moves, the
 * stroke is only previewed in onDraw; on lift it is painted into mDrawBitmap and a copy is stored
 * for undo. setBitmap needs a mutable bitmap, since mDrawCanvas draws into it.
 */
package com.velvolix.autodraw.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.view.MotionEvent;
import android.view.View;

import com.velvolix.autodraw.bean.UndoBean;
import com.velvolix.autodraw.plugin.UnRedoPlugin;
import com.velvolix.autodraw.util.UiUtil;

/**
 * Hand drawing on a picture. The picture (mDrawBitmap, drawn through mDrawCanvas) is shown fitted
 * and centred; finger strokes go into it in the paint colour, and after each stroke a snapshot is
 * pushed to the UnRedoPlugin, whose first entry is the picture as it was opened.
 */
public class DrawView extends View {
    private static final float PEN_WIDTH = 8f;
    private static final float ERASER_WIDTH = 30f;

    public Bitmap mDrawBitmap;
    public Canvas mDrawCanvas = new Canvas();
    private UnRedoPlugin unRedoPlugin;
    private Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Paint bmpPaint = new Paint(Paint.FILTER_BITMAP_FLAG);
    private Path mPath = new Path();
    // picture to view and view to picture
    private Matrix matrix = new Matrix();
    private Matrix inverse = new Matrix();
    private float lastX, lastY;

    public DrawView(Context context) {
        super(context);
        // The plugin is created with this view as its target.
        unRedoPlugin = new UnRedoPlugin(context, this);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeCap(Paint.Cap.ROUND);
        mPaint.setStrokeJoin(Paint.Join.ROUND);
        setPaintColor(Color.BLACK);
    }

    public UnRedoPlugin getUnRedoPlugin() {
        return unRedoPlugin;
    }

    /** Starts drawing on this picture (mutable); it becomes the first undo entry. */
    public void setBitmap(Bitmap bitmap) {
        mDrawBitmap = bitmap;
        mDrawCanvas.setBitmap(mDrawBitmap);
        unRedoPlugin.clearUndoList();
        unRedoPlugin.clearRedoList();
        // Stores an immutable copy, so later strokes on mDrawBitmap do not change this entry.
        unRedoPlugin.addDataToUndo(new UndoBean(UiUtil.copy(getContext(), mDrawBitmap, false)));
        // Before layout the width and height are 0, which leaves an identity matrix until
        // onSizeChanged sets the real one.
        setMatrix(getWidth(), getHeight());
        invalidate();
    }

    /** Color.GRAY is the eraser: a wide white pen. */
    public void setPaintColor(int color) {
        if (color == Color.GRAY) {
            // Eraser strokes paint white, so getPaintColor then returns Color.WHITE rather than
            // Color.GRAY.
            mPaint.setColor(Color.WHITE);
            mPaint.setStrokeWidth(ERASER_WIDTH);
        } else {
            mPaint.setColor(color);
            mPaint.setStrokeWidth(PEN_WIDTH);
        }
    }

    public int getPaintColor() {
        return mPaint.getColor();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // A bitmap set before the first layout is kept. Only a view without one gets a blank white
        // page.
        if (mDrawBitmap == null && w > 0 && h > 0) {
            // a blank page of the view's size
            Bitmap blank = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            blank.eraseColor(Color.WHITE);
            setBitmap(blank);
        } else {
            setMatrix(w, h);
        }
    }

    private void setMatrix(int w, int h) {
        matrix.reset();
        if (mDrawBitmap != null && w > 0 && h > 0) {
            // Fit-centre: a 540 × 540 bitmap in a 1080 × 1920 view gets scale min(2, 3.56) = 2. It
            // is shifted down by (1920 - 1080) / 2 = 420.
            float scale = Math.min(w * 1.0f / mDrawBitmap.getWidth(), h * 1.0f / mDrawBitmap.getHeight());
            matrix.setScale(scale, scale);
            matrix.postTranslate((w - mDrawBitmap.getWidth() * scale) / 2, (h - mDrawBitmap.getHeight() * scale) / 2);
        }
        // With no bitmap or a zero size the matrix stays identity, and so does its inverse.
        matrix.invert(inverse);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (UiUtil.isBitmapNotNull(mDrawBitmap)) {
            canvas.save();
            // The bitmap and the live stroke share this matrix, so the preview shows the stroke at
            // the place and width it will have once painted. Pen width is in bitmap pixels and
            // grows on screen with the scale.
            canvas.concat(matrix);
            canvas.drawBitmap(mDrawBitmap, 0, 0, bmpPaint);
            canvas.drawPath(mPath, mPaint);
            canvas.restore();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mDrawBitmap == null) {
            return false;
        }
        float[] p = {event.getX(), event.getY()};
        // Maps screen coordinates to bitmap coordinates. With the example above, a touch at (540,
        // 960) maps to (270, 270).
        inverse.mapPoints(p);
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mPath.reset();
                mPath.moveTo(p[0], p[1]);
                break;
            case MotionEvent.ACTION_MOVE:
                // Smoothing: the previous point becomes the control point, and the curve ends at
                // the midpoint between it and the current point.
                mPath.quadTo(lastX, lastY, (p[0] + lastX) / 2, (p[1] + lastY) / 2);
                break;
            case MotionEvent.ACTION_UP:
                mPath.lineTo(p[0], p[1]);
                // Only here does the stroke reach the bitmap; until now it existed only in mPath.
                mDrawCanvas.drawPath(mPath, mPaint);
                mPath.reset();
                // a new stroke ends what could be redone
                unRedoPlugin.clearRedoList();
                // Every stroke stores a full-size copy, so memory grows with the number of strokes
                // kept.
                unRedoPlugin.addDataToUndo(new UndoBean(UiUtil.copy(getContext(), mDrawBitmap, false)));
                break;
        }
        // Kept in bitmap coordinates for the next quadTo.
        lastX = p[0];
        lastY = p[1];
        invalidate();
        return true;
    }
}
