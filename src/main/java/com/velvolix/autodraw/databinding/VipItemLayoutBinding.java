/*
 * Binds a layout whose top view is a LinearLayout and which holds five required views: four
 * TextViews and a nested LinearLayout. Both inflate overloads create the tree and hand it to bind.
 * bind either returns a binding with every field set or throws, naming the first id it could not
 * find.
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

public final class VipItemLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView vipItemPay;

  @NonNull
  public final TextView vipItemPayFuhao;

  @NonNull
  public final TextView vipItemPayOld;

  @NonNull
  public final TextView vipItemTime;

  @NonNull
  public final LinearLayout vipRoot;

  private VipItemLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView vipItemPay,
      @NonNull TextView vipItemPayFuhao, @NonNull TextView vipItemPayOld,
      @NonNull TextView vipItemTime, @NonNull LinearLayout vipRoot) {
    this.rootView = rootView;
    this.vipItemPay = vipItemPay;
    this.vipItemPayFuhao = vipItemPayFuhao;
    this.vipItemPayOld = vipItemPayOld;
    this.vipItemTime = vipItemTime;
    this.vipRoot = vipRoot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VipItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout_ attributes on the layout's top view are not turned into layout
    // parameters, so the caller must supply them when it adds the view to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VipItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached and then calling addView keeps root as the item's own view rather than
    // the parent. If attachToParent is true with a null parent, addView throws.
    View root = inflater.inflate(R.layout.vip_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VipItemLayoutBinding bind(@NonNull View rootView) {
    // The first child that cannot be found leaves the block with its id set for the error.
    int id;
    missingId: {
      id = R.id.vip_item_pay;
      // The ids are checked in alphabetical order. If both vip_item_pay_old and vip_root are
      // absent, only vip_item_pay_old is reported.
      TextView vipItemPay = ViewBindings.findChildViewById(rootView, id);
      if (vipItemPay == null) {
        break missingId;
      }

      id = R.id.vip_item_pay_fuhao;
      TextView vipItemPayFuhao = ViewBindings.findChildViewById(rootView, id);
      if (vipItemPayFuhao == null) {
        break missingId;
      }

      id = R.id.vip_item_pay_old;
      TextView vipItemPayOld = ViewBindings.findChildViewById(rootView, id);
      if (vipItemPayOld == null) {
        break missingId;
      }

      id = R.id.vip_item_time;
      TextView vipItemTime = ViewBindings.findChildViewById(rootView, id);
      if (vipItemTime == null) {
        break missingId;
      }

      id = R.id.vip_root;
      // The lookup searches only beneath the top view and never matches the top view itself, so
      // vip_root must be a separate nested LinearLayout.
      LinearLayout vipRoot = ViewBindings.findChildViewById(rootView, id);
      if (vipRoot == null) {
        break missingId;
      }

      return new VipItemLayoutBinding((LinearLayout) rootView, vipItemPay, vipItemPayFuhao,
          vipItemPayOld, vipItemTime, vipRoot);
    }
    // If the id has no resource name, getResourceName throws Resources.NotFoundException instead
    // of this NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
