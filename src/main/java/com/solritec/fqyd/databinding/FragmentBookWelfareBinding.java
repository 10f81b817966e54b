/*
 * Gives typed access to a layout whose root LinearLayout holds a ConstraintLayout, a RecyclerView
 * and three TextViews, all with ids in the gold_exchange family. Both inflate overloads create the
 * layout and pass the root to bind, which is the only place an instance is built. bind resolves
 * cl_gold_exchange_bg, rv_gold_exchange_bg, tv_gold_exchange_bg_hint, tv_gold_exchange_content and
 * tv_gold_exchange_more in that order, stopping at the first absent one.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solritec.fqyd.R;

/**
 * Binding for fragment_book_welfare.
 */
public final class FragmentBookWelfareBinding implements ViewBinding {
  /**
   * Returned by getRoot; held as LinearLayout because bind casts the given root to that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clGoldExchangeBg;

  @NonNull
  public final RecyclerView rvGoldExchangeBg;

  @NonNull
  public final TextView tvGoldExchangeBgHint;

  @NonNull
  public final TextView tvGoldExchangeContent;

  @NonNull
  public final TextView tvGoldExchangeMore;

  private FragmentBookWelfareBinding(@NonNull LinearLayout rootView, @NonNull ConstraintLayout clGoldExchangeBg, @NonNull RecyclerView rvGoldExchangeBg, @NonNull TextView tvGoldExchangeBgHint, @NonNull TextView tvGoldExchangeContent, @NonNull TextView tvGoldExchangeMore) {
    this.rootView = rootView;
    this.clGoldExchangeBg = clGoldExchangeBg;
    this.rvGoldExchangeBg = rvGoldExchangeBg;
    this.tvGoldExchangeBgHint = tvGoldExchangeBgHint;
    this.tvGoldExchangeContent = tvGoldExchangeContent;
    this.tvGoldExchangeMore = tvGoldExchangeMore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBookWelfareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBookWelfareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when parent is given. The inflater uses parent for layout params
    // only, and attaching is done by addView below.
    View root = inflater.inflate(R.layout.fragment_book_welfare, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBookWelfareBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before the lookup, and a null result breaks to the throw. With only
    // tv_gold_exchange_more missing, four lookups succeed and the message names that fifth id.
    missingId: {
      id = R.id.cl_gold_exchange_bg;
      ConstraintLayout clGoldExchangeBg = ViewBindings.findChildViewById(rootView, id);
      if (clGoldExchangeBg == null) {
        break missingId;
      }

      id = R.id.rv_gold_exchange_bg;
      RecyclerView rvGoldExchangeBg = ViewBindings.findChildViewById(rootView, id);
      if (rvGoldExchangeBg == null) {
        break missingId;
      }

      id = R.id.tv_gold_exchange_bg_hint;
      TextView tvGoldExchangeBgHint = ViewBindings.findChildViewById(rootView, id);
      if (tvGoldExchangeBgHint == null) {
        break missingId;
      }

      id = R.id.tv_gold_exchange_content;
      TextView tvGoldExchangeContent = ViewBindings.findChildViewById(rootView, id);
      if (tvGoldExchangeContent == null) {
        break missingId;
      }

      id = R.id.tv_gold_exchange_more;
      TextView tvGoldExchangeMore = ViewBindings.findChildViewById(rootView, id);
      if (tvGoldExchangeMore == null) {
        break missingId;
      }

      return new FragmentBookWelfareBinding((LinearLayout) rootView, clGoldExchangeBg, rvGoldExchangeBg, tvGoldExchangeBgHint, tvGoldExchangeContent, tvGoldExchangeMore);
    }
    // getResourceName converts the int id into its full resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
