/*
 * Exposes the item_new_user_sign_prompt layout as typed fields: the ConstraintLayout root (also
 * clItem), an ImageView, a TextView and two plain View elements. The inflate overloads build the
 * tree and defer to bind. bind resolves item_iv_sign_prompt, item_sign_prompt_left,
 * item_sign_prompt_right and item_tv_sign_prompt in that order. The constructor is private and
 * called only from bind, so every instance has passed these checks and holds non-null references.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solritec.fqyd.R;

public final class ItemNewUserSignPromptBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clItem;

  @NonNull
  public final ImageView itemIvSignPrompt;

  /**
   * Typed as plain View, so a view of any class with this id satisfies the lookup.
   */
  @NonNull
  public final View itemSignPromptLeft;

  @NonNull
  public final View itemSignPromptRight;

  @NonNull
  public final TextView itemTvSignPrompt;

  private ItemNewUserSignPromptBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clItem, @NonNull ImageView itemIvSignPrompt,
      @NonNull View itemSignPromptLeft, @NonNull View itemSignPromptRight,
      @NonNull TextView itemTvSignPrompt) {
    this.rootView = rootView;
    this.clItem = clItem;
    this.itemIvSignPrompt = itemIvSignPrompt;
    this.itemSignPromptLeft = itemSignPromptLeft;
    this.itemSignPromptRight = itemSignPromptRight;
    this.itemTvSignPrompt = itemTvSignPrompt;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNewUserSignPromptBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached tree; the caller adds getRoot() to a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNewUserSignPromptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_new_user_sign_prompt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNewUserSignPromptBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Cast before the lookups, so the root must be a ConstraintLayout; it is not searched for
      // because the child lookup never returns the root.
      ConstraintLayout clItem = (ConstraintLayout) rootView;

      // A break from any check skips the constructor with id still holding the failing id. For
      // example, id is item_sign_prompt_right when the two views before it were found but it was
      // not.
      id = R.id.item_iv_sign_prompt;
      ImageView itemIvSignPrompt = ViewBindings.findChildViewById(rootView, id);
      if (itemIvSignPrompt == null) {
        break missingId;
      }

      id = R.id.item_sign_prompt_left;
      View itemSignPromptLeft = ViewBindings.findChildViewById(rootView, id);
      if (itemSignPromptLeft == null) {
        break missingId;
      }

      id = R.id.item_sign_prompt_right;
      View itemSignPromptRight = ViewBindings.findChildViewById(rootView, id);
      if (itemSignPromptRight == null) {
        break missingId;
      }

      id = R.id.item_tv_sign_prompt;
      TextView itemTvSignPrompt = ViewBindings.findChildViewById(rootView, id);
      if (itemTvSignPrompt == null) {
        break missingId;
      }

      return new ItemNewUserSignPromptBinding((ConstraintLayout) rootView, clItem, itemIvSignPrompt,
          itemSignPromptLeft, itemSignPromptRight, itemTvSignPrompt);
    }
    String missingId2 = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId2));
  }
}
