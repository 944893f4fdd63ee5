/*
 * Inflates setting_layout, or wraps a given view, and resolves two ImageView and two TextView
 * children by id into final public fields. Both inflate overloads hand the inflated root to bind,
 * which is the only caller of the private constructor. The instance is built only when every child
 * is found and the root is a LinearLayout. A missing child throws NullPointerException naming the
 * first absent id.
 */
package com.velvolix.autodraw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvolix.autodraw.R;

public final class SettingLayoutBinding implements ViewBinding {
  /**
   * Returned by getRoot; the LinearLayout type matches the cast performed in bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView line7;

  @NonNull
  public final ImageView line8;

  @NonNull
  public final TextView recommendLayout;

  @NonNull
  public final TextView vipLayout;

  private SettingLayoutBinding(@NonNull LinearLayout rootView, @NonNull ImageView line7,
      @NonNull ImageView line8, @NonNull TextView recommendLayout, @NonNull TextView vipLayout) {
    this.rootView = rootView;
    this.line7 = line7;
    this.line8 = line8;
    this.recommendLayout = recommendLayout;
    this.vipLayout = vipLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the returned view as the layout's root; the parent, when
    // present, only shapes layout params.
    View root = inflater.inflate(R.layout.setting_layout, parent, false);
    // Passing true without a parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Lookups run line7, line8, recommend_layout, then vip_layout. If line7 and line8 exist but
    // recommend_layout does not, id is R.id.recommend_layout and vip_layout is never looked up.
    missingId: {
      id = R.id.line7;
      ImageView line7 = ViewBindings.findChildViewById(rootView, id);
      if (line7 == null) {
        break missingId;
      }

      id = R.id.line8;
      ImageView line8 = ViewBindings.findChildViewById(rootView, id);
      if (line8 == null) {
        break missingId;
      }

      id = R.id.recommend_layout;
      // The lookup's result is cast to TextView at this assignment, so a view of another class
      // with this id throws ClassCastException rather than the missing-id exception.
      TextView recommendLayout = ViewBindings.findChildViewById(rootView, id);
      if (recommendLayout == null) {
        break missingId;
      }

      id = R.id.vip_layout;
      TextView vipLayout = ViewBindings.findChildViewById(rootView, id);
      if (vipLayout == null) {
        break missingId;
      }

      // The cast to LinearLayout is checked only after all four children are found.
      return new SettingLayoutBinding((LinearLayout) rootView, line7, line8, recommendLayout,
          vipLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
