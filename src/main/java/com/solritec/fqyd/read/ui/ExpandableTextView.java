/*
 * Shows text that collapses to a set number of lines, with a toggle label and a rotating indicator
 * when it overflows, and animates its own height between the collapsed and full sizes. onMeasure
 * does the main work: whenever new text arrives it measures the full text, decides whether it
 * overflows, records the full and collapsed heights, and shows or hides the controls. toggle then
 * animates between those heights. In a recycled list, bind restores each position's state from a
 * shared SparseBooleanArray, and toggle writes changes back to it. The expanded flag is inverted:
 * true means the text is collapsed.
 */
package com.solritec.fqyd.read.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.SparseBooleanArray;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import cn.thinkingdata.android.aop.ThinkingDataAutoTrackHelper;

import com.solritec.fqyd.R;

public class ExpandableTextView extends LinearLayout implements View.OnClickListener {

    public ExpandableTextView(Context context) {
        this(context, null);
    }

    public ExpandableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        parseAttributes(attrs);
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public ExpandableTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        parseAttributes(attrs);
    }

    public boolean showExpandText;
    public boolean showExpandIcon;
    public String collapseText;
    public String expandText;

    public TextView contentView;
    public TextView expandCollapseView;
    public ImageView indicatorView;
    /**
     * Container height in the collapsed state, taken from the second measure pass; the collapse
     * animation shrinks to it.
     */
    public int collapsedHeight;
    /**
     * Full text height including the text view's compound padding, from computeTextHeight.
     */
    public int expandedHeight;
    public int maxCollapsedLines;
    /**
     * Container height minus text view height, i.e. the room below the text taken by the toggle
     * row; the animation subtracts it when limiting the text view's height.
     */
    public int extraHeight;
    public int animationDuration;
    public float textSize;
    public float expandCollapseTextSize;
    public float lineSpacing;
    public int textColor;
    public int expandCollapseTextColor;
    public Drawable indicatorDrawable;
    public OnExpandStateChangeListener expandStateListener;
    public int gravity;
    public OnNeedCollapseListener collapseListener;

    /**
     * Set by setText so the next onMeasure repeats the overflow check; cleared as soon as that
     * check starts.
     */
    public boolean needsMeasure;
    /**
     * Defaults to true so new items start collapsed; toggle and the animation-end listener both
     * read it with this inverted meaning.
     */
    public boolean expanded = true;
    /**
     * Per-position collapsed flags owned by the caller; only the entry at position is read and
     * written.
     */
    public SparseBooleanArray expandStates;
    public int position;

    /**
     * 动画中
     */
    public boolean animating;

    private AnimatorSet toggleAnimator;

    /**
     * 是否显示展开收起
     */
    public boolean overflowing;

    public static final int DEFAULT_MAX_LINES = 5;
    public static final float DEFAULT_SPACING = 0f;
    public static final int DEFAULT_ANIM_DURATION = 200;

    public final void parseAttributes(AttributeSet attrs) {
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.ExpandableTextView);
        // These indices are positions inside the R.styleable.ExpandableTextView array, so they
        // must follow that array's attribute order.
        maxCollapsedLines = typedArray.getInt(10, DEFAULT_MAX_LINES);
        animationDuration = typedArray.getInt(0, DEFAULT_ANIM_DURATION);
        indicatorDrawable = typedArray.getDrawable(7);
        showExpandIcon = typedArray.getBoolean(8, true);
        showExpandText = typedArray.getBoolean(9, true);
        expandText = typedArray.getString(11);
        collapseText = typedArray.getString(12);

        //初始化默认值
        if (indicatorDrawable == null) {
            indicatorDrawable = ContextCompat.getDrawable(getContext(), R.mipmap.icon_book_desc_collapsed);
        }
        if (TextUtils.isEmpty(expandText)) {
            expandText = "展开";
        }
        if (TextUtils.isEmpty(collapseText)) {
            collapseText = "收起";
        }

        textColor = typedArray.getColor(4,
                ContextCompat.getColor(getContext(), R.color.color_98999A));
        // Without attributes, both text sizes default to 14sp in pixels, e.g. 42 px at a scaled
        // density of 3.
        textSize = typedArray.getDimension(6, spToPx(getContext(), 14));
        lineSpacing = typedArray.getFloat(5, spToPxAsFloat(getContext(), DEFAULT_SPACING));
        expandCollapseTextColor = typedArray.getColor(2,
                ContextCompat.getColor(getContext(), R.color.color_main));
        expandCollapseTextSize = typedArray.getDimension(3,
                spToPx(getContext(), 14));
        gravity = typedArray.getInt(1, Gravity.LEFT);
        typedArray.recycle();

        setOrientation(VERTICAL);
        // Hidden until setText receives non-empty text.
        setVisibility(GONE);
    }

    public final float spToPxAsFloat(Context context, float sp) {
        final float scale = context.getResources().getDisplayMetrics().scaledDensity;
        // Rounds to a whole pixel and returns it as a float; e.g. 14sp at scaled density 2.75
        // gives 39.0.
        return (int) (sp * scale + 0.5f);
    }

    public final int spToPx(Context context, float sp) {
        final float scale = context.getResources().getDisplayMetrics().scaledDensity;
        return (int) (sp * scale + 0.5f);
    }

    @SuppressLint("MissingSuperCall")
    @Override
    public void onFinishInflate() {
        initView();
    }

    /**
     * Inflates the child layout into this view, then applies the attribute values, which every
     * constructor reads first through parseAttributes.
     */
    public final void initView() {
        ((LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                .inflate(R.layout.item_expand_collapse, this);
        contentView = findViewById(R.id.expandable_text);
        contentView.setOnClickListener(this);
        expandCollapseView = findViewById(R.id.expand_collapse);
        indicatorView = findViewById(R.id.iv_icon);
        if (showExpandText) {
            expandCollapseView.setVisibility(VISIBLE);
        } else {
            expandCollapseView.setVisibility(GONE);
        }
        if (showExpandIcon) {
            indicatorView.setBackgroundDrawable(indicatorDrawable);
            indicatorView.setVisibility(VISIBLE);
        } else {
            indicatorView.setVisibility(GONE);
        }

        updateExpandCollapseText();
        // Both the toggle row and the text itself send their clicks to onClick.
        findViewById(R.id.bt_expandCollapse).setOnClickListener(this);

        //字体大小和颜色
        contentView.setTextColor(textColor);
        // Sizes go onto the Paint directly, in raw pixels, instead of through a unit-based
        // setTextSize call.
        contentView.getPaint().setTextSize(textSize);
        expandCollapseView.setTextColor(expandCollapseTextColor);
        expandCollapseView.getPaint().setTextSize(expandCollapseTextSize);

        //展开收起按钮位置
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params.gravity = gravity;
        expandCollapseView.setLayoutParams(params);
    }

    /**
     * 更新展开收起文案
     */
    public final void updateExpandCollapseText() {
        // Shows expandText while expanded is true, which is while the text is collapsed.
        expandCollapseView.setText(expanded ? expandText : collapseText);
    }

    public CharSequence getText() {
        // Returns an empty string before initView has created the text view.
        if (contentView == null) {
            return "";
        }
        return contentView.getText();
    }

    /**
     * 绑定view，传入id表示可展开收起
     */
    public void bind(CharSequence charSequence, SparseBooleanArray states, int position) {
        this.position = position;
        this.expandStates = states;
        // Positions never toggled default to true, i.e. collapsed.
        expanded = states.get(position, true);
        clearAnimation();
        // Cancels an animation left over from the view's previous item, so it cannot keep resizing
        // the view for the new one.
        if (toggleAnimator != null) {
            toggleAnimator.cancel();
        }
        updateExpandCollapseText();
        setText(charSequence);
        // Undoes the fixed pixel height that the toggle animation writes, so the new text is
        // measured freely; the view must already have layout params from its parent.
        getLayoutParams().height = LayoutParams.WRAP_CONTENT;
        requestLayout();
    }

    public void setText(CharSequence charSequence) {
        // Forces onMeasure to redo the overflow check for the new text.
        needsMeasure = true;
        contentView.setText(charSequence);
        // While the view is GONE, onMeasure skips its check, and needsMeasure stays set until the
        // view is shown.
        setVisibility(TextUtils.isEmpty(charSequence) ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onClick(View view) {
        // onMeasure hides both controls and shows them again only on overflow, so when the text
        // fits, a tap is tracked but does not toggle.
        if (expandCollapseView.getVisibility() != View.VISIBLE && indicatorView.getVisibility() != View.VISIBLE) {
            ThinkingDataAutoTrackHelper.trackViewOnClick(view, "");
            return;
        }
        toggle();
        ThinkingDataAutoTrackHelper.trackViewOnClick(view, "");
    }

    public void toggle() {
        // Flipping first means the branch below tests the new state: expanded true now means
        // collapsing.
        expanded = !expanded;
        updateExpandCollapseText();
        if (expandStates != null) {
            expandStates.put(position, expanded);
        }
        animating = true;

        ValueAnimator valueAnimator;
        float startAngle;
        float endAngle;
        if (expanded) {
            // 收起动画
            new ValueAnimator();
            // Shrinks from the current height to the collapsed height recorded in onMeasure.
            valueAnimator = ValueAnimator.ofInt(getHeight(), collapsedHeight);
            startAngle = 180.0f;
            endAngle = 0.0f;
        } else {
            // 展开动画
            new ValueAnimator();
            // Grows by the hidden part of the text: e.g. container 200, text view 150 and full
            // text 400 give a target of 450.
            valueAnimator = ValueAnimator.ofInt(getHeight(), getHeight() + expandedHeight - contentView.getHeight());
            startAngle = 0.0f;
            endAngle = 180.0f;
        }

        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                Integer value = (Integer) animation.getAnimatedValue();
                // A TextView holds a single maximum, so this pixel limit replaces the collapsed
                // line limit and lets more lines show as the height grows; extraHeight keeps the
                // toggle row's share out of the text's limit.
                contentView.setMaxHeight(value - extraHeight);
                getLayoutParams().height = value;
                requestLayout();
            }
        });

        // The indicator turns from 0 to 180 degrees while expanding and back to 0 while
        // collapsing, in step with the height.
        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(indicatorView, "rotation", startAngle, endAngle);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.setDuration(animationDuration);
        animatorSet.play(objectAnimator).with(valueAnimator);
        toggleAnimator = animatorSet;
        animatorSet.start();
        animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                animating = false;
                if (expandStateListener != null) {
                    // Passes !expanded, so listeners receive true when the full text is shown.
                    expandStateListener.onExpandStateChanged(contentView, !expanded);
                }
                if (!expanded) {
                    return;
                }
                // After collapsing, the pixel limit is swapped back for a line limit so the last
                // visible line ends with an ellipsis.
                contentView.setMaxLines(maxCollapsedLines);
                contentView.setEllipsize(TextUtils.TruncateAt.END);
            }
        });
    }

    public boolean isExpanded() {
        return expanded;
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Measures normally unless new text is pending; GONE views are skipped so the check waits
        // until the view is visible.
        if (!needsMeasure || getVisibility() == View.GONE) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }
        needsMeasure = false;
        // First pass: controls hidden and no line limit, so getLineCount counts every line of the
        // text.
        expandCollapseView.setVisibility(View.GONE);
        indicatorView.setVisibility(View.GONE);
        contentView.setMaxLines(Integer.MAX_VALUE);

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        //当没有overflow时直接原样输出
        if (contentView.getLineCount() <= maxCollapsedLines) {
            overflowing = false;
            if (collapseListener != null) {
                collapseListener.onNeedCollapse(overflowing);
            }
            return;
        } else {
            overflowing = true;
            if (collapseListener != null) {
                collapseListener.onNeedCollapse(overflowing);
            }
        }

        //计算实际高度
        expandedHeight = computeTextHeight(contentView);

        // The full height was taken from the unlimited first pass; only the collapsed state
        // applies the line limit before the second pass, while the expanded state keeps the full
        // text.
        if (expanded) {
            contentView.setMaxLines(maxCollapsedLines);
        }

        if (showExpandText) {
            expandCollapseView.setVisibility(View.VISIBLE);
        }
        if (showExpandIcon) {
            indicatorView.setVisibility(View.VISIBLE);
        }
        //带有view的height再度计算
        /**
         *
         *  ————————————
         *  |  TextView      |
         *  ————————————
         *  |  expandCollapse|
         *  ————————————
         */
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (expanded) {
            // getHeight has values only after layout, so the gap between container and text view
            // is read in a posted task rather than from the measure just done.
            contentView.post(new Runnable() {
                @Override
                public void run() {
                    extraHeight = getHeight() - contentView.getHeight();
                }
            });
            // The measured height from the second pass, with the line limit and controls in place,
            // becomes the collapse target.
            collapsedHeight = getMeasuredHeight();
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // Intercepting while animating keeps taps from reaching the text and toggle row, so a new
        // toggle cannot start before the current one ends.
        return animating;
    }

    @Override
    public void setOrientation(int orientation) {
        // Only vertical stacking is accepted, because the toggle row sits under the text and
        // extraHeight is measured that way.
        if (HORIZONTAL == orientation) {
            throw new IllegalArgumentException("ExpandableTextView only supports Vertical Orientation.");
        }
        super.setOrientation(orientation);
    }

    public void setOnExpandStateChangeListener(OnExpandStateChangeListener listener) {
        this.expandStateListener = listener;
    }

    public void setOnNeedCollapseExpandable(OnNeedCollapseListener collapseListener) {
        this.collapseListener = collapseListener;
    }

    public static int computeTextHeight(TextView textView) {
        // getLineTop at the line count gives the bottom of the last line, i.e. the full text
        // height; the text view must already have a layout, which exists only after measuring.
        return textView.getLayout().getLineTop(textView.getLineCount())
                + textView.getCompoundPaddingTop()
                + textView.getCompoundPaddingBottom();
    }

    public interface OnExpandStateChangeListener {
        /**
         * isExpanded is true when the full text is shown, the reverse of the view's own flag.
         */
        void onExpandStateChanged(TextView textView, boolean isExpanded);
    }

    public interface OnNeedCollapseListener {
        /**
         * Receives true when the text has more lines than maxCollapsedLines.
         */
        void onNeedCollapse(boolean isCollapse);
    }
}
