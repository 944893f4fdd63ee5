/*
 * Binds common_list_dialog: a RelativeLayout root with a header text view, a second title text
 * view, a list view and a header RelativeLayout. bind looks up the four children in a fixed order
 * and returns a binding only when all are found. The first absent one ends the search and is named
 * in a NullPointerException. Both inflate overloads build the view tree and then rely on bind for
 * these checks.
 */
package com.velvolix.autodraw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvolix.autodraw.R;

/**
 * A view binding for layout/common_list_dialog.xml.
 */
public final class CommonListDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView dialogHead;

  @NonNull
  public final ListView dialogList;

  @NonNull
  public final TextView dialogSecondTitle;

  /**
   * A RelativeLayout child found by the ID head_relative; it is a separate object from the root
   * even though both are RelativeLayouts.
   */
  @NonNull
  public final RelativeLayout headRelative;

  /**
   * Private and called only from bind, so every field is non-null once an instance exists.
   */
  private CommonListDialogBinding(@NonNull RelativeLayout rootView, @NonNull TextView dialogHead,
      @NonNull ListView dialogList, @NonNull TextView dialogSecondTitle,
      @NonNull RelativeLayout headRelative) {
    this.rootView = rootView;
    this.dialogHead = dialogHead;
    this.dialogList = dialogList;
    this.dialogSecondTitle = dialogSecondTitle;
    this.headRelative = headRelative;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonListDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is never asked to attach, so its return value is the new root rather than parent.
   * parent still supplies layout params, and addView runs only when attachToParent is true, in
   * which case parent must be non-null.
   */
  @NonNull
  public static CommonListDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.common_list_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonListDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookup order is dialog_head, dialog_list, dialog_second_title, head_relative. With the list
    // and the header layout both missing, the message names dialog_list, because the block is left
    // at the first null.
    missingId: {
      id = R.id.dialog_head;
      TextView dialogHead = ViewBindings.findChildViewById(rootView, id);
      if (dialogHead == null) {
        break missingId;
      }

      id = R.id.dialog_list;
      ListView dialogList = ViewBindings.findChildViewById(rootView, id);
      if (dialogList == null) {
        break missingId;
      }

      id = R.id.dialog_second_title;
      TextView dialogSecondTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogSecondTitle == null) {
        break missingId;
      }

      id = R.id.head_relative;
      RelativeLayout headRelative = ViewBindings.findChildViewById(rootView, id);
      if (headRelative == null) {
        break missingId;
      }

      // The root cast throws ClassCastException for a view that is not a RelativeLayout.
      return new CommonListDialogBinding((RelativeLayout) rootView, dialogHead, dialogList,
          dialogSecondTitle, headRelative);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
