/*
 * Pixel filters on ARGB bitmaps. cartoonFilter and gaosiprocess split the image into alpha, red,
 * green and blue arrays. Each colour array goes through a 3x3 box convolution, and the four arrays
 * are packed back together. filtertransform builds a grey bitmap from the 3x3 mean or median of
 * each pixel's neighbours. getBitByLeastSquare turns the image grey and then smooths all pixels as
 * one long row with the seven-point cubic formula. The smoothing helpers share one contract: they
 * read data1, write data2 and copy the input unchanged when it is too short. Every method returns
 * a new bitmap; the input bitmap is never written.
 */
package com.velvolix.autodraw.bitmaputils;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;

import com.velvolix.autodraw.util.UiUtil;

import java.util.Arrays;

/**
 * cartoonFilter and getBitByLeastSquare are instance methods and need an object; the other filters
 * are static.
 */
public class BitmapToCartoon {
    /**
     * The nine weights of 1/9 sum to 1, so a uniform region keeps its value.
     */
    static float[][] BOX_PH = { { 1f / 9f, 1f / 9f, 1f / 9f },
            { 1f / 9f, 1f / 9f, 1f / 9f },
            { 1f / 9f, 1f / 9f, 1f / 9f } };

    /**
     * The result keeps the input's size. The one-pixel border becomes black, with the original
     * alpha, because processMatrix leaves its colour channels at 0.
     */
    public Bitmap cartoonFilter(Bitmap e) {
        return gaosiprocess(e);
    }

    /**
     * Returns whatever BitmapFactory.decodeResource returns, which is null for data that cannot be
     * decoded.
     */
    public static Bitmap LoadBitmap(Resources res, int resource) {
        return BitmapFactory.decodeResource(res, resource);
    }

    // 3x3均值滤波，参数，bitmap位图
    public static Bitmap gaosiprocess(Bitmap m) {
        // BOX_PH has equal weights, so this is a plain 3x3 mean, not a weighted blur.
        return processBitmap(m, BOX_PH);

    }

    // 图像处理、拆分位图、核心方法
    private static Bitmap processBitmap(Bitmap m, float[][] ph) {
        final int mw = m.getWidth();
        final int mh = m.getHeight();
        int size = mw * mh;
        int[] mPixes = new int[size];
        // The pixels are read row-major with stride mw, so pixel (x, y) is at index y*mw + x in
        // every array below.
        m.getPixels(mPixes, 0, mw, 0, 0, mw, mh);

        // 获取信息
        int[] pixTmp = new int[size];
        int[] pixR = new int[size];
        int[] pixG = new int[size];
        int[] pixB = new int[size];
        for (int j = 0; j < mh; j++) {
            for (int k = 0; k < mw; k++) {
                int idx = j * mw + k;
                int pix = mPixes[idx];
                pixTmp[idx] = (pix >> 24) & 0xFF;
                pixR[idx] = (pix >> 16) & 0xFF;
                pixG[idx] = (pix >> 8) & 0xFF;
                pixB[idx] = (pix >> 0) & 0xFF;
            }
        }
        // 对各颜色通道分别做卷积
        pixR = processMatrix(pixR, mw, mh, ph);
        pixG = processMatrix(pixG, mw, mh, ph);
        pixB = processMatrix(pixB, mw, mh, ph);

        // A new zeroed array is needed because the packing below adds into each slot; reusing
        // mPixes would add onto the old pixels.
        mPixes = new int[size];// 焕然一新
        for (int j = 0; j < mh; j++) {
            for (int k = 0; k < mw; k++) {
                int idx = j * mw + k;
                // The channels occupy separate bytes and stay within 0..255, so += acts like a
                // bitwise OR. Alpha from pixTmp passes through unfiltered.
                mPixes[idx] += pixTmp[idx] << 24;
                mPixes[idx] += pixR[idx] << 16;
                mPixes[idx] += pixG[idx] << 8;
                mPixes[idx] += pixB[idx];
            }
        }

        // The packed array becomes a new ARGB_8888 bitmap of the same size.
        return Bitmap.createBitmap(mPixes, mw, mh, Bitmap.Config.ARGB_8888);
    }

    // 单通道卷积，结果限制在0~255，边缘一圈像素保持为0
    private static int[] processMatrix(int[] pix, int mw, int mh, float[][] ph) {
        int size = mw * mh;
        // tmp covers the whole image, but only interior slots are ever used.
        float[] tmp = new float[size];
        int[] mtx = new int[size];
        int phlen = ph.length;
        // Only interior pixels are written, so the one-pixel border keeps 0 in every color
        // channel. An image under 3 pixels wide or tall comes back all 0. The fixed -1 offset
        // centers a 3x3 kernel only.
        for (int j = 1; j <= mw - 2; j++) {
            for (int k = 1; k <= mh - 2; k++) {
                // j runs over columns and k over rows, so the index is row k times mw plus column
                // j. The loop order does not change the result, because every output reads only
                // the unchanged input array.
                int idx = k * mw + j;
                tmp[idx] = 0;
                for (int y = 0; y < phlen; y++) {
                    for (int h = 0; h < phlen; h++) {
                        // The offsets -1, 0 and +1 around (j, k) select the 3x3 neighbourhood. For
                        // example, eight 90s around a 180 give (8*90 + 180) / 9 = 100, up to float
                        // rounding.
                        tmp[idx] += ph[y][h]
                                * pix[(k - 1 + y) * mw + (j - 1 + h)];
                    }
                }
                // Values are clamped to 0..255 before the cast, which then truncates, e.g. 127.8
                // becomes 127.
                if (tmp[idx] >= 255){

                    tmp[idx] = 255;
                }


                else if (tmp[idx] <= 0){
                    tmp[idx] = 0;
                }
                mtx[idx] = (int) tmp[idx];
            }
        }
        return mtx;
    }
    /**
     *
     * @param m ,源图像
     * @param mid
     *            ,处理方式,1代表算术均值、2代表中值
     * @return 处理之后的图片
     */
    public static Bitmap filtertransform(Bitmap m, int mid) {
        final int mw = m.getWidth();
        final int mh = m.getHeight();

        int size = mw * mh;
        int[] pix = new int[size];
        int[] bt = new int[size];

        // 3*3邻域内各点相对于中心点的行、列偏移
        int[] maskh = { 0, 0, 0, 1, 1, 1, -1, -1, -1 };
        // Read as pairs (maskh[h], maskw[h]), these cover all nine cells of the 3x3 block; index 0
        // is the centre (0, 0).
        int[] maskw = { 0, 1, -1, -1, 0, 1, -1, 0, 1 };
        m.getPixels(pix, 0, mw, 0, 0, mw, mh);
        switch (mid) {

            case 1: // 算数均值
                for (int j = 0; j < mh; j++) {
                    for (int k = 0; k < mw; k++) {
                        int idx = j * mw + k;
                        int p = pix[idx];
                        // The alpha bits are kept in place so they can be ORed straight back into
                        // the result.
                        int a = p & 0xff000000;
                        int v = (p >> 16 & 0xFF)
                                + (p >> 8 & 0xFF) + (p & 0xFF);
                        v = v / 3;
                        int cnt = 0;
                        int sum = 0;
                        // The center offset is always in range, so cnt is never zero at the
                        // division. Corner pixels average 4 samples, other border pixels 6, and
                        // interior pixels 9. Only the low (blue) byte of each neighbour is summed.
                        for (int h = 0; h < 9; h++) {
                            int nh = j + maskh[h];
                            int nw = k + maskw[h];
                            // The bounds check drops neighbours that fall outside the image, so no
                            // index wraps to the next row.
                            if (nh >= 0 && nh < mh && nw >= 0 && nw < mw) {
                                cnt++;
                                sum += (pix[nh * mw + nw] & 0xFF);
                            }
                        }
                        v = sum / cnt;
                        if (v > 255){
                            v = 255;
                        }
                        if (v < 0){
                            v = 0;
                        }

                        // R, G and B get the same value, so the output is gray with the original
                        // alpha.
                        bt[idx] = a | (v << 16) | (v << 8) | v;
                    }
                }
                break;
            case 2: // 中值
                for (int j = 0; j < mh; j++) {
                    for (int k = 0; k < mw; k++) {
                        int idx = j * mw + k;
                        int p = pix[idx];
                        int a = p & 0xff000000; // 这里是获取透明度
                        int v = (p >> 16 & 0xFF)
                                + (p >> 8 & 0xFF) + (p & 0xFF);
                        v = v / 3;
                        int cnt = 0;
                        // A new 9-slot array for each pixel, so values from the previous pixel
                        // never mix in.
                        int aa[] = new int[9];
                        for (int h = 0; h < 9; h++) {
                            int nh = j + maskh[h];
                            int nw = k + maskw[h];
                            if (nh >= 0 && nh < mh && nw >= 0 && nw < mw) {

                                // As in the mean case, only the low byte of each neighbour is
                                // collected.
                                aa[cnt] = pix[nh * mw + nw] & 0xFF;
                                cnt++;
                            }
                        }
                        // Only the first cnt slots are sorted, so unfilled zeros stay out. At
                        // borders cnt is 4 or 6, so the even branch applies: sorted 10, 20, 30, 40
                        // gives (20 + 30) / 2 = 25.
                        Arrays.sort(aa, 0, cnt);
                        // 中位数字（位置）的计算与线性结构序列长度奇偶性有关。当长度为奇数时，中位数字是位于排后居中位置上的数字；
                        // 当长度为偶数时，这里取居中间两个数字的均值作为中位数的值。
                        if (cnt % 2 == 0)
                            v = (aa[cnt / 2 - 1] + aa[cnt / 2]) / 2;
                        else
                            v = aa[cnt / 2];
                        // Interior pixels have cnt 9, so the odd branch takes aa[4], the fifth of
                        // the nine sorted values.
                        bt[idx] = a | (v << 16) | (v << 8) | v;
                    }
                }
                break;

            // Any mid other than 1 or 2 returns a copy of the input pixels.
            default:
                for (int j = 0; j < mh; j++) {
                    for (int k = 0; k < mw; k++) {
                        int idx = j * mw + k;
                        bt[idx] = pix[idx];
                    }
                }
        }
        Bitmap bMap = Bitmap.createBitmap(bt, mw, mh, Bitmap.Config.ARGB_8888);
        // Every call also passes the result to UiUtil.saveBitmap under a name built from mid, e.g.
        // mid 2 gives aaaa_filter2.png.
        UiUtil.saveBitmap(bMap,"aaaa_filter"+mid + ".png");
        // The returned bitmap is the same object that was just passed to saveBitmap.
        return bMap;

    }

    /**
     *
     * @param srcBitmap
     *            原始图片
     * @return 处理之后的图片
     */
    public Bitmap getBitByLeastSquare(Bitmap srcBitmap) {
        int width_old = srcBitmap.getWidth();
        int height_old = srcBitmap.getHeight();
        // bitmap_new has the source's size, so pixels_mid and pixels_new have equal length for the
        // copy loop.
        Bitmap bitmap_new = Bitmap.createBitmap(width_old, height_old,
                Bitmap.Config.ARGB_8888);
        // bitmap_new has the source's size, so width_new and height_new equal width_old and
        // height_old.
        int width_new = bitmap_new.getWidth();
        int height_new = bitmap_new.getHeight();

        int[] pixels_old = new int[width_old * height_old];
        int[] pixels_mid = new int[width_old * height_old];
        int[] pixels_new = new int[width_new * height_new];

        srcBitmap.getPixels(pixels_old, 0, width_old, 0, 0, width_old,
                height_old);

        /*
         * 遍历每一个像素点，取RGB三个值的平均作为灰度值
         */
        for (int i = 0; i < pixels_old.length; i++) {
            // The array now holds plain grey levels 0 to 255, not colour ints. For example, red
            // 200, green 100 and blue 30 give 330 / 3 = 110.
            pixels_old[i] = (Color.red(pixels_old[i]) + Color.green(pixels_old[i]) + Color
                    .blue(pixels_old[i])) / 3;
        }
        // The whole image is smoothed as one row-major sequence, so the last pixel of a row and
        // the first pixel of the next row count as neighbours. Fewer than 7 pixels are copied
        // unchanged.
        cubicSmooth7(pixels_old, pixels_mid, pixels_old.length);

        // Each smoothed gray value, limited to 0..255, becomes an opaque gray pixel.
        for (int i = 0; i < pixels_mid.length; i++) {
            int gray = Math.min(255, Math.max(0, pixels_mid[i]));
            // Color.rgb always sets alpha to 255, so any transparency in the source is lost.
            pixels_new[i] = Color.rgb(gray, gray, gray);
        }

        bitmap_new.setPixels(pixels_new, 0, width_new, 0, 0, width_new,
                height_new);

        return bitmap_new;
    }

    /**
     * Five-point moving average. Interior points are the mean of i-2 to i+2, and the first two and
     * last two points use one-sided weights. Linear data passes unchanged: 10, 20, 30, 40, 50
     * gives data2[0] = (30+40+30-50)/5 = 10 and data2[1] = (40+60+60+40)/10 = 20. data1 and data2
     * must be different arrays.
     */
    private void linearSmooth5(int[] data1, int[] data2, int datalength) {

        if (datalength >= 5) { // 样本数目不小于样本平滑点数
            // 采用五点线性平滑公式对起始样本点数据进行平滑
            data2[0] = (int) ((data1[0] * 3.0 + data1[1] * 2.0 + data1[2] - data1[4]) / 5.0);
            data2[1] = (int) ((data1[0] * 4.0 + data1[1] * 3.0 + data1[2] * 2 + data1[3]) / 10.0);

            // 采用五点线性平滑公式对中间部分数据进行平滑
            for (int i = 2; i <= datalength - 3; i++) {
                // The cast truncates toward zero, so a mean of 30.8 becomes 30.
                data2[i] = (int) ((data1[i - 2] + data1[i - 1] + data1[i]
                        + data1[i + 1] + data1[i + 2]) / 5.0);
            }
            // 采用五点线性平滑公式对结束样本点数据进行平滑
            data2[datalength - 2] = (int) ((data1[datalength - 1] * 4.0
                    + data1[datalength - 2] * 3.0 + data1[datalength - 3] * 2 + data1[datalength - 4]) / 10.0);
            data2[datalength - 1] = (int) ((data1[datalength - 1] * 3.0
                    + data1[datalength - 2] * 2.0 + data1[datalength - 3]
                    - data1[datalength - 5]) / 5.0);
        }

        else {
            // 样本数目小于样本平滑点数时保持不变
            for (int i = 0; i <= datalength - 1; i++) {
                data2[i] = data1[i];
            }
        }
    }

    // 五点二次平滑
    void quadraticSmooth5(int[] data1, int[] data2, int datalength) {

        // Five-point quadratic smoothing. Each row of weights sums to 35, for example 31+9-3-5+3
        // for the first point, so constant input is returned unchanged at the ends as well as in
        // the middle.
        if (datalength >= 5) { // 样本数目不小于样本平滑点数
            // 采用五点二次平滑公式对起始样本点数据进行平滑
            data2[0] = (int) ((data1[0] * 31.0 + data1[1] * 9.0 - data1[2] * 3.0
                    - data1[3] * 5.0 + data1[4] * 3.0) / 35.0);
            data2[1] = (int) ((data1[0] * 9.0 + data1[1] * 13.0 + data1[2] * 12
                    + data1[3] * 6.0 - data1[4] * 5.0) / 35.0);

            // 采用五点二次平滑公式对中间部分数据进行平滑
            for (int i = 2; i <= datalength - 3; i++) {
                // With a constant 50 this gives (17*50 + 12*100 - 3*100)/35 = 1750/35 = 50.
                // Negative weights mean values can go outside the input range.
                data2[i] = (int) ((data1[i] * 17 + (data1[i - 1] + data1[i + 1])
                        * 12.0 + (data1[i - 2] + data1[i + 2]) * (-3.0)) / 35.0);
            }
            // 采用五点二次平滑公式对结束样本点数据进行平滑
            data2[datalength - 2] = (int) ((data1[datalength - 1] * 9.0
                    + data1[datalength - 2] * 13.0 + data1[datalength - 3] * 12.0
                    + data1[datalength - 4] * 6.0 - data1[datalength - 5] * 5.0) / 35.0);
            data2[datalength - 1] = (int) ((data1[datalength - 1] * 31.0
                    + data1[datalength - 2] * 9.0 - data1[datalength - 3] * 3.0
                    - data1[datalength - 4] * 5.0 + data1[datalength - 5] * 3.0) / 35.0);
        } else {
            // 样本数目小于样本平滑点数时保持不变
            for (int i = 0; i <= datalength - 1; i++) {
                // Below 5 samples the data is copied; a length of 0 writes nothing.
                data2[i] = data1[i];
            }
        }
    }

    // 七点三次平滑
    void cubicSmooth7(int[] data1, int[] data2, int datalength) {

        // data1 and data2 must be different arrays of at least datalength entries. Smoothing in
        // place would feed already-smoothed values into later points.
        if (datalength >= 7) { // 样本数目不小于样本平滑点数

            // 采用七点三次平滑公式对起始样本点数据进行平滑
            data2[0] = (int) ((data1[0] * 39.0 + data1[1] * 8.0 - data1[2] * 4.0
                    - data1[3] * 4.0 + data1[4] * 1.0 + data1[5] * 4.0 - data1[6] * 2.0) / 42.0);
            // Each of the three start rows has weights that sum to 42, for example 39+8-4-4+1+4-2
            // for the first, so constant input stays constant at the ends too.
            data2[1] = (int) ((data1[0] * 8.0 + data1[1] * 19.0 + data1[2] * 16.0
                    + data1[3] * 6.0 - data1[4] * 4.0 - data1[5] * 7.0 + data1[6] * 4.0) / 42.0);
            data2[2] = (int) ((data1[0] * (-4.0) + data1[1] * 16.0 + data1[2] * 19.0
                    + data1[3] * 12.0 + data1[4] * 2.0 - data1[5] * 4.0 + data1[6] * 1.0) / 42.0);
            // 采用七点三次平滑公式对中间部分数据进行平滑
            for (int i = 3; i <= datalength - 4; i++) {
                // The weights 7 + 2*6 + 2*3 - 2*2 = 21 match the divisor, so constant input is
                // unchanged. Results are not clamped: for 0..255 input they can reach -48 or 303.
                data2[i] = (int) ((data1[i] * 7.0 + (data1[i - 1] + data1[i + 1]) * 6.0
                        + (data1[i - 2] + data1[i + 2]) * 3.0 + (data1[i - 3] + data1[i + 3])
                        * (-2.0)) / 21.0);
            }
            // 采用七点三次平滑公式对结束样本点数据进行平滑
            data2[datalength - 3] = (int) ((data1[datalength - 1] * (-4.0)
                    + data1[datalength - 2] * 16.0 + data1[datalength - 3] * 19.0
                    + data1[datalength - 4] * 12.0 + data1[datalength - 5] * 2.0
                    - data1[datalength - 6] * 4.0 + data1[datalength - 7] * 1.0) / 42.0);
            // The end rows use the start weights in reverse order, counted back from the last
            // sample.
            data2[datalength - 2] = (int) ((data1[datalength - 1] * 8.0
                    + data1[datalength - 2] * 19.0 + data1[datalength - 3] * 16.0
                    + data1[datalength - 4] * 6.0 - data1[datalength - 5] * 4.0
                    - data1[datalength - 6] * 7.0 + data1[datalength - 7] * 4.0) / 42.0);
            data2[datalength - 1] = (int) ((data1[datalength - 1] * 39.0
                    + data1[datalength - 2] * 8.0 - data1[datalength - 3] * 4.0
                    - data1[datalength - 4] * 4.0 + data1[datalength - 5] * 1.0
                    + data1[datalength - 6] * 4.0 - data1[datalength - 7] * 2.0) / 42.0);
        } else {
            // 样本数目小于样本平滑点数时保持不变
            for (int i = 0; i <= datalength - 1; i++) {
                // Below 7 samples the data is copied; for example, a 2 by 3 image has only 6
                // pixels and comes back as plain grey.
                data2[i] = data1[i];
            }
        }
    }
}
