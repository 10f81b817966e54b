/*
 * Binds a text_expand_tab_ui tree rooted at a LinearLayout and exposes five named views, one of
 * which is the root itself. inflate loads the layout and calls bind. bind checks the four
 * descendant ids in declaration order and builds the instance only when all are present. Otherwise
 * it throws with the name of the first missing id.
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

public final class TextExpandTabUiBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView, because bind assigns the root to both, so changes made through either
   * reference affect one view.
   */
  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final LinearLayout llContinueReadingExpandTabUi;

  @NonNull
  public final TextView tvContinueReadingExpandTabUi;

  @NonNull
  public final TextView tvExpandTabUi;

  @NonNull
  public final TextView tvTilExpandTabUi;

  private TextExpandTabUiBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llContent,
      @NonNull LinearLayout llContinueReadingExpandTabUi,
      @NonNull TextView tvContinueReadingExpandTabUi, @NonNull TextView tvExpandTabUi,
      @NonNull TextView tvTilExpandTabUi) {
    this.rootView = rootView;
    this.llContent = llContent;
    this.llContinueReadingExpandTabUi = llContinueReadingExpandTabUi;
    this.tvContinueReadingExpandTabUi = tvContinueReadingExpandTabUi;
    this.tvExpandTabUi = tvExpandTabUi;
    this.tvTilExpandTabUi = tvTilExpandTabUi;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TextExpandTabUiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TextExpandTabUiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.text_expand_tab_ui, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TextExpandTabUiBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // There is no lookup here: llContent is the root itself. The cast runs before any id is
      // checked, so a root that is not a LinearLayout fails with ClassCastException rather than
      // the missing-id exception.
      LinearLayout llContent = (LinearLayout) rootView;

      id = R.id.ll_continue_reading_expand_tab_ui;
      LinearLayout llContinueReadingExpandTabUi = ViewBindings.findChildViewById(rootView, id);
      if (llContinueReadingExpandTabUi == null) {
        break missingId;
      }

      id = R.id.tv_continue_reading_expand_tab_ui;
      TextView tvContinueReadingExpandTabUi = ViewBindings.findChildViewById(rootView, id);
      if (tvContinueReadingExpandTabUi == null) {
        break missingId;
      }

      id = R.id.tv_expand_tab_ui;
      TextView tvExpandTabUi = ViewBindings.findChildViewById(rootView, id);
      if (tvExpandTabUi == null) {
        break missingId;
      }

      id = R.id.tv_til_expand_tab_ui;
      TextView tvTilExpandTabUi = ViewBindings.findChildViewById(rootView, id);
      if (tvTilExpandTabUi == null) {
        break missingId;
      }

      return new TextExpandTabUiBinding((LinearLayout) rootView, llContent,
          llContinueReadingExpandTabUi, tvContinueReadingExpandTabUi, tvExpandTabUi,
          tvTilExpandTabUi);
    }
    // id still holds the last id assigned before the break, which is the one not found. For
    // example, if tv_expand_tab_ui is absent, tv_til_expand_tab_ui is never looked up and the
    // message names tv_expand_tab_ui.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
