/*
 * Binds a screen whose top view is a RelativeLayout to 23 required views under it: text and image
 * views, nested layouts, a CheckBox and a GridView. The inflate overloads build the tree and
 * delegate to bind. bind resolves each id once beneath the root and either constructs the binding
 * with all 23 references or throws for the first id it cannot find. getRoot hands back the top
 * view already typed as RelativeLayout, so callers that need layout-specific calls skip a cast.
 */
package com.velvolix.autodraw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvolix.autodraw.R;

public final class VipLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView line;

  /**
   * The field is typed TextView, so only TextView methods are available on it, not ViewGroup ones.
   */
  @NonNull
  public final TextView payRoot;

  @NonNull
  public final ImageView topReturn;

  @NonNull
  public final RelativeLayout topRoot;

  @NonNull
  public final ImageView topShare;

  @NonNull
  public final TextView topTitle;

  @NonNull
  public final RelativeLayout vipContentRoot;

  @NonNull
  public final TextView vipCost;

  @NonNull
  public final TextView vipFavour;

  @NonNull
  public final ImageView vipImgTitle;

  @NonNull
  public final TextView vipIntro;

  @NonNull
  public final TextView vipLastTime;

  @NonNull
  public final TextView vipLastTitle;

  @NonNull
  public final TextView vipLastTitle1;

  @NonNull
  public final TextView vipMoneyStr;

  @NonNull
  public final RelativeLayout vipPayType;

  /**
   * This is the binding's one CheckBox, and its checked state is read and set through this field.
   */
  @NonNull
  public final CheckBox vipProtoco;

  @NonNull
  public final TextView vipProtoco1;

  @NonNull
  public final TextView vipProtoco2;

  @NonNull
  public final LinearLayout vipTimeRoot;

  @NonNull
  public final TextView vipTotalStr;

  /**
   * The binding sets no adapter on this GridView, so it shows no cells until a caller gives it
   * one.
   */
  @NonNull
  public final GridView vipTypeGrid;

  @NonNull
  public final ImageView wechatIcon;

  private VipLayoutBinding(@NonNull RelativeLayout rootView, @NonNull ImageView line,
      @NonNull TextView payRoot, @NonNull ImageView topReturn, @NonNull RelativeLayout topRoot,
      @NonNull ImageView topShare, @NonNull TextView topTitle,
      @NonNull RelativeLayout vipContentRoot, @NonNull TextView vipCost,
      @NonNull TextView vipFavour, @NonNull ImageView vipImgTitle, @NonNull TextView vipIntro,
      @NonNull TextView vipLastTime, @NonNull TextView vipLastTitle,
      @NonNull TextView vipLastTitle1, @NonNull TextView vipMoneyStr,
      @NonNull RelativeLayout vipPayType, @NonNull CheckBox vipProtoco,
      @NonNull TextView vipProtoco1, @NonNull TextView vipProtoco2,
      @NonNull LinearLayout vipTimeRoot, @NonNull TextView vipTotalStr,
      @NonNull GridView vipTypeGrid, @NonNull ImageView wechatIcon) {
    this.rootView = rootView;
    this.line = line;
    this.payRoot = payRoot;
    this.topReturn = topReturn;
    this.topRoot = topRoot;
    this.topShare = topShare;
    this.topTitle = topTitle;
    this.vipContentRoot = vipContentRoot;
    this.vipCost = vipCost;
    this.vipFavour = vipFavour;
    this.vipImgTitle = vipImgTitle;
    this.vipIntro = vipIntro;
    this.vipLastTime = vipLastTime;
    this.vipLastTitle = vipLastTitle;
    this.vipLastTitle1 = vipLastTitle1;
    this.vipMoneyStr = vipMoneyStr;
    this.vipPayType = vipPayType;
    this.vipProtoco = vipProtoco;
    this.vipProtoco1 = vipProtoco1;
    this.vipProtoco2 = vipProtoco2;
    this.vipTimeRoot = vipTimeRoot;
    this.vipTotalStr = vipTotalStr;
    this.vipTypeGrid = vipTypeGrid;
    this.wechatIcon = wechatIcon;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VipLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the layout_ attributes on the top view are ignored and the returned tree
    // is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VipLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached and adding the view by hand keeps root as this screen's RelativeLayout.
    // If it were attached during inflation, inflate would return parent and the cast in bind would
    // apply to the wrong view. If attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.vip_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VipLayoutBinding bind(@NonNull View rootView) {
    // The first child that cannot be found leaves the block with its id set for the error.
    int id;
    missingId: {
      id = R.id.line;
      // The ids are checked in alphabetical order of name, not the order in which they appear on
      // screen, so the error names the alphabetically first missing view. If rootView is not a
      // ViewGroup, this first lookup returns null and the message names line.
      ImageView line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.pay_root;
      TextView payRoot = ViewBindings.findChildViewById(rootView, id);
      if (payRoot == null) {
        break missingId;
      }

      id = R.id.top_return;
      ImageView topReturn = ViewBindings.findChildViewById(rootView, id);
      if (topReturn == null) {
        break missingId;
      }

      id = R.id.top_root;
      // top_root is found like any other view. Views nested inside it are still reachable because
      // each lookup searches the whole subtree of every direct child of the root.
      RelativeLayout topRoot = ViewBindings.findChildViewById(rootView, id);
      if (topRoot == null) {
        break missingId;
      }

      id = R.id.top_share;
      ImageView topShare = ViewBindings.findChildViewById(rootView, id);
      if (topShare == null) {
        break missingId;
      }

      id = R.id.top_title;
      TextView topTitle = ViewBindings.findChildViewById(rootView, id);
      if (topTitle == null) {
        break missingId;
      }

      id = R.id.vip_content_root;
      RelativeLayout vipContentRoot = ViewBindings.findChildViewById(rootView, id);
      if (vipContentRoot == null) {
        break missingId;
      }

      id = R.id.vip_cost;
      TextView vipCost = ViewBindings.findChildViewById(rootView, id);
      if (vipCost == null) {
        break missingId;
      }

      id = R.id.vip_favour;
      TextView vipFavour = ViewBindings.findChildViewById(rootView, id);
      if (vipFavour == null) {
        break missingId;
      }

      id = R.id.vip_img_title;
      ImageView vipImgTitle = ViewBindings.findChildViewById(rootView, id);
      if (vipImgTitle == null) {
        break missingId;
      }

      id = R.id.vip_intro;
      TextView vipIntro = ViewBindings.findChildViewById(rootView, id);
      if (vipIntro == null) {
        break missingId;
      }

      id = R.id.vip_last_time;
      TextView vipLastTime = ViewBindings.findChildViewById(rootView, id);
      if (vipLastTime == null) {
        break missingId;
      }

      id = R.id.vip_last_title;
      TextView vipLastTitle = ViewBindings.findChildViewById(rootView, id);
      if (vipLastTitle == null) {
        break missingId;
      }

      id = R.id.vip_last_title1;
      TextView vipLastTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (vipLastTitle1 == null) {
        break missingId;
      }

      id = R.id.vip_money_str;
      TextView vipMoneyStr = ViewBindings.findChildViewById(rootView, id);
      if (vipMoneyStr == null) {
        break missingId;
      }

      id = R.id.vip_pay_type;
      // Each typed local takes whatever view carries the id. If vip_pay_type belonged to a view
      // that is not a RelativeLayout, the assignment would throw ClassCastException before the
      // null check runs.
      RelativeLayout vipPayType = ViewBindings.findChildViewById(rootView, id);
      if (vipPayType == null) {
        break missingId;
      }

      id = R.id.vip_protoco;
      // vip_protoco, vip_protoco1 and vip_protoco2 are three separate ids. A missing vip_protoco1
      // is reported only when vip_protoco itself was found.
      CheckBox vipProtoco = ViewBindings.findChildViewById(rootView, id);
      if (vipProtoco == null) {
        break missingId;
      }

      id = R.id.vip_protoco1;
      TextView vipProtoco1 = ViewBindings.findChildViewById(rootView, id);
      if (vipProtoco1 == null) {
        break missingId;
      }

      id = R.id.vip_protoco2;
      TextView vipProtoco2 = ViewBindings.findChildViewById(rootView, id);
      if (vipProtoco2 == null) {
        break missingId;
      }

      id = R.id.vip_time_root;
      LinearLayout vipTimeRoot = ViewBindings.findChildViewById(rootView, id);
      if (vipTimeRoot == null) {
        break missingId;
      }

      id = R.id.vip_total_str;
      TextView vipTotalStr = ViewBindings.findChildViewById(rootView, id);
      if (vipTotalStr == null) {
        break missingId;
      }

      id = R.id.vip_type_grid;
      // vip_type_grid comes second to last. Missing this id and wechat_icon together reports
      // vip_type_grid.
      GridView vipTypeGrid = ViewBindings.findChildViewById(rootView, id);
      if (vipTypeGrid == null) {
        break missingId;
      }

      id = R.id.wechat_icon;
      ImageView wechatIcon = ViewBindings.findChildViewById(rootView, id);
      if (wechatIcon == null) {
        break missingId;
      }

      // At this point all 23 locals are non-null. The cast of rootView happens only here, so a top
      // view that is not a RelativeLayout fails after every lookup has succeeded.
      return new VipLayoutBinding((RelativeLayout) rootView, line, payRoot, topReturn, topRoot,
          topShare, topTitle, vipContentRoot, vipCost, vipFavour, vipImgTitle, vipIntro, vipLastTime,
          vipLastTitle, vipLastTitle1, vipMoneyStr, vipPayType, vipProtoco, vipProtoco1,
          vipProtoco2, vipTimeRoot, vipTotalStr, vipTypeGrid, wechatIcon);
    }
    // The id still holds the last value assigned before the break, and getResourceName expands it
    // into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
