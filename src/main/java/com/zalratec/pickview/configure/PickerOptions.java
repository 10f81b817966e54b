/*
 * Holds every picker setting as public mutable fields that the builders write and the picker views
 * read. Defaults cover texts, ARGB colours, wheel styling, the visible wheels and the date range.
 */
package com.zalratec.pickview.configure;

import android.content.Context;
import android.view.ViewGroup;

import com.zalratec.pickview.listener.CustomListener;
import com.zalratec.pickview.listener.OnOptionsSelectListener;
import com.zalratec.pickview.listener.OnTimeSelectListener;

import java.util.Calendar;

/**
 * What a builder collects for the picker it builds.
 */
public class PickerOptions {
    public Context context;
    public ViewGroup decorView;
    public OnOptionsSelectListener optionsSelectListener;
    public OnTimeSelectListener timeSelectListener;
    public CustomListener customListener;
    public int layoutRes;

    public String textContentTitle = "";
    public String textContentCancel = "取消";
    public String textContentConfirm = "确定";
    public int textColorTitle = 0xFF000000;
    public int textColorCancel = 0xFF057DFF;
    public int textColorConfirm = 0xFF057DFF;
    public int bgColorTitle = 0xFFF5F5F5;
    public int bgColorWheel = 0xFFFFFFFF;
    public int outSideColor = 0x60000000;
    public boolean cancelable = true;

    public int textSizeContent = 18;
    public int textColorOut = 0xFFA8A8A8;
    public int textColorCenter = 0xFF2A2A2A;
    public int dividerColor = 0xFFD5D5D5;
    public float lineSpacingMultiplier = 1.6f;
    public int itemsVisibleCount = 9;

    /**
     * Index preselected in the first options wheel.
     */
    public int option1;
    /**
     * Six zero offsets by default, one slot for each possible wheel.
     */
    public int[] textXOffsets = new int[6];

    /**
     * Year, month and day shown; hour, minute and second hidden.
     */
    public boolean[] type = new boolean[]{true, true, true, false, false, false};
    public Calendar startDate;
    public Calendar endDate;
    /**
     * Initial time; when null the picker starts at the current time, clamped into the range.
     */
    public Calendar date;

    public PickerOptions(Context context) {
        this.context = context;
    }
}
