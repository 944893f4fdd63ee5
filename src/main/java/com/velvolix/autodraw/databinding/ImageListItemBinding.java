/*
 * Wraps the image_list_item layout, whose root is a RelativeLayout, and exposes four child views
 * as final fields: two image views, a text view and an inner LinearLayout. Both inflate overloads
 * lead to bind, which looks up each required child by ID in a fixed order and builds the instance
 * through the private constructor. If any child is absent, bind throws a NullPointerException
 * naming the first missing resource ID and never returns a partial binding.
 */
package com.velvolix.autodraw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvolix.autodraw.R;

public final class ImageListItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView itemImage;

  @NonNull
  public final LinearLayout itemRoot;

  @NonNull
  public final TextView itemText;

  @NonNull
  public final ImageView itemVip;

  private ImageListItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView itemImage,
      @NonNull LinearLayout itemRoot, @NonNull TextView itemText, @NonNull ImageView itemVip) {
    this.rootView = rootView;
    this.itemImage = itemImage;
    this.itemRoot = itemRoot;
    this.itemText = itemText;
    this.itemVip = itemVip;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImageListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImageListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false while still handing over parent lets the inflater build layout params from
    // parent without attaching the view. Attaching happens just below, so when attachToParent is
    // true the parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.image_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImageListItemBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the ID being searched, so when a lookup returns null the break leaves the
    // block with that ID still set, and the message below names it. For example, a missing
    // item_text is reported as item_text even though item_image and item_root were found.
    missingId: {
      id = R.id.item_image;
      ImageView itemImage = ViewBindings.findChildViewById(rootView, id);
      if (itemImage == null) {
        break missingId;
      }

      id = R.id.item_root;
      LinearLayout itemRoot = ViewBindings.findChildViewById(rootView, id);
      if (itemRoot == null) {
        break missingId;
      }

      id = R.id.item_text;
      TextView itemText = ViewBindings.findChildViewById(rootView, id);
      if (itemText == null) {
        break missingId;
      }

      id = R.id.item_vip;
      ImageView itemVip = ViewBindings.findChildViewById(rootView, id);
      if (itemVip == null) {
        break missingId;
      }

      // The cast assumes the layout root is a RelativeLayout; any other root type raises
      // ClassCastException.
      return new ImageListItemBinding((RelativeLayout) rootView, itemImage, itemRoot, itemText,
          itemVip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
