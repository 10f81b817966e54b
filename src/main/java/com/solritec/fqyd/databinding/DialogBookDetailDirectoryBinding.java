/*
 * Gives typed access to the book detail directory dialog: its root LinearLayout, a close
 * ImageView, a RecyclerView and two TextViews. The inflate overloads build the layout and hand the
 * root to bind. bind resolves the four children in declaration order: img_close, recycler_view,
 * tv_directory_num, tv_sort. The first one not found stops the search and becomes the reported
 * error, and an instance is built only when all four are present.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solritec.fqyd.R;

/**
 * Binding for dialog_book_detail_directory.
 */
public final class DialogBookDetailDirectoryBinding implements ViewBinding {
  /**
   * The view passed to bind, returned unchanged by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvDirectoryNum;

  @NonNull
  public final TextView tvSort;

  private DialogBookDetailDirectoryBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgClose, @NonNull RecyclerView recyclerView, @NonNull TextView tvDirectoryNum, @NonNull TextView tvSort) {
    this.rootView = rootView;
    this.imgClose = imgClose;
    this.recyclerView = recyclerView;
    this.tvDirectoryNum = tvDirectoryNum;
    this.tvSort = tvSort;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBookDetailDirectoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBookDetailDirectoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_book_detail_directory, parent, false);
    // When true, parent must be non-null because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBookDetailDirectoryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.img_close;
      ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_directory_num;
      TextView tvDirectoryNum = ViewBindings.findChildViewById(rootView, id);
      if (tvDirectoryNum == null) {
        break missingId;
      }

      id = R.id.tv_sort;
      TextView tvSort = ViewBindings.findChildViewById(rootView, id);
      if (tvSort == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so bind on a root of another type fails with
      // ClassCastException even when every child is found.
      return new DialogBookDetailDirectoryBinding((LinearLayout) rootView, imgClose, recyclerView, tvDirectoryNum, tvSort);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
