/*
 * Binds ad_load_layout, a RelativeLayout holding a progress bar and a LinearLayout, and exposes
 * both as final fields. Callers go through one of the inflate methods, or call bind on a view they
 * already have. Either way, every lookup in bind must succeed, or a NullPointerException carrying
 * the absent ID's resource name is thrown.
 */
package com.velvolix.autodraw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvolix.autodraw.R;

/**
 * A view binding for layout/ad_load_layout.xml.
 */
public final class AdLoadLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ProgressBar adPb;

  @NonNull
  public final LinearLayout adRoot;

  private AdLoadLayoutBinding(@NonNull RelativeLayout rootView, @NonNull ProgressBar adPb,
      @NonNull LinearLayout adRoot) {
    this.rootView = rootView;
    this.adPb = adPb;
    this.adRoot = adRoot;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand with no parent: the root gets no layout params resolved against a container, so
   * layout_ attributes on the XML root element are ignored.
   */
  @NonNull
  public static AdLoadLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdLoadLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ad_load_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdLoadLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups go ad_pb first, then ad_root. The first null jumps past the return to the error
    // path, with id still holding that view's ID.
    missingId: {
      id = R.id.ad_pb;
      ProgressBar adPb = ViewBindings.findChildViewById(rootView, id);
      if (adPb == null) {
        break missingId;
      }

      id = R.id.ad_root;
      LinearLayout adRoot = ViewBindings.findChildViewById(rootView, id);
      if (adRoot == null) {
        break missingId;
      }

      return new AdLoadLayoutBinding((RelativeLayout) rootView, adPb, adRoot);
    }
    // getResourceName turns the int ID into a readable package:type/name string for the message.
    // id is only ever assigned from R.id values, so the lookup has a name to find.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
