package com.zalratec.pickview.wheelview.adapter;

/**
 * The items of one wheel.
 */
public interface WheelAdapter<T> {
    int getItemsCount();

    T getItem(int index);

    int indexOf(T o);
}
