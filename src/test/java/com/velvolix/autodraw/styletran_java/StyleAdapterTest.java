/*
 * Checks that the style list keeps a single choice. Tapping a style marks it selected in the model
 * and in its item view, clears the earlier choice, and reports its position to the callback. A
 * test has no real layout pass, so the RecyclerView is measured and laid out by hand at the start
 * and again after each tap. The second layout lets the rebound item views show the new selection
 * before they are read.
 */
package com.velvolix.autodraw.styletran_java;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velvolix.autodraw.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class StyleAdapterTest {

    /**
     * Exact 1000x200 specs give the horizontal list room to bind its items; without a layout,
     * findViewHolderForAdapterPosition has no holders to return.
     */
    private static void layout(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 200);
    }

    private static void tap(RecyclerView list, int position) {
        // Clicks the item's image view, not the item root, since the click handler is expected on
        // imgStyle.
        list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.imgStyle).performClick();
        layout(list);
    }

    @Test
    public void oneStyleIsSelectedAtATime() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<StyleAdapter.Style> styles = Arrays.asList(new StyleAdapter.Style("a.jpg"),
                new StyleAdapter.Style("b.jpg"), new StyleAdapter.Style("c.jpg"));
        // A one-slot array lets the lambda write the picked position; -1 means no tap has reached
        // the callback yet.
        int[] picked = {-1};
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
        list.setAdapter(new StyleAdapter(styles, position -> picked[0] = position));
        activity.setContentView(list);
        layout(list);

        tap(list, 0);
        assertEquals(0, picked[0]);
        assertTrue(styles.get(0).isSelected());

        tap(list, 2);
        assertEquals(2, picked[0]);
        assertFalse(styles.get(0).isSelected());
        assertTrue(styles.get(2).isSelected());
        assertTrue(list.findViewHolderForAdapterPosition(2).itemView.isSelected());
        assertFalse(list.findViewHolderForAdapterPosition(0).itemView.isSelected());
    }
}
