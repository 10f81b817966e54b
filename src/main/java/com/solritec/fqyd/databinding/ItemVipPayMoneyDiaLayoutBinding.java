/*
 * Binds the item_vip_pay_money_dia_layout layout, which has a RelativeLayout root, to six typed
 * descendants, including a ConstraintLayout container and a TffTextPhoneView. inflate reads the
 * layout unattached, adds it to the parent only on request, and delegates to bind. bind finds each
 * descendant by id in a fixed order and throws on the first missing one; otherwise it constructs
 * the binding. All fields are final and set once, so they stay tied to the inflated tree.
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

public final class ItemVipPayMoneyDiaLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * This is a view separate from the root, found by id like the other fields.
   */
  @NonNull
  public final ConstraintLayout clVipMoneyItem;

  @NonNull
  public final TextView tv3;

  /**
   * Declared as TffTextPhoneView, so the view with id tv_money must be of that class or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final TffTextPhoneView tvMoney;

  @NonNull
  public final TextView tvMoneyOriginal;

  @NonNull
  public final TextView tvPreferentialTreatment;

  @NonNull
  public final TextView tvTitle;

  private ItemVipPayMoneyDiaLayoutBinding(@NonNull RelativeLayout rootView,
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
  public static ItemVipPayMoneyDiaLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and false, the result is detached and has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVipPayMoneyDiaLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the layout root because attachToRoot is false, which bind needs in order to search
    // the right tree.
    View root = inflater.inflate(R.layout.item_vip_pay_money_dia_layout, parent, false);
    // A null parent here fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVipPayMoneyDiaLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before every lookup, so the break leaves it naming the missing view. If both tv3
    // and tv_title are absent, only tv3 is reported, since it is searched first.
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

      // The cast is unchecked, so a root other than RelativeLayout throws ClassCastException.
      return new ItemVipPayMoneyDiaLayoutBinding((RelativeLayout) rootView, clVipMoneyItem, tv3,
          tvMoney, tvMoneyOriginal, tvPreferentialTreatment, tvTitle);
    }
    // Builds the message from the resource name of the id that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
