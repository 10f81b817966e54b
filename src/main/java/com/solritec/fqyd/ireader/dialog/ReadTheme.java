/*
 * Defines nine reading themes, each bundling the resource ids for font color, page background,
 * dialog background, selected-line color, the start and end cursor drawables, selected font color
 * and item background. The getters return raw resource ids; callers such as CatalogFragment and
 * ChapterAdapter turn them into colors with ColorUtils.getColor. isVipTheme sets the last four
 * constants apart from the first five.
 */
package com.solritec.fqyd.ireader.dialog;

import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;

import com.solritec.fqyd.R;

public enum ReadTheme {

    /**
     * Constant indexes run from 0 while resource suffixes run from 1, so BG_n uses the resources
     * ending in n + 1.
     */
    BG_0(R.color.nb_read_font_1, R.color.nb_read_bg_1, R.color.nb_read_dialog_bg_1, R.color.nb_read_select_bg_1, R.drawable.icon_read_cursor_start_1, R.drawable.icon_read_cursor_end_1, R.color.nb_read_select_font_1, R.color.nb_read_item_bg_1),
    BG_1(R.color.nb_read_font_2, R.color.nb_read_bg_2, R.color.nb_read_dialog_bg_2, R.color.nb_read_select_bg_2, R.drawable.icon_read_cursor_start_2, R.drawable.icon_read_cursor_end_2, R.color.nb_read_select_font_2, R.color.nb_read_item_bg_2),
    BG_2(R.color.nb_read_font_3, R.color.nb_read_bg_3, R.color.nb_read_dialog_bg_3, R.color.nb_read_select_bg_3, R.drawable.icon_read_cursor_start_3, R.drawable.icon_read_cursor_end_3, R.color.nb_read_select_font_3, R.color.nb_read_item_bg_3),
    BG_3(R.color.nb_read_font_4, R.color.nb_read_bg_4, R.color.nb_read_dialog_bg_4, R.color.nb_read_select_bg_4, R.drawable.icon_read_cursor_start_4, R.drawable.icon_read_cursor_end_4, R.color.nb_read_select_font_4, R.color.nb_read_item_bg_4),
    BG_4(R.color.nb_read_font_5, R.color.nb_read_bg_5, R.color.nb_read_dialog_bg_5, R.color.nb_read_select_bg_5, R.drawable.icon_read_cursor_start_5, R.drawable.icon_read_cursor_end_5, R.color.nb_read_select_font_5, R.color.nb_read_item_bg_5),
    BG_5(R.color.nb_read_font_6, R.color.nb_read_bg_6, R.color.nb_read_dialog_bg_6, R.color.nb_read_select_bg_6, R.drawable.icon_read_cursor_start_6, R.drawable.icon_read_cursor_end_6, R.color.nb_read_select_font_6, R.color.nb_read_item_bg_6),
    BG_6(R.color.nb_read_font_7, R.color.nb_read_bg_7, R.color.nb_read_dialog_bg_7, R.color.nb_read_select_bg_7, R.drawable.icon_read_cursor_start_7, R.drawable.icon_read_cursor_end_7, R.color.nb_read_select_font_7, R.color.nb_read_item_bg_7),
    BG_7(R.color.nb_read_font_8, R.color.nb_read_bg_8, R.color.nb_read_dialog_bg_8, R.color.nb_read_select_bg_8, R.drawable.icon_read_cursor_start_8, R.drawable.icon_read_cursor_end_8, R.color.nb_read_select_font_8, R.color.nb_read_item_bg_8),
    BG_8(R.color.nb_read_font_9, R.color.nb_read_bg_9, R.color.nb_read_dialog_bg_9, R.color.nb_read_select_bg_9, R.drawable.icon_read_cursor_start_9, R.drawable.icon_read_cursor_end_9, R.color.nb_read_select_font_9, R.color.nb_read_item_bg_9),
    ;

    /**
     * Color resource id for selected text; ChapterAdapter uses it for the highlighted chapter. It
     * is the seventh constructor argument, not the first.
     */
    private final int selectFontColor;

    @ColorRes
    private final int dialogBgColor;

    @ColorRes
    private final int fontColor;

    @ColorRes
    private final int bgColor;

    @ColorRes
    private final int selectedLineColor;

    @DrawableRes
    private final int startCursorDrawable;
    @DrawableRes
    private final int endCursorDrawable;

    @ColorRes
    private final int itemBgColor;

    /**
     * The argument order differs from the field order: selectFontColor comes seventh and
     * itemBgColor last, so each constant must list its ids in exactly this sequence.
     */
    ReadTheme(@ColorRes int fontColor,
              @ColorRes int bgColor,
              @ColorRes int dialogBgColor,
              @ColorRes int selectedLineColor,
              @DrawableRes int startCursorDrawable,
              @DrawableRes int endCursorDrawable,
              @ColorRes int selectFontColor,
              @ColorRes int itemBgColor) {
        this.fontColor = fontColor;
        this.bgColor = bgColor;
        this.dialogBgColor = dialogBgColor;
        this.selectedLineColor = selectedLineColor;
        this.startCursorDrawable = startCursorDrawable;
        this.endCursorDrawable = endCursorDrawable;
        this.selectFontColor = selectFontColor;
        this.itemBgColor = itemBgColor;
    }

    public int getEndCursorDrawable() {
        return endCursorDrawable;
    }

    /**
     * Color resource id built from the nb_read_select_bg resources and passed as the fourth
     * constructor argument.
     */
    public int getSelectedLineColor() {
        return selectedLineColor;
    }

    public int getStartCursorDrawable() {
        return startCursorDrawable;
    }

    /**
     * CatalogFragment paints the chapter list root with this color, and the header with
     * getBgColor.
     */
    public int getDialogBgColor() {
        return dialogBgColor;
    }

    public int getSelectFontColor() {
        return selectFontColor;
    }
    /**
     * Comes from the eighth and last constructor argument, the nb_read_item_bg resources.
     */
    public int getItemBgColor() {
        return itemBgColor;
    }

    /**
     * 获取文字颜色
     */
    public int getFontColor() {

        return fontColor;
    }

    /**
     * 获取正文背景色
     *
     * @return 正文背景颜色资源
     */
    public int getBgColor() {
        return bgColor;
    }

    //是否为vip主题
    public static boolean isVipTheme(ReadTheme readTheme) {
        // True only for BG_5 through BG_8; BG_0 through BG_4 return false, and so does null, since
        // the checks are reference comparisons.
        return readTheme == BG_5 || readTheme == BG_6 || readTheme == BG_7 || readTheme == BG_8;
    }
}
