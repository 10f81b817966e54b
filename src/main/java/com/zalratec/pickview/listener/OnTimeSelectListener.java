package com.zalratec.pickview.listener;

import android.view.View;

import java.util.Date;

/**
 * Gets the chosen time both formatted and as a Date.
 */
public interface OnTimeSelectListener {
    void onTimeSelect(String dateStr, Date date, View v);
}
