/*
 * Keeps a bounded stack of drawing snapshots for undo and a second stack for redo, and swaps
 * DrawView's drawing bitmap to whichever snapshot is being returned to. The top of undoList is the
 * current picture, so an undo moves that top entry onto redoList and shows the one beneath it. A
 * redo moves the top of redoList back onto undoList and shows it. Both paths point DrawView's
 * canvas at the new bitmap and invalidate the view so it redraws.
 */
package com.velvolix.autodraw.plugin;

import android.content.Context;
import android.graphics.Bitmap;

import com.velvolix.autodraw.Myapp;
import com.velvolix.autodraw.R;
import com.velvolix.autodraw.bean.UndoBean;
import com.velvolix.autodraw.util.UiUtil;
import com.velvolix.autodraw.view.DrawView;

import java.util.ArrayList;

public class UnRedoPlugin {

    public static String undoPath = "";
    public ArrayList<UndoBean> undoList = new ArrayList<>();
    public ArrayList<UndoBean> redoList = new ArrayList<>();
    DrawView drawView;

    public UnRedoPlugin(Context context, DrawView drawView) {
        // undoPath is static, so each new instance overwrites the value seen by every caller.
        undoPath = UiUtil.getSdPath(context) + "/autodraw/redoimg/";
        this.drawView = drawView;
    }

    /**
     * 清空撤销记录
     */
    public void clearUndoList() {
        if (undoList != null) {
            undoList.clear();
        }
    }

    /**
     * 清空恢复记录
     */
    public void clearRedoList() {
        if (redoList != null) {
            redoList.clear();
        }
    }

    public void addDataToUndo(UndoBean undoBean) {
        // Caps history at 40 entries: adding the 41st drops and frees the oldest, which can then
        // no longer be undone.
        if (undoList.size() >= 40) {
            UndoBean removeBean = undoList.remove(0);
            removeBean.free();
        }
        undoList.add(undoBean);
    }

    /**
     * 撤销操作
     */
    public void undo() {
        // Two entries are needed because the last one is the current picture; with [A, B, C] an
        // undo moves C to redoList and shows B, while with only [A] there is nothing to go back
        // to.
        if (undoList.size() > 1) {
            redoList.add(undoList.remove(undoList.size() - 1));
            Bitmap undoBitmap = undoList.get(undoList.size() - 1).getBitmap();
            if (UiUtil.isBitmapNotNull(undoBitmap)) {
                UiUtil.clearBmp(drawView.mDrawBitmap);
                drawView.mDrawBitmap = UiUtil.copy(Myapp.context, undoBitmap, true);
                // The canvas is re-pointed at the new bitmap so later strokes land on it rather
                // than on the replaced one.
                drawView.mDrawCanvas.setBitmap(drawView.mDrawBitmap);
                drawView.invalidate();
            } else {
                UiUtil.showToast(Myapp.context, R.string.undo_failed);
            }
        } else {
            UiUtil.showToast(Myapp.context, R.string.no_undo_str);
        }
    }

    /**
     * 恢复操作
     */
    public void redo() {
        if (redoList.size() > 0) {
            UndoBean redoBean = redoList.remove(redoList.size() - 1);
            // The redone entry goes back on top of undoList, so a following undo returns to the
            // state shown before this redo.
            undoList.add(redoBean);
            Bitmap redoBitmap = redoBean.getBitmap();
            if (UiUtil.isBitmapNotNull(redoBitmap)) {
                UiUtil.clearBmp(drawView.mDrawBitmap);
                drawView.mDrawBitmap = UiUtil.copy(Myapp.context, redoBitmap, true);
                drawView.mDrawCanvas.setBitmap(drawView.mDrawBitmap);
                drawView.invalidate();
            } else {
                UiUtil.showToast(Myapp.context, R.string.redo_failed);
            }
        } else {
            UiUtil.showToast(Myapp.context, R.string.no_redo_str);
        }
    }
}
