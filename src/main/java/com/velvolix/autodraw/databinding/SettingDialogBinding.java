/*
 * Inflates setting_dialog, or wraps a given view, and resolves 22 children by id into final public
 * fields. Three of these children are included sub-layouts, and each is wrapped in its own
 * SeekbarLayoutBinding rather than exposed as a plain view. bind runs the lookups in the
 * alphabetical order of their id names and stops at the first failure. A missing direct child
 * throws here with its id, a missing child inside an include throws from the nested bind with the
 * inner id, and a wrong child type throws ClassCastException. Only after every lookup succeeds is
 * the root cast to RelativeLayout and the instance built.
 */
package com.velvolix.autodraw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvolix.autodraw.R;
import com.velvolix.autodraw.view.NoScrollGridView;
import com.velvolix.autodraw.view.SlipButton;

public final class SettingDialogBinding implements ViewBinding {
  /**
   * The view handed to bind; getRoot returns this same object.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout autoRecordLayout;

  @NonNull
  public final ImageView bgColor;

  @NonNull
  public final NoScrollGridView bgGridcolor;

  @NonNull
  public final LinearLayout bgLayout;

  @NonNull
  public final TextView cancelButton;

  @NonNull
  public final RadioButton charBtn1;

  @NonNull
  public final RadioButton charBtn2;

  @NonNull
  public final RadioGroup charSelectGroup;

  @NonNull
  public final LinearLayout charSelectGroupRoot;

  @NonNull
  public final SlipButton colorSelect;

  @NonNull
  public final LinearLayout colorSelectLayout;

  @NonNull
  public final TextView confirmButton;

  @NonNull
  public final ImageView line1;

  @NonNull
  public final ImageView line2;

  /**
   * Holds a nested binding rather than a view; its getRoot is the included view with id
   * paint_alpha_layout, and its fields are that include's own seekbar children.
   */
  @NonNull
  public final SeekbarLayoutBinding paintAlphaLayout;

  @NonNull
  public final ImageView paintColor;

  @NonNull
  public final LinearLayout paintColorLayout;

  @NonNull
  public final NoScrollGridView paintGridcolor;

  /**
   * Same nested form as paintAlphaLayout, scoped to the paint_margin_layout include.
   */
  @NonNull
  public final SeekbarLayoutBinding paintMarginLayout;

  @NonNull
  public final LinearLayout paintParamLayout;

  /**
   * Same nested form, scoped to the paint_size_layout include.
   */
  @NonNull
  public final SeekbarLayoutBinding paintSizeLayout;

  @NonNull
  public final SlipButton recordSelect;

  private SettingDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout autoRecordLayout, @NonNull ImageView bgColor,
      @NonNull NoScrollGridView bgGridcolor, @NonNull LinearLayout bgLayout,
      @NonNull TextView cancelButton, @NonNull RadioButton charBtn1, @NonNull RadioButton charBtn2,
      @NonNull RadioGroup charSelectGroup, @NonNull LinearLayout charSelectGroupRoot,
      @NonNull SlipButton colorSelect, @NonNull LinearLayout colorSelectLayout,
      @NonNull TextView confirmButton, @NonNull ImageView line1, @NonNull ImageView line2,
      @NonNull SeekbarLayoutBinding paintAlphaLayout, @NonNull ImageView paintColor,
      @NonNull LinearLayout paintColorLayout, @NonNull NoScrollGridView paintGridcolor,
      @NonNull SeekbarLayoutBinding paintMarginLayout, @NonNull LinearLayout paintParamLayout,
      @NonNull SeekbarLayoutBinding paintSizeLayout, @NonNull SlipButton recordSelect) {
    this.rootView = rootView;
    this.autoRecordLayout = autoRecordLayout;
    this.bgColor = bgColor;
    this.bgGridcolor = bgGridcolor;
    this.bgLayout = bgLayout;
    this.cancelButton = cancelButton;
    this.charBtn1 = charBtn1;
    this.charBtn2 = charBtn2;
    this.charSelectGroup = charSelectGroup;
    this.charSelectGroupRoot = charSelectGroupRoot;
    this.colorSelect = colorSelect;
    this.colorSelectLayout = colorSelectLayout;
    this.confirmButton = confirmButton;
    this.line1 = line1;
    this.line2 = line2;
    this.paintAlphaLayout = paintAlphaLayout;
    this.paintColor = paintColor;
    this.paintColorLayout = paintColorLayout;
    this.paintGridcolor = paintGridcolor;
    this.paintMarginLayout = paintMarginLayout;
    this.paintParamLayout = paintParamLayout;
    this.paintSizeLayout = paintSizeLayout;
    this.recordSelect = recordSelect;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the dialog's own root; a parent, if given,
    // only supplies layout params.
    View root = inflater.inflate(R.layout.setting_dialog, parent, false);
    // A true flag with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A failed lookup breaks to the throw with id set to that view. For example, if everything up
    // to line2 is found but paint_alpha_layout is not, id is R.id.paint_alpha_layout and none of
    // the later ids are checked.
    missingId: {
      id = R.id.auto_record_layout;
      LinearLayout autoRecordLayout = ViewBindings.findChildViewById(rootView, id);
      if (autoRecordLayout == null) {
        break missingId;
      }

      id = R.id.bg_color;
      ImageView bgColor = ViewBindings.findChildViewById(rootView, id);
      if (bgColor == null) {
        break missingId;
      }

      id = R.id.bg_gridcolor;
      // The result is cast to NoScrollGridView at this assignment, so a view with this id but of
      // another class throws ClassCastException instead of taking the missing-id path.
      NoScrollGridView bgGridcolor = ViewBindings.findChildViewById(rootView, id);
      if (bgGridcolor == null) {
        break missingId;
      }

      id = R.id.bg_layout;
      LinearLayout bgLayout = ViewBindings.findChildViewById(rootView, id);
      if (bgLayout == null) {
        break missingId;
      }

      id = R.id.cancel_button;
      TextView cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.char_btn1;
      // charBtn1 and charBtn2 are looked up from the root like every other view, so bind does not
      // check that they sit inside char_select_group.
      RadioButton charBtn1 = ViewBindings.findChildViewById(rootView, id);
      if (charBtn1 == null) {
        break missingId;
      }

      id = R.id.char_btn2;
      RadioButton charBtn2 = ViewBindings.findChildViewById(rootView, id);
      if (charBtn2 == null) {
        break missingId;
      }

      id = R.id.char_select_group;
      RadioGroup charSelectGroup = ViewBindings.findChildViewById(rootView, id);
      if (charSelectGroup == null) {
        break missingId;
      }

      id = R.id.char_select_group_root;
      LinearLayout charSelectGroupRoot = ViewBindings.findChildViewById(rootView, id);
      if (charSelectGroupRoot == null) {
        break missingId;
      }

      id = R.id.color_select;
      SlipButton colorSelect = ViewBindings.findChildViewById(rootView, id);
      if (colorSelect == null) {
        break missingId;
      }

      id = R.id.color_select_layout;
      LinearLayout colorSelectLayout = ViewBindings.findChildViewById(rootView, id);
      if (colorSelectLayout == null) {
        break missingId;
      }

      id = R.id.confirm_button;
      TextView confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.line1;
      ImageView line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line2;
      ImageView line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.paint_alpha_layout;
      // This is fetched as a plain View because only the include's root is needed here; its
      // children are resolved by the nested bind below.
      View paintAlphaLayout = ViewBindings.findChildViewById(rootView, id);
      if (paintAlphaLayout == null) {
        break missingId;
      }
      // The nested bind searches only under this included root, so the seekbar ids repeated in all
      // three includes do not collide. If one is missing, the NullPointerException thrown there
      // names the inner id, such as seekbar_num rather than paint_alpha_layout, and every later
      // lookup is skipped.
      SeekbarLayoutBinding binding_paintAlphaLayout = SeekbarLayoutBinding.bind(paintAlphaLayout);

      id = R.id.paint_color;
      ImageView paintColor = ViewBindings.findChildViewById(rootView, id);
      if (paintColor == null) {
        break missingId;
      }

      id = R.id.paint_color_layout;
      LinearLayout paintColorLayout = ViewBindings.findChildViewById(rootView, id);
      if (paintColorLayout == null) {
        break missingId;
      }

      id = R.id.paint_gridcolor;
      NoScrollGridView paintGridcolor = ViewBindings.findChildViewById(rootView, id);
      if (paintGridcolor == null) {
        break missingId;
      }

      id = R.id.paint_margin_layout;
      View paintMarginLayout = ViewBindings.findChildViewById(rootView, id);
      if (paintMarginLayout == null) {
        break missingId;
      }
      // Same pattern as for paint_alpha_layout; the nested bind also requires this include's root
      // to be a RelativeLayout.
      SeekbarLayoutBinding binding_paintMarginLayout = SeekbarLayoutBinding.bind(paintMarginLayout);

      id = R.id.paint_param_layout;
      LinearLayout paintParamLayout = ViewBindings.findChildViewById(rootView, id);
      if (paintParamLayout == null) {
        break missingId;
      }

      id = R.id.paint_size_layout;
      View paintSizeLayout = ViewBindings.findChildViewById(rootView, id);
      if (paintSizeLayout == null) {
        break missingId;
      }
      // This is the last nested bind; a failure here still reports the inner id, not
      // paint_size_layout.
      SeekbarLayoutBinding binding_paintSizeLayout = SeekbarLayoutBinding.bind(paintSizeLayout);

      id = R.id.record_select;
      SlipButton recordSelect = ViewBindings.findChildViewById(rootView, id);
      if (recordSelect == null) {
        break missingId;
      }

      // Reached only after all 22 lookups and the three nested binds succeed. The RelativeLayout
      // cast runs last, so a missing child is reported before a root of the wrong type.
      return new SettingDialogBinding((RelativeLayout) rootView, autoRecordLayout, bgColor,
          bgGridcolor, bgLayout, cancelButton, charBtn1, charBtn2, charSelectGroup,
          charSelectGroupRoot, colorSelect, colorSelectLayout, confirmButton, line1, line2,
          binding_paintAlphaLayout, paintColor, paintColorLayout, paintGridcolor,
          binding_paintMarginLayout, paintParamLayout, binding_paintSizeLayout, recordSelect);
    }
    // getResourceName gives the package:type/entry form of whichever id was last assigned before
    // the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
