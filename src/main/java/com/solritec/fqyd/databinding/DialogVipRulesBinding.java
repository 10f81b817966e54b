/*
 * Wraps the dialog_vip_rules layout, holding its RelativeLayout root, a WrapRecyclerView and two
 * TextViews. inflate creates the view tree and hands it to bind, which finds each child by ID and
 * builds the binding through the private constructor. A missing child throws a
 * NullPointerException naming its ID instead of returning a binding.
 */
package com.solritec.fqyd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solritec.fqyd.R;
import com.aldano.library.widget.recycle.WrapRecyclerView;

public final class DialogVipRulesBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as WrapRecyclerView, so the view under ID recy must be that class, or bind throws
   * ClassCastException on assignment.
   */
  @NonNull
  public final WrapRecyclerView recy;

  @NonNull
  public final TextView textView5;

  @NonNull
  public final TextView tvOkVipRulesDia;

  private DialogVipRulesBinding(@NonNull RelativeLayout rootView,
      @NonNull WrapRecyclerView recy, @NonNull TextView textView5,
      @NonNull TextView tvOkVipRulesDia) {
    this.rootView = rootView;
    this.recy = recy;
    this.textView5 = textView5;
    this.tvOkVipRulesDia = tvOkVipRulesDia;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogVipRulesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVipRulesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView below, so a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_vip_rules, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVipRulesBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Children are checked in the order recy, textView5, tv_ok_vip_rules_dia. If recy is present
    // but textView5 is not, the break leaves id at textView5, and that ID is the one reported.
    missingId: {
      id = R.id.recy;
      WrapRecyclerView recy = ViewBindings.findChildViewById(rootView, id);
      if (recy == null) {
        break missingId;
      }

      id = R.id.textView5;
      TextView textView5 = ViewBindings.findChildViewById(rootView, id);
      if (textView5 == null) {
        break missingId;
      }

      id = R.id.tv_ok_vip_rules_dia;
      TextView tvOkVipRulesDia = ViewBindings.findChildViewById(rootView, id);
      if (tvOkVipRulesDia == null) {
        break missingId;
      }

      // The layout's root must be a RelativeLayout for this cast to succeed.
      return new DialogVipRulesBinding((RelativeLayout) rootView, recy, textView5, tvOkVipRulesDia);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
