/*
 * Binds the draw_text_opt layout, whose RelativeLayout root holds a close image, an OK image and a
 * seek bar. inflate creates the layout and defers to bind, which checks the three ids in the order
 * listed and fails with the first one that is absent. DrawcardLayoutBinding also calls bind on the
 * view it finds under text_opt, so that included layout is resolved through this class.
 */
package com.velvolix.autodraw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvolix.autodraw.R;

public final class DrawTextOptBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView textClose;

  @NonNull
  public final ImageView textOk;

  @NonNull
  public final SeekBar textSeek;

  private DrawTextOptBinding(@NonNull RelativeLayout rootView, @NonNull ImageView textClose,
      @NonNull ImageView textOk, @NonNull SeekBar textSeek) {
    this.rootView = rootView;
    this.textClose = textClose;
    this.textOk = textOk;
    this.textSeek = textSeek;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DrawTextOptBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached root that has no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DrawTextOptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.draw_text_opt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DrawTextOptBinding bind(@NonNull View rootView) {
    // A lookup is tried only after every earlier one has succeeded. A layout missing both
    // text_close and text_seek therefore reports only text_close.
    int id;
    missingId: {
      id = R.id.text_close;
      ImageView textClose = ViewBindings.findChildViewById(rootView, id);
      if (textClose == null) {
        break missingId;
      }

      id = R.id.text_ok;
      ImageView textOk = ViewBindings.findChildViewById(rootView, id);
      if (textOk == null) {
        break missingId;
      }

      id = R.id.text_seek;
      SeekBar textSeek = ViewBindings.findChildViewById(rootView, id);
      if (textSeek == null) {
        break missingId;
      }

      return new DrawTextOptBinding((RelativeLayout) rootView, textClose, textOk, textSeek);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
