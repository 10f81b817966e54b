/*
 * Wraps a comment body TextView and a "more" TextView, both from
 * R.layout.text_view_comment_content, and styles them from XML attributes. The constructors read
 * the attributes into public fields. onFinishInflate then inflates the layout, binds both
 * TextViews and copies the fields onto them through applyStyles. setCommentContent later sets the
 * text and shows or hides the "more" label once layout is done. The setters change only the
 * fields, and the views pick up the new values the next time applyStyles runs.
 */
package com.solritec.fqyd.read.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.solritec.fqyd.R;

import app.statusbar.StringUtils;

//自定义评论内容和更多按钮
public class CommentContentTextView extends FrameLayout {
    public float contentFontSize;
    public int contentFontColor;
    public int contentTextStyle;
    public float contentRowHeight;
    public int contentMaxLines;
    public float moreFontSize;
    public int moreFontColor;
    public int moreTextStyle;
    public TextView contentText;
    public TextView moreText;
    public CommentContentTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttributes(context, attrs);
    }

    public CommentContentTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(context, attrs);
    }

    /**
     * Only the XML-style constructors exist, so this always runs with the inflation attribute set.
     * Missing attributes fall back to the defaults below, which getDimension treats as pixels
     * before they are converted.
     */
    public final void initAttributes(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.CommentContentTextView);
        // Example: a 45px dimension with scaledDensity 3 becomes 15, which setTextSize later reads
        // as sp.
        contentFontSize = pxToSp(context,typedArray.getDimension(R.styleable.CommentContentTextView_contentFontSize, 15f));
        contentFontColor = typedArray.getColor(R.styleable.CommentContentTextView_contentFontColor, context.getColor(R.color.color_212223));
        contentTextStyle = typedArray.getInt(R.styleable.CommentContentTextView_contentTextStyle, Typeface.NORMAL);
        // The default of 4.5px at density 3 gives 1.5, which Math.round turns into 2dp.
        contentRowHeight = pxToDp(context,typedArray.getDimension(R.styleable.CommentContentTextView_contentRowHeight, 4.5f));
        contentMaxLines = typedArray.getInt(R.styleable.CommentContentTextView_contentMaxLines, 3);

        moreFontSize = pxToSp(context,typedArray.getDimension(R.styleable.CommentContentTextView_moreFontSize, 13f));
        moreFontColor = typedArray.getColor(R.styleable.CommentContentTextView_moreFontColor, context.getColor(R.color.color_main));
        moreTextStyle = typedArray.getInt(R.styleable.CommentContentTextView_moreTextStyle, Typeface.NORMAL);

        typedArray.recycle();
    }

    /**
     * Must run after onFinishInflate has bound contentText and moreText, because both are used
     * without a null check.
     */
    public final void applyStyles() {
        // 设置 contentText 的属性
        contentText.setTextSize(contentFontSize);
        contentText.setTextColor(contentFontColor);
        // Any style other than NORMAL, italic included, falls through to the default bold
        // typeface.
        if (contentTextStyle == Typeface.NORMAL) {
            contentText.setTypeface(Typeface.DEFAULT);//常规字体
        } else {
            contentText.setTypeface(Typeface.DEFAULT_BOLD);//粗体字
        }
        // Turns the stored dp back into pixels of extra spacing. The 2dp default at density 3 adds
        // 6px per line rather than 4.5px.
        contentText.setLineSpacing(contentRowHeight * getResources().getDisplayMetrics().density, 1.0f); // 1.0f 是默认行间距倍数
        // 设置 contentMaxLines
        contentText.setMaxLines(contentMaxLines);

        // 设置 moreText 的属性
        moreText.setTextSize(moreFontSize);
        moreText.setTextColor(moreFontColor);
        if (moreTextStyle == Typeface.NORMAL) {
            moreText.setTypeface(Typeface.DEFAULT);
        } else {
            moreText.setTypeface(Typeface.DEFAULT_BOLD);
        }

        // 触发布局重绘以应用新属性
        invalidate();
    }

    /**
     * Dividing by scaledDensity takes the user's font scale into account, and the result is
     * rounded to a whole sp.
     */
    public final int pxToSp(Context context,float pxValue) {
        float scaledDensity = context.getResources().getDisplayMetrics().scaledDensity;
        return Math.round(pxValue / scaledDensity);
    }

    /**
     * Rounds like pxToSp but uses plain density, so the font scale has no effect.
     */
    public final int pxToDp(Context context,float pxValue) {
        float density = context.getResources().getDisplayMetrics().density;
        return Math.round(pxValue / density);
    }


    /**
     * The two child views exist only after this inflates them, so setCommentContent does nothing
     * before this point.
     */
    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        // 加载自定义布局并绑定控件
        inflate(getContext(), R.layout.text_view_comment_content, this);
        contentText = findViewById(R.id.tvCustomContent);
        moreText = findViewById(R.id.tvCustomMore);
        applyStyles();  // 将属性应用到控件
    }

    public void setCommentContent(String content) {
        if(contentText!=null){
            // Text rejected here leaves the previous content and the current "more" visibility
            // unchanged.
            if (StringUtils.isNotEmpty(content)) {
                contentText.setText(content);
                // Posting delays the check until the new text has been laid out, when getLineCount
                // reflects the wrapped lines.
                contentText.post(() -> updateMoreVisibility());
            }
        }
    }

    private void updateMoreVisibility() {
        // Example: with contentMaxLines 3, text that wraps to 5 lines shows "more". Exactly 3
        // lines sets it to GONE, so it takes no space.
        if (contentText.getLineCount() > contentMaxLines) {
            moreText.setVisibility(View.VISIBLE);
        } else {
            moreText.setVisibility(View.GONE);
        }
    }

    public int getContentFontColor() {
        return contentFontColor;
    }

    public float getContentFontSize() {
        return contentFontSize;
    }

    public int getContentMaxLines() {
        return contentMaxLines;
    }

    public float getContentRowHeight() {
        return contentRowHeight;
    }

    public int getContentTextStyle() {
        return contentTextStyle;
    }

    public int getMoreFontColor() {
        return moreFontColor;
    }

    public float getMoreFontSize() {
        return moreFontSize;
    }

    public int getMoreTextStyle() {
        return moreTextStyle;
    }

    /**
     * Values passed to these setters are stored as given, so sizes must already be in sp or dp,
     * unlike the pixel attributes read at construction.
     */
    public void setContentFontColor(int contentFontColor) {
        this.contentFontColor = contentFontColor;
    }

    public void setContentFontSize(float contentFontSize) {
        this.contentFontSize = contentFontSize;
    }

    public void setContentMaxLines(int contentMaxLines) {
        this.contentMaxLines = contentMaxLines;
    }

    public void setContentRowHeight(float contentRowHeight) {
        this.contentRowHeight = contentRowHeight;
    }

    public void setContentTextStyle(int contentTextStyle) {
        this.contentTextStyle = contentTextStyle;
    }

    public void setMoreFontColor(int moreFontColor) {
        this.moreFontColor = moreFontColor;
    }

    public void setMoreFontSize(float moreFontSize) {
        this.moreFontSize = moreFontSize;
    }

    public void setMoreTextStyle(int moreTextStyle) {
        this.moreTextStyle = moreTextStyle;
    }
}
