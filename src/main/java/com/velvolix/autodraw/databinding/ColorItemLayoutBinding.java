/*
 * Binds color_item_layout, a LinearLayout wrapping one image view with ID color_item. The binding
 * is built only after that single lookup succeeds; otherwise bind throws a NullPointerException
 * naming color_item. The inflate methods inflate the layout and then go through bind.
 */
package com.velvolix.autodraw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvolix.autodraw.R;

/**
 * A view binding for layout/color_item_layout.xml.
 */
public final class ColorItemLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView colorItem;

  /**
   * Takes the root and the image found under it, both supplied by bind and never null.
   */
  private ColorItemLayoutBinding(@NonNull LinearLayout rootView, @NonNull ImageView colorItem) {
    this.rootView = rootView;
    this.colorItem = colorItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ColorItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing true for attachToParent needs a non-null parent, because the view is added with
   * parent.addView after inflation.
   */
  @NonNull
  public static ColorItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.color_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ColorItemLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // With a single lookup, the error path can only ever report color_item.
    missingId: {
      id = R.id.color_item;
      ImageView colorItem = ViewBindings.findChildViewById(rootView, id);
      if (colorItem == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new ColorItemLayoutBinding((LinearLayout) rootView, colorItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
