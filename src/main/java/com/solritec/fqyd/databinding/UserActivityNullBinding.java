/*
 * Wraps a user_activity_null tree that needs no child lookups, so the instance holds only its
 * LinearLayout root. inflate loads the layout and passes it to bind, which just checks and casts
 * the root.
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

public final class UserActivityNullBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private UserActivityNullBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserActivityNullBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserActivityNullBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.user_activity_null, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserActivityNullBinding bind(@NonNull View rootView) {
    // With no ids to look up, this explicit check takes the place of the missing-id path; a null
    // root fails with a message naming the parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new UserActivityNullBinding((LinearLayout) rootView);
  }
}
