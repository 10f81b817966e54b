/*
 * Gives typed access to a list layout: a root LinearLayout with the RecyclerView rv_book_list and
 * a SmartRefreshLayout. The inflate overloads build the layout and pass it to bind. bind finds
 * rv_book_list and then smart_refresh, and builds the binding only when both exist.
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

/**
 * Binding for fragment_book_new_list.
 */
public final class FragmentBookNewListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvBookList;

  @NonNull
  public final SmartRefreshLayout smartRefresh;

  private FragmentBookNewListBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rvBookList, @NonNull SmartRefreshLayout smartRefresh) {
    this.rootView = rootView;
    this.rvBookList = rvBookList;
    this.smartRefresh = smartRefresh;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBookNewListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBookNewListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params here. The root is attached below if attachToParent is
    // true, which then requires parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_book_new_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBookNewListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rv_book_list;
      RecyclerView rvBookList = ViewBindings.findChildViewById(rootView, id);
      if (rvBookList == null) {
        break missingId;
      }

      id = R.id.smart_refresh;
      // findChildViewById is generic, so the result is cast to SmartRefreshLayout at assignment. A
      // view of another type under this id would fail with ClassCastException instead of the
      // missing-view error.
      SmartRefreshLayout smartRefresh = ViewBindings.findChildViewById(rootView, id);
      if (smartRefresh == null) {
        break missingId;
      }

      return new FragmentBookNewListBinding((LinearLayout) rootView, rvBookList, smartRefresh);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
