/*
 * Draws one colour swatch: onDraw fills the whole view grey, then clips inward by a border and
 * paints white and then the colour, so only a grey frame stays around it; setColor stores the
 * colour and asks for a redraw.
 */
package com.velvolix.autodraw.view.colorpick;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;

/**
 * A swatch showing one colour inside a grey border.
 */
public class ColorPickerPanelView extends View {
    private int color = Color.BLACK;

    public ColorPickerPanelView(Context context) {
        super(context);
    }

    public ColorPickerPanelView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The border is the screen density rounded and never below one pixel: density 0.75 rounds
        // to 1 and 2.6 rounds to 3.
        int border = Math.max(1, Math.round(getResources().getDisplayMetrics().density));
        canvas.drawColor(Color.GRAY);
        canvas.save();
        canvas.clipRect(border, border, getWidth() - border, getHeight() - border);
        // White goes under the colour so a translucent colour shows against white rather than
        // against the grey border.
        canvas.drawColor(Color.WHITE);
        canvas.drawColor(color);
        canvas.restore();
    }
}
