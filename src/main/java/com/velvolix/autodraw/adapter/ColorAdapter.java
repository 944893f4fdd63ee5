/*
 * Supplies the swatches of a color grid from one of two fixed int arrays. The constructor that
 * runs decides which array is used. Each entry becomes a tinted block, except the -2 entry, which
 * shows the palette icon instead. getItem and getItemId both hand back the entry's int value, so a
 * click handler can read the chosen color straight from the id.
 */
package com.velvolix.autodraw.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.velvolix.autodraw.R;

public class ColorAdapter extends BaseAdapter {
    // -2 marks the palette entry
    private static final int[] COLOR1 = {-1, -3486519, -10116928, -1321103, -1662313, -11966303, -8544699,
            -9020787, -13536184, -4433347, -10663614, -16777216, -2};
    /**
     * Picked only by the three-argument constructor. It holds more swatches than COLOR1 and also
     * ends with the palette entry.
     */
    private static final int[] COLOR2 = {-1, -4014653, -10116928, -1321103, -1662313, -11966303, -8544699,
            -4433347, -3511411, -16682187, -10663614, -13631414, -14868345, -6029312, -16777216, -2};
    private int[] mcolor;
    private LayoutInflater inflater;
    /**
     * Side of each square swatch in pixels; 0 keeps the size the layout gives.
     */
    private int mW;

    public ColorAdapter(Context context, int width) {
        mcolor = COLOR1;
        mW = width;
        inflater = LayoutInflater.from(context);
    }

    public ColorAdapter(Context context, int date, int width) {
        mcolor = COLOR2;
        mW = width;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return mcolor.length;
    }

    @Override
    public Object getItem(int position) {
        // Past the end it yields 0 instead of throwing.
        return position < mcolor.length ? mcolor[position] : 0;
    }

    @Override
    public long getItemId(int position) {
        return position < mcolor.length ? mcolor[position] : 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View rootView = inflater.inflate(R.layout.color_item_layout, null);
        ImageView iv = rootView.findViewById(R.id.color_item);
        // Square params replace the layout's own, so each swatch is mW by mW.
        if (mW != 0) iv.setLayoutParams(new LinearLayout.LayoutParams(mW, mW));
        if (position < mcolor.length) {
            if (mcolor[position] == -2) {
                iv.setBackgroundResource(R.drawable.icon_palette);
                iv.setImageResource(R.color.transparent);
            } else {
                iv.setBackgroundResource(R.drawable.change_color_block_bg);
                iv.setImageResource(R.drawable.change_color_block);
                // ImageView.setColorFilter(int) tints the block drawable in SRC_ATOP mode, so the
                // block takes the entry's color while keeping its shape.
                iv.setColorFilter(mcolor[position]);
            }
        }
        // Returns the inflated root: the ImageView stays in it, so the grid gets a view with no parent.
        return rootView;
    }
}
