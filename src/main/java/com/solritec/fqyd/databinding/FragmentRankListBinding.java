/*
 * Binds a layout with a ConstraintLayout root to typed references for six child views: three
 * ImageViews, two TextViews and a ViewPager. Either inflate overload hands the inflated root to
 * bind, which finds each id in turn under the root. The binding is built only when all six are
 * present; otherwise bind throws a NullPointerException naming the first absent id. All fields are
 * final and set once by the private constructor, so a binding keeps pointing at the same views for
 * its whole life.
 */
package com.solritec.fqyd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.solritec.fqyd.R;

public final class FragmentRankListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgBg;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final TextView tvSexBoy;

  @NonNull
  public final TextView tvSexGirl;

  @NonNull
  public final ViewPager viewPage;

  private FragmentRankListBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imgBg,
      @NonNull ImageView ivClose, @NonNull ImageView ivSearch, @NonNull TextView tvSexBoy,
      @NonNull TextView tvSexGirl, @NonNull ViewPager viewPage) {
    this.rootView = rootView;
    this.imgBg = imgBg;
    this.ivClose = ivClose;
    this.ivSearch = ivSearch;
    this.tvSexBoy = tvSexBoy;
    this.tvSexGirl = tvSexGirl;
    this.viewPage = viewPage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRankListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes attachToRoot false, so a given parent only shapes the root's layout params. addView
   * attaches afterwards, which requires a non-null parent whenever attachToParent is true.
   */
  @NonNull
  public static FragmentRankListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_rank_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a ConstraintLayout. The cast happens after all six lookups, so a wrong root
   * type only surfaces once every child was found.
   */
  @NonNull
  public static FragmentRankListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Checked in field order: imgBg, ivClose, ivSearch, tvSexBoy, tvSexGirl, viewPage; the first
    // null decides the reported id.
    missingId: {
      id = R.id.imgBg;
      ImageView imgBg = ViewBindings.findChildViewById(rootView, id);
      if (imgBg == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivSearch;
      ImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.tvSexBoy;
      TextView tvSexBoy = ViewBindings.findChildViewById(rootView, id);
      if (tvSexBoy == null) {
        break missingId;
      }

      id = R.id.tvSexGirl;
      TextView tvSexGirl = ViewBindings.findChildViewById(rootView, id);
      if (tvSexGirl == null) {
        break missingId;
      }

      id = R.id.viewPage;
      ViewPager viewPage = ViewBindings.findChildViewById(rootView, id);
      if (viewPage == null) {
        break missingId;
      }

      return new FragmentRankListBinding((ConstraintLayout) rootView, imgBg, ivClose, ivSearch,
          tvSexBoy, tvSexGirl, viewPage);
    }
    // A missing ivSearch, for example, gives "Missing required view with ID:
    // com.solritec.fqyd:id/ivSearch".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
