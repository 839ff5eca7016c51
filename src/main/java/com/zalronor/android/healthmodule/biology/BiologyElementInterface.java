/*
 * Contract for biology items that report a string resource id for their title.
 */
package com.zalronor.android.healthmodule.biology;

public interface BiologyElementInterface {

    int getTitleResId();
}
