package com.zalratec.pickview.wheelview.interfaces;

/**
 * An item a wheel shows by the text it gives, not by toString().
 */
public interface IPickerViewData {
    String getPickerViewText();
}
