/*
 * Inflates the paint_top_bar layout, or wraps a view that is already inflated, and resolves six
 * ImageView children by id into final public fields. Both inflate overloads end in bind, and bind
 * is the only caller of the private constructor, so every instance holds non-null views taken from
 * one root. bind looks the children up in a fixed order and stops at the first one that is absent,
 * throwing with that id's resource name. The root must be a RelativeLayout for the final cast to
 * succeed.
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

public final class PaintTopBarBinding implements ViewBinding {
  /**
   * The view handed to bind, kept so getRoot returns that same object.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView cardBack;

  @NonNull
  public final ImageView cardCamera;

  @NonNull
  public final ImageView cardDelete;

  @NonNull
  public final ImageView cardSave;

  @NonNull
  public final ImageView cardShare;

  @NonNull
  public final ImageView cardWallpaper;

  private PaintTopBarBinding(@NonNull RelativeLayout rootView, @NonNull ImageView cardBack,
      @NonNull ImageView cardCamera, @NonNull ImageView cardDelete, @NonNull ImageView cardSave,
      @NonNull ImageView cardShare, @NonNull ImageView cardWallpaper) {
    this.rootView = rootView;
    this.cardBack = cardBack;
    this.cardCamera = cardCamera;
    this.cardDelete = cardDelete;
    this.cardSave = cardSave;
    this.cardShare = cardShare;
    this.cardWallpaper = cardWallpaper;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PaintTopBarBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no parent-derived layout params and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaintTopBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the layout's own root rather than
    // the parent; a given parent only supplies layout params, and attaching is done separately
    // below.
    View root = inflater.inflate(R.layout.paint_top_bar, parent, false);
    // If the flag is true and the parent is null, addView fails, so callers asking for attachment
    // must pass a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaintTopBarBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A failed lookup breaks to the throw below with id still naming the view that was missing.
    // For example, if card_back is found but card_camera is not, id holds R.id.card_camera, the
    // message names it, and the later ids are never checked.
    missingId: {
      id = R.id.card_back;
      ImageView cardBack = ViewBindings.findChildViewById(rootView, id);
      if (cardBack == null) {
        break missingId;
      }

      id = R.id.card_camera;
      ImageView cardCamera = ViewBindings.findChildViewById(rootView, id);
      if (cardCamera == null) {
        break missingId;
      }

      id = R.id.card_delete;
      ImageView cardDelete = ViewBindings.findChildViewById(rootView, id);
      if (cardDelete == null) {
        break missingId;
      }

      id = R.id.card_save;
      ImageView cardSave = ViewBindings.findChildViewById(rootView, id);
      if (cardSave == null) {
        break missingId;
      }

      id = R.id.card_share;
      ImageView cardShare = ViewBindings.findChildViewById(rootView, id);
      if (cardShare == null) {
        break missingId;
      }

      id = R.id.card_wallpaper;
      ImageView cardWallpaper = ViewBindings.findChildViewById(rootView, id);
      if (cardWallpaper == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed; the cast throws ClassCastException if the root
      // is not a RelativeLayout.
      return new PaintTopBarBinding((RelativeLayout) rootView, cardBack, cardCamera, cardDelete,
          cardSave, cardShare, cardWallpaper);
    }
    // Turns the numeric id back into its package:type/entry resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
