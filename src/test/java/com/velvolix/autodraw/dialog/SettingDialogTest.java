/*
 * Opens a SettingDialog for the horizontal-line type and edits its seekbars and colour grids.
 * Confirm must write the edits into the SetInfo singleton and call back, and cancel must leave
 * SetInfo as initData set it. The palette cell must open a ColorPickerDialog whose colour reaches
 * the swatch and then SetInfo. SetInfo is shared, so tearDown resets it for the sketch type.
 */
package com.velvolix.autodraw.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.SeekBar;

import com.velvolix.autodraw.R;
import com.velvolix.autodraw.bean.SetInfo;
import com.velvolix.autodraw.constants.Constant;
import com.velvolix.autodraw.view.colorpick.ColorPickerDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class SettingDialogTest {
    private SettingDialog dialog;
    /**
     * Stays null until the dialog calls back, so null shows that the callback never ran.
     */
    private Boolean confirmed;

    @Before
    public void setUp() {
        // initData loads this type's defaults: size 4, alpha 255, margin 4, a black paint and a
        // white background, as cancelLeavesSetInfo confirms.
        SetInfo.get().initData(Constant.DRAW_HORIZAL_LINE);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        dialog = new SettingDialog(activity, changed -> confirmed = changed, Constant.DRAW_HORIZAL_LINE);
        dialog.show();
    }

    @After
    public void tearDown() {
        SetInfo.get().initData(Constant.DRAW_SKETCH);
    }

    private void seek(int row, int progress) {
        ((SeekBar) dialog.contentView.findViewById(row).findViewById(R.id.seekbar)).setProgress(progress);
    }

    private void pick(int grid, int position) {
        GridView g = dialog.contentView.findViewById(grid);
        // The click passes no view; only the position and its item id reach the grid's listener.
        g.performItemClick(null, position, g.getAdapter().getItemId(position));
    }

    private void click(int id) {
        dialog.contentView.findViewById(id).performClick();
    }

    /** Size 37, alpha 0 (kept at 1), margin 0 (kept at 0), a paint and a background colour. */
    private void edit() {
        seek(R.id.paint_size_layout, 37);
        seek(R.id.paint_alpha_layout, 0);
        seek(R.id.paint_margin_layout, 0);
        pick(R.id.paint_gridcolor, 2);
        pick(R.id.bg_gridcolor, 11);
    }

    @Test
    public void confirmWritesEditsAndCallsBack() {
        edit();
        click(R.id.confirm_button);
        SetInfo info = SetInfo.get();
        assertEquals(37, info.getPaintSize());
        assertEquals(1, info.getPaintAlpha());
        assertEquals(0, info.getLineMargin());
        // Position 2 of the paint grid and position 11 of the background grid give these colours.
        assertEquals(-10116928, info.getPaintColor());
        assertEquals(Color.BLACK, info.getBgColor());
        // Changing only sizes and colours sends false to the callback; only flipping the colour
        // switch sends true.
        assertEquals(Boolean.FALSE, confirmed);
        assertFalse(dialog.isShowing());
    }

    @Test
    public void cancelLeavesSetInfo() {
        edit();
        click(R.id.cancel_button);
        SetInfo info = SetInfo.get();
        assertEquals(4, info.getPaintSize());
        assertEquals(255, info.getPaintAlpha());
        assertEquals(4, info.getLineMargin());
        assertEquals(Color.BLACK, info.getPaintColor());
        assertEquals(Color.WHITE, info.getBgColor());
        // Cancel closes the dialog without calling back.
        assertNull(confirmed);
    }

    @Test
    public void colourSwitchFlipsColourfulAndReportsChange() {
        // The colourful switch starts on for this type, so a single click turns it off.
        click(R.id.color_select);
        click(R.id.confirm_button);
        assertFalse(SetInfo.get().isColorful());
        assertEquals(Boolean.TRUE, confirmed);
    }

    @Test
    public void paletteCellOpensPickerWhoseColourReachesSwatch() {
        // Position 12 of the paint grid is the palette cell, and the picker opens on the current
        // black paint colour.
        pick(R.id.paint_gridcolor, 12);
        ColorPickerDialog picker = (ColorPickerDialog) ShadowDialog.getLatestDialog();
        assertTrue(picker.isShowing());
        EditText hex = picker.findViewById(R.id.hex_val);
        assertEquals("FF000000", hex.getText().toString());
        hex.setText("#80336699");
        // The typed hex, with its leading #, takes effect on IME_ACTION_DONE.
        hex.onEditorAction(EditorInfo.IME_ACTION_DONE);
        // Clicking the new-colour panel closes the picker and passes its colour back to the
        // dialog, which tints the swatch with it.
        picker.findViewById(R.id.new_color_panel).performClick();
        assertFalse(picker.isShowing());
        ImageView swatch = dialog.contentView.findViewById(R.id.paint_color);
        assertEquals(new PorterDuffColorFilter(0x80336699, PorterDuff.Mode.SRC_ATOP), swatch.getColorFilter());
        click(R.id.confirm_button);
        // The colour keeps its 0x80 alpha all the way into SetInfo.
        assertEquals(0x80336699, SetInfo.get().getPaintColor());
    }
}
