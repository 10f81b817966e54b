/*
 * Binds the four TextViews of item_luck_draw_list_layout to fields under a ConstraintLayout root.
 * inflate inflates the layout, optionally attaches it, and passes the root to bind. bind looks up
 * tv_name, tv_time, tv_type and tv_withdraw_cash in order and stops at the first one absent.
 * Unlike the other fields, the root is reachable only through getRoot.
 */
package com.solritec.fqyd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solritec.fqyd.R;

public final class ItemLuckDrawListLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvType;

  @NonNull
  public final TextView tvWithdrawCash;

  private ItemLuckDrawListLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvName, @NonNull TextView tvTime, @NonNull TextView tvType,
      @NonNull TextView tvWithdrawCash) {
    this.rootView = rootView;
    this.tvName = tvName;
    this.tvTime = tvTime;
    this.tvType = tvType;
    this.tvWithdrawCash = tvWithdrawCash;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLuckDrawListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLuckDrawListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is false, so inflation never attaches; the addView below does it instead,
    // and bind then runs on the same root.
    View root = inflater.inflate(R.layout.item_luck_draw_list_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLuckDrawListLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each lookup first reassigns id, so when tv_time is missing id holds R.id.tv_time and the
      // message names that view.
      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      id = R.id.tv_withdraw_cash;
      TextView tvWithdrawCash = ViewBindings.findChildViewById(rootView, id);
      if (tvWithdrawCash == null) {
        break missingId;
      }

      // The root is cast only here, after every lookup succeeded, so a root of another type shows
      // up as ClassCastException only when all four children exist.
      return new ItemLuckDrawListLayoutBinding((ConstraintLayout) rootView, tvName, tvTime, tvType,
          tvWithdrawCash);
    }
    // getResourceName converts the int id back to its package:type/entry name for the message.
    String missingId2 = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId2));
  }
}
