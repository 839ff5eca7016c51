package com.zalronor.android.common.ui.dialog;

import com.google.common.base.Optional;

import org.joda.time.LocalDate;

/**
 * Receives Optional.of the picked date on the positive button, or absent when the user denies.
 */
public interface DeniableDatePickerFragmentListener {

    /**
     * @return True if the dialog shall be closed. False to keep it open
     */
    boolean onDatePickedOrDeny(final Optional<LocalDate> date);
}
