/*
 * Binds a layout whose top view is a LinearLayout to its single required TextView,
 * progressMessage, so its text can be set without a lookup. inflate creates the tree and calls
 * bind. bind throws when that TextView is absent, so any instance has both fields set.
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

public final class WindowLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView progressMessage;

  private WindowLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView progressMessage) {
    this.rootView = rootView;
    this.progressMessage = progressMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WindowLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout_ attributes on the top view are not applied and the tree is
    // returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WindowLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.window_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WindowLayoutBinding bind(@NonNull View rootView) {
    // A missing child leaves the block with its id set for the error.
    int id;
    missingId: {
      id = R.id.progress_message;
      // Only views beneath the root are searched, so if the root itself had this id, it would not
      // match.
      TextView progressMessage = ViewBindings.findChildViewById(rootView, id);
      if (progressMessage == null) {
        break missingId;
      }

      return new WindowLayoutBinding((LinearLayout) rootView, progressMessage);
    }
    // The message carries the full resource name of progress_message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
