/*
 * Wraps my_progress_layout, a RelativeLayout holding a LinearLayout, a progress bar and a text
 * view. Both inflate overloads inflate the layout and call bind. bind looks up the three children
 * in the order ad_root, my_progressbar, my_text and builds the binding only when all three are
 * found. A missing child ends the lookups and raises a NullPointerException carrying that child's
 * resource name.
 */
package com.velvolix.autodraw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvolix.autodraw.R;

public final class MyProgressLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout adRoot;

  @NonNull
  public final ProgressBar myProgressbar;

  @NonNull
  public final TextView myText;

  private MyProgressLayoutBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout adRoot,
      @NonNull ProgressBar myProgressbar, @NonNull TextView myText) {
    this.rootView = rootView;
    this.adRoot = adRoot;
    this.myProgressbar = myProgressbar;
    this.myText = myText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyProgressLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyProgressLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent, when given, shapes the root's layout params. Attaching follows below only when
    // attachToParent is true, and then needs a non-null parent.
    View root = inflater.inflate(R.layout.my_progress_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyProgressLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Because id is reassigned before each search, a break always leaves it equal to the ID that
    // was not found. For example, a layout lacking my_text reports my_text after the first two
    // lookups succeed.
    missingId: {
      id = R.id.ad_root;
      LinearLayout adRoot = ViewBindings.findChildViewById(rootView, id);
      if (adRoot == null) {
        break missingId;
      }

      id = R.id.my_progressbar;
      ProgressBar myProgressbar = ViewBindings.findChildViewById(rootView, id);
      if (myProgressbar == null) {
        break missingId;
      }

      id = R.id.my_text;
      TextView myText = ViewBindings.findChildViewById(rootView, id);
      if (myText == null) {
        break missingId;
      }

      // The root must be a RelativeLayout. The cast comes only after all lookups succeed, so a
      // missing child is reported before a wrong root type.
      return new MyProgressLayoutBinding((RelativeLayout) rootView, adRoot, myProgressbar, myText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
