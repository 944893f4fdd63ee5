/*
 * Inflates select_color_dialog, or wraps a given view, and exposes its single GridView child found
 * by id. bind is the only path to the private constructor, so the field is non-null whenever an
 * instance exists. A missing GridView throws NullPointerException with the id's resource name, and
 * a root that is not a RelativeLayout fails the cast.
 */
package com.velvolix.autodraw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvolix.autodraw.R;

public final class SelectColorDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final GridView selectColorGridview;

  private SelectColorDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull GridView selectColorGridview) {
    this.rootView = rootView;
    this.selectColorGridview = selectColorGridview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectColorDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectColorDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only shapes the layout params; attachment is handled below so the
    // returned root is always the inflated layout.
    View root = inflater.inflate(R.layout.select_color_dialog, parent, false);
    // Requires a non-null parent when true; otherwise addView fails.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectColorDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // With a single lookup, reaching the throw means id is R.id.select_color_gridview.
    missingId: {
      id = R.id.select_color_gridview;
      GridView selectColorGridview = ViewBindings.findChildViewById(rootView, id);
      if (selectColorGridview == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a RelativeLayout.
      return new SelectColorDialogBinding((RelativeLayout) rootView, selectColorGridview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
