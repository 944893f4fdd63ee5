/*
 * Gives typed, non-null references to the views of the dialog_color_picker_new layout: the picker,
 * the hex field, both color panels, the hex wrapper and the title. Both inflate overloads end in
 * bind, which resolves each child id in a fixed order and builds the instance through the private
 * constructor, or throws if any view is absent. A returned binding therefore never holds a null
 * field.
 */
package com.velvolix.autodraw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvolix.autodraw.R;
import com.velvolix.autodraw.view.colorpick.ColorPickerPanelView;
import com.velvolix.autodraw.view.colorpick.ColorPickerView1;

public final class DialogColorPickerNewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ColorPickerView1 colorPickerView;

  @NonNull
  public final EditText hexVal;

  @NonNull
  public final ColorPickerPanelView newColorPanel;

  @NonNull
  public final ColorPickerPanelView oldColorPanel;

  @NonNull
  public final LinearLayout textHexWrapper;

  @NonNull
  public final TextView titleTxt;

  private DialogColorPickerNewBinding(@NonNull LinearLayout rootView,
      @NonNull ColorPickerView1 colorPickerView, @NonNull EditText hexVal,
      @NonNull ColorPickerPanelView newColorPanel, @NonNull ColorPickerPanelView oldColorPanel,
      @NonNull LinearLayout textHexWrapper, @NonNull TextView titleTxt) {
    this.rootView = rootView;
    this.colorPickerView = colorPickerView;
    this.hexVal = hexVal;
    this.newColorPanel = newColorPanel;
    this.oldColorPanel = oldColorPanel;
    this.textHexWrapper = textHexWrapper;
    this.titleTxt = titleTxt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogColorPickerNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogColorPickerNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the layout's own root, which bind needs. A
    // non-null parent still supplies the root's layout params, and attaching is done by hand
    // below.
    View root = inflater.inflate(R.layout.dialog_color_picker_new, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogColorPickerNewBinding bind(@NonNull View rootView) {
    // Holds the id being looked up. A failed lookup breaks out of the block with id still set to
    // that view's id, so the message can name it.
    int id;
    missingId: {
      id = R.id.color_picker_view;
      // findChildViewById searches the root's descendants, so each id must belong to a view inside
      // the root, not to the root itself.
      ColorPickerView1 colorPickerView = ViewBindings.findChildViewById(rootView, id);
      if (colorPickerView == null) {
        break missingId;
      }

      id = R.id.hex_val;
      EditText hexVal = ViewBindings.findChildViewById(rootView, id);
      if (hexVal == null) {
        break missingId;
      }

      id = R.id.new_color_panel;
      ColorPickerPanelView newColorPanel = ViewBindings.findChildViewById(rootView, id);
      if (newColorPanel == null) {
        break missingId;
      }

      id = R.id.old_color_panel;
      ColorPickerPanelView oldColorPanel = ViewBindings.findChildViewById(rootView, id);
      if (oldColorPanel == null) {
        break missingId;
      }

      id = R.id.text_hex_wrapper;
      LinearLayout textHexWrapper = ViewBindings.findChildViewById(rootView, id);
      if (textHexWrapper == null) {
        break missingId;
      }

      id = R.id.titleTxt;
      TextView titleTxt = ViewBindings.findChildViewById(rootView, id);
      if (titleTxt == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root passed to bind is not a LinearLayout.
      return new DialogColorPickerNewBinding((LinearLayout) rootView, colorPickerView, hexVal,
          newColorPanel, oldColorPanel, textHexWrapper, titleTxt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // For example, with hex_val absent the message ends with the resource name of R.id.hex_val
    // rather than a bare integer.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
