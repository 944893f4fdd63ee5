/*
 * Wraps info_bottom_sheet, whose root is a NestedScrollView, and exposes two inference-time text
 * views, a model spinner and a model-type text view. The root is exposed twice: getRoot and the
 * bottomSheetLayout field return the same object. bind resolves the four children in order and
 * throws a NullPointerException naming the first one absent. The inflate overloads inflate the
 * layout and end in bind.
 */
package com.velvolix.autodraw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvolix.autodraw.R;

public final class InfoBottomSheetBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Same instance as rootView; bind sets it by casting the root itself, not by a child lookup.
   */
  @NonNull
  public final NestedScrollView bottomSheetLayout;

  @NonNull
  public final TextView inferenceTimeLabel;

  @NonNull
  public final TextView inferenceTimeVal;

  @NonNull
  public final Spinner modelSpinner;

  @NonNull
  public final TextView modelType;

  private InfoBottomSheetBinding(@NonNull NestedScrollView rootView,
      @NonNull NestedScrollView bottomSheetLayout, @NonNull TextView inferenceTimeLabel,
      @NonNull TextView inferenceTimeVal, @NonNull Spinner modelSpinner,
      @NonNull TextView modelType) {
    this.rootView = rootView;
    this.bottomSheetLayout = bottomSheetLayout;
    this.inferenceTimeLabel = inferenceTimeLabel;
    this.inferenceTimeVal = inferenceTimeVal;
    this.modelSpinner = modelSpinner;
    this.modelType = modelType;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static InfoBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InfoBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only. The explicit addView below attaches the view when
    // requested, and then parent must be non-null.
    View root = inflater.inflate(R.layout.info_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InfoBottomSheetBinding bind(@NonNull View rootView) {
    // The root has no lookup, so it can never be reported missing. The cast runs before any child
    // search, so a root that is not a NestedScrollView fails with ClassCastException before
    // missing children are checked.
    NestedScrollView bottomSheetLayout = (NestedScrollView) rootView;

    int id;
    // id keeps the last searched ID. For example, if inference_time_label and inference_time_val
    // are found but model_spinner is not, the message names model_spinner and model_type is never
    // searched.
    missingId: {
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

      id = R.id.model_spinner;
      Spinner modelSpinner = ViewBindings.findChildViewById(rootView, id);
      if (modelSpinner == null) {
        break missingId;
      }

      id = R.id.model_type;
      TextView modelType = ViewBindings.findChildViewById(rootView, id);
      if (modelType == null) {
        break missingId;
      }

      return new InfoBottomSheetBinding((NestedScrollView) rootView, bottomSheetLayout,
          inferenceTimeLabel, inferenceTimeVal, modelSpinner, modelType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
