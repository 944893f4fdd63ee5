/*
 * Binds common_list_item, whose root is itself a TextView with no children to look up. bind
 * therefore skips ID lookups and wraps the given view after a null check.
 */
package com.velvolix.autodraw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.velvolix.autodraw.R;

/**
 * A view binding for layout/common_list_item.xml.
 */
public final class CommonListItemBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private CommonListItemBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflated TextView is what reaches bind, and it is added to parent only when attachToParent
   * is true, which needs a non-null parent.
   */
  @NonNull
  public static CommonListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.common_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * A null root raises a NullPointerException with the message rootView, since Java callers can
   * ignore the NonNull mark. A root that is not a TextView throws ClassCastException at the cast.
   */
  @NonNull
  public static CommonListItemBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new CommonListItemBinding((TextView) rootView);
  }
}
