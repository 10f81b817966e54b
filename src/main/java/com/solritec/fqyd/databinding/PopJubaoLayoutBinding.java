/*
 * Wraps a pop_jubao_layout tree whose only exposed view is its LinearLayout root. The inflate
 * methods create the tree and call bind. bind checks for null, casts the root and returns it under
 * both rootView and llPop.
 */
package com.solritec.fqyd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.solritec.fqyd.R;

public final class PopJubaoLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llPop;

  private PopJubaoLayoutBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llPop) {
    this.rootView = rootView;
    this.llPop = llPop;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopJubaoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent supplies layout params only; when attachToParent is true the view is added by hand,
   * which needs a non-null parent.
   */
  @NonNull
  public static PopJubaoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.pop_jubao_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopJubaoLayoutBinding bind(@NonNull View rootView) {
    // No child views are looked up, so this null test and the cast below are bind's only checks;
    // the annotation alone does not stop a null at run time.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // llPop and rootView end up as the same LinearLayout; any other root type fails this cast with
    // a ClassCastException.
    LinearLayout llPop = (LinearLayout) rootView;

    return new PopJubaoLayoutBinding((LinearLayout) rootView, llPop);
  }
}
