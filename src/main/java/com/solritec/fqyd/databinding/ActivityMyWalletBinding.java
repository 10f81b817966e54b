/*
 * Gives typed, non-null references to twelve views of the activity_my_wallet layout plus its
 * LinearLayout root, among them a SmartRefreshLayout, a NestedScrollView, a WrapRecyclerView and a
 * TffTextPhoneView next to plain TextViews. An instance comes either from inflating the layout
 * with an inflate overload or from calling bind on a view that already holds it, and the inflate
 * path always ends in bind. bind looks the views up in a fixed order and stops at the first absent
 * id with a NullPointerException. Because of this, a binding that was built never has a null
 * field.
 */
package com.solritec.fqyd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solritec.fqyd.R;
import com.solritec.fqyd.read.utils.TffTextPhoneView;
import com.aldano.library.widget.recycle.WrapRecyclerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityMyWalletBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it typed as a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clTil;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final NestedScrollView nsScr;

  @NonNull
  public final WrapRecyclerView recyCoinDetail;

  @NonNull
  public final SmartRefreshLayout smartRefresh;

  @NonNull
  public final TextView tvCion;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TffTextPhoneView tvGoldCoinNum;

  @NonNull
  public final TextView tvMoneyAbout;

  @NonNull
  public final TextView tvNowWithDrawCash;

  @NonNull
  public final TextView tvNull;

  @NonNull
  public final TextView tvTodayCion;

  /**
   * Private, so instances exist only after bind has found all twelve views.
   */
  private ActivityMyWalletBinding(@NonNull LinearLayout rootView, @NonNull ConstraintLayout clTil,
      @NonNull ImageView imgBack, @NonNull NestedScrollView nsScr,
      @NonNull WrapRecyclerView recyCoinDetail, @NonNull SmartRefreshLayout smartRefresh,
      @NonNull TextView tvCion, @NonNull TextView tvContent,
      @NonNull TffTextPhoneView tvGoldCoinNum, @NonNull TextView tvMoneyAbout,
      @NonNull TextView tvNowWithDrawCash, @NonNull TextView tvNull,
      @NonNull TextView tvTodayCion) {
    this.rootView = rootView;
    this.clTil = clTil;
    this.imgBack = imgBack;
    this.nsScr = nsScr;
    this.recyCoinDetail = recyCoinDetail;
    this.smartRefresh = smartRefresh;
    this.tvCion = tvCion;
    this.tvContent = tvContent;
    this.tvGoldCoinNum = tvGoldCoinNum;
    this.tvMoneyAbout = tvMoneyAbout;
    this.tvNowWithDrawCash = tvNowWithDrawCash;
    this.tvNull = tvNull;
    this.tvTodayCion = tvTodayCion;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyWalletBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent. The XML root's layout attributes therefore get no LayoutParams until
    // the view is placed in a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyWalletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always passed to the inflater as false. Attaching here would make inflate
    // return parent, and bind would then search the wrong subtree.
    View root = inflater.inflate(R.layout.activity_my_wallet, parent, false);
    // parent must be non-null whenever attachToParent is true; otherwise this call throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view whose subtree holds all twelve ids. Each step stores its id before searching,
   * so the failure path can report which one was absent.
   */
  @NonNull
  public static ActivityMyWalletBinding bind(@NonNull View rootView) {
    // On leaving the block, id holds the first required view that was not found.
    int id;
    missingId: {
      // Lookups follow the field order, so only the first absent view is reported. For example, if
      // both tv_cion and tv_null are missing, the message names tv_cion and the later ids are
      // never searched.
      id = R.id.cl_til;
      ConstraintLayout clTil = ViewBindings.findChildViewById(rootView, id);
      if (clTil == null) {
        break missingId;
      }

      id = R.id.img_back;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.ns_scr;
      NestedScrollView nsScr = ViewBindings.findChildViewById(rootView, id);
      if (nsScr == null) {
        break missingId;
      }

      id = R.id.recy_coin_detail;
      WrapRecyclerView recyCoinDetail = ViewBindings.findChildViewById(rootView, id);
      if (recyCoinDetail == null) {
        break missingId;
      }

      id = R.id.smart_refresh;
      SmartRefreshLayout smartRefresh = ViewBindings.findChildViewById(rootView, id);
      if (smartRefresh == null) {
        break missingId;
      }

      id = R.id.tv_cion;
      TextView tvCion = ViewBindings.findChildViewById(rootView, id);
      if (tvCion == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_gold_coin_num;
      TffTextPhoneView tvGoldCoinNum = ViewBindings.findChildViewById(rootView, id);
      if (tvGoldCoinNum == null) {
        break missingId;
      }

      id = R.id.tv_money_about;
      TextView tvMoneyAbout = ViewBindings.findChildViewById(rootView, id);
      if (tvMoneyAbout == null) {
        break missingId;
      }

      id = R.id.tv_now_with_draw_cash;
      TextView tvNowWithDrawCash = ViewBindings.findChildViewById(rootView, id);
      if (tvNowWithDrawCash == null) {
        break missingId;
      }

      id = R.id.tv_null;
      TextView tvNull = ViewBindings.findChildViewById(rootView, id);
      if (tvNull == null) {
        break missingId;
      }

      id = R.id.tv_today_cion;
      TextView tvTodayCion = ViewBindings.findChildViewById(rootView, id);
      if (tvTodayCion == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a LinearLayout; any other root type
      // throws ClassCastException here.
      return new ActivityMyWalletBinding((LinearLayout) rootView, clTil, imgBack, nsScr,
          recyCoinDetail, smartRefresh, tvCion, tvContent, tvGoldCoinNum, tvMoneyAbout,
          tvNowWithDrawCash, tvNull, tvTodayCion);
    }
    // Reached only by a break out of the labelled block. The int id is turned into its
    // package:type/entry resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
