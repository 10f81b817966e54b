/*
 * Shows up to three linked wheels of generic items. setPicker stores the lists, fills wheel one,
 * and derives wheels two and three from its selection. Selecting in wheel one refills both
 * dependent wheels from index 0, while selecting in wheel two refills only wheel three. A missing
 * second or third list hides that wheel, and on submit returnData reports the three current
 * indices.
 */
package com.zalratec.pickview.view;

import android.view.View;

import com.zalratec.pickview.configure.PickerOptions;
import com.zalratec.pickview.wheelview.adapter.ArrayWheelAdapter;
import com.zalratec.pickview.wheelview.view.WheelView;

import java.util.List;

/**
 * Up to three linked wheels: the second shows the list for the first wheel's item, the third the
 * list for the first two.
 */
public class OptionsPickerView<T> extends BasePickerView {
    private final WheelView wheel1;
    private final WheelView wheel2;
    private final WheelView wheel3;
    private List<T> options1Items;
    private List<? extends List<T>> options2Items;
    private List<? extends List<? extends List<T>>> options3Items;

    public OptionsPickerView(PickerOptions options) {
        super(options);
        wheel1 = addWheel(0);
        wheel2 = addWheel(1);
        wheel3 = addWheel(2);
        // Wheel three's list depends on both earlier choices, so a new first choice restarts it
        // from the second list's first item.
        wheel1.setOnItemSelectedListener(index -> {
            fillSecond(index);
            fillThird(index, 0);
        });
        wheel2.setOnItemSelectedListener(index -> fillThird(wheel1.getCurrentItem(), index));
    }

    public void setPicker(List<T> optionsItems) {
        setPicker(optionsItems, null, null);
    }

    public void setPicker(List<T> options1Items, List<? extends List<T>> options2Items, List<? extends List<? extends List<T>>> options3Items) {
        this.options1Items = options1Items;
        this.options2Items = options2Items;
        this.options3Items = options3Items;
        wheel1.setAdapter(new ArrayWheelAdapter<>(options1Items));
        // option1 comes from setSelectOptions, so a selection made before setPicker is applied
        // here.
        wheel1.setCurrentItem(mPickerOptions.option1);
        wheel2.setVisibility(options2Items == null ? View.GONE : View.VISIBLE);
        wheel3.setVisibility(options3Items == null ? View.GONE : View.VISIBLE);
        fillSecond(wheel1.getCurrentItem());
        fillThird(wheel1.getCurrentItem(), 0);
    }

    private void fillSecond(int option1) {
        if (options2Items != null) {
            // A first index beyond the second-level list gives a null list, which the adapter
            // treats as empty.
            wheel2.setAdapter(new ArrayWheelAdapter<>(option1 < options2Items.size() ? options2Items.get(option1) : null));
            wheel2.setCurrentItem(0);
        }
    }

    private void fillThird(int option1, int option2) {
        if (options3Items != null) {
            List<? extends List<T>> forFirst = option1 < options3Items.size() ? options3Items.get(option1) : null;
            // Both levels are bounds-checked; e.g. with an options3Items of size 2, option1 of 3
            // gives an empty third wheel.
            wheel3.setAdapter(new ArrayWheelAdapter<>(forFirst != null && option2 < forFirst.size() ? forFirst.get(option2) : null));
            wheel3.setCurrentItem(0);
        }
    }

    public void setSelectOptions(int option1) {
        // Stored even when no items are set yet, so a later setPicker picks it up.
        mPickerOptions.option1 = option1;
        if (options1Items != null) {
            wheel1.setCurrentItem(option1);
            fillSecond(wheel1.getCurrentItem());
            fillThird(wheel1.getCurrentItem(), 0);
        }
    }

    @Override
    public void returnData() {
        if (mPickerOptions.optionsSelectListener != null) {
            mPickerOptions.optionsSelectListener.onOptionsSelect(wheel1.getCurrentItem(), wheel2.getCurrentItem(), wheel3.getCurrentItem(), clickView);
        }
    }
}
