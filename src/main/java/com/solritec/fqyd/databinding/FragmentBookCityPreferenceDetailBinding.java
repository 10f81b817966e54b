/*
 * Binds the fragment_book_city_preference_detail layout, a RelativeLayout root with a
 * WrapRecyclerView and a SmartRefreshLayout. inflate inflates the layout and delegates to bind,
 * which finds both children and builds the binding, or throws a NullPointerException naming the
 * first one not found.
 */
package com.solritec.fqyd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solritec.fqyd.R;
import com.aldano.library.widget.recycle.WrapRecyclerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentBookCityPreferenceDetailBinding implements ViewBinding {
  @NonNull
 private final RelativeLayout rootView;

  private FragmentBookCityPreferenceDetailBinding(@NonNull RelativeLayout rootView2, @NonNull WrapRecyclerView rvPreference2, @NonNull SmartRefreshLayout smartRefresh2) {
    this.rootView = rootView2;
    this.rvPreference = rvPreference2;
    this.smartRefresh = smartRefresh2;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return this.rootView;
  }

  @NonNull
 public final WrapRecyclerView rvPreference;
  @NonNull
 public final SmartRefreshLayout smartRefresh;

  @NonNull
  public static FragmentBookCityPreferenceDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBookCityPreferenceDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; when attachToParent is true the view is added by addView, so
    // parent must not be null in that case.
    View root = inflater.inflate(R.layout.fragment_book_city_preference_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBookCityPreferenceDetailBinding bind(@NonNull View rootView2) {
    // rvPreference is checked before smartRefresh, so if both are absent only rvPreference is
    // named in the exception.
    int id = R.id.rvPreference;
    WrapRecyclerView rvPreference2 = (WrapRecyclerView) ViewBindings.findChildViewById(rootView2, R.id.rvPreference);
    if (rvPreference2 != null) {
      id= R.id.smartRefresh;
      SmartRefreshLayout smartRefresh2 = (SmartRefreshLayout) ViewBindings.findChildViewById(rootView2, R.id.smartRefresh);
      if (smartRefresh2 != null) {
        // Reached only when both lookups succeeded; the root is cast to RelativeLayout, which
        // throws ClassCastException for any other root type.
        return new FragmentBookCityPreferenceDetailBinding((RelativeLayout) rootView2, rvPreference2, smartRefresh2);
      }
    }
    throw new NullPointerException("Missing required view with ID: ".concat(rootView2.getResources().getResourceName(id)));
  }
}
