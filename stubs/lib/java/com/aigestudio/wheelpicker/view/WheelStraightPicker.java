/*
 * Stand-in for the straight wheel of the WheelPicker library, which no registry here serves; see
 * AbstractWheelPicker.
 */
package com.aigestudio.wheelpicker.view;

import android.content.Context;
import android.util.AttributeSet;

import com.aigestudio.wheelpicker.core.AbstractWheelPicker;

public class WheelStraightPicker extends AbstractWheelPicker {

    public WheelStraightPicker(Context context) {
        super(context);
    }

    public WheelStraightPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
