/*
 * Wraps paint_info_layout, a LinearLayout with two image views, an inner LinearLayout, a text
 * view, a checkbox, two NoScrollGridView views and two included layouts. The included layouts are
 * exposed as nested SeekbarLayoutBinding objects rather than plain views, so their own children
 * are reached through those bindings. bind walks nine child IDs in a fixed order and binds each
 * included layout as soon as it is found. It throws a NullPointerException naming the first ID it
 * cannot find. The inflate overloads inflate the layout and end in bind.
 */
package com.velvolix.autodraw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvolix.autodraw.R;
import com.velvolix.autodraw.view.NoScrollGridView;

public final class PaintInfoLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Nested binding for the paint_alpha_layout include. Its root view is found under this layout
   * and then handed to SeekbarLayoutBinding.bind.
   */
  @NonNull
  public final SeekbarLayoutBinding paintAlphaLayout;

  @NonNull
  public final ImageView paintColor;

  @NonNull
  public final LinearLayout paintColorLayout;

  @NonNull
  public final TextView paintColorStr;

  @NonNull
  public final NoScrollGridView paintGridcolor;

  @NonNull
  public final CheckBox paintLeaf;

  @NonNull
  public final ImageView paintPickcolor;

  /**
   * Nested binding for the paint_size_layout include, built the same way as paintAlphaLayout.
   */
  @NonNull
  public final SeekbarLayoutBinding paintSizeLayout;

  @NonNull
  public final NoScrollGridView paintType;

  private PaintInfoLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull SeekbarLayoutBinding paintAlphaLayout, @NonNull ImageView paintColor,
      @NonNull LinearLayout paintColorLayout, @NonNull TextView paintColorStr,
      @NonNull NoScrollGridView paintGridcolor, @NonNull CheckBox paintLeaf,
      @NonNull ImageView paintPickcolor, @NonNull SeekbarLayoutBinding paintSizeLayout,
      @NonNull NoScrollGridView paintType) {
    this.rootView = rootView;
    this.paintAlphaLayout = paintAlphaLayout;
    this.paintColor = paintColor;
    this.paintColorLayout = paintColorLayout;
    this.paintColorStr = paintColorStr;
    this.paintGridcolor = paintGridcolor;
    this.paintLeaf = paintLeaf;
    this.paintPickcolor = paintPickcolor;
    this.paintSizeLayout = paintSizeLayout;
    this.paintType = paintType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PaintInfoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaintInfoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent provides layout params only. The root is added to parent below when attachToParent is
    // true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.paint_info_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaintInfoLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.paint_alpha_layout;
      // Found as a plain View because the include's root is passed straight to
      // SeekbarLayoutBinding.bind rather than typed here.
      View paintAlphaLayout = ViewBindings.findChildViewById(rootView, id);
      if (paintAlphaLayout == null) {
        break missingId;
      }
      // The include is bound right after it is found, so the nested binding is built before later
      // children of this layout are checked. If a later lookup fails, this nested binding is
      // dropped with the rest.
      SeekbarLayoutBinding binding_paintAlphaLayout = SeekbarLayoutBinding.bind(paintAlphaLayout);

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

      id = R.id.paint_leaf;
      CheckBox paintLeaf = ViewBindings.findChildViewById(rootView, id);
      if (paintLeaf == null) {
        break missingId;
      }

      id = R.id.paint_pickcolor;
      ImageView paintPickcolor = ViewBindings.findChildViewById(rootView, id);
      if (paintPickcolor == null) {
        break missingId;
      }

      id = R.id.paint_size_layout;
      // The same include pattern as paint_alpha_layout: look it up as a View, break on null, then
      // wrap it.
      View paintSizeLayout = ViewBindings.findChildViewById(rootView, id);
      if (paintSizeLayout == null) {
        break missingId;
      }
      SeekbarLayoutBinding binding_paintSizeLayout = SeekbarLayoutBinding.bind(paintSizeLayout);

      id = R.id.paint_type;
      NoScrollGridView paintType = ViewBindings.findChildViewById(rootView, id);
      if (paintType == null) {
        break missingId;
      }

      // The nested bindings, not the raw include views, go into the constructor. A caller
      // therefore reaches an included layout's children through paintAlphaLayout's or
      // paintSizeLayout's own fields.
      return new PaintInfoLayoutBinding((LinearLayout) rootView, binding_paintAlphaLayout,
          paintColor, paintColorLayout, paintColorStr, paintGridcolor, paintLeaf, paintPickcolor,
          binding_paintSizeLayout, paintType);
    }
    // The message carries the full resource name of the ID held in id, which is the first ID not
    // found in the order above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
