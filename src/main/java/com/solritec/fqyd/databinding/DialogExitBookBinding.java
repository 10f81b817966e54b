/*
 * Gives typed access to the dialog_exit_book layout, a LinearLayout root with one RecyclerView and
 * three TextView children. Views reach the binding only through bind, which both inflate overloads
 * call after inflating. bind checks all four ids in turn and builds the binding or throws, so the
 * public fields are never null.
 */
package com.solritec.fqyd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solritec.fqyd.R;

public final class DialogExitBookBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recy;

  @NonNull
  public final TextView tv;

  @NonNull
  public final TextView tvAddBookShelf;

  @NonNull
  public final TextView tvClose;

  private DialogExitBookBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView recy,
      @NonNull TextView tv, @NonNull TextView tvAddBookShelf, @NonNull TextView tvClose) {
    this.rootView = rootView;
    this.recy = recy;
    this.tv = tv;
    this.tvAddBookShelf = tvAddBookShelf;
    this.tvClose = tvClose;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attach, leaving the caller to place the returned root.
   */
  @NonNull
  public static DialogExitBookBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogExitBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_exit_book, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The checks run in the order recy, tv, tv_add_book_shelf, tv_close, and the first missing one
   * is the one reported; rootView must be a LinearLayout for the final cast to pass.
   */
  @NonNull
  public static DialogExitBookBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.recy;
      RecyclerView recy = ViewBindings.findChildViewById(rootView, id);
      if (recy == null) {
        break missingId;
      }

      id = R.id.tv;
      TextView tv = ViewBindings.findChildViewById(rootView, id);
      if (tv == null) {
        break missingId;
      }

      id = R.id.tv_add_book_shelf;
      TextView tvAddBookShelf = ViewBindings.findChildViewById(rootView, id);
      if (tvAddBookShelf == null) {
        break missingId;
      }

      id = R.id.tv_close;
      TextView tvClose = ViewBindings.findChildViewById(rootView, id);
      if (tvClose == null) {
        break missingId;
      }

      return new DialogExitBookBinding((LinearLayout) rootView, recy, tv, tvAddBookShelf, tvClose);
    }
    // With tv_add_book_shelf absent, id equals R.id.tv_add_book_shelf at the break, and
    // getResourceName turns it into the readable name placed after the fixed prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
