/*
 * Binds app_recommend_item, a RelativeLayout with an icon and two text views, one of them exposed
 * as appBtn. bind finds the three children in a fixed order and builds the object only once all
 * are present. The inflate overloads are thin wrappers that inflate the layout and then call bind.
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

/**
 * A view binding for layout/app_recommend_item.xml.
 */
public final class AppRecommendItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView appBtn;

  @NonNull
  public final ImageView appIcon;

  @NonNull
  public final TextView appText;

  /**
   * Called only from bind, after every lookup has returned non-null, which is what backs the
   * NonNull marks on the fields.
   */
  private AppRecommendItemBinding(@NonNull RelativeLayout rootView, @NonNull TextView appBtn,
      @NonNull ImageView appIcon, @NonNull TextView appText) {
    this.rootView = rootView;
    this.appBtn = appBtn;
    this.appIcon = appIcon;
    this.appText = appText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppRecommendItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent is applied by a separate addView rather than by LayoutInflater, so the returned
   * binding's root is always the inflated view. parent must be non-null whenever attachToParent is
   * true.
   */
  @NonNull
  public static AppRecommendItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.app_recommend_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppRecommendItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Order matters only for the error text: if app_btn and app_icon are both absent, only app_btn
    // is reported, because the block is left at the first null.
    missingId: {
      id = R.id.app_btn;
      TextView appBtn = ViewBindings.findChildViewById(rootView, id);
      if (appBtn == null) {
        break missingId;
      }

      id = R.id.app_icon;
      ImageView appIcon = ViewBindings.findChildViewById(rootView, id);
      if (appIcon == null) {
        break missingId;
      }

      id = R.id.app_text;
      TextView appText = ViewBindings.findChildViewById(rootView, id);
      if (appText == null) {
        break missingId;
      }

      // Casting the root to RelativeLayout throws ClassCastException if bind is handed a view of
      // another type.
      return new AppRecommendItemBinding((RelativeLayout) rootView, appBtn, appIcon, appText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
