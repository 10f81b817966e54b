/*
 * Gives the activity_book_type_detail layout typed access to its LinearLayout root and six
 * children: a close image, three WrapRecyclerViews, a SmartRefreshLayout and a title. inflate
 * loads the layout and passes the root to bind. bind resolves each child by ID in a fixed
 * sequence. It either returns a binding holding all six or throws on the first one that is absent,
 * so callers can use every field without null checks.
 */
package com.solritec.fqyd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solritec.fqyd.R;
import com.aldano.library.widget.recycle.WrapRecyclerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityBookTypeDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final WrapRecyclerView rvContent;

  /**
   * This field has the same type as rvContent and rvUpdateStatus. Only the ID used in bind decides
   * which list ends up in which field.
   */
  @NonNull
  public final WrapRecyclerView rvNumberStatus;

  @NonNull
  public final WrapRecyclerView rvUpdateStatus;

  @NonNull
  public final SmartRefreshLayout smlContent;

  @NonNull
  public final TextView tvTitle;

  private ActivityBookTypeDetailBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivClose, @NonNull WrapRecyclerView rvContent,
      @NonNull WrapRecyclerView rvNumberStatus, @NonNull WrapRecyclerView rvUpdateStatus,
      @NonNull SmartRefreshLayout smlContent, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.rvContent = rvContent;
    this.rvNumberStatus = rvNumberStatus;
    this.rvUpdateStatus = rvUpdateStatus;
    this.smlContent = smlContent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBookTypeDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBookTypeDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the layout root rather than parent because attachToRoot is false. parent, if given,
    // only shapes the root's layout params.
    View root = inflater.inflate(R.layout.activity_book_type_detail, parent, false);
    // attachToParent true with a null parent throws NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBookTypeDetailBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup, so on a break it identifies the child that was not
    // found. For example, if smlContent is absent, the exception reports R.id.smlContent and
    // tvTitle is never searched.
    missingId: {
      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.rvContent;
      WrapRecyclerView rvContent = ViewBindings.findChildViewById(rootView, id);
      if (rvContent == null) {
        break missingId;
      }

      id = R.id.rvNumberStatus;
      WrapRecyclerView rvNumberStatus = ViewBindings.findChildViewById(rootView, id);
      if (rvNumberStatus == null) {
        break missingId;
      }

      id = R.id.rvUpdateStatus;
      WrapRecyclerView rvUpdateStatus = ViewBindings.findChildViewById(rootView, id);
      if (rvUpdateStatus == null) {
        break missingId;
      }

      id = R.id.smlContent;
      SmartRefreshLayout smlContent = ViewBindings.findChildViewById(rootView, id);
      if (smlContent == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ActivityBookTypeDetailBinding((LinearLayout) rootView, ivClose, rvContent,
          rvNumberStatus, rvUpdateStatus, smlContent, tvTitle);
    }
    // getResourceName turns the numeric ID into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
