/*
 * Binds the item_welfare_coin_exchange_bg layout: a LinearLayout root holding an ImageView, a
 * RoundTextView and two TextViews, exposed as final fields. Both inflate overloads pass the built
 * tree to bind. bind looks up each child by its camel-case resource id in a fixed order and
 * constructs the binding only when all four exist. If a child is missing, bind throws a
 * NullPointerException naming the first id not found.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solritec.fqyd.R;
import com.aldano.library.widget.RoundView.RoundTextView;

public final class ItemWelfareCoinExchangeBgBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivExchangeBgPattern;

  @NonNull
  public final RoundTextView tvExchangeBg;

  @NonNull
  public final TextView tvExchangeBgCoin;

  @NonNull
  public final TextView tvExchangeBgTitle;

  private ItemWelfareCoinExchangeBgBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivExchangeBgPattern, @NonNull RoundTextView tvExchangeBg,
      @NonNull TextView tvExchangeBgCoin, @NonNull TextView tvExchangeBgTitle) {
    this.rootView = rootView;
    this.ivExchangeBgPattern = ivExchangeBgPattern;
    this.tvExchangeBg = tvExchangeBg;
    this.tvExchangeBgCoin = tvExchangeBgCoin;
    this.tvExchangeBgTitle = tvExchangeBgTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWelfareCoinExchangeBgBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root with no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWelfareCoinExchangeBgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can derive layout params, while attaching is done by
    // addView below. That call needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_welfare_coin_exchange_bg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWelfareCoinExchangeBgBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so leaving the labeled block early still reports
    // which child was absent.
    int id;
    missingId: {
      id = R.id.ivExchangeBgPattern;
      ImageView ivExchangeBgPattern = ViewBindings.findChildViewById(rootView, id);
      if (ivExchangeBgPattern == null) {
        break missingId;
      }

      id = R.id.tvExchangeBg;
      // findChildViewById returns whatever type the assignment asks for. If a view with this id is
      // not a RoundTextView, this line throws ClassCastException rather than reaching the null
      // check.
      RoundTextView tvExchangeBg = ViewBindings.findChildViewById(rootView, id);
      if (tvExchangeBg == null) {
        break missingId;
      }

      id = R.id.tvExchangeBgCoin;
      TextView tvExchangeBgCoin = ViewBindings.findChildViewById(rootView, id);
      if (tvExchangeBgCoin == null) {
        break missingId;
      }

      id = R.id.tvExchangeBgTitle;
      TextView tvExchangeBgTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvExchangeBgTitle == null) {
        break missingId;
      }

      // The root cast requires a LinearLayout; any other root type throws ClassCastException here.
      return new ItemWelfareCoinExchangeBgBinding((LinearLayout) rootView, ivExchangeBgPattern,
          tvExchangeBg, tvExchangeBgCoin, tvExchangeBgTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
