/*
 * Binds the login code layout, rooted at a RelativeLayout, and exposes twelve required child views
 * as final fields. The inflate methods build the view tree and hand it to bind, and bind can also
 * wrap a root inflated elsewhere. bind looks up each child by id in a fixed order and calls the
 * constructor only after all are found, so every field of a returned instance is non-null. The
 * root is not cast until construction, so its type is checked last.
 */
package com.solritec.fqyd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solritec.fqyd.R;
import com.solritec.fqyd.read.utils.TffEditPhoneView;

public final class LoginCodeLayoutBinding implements ViewBinding {
  /**
   * Returned by getRoot; unlike the children, it is not looked up but taken from the view passed
   * to bind.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CheckBox cbAgree;

  @NonNull
  public final TffEditPhoneView edPhoneCode;

  @NonNull
  public final TffEditPhoneView edPhoneCode2;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final LinearLayout ll1;

  @NonNull
  public final LinearLayout llClick;

  @NonNull
  public final LinearLayout llQqLogin;

  @NonNull
  public final LinearLayout llWxLogin;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tvAgree;

  @NonNull
  public final TextView tvLogin;

  @NonNull
  public final TextView tvRecode;

  /**
   * Private, so the only way to get an instance is bind, which supplies a non-null view for every
   * parameter.
   */
  private LoginCodeLayoutBinding(@NonNull RelativeLayout rootView, @NonNull CheckBox cbAgree,
      @NonNull TffEditPhoneView edPhoneCode, @NonNull TffEditPhoneView edPhoneCode2,
      @NonNull ImageView imgBack, @NonNull LinearLayout ll1, @NonNull LinearLayout llClick,
      @NonNull LinearLayout llQqLogin, @NonNull LinearLayout llWxLogin, @NonNull TextView tv1,
      @NonNull TextView tvAgree, @NonNull TextView tvLogin, @NonNull TextView tvRecode) {
    this.rootView = rootView;
    this.cbAgree = cbAgree;
    this.edPhoneCode = edPhoneCode;
    this.edPhoneCode2 = edPhoneCode2;
    this.imgBack = imgBack;
    this.ll1 = ll1;
    this.llClick = llClick;
    this.llQqLogin = llQqLogin;
    this.llWxLogin = llWxLogin;
    this.tv1 = tv1;
    this.tvAgree = tvAgree;
    this.tvLogin = tvLogin;
    this.tvRecode = tvRecode;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginCodeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginCodeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachment off and calling addView afterwards lets the parent provide layout
    // params, and a true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.login_code_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginCodeLayoutBinding bind(@NonNull View rootView) {
    // The first missing child breaks out of the block and is reported by resource name.
    int id;
    missingId: {
      // Lookups run in the order of this block; at a break, id still holds the id just searched,
      // which is what the exception reports.
      id = R.id.cb_agree;
      CheckBox cbAgree = ViewBindings.findChildViewById(rootView, id);
      if (cbAgree == null) {
        break missingId;
      }

      // edPhoneCode and edPhoneCode2 are separate ids and separate lookups, and each must resolve
      // to a TffEditPhoneView; a view with the id but of another type fails with
      // ClassCastException at the assignment.
      id = R.id.ed_phone_code;
      TffEditPhoneView edPhoneCode = ViewBindings.findChildViewById(rootView, id);
      if (edPhoneCode == null) {
        break missingId;
      }

      id = R.id.ed_phone_code2;
      TffEditPhoneView edPhoneCode2 = ViewBindings.findChildViewById(rootView, id);
      if (edPhoneCode2 == null) {
        break missingId;
      }

      id = R.id.img_back;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.ll1;
      LinearLayout ll1 = ViewBindings.findChildViewById(rootView, id);
      if (ll1 == null) {
        break missingId;
      }

      id = R.id.ll_click;
      LinearLayout llClick = ViewBindings.findChildViewById(rootView, id);
      if (llClick == null) {
        break missingId;
      }

      id = R.id.ll_qq_login;
      LinearLayout llQqLogin = ViewBindings.findChildViewById(rootView, id);
      if (llQqLogin == null) {
        break missingId;
      }

      id = R.id.ll_wx_login;
      LinearLayout llWxLogin = ViewBindings.findChildViewById(rootView, id);
      if (llWxLogin == null) {
        break missingId;
      }

      id = R.id.tv1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv_agree;
      TextView tvAgree = ViewBindings.findChildViewById(rootView, id);
      if (tvAgree == null) {
        break missingId;
      }

      id = R.id.tv_login;
      TextView tvLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvLogin == null) {
        break missingId;
      }

      id = R.id.tv_recode;
      TextView tvRecode = ViewBindings.findChildViewById(rootView, id);
      if (tvRecode == null) {
        break missingId;
      }

      // The root is cast only here, after all twelve lookups, so a ViewGroup root of another type
      // passes every lookup and then fails with ClassCastException.
      return new LoginCodeLayoutBinding((RelativeLayout) rootView, cbAgree, edPhoneCode,
          edPhoneCode2, imgBack, ll1, llClick, llQqLogin, llWxLogin, tv1, tvAgree, tvLogin,
          tvRecode);
    }
    // Example: with only tv_agree absent, the first nine lookups succeed, id stays R.id.tv_agree,
    // and the thrown message ends with that resource's full name; tv_login and tv_recode are never
    // searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
