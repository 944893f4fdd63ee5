/*
 * Wraps morefunc_layout, a RelativeLayout with no child views bound, so the binding holds just its
 * root. bind checks the root for null and casts it. The inflate overloads inflate the layout and
 * pass the result to bind.
 */
package com.velvolix.autodraw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.velvolix.autodraw.R;

public final class MorefuncLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private MorefuncLayoutBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MorefuncLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MorefuncLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.morefunc_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MorefuncLayoutBinding bind(@NonNull View rootView) {
    // With no child lookups to fail, this null check is the only validation bind performs. A null
    // root gives a NullPointerException whose message is just "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type throws ClassCastException here.
    return new MorefuncLayoutBinding((RelativeLayout) rootView);
  }
}
