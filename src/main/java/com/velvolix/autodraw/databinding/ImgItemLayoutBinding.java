/*
 * Wraps img_item_layout, a RelativeLayout holding two image views, img_close and img_item. bind
 * looks up img_close before img_item and builds the binding only when both exist. Otherwise it
 * throws a NullPointerException naming the first absent ID. Both inflate overloads end in bind;
 * the one-argument form passes no parent and does not attach.
 */
package com.velvolix.autodraw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvolix.autodraw.R;

public final class ImgItemLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final ImageView imgItem;

  private ImgItemLayoutBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgClose,
      @NonNull ImageView imgItem) {
    this.rootView = rootView;
    this.imgClose = imgClose;
    this.imgItem = imgItem;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImgItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImgItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With a non-null parent, the inflater sizes the root from parent's layout params. Attaching
    // is done separately below.
    View root = inflater.inflate(R.layout.img_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImgItemLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Order matters for the error: if both children are missing, the message names img_close
    // because it is checked first.
    missingId: {
      id = R.id.img_close;
      ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.img_item;
      ImageView imgItem = ViewBindings.findChildViewById(rootView, id);
      if (imgItem == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a RelativeLayout; otherwise it throws
      // ClassCastException.
      return new ImgItemLayoutBinding((RelativeLayout) rootView, imgClose, imgItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
