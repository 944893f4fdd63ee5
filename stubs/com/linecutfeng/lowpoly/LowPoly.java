package com.linecutfeng.lowpoly;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * Stand-in for the low-poly library com.linecutfeng.lowpoly, which no registry serves: own code
 * with only the members the app calls. Points are spread over the photo on a grid of pitch size,
 * moved a little at random, and joined into triangles; each triangle is filled with the photo's
 * colour at its centre and/or its edges are stroked in lineColor.
 */
public class LowPoly {

    /**
     * Triangle size in pixels (10..400 from SimpleSettingDialog).
     */
    public static int size;
    /**
     * 0 lines only, 1 filled blocks only, 2 both.
     */
    public static int fillMode;
    public static int lineColor;

    static {
        initData();
    }

    public static void initData() {
        size = 40;
        fillMode = 1;
        lineColor = Color.BLACK;
    }

    public static Bitmap generate(Bitmap bitmap) throws IOException {
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        int step = Math.max(2, size);
        int cols = Math.max(1, Math.round(w / (float) step));
        int rows = Math.max(1, Math.round(h / (float) step));
        float dx = (w - 1) / (float) cols;
        float dy = (h - 1) / (float) rows;
        // Grid points, inner ones moved by up to a quarter of a cell; border points stay on the
        // border so the triangles cover the whole picture.
        Random random = new Random(w * 31L + h);
        float[][] px = new float[rows + 1][cols + 1];
        float[][] py = new float[rows + 1][cols + 1];
        for (int r = 0; r <= rows; r++) {
            for (int c = 0; c <= cols; c++) {
                px[r][c] = c * dx;
                py[r][c] = r * dy;
                if (c > 0 && c < cols) {
                    px[r][c] += (random.nextFloat() - 0.5f) * dx / 2;
                }
                if (r > 0 && r < rows) {
                    py[r][c] += (random.nextFloat() - 0.5f) * dy / 2;
                }
            }
        }
        Bitmap result = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        result.eraseColor(Color.WHITE);
        Canvas canvas = new Canvas(result);
        Paint fill = new Paint();
        fill.setStyle(Paint.Style.FILL_AND_STROKE);
        fill.setStrokeWidth(1);
        Paint line = new Paint(Paint.ANTI_ALIAS_FLAG);
        line.setStyle(Paint.Style.STROKE);
        line.setStrokeWidth(1.5f);
        line.setColor(lineColor);
        List<Path> paths = new ArrayList<>();
        for (int r = 0; r < rows; r++) {
            for (int c = 0; c < cols; c++) {
                // Each cell splits into two triangles, along alternating diagonals.
                boolean flip = (r + c) % 2 == 0;
                int[][] a = flip ? new int[][]{{r, c}, {r, c + 1}, {r + 1, c + 1}}
                        : new int[][]{{r, c}, {r, c + 1}, {r + 1, c}};
                int[][] b = flip ? new int[][]{{r, c}, {r + 1, c + 1}, {r + 1, c}}
                        : new int[][]{{r, c + 1}, {r + 1, c + 1}, {r + 1, c}};
                for (int[][] t : new int[][][]{a, b}) {
                    Path path = new Path();
                    path.moveTo(px[t[0][0]][t[0][1]], py[t[0][0]][t[0][1]]);
                    path.lineTo(px[t[1][0]][t[1][1]], py[t[1][0]][t[1][1]]);
                    path.lineTo(px[t[2][0]][t[2][1]], py[t[2][0]][t[2][1]]);
                    path.close();
                    paths.add(path);
                    if (fillMode != 0) {
                        float cx = (px[t[0][0]][t[0][1]] + px[t[1][0]][t[1][1]] + px[t[2][0]][t[2][1]]) / 3;
                        float cy = (py[t[0][0]][t[0][1]] + py[t[1][0]][t[1][1]] + py[t[2][0]][t[2][1]]) / 3;
                        fill.setColor(bitmap.getPixel((int) cx, (int) cy) | 0xFF000000);
                        canvas.drawPath(path, fill);
                    }
                }
            }
        }
        // Lines go on top of all the blocks.
        if (fillMode != 1) {
            for (Path path : paths) {
                canvas.drawPath(path, line);
            }
        }
        return result;
    }
}
