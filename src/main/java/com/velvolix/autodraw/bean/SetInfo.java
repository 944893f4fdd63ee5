/*
 * Holds the paper colour, paint colour, alpha, stroke size, strip gap and colour mode in one
 * shared instance. Every reader and writer sees the same values. initData resets all fields for a
 * drawing type; the setters then change single values. The object is created when the class loads,
 * and its constructor applies the sketch defaults.
 */
package com.velvolix.autodraw.bean;

import android.graphics.Color;

import com.velvolix.autodraw.constants.Constant;

/**
 * The drawing settings of the current drawing screen, one per process. initData(drawType) puts
 * back the defaults of a drawing type; SettingDialog edits the values.
 */
public class SetInfo {
    /**
     * Created eagerly, so get() never returns null.
     */
    private static final SetInfo INSTANCE = new SetInfo();

    private int bgColor;
    private boolean colorful;
    private int paintColor;
    private int paintSize;
    private int paintAlpha;
    private int lineMargin;

    private SetInfo() {
        initData(Constant.DRAW_SKETCH);
    }

    public static SetInfo get() {
        return INSTANCE;
    }

    /**
     * Defaults of a drawing type: white paper, black opaque paint. The strip, point, pixel and
     * circle types take their colours from the photo and have a stroke size and margin of their
     * own; the others draw in the paint colour.
     */
    public void initData(int drawType) {
        // Every field is reset before the switch, so any value set earlier through the setters is
        // lost, whatever the drawing type.
        bgColor = Color.WHITE;
        paintColor = Color.BLACK;
        paintAlpha = 255;
        colorful = false;
        paintSize = 4;
        lineMargin = 4;
        switch (drawType) {
            // The three line types fall through to one shared case.
            case Constant.DRAW_HORIZAL_LINE:
            case Constant.DRAW_VERTICAL_LINE:
            case Constant.DRAW_HV_LINE:
                colorful = true;
                // These repeat the base values of 4 and 4, so the line types differ from the
                // default only in colorful being true.
                paintSize = 4;
                lineMargin = 4;
                break;
            case Constant.DRAW_POINT_SPACE:
                colorful = true;
                paintSize = 6;
                lineMargin = 2;
                break;
            case Constant.DRAW_PIXEL_FILL:
                colorful = true;
                paintSize = 10;
                lineMargin = 0;
                break;
            case Constant.DRAW_CIRCLE:
                colorful = true;
                paintSize = 10;
                lineMargin = 2;
                break;
            // Any other type, including DRAW_SKETCH, keeps the base values: black paint, 4 by 4
            // and colorful false.
            default:
                break;
        }
    }

    public int getBgColor() {
        return bgColor;
    }

    public void setBgColor(int bgColor) {
        this.bgColor = bgColor;
    }

    public boolean isColorful() {
        return colorful;
    }

    public void setColorful(boolean colorful) {
        this.colorful = colorful;
    }

    public int getPaintColor() {
        return paintColor;
    }

    public void setPaintColor(int paintColor) {
        this.paintColor = paintColor;
    }

    public int getPaintSize() {
        return paintSize;
    }

    public void setPaintSize(int paintSize) {
        this.paintSize = paintSize;
    }

    public int getPaintAlpha() {
        return paintAlpha;
    }

    public void setPaintAlpha(int paintAlpha) {
        this.paintAlpha = paintAlpha;
    }

    public int getLineMargin() {
        return lineMargin;
    }

    public void setLineMargin(int lineMargin) {
        this.lineMargin = lineMargin;
    }

    /** One strip and the gap after it: where a strip style's next strip starts. */
    public int getWidthPlusMargin() {
        // With the initData defaults this is 8 for line and point types, 10 for pixel fill (10 +
        // 0) and 12 for circles.
        return paintSize + lineMargin;
    }
}
