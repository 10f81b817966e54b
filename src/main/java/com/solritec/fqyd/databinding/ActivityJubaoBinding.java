/*
 * Binds the activity_jubao layout to typed references. inflate builds the view tree and hands its
 * root to bind. bind looks up eleven child views by ID and passes them, with the root, to the
 * private constructor. The resulting binding never changes, and callers reach views through its
 * public final fields instead of repeated lookups. If any required view is absent, bind throws
 * rather than returning a partial binding, so removing or renaming one of these IDs in the layout
 * fails at bind time.
 */
package com.solritec.fqyd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solritec.fqyd.R;

public final class ActivityJubaoBinding implements ViewBinding {
  /**
   * Root of the inflated tree, kept private and exposed only through getRoot; its ConstraintLayout
   * type depends on the cast in bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etContent;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final LinearLayout ll;

  @NonNull
  public final LinearLayout ll2;

  @NonNull
  public final LinearLayout llTop;

  @NonNull
  public final RecyclerView recy;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tvContentNum;

  @NonNull
  public final TextView tvOk;

  @NonNull
  public final TextView tvTitle;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so no field is ever assigned
   * null.
   */
  private ActivityJubaoBinding(@NonNull ConstraintLayout rootView, @NonNull EditText etContent,
      @NonNull EditText etPhone, @NonNull ImageView imgClose, @NonNull LinearLayout ll,
      @NonNull LinearLayout ll2, @NonNull LinearLayout llTop, @NonNull RecyclerView recy,
      @NonNull TextView tv2, @NonNull TextView tvContentNum, @NonNull TextView tvOk,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.etContent = etContent;
    this.etPhone = etPhone;
    this.imgClose = imgClose;
    this.ll = ll;
    this.ll2 = ll2;
    this.llTop = llTop;
    this.recy = recy;
    this.tv2 = tv2;
    this.tvContentNum = tvContentNum;
    this.tvOk = tvOk;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityJubaoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityJubaoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. Attaching by hand below keeps root as the
    // layout's own root, whereas inflating with attach set to true would return the parent
    // instead.
    View root = inflater.inflate(R.layout.activity_jubao, parent, false);
    // Passing true requires a non-null parent; with a null parent the addView call throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityJubaoBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: each failed lookup breaks out to the error path below, and success returns
    // from inside, so the code after the block runs only when a view is missing.
    missingId: {
      // id is assigned before every lookup so that, on a break, it still holds the ID of the first
      // view not found.
      id = R.id.et_content;
      EditText etContent = ViewBindings.findChildViewById(rootView, id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.et_phone;
      EditText etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.img_close;
      ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.ll;
      LinearLayout ll = ViewBindings.findChildViewById(rootView, id);
      if (ll == null) {
        break missingId;
      }

      id = R.id.ll2;
      LinearLayout ll2 = ViewBindings.findChildViewById(rootView, id);
      if (ll2 == null) {
        break missingId;
      }

      id = R.id.ll_top;
      LinearLayout llTop = ViewBindings.findChildViewById(rootView, id);
      if (llTop == null) {
        break missingId;
      }

      id = R.id.recy;
      RecyclerView recy = ViewBindings.findChildViewById(rootView, id);
      if (recy == null) {
        break missingId;
      }

      id = R.id.tv2;
      TextView tv2 = ViewBindings.findChildViewById(rootView, id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.tv_content_num;
      TextView tvContentNum = ViewBindings.findChildViewById(rootView, id);
      if (tvContentNum == null) {
        break missingId;
      }

      id = R.id.tv_ok;
      TextView tvOk = ViewBindings.findChildViewById(rootView, id);
      if (tvOk == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a ConstraintLayout, even when
      // all eleven IDs were found.
      return new ActivityJubaoBinding((ConstraintLayout) rootView, etContent, etPhone, imgClose,
          ll, ll2, llTop, recy, tv2, tvContentNum, tvOk, tvTitle);
    }
    // Example: if et_phone is missing, id holds R.id.et_phone, and the message ends with that
    // entry's resource name, of the form package:id/et_phone.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
