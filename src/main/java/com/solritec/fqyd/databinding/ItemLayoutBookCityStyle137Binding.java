/*
 * Binds the three LinearLayout children of the item_layout_book_city_style_137 layout to public
 * fields, so callers reach them without their own lookups. Both inflate overloads inflate the
 * layout and hand the resulting root to bind. bind resolves every child id in a fixed order and
 * builds the holder through the private constructor. Instances keep the root only through getRoot.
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
import com.aldano.library.widget.RoundView.RoundLinearLayout;

public final class ItemLayoutBookCityStyle137Binding implements ViewBinding {
  @NonNull
  private final RoundLinearLayout rootView;

  @NonNull
  public final LinearLayout ll137Finish;

  @NonNull
  public final LinearLayout ll137New;

  @NonNull
  public final LinearLayout ll137Type;

  private ItemLayoutBookCityStyle137Binding(@NonNull RoundLinearLayout rootView,
      @NonNull LinearLayout ll137Finish, @NonNull LinearLayout ll137New,
      @NonNull LinearLayout ll137Type) {
    this.rootView = rootView;
    this.ll137Finish = ll137Finish;
    this.ll137New = ll137New;
    this.ll137Type = ll137Type;
  }

  @Override
  @NonNull
  public RoundLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLayoutBookCityStyle137Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLayoutBookCityStyle137Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching happens through the explicit addView
    // below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_layout_book_city_style_137, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLayoutBookCityStyle137Binding bind(@NonNull View rootView) {
    int id;
    // id holds the last id looked up, so after a break it names the first child that was missing;
    // ll137Finish is checked before ll137New and ll137Type.
    missingId: {
      id = R.id.ll137Finish;
      LinearLayout ll137Finish = ViewBindings.findChildViewById(rootView, id);
      if (ll137Finish == null) {
        break missingId;
      }

      id = R.id.ll137New;
      LinearLayout ll137New = ViewBindings.findChildViewById(rootView, id);
      if (ll137New == null) {
        break missingId;
      }

      id = R.id.ll137Type;
      LinearLayout ll137Type = ViewBindings.findChildViewById(rootView, id);
      if (ll137Type == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a RoundLinearLayout.
      return new ItemLayoutBookCityStyle137Binding((RoundLinearLayout) rootView, ll137Finish,
          ll137New, ll137Type);
    }
    // Reached only through a break; the failing int id is turned into its resource name for the
    // message.
    String missingId2 = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId2));
  }
}
