package com.zalronor.android.common.ui.dialog;

/**
 * Receives the picked date from the positive button and decides whether the dialog closes.
 */
public interface DatePickerFragmentListener {

    /**
     * @param fragment the date fragment.
     * @param year       The year that was set.
     * @param monthOfYear The month that was set (0-11) for compatibility
     *                   with {@link java.util.Calendar}.
     * @param dayOfMonth The day of the month that was set.
     * @return true if this fragment should be dismissed. False if not
     */
    boolean onDatePicked(DatePickerFragment fragment, int year, int monthOfYear, int dayOfMonth);
}
