/*
 * Wraps the dialog_vip_privilege layout, whose ConstraintLayout root holds 25 required child
 * views: containers, images, a Switch, two WrapRecyclerView lists, a TffTextPhoneView and several
 * TextViews. inflate creates the tree and forwards it to bind. bind looks each child up by ID in
 * field order and, once all are found, passes them to the private constructor. Adding or removing
 * a view therefore means changing the field, the constructor parameter, the constructor assignment
 * and the lookup together. Any missing child ends binding with a NullPointerException naming its
 * ID.
 */
package com.solritec.fqyd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solritec.fqyd.R;
import com.solritec.fqyd.read.utils.TffTextPhoneView;
import com.aldano.library.widget.recycle.WrapRecyclerView;

public final class DialogVipPrivilegeBinding implements ViewBinding {
  /**
   * Returned by getRoot. It comes from casting the view handed to bind, so the layout's top
   * element must be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clBuyVipData;

  @NonNull
  public final ConstraintLayout clDescription;

  @NonNull
  public final ImageView imgAliCheck;

  @NonNull
  public final ImageView imgBackDescriptionVipDia;

  @NonNull
  public final ImageView imgWechatCheck;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final LinearLayout llDownVipPrivilegeDia;

  @NonNull
  public final LinearLayout llPayVipDia;

  @NonNull
  public final LinearLayout llPayWechatVip;

  /**
   * recyDescriptionVipDia and recyMoneyDia are declared as WrapRecyclerView, so bind requires
   * views of that class under recy_description_vip_dia and recy_money_dia. A plain view there
   * throws ClassCastException during bind.
   */
  @NonNull
  public final WrapRecyclerView recyDescriptionVipDia;

  @NonNull
  public final WrapRecyclerView recyMoneyDia;

  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final RelativeLayout rlPayAliVip;

  @NonNull
  public final RelativeLayout rlPayWechatVip;

  /**
   * Declared as android.widget.Switch, so the view with ID sw_sign_reminder must be that class or
   * a subclass.
   */
  @NonNull
  public final Switch swSignReminder;

  @NonNull
  public final TextView textView7;

  @NonNull
  public final TextView tv3;

  @NonNull
  public final TextView tvCloseAdDia;

  @NonNull
  public final TextView tvGoldDeductible;

  /**
   * Typed as TffTextPhoneView rather than TextView, so tv_money_vip_buy must be declared with that
   * class in the layout.
   */
  @NonNull
  public final TffTextPhoneView tvMoneyVipBuy;

  @NonNull
  public final TextView tvReportAdDia;

  @NonNull
  public final TextView tvStartVideoAdDia;

  @NonNull
  public final TextView tvToVipAct;

  @NonNull
  public final TextView tvVipPolicyDia;

  /**
   * Typed as plain View, so any view class under view_start_video_ad_dia satisfies the lookup.
   */
  @NonNull
  public final View viewStartVideoAdDia;

  /**
   * Private, so bind is the sole source of these 26 arguments: the root plus 25 children, in the
   * same order as the fields.
   */
  private DialogVipPrivilegeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clBuyVipData, @NonNull ConstraintLayout clDescription,
      @NonNull ImageView imgAliCheck, @NonNull ImageView imgBackDescriptionVipDia,
      @NonNull ImageView imgWechatCheck, @NonNull LinearLayout linearLayout,
      @NonNull LinearLayout llDownVipPrivilegeDia, @NonNull LinearLayout llPayVipDia,
      @NonNull LinearLayout llPayWechatVip, @NonNull WrapRecyclerView recyDescriptionVipDia,
      @NonNull WrapRecyclerView recyMoneyDia, @NonNull RelativeLayout relativeLayout,
      @NonNull RelativeLayout rlPayAliVip, @NonNull RelativeLayout rlPayWechatVip,
      @NonNull Switch swSignReminder, @NonNull TextView textView7, @NonNull TextView tv3,
      @NonNull TextView tvCloseAdDia, @NonNull TextView tvGoldDeductible,
      @NonNull TffTextPhoneView tvMoneyVipBuy, @NonNull TextView tvReportAdDia,
      @NonNull TextView tvStartVideoAdDia, @NonNull TextView tvToVipAct,
      @NonNull TextView tvVipPolicyDia, @NonNull View viewStartVideoAdDia) {
    this.rootView = rootView;
    this.clBuyVipData = clBuyVipData;
    this.clDescription = clDescription;
    this.imgAliCheck = imgAliCheck;
    this.imgBackDescriptionVipDia = imgBackDescriptionVipDia;
    this.imgWechatCheck = imgWechatCheck;
    this.linearLayout = linearLayout;
    this.llDownVipPrivilegeDia = llDownVipPrivilegeDia;
    this.llPayVipDia = llPayVipDia;
    this.llPayWechatVip = llPayWechatVip;
    this.recyDescriptionVipDia = recyDescriptionVipDia;
    this.recyMoneyDia = recyMoneyDia;
    this.relativeLayout = relativeLayout;
    this.rlPayAliVip = rlPayAliVip;
    this.rlPayWechatVip = rlPayWechatVip;
    this.swSignReminder = swSignReminder;
    this.textView7 = textView7;
    this.tv3 = tv3;
    this.tvCloseAdDia = tvCloseAdDia;
    this.tvGoldDeductible = tvGoldDeductible;
    this.tvMoneyVipBuy = tvMoneyVipBuy;
    this.tvReportAdDia = tvReportAdDia;
    this.tvStartVideoAdDia = tvStartVideoAdDia;
    this.tvToVipAct = tvToVipAct;
    this.tvVipPolicyDia = tvVipPolicyDia;
    this.viewStartVideoAdDia = viewStartVideoAdDia;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogVipPrivilegeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater builds no layout params for the root. The caller must place the
    // view itself, for example as dialog content.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVipPrivilegeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here. Attaching happens only through addView when attachToParent
    // is true, and then parent must be non-null.
    View root = inflater.inflate(R.layout.dialog_vip_privilege, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVipPrivilegeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The 25 lookups run from cl_buy_vip_data down to view_start_video_ad_dia, and the first null
    // jumps past the return with id set to that ID. If both tv3 and tv_vip_policy_dia are absent,
    // tv3 is reported because it is checked first.
    missingId: {
      id = R.id.cl_buy_vip_data;
      ConstraintLayout clBuyVipData = ViewBindings.findChildViewById(rootView, id);
      if (clBuyVipData == null) {
        break missingId;
      }

      id = R.id.cl_description;
      ConstraintLayout clDescription = ViewBindings.findChildViewById(rootView, id);
      if (clDescription == null) {
        break missingId;
      }

      id = R.id.img_ali_check;
      ImageView imgAliCheck = ViewBindings.findChildViewById(rootView, id);
      if (imgAliCheck == null) {
        break missingId;
      }

      id = R.id.img_back_description_vip_dia;
      ImageView imgBackDescriptionVipDia = ViewBindings.findChildViewById(rootView, id);
      if (imgBackDescriptionVipDia == null) {
        break missingId;
      }

      id = R.id.img_wechat_check;
      ImageView imgWechatCheck = ViewBindings.findChildViewById(rootView, id);
      if (imgWechatCheck == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.ll_down_vip_privilege_dia;
      LinearLayout llDownVipPrivilegeDia = ViewBindings.findChildViewById(rootView, id);
      if (llDownVipPrivilegeDia == null) {
        break missingId;
      }

      id = R.id.ll_pay_vip_dia;
      LinearLayout llPayVipDia = ViewBindings.findChildViewById(rootView, id);
      if (llPayVipDia == null) {
        break missingId;
      }

      id = R.id.ll_pay_wechat_vip;
      LinearLayout llPayWechatVip = ViewBindings.findChildViewById(rootView, id);
      if (llPayWechatVip == null) {
        break missingId;
      }

      id = R.id.recy_description_vip_dia;
      WrapRecyclerView recyDescriptionVipDia = ViewBindings.findChildViewById(rootView, id);
      if (recyDescriptionVipDia == null) {
        break missingId;
      }

      id = R.id.recy_money_dia;
      WrapRecyclerView recyMoneyDia = ViewBindings.findChildViewById(rootView, id);
      if (recyMoneyDia == null) {
        break missingId;
      }

      id = R.id.relativeLayout;
      RelativeLayout relativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout == null) {
        break missingId;
      }

      id = R.id.rl_pay_ali_vip;
      RelativeLayout rlPayAliVip = ViewBindings.findChildViewById(rootView, id);
      if (rlPayAliVip == null) {
        break missingId;
      }

      id = R.id.rl_pay_wechat_vip;
      RelativeLayout rlPayWechatVip = ViewBindings.findChildViewById(rootView, id);
      if (rlPayWechatVip == null) {
        break missingId;
      }

      id = R.id.sw_sign_reminder;
      // The generic result is cast on assignment, so a view of another class under
      // sw_sign_reminder throws ClassCastException here rather than reaching the null check.
      Switch swSignReminder = ViewBindings.findChildViewById(rootView, id);
      if (swSignReminder == null) {
        break missingId;
      }

      id = R.id.textView7;
      TextView textView7 = ViewBindings.findChildViewById(rootView, id);
      if (textView7 == null) {
        break missingId;
      }

      id = R.id.tv3;
      TextView tv3 = ViewBindings.findChildViewById(rootView, id);
      if (tv3 == null) {
        break missingId;
      }

      id = R.id.tv_close_ad_dia;
      TextView tvCloseAdDia = ViewBindings.findChildViewById(rootView, id);
      if (tvCloseAdDia == null) {
        break missingId;
      }

      id = R.id.tv_gold_deductible;
      TextView tvGoldDeductible = ViewBindings.findChildViewById(rootView, id);
      if (tvGoldDeductible == null) {
        break missingId;
      }

      id = R.id.tv_money_vip_buy;
      // Same assignment cast: tv_money_vip_buy must be a TffTextPhoneView, or this line throws
      // before the null check.
      TffTextPhoneView tvMoneyVipBuy = ViewBindings.findChildViewById(rootView, id);
      if (tvMoneyVipBuy == null) {
        break missingId;
      }

      id = R.id.tv_report_ad_dia;
      TextView tvReportAdDia = ViewBindings.findChildViewById(rootView, id);
      if (tvReportAdDia == null) {
        break missingId;
      }

      id = R.id.tv_start_video_ad_dia;
      TextView tvStartVideoAdDia = ViewBindings.findChildViewById(rootView, id);
      if (tvStartVideoAdDia == null) {
        break missingId;
      }

      id = R.id.tv_to_vip_act;
      TextView tvToVipAct = ViewBindings.findChildViewById(rootView, id);
      if (tvToVipAct == null) {
        break missingId;
      }

      id = R.id.tv_vip_policy_dia;
      TextView tvVipPolicyDia = ViewBindings.findChildViewById(rootView, id);
      if (tvVipPolicyDia == null) {
        break missingId;
      }

      id = R.id.view_start_video_ad_dia;
      // Last lookup. Passing this check means every earlier one passed too, since each failure
      // leaves the block before reaching here.
      View viewStartVideoAdDia = ViewBindings.findChildViewById(rootView, id);
      if (viewStartVideoAdDia == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout. A layout rooted in another class throws
      // ClassCastException here even when every child is present.
      return new DialogVipPrivilegeBinding((ConstraintLayout) rootView, clBuyVipData, clDescription,
          imgAliCheck, imgBackDescriptionVipDia, imgWechatCheck, linearLayout, llDownVipPrivilegeDia,
          llPayVipDia, llPayWechatVip, recyDescriptionVipDia, recyMoneyDia, relativeLayout,
          rlPayAliVip, rlPayWechatVip, swSignReminder, textView7, tv3, tvCloseAdDia, tvGoldDeductible,
          tvMoneyVipBuy, tvReportAdDia, tvStartVideoAdDia, tvToVipAct, tvVipPolicyDia,
          viewStartVideoAdDia);
    }
    // id still holds the first missing ID. getResourceName gives its full resource name so the
    // exception text names the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
