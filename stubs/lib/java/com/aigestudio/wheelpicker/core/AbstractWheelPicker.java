/*
 * Stand-in for the base picker of the WheelPicker library, which no registry here serves. It is
 * built on the platform's NumberPicker: a wheel of text items, one of them selected.
 */
package com.aigestudio.wheelpicker.core;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.NumberPicker;

import java.util.List;

public abstract class AbstractWheelPicker extends NumberPicker {

    private List<String> data;
    private OnWheelChangeListener listener;

    public AbstractWheelPicker(Context context) {
        this(context, null);
    }

    public AbstractWheelPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
        setWrapSelectorWheel(false);
        setOnValueChangedListener((picker, oldVal, newVal) -> {
            if (listener != null && data != null && newVal < data.size()) {
                listener.onWheelSelected(newVal, data.get(newVal));
            }
        });
    }

    public void setData(List<String> data) {
        this.data = data;
        // The displayed values are cleared first: NumberPicker checks them against the range.
        setDisplayedValues(null);
        setMinValue(0);
        setMaxValue(Math.max(0, data.size() - 1));
        setDisplayedValues(data.isEmpty() ? null : data.toArray(new String[0]));
    }

    /**
     * Moves the wheel to the item without telling the listener, as only the user's turns are
     * reported.
     */
    public void setItemIndex(int index) {
        setValue(index);
    }

    public void setOnWheelChangeListener(OnWheelChangeListener listener) {
        this.listener = listener;
    }

    public interface OnWheelChangeListener {
        void onWheelSelected(int index, String data);
    }

    public static class SimpleWheelChangeListener implements OnWheelChangeListener {
        @Override
        public void onWheelSelected(int index, String data) {
        }
    }
}
