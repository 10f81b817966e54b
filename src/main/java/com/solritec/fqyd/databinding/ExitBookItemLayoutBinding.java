/*
 * Binds the exit_book_item_layout item view: an image, two text views and the LinearLayout root,
 * which is exposed both through getRoot and as the ll field. bind looks up the three child views
 * in order, reports the first missing one by name, and builds the binding only when all of them
 * exist.
 */
package com.solritec.fqyd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solritec.fqyd.R;
import com.aldano.library.widget.RoundView.RoundedImageView;

public final class ExitBookItemLayoutBinding implements ViewBinding {
  @NonNull
 private final LinearLayout rootView;

  private ExitBookItemLayoutBinding(@NonNull LinearLayout rootView2, @NonNull RoundedImageView imgPic2, @NonNull LinearLayout ll2, @NonNull TextView tvNum2, @NonNull TextView tvTitle2) {
    this.rootView = rootView2;
    this.imgPic = imgPic2;
    this.ll = ll2;
    this.tvNum = tvNum2;
    this.tvTitle = tvTitle2;
  }

  @NonNull
  public LinearLayout getRoot() {
    return this.rootView;
  }

  @NonNull
 public final RoundedImageView imgPic;
  @NonNull
 public final LinearLayout ll;
  @NonNull
 public final TextView tvNum;
  @NonNull
 public final TextView tvTitle;

  @NonNull
  public static ExitBookItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExitBookItemLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToParent false so the view is not attached twice; when attaching is
    // requested, addView on the given parent does it.
    View root = inflater.inflate(R.layout.exit_book_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExitBookItemLayoutBinding bind(@NonNull View rootView2) {
    // img_pic is searched for among the root's children, while ll needs no lookup because it is
    // the root itself.
    int id = R.id.img_pic;
    RoundedImageView imgPic2 = (RoundedImageView) ViewBindings.findChildViewById(rootView2, R.id.img_pic);
    if (imgPic2 != null) {
      // The root layout itself is also bound as "ll"
      LinearLayout linearLayout = (LinearLayout) rootView2;
      // The cast to LinearLayout above runs before tv_num is looked up, so a root of another type
      // throws ClassCastException even if tv_num and tv_title exist.
      id= R.id.tv_num;
      TextView tvNum2 = (TextView) ViewBindings.findChildViewById(rootView2, R.id.tv_num);
      if (tvNum2 != null) {
        id= R.id.tv_title;
        TextView tvTitle2 = (TextView) ViewBindings.findChildViewById(rootView2, R.id.tv_title);
        if (tvTitle2 != null) {
          // linearLayout is passed for both rootView and ll, so the two fields refer to the same
          // object and a change made through one shows through the other.
          return new ExitBookItemLayoutBinding(linearLayout, imgPic2, linearLayout, tvNum2, tvTitle2);
        }
      }
    }
    throw new NullPointerException("Missing required view with ID: ".concat(rootView2.getResources().getResourceName(id)));
  }
}
