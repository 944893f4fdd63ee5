/*
 * Binds the drawimg_layout1 layout: a LinearLayout root around a RecyclerView and a
 * PageIndicatorView. bind looks up cusom_swipe_view and then indicator, and builds the instance
 * only if both exist. Otherwise it throws a NullPointerException naming the first id that was not
 * found.
 */
package com.velvolix.autodraw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvolix.autodraw.R;
import com.velvolix.autodraw.view.pagegridview.PageIndicatorView;

public final class DrawimgLayout1Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Takes its name from the cusom_swipe_view id as it stands. The field type is the general
   * RecyclerView.
   */
  @NonNull
  public final RecyclerView cusomSwipeView;

  @NonNull
  public final PageIndicatorView indicator;

  private DrawimgLayout1Binding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView cusomSwipeView, @NonNull PageIndicatorView indicator) {
    this.rootView = rootView;
    this.cusomSwipeView = cusomSwipeView;
    this.indicator = indicator;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DrawimgLayout1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DrawimgLayout1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.drawimg_layout1, parent, false);
    // With attachToParent true, the returned binding's getRoot is the view just added to parent,
    // not parent itself.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DrawimgLayout1Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cusom_swipe_view;
      RecyclerView cusomSwipeView = ViewBindings.findChildViewById(rootView, id);
      if (cusomSwipeView == null) {
        break missingId;
      }

      id = R.id.indicator;
      PageIndicatorView indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a root of any other type passed straight to bind
      // throws ClassCastException here.
      return new DrawimgLayout1Binding((LinearLayout) rootView, cusomSwipeView, indicator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
