/*
 * A dialog in the alert dialog theme built from one fixed layout. Only the constructor is defined
 * here; callers show and dismiss it through the Dialog methods.
 */
package com.velvolix.autodraw.dialog;

import android.app.Dialog;
import android.content.Context;

import com.velvolix.autodraw.R;

/**
 * The spinner shown while a picture is turned into a drawing (my_progress_layout). Back closes
 * it; a touch outside does not.
 */
public class MyProgressDialog extends Dialog {

    public MyProgressDialog(Context context) {
        super(context, R.style.theme_dialog_alert);
        setContentView(R.layout.my_progress_layout);
        setCanceledOnTouchOutside(false);
    }
}
