/*
 * Inflates share_pop_layout1, or wraps a given view, and resolves an ImageView, a GridView and a
 * TextView by id into final public fields. inflate always delegates to bind, which is the only
 * path to the private constructor, so every field is non-null in any instance. bind throws
 * NullPointerException naming the first missing id, or ClassCastException if a child has the wrong
 * class or the root is not a RelativeLayout.
 */
package com.velvolix.autodraw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvolix.autodraw.R;

public final class SharePopLayout1Binding implements ViewBinding {
  /**
   * The view given to bind, returned unchanged by getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView shareClose;

  @NonNull
  public final GridView shareGirdview;

  @NonNull
  public final TextView shareText;

  private SharePopLayout1Binding(@NonNull RelativeLayout rootView, @NonNull ImageView shareClose,
      @NonNull GridView shareGirdview, @NonNull TextView shareText) {
    this.rootView = rootView;
    this.shareClose = shareClose;
    this.shareGirdview = shareGirdview;
    this.shareText = shareText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SharePopLayout1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SharePopLayout1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so bind receives the layout's own root; a parent
    // only contributes layout params.
    View root = inflater.inflate(R.layout.share_pop_layout1, parent, false);
    // When attachToParent is true, the parent must be non-null for addView to succeed.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SharePopLayout1Binding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Lookups run share_close, share_girdview, then share_text. For example, a layout missing both
    // share_girdview and share_text reports only share_girdview.
    missingId: {
      id = R.id.share_close;
      ImageView shareClose = ViewBindings.findChildViewById(rootView, id);
      if (shareClose == null) {
        break missingId;
      }

      id = R.id.share_girdview;
      GridView shareGirdview = ViewBindings.findChildViewById(rootView, id);
      if (shareGirdview == null) {
        break missingId;
      }

      id = R.id.share_text;
      TextView shareText = ViewBindings.findChildViewById(rootView, id);
      if (shareText == null) {
        break missingId;
      }

      // Reached only when all three lookups succeed; the root cast is the last check.
      return new SharePopLayout1Binding((RelativeLayout) rootView, shareClose, shareGirdview,
          shareText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
