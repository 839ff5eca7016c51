package com.zalronor.android.common.ui;

import android.view.View;

public interface ScrollEndListener {
    /**
     * Called with the view that can no longer scroll.
     */
    void onScrollEnd(View v);
}
