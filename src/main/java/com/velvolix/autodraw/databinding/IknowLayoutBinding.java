/*
 * Binds the iknow_layout layout: a LinearLayout root with an inner ad_root LinearLayout, a title,
 * a body text, a confirm TextView and a CheckBox. bind looks these up in a fixed order and builds
 * the instance only when all five are present. Otherwise it reports the first absent id in a
 * NullPointerException. Callers either inflate the layout directly or pass an already inflated
 * root to bind.
 */
package com.velvolix.autodraw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvolix.autodraw.R;

public final class IknowLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * ad_root is a child LinearLayout found by id. It is separate from the private rootView, even
   * though both are LinearLayouts.
   */
  @NonNull
  public final LinearLayout adRoot;

  @NonNull
  public final TextView confirmButton;

  @NonNull
  public final CheckBox notToast;

  @NonNull
  public final TextView twoButtonText;

  @NonNull
  public final TextView twoButtonTitle;

  private IknowLayoutBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout adRoot,
      @NonNull TextView confirmButton, @NonNull CheckBox notToast,
      @NonNull TextView twoButtonText, @NonNull TextView twoButtonTitle) {
    this.rootView = rootView;
    this.adRoot = adRoot;
    this.confirmButton = confirmButton;
    this.notToast = notToast;
    this.twoButtonText = twoButtonText;
    this.twoButtonTitle = twoButtonTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IknowLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates the root without a parent, so it has no container layout params and is attached
    // nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IknowLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.iknow_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IknowLayoutBinding bind(@NonNull View rootView) {
    // id keeps the last attempted id so the handler below the block can name it. For example, with
    // not_toast absent, ad_root and confirm_button were found but not_toast is reported.
    int id;
    missingId: {
      id = R.id.ad_root;
      LinearLayout adRoot = ViewBindings.findChildViewById(rootView, id);
      if (adRoot == null) {
        break missingId;
      }

      id = R.id.confirm_button;
      TextView confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.not_toast;
      // The CheckBox is looked up like the text views; its checked state is neither read nor set
      // here.
      CheckBox notToast = ViewBindings.findChildViewById(rootView, id);
      if (notToast == null) {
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

      // Casts the root to LinearLayout, so bind on any other root type throws ClassCastException.
      return new IknowLayoutBinding((LinearLayout) rootView, adRoot, confirmButton, notToast,
          twoButtonText, twoButtonTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
