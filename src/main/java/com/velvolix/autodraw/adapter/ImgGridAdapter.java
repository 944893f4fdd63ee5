/*
 * Holds a list of bitmaps for a grid, each cell showing one image with a close button. Callers add
 * an image, replace the last one, or replace all of them; the replacing methods pass removed
 * bitmaps to UiUtil.clearBmp. Tapping close removes the image at the cell's position, tells the
 * ImgCloseCallback which position went, then redraws the grid.
 */
package com.velvolix.autodraw.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.velvolix.autodraw.Myapp;
import com.velvolix.autodraw.R;
import com.velvolix.autodraw.util.UiUtil;

import java.util.ArrayList;

public class ImgGridAdapter extends BaseAdapter {
    private ImgCloseCallback callback;
    private LayoutInflater inflater;
    private ArrayList<Bitmap> imgList = new ArrayList<>();
    private int width;

    public ImgGridAdapter(Context context, ImgCloseCallback callback) {
        this.inflater = LayoutInflater.from(context);
        this.callback = callback;
        this.width = (Myapp.getmSWidth() - UiUtil.dp2px(64)) / 4;
    }

    public void addToList(Bitmap bitmap) {
        if (imgList != null) {
            imgList.add(bitmap);
        }
    }

    /**
     * If the list holds at least position entries, the last bitmap is removed and cleared first.
     * The new bitmap is appended either way.
     */
    public void refreshLastData(int position, Bitmap bitmap) {
        if (imgList != null && imgList.size() >= position) {
            UiUtil.clearBmp(imgList.remove(imgList.size() - 1));
        }
        imgList.add(bitmap);
    }

    public void refreshList(Bitmap bitmap) {
        if (imgList != null) {
            // After this the list holds exactly one bitmap.
            clear();
            imgList.add(bitmap);
        }
    }

    public int getListSize() {
        return imgList.size();
    }

    public void clear() {
        if (!UiUtil.isListNull(imgList)) {
            // Removes entries from the front until none remain, clearing each bitmap as it goes.
            while (imgList.size()>0){
                UiUtil.clearBmp(imgList.remove(0));
            }
        }
    }

    @Override
    public int getCount() {
        return imgList.size();
    }

    @Override
    public Object getItem(int position) {
        return imgList.get(position);
    }


    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new cell is inflated on each call, so each close listener carries the position from
        // the latest layout pass.
        View rootView = inflater.inflate(R.layout.img_item_layout, null);
        ImageView img_iv = rootView.findViewById(R.id.img_item);
        ImageView close_iv = rootView.findViewById(R.id.img_close);
        img_iv.setImageBitmap(imgList.get(position));
        close_iv.setOnClickListener(new MyClickListener(position));
        return rootView;
    }

    public interface ImgCloseCallback {
        void deleteImg(int pos);
    }

    class MyClickListener implements View.OnClickListener {
        int pos;

        MyClickListener(int pos) {
            this.pos=pos;
        }

        @Override
        public void onClick(View v) {
            // Without a callback the tap does nothing, not even the removal.
            if (callback != null) {
                imgList.remove(pos);
                // The list has already shrunk when the callback runs, so pos now indexes the entry
                // that followed the removed one, if any.
                callback.deleteImg(pos);
                // The rebuild gives every remaining cell a listener with its new position.
                notifyDataSetChanged();
            }
        }
    }
}
