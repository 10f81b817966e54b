/*
 * Holds direct references to the views of the dialog_withdraw_cash layout, so callers can reach
 * its two check boxes, their containers, the close image and the text views without repeated
 * lookups. Callers get an instance through inflate, which inflates the layout and hands the root
 * to bind, or by calling bind alone on a view that is already inflated. bind resolves all eleven
 * children before the private constructor runs, so every public field is set and non-null once an
 * instance exists. A layout lacking any of them fails with a NullPointerException instead.
 */
package com.solritec.fqyd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solritec.fqyd.R;

public final class DialogWithdrawCashBinding implements ViewBinding {
  @NonNull
 private final ConstraintLayout rootView;

  /**
   * Private, so instances come only from bind, which passes in views it has already found; the
   * fields are final and are never reassigned afterwards.
   */
  private DialogWithdrawCashBinding(@NonNull ConstraintLayout rootView2, @NonNull CheckBox ckAli2, @NonNull CheckBox ckWx2, @NonNull ConstraintLayout clAli2, @NonNull ConstraintLayout clWx2, @NonNull ImageView imgClose2, @NonNull LinearLayout llAli2, @NonNull LinearLayout llWx2, @NonNull TextView tvOk2, @NonNull TextView tvTil2, @NonNull TextView tvWx2, @NonNull TextView tvZfb2) {
    this.rootView = rootView2;
    this.ckAli = ckAli2;
    this.ckWx = ckWx2;
    this.clAli = clAli2;
    this.clWx = clWx2;
    this.imgClose = imgClose2;
    this.llAli = llAli2;
    this.llWx = llWx2;
    this.tvOk = tvOk2;
    this.tvTil = tvTil2;
    this.tvWx = tvWx2;
    this.tvZfb = tvZfb2;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return this.rootView;
  }

  @NonNull
 public final CheckBox ckAli;
  @NonNull
 public final CheckBox ckWx;
  @NonNull
 public final ConstraintLayout clAli;
  @NonNull
 public final ConstraintLayout clWx;
  @NonNull
 public final ImageView imgClose;
  @NonNull
 public final LinearLayout llAli;
  @NonNull
 public final LinearLayout llWx;
  @NonNull
 public final TextView tvOk;
  @NonNull
 public final TextView tvTil;
  @NonNull
 public final TextView tvWx;
  @NonNull
 public final TextView tvZfb;

  @NonNull
  public static DialogWithdrawCashBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and stays
    // detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWithdrawCashBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach; attaching is done by addView below, so a true
    // attachToParent with a null parent throws NullPointerException there.
    View root = inflater.inflate(R.layout.dialog_withdraw_cash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWithdrawCashBinding bind(@NonNull View rootView2) {
    // id always holds the ID about to be looked up, so when a lookup returns null the chain falls
    // through with id naming that view; for example, if ck_ali and ck_wx are found but cl_ali is
    // not, id is R.id.cl_ali.
    int id = R.id.ck_ali;
    CheckBox ckAli2 = (CheckBox) ViewBindings.findChildViewById(rootView2, R.id.ck_ali);
    if (ckAli2 != null) {
      id= R.id.ck_wx;
      CheckBox ckWx2 = (CheckBox) ViewBindings.findChildViewById(rootView2, R.id.ck_wx);
      if (ckWx2 != null) {
        id= R.id.cl_ali;
        ConstraintLayout clAli2 = (ConstraintLayout) ViewBindings.findChildViewById(rootView2, R.id.cl_ali);
        if (clAli2 != null) {
          id= R.id.cl_wx;
          ConstraintLayout clWx2 = (ConstraintLayout) ViewBindings.findChildViewById(rootView2, R.id.cl_wx);
          if (clWx2 != null) {
            id= R.id.img_close;
            ImageView imgClose2 = (ImageView) ViewBindings.findChildViewById(rootView2, R.id.img_close);
            if (imgClose2 != null) {
              id= R.id.ll_ali;
              LinearLayout llAli2 = (LinearLayout) ViewBindings.findChildViewById(rootView2, R.id.ll_ali);
              if (llAli2 != null) {
                id= R.id.ll_wx;
                LinearLayout llWx2 = (LinearLayout) ViewBindings.findChildViewById(rootView2, R.id.ll_wx);
                if (llWx2 != null) {
                  id= R.id.tv_ok;
                  TextView tvOk2 = (TextView) ViewBindings.findChildViewById(rootView2, R.id.tv_ok);
                  if (tvOk2 != null) {
                    id= R.id.tv_til;
                    TextView tvTil2 = (TextView) ViewBindings.findChildViewById(rootView2, R.id.tv_til);
                    if (tvTil2 != null) {
                      id= R.id.tv_wx;
                      TextView tvWx2 = (TextView) ViewBindings.findChildViewById(rootView2, R.id.tv_wx);
                      if (tvWx2 != null) {
                        id= R.id.tv_zfb;
                        TextView tvZfb2 = (TextView) ViewBindings.findChildViewById(rootView2, R.id.tv_zfb);
                        if (tvZfb2 != null) {
                          // The root is cast to ConstraintLayout, so binding a view of any other
                          // type throws ClassCastException even when all children exist.
                          return new DialogWithdrawCashBinding((ConstraintLayout) rootView2, ckAli2, ckWx2, clAli2, clWx2, imgClose2, llAli2, llWx2, tvOk2, tvTil2, tvWx2, tvZfb2);
                        }
                      }
                    }
                  }
                }
              }
            }
          }
        }
      }
    }
    // getResourceName turns the numeric id into its package:type/name form, so the message
    // identifies the first view that was missing.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView2.getResources().getResourceName(id)));
  }
}
