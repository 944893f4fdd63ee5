/*
 * Wraps the share_pop_layout view tree in an object whose fields hold its grid and text views, so
 * callers look each view up only once. Either inflate overload builds the tree and hands its root
 * to bind, and bind can also wrap a tree inflated elsewhere. bind checks the views in a fixed
 * order and throws on the first one absent, so a returned instance has every field set.
 */
package com.velvolix.autodraw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvolix.autodraw.R;

public final class SharePopLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final GridView shareGirdview;

  @NonNull
  public final TextView shareText;

  /**
   * Private, so bind is the only way to create an instance, and its null checks cover every field.
   */
  private SharePopLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull GridView shareGirdview, @NonNull TextView shareText) {
    this.rootView = rootView;
    this.shareGirdview = shareGirdview;
    this.shareText = shareText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SharePopLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SharePopLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets parent supply layout parameters while the returned view stays the
    // layout's own root, which bind needs for its cast. Attaching then happens through addView, so
    // parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.share_pop_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SharePopLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported by name.
    int id;
    missingId:
    {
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

      // The cast throws ClassCastException if the given root is not a LinearLayout.
      return new SharePopLayoutBinding((LinearLayout) rootView, shareGirdview, shareText);
    }
    // getResourceName gives the full form, e.g. "com.velvolix.autodraw:id/share_text", for the first
    // lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
