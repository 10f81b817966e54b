/*
 * Binds the item_withdraw_cash layout, whose ConstraintLayout root doubles as the cl field,
 * together with a LinearLayout, three TextViews and a TffTextPhoneView. inflate builds the tree
 * and passes it to bind. bind takes cl straight from the root and then looks up the five children
 * by id. If a child is missing, bind throws a NullPointerException naming the first absent id.
 */
package com.solritec.fqyd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solritec.fqyd.R;
import com.solritec.fqyd.read.utils.TffTextPhoneView;

public final class ItemWithdrawCashBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * References the same object as rootView, because bind fills both from the root view.
   */
  @NonNull
  public final ConstraintLayout cl;

  @NonNull
  public final LinearLayout linearLayout3;

  @NonNull
  public final TextView tvCoin;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TffTextPhoneView tvNum;

  @NonNull
  public final TextView tvUnit;

  private ItemWithdrawCashBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout cl,
      @NonNull LinearLayout linearLayout3, @NonNull TextView tvCoin, @NonNull TextView tvContent,
      @NonNull TffTextPhoneView tvNum, @NonNull TextView tvUnit) {
    this.rootView = rootView;
    this.cl = cl;
    this.linearLayout3 = linearLayout3;
    this.tvCoin = tvCoin;
    this.tvContent = tvContent;
    this.tvNum = tvNum;
    this.tvUnit = tvUnit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWithdrawCashBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root stays detached and receives no container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWithdrawCashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params here; addView attaches afterwards and requires a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_withdraw_cash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWithdrawCashBinding bind(@NonNull View rootView) {
    // cl is cast from the root rather than searched, so no id check covers it. A root that is not
    // a ConstraintLayout throws ClassCastException before any lookup. The first lookup that can
    // break out is linearLayout3, so id is always assigned before the exception path reads it.
    int id;
    missingId: {
      // The root layout itself is the cl view.
      ConstraintLayout cl = (ConstraintLayout) rootView;

      id = R.id.linearLayout3;
      LinearLayout linearLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout3 == null) {
        break missingId;
      }

      id = R.id.tv_coin;
      TextView tvCoin = ViewBindings.findChildViewById(rootView, id);
      if (tvCoin == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_num;
      // The declared type TffTextPhoneView decides the cast applied to the result, so a view with
      // this id of another class throws ClassCastException.
      TffTextPhoneView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tv_unit;
      TextView tvUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvUnit == null) {
        break missingId;
      }

      // rootView goes in twice, once as the root and once as cl, so getRoot() and cl are one view.
      return new ItemWithdrawCashBinding((ConstraintLayout) rootView, cl, linearLayout3, tvCoin,
          tvContent, tvNum, tvUnit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
