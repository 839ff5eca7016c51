package com.zalronor.android.common.ui.plots;

import android.content.Context;

/**
 * Implemented by plot groups so each pie segment can take its color from the group it stands for.
 */
public interface Colored {

    /**
     * Return color associated to object
     */
    int getColor(Context context);
}
