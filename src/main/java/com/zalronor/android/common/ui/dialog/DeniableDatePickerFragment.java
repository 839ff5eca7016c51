/*
 * Shows a date-only picker dialog whose positive button reports the chosen day and whose neutral
 * button reports a refusal as an absent value. The constructor registers both button handlers.
 * createAlertBuilder extends the parent builder with the picker layout, hides the time picker, and
 * seeds the date from the arguments or today. callListener routes either result to a
 * DeniableDatePickerFragmentListener found by tag, by id or as the host activity.
 */
package com.zalronor.android.common.ui.dialog;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.DatePicker;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.common.base.Optional;
import com.zalronor.android.R;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.joda.time.LocalDate;

public class DeniableDatePickerFragment extends AlertFragment {

    /**
     * KEY_MONTH_OF_YEAR holds a 0-based month for DatePicker; KEY_MINIMUN_DATE holds epoch
     * milliseconds.
     */
    public static final String KEY_YEAR = "zalronor_year";
    public static final String KEY_MONTH_OF_YEAR = "zalronor_month_of_year";
    public static final String KEY_DAY_OF_MONTH = "zalronor_day_of_month";
    public static final String KEY_MINIMUN_DATE = "zalronor_minimum_date";
    
    private DatePicker datePicker;

    /**
     * Reads the picker, shifting its 0-based month to LocalDate's 1-based one; picker month 11
     * gives December.
     */
    private LocalDate getDate() {
        int selectedYear = datePicker.getYear();
        int selectedMonthOfYear = datePicker.getMonth() + 1;
        int selectedDayOfMonth = datePicker.getDayOfMonth();
        return new LocalDate(selectedYear, selectedMonthOfYear, selectedDayOfMonth);
    }

    /**
     * A fragment tag wins over a nonzero fragment id, which wins over the activity. With no
     * matching receiver the dialog is dismissed; otherwise the receiver's return value decides.
     */
    private void callListener(final Optional<LocalDate> date) {
        FragmentActivity lifecycleActivity = getActivity();
        String listenerTag = getArguments().getString("zalronor_listener_tag");
        Fragment listener = null;
        if (listenerTag != null) {
            listener = lifecycleActivity.getSupportFragmentManager().findFragmentByTag(listenerTag);
        }
        int listenerId = getArguments().getInt("zalronor_listener_id");
        if (listener == null && listenerId != 0) {
            listener = lifecycleActivity.getSupportFragmentManager().findFragmentById(listenerId);
        }
        boolean dismiss = true;
        if (listener instanceof DeniableDatePickerFragmentListener) {
            dismiss = ((DeniableDatePickerFragmentListener) listener).onDatePickedOrDeny(date);
        } else if (lifecycleActivity instanceof DeniableDatePickerFragmentListener) {
            dismiss = ((DeniableDatePickerFragmentListener) lifecycleActivity).onDatePickedOrDeny(date);
        }
        if (dismiss) {
            getDialog().dismiss();
        }
    }

    public DeniableDatePickerFragment() {
        // Positive sends the picked date; neutral sends Optional.absent() to signal that no date
        // was chosen.
        withPositiveClickListener((dialog, which) -> callListener(Optional.of(getDate())));
        withNeutralClickListener((dialog, which) -> callListener(Optional.absent()));
    }

    public DeniableDatePickerFragment withYear(int year) {
        getArguments().putInt(KEY_YEAR, year);
        return this;
    }

    public DeniableDatePickerFragment withMonthOfYear(int monthOfYear) {
        getArguments().putInt(KEY_MONTH_OF_YEAR, monthOfYear);
        return this;
    }

    public DeniableDatePickerFragment withDayOfMonth(int dayOfMonth) {
        getArguments().putInt(KEY_DAY_OF_MONTH, dayOfMonth);
        return this;
    }

    public DeniableDatePickerFragment withMinimunDate(DateTime minimunDate) {
        if (minimunDate != null) {
            getArguments().putLong(KEY_MINIMUN_DATE, minimunDate.getMillis());
        }
        return this;
    }

    @Override
    protected AlertDialog.Builder createAlertBuilder() {
        // The parent builder supplies title, buttons and flags. Only the view is added here, and
        // datePicker must be set here because getDate reads it on click.
        AlertDialog.Builder builder = super.createAlertBuilder();
        View view = getActivity().getLayoutInflater().inflate(R.layout.dialog_date_time_picker_with_deny_button, null, false);
        Bundle arguments = getArguments();
        DateTime now = DateTime.now(DateTimeZone.getDefault());
        int year = arguments.getInt(KEY_YEAR, now.getYear());
        int monthOfYear = arguments.getInt(KEY_MONTH_OF_YEAR, now.getMonthOfYear() - 1); // WARNING, in DatePicker, months start to 0 = January until December to 11
        int dayOfMonth = arguments.getInt(KEY_DAY_OF_MONTH, now.getDayOfMonth());
        datePicker = (DatePicker) view.findViewById(R.id.date_picker);
        // only the date is picked here
        View timePicker = view.findViewById(R.id.time_picker);
        timePicker.setVisibility(View.GONE);
        datePicker.updateDate(year, monthOfYear, dayOfMonth);

        // Only the date picker is limited; with no time shown, no time-of-day check is needed.
        if (arguments.containsKey(KEY_MINIMUN_DATE)) {
            datePicker.setMinDate(arguments.getLong(KEY_MINIMUN_DATE));
        }
        builder.setView(view);
        return builder;
    }
}
