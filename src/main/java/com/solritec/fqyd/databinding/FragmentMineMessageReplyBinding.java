/*
 * Binds a layout whose root is a SmartRefreshLayout to typed references for eight named child
 * views plus the root itself, so callers use fields instead of repeated lookups. Control runs from
 * either inflate overload into bind. bind resolves each id in a fixed order, casts the root, and
 * only then calls the private constructor, so no instance exists unless every lookup succeeded. On
 * the first failed lookup bind throws a NullPointerException naming that id's resource. Instances
 * hold no mutable state: every field is final and assigned once.
 */
package com.solritec.fqyd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solritec.fqyd.R;
import com.aldano.library.widget.RoundView.RoundConstraintLayout;
import com.aldano.library.widget.RoundView.RoundTextView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentMineMessageReplyBinding implements ViewBinding {
  /**
   * Same object as smartRefresh; both come from the cast root passed to bind.
   */
  @NonNull
  private final SmartRefreshLayout rootView;

  @NonNull
  public final ConstraintLayout clNullData;

  @NonNull
  public final RoundTextView goEnabledNotify;

  @NonNull
  public final ImageView ivCloseUnenabledNotifyHint;

  @NonNull
  public final ImageView ivNull;

  @NonNull
  public final RecyclerView rvReplyMessageList;

  /**
   * Not looked up by id: bind fills it by casting the root, so this field and getRoot() return the
   * same view.
   */
  @NonNull
  public final SmartRefreshLayout smartRefresh;

  @NonNull
  public final TextView tvNullHint;

  @NonNull
  public final TextView tvNullTitle;

  @NonNull
  public final RoundConstraintLayout unenabledNotifyHint;

  /**
   * Private so that bind is the only way to build a binding, which keeps every field non-null.
   */
  private FragmentMineMessageReplyBinding(@NonNull SmartRefreshLayout rootView,
      @NonNull ConstraintLayout clNullData, @NonNull RoundTextView goEnabledNotify,
      @NonNull ImageView ivCloseUnenabledNotifyHint, @NonNull ImageView ivNull,
      @NonNull RecyclerView rvReplyMessageList, @NonNull SmartRefreshLayout smartRefresh,
      @NonNull TextView tvNullHint, @NonNull TextView tvNullTitle,
      @NonNull RoundConstraintLayout unenabledNotifyHint) {
    this.rootView = rootView;
    this.clNullData = clNullData;
    this.goEnabledNotify = goEnabledNotify;
    this.ivCloseUnenabledNotifyHint = ivCloseUnenabledNotifyHint;
    this.ivNull = ivNull;
    this.rvReplyMessageList = rvReplyMessageList;
    this.smartRefresh = smartRefresh;
    this.tvNullHint = tvNullHint;
    this.tvNullTitle = tvNullTitle;
    this.unenabledNotifyHint = unenabledNotifyHint;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMineMessageReplyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false, so a given parent only supplies layout params for the root;
   * attaching is done by addView afterwards. A true attachToParent therefore needs a non-null
   * parent, since addView is called on it.
   */
  @NonNull
  public static FragmentMineMessageReplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_mine_message_reply, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on a root inflated elsewhere, such as by inflate or by a fragment or adapter. The root
   * must be a SmartRefreshLayout, or the casts throw ClassCastException.
   */
  @NonNull
  public static FragmentMineMessageReplyBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookups run in this order, so when several views are absent the reported id is the earliest
    // one, e.g. clNullData rather than tvNullTitle.
    missingId: {
      id = R.id.clNullData;
      ConstraintLayout clNullData = ViewBindings.findChildViewById(rootView, id);
      if (clNullData == null) {
        break missingId;
      }

      id = R.id.goEnabledNotify;
      RoundTextView goEnabledNotify = ViewBindings.findChildViewById(rootView, id);
      if (goEnabledNotify == null) {
        break missingId;
      }

      id = R.id.ivCloseUnenabledNotifyHint;
      ImageView ivCloseUnenabledNotifyHint = ViewBindings.findChildViewById(rootView, id);
      if (ivCloseUnenabledNotifyHint == null) {
        break missingId;
      }

      id = R.id.ivNull;
      ImageView ivNull = ViewBindings.findChildViewById(rootView, id);
      if (ivNull == null) {
        break missingId;
      }

      id = R.id.rvReplyMessageList;
      RecyclerView rvReplyMessageList = ViewBindings.findChildViewById(rootView, id);
      if (rvReplyMessageList == null) {
        break missingId;
      }

      // The root doubles as this field, so it needs no id lookup or null check.
      SmartRefreshLayout smartRefresh = (SmartRefreshLayout) rootView;

      id = R.id.tvNullHint;
      TextView tvNullHint = ViewBindings.findChildViewById(rootView, id);
      if (tvNullHint == null) {
        break missingId;
      }

      id = R.id.tvNullTitle;
      TextView tvNullTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNullTitle == null) {
        break missingId;
      }

      id = R.id.unenabledNotifyHint;
      RoundConstraintLayout unenabledNotifyHint = ViewBindings.findChildViewById(rootView, id);
      if (unenabledNotifyHint == null) {
        break missingId;
      }

      return new FragmentMineMessageReplyBinding((SmartRefreshLayout) rootView, clNullData,
          goEnabledNotify, ivCloseUnenabledNotifyHint, ivNull, rvReplyMessageList, smartRefresh,
          tvNullHint, tvNullTitle, unenabledNotifyHint);
    }
    // getResourceName yields "package:type/entry", so the message ends in e.g.
    // "com.solritec.fqyd:id/tvNullHint".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
