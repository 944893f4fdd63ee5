/*
 * Binds text_pop_layout, whose RelativeLayout root holds an EditText for input, cancel and confirm
 * texts, a colour preview and label, and two NoScrollGridView grids. The inflate overloads build
 * the tree unattached and hand the root to bind. bind looks up the nine child views by ID in a
 * fixed order and throws naming the first one absent. Only bind calls the private constructor, and
 * only after every lookup succeeds, so each field of a returned binding is a view from that tree.
 */
package com.velvolix.autodraw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvolix.autodraw.R;
import com.velvolix.autodraw.view.NoScrollGridView;

public final class TextPopLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView line;

  @NonNull
  public final ImageView paintColor;

  @NonNull
  public final LinearLayout paintColorLayout;

  @NonNull
  public final TextView paintColorStr;

  @NonNull
  public final NoScrollGridView paintGridcolor;

  @NonNull
  public final TextView textCancel;

  @NonNull
  public final TextView textConfirm;

  @NonNull
  public final EditText textEdit;

  @NonNull
  public final NoScrollGridView textFormGrid;

  /**
   * Two NoScrollGridView and two ImageView parameters sit next to each other. Swapping them in
   * bind still compiles but binds the wrong grid or image to each field.
   */
  private TextPopLayoutBinding(@NonNull RelativeLayout rootView, @NonNull ImageView line,
      @NonNull ImageView paintColor, @NonNull LinearLayout paintColorLayout,
      @NonNull TextView paintColorStr, @NonNull NoScrollGridView paintGridcolor,
      @NonNull TextView textCancel, @NonNull TextView textConfirm, @NonNull EditText textEdit,
      @NonNull NoScrollGridView textFormGrid) {
    this.rootView = rootView;
    this.line = line;
    this.paintColor = paintColor;
    this.paintColorLayout = paintColorLayout;
    this.paintColorStr = paintColorStr;
    this.paintGridcolor = paintGridcolor;
    this.textCancel = textCancel;
    this.textConfirm = textConfirm;
    this.textEdit = textEdit;
    this.textFormGrid = textFormGrid;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TextPopLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TextPopLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps root as the layout's own RelativeLayout, which bind casts, while still
    // letting parent supply layout parameters. The later addView call requires a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.text_pop_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TextPopLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported by name.
    int id;
    missingId:
    {
      // Order matters for the error. If paint_color and text_edit are both absent, the sequence
      // breaks at paint_color, so only paint_color is named.
      id = R.id.line;
      ImageView line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.paint_color;
      ImageView paintColor = ViewBindings.findChildViewById(rootView, id);
      if (paintColor == null) {
        break missingId;
      }

      id = R.id.paint_color_layout;
      LinearLayout paintColorLayout = ViewBindings.findChildViewById(rootView, id);
      if (paintColorLayout == null) {
        break missingId;
      }

      id = R.id.paint_color_str;
      TextView paintColorStr = ViewBindings.findChildViewById(rootView, id);
      if (paintColorStr == null) {
        break missingId;
      }

      id = R.id.paint_gridcolor;
      NoScrollGridView paintGridcolor = ViewBindings.findChildViewById(rootView, id);
      if (paintGridcolor == null) {
        break missingId;
      }

      id = R.id.text_cancel;
      TextView textCancel = ViewBindings.findChildViewById(rootView, id);
      if (textCancel == null) {
        break missingId;
      }

      id = R.id.text_confirm;
      TextView textConfirm = ViewBindings.findChildViewById(rootView, id);
      if (textConfirm == null) {
        break missingId;
      }

      id = R.id.text_edit;
      EditText textEdit = ViewBindings.findChildViewById(rootView, id);
      if (textEdit == null) {
        break missingId;
      }

      id = R.id.text_form_grid;
      NoScrollGridView textFormGrid = ViewBindings.findChildViewById(rootView, id);
      if (textFormGrid == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a RelativeLayout.
      return new TextPopLayoutBinding((RelativeLayout) rootView, line, paintColor, paintColorLayout,
          paintColorStr, paintGridcolor, textCancel, textConfirm, textEdit, textFormGrid);
    }
    // id keeps the value from the lookup that broke out, so the resource name matches the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
