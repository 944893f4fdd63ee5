package com.velvolix.autodraw.view;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.view.Surface;
import android.view.SurfaceHolder;

import com.velvolix.autodraw.bean.SetInfo;
import com.velvolix.autodraw.myinterface.AutoDrawInteface;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.util.concurrent.Semaphore;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EngineLookTmpTest {
    @Test
    public void look() throws Exception {
        int W = 160, H = 200, PH = 120;
        int[][] a = new int[W][PH];
        for (int x = 0; x < W; x++) for (int y = 0; y < PH; y++) {
            double d = Math.hypot(x - 80, y - 60);
            a[x][y] = d < 50 ? Color.rgb(255 * x / W, 255 * y / PH, 120) : (Math.abs(x - y) < 3 ? Color.BLACK : -2);
        }
        Bitmap src = Bitmap.createBitmap(W, PH, Bitmap.Config.ARGB_8888);
        for (int x = 0; x < W; x++) for (int y = 0; y < PH; y++) src.setPixel(x, y, a[x][y] == -2 ? Color.WHITE : a[x][y]);
        for (int type : new int[]{0, 3, 4, 5, 6, 7, 8, 10, 12}) {
            SetInfo.get().initData(type);
            final Semaphore done = new Semaphore(0);
            DrawOutlineView v = new DrawOutlineView(RuntimeEnvironment.getApplication());
            v.setDrawInteface(new AutoDrawInteface() {
                public void showSelectDialog() {}
                public void drawFinish() { done.release(); }
            });
            v.setDrawType(type);
            v.setSpeed(8);
            final Bitmap s = Bitmap.createBitmap(W, H, Bitmap.Config.ARGB_8888);
            v.surfaceChanged(new SurfaceHolder() {
                public void addCallback(Callback c) {} public void removeCallback(Callback c) {}
                public boolean isCreating() { return false; } public void setType(int t) {}
                public void setFixedSize(int w, int h) {} public void setSizeFromLayout() {}
                public void setFormat(int f) {} public void setKeepScreenOn(boolean b) {}
                public Canvas lockCanvas() { return new Canvas(s); } public Canvas lockCanvas(Rect r) { return new Canvas(s); }
                public void unlockCanvasAndPost(Canvas c) {} public Rect getSurfaceFrame() { return null; }
                public Surface getSurface() { return null; }
            }, PixelFormat.RGBA_8888, W, H);
            long t0 = System.currentTimeMillis();
            v.startDraw(0, a, src);
            done.tryAcquire(60, TimeUnit.SECONDS);
            System.out.println("type " + type + " ms " + (System.currentTimeMillis() - t0));
            if (type == 4 || type == 5 || type == 7) {
                int[][] b = new int[W][PH];
                for (int x = 0; x < W; x++) for (int y = 0; y < PH; y++) b[x][y] = (x / 20 + y / 20) % 2 == 0 ? Color.RED : -2;
                v.startDraw(1, b, null);
                done.tryAcquire(60, TimeUnit.SECONDS);
            }
            try (FileOutputStream o = new FileOutputStream("/tmp/engine-out/t" + type + ".png")) {
                v.getmTmpBmp().compress(Bitmap.CompressFormat.PNG, 100, o);
            }
        }
    }
}
