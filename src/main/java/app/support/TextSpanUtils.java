/*
 * Adds indentation and extra paragraph spacing to text in a TextView using spans. setIndentedText
 * pads each paragraph with spaces and uses stripLineBreak. It then places a thin image span after
 * each line-break marker to add height. setParagraphIndent instead gives each paragraph a margin
 * span and a line height span backed by chooseHeight.
 */
package app.support;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.text.style.LeadingMarginSpan;
import android.text.style.LineHeightSpan;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.SizeUtils;
import com.solritec.fqts.R;

import java.util.ArrayList;
import java.util.List;

public class TextSpanUtils {

    public static void setIndentedText(Context context, TextView textView, String text, int indentPx, int indentDp) {
        if (!text.contains("\n")) {
            textView.setText(text);
            return;
        }

        // Eight spaces start the text and follow each newline, which also gains a '\r'. For
        // example, "ab\ncd" becomes "        ab\n\r        cd", with the marker at index 10.
        String newLine = "        ";
        text = (newLine + text).replace("\n", "\n\r" + newLine);
        int indexNewLine = text.indexOf("\n\r");
        List<Integer> newLineList = new ArrayList<>();
        newLineList.add(indexNewLine);
        while (indexNewLine != -1) {
            indexNewLine += 2;
            indexNewLine = text.indexOf("\n\r", indexNewLine);
            if (indexNewLine != -1) {
                newLineList.add(indexNewLine);
            }
        }
        float dimension = textView.getLineHeight();
        // Only the last marker loses its '\n'. Indexes recorded for earlier markers therefore
        // still point at their '\n', with i+1 at their '\r'.
        text = stripLineBreak(text);
        SpannableString spanText = new SpannableString(text);
        Drawable drawable = ContextCompat.getDrawable(context, R.drawable.bg_white_shape_12);
        float dps = context.getResources().getDisplayMetrics().density;
        if (drawable != null) {
            // The image is 1 px wide and as tall as the formula gives. Line height 60, indentDp
            // 10, density 2 and indentPx 20 give (60 - 20) / 1.2 + 20 = 53 px.
            drawable.setBounds(0, 0, 1, (int) ((dimension - indentDp * dps) / 1.2 + (indentPx - indentDp) * dps));
        }
        for (Integer i : newLineList) {
            ImageSpan img = new ImageSpan(drawable);
            spanText.setSpan(img, i + 1, i + 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        textView.setText(spanText);
    }


    public static void setParagraphIndent(TextView textView, String text, int indentPx, int indentDp) {
        if (!text.contains("\n")) {
            textView.setText(text);
            return;
        }

        SpannableStringBuilder ssb = new SpannableStringBuilder(text);
        // Limit -1 keeps trailing empty paragraphs, so pos stays aligned with ssb.
        String[] paragraphs = text.split("\n", -1);
        int pos = 0;
        for (String paragraph : paragraphs) {
            int len = paragraph.length();
            // The first line gets no margin, and wrapped lines get indentPx converted from dp.
            // Each paragraph also gets indentDp dp of extra bottom spacing through chooseHeight.
            LeadingMarginSpan what = new LeadingMarginSpan.Standard(0, SizeUtils.dp2px(indentPx));
            ssb.setSpan(what, pos, pos + len, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            LineHeightSpan lineHeightSpan = (text1, start, end, v, lineHeight, fm) -> chooseHeight(indentDp, text1, start, end, v, lineHeight, fm);
            ssb.setSpan(lineHeightSpan, pos, pos + len, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            pos += (len + 1); // 1 is newline
        }
        textView.setText(ssb);
    }

    /**
     * Removes the line feed of the last "\n\r", keeping the "\r"
     */
    public static String stripLineBreak(String text) {
        // For example, "a\n\rb\n\rc" becomes "a\n\rb\rc".
        int last = text.lastIndexOf("\n\r");
        String out;
        if (last != -1) {
            out = text.substring(0, last) + text.substring(last + 1);
        } else {
            out = text;
        }
        return out;
    }


    public static void chooseHeight(int indentDp, CharSequence text, int start, int end, int spanstartv, int lineHeight, Paint.FontMetricsInt fm) {
        // Extend the line's bottom and descent by the given spacing
        fm.bottom += SizeUtils.dp2px((float) indentDp);
        fm.descent += SizeUtils.dp2px((float) indentDp);
    }
}
