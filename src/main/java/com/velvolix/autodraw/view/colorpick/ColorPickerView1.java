/*
 * Shows a colour as hue, saturation and value plus alpha and lets the user drag to change it.
 * updateRects splits the view into a square, a bar to its right and, when the alpha bar is shown,
 * a strip beneath both, and it runs again whenever the size or the alpha setting changes. onDraw
 * paints each area from the current hue, sat, val and alpha. onTouchEvent picks an area on
 * ACTION_DOWN, keeps it for the later moves and turns each move into new values. getColor rebuilds
 * the ARGB int from those four fields, and that is the colour the listener receives.
 */
package com.velvolix.autodraw.view.colorpick;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * An HSV colour picker: a saturation/value square, a hue bar on its right and, when shown, an
 * alpha bar under it. Dragging in one of them changes the colour and tells the listener.
 */
public class ColorPickerView1 extends View {

    /**
     * Receives the rebuilt ARGB colour after each drag step, and after setColor when callback is
     * true.
     */
    public interface OnColorChangedListener {
        void onColorChanged(int color);
    }

    /**
     * Marks which area the current gesture began in, so that a drag keeps changing that area even
     * after the finger leaves it.
     */
    private static final int NONE = 0;
    private static final int SAT_VAL = 1;
    private static final int HUE = 2;
    private static final int ALPHA = 3;

    private final float density;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint trackerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF satValRect = new RectF();
    private final RectF hueRect = new RectF();
    private final RectF alphaRect = new RectF();
    /**
     * Hue runs from 0 to 360, sat and val from 0 to 1, and alpha from 0 to 255; onDraw and
     * getColor read only these fields.
     */
    private float hue = 0f;
    private float sat = 0f;
    private float val = 0f;
    private int alpha = 0xff;
    private boolean showAlphaPanel = false;
    private int touchedPanel = NONE;
    private OnColorChangedListener listener;

    public ColorPickerView1(Context context) {
        this(context, null);
    }

    public ColorPickerView1(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = getResources().getDisplayMetrics().density;
        trackerPaint.setStyle(Paint.Style.STROKE);
        trackerPaint.setStrokeWidth(2 * density);
        trackerPaint.setColor(Color.DKGRAY);
    }

    public void setOnColorChangedListener(OnColorChangedListener listener) {
        this.listener = listener;
    }

    public int getColor() {
        return Color.HSVToColor(alpha, new float[]{hue, sat, val});
    }

    public void setColor(int color) {
        setColor(color, false);
    }

    /** Moves the trackers to the colour, telling the listener if callback is true. */
    public void setColor(int color, boolean callback) {
        // colorToHSV fills hue, saturation and value in that order, and alpha is taken from the
        // colour separately because HSV has no alpha.
        float[] hsv = new float[3];
        Color.colorToHSV(color, hsv);
        hue = hsv[0];
        sat = hsv[1];
        val = hsv[2];
        alpha = Color.alpha(color);
        // The listener is given getColor(), the colour rebuilt from the stored fields, not the
        // argument as passed.
        if (callback && listener != null) {
            listener.onColorChanged(getColor());
        }
        invalidate();
    }

    /** Without the alpha bar every picked colour is opaque. */
    public void setAlphaSliderVisible(boolean visible) {
        // The method does nothing when the setting is unchanged; otherwise the hue bar's height
        // changes, so the areas have to be laid out again.
        if (showAlphaPanel != visible) {
            showAlphaPanel = visible;
            if (!visible) {
                alpha = 0xff;
            }
            updateRects();
            invalidate();
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        // The areas depend on getWidth and getHeight, so they are only correct once the view has a
        // size.
        updateRects();
    }

    /**
     * Example with density 1 on a 300 by 200 view with the alpha bar shown: pad is 8 and bar is
     * 24, the hue bar spans x 268 to 292 and y 8 to 160, the square spans x 8 to 260 over the same
     * heights, and the alpha strip spans x 8 to 292 and y 168 to 192.
     */
    private void updateRects() {
        float pad = 8 * density;
        float bar = 24 * density;
        float right = getWidth() - pad;
        float bottom = getHeight() - pad;
        hueRect.set(right - bar, pad, right, showAlphaPanel ? bottom - bar - pad : bottom);
        satValRect.set(pad, pad, hueRect.left - pad, hueRect.bottom);
        alphaRect.set(pad, bottom - bar, right, bottom);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Saturation grows to the right, value falls downwards.
        int pure = Color.HSVToColor(new float[]{hue, 1f, 1f});
        // Two layers make the square: a horizontal ramp from white to the pure hue gives the
        // saturation, and over it a vertical ramp from transparent to black lowers the value.
        paint.setShader(new LinearGradient(satValRect.left, 0, satValRect.right, 0,
                Color.WHITE, pure, Shader.TileMode.CLAMP));
        canvas.drawRect(satValRect, paint);
        paint.setShader(new LinearGradient(0, satValRect.top, 0, satValRect.bottom,
                Color.TRANSPARENT, Color.BLACK, Shader.TileMode.CLAMP));
        canvas.drawRect(satValRect, paint);
        // The ring marks the colour: sat 0.5 and val 0.25 place it at the middle of the width and
        // three quarters of the way down.
        float sx = satValRect.left + sat * satValRect.width();
        float sy = satValRect.top + (1 - val) * satValRect.height();
        canvas.drawCircle(sx, sy, 6 * density, trackerPaint);

        // The seven stops run from hue 360 down to hue 0 in steps of 60, so the bar shows red at
        // both ends with the other hues in between.
        int[] hues = new int[7];
        for (int i = 0; i < hues.length; i++) {
            hues[i] = Color.HSVToColor(new float[]{360f - i * 60f, 1f, 1f});
        }
        paint.setShader(new LinearGradient(0, hueRect.top, 0, hueRect.bottom, hues, null,
                Shader.TileMode.CLAMP));
        canvas.drawRect(hueRect, paint);
        // Hue 360 sits at the top of the bar and hue 0 at the bottom, matching the order of the
        // stops.
        float hy = hueRect.top + (1 - hue / 360f) * hueRect.height();
        canvas.drawRect(hueRect.left, hy - 2 * density, hueRect.right, hy + 2 * density, trackerPaint);

        if (showAlphaPanel) {
            int rgb = Color.HSVToColor(new float[]{hue, sat, val});
            // The alpha strip fades the current colour from fully transparent on the left to fully
            // opaque on the right.
            paint.setShader(new LinearGradient(alphaRect.left, 0, alphaRect.right, 0,
                    rgb & 0x00ffffff, rgb | 0xff000000, Shader.TileMode.CLAMP));
            canvas.drawRect(alphaRect, paint);
            float ax = alphaRect.left + alpha / 255f * alphaRect.width();
            canvas.drawRect(ax - 2 * density, alphaRect.top, ax + 2 * density, alphaRect.bottom, trackerPaint);
        }
        // The shared paint loses its shader here so that the next onDraw starts without one.
        paint.setShader(null);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        // ACTION_MOVE matches neither case, so it goes straight on to update the area chosen at
        // ACTION_DOWN.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                if (satValRect.contains(x, y)) {
                    touchedPanel = SAT_VAL;
                } else if (hueRect.contains(x, y)) {
                    touchedPanel = HUE;
                } else if (showAlphaPanel && alphaRect.contains(x, y)) {
                    touchedPanel = ALPHA;
                } else {
                    touchedPanel = NONE;
                    // Returning false for a touch outside every area declines the gesture, so this
                    // view gets no further events from it.
                    return false;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                touchedPanel = NONE;
                return true;
        }
        // Every result goes through clamp, so a drag past an edge holds the value at its limit.
        switch (touchedPanel) {
            case SAT_VAL:
                sat = clamp((x - satValRect.left) / satValRect.width());
                val = 1 - clamp((y - satValRect.top) / satValRect.height());
                break;
            case HUE:
                // A touch a quarter of the way down the bar gives 360 × 0.75 = 270.
                hue = 360f * (1 - clamp((y - hueRect.top) / hueRect.height()));
                break;
            case ALPHA:
                // A touch halfway along the strip gives round(127.5) = 128.
                alpha = Math.round(255 * clamp((x - alphaRect.left) / alphaRect.width()));
                break;
            default:
                return false;
        }
        if (listener != null) {
            listener.onColorChanged(getColor());
        }
        invalidate();
        return true;
    }

    private static float clamp(float f) {
        // Limits f to the range 0 to 1.
        return Math.max(0f, Math.min(1f, f));
    }
}
