/*
 * Gives typed access to a bookshelf history layout: a root LinearLayout containing the
 * ConstraintLayout cl_null_data, the RecyclerView rv_browsing_history_list and a
 * SmartRefreshLayout. The inflate overloads produce the layout and delegate to bind. bind finds
 * the three children in that order and returns an instance only when all are present; otherwise it
 * throws for the first missing one.
 */
package com.solritec.fqyd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solritec.fqyd.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Binding for fragment_bookshelf_history.
 */
public final class FragmentBookshelfHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clNullData;

  @NonNull
  public final RecyclerView rvBrowsingHistoryList;

  @NonNull
  public final SmartRefreshLayout smartRefresh;

  private FragmentBookshelfHistoryBinding(@NonNull LinearLayout rootView, @NonNull ConstraintLayout clNullData, @NonNull RecyclerView rvBrowsingHistoryList, @NonNull SmartRefreshLayout smartRefresh) {
    this.rootView = rootView;
    this.clNullData = clNullData;
    this.rvBrowsingHistoryList = rvBrowsingHistoryList;
    this.smartRefresh = smartRefresh;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBookshelfHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBookshelfHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root layout params matching parent without
    // attaching it. addView below attaches it only on request.
    View root = inflater.inflate(R.layout.fragment_bookshelf_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBookshelfHistoryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cl_null_data;
      ConstraintLayout clNullData = ViewBindings.findChildViewById(rootView, id);
      if (clNullData == null) {
        break missingId;
      }

      id = R.id.rv_browsing_history_list;
      RecyclerView rvBrowsingHistoryList = ViewBindings.findChildViewById(rootView, id);
      if (rvBrowsingHistoryList == null) {
        break missingId;
      }

      // smart_refresh is the last required child. If it is absent after the other two were found,
      // id is R.id.smart_refresh when control reaches the throw.
      id = R.id.smart_refresh;
      SmartRefreshLayout smartRefresh = ViewBindings.findChildViewById(rootView, id);
      if (smartRefresh == null) {
        break missingId;
      }

      return new FragmentBookshelfHistoryBinding((LinearLayout) rootView, clNullData, rvBrowsingHistoryList, smartRefresh);
    }
    // Only reached via break, so id always holds the id of a lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
