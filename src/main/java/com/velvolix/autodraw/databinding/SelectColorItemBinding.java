/*
 * Inflates select_color_item, or wraps a given view, and exposes its one ImageButton found by id.
 * inflate always passes the inflated root to bind, which either builds the binding or throws
 * NullPointerException naming the missing id. The root must be a RelativeLayout for the cast in
 * bind to succeed.
 */
package com.velvolix.autodraw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvolix.autodraw.R;

public final class SelectColorItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton colorBlock;

  private SelectColorItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton colorBlock) {
    this.rootView = rootView;
    this.colorBlock = colorBlock;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectColorItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectColorItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that the layout's own root, not the parent, is what bind
    // receives.
    View root = inflater.inflate(R.layout.select_color_item, parent, false);
    // A true flag with a null parent fails here, so a parent must accompany any request to attach.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectColorItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Only R.id.color_block is looked up, so it is the only id the exception can name.
    missingId: {
      id = R.id.color_block;
      ImageButton colorBlock = ViewBindings.findChildViewById(rootView, id);
      if (colorBlock == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root.
      return new SelectColorItemBinding((RelativeLayout) rootView, colorBlock);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
