/*
 * Binds the activity_luck_draw_list layout to five typed views, among them a WrapRecyclerView and
 * a SmartRefreshLayout from external libraries. Control runs from inflate to bind to the private
 * constructor. bind checks the IDs in the order cl_til, img_back, recy, smart_refresh, tv_null and
 * stops at the first missing one.
 */
package com.solritec.fqyd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solritec.fqyd.R;
import com.aldano.library.widget.recycle.WrapRecyclerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityLuckDrawListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ConstraintLayout clTil;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final WrapRecyclerView recy;

  @NonNull
  public final SmartRefreshLayout smartRefresh;

  @NonNull
  public final TextView tvNull;

  /**
   * Receives views that bind has already verified as non-null; it does no checks of its own.
   */
  private ActivityLuckDrawListBinding(@NonNull RelativeLayout rootView,
      @NonNull ConstraintLayout clTil, @NonNull ImageView imgBack,
      @NonNull WrapRecyclerView recy, @NonNull SmartRefreshLayout smartRefresh,
      @NonNull TextView tvNull) {
    this.rootView = rootView;
    this.clTil = clTil;
    this.imgBack = imgBack;
    this.recy = recy;
    this.smartRefresh = smartRefresh;
    this.tvNull = tvNull;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLuckDrawListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the caller must place getRoot into a
    // hierarchy, for example with setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLuckDrawListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_luck_draw_list, parent, false);
    // Attachment happens after inflation but before bind, so if bind then throws, the root stays
    // added to parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLuckDrawListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cl_til;
      ConstraintLayout clTil = ViewBindings.findChildViewById(rootView, id);
      if (clTil == null) {
        break missingId;
      }

      id = R.id.img_back;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.recy;
      // The view is searched for among the children of rootView; a view with this ID but of
      // another class causes ClassCastException at this assignment.
      WrapRecyclerView recy = ViewBindings.findChildViewById(rootView, id);
      if (recy == null) {
        break missingId;
      }

      id = R.id.smart_refresh;
      SmartRefreshLayout smartRefresh = ViewBindings.findChildViewById(rootView, id);
      if (smartRefresh == null) {
        break missingId;
      }

      id = R.id.tv_null;
      TextView tvNull = ViewBindings.findChildViewById(rootView, id);
      if (tvNull == null) {
        break missingId;
      }

      // Casting to RelativeLayout is the last check; a root of any other type fails here after
      // every ID has been found.
      return new ActivityLuckDrawListBinding((RelativeLayout) rootView, clTil, imgBack, recy,
          smartRefresh, tvNull);
    }
    // getResourceName turns the numeric ID back into a readable name for the message, and can
    // itself throw if the ID has no name in these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
