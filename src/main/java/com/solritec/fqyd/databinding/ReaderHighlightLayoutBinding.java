/*
 * Wraps the reader_highlight_layout layout, whose root is a FrameLayout, and exposes that root a
 * second time as rootHighLightView. The inflate overloads create the view and pass it to bind.
 * bind, which can also wrap an existing view, does no child lookups and only casts the root.
 */
package com.solritec.fqyd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solritec.fqyd.R;

/**
 * Binding for reader_highlight_layout.
 */
public final class ReaderHighlightLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * This refers to the same FrameLayout as the private root, because bind passes one cast object
   * into both constructor parameters.
   */
  @NonNull
  public final FrameLayout rootHighLightView;

  private ReaderHighlightLayoutBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout rootHighLightView) {
    this.rootView = rootView;
    this.rootHighLightView = rootHighLightView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReaderHighlightLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReaderHighlightLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.reader_highlight_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReaderHighlightLayoutBinding bind(@NonNull View rootView) {
    // With no child lookups there is no missing-id path, so a null root is reported here by name
    // instead of failing later inside the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // A root that is not a FrameLayout throws ClassCastException here.
    FrameLayout rootHighLightView = (FrameLayout) rootView;
    return new ReaderHighlightLayoutBinding((FrameLayout) rootView, rootHighLightView);
  }
}
