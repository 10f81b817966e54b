/*
 * Gives typed access to the views of the dialog_third_share layout, whose root is a LinearLayout.
 * Either inflate overload inflates without attaching, adds the root to the given parent if asked,
 * and hands the root to bind. bind looks up nine children by id and returns an instance only if
 * none is missing, so all public fields are non-null afterwards. A missing child ends bind with a
 * NullPointerException that names that child's resource id.
 */
package com.solritec.fqyd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solritec.fqyd.R;
import com.aldano.library.widget.RoundView.RoundedImageView;

public final class DialogThirdShareBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout cl1;

  @NonNull
  public final ConstraintLayout cl2;

  @NonNull
  public final RoundedImageView imgBookPic;

  @NonNull
  public final RecyclerView recyFunction;

  @NonNull
  public final RecyclerView recyShare;

  @NonNull
  public final TextView tvBookAuthor;

  @NonNull
  public final TextView tvBookName;

  @NonNull
  public final TextView tvClose;

  @NonNull
  public final TextView tvToBookDetail;

  private DialogThirdShareBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout cl1,
      @NonNull ConstraintLayout cl2, @NonNull RoundedImageView imgBookPic,
      @NonNull RecyclerView recyFunction, @NonNull RecyclerView recyShare,
      @NonNull TextView tvBookAuthor, @NonNull TextView tvBookName, @NonNull TextView tvClose,
      @NonNull TextView tvToBookDetail) {
    this.rootView = rootView;
    this.cl1 = cl1;
    this.cl2 = cl2;
    this.imgBookPic = imgBookPic;
    this.recyFunction = recyFunction;
    this.recyShare = recyShare;
    this.tvBookAuthor = tvBookAuthor;
    this.tvBookName = tvBookName;
    this.tvClose = tvClose;
    this.tvToBookDetail = tvToBookDetail;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogThirdShareBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and no attach, so the result is a detached tree that the
    // caller must add to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogThirdShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater, so root is always the layout's own LinearLayout and
    // not the parent. A caller passing attachToParent true must also pass a non-null parent.
    View root = inflater.inflate(R.layout.dialog_third_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogThirdShareBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Any failed lookup breaks out of this block. The constructor call at its end is the only way
    // out without an exception.
    missingId: {
      id = R.id.cl1;
      LinearLayout cl1 = ViewBindings.findChildViewById(rootView, id);
      if (cl1 == null) {
        break missingId;
      }

      id = R.id.cl2;
      ConstraintLayout cl2 = ViewBindings.findChildViewById(rootView, id);
      if (cl2 == null) {
        break missingId;
      }

      id = R.id.img_book_pic;
      // Because the lookup's result type is inferred from this variable, a view under this id that
      // is not a RoundedImageView throws ClassCastException here.
      RoundedImageView imgBookPic = ViewBindings.findChildViewById(rootView, id);
      if (imgBookPic == null) {
        break missingId;
      }

      id = R.id.recy_function;
      RecyclerView recyFunction = ViewBindings.findChildViewById(rootView, id);
      if (recyFunction == null) {
        break missingId;
      }

      id = R.id.recy_share;
      RecyclerView recyShare = ViewBindings.findChildViewById(rootView, id);
      if (recyShare == null) {
        break missingId;
      }

      id = R.id.tv_book_author;
      TextView tvBookAuthor = ViewBindings.findChildViewById(rootView, id);
      if (tvBookAuthor == null) {
        break missingId;
      }

      id = R.id.tv_book_name;
      TextView tvBookName = ViewBindings.findChildViewById(rootView, id);
      if (tvBookName == null) {
        break missingId;
      }

      id = R.id.tv_close;
      TextView tvClose = ViewBindings.findChildViewById(rootView, id);
      if (tvClose == null) {
        break missingId;
      }

      id = R.id.tv_to_book_detail;
      TextView tvToBookDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvToBookDetail == null) {
        break missingId;
      }

      // Casting rootView to LinearLayout means bind fails with ClassCastException when handed a
      // root of another type.
      return new DialogThirdShareBinding((LinearLayout) rootView, cl1, cl2, imgBookPic, recyFunction,
          recyShare, tvBookAuthor, tvBookName, tvClose, tvToBookDetail);
    }
    // id is the one from the lookup that broke out. For example, it is R.id.recy_share when only
    // that RecyclerView is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
