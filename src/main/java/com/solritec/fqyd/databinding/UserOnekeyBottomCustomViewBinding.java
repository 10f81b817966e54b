/*
 * Binds a user_onekey_bottom_custom_view tree whose LinearLayout root must contain three
 * LinearLayouts with ids ll_phone_login, ll_qq_login and ll_wx_login. inflate loads the layout and
 * delegates to bind. bind looks the three ids up in that order and either returns a fully
 * populated instance or throws naming the first missing id.
 */
package com.solritec.fqyd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solritec.fqyd.R;

public final class UserOnekeyBottomCustomViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each of the three public fields is non-null after construction, because the only constructor
   * is private and is reached only after every lookup succeeds.
   */
  @NonNull
  public final LinearLayout llPhoneLogin;

  @NonNull
  public final LinearLayout llQqLogin;

  @NonNull
  public final LinearLayout llWxLogin;

  private UserOnekeyBottomCustomViewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llPhoneLogin, @NonNull LinearLayout llQqLogin,
      @NonNull LinearLayout llWxLogin) {
    this.rootView = rootView;
    this.llPhoneLogin = llPhoneLogin;
    this.llQqLogin = llQqLogin;
    this.llWxLogin = llWxLogin;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserOnekeyBottomCustomViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserOnekeyBottomCustomViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.user_onekey_bottom_custom_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserOnekeyBottomCustomViewBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup so that the throw below reports the right one. With
    // ll_phone_login and ll_qq_login present and ll_wx_login absent, the message names
    // ll_wx_login.
    missingId: {
      id = R.id.ll_phone_login;
      LinearLayout llPhoneLogin = ViewBindings.findChildViewById(rootView, id);
      if (llPhoneLogin == null) {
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

      return new UserOnekeyBottomCustomViewBinding((LinearLayout) rootView, llPhoneLogin, llQqLogin,
          llWxLogin);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
