/*
 * Binds top_layout, a header bar with a RelativeLayout root. It holds a return image, three
 * right-side images, a right-side text and a title. inflate builds the tree unattached and passes
 * the root to bind, which finds the six views by ID in order and throws with the resource name of
 * the first one missing. A returned binding therefore has all six fields set. None of the views is
 * optional, so a layout variant lacking any of them fails to bind.
 */
package com.velvolix.autodraw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvolix.autodraw.R;

public final class TopLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView topReturn;

  @NonNull
  public final ImageView topRightImg;

  @NonNull
  public final ImageView topRightImg1;

  @NonNull
  public final ImageView topRightImg2;

  @NonNull
  public final TextView topRightText;

  @NonNull
  public final TextView topTitle;

  /**
   * Three ImageView parameters sit side by side, so mixing up their order in bind compiles but
   * attaches the wrong image to topRightImg, topRightImg1 or topRightImg2.
   */
  private TopLayoutBinding(@NonNull RelativeLayout rootView, @NonNull ImageView topReturn,
      @NonNull ImageView topRightImg, @NonNull ImageView topRightImg1,
      @NonNull ImageView topRightImg2, @NonNull TextView topRightText,
      @NonNull TextView topTitle) {
    this.rootView = rootView;
    this.topReturn = topReturn;
    this.topRightImg = topRightImg;
    this.topRightImg1 = topRightImg1;
    this.topRightImg2 = topRightImg2;
    this.topRightText = topRightText;
    this.topTitle = topTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TopLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TopLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so root stays the layout's own RelativeLayout for the cast in bind.
    // When attachToParent is true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.top_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TopLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported by name.
    int id;
    missingId:
    {
      id = R.id.top_return;
      ImageView topReturn = ViewBindings.findChildViewById(rootView, id);
      if (topReturn == null) {
        break missingId;
      }

      id = R.id.top_right_img;
      ImageView topRightImg = ViewBindings.findChildViewById(rootView, id);
      if (topRightImg == null) {
        break missingId;
      }

      id = R.id.top_right_img1;
      ImageView topRightImg1 = ViewBindings.findChildViewById(rootView, id);
      if (topRightImg1 == null) {
        break missingId;
      }

      id = R.id.top_right_img2;
      ImageView topRightImg2 = ViewBindings.findChildViewById(rootView, id);
      if (topRightImg2 == null) {
        break missingId;
      }

      id = R.id.top_right_text;
      TextView topRightText = ViewBindings.findChildViewById(rootView, id);
      if (topRightText == null) {
        break missingId;
      }

      id = R.id.top_title;
      TextView topTitle = ViewBindings.findChildViewById(rootView, id);
      if (topTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a RelativeLayout.
      return new TopLayoutBinding((RelativeLayout) rootView, topReturn, topRightImg, topRightImg1,
          topRightImg2, topRightText, topTitle);
    }
    // Turns the numeric ID into a readable name such as com.velvolix.autodraw:id/top_title.
    String missingId = rootView.getResources().getResourceName(id);
    // The method throws here instead of returning null, so callers get either a complete binding
    // or an exception and never a partly filled object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
