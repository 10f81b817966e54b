/*
 * Inflates or wraps the activity_debug layout and returns an object holding typed references to
 * its root ScrollView and its eleven required child views. Both inflate overloads end in bind, the
 * only caller of the private constructor, so an instance is built only when every view was found.
 * bind looks the views up in a fixed order and throws on the first absent one. A layout change
 * that drops or renames an id therefore fails at inflation time rather than as a later null
 * dereference.
 */
package com.solritec.fqyd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solritec.fqyd.R;

public final class ActivityDebugBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button bt;

  @NonNull
  public final EditText fontScale;

  @NonNull
  public final EditText lineSpaceLarge;

  @NonNull
  public final EditText lineSpaceMedium;

  @NonNull
  public final EditText lineSpaceSmall;

  @NonNull
  public final EditText paragraphSpaceLarge;

  @NonNull
  public final EditText paragraphSpaceMedium;

  @NonNull
  public final EditText paragraphSpaceSmall;

  @NonNull
  public final LinearLayout readConfig;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvContent;

  private ActivityDebugBinding(@NonNull ScrollView rootView, @NonNull Button bt,
      @NonNull EditText fontScale, @NonNull EditText lineSpaceLarge,
      @NonNull EditText lineSpaceMedium, @NonNull EditText lineSpaceSmall,
      @NonNull EditText paragraphSpaceLarge, @NonNull EditText paragraphSpaceMedium,
      @NonNull EditText paragraphSpaceSmall, @NonNull LinearLayout readConfig,
      @NonNull TextView title, @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.bt = bt;
    this.fontScale = fontScale;
    this.lineSpaceLarge = lineSpaceLarge;
    this.lineSpaceMedium = lineSpaceMedium;
    this.lineSpaceSmall = lineSpaceSmall;
    this.paragraphSpaceLarge = paragraphSpaceLarge;
    this.paragraphSpaceMedium = paragraphSpaceMedium;
    this.paragraphSpaceSmall = paragraphSpaceSmall;
    this.readConfig = readConfig;
    this.title = title;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDebugBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no parent layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDebugBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the layout's own root rather than parent; a
    // non-null parent still lends its layout params to root.
    View root = inflater.inflate(R.layout.activity_debug, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDebugBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // A failed lookup breaks out of this labeled block with id still holding the id just tried,
    // while a full match returns from inside and never reaches the code below. Example: bt is
    // found but fontScale is not, so id equals R.id.fontScale and the message names that id.
    missingId: {
      id = R.id.bt;
      // findChildViewById searches the views below rootView and yields null when none carries the
      // id, which the check turns into a break.
      Button bt = ViewBindings.findChildViewById(rootView, id);
      if (bt == null) {
        break missingId;
      }

      id = R.id.fontScale;
      EditText fontScale = ViewBindings.findChildViewById(rootView, id);
      if (fontScale == null) {
        break missingId;
      }

      id = R.id.lineSpaceLarge;
      EditText lineSpaceLarge = ViewBindings.findChildViewById(rootView, id);
      if (lineSpaceLarge == null) {
        break missingId;
      }

      id = R.id.lineSpaceMedium;
      EditText lineSpaceMedium = ViewBindings.findChildViewById(rootView, id);
      if (lineSpaceMedium == null) {
        break missingId;
      }

      id = R.id.lineSpaceSmall;
      EditText lineSpaceSmall = ViewBindings.findChildViewById(rootView, id);
      if (lineSpaceSmall == null) {
        break missingId;
      }

      id = R.id.paragraphSpaceLarge;
      EditText paragraphSpaceLarge = ViewBindings.findChildViewById(rootView, id);
      if (paragraphSpaceLarge == null) {
        break missingId;
      }

      id = R.id.paragraphSpaceMedium;
      EditText paragraphSpaceMedium = ViewBindings.findChildViewById(rootView, id);
      if (paragraphSpaceMedium == null) {
        break missingId;
      }

      id = R.id.paragraphSpaceSmall;
      EditText paragraphSpaceSmall = ViewBindings.findChildViewById(rootView, id);
      if (paragraphSpaceSmall == null) {
        break missingId;
      }

      id = R.id.readConfig;
      LinearLayout readConfig = ViewBindings.findChildViewById(rootView, id);
      if (readConfig == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a ScrollView, even after all eleven
      // lookups have matched.
      return new ActivityDebugBinding((ScrollView) rootView, bt, fontScale, lineSpaceLarge,
          lineSpaceMedium, lineSpaceSmall, paragraphSpaceLarge, paragraphSpaceMedium,
          paragraphSpaceSmall, readConfig, title, tvContent);
    }
    // getResourceName throws Resources.NotFoundException for an id these resources do not know,
    // which would replace the NullPointerException below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
