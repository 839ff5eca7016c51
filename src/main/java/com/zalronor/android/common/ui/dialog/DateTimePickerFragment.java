/*
 * Shows an alert dialog holding a date picker and a time picker. Chained setters store the initial
 * date, time and optional bounds in the arguments bundle. onCreateDialog first calls
 * createAlertBuilder, which inflates the layout and keeps both pickers in fields, then seeds them
 * from the arguments or from the current local time. Bounds limit the date picker directly and
 * snap the time picker back when the combined value leaves the range. The positive button hands
 * all five values to a DateTimePickerFragmentListener, found by tag, by id or as the host
 * activity, and that listener's answer decides whether the dialog closes.
 */
package com.zalronor.android.common.ui.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.format.DateFormat;
import android.view.View;
import android.widget.DatePicker;
import android.widget.TimePicker;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.zalronor.android.R;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;

/**
 * Usage :
 * Receiver of the result must have implemented DateTimePickerFragmentListener
 */
public class DateTimePickerFragment extends AlertFragment {

    /**
     * Bundle keys for the initial values and bounds; KEY_MONTH_OF_YEAR holds a month counted from
     * 0 as DatePicker expects, and the two date keys hold epoch milliseconds.
     */
    public static final String KEY_HOUR_OF_DAY = "zalronor_hour_of_day";
    public static final String KEY_MINUTE = "zalronor_minute";
    public static final String KEY_YEAR = "zalronor_year";
    public static final String KEY_MONTH_OF_YEAR = "zalronor_month_of_year";
    public static final String KEY_DAY_OF_MONTH = "zalronor_day_of_month";
    public static final String KEY_MINIMUM_DATE = "zalronor_minimum_date";
    public static final String KEY_MAXIMUM_DATE = "zalronor_maximum_date";
    /**
     * Both are assigned by createAlertBuilder and read later by onCreateDialog, the time-change
     * listeners and clickListener, so they are null until the builder has run.
     */
    private DatePicker datePicker;
    private TimePicker timePicker;

    /**
     * Starts with an empty bundle so the with... setters can write into getArguments() right after
     * construction.
     */
    public DateTimePickerFragment() {
        setArguments(new Bundle());
    }

    /**
     * Each override delegates to the superclass and returns this typed as DateTimePickerFragment,
     * so date and time setters can follow in the same chain.
     */
    @Override
    public DateTimePickerFragment withTitle(String text) {
        super.withTitle(text);
        return this;
    }

    @Override
    public DateTimePickerFragment withTitle(int resId) {
        super.withTitle(resId);
        return this;
    }

    @Override
    public DateTimePickerFragment withMessage(String text) {
        super.withMessage(text);
        return this;
    }

    @Override
    public DateTimePickerFragment withMessage(int resId) {
        super.withMessage(resId);
        return this;
    }

    @Override
    public DateTimePickerFragment withPositive(String text) {
        super.withPositive(text);
        return this;
    }

    @Override
    public DateTimePickerFragment withPositive(int resId) {
        super.withPositive(resId);
        return this;
    }

    @Override
    public DateTimePickerFragment withNegative(String text) {
        super.withNegative(text);
        return this;
    }

    @Override
    public DateTimePickerFragment withNegative(int resId) {
        super.withNegative(resId);
        return this;
    }

    @Override
    public DateTimePickerFragment withNeutral(String text) {
        super.withNeutral(text);
        return this;
    }

    @Override
    public DateTimePickerFragment withNeutral(int resId) {
        super.withNeutral(resId);
        return this;
    }

    @Override
    public DateTimePickerFragment withCancelable(boolean val) {
        super.withCancelable(val);
        return this;
    }

    /**
     * The layout is fixed by createAlertBuilder, so a custom view resource is refused with
     * IllegalStateException.
     */
    @Override
    public DateTimePickerFragment withViewResId(int resId) {
        throw new IllegalStateException("unavailable method");
    }

    public DateTimePickerFragment withYear(int year) {
        getArguments().putInt(KEY_YEAR, year);
        return this;
    }

    /**
     * Stored as given and passed straight to DatePicker.updateDate, so it must be counted from 0:
     * January is 0 and December is 11.
     */
    public DateTimePickerFragment withMonthOfYear(int monthOfYear) {
        getArguments().putInt(KEY_MONTH_OF_YEAR, monthOfYear);
        return this;
    }

    public DateTimePickerFragment withDayOfMonth(int dayOfMonth) {
        getArguments().putInt(KEY_DAY_OF_MONTH, dayOfMonth);
        return this;
    }

    public DateTimePickerFragment withHourOfDay(int hourOfDay) {
        getArguments().putInt(KEY_HOUR_OF_DAY, hourOfDay);
        return this;
    }

    public DateTimePickerFragment withMinute(int minute) {
        getArguments().putInt(KEY_MINUTE, minute);
        return this;
    }

    /**
     * Null leaves any earlier bound untouched; otherwise the instant is stored as epoch
     * milliseconds, which both the date picker and the time listener read back.
     */
    public DateTimePickerFragment withMinimumDate(DateTime minimunDate) {
        if (minimunDate != null) {
            getArguments().putLong(KEY_MINIMUM_DATE, minimunDate.getMillis());
        }
        return this;
    }

    public DateTimePickerFragment withMaximumDate(DateTime maxDate) {
        if (maxDate != null) {
            getArguments().putLong(KEY_MAXIMUM_DATE, maxDate.getMillis());
        }
        return this;
    }

    /**
     * Adds a title, message or button only when its text was extracted from the shared argument
     * keys. The buttons get null listeners here; the positive one is rewired in onCreateDialog.
     */
    @Override
    protected AlertDialog.Builder createAlertBuilder() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        Bundle arguments = getArguments();

        String title = extractString(arguments, "zalronor_title");
        String message = extractString(arguments, "zalronor_message");
        String positive = extractString(arguments, "zalronor_positive");
        String negative = extractString(arguments, "zalronor_negative");
        String neutral = extractString(arguments, "zalronor_neutral");

        boolean cancelable = true;
        // containsKey is needed because getBoolean reports false for an absent key, which would
        // make the dialog non-cancelable by default.
        if (arguments.containsKey("zalronor_cancelable")) {
            cancelable = arguments.getBoolean("zalronor_cancelable");
        }

        if (title != null) {
            builder.setTitle(title);
        }
        if (message != null) {
            builder.setMessage(message);
        }
        if (positive != null) {
            builder.setPositiveButton(positive, (DialogInterface.OnClickListener) null);
        }
        if (negative != null) {
            builder.setNegativeButton(negative, (DialogInterface.OnClickListener) null);
        }
        if (neutral != null) {
            builder.setNeutralButton(neutral, (DialogInterface.OnClickListener) null);
        }
        builder.setCancelable(cancelable);

        // inflate custom layout
        View view = getActivity().getLayoutInflater().inflate(R.layout.dialog_date_time_picker, null, false);
        // Kept in fields because onCreateDialog and the click listener read these pickers after
        // this method returns.
        datePicker = (DatePicker) view.findViewById(R.id.date_picker);
        timePicker = (TimePicker) view.findViewById(R.id.time_picker);
        // Follows the device's 12- or 24-hour preference.
        timePicker.setIs24HourView(DateFormat.is24HourFormat(getActivity()));
        builder.setView(view);

        return builder;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Must run first: it inflates the layout and assigns the datePicker and timePicker used
        // below.
        final AlertDialog alert = createAlertBuilder().create();
        final Bundle arguments = getArguments();

        // Each missing argument falls back to the matching field of the current time in the
        // default zone. For example, with no arguments in April at 09:05, the pickers open on
        // today with month index 3 and time 09:05.
        DateTime now = DateTime.now(DateTimeZone.getDefault());
        int year = arguments.getInt(KEY_YEAR, now.getYear());
        int monthOfYear = arguments.getInt(KEY_MONTH_OF_YEAR, now.getMonthOfYear() - 1); // WARNING, in DatePicker, months start to 0 = January until December to 11
        int dayOfMonth = arguments.getInt(KEY_DAY_OF_MONTH, now.getDayOfMonth());
        int hourOfDay = arguments.getInt(KEY_HOUR_OF_DAY, now.getHourOfDay());
        int minute = arguments.getInt(KEY_MINUTE, now.getMinuteOfHour());

        datePicker.updateDate(year, monthOfYear, dayOfMonth);
        timePicker.setCurrentHour(hourOfDay);
        timePicker.setCurrentMinute(minute);

        if (arguments.containsKey(KEY_MINIMUM_DATE)) {
            datePicker.setMinDate(arguments.getLong(KEY_MINIMUM_DATE));
            // setMinDate blocks only whole days, so on the minimum day itself the time must be
            // checked here. The selected day at midnight gets the chosen hour and minute; if that
            // is earlier than the bound, the picker snaps to the bound's hour and minute. With a
            // minimum of 14:30, a pick of 13:00 on that day resets to 14:30.
            timePicker.setOnTimeChangedListener((view, selectedHour, selectedMinute) -> {
                DateTime minDate = new DateTime(arguments.getLong(KEY_MINIMUM_DATE));
                DateTime selectedDate = computeSelectedDate(datePicker);
                DateTime selectedDateTime = selectedDate.withTime(selectedHour, selectedMinute, 0, 0);
                if (selectedDateTime.isBefore(minDate)) {
                    timePicker.setCurrentHour(minDate.getHourOfDay());
                    timePicker.setCurrentMinute(minDate.getMinuteOfHour());
                }
            });
        }
        if (arguments.containsKey(KEY_MAXIMUM_DATE)) {
            datePicker.setMaxDate(arguments.getLong(KEY_MAXIMUM_DATE));
            // setOnTimeChangedListener keeps a single listener, so when both bounds are set this
            // one replaces the minimum listener above and repeats its check in the else branch. A
            // pick later than the maximum snaps back to the maximum's hour and minute.
            timePicker.setOnTimeChangedListener((view, selectedHour, selectedMinute) -> {
                DateTime maxDate = new DateTime(arguments.getLong(KEY_MAXIMUM_DATE));
                DateTime selectedDate = computeSelectedDate(datePicker);
                DateTime selectedDateTime = selectedDate.withTime(selectedHour, selectedMinute, 0, 0);
                if (selectedDateTime.isAfter(maxDate)) {
                    timePicker.setCurrentHour(maxDate.getHourOfDay());
                    timePicker.setCurrentMinute(maxDate.getMinuteOfHour());
                } else if (arguments.containsKey(KEY_MINIMUM_DATE)) {
                    DateTime minDate = new DateTime(arguments.getLong(KEY_MINIMUM_DATE));
                    if (selectedDateTime.isBefore(minDate)) {
                        timePicker.setCurrentHour(minDate.getHourOfDay());
                        timePicker.setCurrentMinute(minDate.getMinuteOfHour());
                    }
                }
            });
        }

        // manage event
        // events on buttons have to be override after showing the dialog
        alert.setOnShowListener(dialog -> alert.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(clickListener));
        // The show listener swaps clickListener onto the positive button. Setting the View click
        // listener directly bypasses AlertDialog's automatic dismiss, so closing depends on the
        // receiver's result.
        return alert;
    }

    /**
     * Shifts the picker's 0-based month to Joda's 1-based one (picker month 2 becomes March, 3)
     * and builds midnight of that day in the default zone, to which the time listeners add hour
     * and minute.
     */
    private DateTime computeSelectedDate(DatePicker datePicker) {
        int selectedYear = datePicker.getYear();
        int selectedMonthOfYear = datePicker.getMonth() + 1;
        int selectedDayOfMonth = datePicker.getDayOfMonth();
        return new DateTime(selectedYear, selectedMonthOfYear, selectedDayOfMonth, 0, 0);
    }

    /**
     * Initialized with the instance, so the lambda's this is the fragment passed to the receiver.
     * The receiver is looked up by argument tag first, then by a nonzero argument id, then as the
     * host activity. If none of these implements DateTimePickerFragmentListener, dismiss stays
     * true and the dialog simply closes.
     */
    private View.OnClickListener clickListener = v -> {
        FragmentActivity lifecycleActivity = getActivity();
        String listenerTag = getArguments().getString("zalronor_listener_tag");

        int year = datePicker.getYear();
        // Passed on 0-based, as DateTimePickerFragmentListener documents; unlike
        // computeSelectedDate, no 1 is added.
        int monthOfYear = datePicker.getMonth();
        int dayOfMonth = datePicker.getDayOfMonth();
        int hourOfDay = timePicker.getCurrentHour();
        int minute = timePicker.getCurrentMinute();

        Fragment listener = null;
        if (listenerTag != null) {
            listener = lifecycleActivity.getSupportFragmentManager().findFragmentByTag(listenerTag);
        }
        int listenerId = getArguments().getInt("zalronor_listener_id");
        if (listener == null && listenerId != 0) {
            listener = lifecycleActivity.getSupportFragmentManager().findFragmentById(listenerId);
        }
        boolean dismiss = true;
        if (listener instanceof DateTimePickerFragmentListener) {
            dismiss = ((DateTimePickerFragmentListener) listener).onDateTimeChanged(this, year, monthOfYear, dayOfMonth, hourOfDay, minute);
        } else if (lifecycleActivity instanceof DateTimePickerFragmentListener) {
            dismiss = ((DateTimePickerFragmentListener) lifecycleActivity).onDateTimeChanged(this, year, monthOfYear, dayOfMonth, hourOfDay, minute);
        }
        // A false result keeps the dialog open with the current selection.
        if (dismiss) {
            getDialog().dismiss();
        }
    };
}
