/*
 * A dialog for choosing a colour, with a picker, a panel showing the starting colour, a panel
 * showing the current choice and an optional hex field. The picker reports moves through
 * onColorChanged, which updates the new-colour panel and the hex text. The hex field feeds typed
 * values back to the picker. A click on either panel closes the dialog, and only the new-colour
 * panel passes its colour to the listener. Both colours survive saving and restoring the instance
 * state.
 */
package com.velvolix.autodraw.view.colorpick;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.velvolix.autodraw.R;

/**
 * Picks a colour starting from the given one (dialog_color_picker_new). The old colour panel
 * cancels; the new colour panel confirms and reports the colour. When the hex field is enabled,
 * a typed colour is taken on the keyboard's done action.
 */
public class ColorPickerDialog extends Dialog implements ColorPickerView1.OnColorChangedListener,
        View.OnClickListener {

    /**
     * Receives the chosen colour once, when the new-colour panel is clicked.
     */
    public interface OnColorChangedListener {
        void onColorChanged(int color);
    }

    private ColorPickerView1 mColorPicker;
    private ColorPickerPanelView mOldColor;
    private ColorPickerPanelView mNewColor;
    private EditText mHexVal;
    private View mHexWrapper;
    private boolean mHexValueEnabled = false;
    private boolean mAlphaVisible = false;
    private OnColorChangedListener mListener;

    public ColorPickerDialog(Context context, int initialColor) {
        super(context, R.style.theme_dialog_alert);
        View layout = LayoutInflater.from(context).inflate(R.layout.dialog_color_picker_new, null);
        setContentView(layout);
        mColorPicker = layout.findViewById(R.id.color_picker_view);
        mOldColor = layout.findViewById(R.id.old_color_panel);
        mNewColor = layout.findViewById(R.id.new_color_panel);
        mHexVal = layout.findViewById(R.id.hex_val);
        mHexWrapper = layout.findViewById(R.id.text_hex_wrapper);
        mHexVal.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    readHex(v.getText().toString());
                    return true;
                }
                return false;
            }
        });
        mColorPicker.setOnColorChangedListener(this);
        mOldColor.setOnClickListener(this);
        mNewColor.setOnClickListener(this);
        mOldColor.setColor(initialColor);
        // The old-colour panel keeps the starting colour; only the picker moves from here on.
        mColorPicker.setColor(initialColor, true);
        // The hex field stays hidden until setHexValueEnabled(true) is called.
        mHexWrapper.setVisibility(View.GONE);
    }

    public void setOnColorChangedListener(OnColorChangedListener listener) {
        mListener = listener;
    }

    public void setAlphaSliderVisible(boolean visible) {
        mAlphaVisible = visible;
        mColorPicker.setAlphaSliderVisible(visible);
        // Rewrites the hex text so its digit count matches the alpha setting.
        updateHexValue(mColorPicker.getColor());
    }

    public void setHexValueEnabled(boolean enable) {
        mHexValueEnabled = enable;
        mHexWrapper.setVisibility(enable ? View.VISIBLE : View.GONE);
        updateHexValue(mColorPicker.getColor());
    }

    /** The picker moved: the new colour panel and the hex field follow it. */
    @Override
    public void onColorChanged(int color) {
        mNewColor.setColor(color);
        updateHexValue(color);
    }

    /** "#" and spaces are ignored; six digits are an opaque colour, eight carry the alpha. */
    private void readHex(String text) {
        String hex = text.replace("#", "").trim();
        // With the alpha slider hidden, an eight-digit value loses its alpha: 80FF0000 becomes
        // FFFF0000, which is opaque red.
        if (!mAlphaVisible && hex.length() == 8) {
            hex = "FF" + hex.substring(2);
        }
        try {
            // parseColor takes only 6 or 8 hex digits after "#". Any other length, an empty field
            // or a non-hex digit throws IllegalArgumentException. The red text then shows the
            // error, and the picker keeps its colour.
            mColorPicker.setColor(Color.parseColor("#" + hex), true);
            mHexVal.setTextColor(Color.BLACK);
        } catch (IllegalArgumentException e) {
            mHexVal.setTextColor(Color.RED);
        }
    }

    private void updateHexValue(int color) {
        if (mHexValueEnabled) {
            // Eight digits include alpha, as in FF00FF00. Otherwise the alpha byte is masked off
            // and the same colour shows as 00FF00.
            String hex = mAlphaVisible ? String.format("%08X", color) : String.format("%06X", color & 0xffffff);
            mHexVal.setText(hex);
            mHexVal.setTextColor(Color.BLACK);
        }
    }

    @Override
    public void onClick(View v) {
        // The old-colour panel, or the new one when no listener is set, only closes the dialog.
        if (v.getId() == R.id.new_color_panel && mListener != null) {
            mListener.onColorChanged(mNewColor.getColor());
        }
        dismiss();
    }

    @Override
    public Bundle onSaveInstanceState() {
        Bundle state = super.onSaveInstanceState();
        // Stored under the keys that onRestoreInstanceState reads back.
        state.putInt("old_color", mOldColor.getColor());
        state.putInt("new_color", mNewColor.getColor());
        return state;
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        mOldColor.setColor(savedInstanceState.getInt("old_color"));
        // The saved new colour is restored through the picker rather than set on the panel
        // directly.
        mColorPicker.setColor(savedInstanceState.getInt("new_color"), true);
    }
}
