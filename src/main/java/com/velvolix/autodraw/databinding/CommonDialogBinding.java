/*
 * Binds common_dialog, a LinearLayout whose title text view and content LinearLayout are exposed
 * as final fields. bind checks common_content, then common_title, and returns a binding only when
 * both exist. Otherwise it throws a NullPointerException with the absent view's resource name.
 * inflate just inflates the layout before calling bind.
 */
package com.velvolix.autodraw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvolix.autodraw.R;

/**
 * A view binding for layout/common_dialog.xml.
 */
public final class CommonDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A LinearLayout child distinct from the root, found by the ID common_content. Views added to it
   * land under that child rather than directly under the root.
   */
  @NonNull
  public final LinearLayout commonContent;

  @NonNull
  public final TextView commonTitle;

  private CommonDialogBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout commonContent, @NonNull TextView commonTitle) {
    this.rootView = rootView;
    this.commonContent = commonContent;
    this.commonTitle = commonTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching, so the method always returns this layout's root, then adds it to
   * parent only when asked. A null parent with attach set to true fails in addView.
   */
  @NonNull
  public static CommonDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.common_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Because common_content is checked first, a layout missing both views reports common_content.
    missingId: {
      id = R.id.common_content;
      LinearLayout commonContent = ViewBindings.findChildViewById(rootView, id);
      if (commonContent == null) {
        break missingId;
      }

      id = R.id.common_title;
      TextView commonTitle = ViewBindings.findChildViewById(rootView, id);
      if (commonTitle == null) {
        break missingId;
      }

      return new CommonDialogBinding((LinearLayout) rootView, commonContent, commonTitle);
    }
    // getResourceName yields the full package:type/name form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
