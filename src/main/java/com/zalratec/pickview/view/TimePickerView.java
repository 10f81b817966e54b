/*
 * Builds six wheels, for year, month, day, hour, minute and second, showing only those the type
 * flags enable, and fills each with a run of integers. firstValues records where each list starts,
 * so value turns a wheel index back into the number it shows. Changing the year refills months and
 * then days, and changing the month refills days, so the lists stay inside the start and end
 * dates. returnData rebuilds a Calendar from all six values, clamps it into the range and passes
 * it on both formatted and as a Date.
 */
package com.zalratec.pickview.view;

import android.view.View;

import com.zalratec.pickview.configure.PickerOptions;
import com.zalratec.pickview.wheelview.adapter.ArrayWheelAdapter;
import com.zalratec.pickview.wheelview.view.WheelView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Wheels for year, month, day, hour, minute and second (those the type shows), kept inside the
 * range: months and days follow the chosen year and month.
 */
public class TimePickerView extends BasePickerView {
    private static final String[] LABELS = {"年", "月", "日", "时", "分", "秒"};
    private final WheelView[] wheels = new WheelView[6];
    private final Calendar start;
    private final Calendar end;
    /** The first value of each wheel's list (year, month 1-12, day, hour, minute, second). */
    private final int[] firstValues = new int[6];

    public TimePickerView(PickerOptions options) {
        super(options);
        // The range ends are cloned, so later edits to the caller's Calendars don't move them; a
        // missing end falls back to a fixed default at midnight, since calendar clears the time
        // fields.
        start = options.startDate != null ? (Calendar) options.startDate.clone() : calendar(1900, 0, 1);
        end = options.endDate != null ? (Calendar) options.endDate.clone() : calendar(2100, 11, 31);
        Calendar date = options.date != null ? (Calendar) options.date.clone() : Calendar.getInstance();
        if (date.before(start)) {
            date = (Calendar) start.clone();
        } else if (date.after(end)) {
            date = (Calendar) end.clone();
        }
        for (int i = 0; i < wheels.length; i++) {
            wheels[i] = addWheel(i);
            wheels[i].setLabel(LABELS[i]);
            // A null or short type array hides every wheel it doesn't cover.
            wheels[i].setVisibility(options.type != null && i < options.type.length && options.type[i] ? View.VISIBLE : View.GONE);
        }
        fill(0, start.get(Calendar.YEAR), end.get(Calendar.YEAR), date.get(Calendar.YEAR));
        // Months must be filled after the year and days after the month, because each reads the
        // earlier wheels through value.
        fillMonths(date.get(Calendar.MONTH) + 1);
        fillDays(date.get(Calendar.DAY_OF_MONTH));
        fill(3, 0, 23, date.get(Calendar.HOUR_OF_DAY));
        fill(4, 0, 59, date.get(Calendar.MINUTE));
        fill(5, 0, 59, date.get(Calendar.SECOND));
        wheels[0].setOnItemSelectedListener(index -> {
            // The arguments are read before each refill, so the old month and day are kept when
            // still valid and clamped otherwise, e.g. day 31 becomes 30 in a 30-day month.
            fillMonths(value(1));
            fillDays(value(2));
        });
        wheels[1].setOnItemSelectedListener(index -> fillDays(value(2)));
    }

    private static Calendar calendar(int year, int month, int day) {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(year, month, day);
        return c;
    }

    private void fill(int wheel, int from, int to, int current) {
        List<Integer> values = new ArrayList<>();
        for (int v = from; v <= to; v++) {
            values.add(v);
        }
        firstValues[wheel] = from;
        wheels[wheel].setAdapter(new ArrayWheelAdapter<>(values));
        // Clamps the value into range, then converts it to an index, e.g. from 3, to 12 and
        // current 1 selects index 0, the value 3.
        wheels[wheel].setCurrentItem(Math.max(from, Math.min(current, to)) - from);
    }

    private int value(int wheel) {
        return firstValues[wheel] + wheels[wheel].getCurrentItem();
    }

    private void fillMonths(int currentMonth) {
        int year = value(0);
        int from = year == start.get(Calendar.YEAR) ? start.get(Calendar.MONTH) + 1 : 1;
        int to = year == end.get(Calendar.YEAR) ? end.get(Calendar.MONTH) + 1 : 12;
        fill(1, from, to, currentMonth);
    }

    private void fillDays(int currentDay) {
        int year = value(0);
        int month = value(1);
        // The first of the month is built only to get the month's length, e.g. 29 for February in
        // a leap year.
        Calendar c = calendar(year, month - 1, 1);
        int from = year == start.get(Calendar.YEAR) && month == start.get(Calendar.MONTH) + 1 ? start.get(Calendar.DAY_OF_MONTH) : 1;
        int to = year == end.get(Calendar.YEAR) && month == end.get(Calendar.MONTH) + 1
                ? end.get(Calendar.DAY_OF_MONTH) : c.getActualMaximum(Calendar.DAY_OF_MONTH);
        fill(2, from, to, currentDay);
    }

    @Override
    public void returnData() {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(value(0), value(1) - 1, value(2), value(3), value(4), value(5));
        // Clamped again because the range ends carry times of day, e.g. on the end date, an hour
        // later than the end time is pulled back to the end.
        if (c.before(start)) {
            c = (Calendar) start.clone();
        } else if (c.after(end)) {
            c = (Calendar) end.clone();
        }
        boolean[] type = mPickerOptions.type;
        // The time is formatted only when the array has all six flags and at least one of hour,
        // minute or second is on.
        boolean withTime = type != null && type.length == 6 && (type[3] || type[4] || type[5]);
        Date date = c.getTime();
        String text = new SimpleDateFormat(withTime ? "yyyy-MM-dd HH:mm:ss" : "yyyy-MM-dd", Locale.getDefault()).format(date);
        if (mPickerOptions.timeSelectListener != null) {
            mPickerOptions.timeSelectListener.onTimeSelect(text, date, clickView);
        }
    }
}
