/*
 * Wraps paint_bar, a LinearLayout whose ten looked-up children are nine image views and an inner
 * LinearLayout, opt_layout. The root itself is exposed twice, through getRoot and as
 * noteBottomBar. bind checks the ten child IDs in a fixed order and builds the binding only when
 * all are present. The first missing one stops the search and is named in a NullPointerException.
 * The inflate overloads inflate the layout and end in bind.
 */
package com.velvolix.autodraw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvolix.autodraw.R;

public final class PaintBarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView noteAlpha;

  /**
   * Holds the same object as rootView; bind assigns it from the root rather than from a child
   * lookup.
   */
  @NonNull
  public final LinearLayout noteBottomBar;

  @NonNull
  public final ImageView noteColor;

  @NonNull
  public final ImageView noteEraser;

  @NonNull
  public final ImageView notePen;

  @NonNull
  public final ImageView notePrintIv;

  @NonNull
  public final ImageView noteRedo;

  @NonNull
  public final ImageView noteSize;

  @NonNull
  public final ImageView noteText;

  @NonNull
  public final ImageView noteUndo;

  @NonNull
  public final LinearLayout optLayout;

  private PaintBarBinding(@NonNull LinearLayout rootView, @NonNull ImageView noteAlpha,
      @NonNull LinearLayout noteBottomBar, @NonNull ImageView noteColor,
      @NonNull ImageView noteEraser, @NonNull ImageView notePen, @NonNull ImageView notePrintIv,
      @NonNull ImageView noteRedo, @NonNull ImageView noteSize, @NonNull ImageView noteText,
      @NonNull ImageView noteUndo, @NonNull LinearLayout optLayout) {
    this.rootView = rootView;
    this.noteAlpha = noteAlpha;
    this.noteBottomBar = noteBottomBar;
    this.noteColor = noteColor;
    this.noteEraser = noteEraser;
    this.notePen = notePen;
    this.notePrintIv = notePrintIv;
    this.noteRedo = noteRedo;
    this.noteSize = noteSize;
    this.noteText = noteText;
    this.noteUndo = noteUndo;
    this.optLayout = optLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PaintBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaintBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, if any, supplies layout params. Attachment is done separately below and, when
    // requested, needs a non-null parent.
    View root = inflater.inflate(R.layout.paint_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaintBarBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is set before each lookup, so a break reports that exact ID. For example, if note_alpha
      // and note_color exist but note_eraser does not, the message names note_eraser and the
      // remaining seven lookups never run.
      id = R.id.note_alpha;
      ImageView noteAlpha = ViewBindings.findChildViewById(rootView, id);
      if (noteAlpha == null) {
        break missingId;
      }

      // The root is taken directly here, with no search, so it can never be the ID reported as
      // missing. This cast runs only after note_alpha has been found, and a root that is not a
      // LinearLayout throws ClassCastException at this point.
      LinearLayout noteBottomBar = (LinearLayout) rootView;

      id = R.id.note_color;
      ImageView noteColor = ViewBindings.findChildViewById(rootView, id);
      if (noteColor == null) {
        break missingId;
      }

      id = R.id.note_eraser;
      ImageView noteEraser = ViewBindings.findChildViewById(rootView, id);
      if (noteEraser == null) {
        break missingId;
      }

      id = R.id.note_pen;
      ImageView notePen = ViewBindings.findChildViewById(rootView, id);
      if (notePen == null) {
        break missingId;
      }

      id = R.id.note_print_iv;
      ImageView notePrintIv = ViewBindings.findChildViewById(rootView, id);
      if (notePrintIv == null) {
        break missingId;
      }

      id = R.id.note_redo;
      ImageView noteRedo = ViewBindings.findChildViewById(rootView, id);
      if (noteRedo == null) {
        break missingId;
      }

      id = R.id.note_size;
      ImageView noteSize = ViewBindings.findChildViewById(rootView, id);
      if (noteSize == null) {
        break missingId;
      }

      id = R.id.note_text;
      ImageView noteText = ViewBindings.findChildViewById(rootView, id);
      if (noteText == null) {
        break missingId;
      }

      id = R.id.note_undo;
      ImageView noteUndo = ViewBindings.findChildViewById(rootView, id);
      if (noteUndo == null) {
        break missingId;
      }

      // opt_layout is looked up last, so it is reported only when every image view before it was
      // found.
      id = R.id.opt_layout;
      LinearLayout optLayout = ViewBindings.findChildViewById(rootView, id);
      if (optLayout == null) {
        break missingId;
      }

      // rootView and noteBottomBar are passed as the same object.
      return new PaintBarBinding((LinearLayout) rootView, noteAlpha, noteBottomBar, noteColor,
          noteEraser, notePen, notePrintIv, noteRedo, noteSize, noteText, noteUndo, optLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
