/*
 * A two-state switch view that draws one of two bitmaps stretched to its bounds. A click listener
 * set in the constructor flips the state, redraws and calls the OnChangedListener. setChecked
 * changes the state without calling the listener. The view's natural size comes from the off
 * image.
 */
package com.velvolix.autodraw.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import com.velvolix.autodraw.R;
import com.velvolix.autodraw.myinterface.OnChangedListener;

/**
 * An on/off switch drawn from the on_btn and off_btn images. A tap flips it and tells the
 * listener the new state.
 */
public class SlipButton extends View {
    private boolean checked;
    private Bitmap onBitmap;
    private Bitmap offBitmap;
    private final Rect dst = new Rect();
    private OnChangedListener listener;

    public SlipButton(Context context) {
        // Delegates with null attrs, so both constructors load the same images.
        this(context, null);
    }

    public SlipButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        onBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.on_btn);
        offBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.off_btn);
        setClickable(true);
        // This is the view's ordinary click listener. A later setOnClickListener call on this view
        // replaces it, and tapping then no longer toggles.
        super.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                checked = !checked;
                invalidate();
                if (listener != null) {
                    // Called after the state flips, so the value passed is the new state.
                    listener.OnChanged(SlipButton.this, checked);
                }
            }
        });
    }

    public void setChecked(boolean checked) {
        // Does not call the listener.
        this.checked = checked;
        invalidate();
    }

    public void setOnChangedListener(OnChangedListener listener) {
        this.listener = listener;
    }

    /** Frees both images; the switch draws nothing afterwards. */
    public void releaseBitmap() {
        if (onBitmap != null) {
            onBitmap.recycle();
            onBitmap = null;
        }
        if (offBitmap != null) {
            offBitmap.recycle();
            offBitmap = null;
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int w = offBitmap != null ? offBitmap.getWidth() : 0;
        int h = offBitmap != null ? offBitmap.getHeight() : 0;
        // resolveSize keeps the image size unless the parent limits or fixes it. A 120 px image
        // gives 100 under AT_MOST 100 and 200 under EXACTLY 200. After releaseBitmap the size is 0
        // × 0.
        setMeasuredDimension(resolveSize(w, widthMeasureSpec), resolveSize(h, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Bitmap bitmap = checked ? onBitmap : offBitmap;
        if (bitmap != null) {
            dst.set(0, 0, getWidth(), getHeight());
            // A null source rect takes the whole image, which is stretched into the view's bounds.
            canvas.drawBitmap(bitmap, null, dst, null);
        }
    }
}
