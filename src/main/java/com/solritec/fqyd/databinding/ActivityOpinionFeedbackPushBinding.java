/*
 * Binds the activity_opinion_feedback_push layout to typed fields: four EditTexts, a
 * WrapRecyclerView, an ImageView, a ConstraintLayout and four TextViews, all under a
 * ConstraintLayout root. Instances come only from bind, either directly on an existing view or
 * through the inflate overloads, which inflate the layout and pass its root on. bind checks the
 * eleven ids in declaration order and stops at the first one not found, throwing a
 * NullPointerException with that id's resource name. Every field of a returned binding is
 * therefore non-null and belongs to the same inflated tree as getRoot.
 */
package com.solritec.fqyd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solritec.fqyd.R;
import com.aldano.library.widget.recycle.WrapRecyclerView;

public final class ActivityOpinionFeedbackPushBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clTilPush;

  /**
   * The field holds the EditText view itself, so reading its text later returns whatever is in the
   * field at that moment, not a copy taken at bind time.
   */
  @NonNull
  public final EditText etContentOpinionFeedbackPush;

  @NonNull
  public final EditText etPhoneOpinionFeedbackPushAct;

  @NonNull
  public final EditText etQqOpinionFeedbackPushAct;

  @NonNull
  public final EditText etWxOpinionFeedbackPushAct;

  @NonNull
  public final ImageView imgBackOpinionFeedbackPush;

  @NonNull
  public final WrapRecyclerView recyPicOpinionFeedbackPushAct;

  @NonNull
  public final TextView tvContactInformation;

  @NonNull
  public final TextView tvNumContentOpinionFeedbackPush;

  @NonNull
  public final TextView tvPicNumOpinionFeedbackPush;

  @NonNull
  public final TextView tvSubmitOpinionFeedbackPush;

  /**
   * Private, so callers must go through bind, which has null-checked all eleven views before
   * calling it.
   */
  private ActivityOpinionFeedbackPushBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clTilPush, @NonNull EditText etContentOpinionFeedbackPush,
      @NonNull EditText etPhoneOpinionFeedbackPushAct,
      @NonNull EditText etQqOpinionFeedbackPushAct,
      @NonNull EditText etWxOpinionFeedbackPushAct,
      @NonNull ImageView imgBackOpinionFeedbackPush,
      @NonNull WrapRecyclerView recyPicOpinionFeedbackPushAct,
      @NonNull TextView tvContactInformation,
      @NonNull TextView tvNumContentOpinionFeedbackPush,
      @NonNull TextView tvPicNumOpinionFeedbackPush,
      @NonNull TextView tvSubmitOpinionFeedbackPush) {
    this.rootView = rootView;
    this.clTilPush = clTilPush;
    this.etContentOpinionFeedbackPush = etContentOpinionFeedbackPush;
    this.etPhoneOpinionFeedbackPushAct = etPhoneOpinionFeedbackPushAct;
    this.etQqOpinionFeedbackPushAct = etQqOpinionFeedbackPushAct;
    this.etWxOpinionFeedbackPushAct = etWxOpinionFeedbackPushAct;
    this.imgBackOpinionFeedbackPush = imgBackOpinionFeedbackPush;
    this.recyPicOpinionFeedbackPushAct = recyPicOpinionFeedbackPushAct;
    this.tvContactInformation = tvContactInformation;
    this.tvNumContentOpinionFeedbackPush = tvNumContentOpinionFeedbackPush;
    this.tvPicNumOpinionFeedbackPush = tvPicNumOpinionFeedbackPush;
    this.tvSubmitOpinionFeedbackPush = tvSubmitOpinionFeedbackPush;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOpinionFeedbackPushBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent, so the root's layout attributes produce no LayoutParams until
    // it is placed in a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOpinionFeedbackPushBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false so inflate returns the layout root. Attaching here would return parent
    // instead and send the wrong view to bind.
    View root = inflater.inflate(R.layout.activity_opinion_feedback_push, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Usable on any view whose subtree contains all eleven ids. Each step assigns id before
   * searching, so after a break id names the view that was absent.
   */
  @NonNull
  public static ActivityOpinionFeedbackPushBinding bind(@NonNull View rootView) {
    // On leaving the block, id holds the first required view that was not found.
    int id;
    missingId: {
      // The check order is the field order. If both et_qq_opinion_feedback_push_act and
      // tv_submit_opinion_feedback_push are missing, the message names
      // et_qq_opinion_feedback_push_act and the search stops there.
      id = R.id.cl_til_push;
      ConstraintLayout clTilPush = ViewBindings.findChildViewById(rootView, id);
      if (clTilPush == null) {
        break missingId;
      }

      id = R.id.et_content_opinion_feedback_push;
      EditText etContentOpinionFeedbackPush = ViewBindings.findChildViewById(rootView, id);
      if (etContentOpinionFeedbackPush == null) {
        break missingId;
      }

      id = R.id.et_phone_opinion_feedback_push_act;
      EditText etPhoneOpinionFeedbackPushAct = ViewBindings.findChildViewById(rootView, id);
      if (etPhoneOpinionFeedbackPushAct == null) {
        break missingId;
      }

      id = R.id.et_qq_opinion_feedback_push_act;
      EditText etQqOpinionFeedbackPushAct = ViewBindings.findChildViewById(rootView, id);
      if (etQqOpinionFeedbackPushAct == null) {
        break missingId;
      }

      id = R.id.et_wx_opinion_feedback_push_act;
      EditText etWxOpinionFeedbackPushAct = ViewBindings.findChildViewById(rootView, id);
      if (etWxOpinionFeedbackPushAct == null) {
        break missingId;
      }

      id = R.id.img_back_opinion_feedback_push;
      ImageView imgBackOpinionFeedbackPush = ViewBindings.findChildViewById(rootView, id);
      if (imgBackOpinionFeedbackPush == null) {
        break missingId;
      }

      id = R.id.recy_pic_opinion_feedback_push_act;
      WrapRecyclerView recyPicOpinionFeedbackPushAct = ViewBindings.findChildViewById(rootView, id);
      if (recyPicOpinionFeedbackPushAct == null) {
        break missingId;
      }

      id = R.id.tv_contact_information;
      TextView tvContactInformation = ViewBindings.findChildViewById(rootView, id);
      if (tvContactInformation == null) {
        break missingId;
      }

      id = R.id.tv_num_content_opinion_feedback_push;
      TextView tvNumContentOpinionFeedbackPush = ViewBindings.findChildViewById(rootView, id);
      if (tvNumContentOpinionFeedbackPush == null) {
        break missingId;
      }

      id = R.id.tv_pic_num_opinion_feedback_push;
      TextView tvPicNumOpinionFeedbackPush = ViewBindings.findChildViewById(rootView, id);
      if (tvPicNumOpinionFeedbackPush == null) {
        break missingId;
      }

      id = R.id.tv_submit_opinion_feedback_push;
      TextView tvSubmitOpinionFeedbackPush = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmitOpinionFeedbackPush == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a ConstraintLayout; any other root type
      // throws ClassCastException here.
      return new ActivityOpinionFeedbackPushBinding((ConstraintLayout) rootView, clTilPush,
          etContentOpinionFeedbackPush, etPhoneOpinionFeedbackPushAct,
          etQqOpinionFeedbackPushAct, etWxOpinionFeedbackPushAct, imgBackOpinionFeedbackPush,
          recyPicOpinionFeedbackPushAct, tvContactInformation, tvNumContentOpinionFeedbackPush,
          tvPicNumOpinionFeedbackPush, tvSubmitOpinionFeedbackPush);
    }
    // Reached only by a break. getResourceName turns the int id into a package:type/entry name, so
    // the message shows the id as written in the layout rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
