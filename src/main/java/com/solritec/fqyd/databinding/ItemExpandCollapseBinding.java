/*
 * Binds the item_expand_collapse layout. inflate builds the view tree, optionally adds it to a
 * parent, and passes the root to bind. bind finds four child views by ID and stores them beside
 * the root in final fields. bind also works on a tree inflated elsewhere. Because it throws before
 * construction when any ID is absent, a returned binding never holds a null view.
 */
package com.solritec.fqyd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solritec.fqyd.R;

public final class ItemExpandCollapseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout btExpandCollapse;

  @NonNull
  public final TextView expandCollapse;

  @NonNull
  public final TextView expandableText;

  @NonNull
  public final ImageView ivIcon;

  private ItemExpandCollapseBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout btExpandCollapse, @NonNull TextView expandCollapse,
      @NonNull TextView expandableText, @NonNull ImageView ivIcon) {
    this.rootView = rootView;
    this.btExpandCollapse = btExpandCollapse;
    this.expandCollapse = expandCollapse;
    this.expandableText = expandableText;
    this.ivIcon = ivIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemExpandCollapseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemExpandCollapseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater give the root layout params that suit that container, while
    // attaching is left to addView below, so parent must be non-null whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.item_expand_collapse, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemExpandCollapseBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be named in the exception.
    int id;
    // Each null lookup breaks to the throw after this block, so when several views are absent only
    // the first in order is named, for example bt_expandCollapse rather than iv_icon.
    missingId: {
      id = R.id.bt_expandCollapse;
      LinearLayout btExpandCollapse = ViewBindings.findChildViewById(rootView, id);
      if (btExpandCollapse == null) {
        break missingId;
      }

      id = R.id.expand_collapse;
      TextView expandCollapse = ViewBindings.findChildViewById(rootView, id);
      if (expandCollapse == null) {
        break missingId;
      }

      id = R.id.expandable_text;
      TextView expandableText = ViewBindings.findChildViewById(rootView, id);
      if (expandableText == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new ItemExpandCollapseBinding((LinearLayout) rootView, btExpandCollapse, expandCollapse,
          expandableText, ivIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
