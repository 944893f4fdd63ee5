/*
 * Builds a cancelable list dialog from one inflated layout. The constructor looks up the header,
 * second title and list views once, and each title setter reveals its view when it is called.
 * setOperate binds an adapter over two parallel int arrays, sets the click listener and shows the
 * dialog.
 */
package com.velvolix.autodraw.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.velvolix.autodraw.R;

/**
 * A list of choices (common_list_dialog, one common_list_item per row) under an optional title and
 * second title. setOperate fills the list and shows the dialog; the listener gets the clicked row
 * and dismisses the dialog itself.
 */
public class ListDialog extends Dialog {
    private final View headRoot;
    private final TextView head;
    private final TextView secondTitle;
    private final ListView list;

    public ListDialog(Context context) {
        super(context, R.style.theme_dialog_alert);
        View contentView = LayoutInflater.from(context).inflate(R.layout.common_list_dialog, null);
        headRoot = contentView.findViewById(R.id.head_relative);
        head = contentView.findViewById(R.id.dialog_head);
        secondTitle = contentView.findViewById(R.id.dialog_second_title);
        list = contentView.findViewById(R.id.dialog_list);
        setContentView(contentView);
        // Both Back and a touch outside the dialog cancel it.
        setCancelable(true);
        setCanceledOnTouchOutside(true);
    }

    /**
     * text is a string resource id; the header root is made visible along with it, since the
     * layout may hide it.
     */
    public void setListTitle(int text) {
        head.setText(text);
        headRoot.setVisibility(View.VISIBLE);
    }

    /**
     * text is a string resource id, while color is an ARGB colour value, not a resource id.
     */
    public void setSecondTitle(int text, int color) {
        secondTitle.setText(text);
        secondTitle.setTextColor(color);
        secondTitle.setVisibility(View.VISIBLE);
    }

    /**
     * rows[0] holds each item's icon (a drawable or colour resource), rows[1] its text resource.
     */
    public void setOperate(final int[][] rows, AdapterView.OnItemClickListener listener) {
        list.setAdapter(new BaseAdapter() {
            @Override
            public int getCount() {
                // The row count comes from rows[1]; rows[0] must be at least as long, or getView
                // fails when it looks up the icon.
                return rows[1].length;
            }

            @Override
            public Object getItem(int position) {
                return rows[1][position];
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // A recycled row view is reused as it is; the root of the item layout must be a
                // TextView for the cast to hold.
                TextView item = (TextView) (convertView != null ? convertView
                        : LayoutInflater.from(getContext()).inflate(R.layout.common_list_item, parent, false));
                item.setText(rows[1][position]);
                // The icon goes to the left of the text; passing 0 for the other three sides
                // leaves them empty.
                item.setCompoundDrawablesWithIntrinsicBounds(rows[0][position], 0, 0, 0);
                return item;
            }
        });
        list.setOnItemClickListener(listener);
        // The dialog is shown on every call, so calling again replaces the adapter and shows the
        // same dialog.
        show();
    }
}
