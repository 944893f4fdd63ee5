/*
 * Holds the views of one inflated message layout. commonOperate sets them up: the optional title,
 * the message text, whether the cancel button and its divider show, and each button's click
 * handler. setBtnText and setShowAd change the labels and the ad slot separately.
 */
package com.velvolix.autodraw.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.velvolix.autodraw.R;

/**
 * A message with one or two buttons (two_button_layout). A button with a listener leaves
 * dismissing to it; a button without one just closes the dialog. The ad slot stays empty;
 * setShowAd only shows or hides it.
 */
public class TwoButtonDialog extends Dialog {
    private final TextView title;
    private final TextView text;
    private final TextView cancel;
    private final TextView confirm;
    private final View centerLine;
    private final View adRoot;

    public TwoButtonDialog(Context context) {
        super(context, R.style.theme_dialog_alert);
        View contentView = LayoutInflater.from(context).inflate(R.layout.two_button_layout, null);
        title = contentView.findViewById(R.id.two_button_title);
        text = contentView.findViewById(R.id.two_button_text);
        cancel = contentView.findViewById(R.id.cancel_button);
        confirm = contentView.findViewById(R.id.confirm_button);
        centerLine = contentView.findViewById(R.id.center_line);
        adRoot = contentView.findViewById(R.id.ad_root);
        setContentView(contentView);
    }

    /**
     * buttons: 1 shows only the confirm button, 2 shows both. titleRes 0 leaves the dialog
     * without a title.
     */
    public void commonOperate(int buttons, int messageRes, int titleRes,
                              View.OnClickListener cancelListener, View.OnClickListener confirmListener) {
        // With titleRes 0 the title keeps the visibility the layout gives it; a later call never
        // hides a title that is already shown.
        if (titleRes != 0) {
            title.setText(titleRes);
            title.setVisibility(View.VISIBLE);
        }
        text.setText(messageRes);
        // Any value other than 1 leaves both buttons as the layout has them; the divider is hidden
        // together with the cancel button so no stray line remains.
        if (buttons == 1) {
            cancel.setVisibility(View.GONE);
            centerLine.setVisibility(View.GONE);
        }
        // The cancel listener is set even when that button is hidden; it simply cannot be clicked.
        cancel.setOnClickListener(orDismiss(cancelListener));
        confirm.setOnClickListener(orDismiss(confirmListener));
    }

    /**
     * A caller's listener is returned unchanged, so it must call dismiss itself; null gets a
     * listener that only dismisses.
     */
    private View.OnClickListener orDismiss(View.OnClickListener listener) {
        if (listener != null) {
            return listener;
        }
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        };
    }

    /**
     * Both arguments are string resource ids.
     */
    public void setBtnText(int cancelText, int confirmText) {
        cancel.setText(cancelText);
        confirm.setText(confirmText);
    }

    public void setShowAd(boolean show) {
        adRoot.setVisibility(show ? View.VISIBLE : View.GONE);
    }
}
