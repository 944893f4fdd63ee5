/*
 * Extends the single-picture style with a bounded list of pictures. setmArray and takeArray add to
 * the list, and removeFromList takes one out. Both keep the base mArray pointing at the newest
 * picture, so single-picture paths stay consistent with the list. Width and height report the
 * largest picture, and each ImgItem centres itself vertically through the shared bgHeight.
 */
package com.velvolix.autodraw.drawstyle;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.SurfaceHolder;

import com.velvolix.autodraw.myinterface.DrawModeInterface;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * A style that holds up to maxNum pictures in list and draws them interleaved. A new picture is
 * added at the end; once the list is full it replaces the last one, as the picture grid of
 * AutoDrawActivity does.
 */
public abstract class BaseDrawMutiStyle extends BaseDrawStyle {
    /**
     * Subclasses raise this in their constructors; setmArray never lets the list grow past it.
     */
    protected int maxNum = 2;
    /** Read by the drawing thread while the screen removes pictures. */
    protected List<ImgItem> list = new CopyOnWriteArrayList<>();

    public BaseDrawMutiStyle(DrawModeInterface dmi) {
        super(dmi);
    }

    /** One picture: its pixel array indexed [x][y]. */
    public class ImgItem {
        private final int[][] mArray;

        ImgItem(int[][] array) {
            mArray = array;
        }

        public int[][] getmArray() {
            return mArray;
        }

        public int getWidth() {
            return mArray.length;
        }

        public int getHeight() {
            // An empty array has width 0 and no column to read, so its height is 0 as well.
            return mArray.length == 0 ? 0 : mArray[0].length;
        }

        /** Top of the picture on the backing bitmap: centred when it is lower. */
        public int getOffy() {
            return getOffY(getHeight());
        }
    }

    public void setmArray(int[][] array) {
        mArray = array;
        // With maxNum 2 and pictures A and B, adding C removes B and leaves A, C: the first
        // picture always stays.
        if (list.size() >= maxNum) {
            list.remove(list.size() - 1);
        }
        list.add(new ImgItem(array));
    }

    /**
     * Adds array to the list (a null array draws the last picture again) and clears the bitmap
     * when drawIndex is the first picture.
     * @return false while a drawing runs, or when there is no picture
     */
    protected boolean takeArray(int drawIndex, int[][] array, Bitmap mTmpBmp) {
        // isDrawing is checked first, so a run in progress never sees its list change through this
        // path.
        if (isDrawing || array == null && mArray == null) {
            return false;
        }
        if (array != null) {
            setmArray(array);
        }
        // Only the first picture clears the bitmap; later ones draw over what is already there.
        if (drawIndex == 0) {
            eraserBg(mTmpBmp);
        }
        return true;
    }

    public void removeFromList(int index) {
        // An index out of range leaves the list as it is but still resets mArray.
        if (index >= 0 && index < list.size()) {
            list.remove(index);
        }
        // mArray follows the newest remaining picture and becomes null once the list is empty, so
        // a null array then has nothing to draw again.
        mArray = list.isEmpty() ? null : list.get(list.size() - 1).getmArray();
    }

    /** Draws all pictures of the list, one after the other, on a cleared bitmap. */
    public abstract void startDrawMuti(SurfaceHolder mSurfaceHolder, Canvas mTmpCanvas, Bitmap mTmpBmp);

    @Override
    public boolean haveData() {
        return !list.isEmpty();
    }

    @Override
    public int getMaxWidth() {
        // Starts at 0, so an empty list gives 0, as the base class does when there is no picture.
        int w = 0;
        for (ImgItem item : list) {
            w = Math.max(w, item.getWidth());
        }
        return w;
    }

    @Override
    public int getMaxHeight() {
        int h = 0;
        for (ImgItem item : list) {
            h = Math.max(h, item.getHeight());
        }
        return h;
    }
}
