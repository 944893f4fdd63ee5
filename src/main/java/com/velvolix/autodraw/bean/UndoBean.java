/*
 * Wraps one bitmap copy of the drawing so undo and redo lists can hold it and later release it.
 */
package com.velvolix.autodraw.bean;

import android.graphics.Bitmap;

/**
 * A snapshot of the drawing for undo / redo.
 */
public class UndoBean {
    private Bitmap bitmap;

    public UndoBean(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    /** Releases the snapshot's pixels. */
    public void free() {
        // free() can be called more than once: a null or already recycled bitmap is skipped, and
        // getBitmap returns null afterwards.
        if (bitmap != null && !bitmap.isRecycled()) {
            bitmap.recycle();
        }
        bitmap = null;
    }
}
