/*
 * Binds a layout with a LinearLayout root to two RecyclerViews and a SmartRefreshLayout found
 * under it. inflate feeds the inflated root to bind, which looks up rvContent, rvLabel and
 * smlContent in that order. The binding is constructed only if none is missing; otherwise a
 * NullPointerException names the first missing id. The three child fields and the root are final
 * and fixed at construction.
 */
package com.solritec.fqyd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solritec.fqyd.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentRankListContentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvContent;

  @NonNull
  public final RecyclerView rvLabel;

  @NonNull
  public final SmartRefreshLayout smlContent;

  private FragmentRankListContentBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvContent, @NonNull RecyclerView rvLabel,
      @NonNull SmartRefreshLayout smlContent) {
    this.rootView = rootView;
    this.rvContent = rvContent;
    this.rvLabel = rvLabel;
    this.smlContent = smlContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRankListContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater call never attaches; a non-null parent only lends layout params, and addView does
   * the attaching. attachToParent true therefore needs a non-null parent.
   */
  @NonNull
  public static FragmentRankListContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_rank_list_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRankListContentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.rvContent;
      RecyclerView rvContent = ViewBindings.findChildViewById(rootView, id);
      if (rvContent == null) {
        break missingId;
      }

      id = R.id.rvLabel;
      RecyclerView rvLabel = ViewBindings.findChildViewById(rootView, id);
      if (rvLabel == null) {
        break missingId;
      }

      id = R.id.smlContent;
      SmartRefreshLayout smlContent = ViewBindings.findChildViewById(rootView, id);
      if (smlContent == null) {
        break missingId;
      }

      return new FragmentRankListContentBinding((LinearLayout) rootView, rvContent, rvLabel,
          smlContent);
    }
    // Runs only after a break, and id still holds the lookup that failed, e.g. R.id.rvLabel if
    // rvContent was found but rvLabel was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
