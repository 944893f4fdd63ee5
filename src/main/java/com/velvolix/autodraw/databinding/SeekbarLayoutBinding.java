/*
 * Inflates seekbar_layout, or wraps a given view, and resolves one SeekBar and two TextView
 * children by id into final public fields. Both inflate overloads route through bind, which builds
 * the instance only when all three children are found and the root is a RelativeLayout. Otherwise
 * it throws, naming the first missing id. SettingDialogBinding calls bind on three included views,
 * so these child ids are searched only under each included root.
 */
package com.velvolix.autodraw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvolix.autodraw.R;

public final class SeekbarLayoutBinding implements ViewBinding {
  /**
   * Returned unchanged by getRoot; when bound from an include, this is the included view itself.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final SeekBar seekbar;

  @NonNull
  public final TextView seekbarNum;

  @NonNull
  public final TextView seekbarText;

  private SeekbarLayoutBinding(@NonNull RelativeLayout rootView, @NonNull SeekBar seekbar,
      @NonNull TextView seekbarNum, @NonNull TextView seekbarText) {
    this.rootView = rootView;
    this.seekbar = seekbar;
    this.seekbarNum = seekbarNum;
    this.seekbarText = seekbarText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SeekbarLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SeekbarLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params; attaching happens below, so bind always
    // gets the seekbar_layout root.
    View root = inflater.inflate(R.layout.seekbar_layout, parent, false);
    // A true flag requires a non-null parent, or addView fails.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SeekbarLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Lookups run seekbar, then seekbar_num, then seekbar_text. Only the first absent one is
    // reported; for example, a view lacking only seekbar_num throws with that id.
    missingId: {
      id = R.id.seekbar;
      SeekBar seekbar = ViewBindings.findChildViewById(rootView, id);
      if (seekbar == null) {
        break missingId;
      }

      id = R.id.seekbar_num;
      TextView seekbarNum = ViewBindings.findChildViewById(rootView, id);
      if (seekbarNum == null) {
        break missingId;
      }

      id = R.id.seekbar_text;
      TextView seekbarText = ViewBindings.findChildViewById(rootView, id);
      if (seekbarText == null) {
        break missingId;
      }

      // The cast runs after all lookups, so a missing child is reported before a root of the wrong
      // type.
      return new SeekbarLayoutBinding((RelativeLayout) rootView, seekbar, seekbarNum, seekbarText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
