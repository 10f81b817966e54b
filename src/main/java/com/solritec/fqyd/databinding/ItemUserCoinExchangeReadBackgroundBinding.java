/*
 * Binds the item_user_coin_exchange_read_background layout, whose root is a RoundConstraintLayout,
 * to six typed child views. Both inflate overloads end in bind, which looks up the children in a
 * fixed order and builds the instance only when all are present. The fields are final and set once
 * in the private constructor, so the binding keeps pointing at the tree it was built from.
 */
package com.solritec.fqyd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solritec.fqyd.R;
import com.aldano.library.widget.RoundView.RoundConstraintLayout;
import com.aldano.library.widget.RoundView.RoundTextView;
import com.aldano.library.widget.RoundView.RoundedImageView;

public final class ItemUserCoinExchangeReadBackgroundBinding implements ViewBinding {
  /**
   * Exposed through getRoot(), which returns the RoundConstraintLayout type rather than plain
   * View.
   */
  @NonNull
  private final RoundConstraintLayout rootView;

  @NonNull
  public final RoundedImageView ivBg;

  @NonNull
  public final TextView tvCoinCount;

  @NonNull
  public final TextView tvCoinUnit;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final RoundTextView tvExchange;

  @NonNull
  public final TextView tvTitle;

  private ItemUserCoinExchangeReadBackgroundBinding(@NonNull RoundConstraintLayout rootView,
      @NonNull RoundedImageView ivBg, @NonNull TextView tvCoinCount,
      @NonNull TextView tvCoinUnit, @NonNull TextView tvContent, @NonNull RoundTextView tvExchange,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivBg = ivBg;
    this.tvCoinCount = tvCoinCount;
    this.tvCoinUnit = tvCoinUnit;
    this.tvContent = tvContent;
    this.tvExchange = tvExchange;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RoundConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUserCoinExchangeReadBackgroundBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, leaving the caller to add getRoot() to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUserCoinExchangeReadBackgroundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view as the layout root, which bind and
    // its root cast rely on.
    View root = inflater.inflate(R.layout.item_user_coin_exchange_read_background, parent, false);
    // Requires a non-null parent when this flag is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUserCoinExchangeReadBackgroundBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores the id before its lookup, so a break leaves id naming the first missing
    // view. With ivBg and tvCoinCount present but tvCoinUnit absent, the message names tvCoinUnit
    // and the later views are never searched.
    missingId: {
      id = R.id.ivBg;
      RoundedImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.tvCoinCount;
      TextView tvCoinCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCoinCount == null) {
        break missingId;
      }

      id = R.id.tvCoinUnit;
      TextView tvCoinUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvCoinUnit == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvExchange;
      RoundTextView tvExchange = ViewBindings.findChildViewById(rootView, id);
      if (tvExchange == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root cast is unchecked, so a different root type throws ClassCastException after all
      // lookups have passed.
      return new ItemUserCoinExchangeReadBackgroundBinding((RoundConstraintLayout) rootView, ivBg,
          tvCoinCount, tvCoinUnit, tvContent, tvExchange, tvTitle);
    }
    // Reached only by break, with id set to the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
