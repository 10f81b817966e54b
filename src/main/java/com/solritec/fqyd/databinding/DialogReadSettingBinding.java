/*
 * Wraps the inflated dialog_read_setting layout in one object holding typed references to its
 * reading-settings controls, so callers reach each control through a field instead of looking it
 * up again. Both inflate overloads end in bind, and callers may also pass an already inflated root
 * to bind directly. bind looks up each view by id in a fixed order and builds an instance only
 * when every lookup succeeds, so every public field of a returned binding is non-null. The first
 * view it fails to find stops the lookups, and bind throws a NullPointerException that names that
 * id.
 */
package com.solritec.fqyd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.flyco.tablayout.SegmentTabLayout;
import com.solritec.fqyd.R;
import com.aldano.library.widget.RoundView.RoundLinearLayout;
import com.aldano.library.widget.RoundView.RoundTextView;

/**
 * Implements ViewBinding so shared code can reach the inflated root through getRoot. Its only
 * state is the final view references, each assigned once in the constructor.
 */
public final class DialogReadSettingBinding implements ViewBinding {
  /**
   * The outermost view of the layout. bind casts the passed view to LinearLayout, so a root of any
   * other type fails with ClassCastException once the lookups reach that cast.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field is final and set only by the constructor, which bind calls after confirming
   * the view exists. Callers can use these fields without null checks for the life of the binding.
   */
  @NonNull
  public final RoundTextView autoReadBt;

  @NonNull
  public final ImageView autoReadBtVipTag;

  @NonNull
  public final RoundTextView bgMore;

  @NonNull
  public final View bottomLine;

  @NonNull
  public final RoundTextView defaultFont;

  @NonNull
  public final RoundLinearLayout flDefaultFont;

  @NonNull
  public final TextView fontSize;

  @NonNull
  public final RoundTextView fontSizeMinus;

  @NonNull
  public final RoundTextView fontSizePlus;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final TextView intervalSettingBt;

  @NonNull
  public final ImageView ivBg4VipTag;

  @NonNull
  public final ImageView ivBg5VipTag;

  @NonNull
  public final View line;

  @NonNull
  public final RoundLinearLayout llSetting;

  @NonNull
  public final TextView moreSettingBt;

  @NonNull
  public final SegmentTabLayout pageModeTabLayout;

  /**
   * Holds the same object as rootView, not a separate child, because bind assigns the cast root
   * here instead of searching by id.
   */
  @NonNull
  public final LinearLayout readSettingLlMenu;

  @NonNull
  public final SeekBar readSettingSbBrightness;

  @NonNull
  public final RadioGroup readerBg;

  @NonNull
  public final RadioButton readerBg1;

  @NonNull
  public final RadioButton readerBg2;

  @NonNull
  public final RadioButton readerBg3;

  @NonNull
  public final RadioButton readerBg4;

  @NonNull
  public final RadioButton readerBg5;

  @NonNull
  public final CheckBox systemBrightness;

  @NonNull
  public final TextView titleBrightness;

  @NonNull
  public final TextView titleFontSize;

  @NonNull
  public final TextView titleMode;

  @NonNull
  public final TextView titlePageMode;

  @NonNull
  public final TextView titleTheme;

  /**
   * Private, so an instance can only come from bind, called directly or through inflate. bind
   * passes no argument until its lookup has returned non-null.
   */
  private DialogReadSettingBinding(@NonNull LinearLayout rootView,
      @NonNull RoundTextView autoReadBt, @NonNull ImageView autoReadBtVipTag,
      @NonNull RoundTextView bgMore, @NonNull View bottomLine, @NonNull RoundTextView defaultFont,
      @NonNull RoundLinearLayout flDefaultFont, @NonNull TextView fontSize,
      @NonNull RoundTextView fontSizeMinus, @NonNull RoundTextView fontSizePlus,
      @NonNull Guideline guideline, @NonNull TextView intervalSettingBt,
      @NonNull ImageView ivBg4VipTag, @NonNull ImageView ivBg5VipTag, @NonNull View line,
      @NonNull RoundLinearLayout llSetting, @NonNull TextView moreSettingBt,
      @NonNull SegmentTabLayout pageModeTabLayout, @NonNull LinearLayout readSettingLlMenu,
      @NonNull SeekBar readSettingSbBrightness, @NonNull RadioGroup readerBg,
      @NonNull RadioButton readerBg1, @NonNull RadioButton readerBg2,
      @NonNull RadioButton readerBg3, @NonNull RadioButton readerBg4,
      @NonNull RadioButton readerBg5, @NonNull CheckBox systemBrightness,
      @NonNull TextView titleBrightness, @NonNull TextView titleFontSize,
      @NonNull TextView titleMode, @NonNull TextView titlePageMode, @NonNull TextView titleTheme) {
    this.rootView = rootView;
    this.autoReadBt = autoReadBt;
    this.autoReadBtVipTag = autoReadBtVipTag;
    this.bgMore = bgMore;
    this.bottomLine = bottomLine;
    this.defaultFont = defaultFont;
    this.flDefaultFont = flDefaultFont;
    this.fontSize = fontSize;
    this.fontSizeMinus = fontSizeMinus;
    this.fontSizePlus = fontSizePlus;
    this.guideline = guideline;
    this.intervalSettingBt = intervalSettingBt;
    this.ivBg4VipTag = ivBg4VipTag;
    this.ivBg5VipTag = ivBg5VipTag;
    this.line = line;
    this.llSetting = llSetting;
    this.moreSettingBt = moreSettingBt;
    this.pageModeTabLayout = pageModeTabLayout;
    this.readSettingLlMenu = readSettingLlMenu;
    this.readSettingSbBrightness = readSettingSbBrightness;
    this.readerBg = readerBg;
    this.readerBg1 = readerBg1;
    this.readerBg2 = readerBg2;
    this.readerBg3 = readerBg3;
    this.readerBg4 = readerBg4;
    this.readerBg5 = readerBg5;
    this.systemBrightness = systemBrightness;
    this.titleBrightness = titleBrightness;
    this.titleFontSize = titleFontSize;
    this.titleMode = titleMode;
    this.titlePageMode = titlePageMode;
    this.titleTheme = titleTheme;
  }

  /**
   * Returns the root typed as LinearLayout, narrowing the View return type that ViewBinding
   * declares.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root's layout_ attributes are not turned
   * into layout params. The caller must add getRoot to a container or window itself.
   */
  @NonNull
  public static DialogReadSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because this method calls parent.addView
   * on it. When attachToParent is false, parent may be null and only supplies layout params.
   */
  @NonNull
  public static DialogReadSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false to the inflater even when attaching, so inflate returns the layout root rather
    // than the parent. parent still decides the root's layout params, and the attaching is done by
    // hand below.
    View root = inflater.inflate(R.layout.dialog_read_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attachment, so if a view is missing, the method throws after the root
    // has already been added to parent.
    return bind(root);
  }

  /**
   * Works on any view that is the root of this layout, including one inflated elsewhere. Ids are
   * searched among rootView's descendants in field order, and the first miss decides the error.
   */
  @NonNull
  public static DialogReadSettingBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // On a failed lookup, the labeled block jumps past the constructor call to the error lines,
    // with id still holding the failing resource id. When every lookup succeeds, the method
    // returns from inside the block and never reaches those lines.
    missingId: {
      // id is reassigned before each lookup so that at any break it names exactly the view not
      // found. For example, if bgMore is absent, autoReadBt and autoReadBtVipTag are found, id is
      // R.id.bgMore at the break, and no later view is searched.
      id = R.id.autoReadBt;
      RoundTextView autoReadBt = ViewBindings.findChildViewById(rootView, id);
      if (autoReadBt == null) {
        break missingId;
      }

      id = R.id.autoReadBtVipTag;
      ImageView autoReadBtVipTag = ViewBindings.findChildViewById(rootView, id);
      if (autoReadBtVipTag == null) {
        break missingId;
      }

      id = R.id.bgMore;
      RoundTextView bgMore = ViewBindings.findChildViewById(rootView, id);
      if (bgMore == null) {
        break missingId;
      }

      id = R.id.bottomLine;
      View bottomLine = ViewBindings.findChildViewById(rootView, id);
      if (bottomLine == null) {
        break missingId;
      }

      id = R.id.defaultFont;
      RoundTextView defaultFont = ViewBindings.findChildViewById(rootView, id);
      if (defaultFont == null) {
        break missingId;
      }

      id = R.id.flDefaultFont;
      RoundLinearLayout flDefaultFont = ViewBindings.findChildViewById(rootView, id);
      if (flDefaultFont == null) {
        break missingId;
      }

      id = R.id.fontSize;
      TextView fontSize = ViewBindings.findChildViewById(rootView, id);
      if (fontSize == null) {
        break missingId;
      }

      id = R.id.fontSizeMinus;
      RoundTextView fontSizeMinus = ViewBindings.findChildViewById(rootView, id);
      if (fontSizeMinus == null) {
        break missingId;
      }

      id = R.id.fontSizePlus;
      RoundTextView fontSizePlus = ViewBindings.findChildViewById(rootView, id);
      if (fontSizePlus == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.intervalSettingBt;
      TextView intervalSettingBt = ViewBindings.findChildViewById(rootView, id);
      if (intervalSettingBt == null) {
        break missingId;
      }

      id = R.id.ivBg4VipTag;
      ImageView ivBg4VipTag = ViewBindings.findChildViewById(rootView, id);
      if (ivBg4VipTag == null) {
        break missingId;
      }

      id = R.id.ivBg5VipTag;
      ImageView ivBg5VipTag = ViewBindings.findChildViewById(rootView, id);
      if (ivBg5VipTag == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.llSetting;
      RoundLinearLayout llSetting = ViewBindings.findChildViewById(rootView, id);
      if (llSetting == null) {
        break missingId;
      }

      id = R.id.moreSettingBt;
      TextView moreSettingBt = ViewBindings.findChildViewById(rootView, id);
      if (moreSettingBt == null) {
        break missingId;
      }

      id = R.id.pageModeTabLayout;
      SegmentTabLayout pageModeTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (pageModeTabLayout == null) {
        break missingId;
      }

      // The menu container is the root itself, taken by cast with no lookup. It cannot be reported
      // as missing, and id keeps its previous value here.
      LinearLayout readSettingLlMenu = (LinearLayout) rootView;

      id = R.id.readSettingSbBrightness;
      SeekBar readSettingSbBrightness = ViewBindings.findChildViewById(rootView, id);
      if (readSettingSbBrightness == null) {
        break missingId;
      }

      id = R.id.readerBg;
      RadioGroup readerBg = ViewBindings.findChildViewById(rootView, id);
      if (readerBg == null) {
        break missingId;
      }

      id = R.id.readerBg1;
      RadioButton readerBg1 = ViewBindings.findChildViewById(rootView, id);
      if (readerBg1 == null) {
        break missingId;
      }

      id = R.id.readerBg2;
      RadioButton readerBg2 = ViewBindings.findChildViewById(rootView, id);
      if (readerBg2 == null) {
        break missingId;
      }

      id = R.id.readerBg3;
      RadioButton readerBg3 = ViewBindings.findChildViewById(rootView, id);
      if (readerBg3 == null) {
        break missingId;
      }

      id = R.id.readerBg4;
      RadioButton readerBg4 = ViewBindings.findChildViewById(rootView, id);
      if (readerBg4 == null) {
        break missingId;
      }

      id = R.id.readerBg5;
      RadioButton readerBg5 = ViewBindings.findChildViewById(rootView, id);
      if (readerBg5 == null) {
        break missingId;
      }

      id = R.id.systemBrightness;
      CheckBox systemBrightness = ViewBindings.findChildViewById(rootView, id);
      if (systemBrightness == null) {
        break missingId;
      }

      id = R.id.titleBrightness;
      TextView titleBrightness = ViewBindings.findChildViewById(rootView, id);
      if (titleBrightness == null) {
        break missingId;
      }

      id = R.id.titleFontSize;
      TextView titleFontSize = ViewBindings.findChildViewById(rootView, id);
      if (titleFontSize == null) {
        break missingId;
      }

      id = R.id.titleMode;
      TextView titleMode = ViewBindings.findChildViewById(rootView, id);
      if (titleMode == null) {
        break missingId;
      }

      id = R.id.titlePageMode;
      TextView titlePageMode = ViewBindings.findChildViewById(rootView, id);
      if (titlePageMode == null) {
        break missingId;
      }

      id = R.id.titleTheme;
      TextView titleTheme = ViewBindings.findChildViewById(rootView, id);
      if (titleTheme == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The arguments must match the constructor
      // parameters one for one, because many share a type and a swapped pair would still compile.
      return new DialogReadSettingBinding((LinearLayout) rootView, autoReadBt, autoReadBtVipTag,
          bgMore, bottomLine, defaultFont, flDefaultFont, fontSize, fontSizeMinus, fontSizePlus,
          guideline, intervalSettingBt, ivBg4VipTag, ivBg5VipTag, line, llSetting, moreSettingBt,
          pageModeTabLayout, readSettingLlMenu, readSettingSbBrightness, readerBg, readerBg1,
          readerBg2, readerBg3, readerBg4, readerBg5, systemBrightness, titleBrightness,
          titleFontSize, titleMode, titlePageMode, titleTheme);
    }
    // Converts the numeric id to its resource name, in package:type/entry form ending in id/ and
    // the view's name. The message then names the view instead of an integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, so the @NonNull result holds and a bad layout fails at
    // bind time instead of at first use of a field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
