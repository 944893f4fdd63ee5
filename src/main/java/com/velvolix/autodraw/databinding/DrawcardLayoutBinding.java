/*
 * Binds drawcard_layout, which combines three plain views with three included layouts. Each
 * included layout is located by its id as a single view and handed to the bind method of its own
 * binding class. That is why the fields for the top bar, bottom bar and text options are bindings
 * rather than views. DrawTextOptBinding.bind, for example, throws its own exception for its
 * missing children. A fault inside that include therefore surfaces from the nested call, not from
 * this method's handler.
 */
package com.velvolix.autodraw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvolix.autodraw.R;

public final class DrawcardLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout drawcardRelative;

  @NonNull
  public final ImageView guide;

  @NonNull
  public final ImageView guideBg;

  @NonNull
  public final PaintBarBinding noteBottomBar;

  @NonNull
  public final PaintTopBarBinding noteTopBar;

  @NonNull
  public final DrawTextOptBinding textOpt;

  private DrawcardLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout drawcardRelative, @NonNull ImageView guide,
      @NonNull ImageView guideBg, @NonNull PaintBarBinding noteBottomBar,
      @NonNull PaintTopBarBinding noteTopBar, @NonNull DrawTextOptBinding textOpt) {
    this.rootView = rootView;
    this.drawcardRelative = drawcardRelative;
    this.guide = guide;
    this.guideBg = guideBg;
    this.noteBottomBar = noteBottomBar;
    this.noteTopBar = noteTopBar;
    this.textOpt = textOpt;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DrawcardLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DrawcardLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.drawcard_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DrawcardLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // drawcard_relative is a descendant RelativeLayout distinct from the root, which is held
      // separately in rootView.
      id = R.id.drawcard_relative;
      RelativeLayout drawcardRelative = ViewBindings.findChildViewById(rootView, id);
      if (drawcardRelative == null) {
        break missingId;
      }

      id = R.id.guide;
      ImageView guide = ViewBindings.findChildViewById(rootView, id);
      if (guide == null) {
        break missingId;
      }

      id = R.id.guide_bg;
      ImageView guideBg = ViewBindings.findChildViewById(rootView, id);
      if (guideBg == null) {
        break missingId;
      }

      id = R.id.note_bottom_bar;
      // Included layouts are found as plain View. The nested binding's bind decides how to treat
      // that root.
      View noteBottomBar = ViewBindings.findChildViewById(rootView, id);
      if (noteBottomBar == null) {
        break missingId;
      }
      PaintBarBinding binding_noteBottomBar = PaintBarBinding.bind(noteBottomBar);

      id = R.id.note_top_bar;
      View noteTopBar = ViewBindings.findChildViewById(rootView, id);
      if (noteTopBar == null) {
        break missingId;
      }
      PaintTopBarBinding binding_noteTopBar = PaintTopBarBinding.bind(noteTopBar);

      id = R.id.text_opt;
      View textOpt = ViewBindings.findChildViewById(rootView, id);
      if (textOpt == null) {
        break missingId;
      }
      // DrawTextOptBinding.bind searches only beneath the text_opt view and casts it to
      // RelativeLayout. If the include's root is another type, a ClassCastException escapes from
      // here.
      DrawTextOptBinding binding_textOpt = DrawTextOptBinding.bind(textOpt);

      // Reached only when all six lookups and the three nested binds have succeeded. The root must
      // be a RelativeLayout.
      return new DrawcardLayoutBinding((RelativeLayout) rootView, drawcardRelative, guide, guideBg,
          binding_noteBottomBar, binding_noteTopBar, binding_textOpt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
