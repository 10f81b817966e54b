/*
 * Wraps the activity_test_voices layout, whose root must be a ScrollView, in an object holding
 * typed references to twenty of its views: two EditTexts for pitch and rate, eleven Buttons, the
 * tvContent EditText and six result TextViews. A caller either calls inflate, which builds the
 * view tree and passes it to bind, or calls bind on a tree that already exists. bind looks up
 * every view by ID, stops at the first one absent and throws. Otherwise it hands all references to
 * the private constructor, so an instance exists only when every view was found. getRoot returns
 * the ScrollView for the caller to display.
 */
package com.solritec.fqyd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solritec.fqyd.R;

/**
 * Instances never change: every field is final and assigned once in the private constructor, which
 * only bind calls.
 */
public final class ActivityTestVoicesBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, the ViewBinding interface method.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final EditText etSetPitch;

  @NonNull
  public final EditText etSetRate;

  @NonNull
  public final Button getCurrentVoice;

  @NonNull
  public final Button getPitch;

  @NonNull
  public final Button getRate;

  @NonNull
  public final Button getVoices;

  @NonNull
  public final Button init;

  @NonNull
  public final Button initTvContent;

  @NonNull
  public final Button setPitch;

  @NonNull
  public final Button setRate;

  @NonNull
  public final Button setVoice;

  @NonNull
  public final Button startRead;

  @NonNull
  public final Button stopRead;

  /**
   * tvContent is an EditText, not a TextView like the other tv-prefixed fields, so it accepts
   * typed input.
   */
  @NonNull
  public final EditText tvContent;

  @NonNull
  public final TextView tvGetCurrentVoice;

  @NonNull
  public final TextView tvGetPitch;

  @NonNull
  public final TextView tvGetRate;

  @NonNull
  public final TextView tvGetVoices;

  @NonNull
  public final TextView tvInit;

  @NonNull
  public final TextView tvStartRead;

  /**
   * Views arrive in the same order bind finds them. The constructor checks nothing itself, so the
   * non-null guarantee rests entirely on bind.
   */
  private ActivityTestVoicesBinding(@NonNull ScrollView rootView, @NonNull EditText etSetPitch,
      @NonNull EditText etSetRate, @NonNull Button getCurrentVoice, @NonNull Button getPitch,
      @NonNull Button getRate, @NonNull Button getVoices, @NonNull Button init,
      @NonNull Button initTvContent, @NonNull Button setPitch, @NonNull Button setRate,
      @NonNull Button setVoice, @NonNull Button startRead, @NonNull Button stopRead,
      @NonNull EditText tvContent, @NonNull TextView tvGetCurrentVoice,
      @NonNull TextView tvGetPitch, @NonNull TextView tvGetRate, @NonNull TextView tvGetVoices,
      @NonNull TextView tvInit, @NonNull TextView tvStartRead) {
    this.rootView = rootView;
    this.etSetPitch = etSetPitch;
    this.etSetRate = etSetRate;
    this.getCurrentVoice = getCurrentVoice;
    this.getPitch = getPitch;
    this.getRate = getRate;
    this.getVoices = getVoices;
    this.init = init;
    this.initTvContent = initTvContent;
    this.setPitch = setPitch;
    this.setRate = setRate;
    this.setVoice = setVoice;
    this.startRead = startRead;
    this.stopRead = stopRead;
    this.tvContent = tvContent;
    this.tvGetCurrentVoice = tvGetCurrentVoice;
    this.tvGetPitch = tvGetPitch;
    this.tvGetRate = tvGetRate;
    this.tvGetVoices = tvGetVoices;
    this.tvInit = tvInit;
    this.tvStartRead = tvStartRead;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTestVoicesBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no layout params from a parent and no attachment, so the caller must place
    // getRoot() in a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTestVoicesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater derive layout params from parent,
    // while the next lines decide whether to attach; a null parent yields no such params.
    View root = inflater.inflate(R.layout.activity_test_voices, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    // Running bind on the fresh tree makes a layout that lacks any expected ID fail here, not at
    // the first use of a field.
    return bind(root);
  }

  @NonNull
  public static ActivityTestVoicesBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    // The labeled block lets each failed lookup jump past the constructor call while id still
    // holds the ID that was just tried.
    missingId: {
      // Order matters for the error: if both etSetPitch and tvStartRead are absent, only
      // etSetPitch is reported because the search stops at the first miss.
      id = R.id.etSetPitch;
      EditText etSetPitch = ViewBindings.findChildViewById(rootView, id);
      if (etSetPitch == null) {
        break missingId;
      }

      id = R.id.etSetRate;
      EditText etSetRate = ViewBindings.findChildViewById(rootView, id);
      if (etSetRate == null) {
        break missingId;
      }

      id = R.id.getCurrentVoice;
      Button getCurrentVoice = ViewBindings.findChildViewById(rootView, id);
      if (getCurrentVoice == null) {
        break missingId;
      }

      id = R.id.getPitch;
      Button getPitch = ViewBindings.findChildViewById(rootView, id);
      if (getPitch == null) {
        break missingId;
      }

      id = R.id.getRate;
      Button getRate = ViewBindings.findChildViewById(rootView, id);
      if (getRate == null) {
        break missingId;
      }

      id = R.id.getVoices;
      Button getVoices = ViewBindings.findChildViewById(rootView, id);
      if (getVoices == null) {
        break missingId;
      }

      id = R.id.init;
      Button init = ViewBindings.findChildViewById(rootView, id);
      if (init == null) {
        break missingId;
      }

      id = R.id.initTvContent;
      Button initTvContent = ViewBindings.findChildViewById(rootView, id);
      if (initTvContent == null) {
        break missingId;
      }

      id = R.id.setPitch;
      Button setPitch = ViewBindings.findChildViewById(rootView, id);
      if (setPitch == null) {
        break missingId;
      }

      id = R.id.setRate;
      Button setRate = ViewBindings.findChildViewById(rootView, id);
      if (setRate == null) {
        break missingId;
      }

      id = R.id.setVoice;
      Button setVoice = ViewBindings.findChildViewById(rootView, id);
      if (setVoice == null) {
        break missingId;
      }

      id = R.id.startRead;
      Button startRead = ViewBindings.findChildViewById(rootView, id);
      if (startRead == null) {
        break missingId;
      }

      id = R.id.stopRead;
      Button stopRead = ViewBindings.findChildViewById(rootView, id);
      if (stopRead == null) {
        break missingId;
      }

      id = R.id.tvContent;
      EditText tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvGetCurrentVoice;
      TextView tvGetCurrentVoice = ViewBindings.findChildViewById(rootView, id);
      if (tvGetCurrentVoice == null) {
        break missingId;
      }

      id = R.id.tvGetPitch;
      TextView tvGetPitch = ViewBindings.findChildViewById(rootView, id);
      if (tvGetPitch == null) {
        break missingId;
      }

      id = R.id.tvGetRate;
      TextView tvGetRate = ViewBindings.findChildViewById(rootView, id);
      if (tvGetRate == null) {
        break missingId;
      }

      id = R.id.tvGetVoices;
      TextView tvGetVoices = ViewBindings.findChildViewById(rootView, id);
      if (tvGetVoices == null) {
        break missingId;
      }

      id = R.id.tvInit;
      TextView tvInit = ViewBindings.findChildViewById(rootView, id);
      if (tvInit == null) {
        break missingId;
      }

      id = R.id.tvStartRead;
      TextView tvStartRead = ViewBindings.findChildViewById(rootView, id);
      if (tvStartRead == null) {
        break missingId;
      }

      // Reached only when all twenty lookups succeeded. The cast throws ClassCastException if the
      // root is not a ScrollView.
      return new ActivityTestVoicesBinding((ScrollView) rootView, etSetPitch, etSetRate,
          getCurrentVoice, getPitch, getRate, getVoices, init, initTvContent, setPitch, setRate,
          setVoice, startRead, stopRead, tvContent, tvGetCurrentVoice, tvGetPitch, tvGetRate,
          tvGetVoices, tvInit, tvStartRead);
    }
    // id is the last ID assigned, which is the missing one. getResourceName turns it into a
    // readable name of the form package:id/entry, for example one ending in id/tvInit.
    String missingId = rootView.getResources().getResourceName(id);
    // An exception here means the layout and this class disagree on a view ID, not that a caller
    // passed null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
