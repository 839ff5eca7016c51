/*
 * Callback that HomeTileBlock fires, passing itself, when a title tap expands it.
 */
package com.zalronor.android.common.ui.views;

import android.view.ViewGroup;

public interface OnContentShowListener {
    void onContentShow(ViewGroup viewGroup);
}
