/*
 * Wraps the item_vip_pay_money_layout tree in an object that exposes a RelativeLayout root and six
 * typed child views as final fields, so callers skip repeated lookups. Both inflate overloads end
 * in bind. bind resolves each child by id once and passes them all to the private constructor.
 * bind also accepts a tree inflated elsewhere, as long as its root is a RelativeLayout. A binding
 * is built only when every child is found; otherwise bind throws.
 */
package com.solritec.fqyd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solritec.fqyd.R;
import com.solritec.fqyd.read.utils.TffTextPhoneView;

public final class ItemVipPayMoneyLayoutBinding implements ViewBinding {
  /**
   * Private and reached through getRoot, which returns it typed as RelativeLayout rather than
   * plain View.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ConstraintLayout clVipMoneyItem;

  @NonNull
  public final TextView tv3;

  @NonNull
  public final TffTextPhoneView tvMoney;

  @NonNull
  public final TextView tvMoneyOriginal;

  @NonNull
  public final TextView tvPreferentialTreatment;

  @NonNull
  public final TextView tvTitle;

  private ItemVipPayMoneyLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ConstraintLayout clVipMoneyItem, @NonNull TextView tv3,
      @NonNull TffTextPhoneView tvMoney, @NonNull TextView tvMoneyOriginal,
      @NonNull TextView tvPreferentialTreatment, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.clVipMoneyItem = clVipMoneyItem;
    this.tv3 = tv3;
    this.tvMoney = tvMoney;
    this.tvMoneyOriginal = tvMoneyOriginal;
    this.tvPreferentialTreatment = tvPreferentialTreatment;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVipPayMoneyLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVipPayMoneyLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is still handed to the inflater so it can build layout params for the root, while
    // attaching is done by hand below. With attachToParent true the parent must be non-null,
    // because addView is called on it.
    View root = inflater.inflate(R.layout.item_vip_pay_money_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVipPayMoneyLayoutBinding bind(@NonNull View rootView) {
    // Assigned before each lookup, so after a break out of the labeled block it names the first
    // view not found. When several views are absent, the order of the checks below decides which
    // one is reported.
    int id;
    missingId: {
      id = R.id.cl_vip_money_item;
      ConstraintLayout clVipMoneyItem = ViewBindings.findChildViewById(rootView, id);
      if (clVipMoneyItem == null) {
        break missingId;
      }

      id = R.id.tv3;
      TextView tv3 = ViewBindings.findChildViewById(rootView, id);
      if (tv3 == null) {
        break missingId;
      }

      id = R.id.tv_money;
      TffTextPhoneView tvMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvMoney == null) {
        break missingId;
      }

      id = R.id.tv_money_original;
      TextView tvMoneyOriginal = ViewBindings.findChildViewById(rootView, id);
      if (tvMoneyOriginal == null) {
        break missingId;
      }

      id = R.id.tv_preferential_treatment;
      TextView tvPreferentialTreatment = ViewBindings.findChildViewById(rootView, id);
      if (tvPreferentialTreatment == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if bind is given a root that is not a RelativeLayout,
      // even when all six children were found.
      return new ItemVipPayMoneyLayoutBinding((RelativeLayout) rootView, clVipMoneyItem, tv3,
          tvMoney, tvMoneyOriginal, tvPreferentialTreatment, tvTitle);
    }
    // getResourceName turns the numeric id into its package:id/name form. For example, an absent
    // tv3 yields a message ending in ":id/tv3".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
