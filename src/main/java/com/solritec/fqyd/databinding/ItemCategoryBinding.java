/*
 * Binds the item_category layout, whose LinearLayout root holds a single required TextView,
 * exposed as categoryTvChapter. inflate creates the views and passes them to bind, which either
 * returns a filled binding or throws when the text view cannot be found.
 */
package com.solritec.fqyd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solritec.fqyd.R;

public final class ItemCategoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView categoryTvChapter;

  /**
   * Only bind calls this, after the lookup has succeeded.
   */
  private ItemCategoryBinding(@NonNull LinearLayout rootView,
      @NonNull TextView categoryTvChapter) {
    this.rootView = rootView;
    this.categoryTvChapter = categoryTvChapter;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false; attaching, if requested, is a separate addView that
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.item_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCategoryBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its ID.
    int id;
    missingId: {
      // With only one lookup, the early exit can only ever report category_tv_chapter.
      id = R.id.category_tv_chapter;
      TextView categoryTvChapter = ViewBindings.findChildViewById(rootView, id);
      if (categoryTvChapter == null) {
        break missingId;
      }

      // Casting assumes the root is a LinearLayout; otherwise this throws ClassCastException.
      return new ItemCategoryBinding((LinearLayout) rootView, categoryTvChapter);
    }
    // Reached only by the break above; builds the exception message from the resource name of the
    // missing ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
