/*
 * Binds the item_daily_benefits_welfare layout, a ConstraintLayout root with seven required
 * children: an image, a LinearLayout container, four text views and one untyped View. inflate
 * always creates the views first and hands the root to bind, which resolves the seven children in
 * a fixed order and stops at the first one absent. Only a complete set reaches the private
 * constructor, so every public field is non-null for the life of the object.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solritec.fqyd.R;

public final class ItemDailyBenefitsWelfareBinding implements ViewBinding {
  /**
   * Root of the layout, returned by getRoot as ConstraintLayout; bind casts the passed view to
   * this type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgMoney;

  @NonNull
  public final LinearLayout llMoney;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvTil;

  @NonNull
  public final TextView tvTodo;

  /**
   * Bound as plain View, so it carries no widget type; the layout element with ID view may be any
   * View subclass.
   */
  @NonNull
  public final View view;

  private ItemDailyBenefitsWelfareBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgMoney, @NonNull LinearLayout llMoney, @NonNull TextView tvContent,
      @NonNull TextView tvMoney, @NonNull TextView tvTil, @NonNull TextView tvTodo,
      @NonNull View view) {
    this.rootView = rootView;
    this.imgMoney = imgMoney;
    this.llMoney = llMoney;
    this.tvContent = tvContent;
    this.tvMoney = tvMoney;
    this.tvTil = tvTil;
    this.tvTodo = tvTodo;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDailyBenefitsWelfareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDailyBenefitsWelfareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent without attaching, so the root gets layout parameters for that
    // container; attachToParent true then requires parent to be non-null.
    View root = inflater.inflate(R.layout.item_daily_benefits_welfare, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDailyBenefitsWelfareBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its ID.
    int id;
    missingId: {
      id = R.id.img_money;
      ImageView imgMoney = ViewBindings.findChildViewById(rootView, id);
      if (imgMoney == null) {
        break missingId;
      }

      id = R.id.ll_money;
      // The container is found by its own ID like the leaf views, so it must also be present or
      // bind throws.
      LinearLayout llMoney = ViewBindings.findChildViewById(rootView, id);
      if (llMoney == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_money;
      TextView tvMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvMoney == null) {
        break missingId;
      }

      id = R.id.tv_til;
      TextView tvTil = ViewBindings.findChildViewById(rootView, id);
      if (tvTil == null) {
        break missingId;
      }

      id = R.id.tv_todo;
      TextView tvTodo = ViewBindings.findChildViewById(rootView, id);
      if (tvTodo == null) {
        break missingId;
      }

      // Because the target type is View, this lookup cannot fail on class and can only fail when
      // the ID is absent.
      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter order, which differs from the
      // alphabetical lookup order only in naming.
      return new ItemDailyBenefitsWelfareBinding((ConstraintLayout) rootView, imgMoney, llMoney,
          tvContent, tvMoney, tvTil, tvTodo, view);
    }
    // id holds whichever lookup failed last; for example, if tv_money is absent, the four lookups
    // after it never run and the message names tv_money.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
