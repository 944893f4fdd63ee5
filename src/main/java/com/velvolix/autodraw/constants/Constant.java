/*
 * Holds the app's shared constants: numeric ids, directory fragments, string keys and two lookup
 * tables that other classes read by name, with no logic of its own. The DRAW_ ids 0 to 16 each
 * appear once in the third column of ITEM_INFO, beside an icon and a label resource. Every field
 * except OFFSET_Y is static final. The int, boolean and String ones are compile-time constants
 * that javac copies into the classes that use them, so changing one also means rebuilding those
 * classes.
 */
package com.velvolix.autodraw.constants;

import com.velvolix.autodraw.R;

public class Constant {

    /**
     * The SUB_TYPE values run from 1 to 23, except SUB_TYPE4_1 and SUB_TYPE4_2, which are 41111
     * and 41112 and so cannot collide with the plain numbers. Several of them equal DRAW_ ids
     * (SUB_TYPE1 and DRAW_CHAR are both 1), so a bare int does not show which set it came from.
     */
    public static final int SUB_TYPE1 = 1;

    public static final int SUB_TYPE2 = 2;

    public static final int SUB_TYPE3 = 3;

    public static final int SUB_TYPE4 = 4;

    public static final int SUB_TYPE4_1 = 41111;

    public static final int SUB_TYPE4_2 = 41112;

    public static final int SUB_TYPE5 = 5;

    public static final int SUB_TYPE6 = 6;

    public static final int SUB_TYPE7 = 7;

    public static final int SUB_TYPE8 = 8;

    public static final int SUB_TYPE9 = 9;

    public static final int SUB_TYPE10 = 10;

    public static final int SUB_TYPE11 = 11;

    public static final int SUB_TYPE12 = 12;

    public static final int SUB_TYPE13 = 13;

    public static final int SUB_TYPE14 = 14;

    public static final int SUB_TYPE15 = 15;

    public static final int SUB_TYPE16 = 16;

    public static final int SUB_TYPE17 = 17;

    public static final int SUB_TYPE18 = 18;

    public static final int SUB_TYPE19 = 19;

    public static final int SUB_TYPE20 = 20;

    public static final int SUB_TYPE21 = 21;

    public static final int SUB_TYPE22 = 22;

    public static final int SUB_TYPE23 = 23;

    /**
     * The DRAW_ ids are dense from 0 to 16 with no gaps. ITEM_INFO lists them in a different
     * order, so code must read a row's third column rather than treat the row index as the id.
     */
    public static final int DRAW_SKETCH = 0;

    public static final int DRAW_CHAR = 1;

    public static final int DRAW_LINE = 2;

    public static final int DRAW_SCAN = 3;

    public static final int DRAW_HORIZAL_LINE = 4;

    public static final int DRAW_VERTICAL_LINE = 5;

    public static final int DRAW_HV_LINE = 6;

    public static final int DRAW_POINT_SPACE = 7;

    public static final int DRAW_PIXEL_FILL = 8;

    public static final int DRAW_BLACK = 9;

    public static final int DRAW_OIL = 10;

    public static final int DRAW_CARTOON = 11;

    public static final int DRAW_CIRCLE = 12;

    public static final int DRAW_FUDIAO = 13;


    public static final int DRAW_TRIANGLE = 14;

    public static final int DRAW_OIL_2 = 15;

    public static final int DRAW_OIL_3 = 16;

    /**
     * This is the only mutable field: it starts at 0, any class may overwrite it, and every reader
     * then sees the new value. Because it is not final, it is read at run time instead of being
     * copied into callers.
     */
    public static int OFFSET_Y = 0;

    /**
     * Only the literal text of these keys matters where they are matched, so renaming the Java
     * constant changes nothing at run time, while editing the literal changes the key.
     */
    public static final String SHOW_TEXT_GUIDE_KEY = "text_guide_key";

    public static final String HAVE_SHOW_AUTO_TOAST = "have_show_auto_toast";

    public static final String IS_CLOSE = "is_close_knowdialog";








    /**
     * Each directory fragment begins and ends with a slash and sits under the same /autodraw/
     * prefix. It can therefore go after a base directory and before a file name without adding
     * separators.
     */
    public static final String CARD_CAMERA = "/autodraw/camera/";

    public static final String CARD_DRAW_PIC = "/autodraw/drawpic/";

    public static final String AUTODRAW_PATH = "/autodraw/test/";

    public static final String REDO_PATH = "/autodraw/redoimg/";

    public static final String AUTODRAW_TEMP = "/autodraw/temp/";

    public static final String DRAFT_PATH = "/autodraw/draft/";

    public static final String AUTODRAW_VIDEO = "/autodraw/video/";


    public static final String APPID = "YOUR_APPID";

    public static final String DY_APPID = "YOUR_DY_APPID";



    /**
     * As a compile-time false constant, code inside if (ISDEBUG) may be left out of the compiled
     * classes, so flipping it only takes effect in classes rebuilt afterward.
     */
    public static final boolean ISDEBUG = false;

    public static final String MY_URL = "http://studio.example";


    /**
     * Each row is {drawable resource, string resource, DRAW_ id}. The 18 rows cover all 17 DRAW_
     * ids once each, and the last row holds -1, which no DRAW_ constant uses. The DRAW_OIL and
     * DRAW_OIL_3 rows share an icon and differ only in label. Example: row 0 is the triangle
     * entry, so ITEM_INFO[0][2] is 14, not 0.
     */
    public static final int[][] ITEM_INFO = {
            {R.drawable.icon_item_triangle, R.string.image_triangle_str, DRAW_TRIANGLE},

            {R.drawable.icon_item_char, R.string.image_char_str, DRAW_CHAR},
            {R.drawable.icon_item_sketch, R.string.image_sketch_str, DRAW_SKETCH},
            {R.drawable.icon_item_black, R.string.image_black_str, DRAW_BLACK},
            {R.drawable.icon_item_pixel, R.string.image_pixel_str, DRAW_PIXEL_FILL},
            {R.drawable.icon_item_oil, R.string.image_oil_str, DRAW_OIL},
            {R.drawable.icon_item_oil1, R.string.image_oil_str2, DRAW_OIL_2},
            {R.drawable.icon_item_oil, R.string.image_oil_str3, DRAW_OIL_3},

            {R.drawable.icon_item_line, R.string.image_line_str, DRAW_LINE},
            {R.drawable.icon_item_scan, R.string.image_scan_str, DRAW_SCAN},
            {R.drawable.icon_item_horizal, R.string.image_horizal_str, DRAW_HORIZAL_LINE},
            {R.drawable.icon_item_vertical, R.string.image_vertical_str, DRAW_VERTICAL_LINE},
            {R.drawable.icon_item_point, R.string.image_point_str, DRAW_POINT_SPACE},
            {R.drawable.icon_item_grid, R.string.image_grid_str, DRAW_HV_LINE},
            {R.drawable.icon_item_circle, R.string.image_circle_str, DRAW_CIRCLE},

            {R.drawable.icon_item_cartoon, R.string.image_cartoon_str, DRAW_CARTOON},
            {R.drawable.icon_item_fudiao, R.string.image_fudiao_str, DRAW_FUDIAO},
            {R.drawable.draw_self, R.string.image_draw_self_str, -1},
    };


    /**
     * Holds 50 int values in a fixed order, the first -1 and the last -2. Since final fixes only
     * the array reference, any class can still reassign a slot at run time, and that holds for
     * ITEM_INFO too.
     */
    public static final int[] COLORS = {
        -1,
                -10157568,
                -8323071,
                -5963775,
                -2752496,
                -39424,
                -34992,
                -65534,
                -5963723,
                -10551161,
                -1776412,
                -11069952,
                -8049920,
                -8172544,
                -25344,
                -2816,
                -68771,
                -1776322,
                -37507,
                -1703809,
                -5197648,
                -9882880,
                -16747981,
                -16743648,
                -13515401,
                -3218276,
                -5318755,
                -16646394,
                -1572527,
                -5469507,
                -10066330,
                -16747926,
                -16755067,
                -16735764,
                -15616847,
                -16730113,
                -7152129,
                -16646658,
                -16652136,
                -6570614,
                -16777216,
                -13631414,
                -16646068,
                -16770208,
                -14737018,
                -12547383,
                -11374410,
                -16711425,
                -7829368,
                -2

    };
}
