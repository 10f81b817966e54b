/*
 * Callback that receives the index of a wheel's current item.
 */
package com.zalratec.pickview.wheelview.listener;

public interface OnItemSelectedListener {
    void onItemSelected(int index);
}
