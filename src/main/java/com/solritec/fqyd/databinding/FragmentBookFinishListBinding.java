/*
 * Binds the fragment_book_finish_list layout, a ConstraintLayout root with a RecyclerView and a
 * SmartRefreshLayout. inflate inflates the layout and calls bind, which looks up both children in
 * order and returns a binding with non-null fields, or throws a NullPointerException that names
 * the missing view.
 */
package com.solritec.fqyd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solritec.fqyd.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentBookFinishListBinding implements ViewBinding {
  @NonNull
 private final ConstraintLayout rootView;

  private FragmentBookFinishListBinding(@NonNull ConstraintLayout rootView2, @NonNull RecyclerView rvBookList2, @NonNull SmartRefreshLayout smartRefresh2) {
    this.rootView = rootView2;
    this.rvBookList = rvBookList2;
    this.smartRefresh = smartRefresh2;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return this.rootView;
  }

  @NonNull
 public final RecyclerView rvBookList;
  @NonNull
 public final SmartRefreshLayout smartRefresh;

  @NonNull
  public static FragmentBookFinishListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBookFinishListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, so the only attach is the explicit addView,
    // done when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_book_finish_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBookFinishListBinding bind(@NonNull View rootView2) {
    // id starts at rvBookList; if that lookup fails the exception reports R.id.rvBookList, and if
    // it succeeds id moves to smartRefresh before the next lookup.
    int id = R.id.rvBookList;
    RecyclerView rvBookList2 = (RecyclerView) ViewBindings.findChildViewById(rootView2, R.id.rvBookList);
    if (rvBookList2 != null) {
      id= R.id.smartRefresh;
      SmartRefreshLayout smartRefresh2 = (SmartRefreshLayout) ViewBindings.findChildViewById(rootView2, R.id.smartRefresh);
      if (smartRefresh2 != null) {
        return new FragmentBookFinishListBinding((ConstraintLayout) rootView2, rvBookList2, smartRefresh2);
      }
    }
    // Reached when either lookup returned null; getResourceName resolves id so the message shows
    // the resource name rather than a number.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView2.getResources().getResourceName(id)));
  }
}
