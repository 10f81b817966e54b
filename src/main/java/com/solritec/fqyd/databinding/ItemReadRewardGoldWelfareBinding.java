/*
 * Binds the item_read_reward_gold_welfare layout to a LinearLayout root and seven typed fields for
 * its views. inflate reads the layout unattached, adds it to the parent only on request, and hands
 * the root to bind. bind resolves six children by id in a fixed order and fails on the first one
 * missing. The ll field is the root itself, so ll and getRoot() return the same view.
 */
package com.solritec.fqyd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solritec.fqyd.R;

public final class ItemReadRewardGoldWelfareBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout ll;

  @NonNull
  public final LinearLayout llGoldNum;

  @NonNull
  public final RelativeLayout rlBar;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvGoldNum;

  /**
   * viewL, viewLong and viewR are typed as plain View, so only base View methods are available on
   * them without a cast.
   */
  @NonNull
  public final View viewL;

  @NonNull
  public final View viewLong;

  @NonNull
  public final View viewR;

  private ItemReadRewardGoldWelfareBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout ll,
      @NonNull LinearLayout llGoldNum, @NonNull RelativeLayout rlBar, @NonNull TextView tvContent,
      @NonNull TextView tvGoldNum, @NonNull View viewL, @NonNull View viewLong,
      @NonNull View viewR) {
    this.rootView = rootView;
    this.ll = ll;
    this.llGoldNum = llGoldNum;
    this.rlBar = rlBar;
    this.tvContent = tvContent;
    this.tvGoldNum = tvGoldNum;
    this.viewL = viewL;
    this.viewLong = viewLong;
    this.viewR = viewR;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReadRewardGoldWelfareBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container layout params and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReadRewardGoldWelfareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the layout's own root. Attaching through the
    // inflater would return the parent instead, and bind would search the wrong tree.
    View root = inflater.inflate(R.layout.item_read_reward_gold_welfare, parent, false);
    // A null parent combined with attachToParent true fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReadRewardGoldWelfareBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is updated before each lookup, so when a break leaves this block it still holds the id
    // that came back null. For example, a layout lacking both tv_content and view_r reports
    // tv_content, because it is searched first.
    missingId: {
      // Taken from the root rather than looked up, so it can never be the missing view. The cast
      // throws ClassCastException if the root is not a LinearLayout.
      LinearLayout ll = (LinearLayout) rootView;
      id = R.id.ll_gold_num;
      LinearLayout llGoldNum = ViewBindings.findChildViewById(rootView, id);
      if (llGoldNum == null) {
        break missingId;
      }

      id = R.id.rl_bar;
      RelativeLayout rlBar = ViewBindings.findChildViewById(rootView, id);
      if (rlBar == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_gold_num;
      TextView tvGoldNum = ViewBindings.findChildViewById(rootView, id);
      if (tvGoldNum == null) {
        break missingId;
      }

      id = R.id.view_l;
      View viewL = ViewBindings.findChildViewById(rootView, id);
      if (viewL == null) {
        break missingId;
      }

      id = R.id.view_long;
      View viewLong = ViewBindings.findChildViewById(rootView, id);
      if (viewLong == null) {
        break missingId;
      }

      id = R.id.view_r;
      View viewR = ViewBindings.findChildViewById(rootView, id);
      if (viewR == null) {
        break missingId;
      }

      return new ItemReadRewardGoldWelfareBinding((LinearLayout) rootView, ll, llGoldNum, rlBar,
          tvContent, tvGoldNum, viewL, viewLong, viewR);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
