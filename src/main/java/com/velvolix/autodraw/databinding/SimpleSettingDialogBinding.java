/*
 * Binds the simple_setting_dialog layout. Its RelativeLayout root holds cancel and confirm text
 * buttons, colour and paint parameter sections, a colour grid and three radio buttons in a group,
 * plus an included seek bar layout that is exposed as its own binding. inflate builds the tree
 * without attaching it and passes the root to bind. bind resolves every view by ID in a fixed
 * order and stops at the first one missing. The constructor is private and is only reached after
 * all lookups succeed, so each public field of a returned binding refers to a view in the tree.
 */
package com.velvolix.autodraw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvolix.autodraw.R;
import com.velvolix.autodraw.view.NoScrollGridView;

public final class SimpleSettingDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView cancelButton;

  @NonNull
  public final LinearLayout colorSelectLayout;

  @NonNull
  public final TextView confirmButton;

  @NonNull
  public final ImageView line1;

  @NonNull
  public final ImageView line2;

  @NonNull
  public final ImageView paintColor;

  @NonNull
  public final LinearLayout paintColorLayout;

  @NonNull
  public final NoScrollGridView paintGridcolor;

  @NonNull
  public final LinearLayout paintParamLayout;

  /**
   * Unlike the other fields, this holds a nested binding rather than a view; its root is the
   * included layout found under paint_size_layout.
   */
  @NonNull
  public final SeekbarLayoutBinding paintSizeLayout;

  @NonNull
  public final RadioButton showBlock;

  @NonNull
  public final RadioButton showLine;

  @NonNull
  public final RadioButton showLineBlock;

  @NonNull
  public final RadioGroup showLineGroup;

  /**
   * bind passes the arguments by position. There are three LinearLayouts, three ImageViews and
   * three RadioButtons of the same type side by side, so reordering them here still compiles but
   * silently swaps which view each field holds.
   */
  private SimpleSettingDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView cancelButton, @NonNull LinearLayout colorSelectLayout,
      @NonNull TextView confirmButton, @NonNull ImageView line1, @NonNull ImageView line2,
      @NonNull ImageView paintColor, @NonNull LinearLayout paintColorLayout,
      @NonNull NoScrollGridView paintGridcolor, @NonNull LinearLayout paintParamLayout,
      @NonNull SeekbarLayoutBinding paintSizeLayout, @NonNull RadioButton showBlock,
      @NonNull RadioButton showLine, @NonNull RadioButton showLineBlock,
      @NonNull RadioGroup showLineGroup) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.colorSelectLayout = colorSelectLayout;
    this.confirmButton = confirmButton;
    this.line1 = line1;
    this.line2 = line2;
    this.paintColor = paintColor;
    this.paintColorLayout = paintColorLayout;
    this.paintGridcolor = paintGridcolor;
    this.paintParamLayout = paintParamLayout;
    this.paintSizeLayout = paintSizeLayout;
    this.showBlock = showBlock;
    this.showLine = showLine;
    this.showLineBlock = showLineBlock;
    this.showLineGroup = showLineGroup;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SimpleSettingDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SimpleSettingDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps root as the layout's own RelativeLayout rather than
    // the parent, which the cast in bind relies on. The parent must be non-null when
    // attachToParent is true, because addView is called on it.
    View root = inflater.inflate(R.layout.simple_setting_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SimpleSettingDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported by name.
    int id;
    missingId:
    {
      // The lookup order decides what the error names. If both show_block and show_line are
      // absent, the sequence breaks at show_block and only that ID is reported.
      id = R.id.cancel_button;
      TextView cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.color_select_layout;
      LinearLayout colorSelectLayout = ViewBindings.findChildViewById(rootView, id);
      if (colorSelectLayout == null) {
        break missingId;
      }

      id = R.id.confirm_button;
      TextView confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.line1;
      ImageView line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line2;
      ImageView line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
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

      id = R.id.paint_gridcolor;
      NoScrollGridView paintGridcolor = ViewBindings.findChildViewById(rootView, id);
      if (paintGridcolor == null) {
        break missingId;
      }

      id = R.id.paint_param_layout;
      LinearLayout paintParamLayout = ViewBindings.findChildViewById(rootView, id);
      if (paintParamLayout == null) {
        break missingId;
      }

      id = R.id.paint_size_layout;
      // Fetched as a plain View because the included layout's root belongs to the other binding.
      // The null check runs first, so SeekbarLayoutBinding.bind only ever receives a view that
      // exists.
      View paintSizeLayout = ViewBindings.findChildViewById(rootView, id);
      if (paintSizeLayout == null) {
        break missingId;
      }
      SeekbarLayoutBinding binding_paintSizeLayout = SeekbarLayoutBinding.bind(paintSizeLayout);

      id = R.id.show_block;
      RadioButton showBlock = ViewBindings.findChildViewById(rootView, id);
      if (showBlock == null) {
        break missingId;
      }

      id = R.id.show_line;
      RadioButton showLine = ViewBindings.findChildViewById(rootView, id);
      if (showLine == null) {
        break missingId;
      }

      id = R.id.show_line_block;
      RadioButton showLineBlock = ViewBindings.findChildViewById(rootView, id);
      if (showLineBlock == null) {
        break missingId;
      }

      id = R.id.show_line_group;
      RadioGroup showLineGroup = ViewBindings.findChildViewById(rootView, id);
      if (showLineGroup == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a RelativeLayout.
      return new SimpleSettingDialogBinding((RelativeLayout) rootView, cancelButton,
          colorSelectLayout, confirmButton, line1, line2, paintColor, paintColorLayout,
          paintGridcolor, paintParamLayout, binding_paintSizeLayout, showBlock, showLine,
          showLineBlock, showLineGroup);
    }
    // After a break, id still holds the ID of the lookup that failed, so the name resolved here
    // matches the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
