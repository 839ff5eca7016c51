package com.zalronor.android.common.ui.dialog;

/**
 * Implemented by the fragment named by the listener tag or by the hosting activity.
 */
@SuppressWarnings("UnusedDeclaration")
public interface DateTimePickerFragmentListener {

    /**
     * Callback methods called when a date and time is picked
     * @param fragment the fragment calling the method
     * @param year the picked year
     * @param monthOfYear the picked month, start to 0 for January to 11 December
     * @param dayOfMonth the day
     * @param hourOfDay 0 <= hourOfDay <= 23
     * @param minute 0 <= minute <= 59
     * @return boolean True if the dialog shall be dismissed, otherwise False
     */
    boolean onDateTimeChanged(DateTimePickerFragment fragment, int year, int monthOfYear, int dayOfMonth, int hourOfDay, int minute);
}
