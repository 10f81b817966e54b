/*
 * Collects time-picker settings into one PickerOptions object, with setters that write a field and
 * return the builder. build passes the object to a new TimePickerView, which reads the range,
 * type, offsets and styles during construction. Setters therefore have to run before build to
 * affect those.
 */
package com.zalratec.pickview.builder;

import android.content.Context;
import android.view.ViewGroup;

import com.zalratec.pickview.configure.PickerOptions;
import com.zalratec.pickview.listener.CustomListener;
import com.zalratec.pickview.listener.OnTimeSelectListener;
import com.zalratec.pickview.view.TimePickerView;

import java.util.Calendar;

public class TimePickerBuilder {
    private final PickerOptions mPickerOptions;

    public TimePickerBuilder(Context context, OnTimeSelectListener listener) {
        mPickerOptions = new PickerOptions(context);
        mPickerOptions.timeSelectListener = listener;
    }

    /**
     * The layout takes the place of the title bar; the wheels go into its R.id.timepicker group
     * when it has one, else below it.
     */
    public TimePickerBuilder setLayoutRes(int res, CustomListener customListener) {
        mPickerOptions.layoutRes = res;
        // The listener runs inside the view's constructor, right after the layout is inflated and
        // before the wheels exist.
        mPickerOptions.customListener = customListener;
        return this;
    }

    public TimePickerBuilder setDecorView(ViewGroup decorView) {
        mPickerOptions.decorView = decorView;
        return this;
    }

    public TimePickerBuilder setTitleText(String text) {
        mPickerOptions.textContentTitle = text;
        return this;
    }

    public TimePickerBuilder setTextColorCenter(int color) {
        mPickerOptions.textColorCenter = color;
        return this;
    }

    public TimePickerBuilder setTextColorOut(int color) {
        mPickerOptions.textColorOut = color;
        return this;
    }

    public TimePickerBuilder setDividerColor(int color) {
        mPickerOptions.dividerColor = color;
        return this;
    }

    public TimePickerBuilder setLineSpacingMultiplier(float multiplier) {
        mPickerOptions.lineSpacingMultiplier = multiplier;
        return this;
    }

    /**
     * Which of year, month, day, hour, minute and second get a wheel.
     */
    public TimePickerBuilder setType(boolean[] type) {
        // Indexed from year to second; the array is kept by reference, and a position the array
        // lacks means that wheel is hidden.
        mPickerOptions.type = type;
        return this;
    }

    public TimePickerBuilder setTextXOffset(int xOffsetYear, int xOffsetMonth, int xOffsetDay,
                                            int xOffsetHours, int xOffsetMinutes, int xOffsetSeconds) {
        // Offsets reach the wheels in this same order, year first.
        mPickerOptions.textXOffsets = new int[]{xOffsetYear, xOffsetMonth, xOffsetDay, xOffsetHours, xOffsetMinutes, xOffsetSeconds};
        return this;
    }

    /**
     * Either end may be null: the range then runs from 1900 or up to 2100.
     */
    public TimePickerBuilder setRangDate(Calendar startDate, Calendar endDate) {
        // Stored as given; the view clones both at construction, so later edits to these Calendars
        // don't reach a built picker.
        mPickerOptions.startDate = startDate;
        mPickerOptions.endDate = endDate;
        return this;
    }

    public TimePickerView build() {
        return new TimePickerView(mPickerOptions);
    }
}
