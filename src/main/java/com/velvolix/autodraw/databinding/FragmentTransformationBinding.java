/*
 * Binds the fragment_transformation layout, a ConstraintLayout screen. It holds a transfer button,
 * a styled image, inference time labels, a style list, two spinners, and a thread count shown with
 * minus and plus buttons. All twelve child references are resolved in bind in one fixed order. The
 * first absent id stops the search and is reported by resource name in a NullPointerException.
 * Callers inflate through either overload or bind an existing root, then read the public final
 * fields, while getRoot exposes the ConstraintLayout root.
 */
package com.velvolix.autodraw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvolix.autodraw.R;

public final class FragmentTransformationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnTransfer;

  @NonNull
  public final ImageView imgStyled;

  @NonNull
  public final TextView inferenceTimeLabel;

  @NonNull
  public final TextView inferenceTimeVal;

  @NonNull
  public final ConstraintLayout linearLayout;

  @NonNull
  public final LinearLayoutCompat llSetting;

  @NonNull
  public final RecyclerView recyclerViewStyle;

  @NonNull
  public final AppCompatSpinner spinnerDelegate;

  @NonNull
  public final AppCompatSpinner spinnerModel;

  @NonNull
  public final AppCompatImageButton threadsMinus;

  @NonNull
  public final AppCompatImageButton threadsPlus;

  @NonNull
  public final TextView threadsValue;

  /**
   * Private, so instances come only from bind, after every argument has been found non-null. The
   * argument order must match the call in bind.
   */
  private FragmentTransformationBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnTransfer, @NonNull ImageView imgStyled,
      @NonNull TextView inferenceTimeLabel, @NonNull TextView inferenceTimeVal,
      @NonNull ConstraintLayout linearLayout, @NonNull LinearLayoutCompat llSetting,
      @NonNull RecyclerView recyclerViewStyle, @NonNull AppCompatSpinner spinnerDelegate,
      @NonNull AppCompatSpinner spinnerModel, @NonNull AppCompatImageButton threadsMinus,
      @NonNull AppCompatImageButton threadsPlus, @NonNull TextView threadsValue) {
    this.rootView = rootView;
    this.btnTransfer = btnTransfer;
    this.imgStyled = imgStyled;
    this.inferenceTimeLabel = inferenceTimeLabel;
    this.inferenceTimeVal = inferenceTimeVal;
    this.linearLayout = linearLayout;
    this.llSetting = llSetting;
    this.recyclerViewStyle = recyclerViewStyle;
    this.spinnerDelegate = spinnerDelegate;
    this.spinnerModel = spinnerModel;
    this.threadsMinus = threadsMinus;
    this.threadsPlus = threadsPlus;
    this.threadsValue = threadsValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTransformationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTransformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When a parent is given it only supplies layout params here. Attachment is deferred so that
    // bind always receives the ConstraintLayout root.
    View root = inflater.inflate(R.layout.fragment_transformation, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTransformationBinding bind(@NonNull View rootView) {
    // Each lookup overwrites id before searching, so after a break it holds exactly the id that
    // failed. For example, a layout lacking threads_plus reports that id even though threads_minus
    // was found.
    int id;
    missingId: {
      id = R.id.btnTransfer;
      Button btnTransfer = ViewBindings.findChildViewById(rootView, id);
      if (btnTransfer == null) {
        break missingId;
      }

      id = R.id.imgStyled;
      ImageView imgStyled = ViewBindings.findChildViewById(rootView, id);
      if (imgStyled == null) {
        break missingId;
      }

      id = R.id.inference_time_label;
      TextView inferenceTimeLabel = ViewBindings.findChildViewById(rootView, id);
      if (inferenceTimeLabel == null) {
        break missingId;
      }

      id = R.id.inference_time_val;
      TextView inferenceTimeVal = ViewBindings.findChildViewById(rootView, id);
      if (inferenceTimeVal == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      // findChildViewById returns an unchecked generic type. A view of another class under this id
      // therefore fails with ClassCastException at the assignment, not with the missing-view
      // message.
      ConstraintLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.llSetting;
      LinearLayoutCompat llSetting = ViewBindings.findChildViewById(rootView, id);
      if (llSetting == null) {
        break missingId;
      }

      id = R.id.recyclerViewStyle;
      RecyclerView recyclerViewStyle = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewStyle == null) {
        break missingId;
      }

      id = R.id.spinner_delegate;
      // If both spinners are missing, spinner_delegate is reported because it is checked first.
      AppCompatSpinner spinnerDelegate = ViewBindings.findChildViewById(rootView, id);
      if (spinnerDelegate == null) {
        break missingId;
      }

      id = R.id.spinner_model;
      AppCompatSpinner spinnerModel = ViewBindings.findChildViewById(rootView, id);
      if (spinnerModel == null) {
        break missingId;
      }

      id = R.id.threads_minus;
      AppCompatImageButton threadsMinus = ViewBindings.findChildViewById(rootView, id);
      if (threadsMinus == null) {
        break missingId;
      }

      id = R.id.threads_plus;
      AppCompatImageButton threadsPlus = ViewBindings.findChildViewById(rootView, id);
      if (threadsPlus == null) {
        break missingId;
      }

      id = R.id.threads_value;
      TextView threadsValue = ViewBindings.findChildViewById(rootView, id);
      if (threadsValue == null) {
        break missingId;
      }

      // Reached only once all twelve lookups have succeeded. The final cast requires the root to
      // be a ConstraintLayout.
      return new FragmentTransformationBinding((ConstraintLayout) rootView, btnTransfer, imgStyled,
          inferenceTimeLabel, inferenceTimeVal, linearLayout, llSetting, recyclerViewStyle,
          spinnerDelegate, spinnerModel, threadsMinus, threadsPlus, threadsValue);
    }
    // getResourceName turns the integer id into a package:type/name string for the message. It
    // throws Resources.NotFoundException if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
