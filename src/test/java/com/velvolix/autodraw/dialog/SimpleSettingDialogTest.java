/*
 * Drives the low-poly settings dialog through its real views on a bare Robolectric activity, then
 * checks that pressing confirm writes the chosen values into LowPoly's static fields and passes
 * true to the callback. LowPoly's fields are static and shared with other tests, so initData
 * resets them before the test and again in tearDown.
 */
package com.velvolix.autodraw.dialog;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.GridView;
import android.widget.RadioGroup;
import android.widget.SeekBar;

import com.linecutfeng.lowpoly.LowPoly;
import com.velvolix.autodraw.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SimpleSettingDialogTest {
    /**
     * Written only by the dialog's callback and null until then, so the last assertion also proves
     * that the callback ran.
     */
    private Boolean confirmed;

    @After
    public void tearDown() {
        LowPoly.initData();
    }

    @Test
    public void confirmWritesLowPolySettings() {
        LowPoly.initData();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        SimpleSettingDialog dialog = new SimpleSettingDialog(activity, changed -> confirmed = changed);
        dialog.show();
        ((SeekBar) dialog.contentView.findViewById(R.id.paint_size_layout).findViewById(R.id.seekbar)).setProgress(12);
        ((RadioGroup) dialog.contentView.findViewById(R.id.show_line_group)).check(R.id.show_line);
        GridView grid = dialog.contentView.findViewById(R.id.paint_gridcolor);
        grid.performItemClick(null, 1, grid.getAdapter().getItemId(1));
        dialog.contentView.findViewById(R.id.confirm_button).performClick();
        // Progress 12 on the size seek bar is expected to be stored as a size of 120.
        assertEquals(120, LowPoly.size);
        assertEquals(0, LowPoly.fillMode);
        assertEquals(-3486519, LowPoly.lineColor);
        assertEquals(Boolean.TRUE, confirmed);
    }
}
