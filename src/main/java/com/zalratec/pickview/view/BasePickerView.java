/*
 * Builds a full-screen dimming frame that holds a bottom panel, and lets subclasses fill a
 * horizontal row with wheels through addWheel. The constructor puts either the caller's inflated
 * layout or a generated title bar with cancel, title and submit into the panel, then attaches the
 * wheel row. show attaches the frame to a decor view, dismiss detaches it, and isShowing reads
 * that attachment. Submit stores its view in clickView, calls the subclass's returnData, then
 * dismisses; every step reads the shared PickerOptions.
 */
package com.zalratec.pickview.view;

import android.app.Activity;
import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalratec.pickview.R;
import com.zalratec.pickview.configure.PickerOptions;
import com.zalratec.pickview.wheelview.view.WheelView;

/**
 * A panel at the bottom of the decor view over a dimmed backdrop: a title bar (or the caller's
 * layout) above a row of wheels. Submit hands the selection to the listener, then closes.
 */
public abstract class BasePickerView {
    protected final Context context;
    protected final PickerOptions mPickerOptions;
    /**
     * Full-screen dimmed backdrop; whether it has a parent is the only showing state, so show and
     * dismiss work by attaching and detaching it.
     */
    private final FrameLayout rootView;
    protected final LinearLayout contentContainer;
    /** The wheels go here. */
    protected final LinearLayout wheelsLayout;
    /**
     * The submit view, set just before returnData so the listener receives it; it stays null until
     * the generated submit button is tapped.
     */
    protected View clickView;

    protected BasePickerView(PickerOptions options) {
        mPickerOptions = options;
        context = options.context;
        rootView = new FrameLayout(context);
        rootView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        rootView.setBackgroundColor(options.outSideColor);
        // Taps on the dim area dismiss only while cancelable is true; the flag is read at tap
        // time, so a later change to the options still applies.
        rootView.setOnClickListener(v -> {
            if (mPickerOptions.cancelable) {
                dismiss();
            }
        });
        contentContainer = new LinearLayout(context);
        contentContainer.setOrientation(LinearLayout.VERTICAL);
        // A clickable panel consumes its own taps, so they don't fall through to the backdrop and
        // dismiss it.
        contentContainer.setClickable(true);
        rootView.addView(contentContainer, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));

        wheelsLayout = new LinearLayout(context);
        wheelsLayout.setOrientation(LinearLayout.HORIZONTAL);
        wheelsLayout.setGravity(Gravity.CENTER);
        wheelsLayout.setBackgroundColor(options.bgColorWheel);
        ViewGroup wheelsParent = contentContainer;
        // A non-zero layoutRes replaces the title bar; the custom listener sees the layout before
        // the wheel row is attached.
        if (options.layoutRes != 0) {
            View custom = LayoutInflater.from(context).inflate(options.layoutRes, contentContainer, false);
            contentContainer.addView(custom);
            if (options.customListener != null) {
                options.customListener.customLayout(custom);
            }
            // Wheels go inside the R.id.timepicker view only when it is a ViewGroup; otherwise
            // they stay in the panel below the custom layout.
            View group = custom.findViewById(R.id.timepicker);
            if (group instanceof ViewGroup) {
                wheelsParent = (ViewGroup) group;
            }
        } else {
            contentContainer.addView(createTopBar());
        }
        wheelsParent.addView(wheelsLayout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    private View createTopBar() {
        RelativeLayout topBar = new RelativeLayout(context);
        topBar.setId(R.id.rv_topbar);
        topBar.setBackgroundColor(mPickerOptions.bgColorTitle);
        topBar.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(44)));

        TextView cancel = createButton(mPickerOptions.textContentCancel, mPickerOptions.textColorCancel);
        cancel.setOnClickListener(v -> dismiss());
        RelativeLayout.LayoutParams cancelParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        cancelParams.addRule(RelativeLayout.ALIGN_PARENT_START);
        topBar.addView(cancel, cancelParams);

        TextView title = createButton(mPickerOptions.textContentTitle, mPickerOptions.textColorTitle);
        RelativeLayout.LayoutParams titleParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        titleParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        topBar.addView(title, titleParams);

        TextView submit = createButton(mPickerOptions.textContentConfirm, mPickerOptions.textColorConfirm);
        // The order matters: clickView must be set before returnData reads it, and dismiss comes
        // last so the listener runs while the picker is still attached.
        submit.setOnClickListener(v -> {
            clickView = v;
            returnData();
            dismiss();
        });
        RelativeLayout.LayoutParams submitParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        submitParams.addRule(RelativeLayout.ALIGN_PARENT_END);
        topBar.addView(submit, submitParams);
        return topBar;
    }

    private TextView createButton(String text, int color) {
        TextView textView = new TextView(context);
        textView.setText(text);
        textView.setTextColor(color);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        textView.setGravity(Gravity.CENTER);
        textView.setPadding(dp(16), 0, dp(16), 0);
        return textView;
    }

    protected final int dp(float value) {
        // Rounds to nearest by adding 0.5 before truncating, e.g. 13dp at density 1.5 is 19.5, and
        // adding 0.5 truncates to 20.
        return (int) (value * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * Each wheel gets the shared text, colour, spacing and visible-count settings; width 0 with
     * weight 1 makes the visible wheels split the row equally.
     */
    protected final WheelView addWheel(int index) {
        WheelView wheel = new WheelView(context);
        wheel.setTextSize(mPickerOptions.textSizeContent);
        wheel.setTextColorOut(mPickerOptions.textColorOut);
        wheel.setTextColorCenter(mPickerOptions.textColorCenter);
        wheel.setDividerColor(mPickerOptions.dividerColor);
        wheel.setLineSpacingMultiplier(mPickerOptions.lineSpacingMultiplier);
        wheel.setItemsVisibleCount(mPickerOptions.itemsVisibleCount);
        // The offset array can be shorter than the wheel count (the options builder sets three),
        // so wheels beyond it get no setTextXOffset call.
        if (index < mPickerOptions.textXOffsets.length) {
            wheel.setTextXOffset(mPickerOptions.textXOffsets[index]);
        }
        wheelsLayout.addView(wheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        return wheel;
    }

    /**
     * Searches only the panel, which holds the title bar or custom layout and the wheels.
     */
    public View findViewById(int id) {
        return contentContainer.findViewById(id);
    }

    public void show() {
        // Adding a view that already has a parent throws, so a second show is ignored.
        if (isShowing()) {
            return;
        }
        ViewGroup decorView = mPickerOptions.decorView;
        // Without an explicit decor view, an Activity context supplies its content view; with
        // neither, show does nothing.
        if (decorView == null && context instanceof Activity) {
            decorView = ((Activity) context).getWindow().getDecorView().findViewById(android.R.id.content);
        }
        if (decorView != null) {
            decorView.addView(rootView);
        }
    }

    public boolean isShowing() {
        return rootView.getParent() != null;
    }

    public void dismiss() {
        // Does nothing when the frame isn't attached, so cancel, a backdrop tap and submit can
        // each call it.
        if (rootView.getParent() instanceof ViewGroup) {
            ((ViewGroup) rootView.getParent()).removeView(rootView);
        }
    }

    /**
     * Hands the current selection to the listener.
     */
    public abstract void returnData();
}
