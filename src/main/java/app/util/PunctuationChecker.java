/*
 * Tests whether a slice of characters contains punctuation, excluding a few opening marks.
 */
package app.util;

import android.text.TextUtils;

public class PunctuationChecker {

    /**
     * 判断指定范围的字符中是否含有标点（左括号、左书名号、左引号等开头标点除外）
     * @param charsStr 字符数组
     * @param start 起始位置
     * @param endLength 字符个数
     * @return true：含有标点  false：不含标点
     */
    public static boolean hasBreakablePunctuation(char[] charsStr, int start, int endLength) {
        String src = new String(charsStr, start, endLength);
        // Only a slice that exactly equals one opening mark is excluded; a slice such as "(a"
        // still counts as punctuated.
        if (TextUtils.equals(src, "<") || TextUtils.equals(src, "《") || TextUtils.equals(src, "（")
                || TextUtils.equals(src, "(") || TextUtils.equals(src, "\"") || TextUtils.equals(src, "“")) {
            return false;
        }
        // Removing all Unicode punctuation and comparing lengths reveals any: "a," becomes "a", so
        // 2 versus 1 gives true.
        String src2 = src.replaceAll("\\p{P}", "");
        return src.length() != src2.length();
    }
}
