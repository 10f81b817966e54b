/*
 * Binds the item_user_coin_exchange_vip layout to a RoundConstraintLayout root and seven typed
 * child views, two of them RoundTextView. inflate reads the layout without attaching, optionally
 * adds it to a parent, and passes the root to bind. bind resolves every child by id before calling
 * the private constructor. A binding therefore exists only when all seven children were found;
 * otherwise the first absent one raises NullPointerException.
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

public final class ItemUserCoinExchangeVipBinding implements ViewBinding {
  @NonNull
  private final RoundConstraintLayout rootView;

  @NonNull
  public final TextView tvCoinCount;

  @NonNull
  public final TextView tvCoinUnit;

  @NonNull
  public final TextView tvContent;

  /**
   * tvExchange and tvHint are declared as RoundTextView, so the views with those ids must be of
   * that class. Otherwise the assignment from the generic lookup in bind throws
   * ClassCastException.
   */
  @NonNull
  public final RoundTextView tvExchange;

  @NonNull
  public final RoundTextView tvHint;

  @NonNull
  public final TextView tvOriginalPrice;

  @NonNull
  public final TextView tvTitle;

  private ItemUserCoinExchangeVipBinding(@NonNull RoundConstraintLayout rootView,
      @NonNull TextView tvCoinCount, @NonNull TextView tvCoinUnit, @NonNull TextView tvContent,
      @NonNull RoundTextView tvExchange, @NonNull RoundTextView tvHint,
      @NonNull TextView tvOriginalPrice, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.tvCoinCount = tvCoinCount;
    this.tvCoinUnit = tvCoinUnit;
    this.tvContent = tvContent;
    this.tvExchange = tvExchange;
    this.tvHint = tvHint;
    this.tvOriginalPrice = tvOriginalPrice;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RoundConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUserCoinExchangeVipBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no container layout params, and the caller attaches getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUserCoinExchangeVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the call returns the layout root; passing the parent still lets
    // its layout params apply.
    View root = inflater.inflate(R.layout.item_user_coin_exchange_vip, parent, false);
    // parent must not be null when attaching.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUserCoinExchangeVipBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id always names the view under search, and a null result breaks to the throw below. For
    // example, if tvHint is missing, tvCoinCount through tvExchange are found first, the message
    // names tvHint, and tvOriginalPrice and tvTitle are not searched.
    missingId: {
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

      id = R.id.tvHint;
      RoundTextView tvHint = ViewBindings.findChildViewById(rootView, id);
      if (tvHint == null) {
        break missingId;
      }

      id = R.id.tvOriginalPrice;
      TextView tvOriginalPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvOriginalPrice == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root cast is unchecked and throws ClassCastException for any other root type.
      return new ItemUserCoinExchangeVipBinding((RoundConstraintLayout) rootView, tvCoinCount,
          tvCoinUnit, tvContent, tvExchange, tvHint, tvOriginalPrice, tvTitle);
    }
    // Reached only by break, so id holds the first id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
