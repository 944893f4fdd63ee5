/*
 * Holds typed references to seven views inside a layout whose top view is a LinearLayout, so
 * callers look each one up only once. Both inflate overloads build the view tree and pass it to
 * bind; bind can also be called directly on a tree that already exists. The constructor is private
 * and is called only from bind, after all seven lookups succeed. So every public field is non-null
 * in any instance, and getRoot returns the view that was bound.
 */
package com.velvolix.autodraw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvolix.autodraw.R;

public final class TwoButtonLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout adRoot;

  @NonNull
  public final TextView cancelButton;

  @NonNull
  public final TextView centerLine;

  @NonNull
  public final TextView confirmButton;

  @NonNull
  public final EditText twoButtonInput;

  @NonNull
  public final TextView twoButtonText;

  @NonNull
  public final TextView twoButtonTitle;

  private TwoButtonLayoutBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout adRoot,
      @NonNull TextView cancelButton, @NonNull TextView centerLine,
      @NonNull TextView confirmButton, @NonNull EditText twoButtonInput,
      @NonNull TextView twoButtonText, @NonNull TextView twoButtonTitle) {
    this.rootView = rootView;
    this.adRoot = adRoot;
    this.cancelButton = cancelButton;
    this.centerLine = centerLine;
    this.confirmButton = confirmButton;
    this.twoButtonInput = twoButtonInput;
    this.twoButtonText = twoButtonText;
    this.twoButtonTitle = twoButtonTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TwoButtonLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Because the parent is null, the inflater has no container to build layout parameters from,
    // so the layout_ attributes on the layout's top view are dropped and the returned root is
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TwoButtonLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false keeps root as the layout's own top view; attaching here
    // would make inflate return parent instead. Passing parent still lets the inflater build
    // matching layout parameters. When attachToParent is true, parent must not be null, or addView
    // throws.
    View root = inflater.inflate(R.layout.two_button_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TwoButtonLayoutBinding bind(@NonNull View rootView) {
    // The first child that cannot be found leaves the block with its id set for the error.
    int id;
    missingId: {
      id = R.id.ad_root;
      // The views are looked up in alphabetical order of their id names. If several are missing,
      // the error names the first one in that order: with cancel_button and center_line both
      // absent, it reports cancel_button. If rootView is not a ViewGroup, this first lookup
      // returns null and the error names ad_root.
      LinearLayout adRoot = ViewBindings.findChildViewById(rootView, id);
      if (adRoot == null) {
        break missingId;
      }

      id = R.id.cancel_button;
      TextView cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.center_line;
      TextView centerLine = ViewBindings.findChildViewById(rootView, id);
      if (centerLine == null) {
        break missingId;
      }

      id = R.id.confirm_button;
      TextView confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.two_button_input;
      EditText twoButtonInput = ViewBindings.findChildViewById(rootView, id);
      if (twoButtonInput == null) {
        break missingId;
      }

      id = R.id.two_button_text;
      TextView twoButtonText = ViewBindings.findChildViewById(rootView, id);
      if (twoButtonText == null) {
        break missingId;
      }

      id = R.id.two_button_title;
      TextView twoButtonTitle = ViewBindings.findChildViewById(rootView, id);
      if (twoButtonTitle == null) {
        break missingId;
      }

      // rootView is cast only after all seven lookups pass. A top view of any other type throws
      // ClassCastException here, not the missing-view error.
      return new TwoButtonLayoutBinding((LinearLayout) rootView, adRoot, cancelButton, centerLine,
          confirmButton, twoButtonInput, twoButtonText, twoButtonTitle);
    }
    // getResourceName turns the numeric id into its full package:type/name form, which makes the
    // message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
