/*
 * Binds a one-view layout whose root is a RoundTextView, exposing that root both through getRoot
 * and as tvTitle. The inflate methods pass the inflated root to bind, which does no child lookups
 * and only null-checks and casts the root.
 */
package com.solritec.fqyd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.solritec.fqyd.R;
import com.aldano.library.widget.RoundView.RoundTextView;

import java.util.Objects;

public final class LayoutUserSelectLikeTypeBinding implements ViewBinding {
  /**
   * rootView and tvTitle always refer to the same RoundTextView, since bind passes the one cast
   * root for both.
   */
  @NonNull
  private final RoundTextView rootView;

  @NonNull
  public final RoundTextView tvTitle;

  private LayoutUserSelectLikeTypeBinding(@NonNull RoundTextView rootView,
      @NonNull RoundTextView tvTitle) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RoundTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutUserSelectLikeTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutUserSelectLikeTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true a non-null parent is needed, since addView is called on it after
    // inflation.
    View root = inflater.inflate(R.layout.layout_user_select_like_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutUserSelectLikeTypeBinding bind(@NonNull View rootView) {
    // A null root throws NullPointerException with the message rootView; a non-null root of
    // another type fails at the cast below with ClassCastException.
    Objects.requireNonNull(rootView, "rootView");

    RoundTextView tvTitle = (RoundTextView) rootView;

    return new LayoutUserSelectLikeTypeBinding((RoundTextView) rootView, tvTitle);
  }
}
