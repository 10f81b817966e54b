/*
 * Exposes the views of the activity_book_welfare layout: a ConstraintLayout root holding a
 * ConstraintLayout, a FrameLayout, a back image, a NestedScrollView and a title text. inflate
 * produces the root, and bind gathers the five children by ID. A binding is returned only when all
 * five are present.
 */
package com.solritec.fqyd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solritec.fqyd.R;

public final class ActivityBookWelfareBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clTil;

  @NonNull
  public final FrameLayout fram;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final NestedScrollView ns;

  @NonNull
  public final TextView tvTitle;

  private ActivityBookWelfareBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clTil, @NonNull FrameLayout fram, @NonNull ImageView imgBack,
      @NonNull NestedScrollView ns, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.clTil = clTil;
    this.fram = fram;
    this.imgBack = imgBack;
    this.ns = ns;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBookWelfareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBookWelfareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the new root, which bind needs. parent only
    // supplies layout params.
    View root = inflater.inflate(R.layout.activity_book_welfare, parent, false);
    // Precondition: a true attachToParent needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBookWelfareBinding bind(@NonNull View rootView) {
    int id;
    // Lookups use the layout's snake_case IDs, such as cl_til and img_back, while the fields use
    // camelCase. Each break leaves id at the failing lookup for the error below.
    missingId: {
      id = R.id.cl_til;
      ConstraintLayout clTil = ViewBindings.findChildViewById(rootView, id);
      if (clTil == null) {
        break missingId;
      }

      id = R.id.fram;
      FrameLayout fram = ViewBindings.findChildViewById(rootView, id);
      if (fram == null) {
        break missingId;
      }

      id = R.id.img_back;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.ns;
      NestedScrollView ns = ViewBindings.findChildViewById(rootView, id);
      if (ns == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast assumes a ConstraintLayout root; another root type throws ClassCastException.
      return new ActivityBookWelfareBinding((ConstraintLayout) rootView, clTil, fram, imgBack, ns,
          tvTitle);
    }
    // For a missing ns view, id is R.id.ns and the message carries its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
