/*
 * Wraps an inflated hint layout in a popup sized to its content, which the caller anchors below a
 * view through show.
 */
package com.velvolix.autodraw.dialog;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.velvolix.autodraw.R;

/**
 * A hint under the settings button (morefunc_layout) that points the user at it; a tap anywhere
 * closes it.
 */
public class MoreFuncPopWindow extends PopupWindow {

    public MoreFuncPopWindow(Context context) {
        super(LayoutInflater.from(context).inflate(R.layout.morefunc_layout, null),
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // A transparent background drawable together with setOutsideTouchable lets a touch outside
        // the popup dismiss it.
        setBackgroundDrawable(new ColorDrawable(0));
        setOutsideTouchable(true);
        // The listener is set on the whole content view, so a tap inside the popup also closes it.
        getContentView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    public void show(View anchor) {
        showAsDropDown(anchor);
    }
}
