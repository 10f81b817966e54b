/*
 * Binds the views of the activity_vip layout, whose root is a ConstraintLayout, to 26 typed
 * fields. These cover constraint containers, image views, a NestedScrollView, two RecyclerViews,
 * several text views and one plain View. Both inflate overloads inflate the layout and pass its
 * root to bind. bind looks up each child by id in declaration order and constructs the binding
 * only once every lookup has returned a view. The first failed lookup throws an exception naming
 * that id. The class sets no adapters, listeners or content on the views; it only holds references
 * to them.
 */
package com.solritec.fqyd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solritec.fqyd.R;

public final class ActivityVipBinding implements ViewBinding {
  /**
   * Root returned by getRoot. Here it is a ConstraintLayout, so the cast in bind requires the
   * layout's top view to be one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clBottom;

  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final ConstraintLayout clTop;

  @NonNull
  public final ConstraintLayout clVipActTop;

  @NonNull
  public final ConstraintLayout clVipNameplate;

  @NonNull
  public final ImageView ivAliCheck;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivCoinExchange;

  @NonNull
  public final ImageView ivVip;

  @NonNull
  public final ImageView ivVipRulesRightsInterests;

  @NonNull
  public final ImageView ivVipStatus;

  @NonNull
  public final ImageView ivWechatCheck;

  @NonNull
  public final LinearLayout llPayWechatVip;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final RelativeLayout rlPayAliVip;

  @NonNull
  public final RelativeLayout rlPayWechatVip;

  /**
   * Exposed as a bare RecyclerView; nothing in this binding gives it an adapter or a layout
   * manager.
   */
  @NonNull
  public final RecyclerView rvMoney;

  /**
   * Like rvMoney, it is only looked up and stored here, with no adapter or layout manager set.
   */
  @NonNull
  public final RecyclerView rvVipRightsInterests;

  @NonNull
  public final TextView tvActivityTitle;

  @NonNull
  public final TextView tvBuyVipAct;

  @NonNull
  public final TextView tvDescriptionEquity;

  @NonNull
  public final TextView tvPayType;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvVipPolicy;

  @NonNull
  public final TextView tvVipStatus;

  /**
   * Declared as a plain View, so whatever class the layout uses under the id view satisfies the
   * lookup with no cast risk.
   */
  @NonNull
  public final View view;

  /**
   * Parameters follow the field order. Many share a type, such as seven ImageViews and seven
   * TextViews. Swapping two arguments of the same type in the call from bind would still compile
   * but would bind the wrong views, so the call's order must match this list.
   */
  private ActivityVipBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clBottom, @NonNull ConstraintLayout clContent,
      @NonNull ConstraintLayout clTop, @NonNull ConstraintLayout clVipActTop,
      @NonNull ConstraintLayout clVipNameplate, @NonNull ImageView ivAliCheck,
      @NonNull ImageView ivClose, @NonNull ImageView ivCoinExchange, @NonNull ImageView ivVip,
      @NonNull ImageView ivVipRulesRightsInterests, @NonNull ImageView ivVipStatus,
      @NonNull ImageView ivWechatCheck, @NonNull LinearLayout llPayWechatVip,
      @NonNull NestedScrollView nestedScrollView, @NonNull RelativeLayout rlPayAliVip,
      @NonNull RelativeLayout rlPayWechatVip, @NonNull RecyclerView rvMoney,
      @NonNull RecyclerView rvVipRightsInterests, @NonNull TextView tvActivityTitle,
      @NonNull TextView tvBuyVipAct, @NonNull TextView tvDescriptionEquity,
      @NonNull TextView tvPayType, @NonNull TextView tvTitle, @NonNull TextView tvVipPolicy,
      @NonNull TextView tvVipStatus, @NonNull View view) {
    this.rootView = rootView;
    this.clBottom = clBottom;
    this.clContent = clContent;
    this.clTop = clTop;
    this.clVipActTop = clVipActTop;
    this.clVipNameplate = clVipNameplate;
    this.ivAliCheck = ivAliCheck;
    this.ivClose = ivClose;
    this.ivCoinExchange = ivCoinExchange;
    this.ivVip = ivVip;
    this.ivVipRulesRightsInterests = ivVipRulesRightsInterests;
    this.ivVipStatus = ivVipStatus;
    this.ivWechatCheck = ivWechatCheck;
    this.llPayWechatVip = llPayWechatVip;
    this.nestedScrollView = nestedScrollView;
    this.rlPayAliVip = rlPayAliVip;
    this.rlPayWechatVip = rlPayWechatVip;
    this.rvMoney = rvMoney;
    this.rvVipRightsInterests = rvVipRightsInterests;
    this.tvActivityTitle = tvActivityTitle;
    this.tvBuyVipAct = tvBuyVipAct;
    this.tvDescriptionEquity = tvDescriptionEquity;
    this.tvPayType = tvPayType;
    this.tvTitle = tvTitle;
    this.tvVipPolicy = tvVipPolicy;
    this.tvVipStatus = tvVipStatus;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVipBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so LayoutInflater returns the layout's own root rather
    // than the parent. bind relies on that, and the parent still supplies layout params.
    View root = inflater.inflate(R.layout.activity_vip, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVipBinding bind(@NonNull View rootView) {
    // A missing child view leaves the block with its id kept for the error message.
    int id;
    // Ids in this layout are camelCase and match the field names exactly. Lookups run in field
    // order and stop at the first miss. If both clTop and view were absent, the error would name
    // clTop.
    missingId: {
      id = R.id.clBottom;
      // findChildViewById searches within the root's children and their descendants. Views nested
      // deeper, for example inside the scroll view's content, are still found.
      ConstraintLayout clBottom = ViewBindings.findChildViewById(rootView, id);
      if (clBottom == null) {
        break missingId;
      }

      id = R.id.clContent;
      ConstraintLayout clContent = ViewBindings.findChildViewById(rootView, id);
      if (clContent == null) {
        break missingId;
      }

      id = R.id.clTop;
      ConstraintLayout clTop = ViewBindings.findChildViewById(rootView, id);
      if (clTop == null) {
        break missingId;
      }

      id = R.id.clVipActTop;
      ConstraintLayout clVipActTop = ViewBindings.findChildViewById(rootView, id);
      if (clVipActTop == null) {
        break missingId;
      }

      id = R.id.clVipNameplate;
      ConstraintLayout clVipNameplate = ViewBindings.findChildViewById(rootView, id);
      if (clVipNameplate == null) {
        break missingId;
      }

      id = R.id.ivAliCheck;
      ImageView ivAliCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivAliCheck == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivCoinExchange;
      ImageView ivCoinExchange = ViewBindings.findChildViewById(rootView, id);
      if (ivCoinExchange == null) {
        break missingId;
      }

      id = R.id.ivVip;
      ImageView ivVip = ViewBindings.findChildViewById(rootView, id);
      if (ivVip == null) {
        break missingId;
      }

      id = R.id.ivVipRulesRightsInterests;
      // If the id exists but the view has another class, the typed assignment here throws
      // ClassCastException rather than reporting it as missing.
      ImageView ivVipRulesRightsInterests = ViewBindings.findChildViewById(rootView, id);
      if (ivVipRulesRightsInterests == null) {
        break missingId;
      }

      id = R.id.ivVipStatus;
      ImageView ivVipStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivVipStatus == null) {
        break missingId;
      }

      id = R.id.ivWechatCheck;
      ImageView ivWechatCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivWechatCheck == null) {
        break missingId;
      }

      id = R.id.llPayWechatVip;
      LinearLayout llPayWechatVip = ViewBindings.findChildViewById(rootView, id);
      if (llPayWechatVip == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      // The scroll view is looked up like any other child; the views inside it are found
      // separately by their own ids, not through this field.
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.rlPayAliVip;
      RelativeLayout rlPayAliVip = ViewBindings.findChildViewById(rootView, id);
      if (rlPayAliVip == null) {
        break missingId;
      }

      id = R.id.rlPayWechatVip;
      RelativeLayout rlPayWechatVip = ViewBindings.findChildViewById(rootView, id);
      if (rlPayWechatVip == null) {
        break missingId;
      }

      id = R.id.rvMoney;
      // A missing rvMoney stops binding here, so none of the later views, including
      // rvVipRightsInterests and the text views, are looked up.
      RecyclerView rvMoney = ViewBindings.findChildViewById(rootView, id);
      if (rvMoney == null) {
        break missingId;
      }

      id = R.id.rvVipRightsInterests;
      RecyclerView rvVipRightsInterests = ViewBindings.findChildViewById(rootView, id);
      if (rvVipRightsInterests == null) {
        break missingId;
      }

      id = R.id.tvActivityTitle;
      TextView tvActivityTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityTitle == null) {
        break missingId;
      }

      id = R.id.tvBuyVipAct;
      TextView tvBuyVipAct = ViewBindings.findChildViewById(rootView, id);
      if (tvBuyVipAct == null) {
        break missingId;
      }

      id = R.id.tvDescriptionEquity;
      TextView tvDescriptionEquity = ViewBindings.findChildViewById(rootView, id);
      if (tvDescriptionEquity == null) {
        break missingId;
      }

      id = R.id.tvPayType;
      TextView tvPayType = ViewBindings.findChildViewById(rootView, id);
      if (tvPayType == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvVipPolicy;
      TextView tvVipPolicy = ViewBindings.findChildViewById(rootView, id);
      if (tvVipPolicy == null) {
        break missingId;
      }

      id = R.id.tvVipStatus;
      TextView tvVipStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvVipStatus == null) {
        break missingId;
      }

      id = R.id.view;
      // Last lookup in the sequence. Because the local is typed View, only absence of the id can
      // fail here, never a wrong class.
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // Runs only after all 26 lookups have succeeded. The root cast throws ClassCastException if
      // the top view is not a ConstraintLayout, even though every child was found.
      return new ActivityVipBinding((ConstraintLayout) rootView, clBottom, clContent, clTop,
          clVipActTop, clVipNameplate, ivAliCheck, ivClose, ivCoinExchange, ivVip,
          ivVipRulesRightsInterests, ivVipStatus, ivWechatCheck, llPayWechatVip, nestedScrollView,
          rlPayAliVip, rlPayWechatVip, rvMoney, rvVipRightsInterests, tvActivityTitle, tvBuyVipAct,
          tvDescriptionEquity, tvPayType, tvTitle, tvVipPolicy, tvVipStatus, view);
    }
    // getResourceName gives a qualified name. A missing tvPayType would produce the message text
    // followed by a name of the form package:id/tvPayType.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here ensures no caller receives a binding with a null field, so the constructor is
    // never reached with missing views.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
