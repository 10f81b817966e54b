/*
 * Shows a title and indented chapter text in a panel that starts capped at no more than 16 lines
 * and opens fully when the bottom tab is tapped. showText sets both texts and then, once layout
 * has run, caps the line count. A first tap lifts the cap and relabels the tab; a second tap asks
 * the listener to continue to the next chapter and restores the cap.
 */
package com.solritec.fqyd.read.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import cn.thinkingdata.android.aop.ThinkingDataAutoTrackHelper;

import com.solritec.fqyd.R;

import app.support.TextSpanUtils;

public class ExpandTabTextView extends LinearLayout implements View.OnClickListener {

    public LinearLayout expandTabLayout;

    public TextView contentText;

    public TextView expandTabText;

    public TextView titleText;

    public Context context;

    public OnContinueReadingListener continueReadingListener;

    public int maxLines = 16;

    public boolean expanded = false;

    public ExpandTabTextView(Context context) {
        this(context, null);
        // Built in code, the view gets no framework onFinishInflate call, so it is invoked here to
        // find the child views after the two-argument constructor has inflated the layout.
        onFinishInflate();
    }

    public interface OnContinueReadingListener {
        void onContinueReading();
    }

    public ExpandTabTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        LayoutInflater.from(context).inflate(R.layout.text_expand_tab_ui, this, true);
    }

    public void setOnContinueReadingListener(ExpandTabTextView.OnContinueReadingListener listener) {
        this.continueReadingListener = listener;
    }

    /**
     * The line count is only known after layout, which is why showText posts this; e.g. 40 lines
     * caps at 16, while 5 lines keeps 5 so short text is not padded.
     */
    private void limitMaxLines() {
        maxLines = contentText.getLineCount();
        if (maxLines > 16) {
            maxLines = 16;
        }
        contentText.setMaxLines(maxLines);
    }


    public void setText(int textRes) {
        String text = context.getResources().getString(textRes);
        showText(text, text);
    }

    public void showText(String title, String contentText) {
        titleText.setText(title);
        TextSpanUtils.setIndentedText(context, this.contentText, contentText, 16, 8);
        this.contentText.post(this::limitMaxLines);
    }

    @Override
    public void onClick(View v) {

        if (v.getId() == R.id.ll_continue_reading_expand_tab_ui) {
            // Each tap flips the state, so taps alternate between showing the full text and
            // handing off to the listener.
            boolean isShowEnd = !expanded;
            expanded = isShowEnd;
            contentText.clearAnimation();
            contentText.getHeight();
            if (isShowEnd) {
                contentText.getLineHeight();
                contentText.getLineCount();
                expandTabText.setText("继续阅读下一章");
                contentText.setMaxLines(Integer.MAX_VALUE);
            } else {
                // The second tap goes to the listener, so setOnContinueReadingListener has to be
                // called before the panel is opened and tapped again.
                continueReadingListener.onContinueReading();
                expandTabText.setText("继续阅读");
                contentText.setMaxLines(maxLines);
                expanded = false;
            }
        }
        ThinkingDataAutoTrackHelper.trackViewOnClick(v, "");
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        expandTabLayout = findViewById(R.id.ll_continue_reading_expand_tab_ui);
        expandTabText = findViewById(R.id.tv_continue_reading_expand_tab_ui);
        titleText = findViewById(R.id.tv_til_expand_tab_ui);
        expandTabText.setText("继续阅读");
        expandTabLayout.setOnClickListener(this);
        contentText = findViewById(R.id.tv_expand_tab_ui);
    }

}
