/*
 * Fills a grid with one square button per value in Constant.COLORS. Color.GRAY draws the eraser,
 * -2 draws the palette icon, and any other value draws a plain block of that color. Item ids are
 * positions, while getItem returns the color itself.
 */
package com.velvolix.autodraw.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import com.velvolix.autodraw.Myapp;
import com.velvolix.autodraw.R;
import com.velvolix.autodraw.constants.Constant;
import com.velvolix.autodraw.util.UiUtil;

public class ColorSelectAdapter extends BaseAdapter {
    private LayoutInflater inflater;
    private int width;

    public ColorSelectAdapter(Context context) {
        inflater = LayoutInflater.from(context);
        // Ten blocks share the screen width less 66 dp. With a width of 1080 and dp2px(66) giving
        // 198, each block is (1080 - 198) / 10 = 88 px.
        width = (Myapp.getmSWidth() - UiUtil.dp2px(66)) / 10;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        RelativeLayout root = (RelativeLayout) inflater.inflate(R.layout.select_color_item, null);
        ImageButton ib_color = root.findViewById(R.id.color_block);
        RelativeLayout.LayoutParams rllp = (RelativeLayout.LayoutParams) ib_color.getLayoutParams();
        rllp.width = width;
        rllp.height = width;
        ib_color.setLayoutParams(rllp);
        // An ImageButton takes focus and clicks by default, which would swallow taps meant for the
        // grid's own item click listener.
        ib_color.setFocusable(false);
        ib_color.setClickable(false);
        if (Constant.COLORS[position] == Color.GRAY) {
            ib_color.setBackgroundResource(R.drawable.eraser);
        } else if (Constant.COLORS[position] == -2) {
            ib_color.setBackgroundResource(R.drawable.icon_palette);
        } else {
            ib_color.setBackgroundColor(Constant.COLORS[position]);
        }
        return root;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public Object getItem(int position) {
        return Constant.COLORS[position];
    }

    @Override
    public int getCount() {
        return Constant.COLORS.length;
    }
}
