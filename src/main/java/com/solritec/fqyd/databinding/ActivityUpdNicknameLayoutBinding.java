/*
 * Wraps the activity_upd_nickname_layout layout, rooted at a LinearLayout, in an object with typed
 * references to five views: a ConstraintLayout, the etName EditText, the imgBack ImageView and the
 * tvNum and tvOk TextViews. inflate builds the tree and passes it to bind. bind finds each view by
 * ID, throws on the first one absent, and otherwise calls the private constructor, so every field
 * of an instance is non-null.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solritec.fqyd.R;

public final class ActivityUpdNicknameLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clTil;

  @NonNull
  public final EditText etName;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvOk;

  private ActivityUpdNicknameLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clTil, @NonNull EditText etName, @NonNull ImageView imgBack,
      @NonNull TextView tvNum, @NonNull TextView tvOk) {
    this.rootView = rootView;
    this.clTil = clTil;
    this.etName = etName;
    this.imgBack = imgBack;
    this.tvNum = tvNum;
    this.tvOk = tvOk;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUpdNicknameLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the caller places getRoot() in a hierarchy
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUpdNicknameLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater receives parent only to derive layout params; attaching happens below, and only
    // when requested.
    View root = inflater.inflate(R.layout.activity_upd_nickname_layout, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must not be null, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUpdNicknameLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      // IDs are snake_case while fields are camelCase; for example, et_name is stored as etName.
      id = R.id.cl_til;
      ConstraintLayout clTil = ViewBindings.findChildViewById(rootView, id);
      if (clTil == null) {
        break missingId;
      }

      id = R.id.et_name;
      EditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.img_back;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.tv_num;
      TextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tv_ok;
      TextView tvOk = ViewBindings.findChildViewById(rootView, id);
      if (tvOk == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other root type throws
      // ClassCastException.
      return new ActivityUpdNicknameLayoutBinding((LinearLayout) rootView, clTil, etName, imgBack,
          tvNum, tvOk);
    }
    // id still holds the ID whose lookup failed, so the message names that view, for example one
    // ending in id/tv_ok when only tv_ok is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
