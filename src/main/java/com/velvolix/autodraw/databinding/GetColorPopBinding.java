/*
 * Binds the get_color_pop layout, which holds a single RoundImageView inside a RelativeLayout
 * root. bind has just one lookup, getcolor_color, so it either returns a binding with that view or
 * throws naming that id.
 */
package com.velvolix.autodraw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvolix.autodraw.R;
import com.velvolix.autodraw.view.RoundImageView;

public final class GetColorPopBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RoundImageView getcolorColor;

  private GetColorPopBinding(@NonNull RelativeLayout rootView,
      @NonNull RoundImageView getcolorColor) {
    this.rootView = rootView;
    this.getcolorColor = getcolorColor;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GetColorPopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GetColorPopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns this layout's root rather than the parent.
    // Attachment follows only when requested.
    View root = inflater.inflate(R.layout.get_color_pop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GetColorPopBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.getcolor_color;
      RoundImageView getcolorColor = ViewBindings.findChildViewById(rootView, id);
      if (getcolorColor == null) {
        break missingId;
      }

      // The cast requires the root passed to bind to be a RelativeLayout, or ClassCastException is
      // thrown.
      return new GetColorPopBinding((RelativeLayout) rootView, getcolorColor);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
