/*
 * Turns the activity_book_hot_list layout into an object with typed, non-null view fields. inflate
 * creates the layout and passes its root to bind. bind looks up the close image, the recycler view
 * and the title in that order and hands them to the private constructor. A missing view stops it
 * with an exception naming that view.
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

public final class ActivityBookHotListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final WrapRecyclerView rvCommunity;

  @NonNull
  public final TextView tvTitle;

  private ActivityBookHotListBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgClose,
      @NonNull WrapRecyclerView rvCommunity, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.imgClose = imgClose;
    this.rvCommunity = rvCommunity;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBookHotListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBookHotListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets the parent supply layout params while still
    // returning the layout root. bind expects that root, not the parent.
    View root = inflater.inflate(R.layout.activity_book_hot_list, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, which requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBookHotListBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out here with id still holding the view just searched, so the message
    // below names it. For example, a missing rvCommunity reports R.id.rvCommunity.
    missingId: {
      id = R.id.imgClose;
      ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.rvCommunity;
      WrapRecyclerView rvCommunity = ViewBindings.findChildViewById(rootView, id);
      if (rvCommunity == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ActivityBookHotListBinding((LinearLayout) rootView, imgClose, rvCommunity,
          tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
