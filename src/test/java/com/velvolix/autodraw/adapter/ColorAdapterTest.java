/*
 * Puts a ColorAdapter with 40-pixel cells into a four-column grid of fixed size and checks the
 * cells it lays out: the colour cells show a tinted block, and the last cell shows an untinted
 * palette icon.
 */
package com.velvolix.autodraw.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;

import com.velvolix.autodraw.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ColorAdapterTest {

    @Test
    public void paletteCellAndColourCellsInAGrid() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        GridView grid = new GridView(activity);
        grid.setNumColumns(4);
        // 40 becomes the width of each colour image, which the check on its layout params
        // confirms.
        ColorAdapter adapter = new ColorAdapter(activity, 40);
        grid.setAdapter(adapter);
        activity.setContentView(grid);
        // Measuring and laying out at an exact 400 by 800 makes the number of child views that
        // fit, and so the count checked below, fixed.
        grid.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 400, 800);

        assertEquals(13, grid.getChildCount());
        View cell = grid.getChildAt(1);
        ImageView colour = cell.findViewById(R.id.color_item);
        assertNotNull(colour);
        assertEquals(R.drawable.change_color_block,
                shadowOf(colour.getDrawable()).getCreatedFromResId());
        // The colour cell tints the block drawable with a SRC_ATOP filter in the colour for
        // position 1.
        assertEquals(new PorterDuffColorFilter(-3486519, PorterDuff.Mode.SRC_ATOP),
                colour.getColorFilter());
        assertEquals(40, colour.getLayoutParams().width);

        // getView with a null convertView builds a fresh cell that is attached to no parent.
        View last = adapter.getView(adapter.getCount() - 1, null, grid);
        assertNull(last.getParent());
        ImageView palette = last.findViewById(R.id.color_item);
        // The palette icon is set as the background and carries no colour filter, unlike the
        // colour cells.
        assertEquals(R.drawable.icon_palette,
                shadowOf(palette.getBackground()).getCreatedFromResId());
        assertNull(palette.getColorFilter());
        assertSame(palette, last.findViewById(R.id.color_item));
    }
}
