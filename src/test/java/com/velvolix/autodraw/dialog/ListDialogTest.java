/*
 * Builds a ListDialog on a live activity, gives it two titles and two rows through setOperate, and
 * checks that the rows show their labels and that a click reaches the listener with its position.
 */
package com.velvolix.autodraw.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Color;
import android.widget.ListView;
import android.widget.TextView;

import com.velvolix.autodraw.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ListDialogTest {

    @Test
    public void setOperateShowsRowsAndReportsClickedRow() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ListDialog dialog = new ListDialog(activity);
        dialog.setListTitle(R.string.toast_str);
        // The second title also takes a text colour.
        dialog.setSecondTitle(R.string.color_str, Color.RED);
        int[] clicked = {-1};
        // Two rows: the second inner array holds the labels, so row 1 reads Cancel.
        int[][] rows = {{R.color.transparent, R.color.transparent}, {R.string.OkButton, R.string.CancelButton}};
        dialog.setOperate(rows, (parent, view, position, id) -> clicked[0] = position);
        // The dialog is already showing without a call to show, so setOperate shows it.
        assertTrue(dialog.isShowing());
        ListView list = dialog.findViewById(R.id.dialog_list);
        // A row built with a null convertView is a plain TextView holding its label.
        TextView second = (TextView) list.getAdapter().getView(1, null, list);
        assertEquals(activity.getString(R.string.CancelButton), second.getText().toString());
        // The listener stores the position it is given, 1 here.
        list.performItemClick(second, 1, 1);
        assertEquals(1, clicked[0]);
    }
}
