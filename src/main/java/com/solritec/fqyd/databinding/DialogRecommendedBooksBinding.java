/*
 * Gives typed access to the views of the recommended-books dialog layout. inflate turns
 * R.layout.dialog_recommended_books into a view tree, and bind then finds nine required children
 * by id and hands them to the private constructor. Data flows one way: inflater to root view to
 * bind to a new binding object. The binding holds no state beyond these final references. bind
 * checks the children in a fixed order and stops at the first one that is absent, so a failure
 * names exactly one id. The root must be a LinearLayout, because bind casts it before building the
 * object.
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
import com.aldano.library.widget.RoundView.RoundConstraintLayout;
import com.aldano.library.widget.RoundView.RoundedImageView;
import com.aldano.library.widget.recycle.WrapRecyclerView;

public final class DialogRecommendedBooksBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundConstraintLayout clRecommendedBooksDia;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final ImageView imageView4;

  @NonNull
  public final RoundedImageView imgBookRecommendedBooksDia;

  @NonNull
  public final ImageView imgCloseRecommendedBooksDia;

  @NonNull
  public final WrapRecyclerView recyRecommendedBooksDia;

  @NonNull
  public final TextView tvAuthorRecommendedBooksDia;

  @NonNull
  public final TextView tvOkRecommendedBooksDia;

  @NonNull
  public final TextView tvTilRecommendedBooksDia;

  private DialogRecommendedBooksBinding(@NonNull LinearLayout rootView,
      @NonNull RoundConstraintLayout clRecommendedBooksDia, @NonNull ImageView imageView3,
      @NonNull ImageView imageView4, @NonNull RoundedImageView imgBookRecommendedBooksDia,
      @NonNull ImageView imgCloseRecommendedBooksDia,
      @NonNull WrapRecyclerView recyRecommendedBooksDia,
      @NonNull TextView tvAuthorRecommendedBooksDia,
      @NonNull TextView tvOkRecommendedBooksDia, @NonNull TextView tvTilRecommendedBooksDia) {
    this.rootView = rootView;
    this.clRecommendedBooksDia = clRecommendedBooksDia;
    this.imageView3 = imageView3;
    this.imageView4 = imageView4;
    this.imgBookRecommendedBooksDia = imgBookRecommendedBooksDia;
    this.imgCloseRecommendedBooksDia = imgCloseRecommendedBooksDia;
    this.recyRecommendedBooksDia = recyRecommendedBooksDia;
    this.tvAuthorRecommendedBooksDia = tvAuthorRecommendedBooksDia;
    this.tvOkRecommendedBooksDia = tvOkRecommendedBooksDia;
    this.tvTilRecommendedBooksDia = tvTilRecommendedBooksDia;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRecommendedBooksBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the root gets no layout params from a
    // container, and the caller must add it to a window or view itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRecommendedBooksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for the root, while false keeps it
    // detached. Attaching happens just below and only when asked, so attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.dialog_recommended_books, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRecommendedBooksBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // For example, if the ConstraintLayout and both plain image views exist but
    // img_book_recommended_books_dia does not, the fourth lookup returns null. id still holds that
    // id at the break, and the exception names it.
    missingId: {
      id = R.id.cl_recommended_books_dia;
      RoundConstraintLayout clRecommendedBooksDia = ViewBindings.findChildViewById(rootView, id);
      if (clRecommendedBooksDia == null) {
        break missingId;
      }

      id = R.id.imageView3;
      ImageView imageView3 = ViewBindings.findChildViewById(rootView, id);
      if (imageView3 == null) {
        break missingId;
      }

      id = R.id.imageView4;
      ImageView imageView4 = ViewBindings.findChildViewById(rootView, id);
      if (imageView4 == null) {
        break missingId;
      }

      id = R.id.img_book_recommended_books_dia;
      RoundedImageView imgBookRecommendedBooksDia = ViewBindings.findChildViewById(rootView, id);
      if (imgBookRecommendedBooksDia == null) {
        break missingId;
      }

      id = R.id.img_close_recommended_books_dia;
      ImageView imgCloseRecommendedBooksDia = ViewBindings.findChildViewById(rootView, id);
      if (imgCloseRecommendedBooksDia == null) {
        break missingId;
      }

      id = R.id.recy_recommended_books_dia;
      WrapRecyclerView recyRecommendedBooksDia = ViewBindings.findChildViewById(rootView, id);
      if (recyRecommendedBooksDia == null) {
        break missingId;
      }

      id = R.id.tv_author_recommended_books_dia;
      TextView tvAuthorRecommendedBooksDia = ViewBindings.findChildViewById(rootView, id);
      if (tvAuthorRecommendedBooksDia == null) {
        break missingId;
      }

      id = R.id.tv_ok_recommended_books_dia;
      TextView tvOkRecommendedBooksDia = ViewBindings.findChildViewById(rootView, id);
      if (tvOkRecommendedBooksDia == null) {
        break missingId;
      }

      id = R.id.tv_til_recommended_books_dia;
      TextView tvTilRecommendedBooksDia = ViewBindings.findChildViewById(rootView, id);
      if (tvTilRecommendedBooksDia == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeed. The cast throws ClassCastException if the
      // layout's root view is not a LinearLayout.
      return new DialogRecommendedBooksBinding((LinearLayout) rootView, clRecommendedBooksDia,
          imageView3, imageView4, imgBookRecommendedBooksDia, imgCloseRecommendedBooksDia,
          recyRecommendedBooksDia, tvAuthorRecommendedBooksDia, tvOkRecommendedBooksDia,
          tvTilRecommendedBooksDia);
    }
    // getResourceName gives the full name in package:type/entry form, so the message points at the
    // exact id that was absent.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout without a required view fails here at bind time, rather than handing back a binding
    // with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
