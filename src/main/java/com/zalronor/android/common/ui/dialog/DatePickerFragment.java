/*
 * Shows an AlertDialog holding a date picker, taking its start date and optional min and max
 * limits from the arguments Bundle. createAlertBuilder inflates the picker layout and stores the
 * DatePicker in a field that onCreateDialog then sets up, so the builder must run first. When the
 * dialog is shown, the positive button gets a View.OnClickListener that reads the picked date and
 * passes it to a DatePickerFragmentListener fragment or activity. It then dismisses the dialog
 * unless the listener returns false. The negative and neutral buttons keep AlertDialog's default
 * behaviour of closing with no callback.
 */
package com.zalronor.android.common.ui.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.TimePicker;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.zalronor.android.R;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;

public class DatePickerFragment extends AlertFragment {
    public static final String KEY_YEAR = "zalronor_year";
    public static final String KEY_MONTH_OF_YEAR = "zalronor_month_of_year";
    public static final String KEY_DAY_OF_MONTH = "zalronor_day_of_month";
    public static final String KEY_MINIMUM_DATE = "zalronor_minimum_date";
    public static final String KEY_MAXIMUM_DATE = "zalronor_maximum_date";
    /**
     * Assigned by createAlertBuilder; clickListener reads the picked values from it.
     */
    private DatePicker datePicker;

    /**
     * When set, this replaces clickListener on the positive button, so no listener lookup and no
     * automatic dismissal take place.
     */
    private View.OnClickListener positiveButtonClickListener;

    private View.OnClickListener clickListener;

    public DatePickerFragment() {
        super();
        setArguments(new Bundle());
        // Finds the receiver the same way as AlertFragment's default listener, by tag first and
        // then by non-zero id, but calls DatePickerFragmentListener instead. month is the picker's
        // 0-based value, so January is 0.
        clickListener = v -> {
            final FragmentActivity activity = getActivity();
            final Bundle arguments = getArguments();
            final String fragmentTag = arguments.getString(KEY_LISTENER_TAG);
            final int year = datePicker.getYear();
            final int month = datePicker.getMonth();
            final int day = datePicker.getDayOfMonth();
            Fragment fragment = null;

            if (fragmentTag != null) {
                fragment = activity.getSupportFragmentManager().findFragmentByTag(fragmentTag);
            }
            final int fragmentId = arguments.getInt(KEY_LISTENER_ID);
            if (fragment == null && fragmentId != 0) {
                fragment = activity.getSupportFragmentManager().findFragmentById(fragmentId);
            }
            // Stays true when no fragment or activity implements the listener, so the dialog still
            // closes.
            boolean shouldDismiss = true;
            //first check the fragment itself else check the activity

            if (fragment instanceof DatePickerFragmentListener) {
                shouldDismiss = ((DatePickerFragmentListener) fragment).onDatePicked(DatePickerFragment.this, year, month, day);
            } else if (activity instanceof DatePickerFragmentListener) {
                shouldDismiss = ((DatePickerFragmentListener) activity).onDatePicked(DatePickerFragment.this, year, month, day);
            }

            if (shouldDismiss) {
                // A View.OnClickListener on the button replaces AlertDialog's own click handling,
                // so without this call the dialog would stay open.
                getDialog().dismiss();
            }
        };

    }

    /**
     * Sets the positive click listener of this dialog
     *
     * @param positiveButtonClickListener a {@link View.OnClickListener}
     * @return the date fragment
     */
    public DatePickerFragment withPositiveClickListener(View.OnClickListener positiveButtonClickListener) {
        // This overload takes a View.OnClickListener and doesn't override AlertFragment's
        // DialogInterface version, which this class's builder never applies.
        this.positiveButtonClickListener = positiveButtonClickListener;
        return this;
    }

    @Override
    public DatePickerFragment withTitle(String title) {
        // Each of these overrides delegates to AlertFragment and returns this, so a chain keeps
        // the DatePickerFragment type.
        super.withTitle(title);
        return this;
    }

    @Override
    public DatePickerFragment withTitle(int title) {
        super.withTitle(title);
        return this;
    }

    @Override
    public DatePickerFragment withMessage(String message) {
        super.withMessage(message);
        return this;
    }

    @Override
    public DatePickerFragment withMessage(int message) {
        super.withMessage(message);
        return this;
    }

    @Override
    public DatePickerFragment withPositive(String positive) {
        super.withPositive(positive);
        return this;
    }

    @Override
    public DatePickerFragment withPositive(int positive) {
        super.withPositive(positive);
        return this;
    }

    @Override
    public DatePickerFragment withNegative(String negative) {
        super.withNegative(negative);
        return this;
    }

    @Override
    public DatePickerFragment withNegative(int negative) {
        super.withNegative(negative);
        return this;
    }

    @Override
    public DatePickerFragment withNeutral(String neutral) {
        super.withNeutral(neutral);
        return this;
    }

    @Override
    public DatePickerFragment withNeutral(int neutral) {
        super.withNeutral(neutral);
        return this;
    }

    @Override
    public DatePickerFragment withCancelable(boolean cancelable) {
        super.withCancelable(cancelable);
        return this;
    }

    @Override
    public DatePickerFragment withViewResId(int viewResId) {
        // The layout is fixed to the date picker, so a custom layout id is rejected outright.
        throw new IllegalStateException("unavailable method");
    }

    public DatePickerFragment withYear(int year) {
        getArguments().putInt(KEY_YEAR, year);
        return this;
    }

    /**
     * Expects a 0-based month, since the value goes to DatePicker.updateDate unchanged; for
     * example, 11 means December.
     */
    public DatePickerFragment withMonthOfYear(int monthOfYear) {
        getArguments().putInt(KEY_MONTH_OF_YEAR, monthOfYear);
        return this;
    }

    public DatePickerFragment withDayOfMonth(int day) {
        getArguments().putInt(KEY_DAY_OF_MONTH, day);
        return this;
    }

    public DatePickerFragment withMinimunDate(DateTime minDate) {
        // A null limit is ignored. Otherwise the instant is stored as epoch milliseconds, the form
        // DatePicker.setMinDate takes.
        if (minDate != null) getArguments().putLong(KEY_MINIMUM_DATE, minDate.getMillis());
        return this;
    }

    public DatePickerFragment withMaximumDate(DateTime maxDate) {
        if (maxDate != null) getArguments().putLong(KEY_MAXIMUM_DATE, maxDate.getMillis());
        return this;
    }

    @Override
    protected AlertDialog.Builder createAlertBuilder() {
        AlertDialog.Builder alertBuilder = new AlertDialog.Builder(getActivity());
        final Bundle arguments = getArguments();
        final String title = extractString(arguments, KEY_TITLE);
        final String message = extractString(arguments, KEY_MESSAGE);
        final String positiveLabel = extractString(arguments, KEY_POSITIVE);
        final String negativeLabel = extractString(arguments, KEY_NEGATIVE);
        final String neutralLabel = extractString(arguments, KEY_NEUTRAL);
        final boolean cancelable = arguments.containsKey(KEY_CANCELABLE) ? arguments.getBoolean(KEY_CANCELABLE) : true;

        if (title != null) alertBuilder.setTitle(title);
        if (message != null) alertBuilder.setMessage(message);
        // Buttons get null listeners, and AlertDialog still closes the dialog on a click. The
        // positive button's handler is replaced later in onShow.
        if (positiveLabel != null) alertBuilder.setPositiveButton(positiveLabel, null);
        if (negativeLabel != null) alertBuilder.setNegativeButton(negativeLabel, null);
        if (neutralLabel != null) alertBuilder.setNeutralButton(neutralLabel, null);
        alertBuilder.setCancelable(cancelable);


        // The layout holds both a date picker and a time picker; the time picker is set to GONE so
        // it takes no space.
        View v = getActivity().getLayoutInflater().inflate(R.layout.dialog_date_time_picker, null, false);
        datePicker = (DatePicker) v.findViewById(R.id.date_picker);
        ((TimePicker) v.findViewById(R.id.time_picker)).setVisibility(View.GONE);//this is only for picking dates
        alertBuilder.setView(v);
        return alertBuilder;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Building first assigns datePicker before it is set up below.
        final AlertDialog alertDialog = createAlertBuilder().create();
        Bundle arguments = getArguments();
        DateTime time = DateTime.now(DateTimeZone.getDefault());
        // Year, month and day each fall back to the current date on their own. For example, with
        // only KEY_YEAR set, the picker opens on today's month and day in that year.
        int year = arguments.getInt(KEY_YEAR, time.getYear());
        //since java.util.Calendar is 0 indexed, we do a minus 1
        int month = arguments.getInt(KEY_MONTH_OF_YEAR, time.getMonthOfYear() - 1);
        int day = arguments.getInt(KEY_DAY_OF_MONTH, time.getDayOfMonth());
        datePicker.updateDate(year, month, day);

        // Each limit is applied only when it was set, after the start date.
        if (arguments.containsKey(KEY_MINIMUM_DATE)) {
            datePicker.setMinDate(arguments.getLong(KEY_MINIMUM_DATE));
        }

        if (arguments.containsKey(KEY_MAXIMUM_DATE)) {
            datePicker.setMaxDate(arguments.getLong(KEY_MAXIMUM_DATE));
        }

        // AlertDialog sets up its buttons when first shown, so replacing the positive button's
        // handler waits for onShow.
        alertDialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                Button b = alertDialog.getButton(AlertDialog.BUTTON_POSITIVE);
                if (positiveButtonClickListener != null) {
                    b.setOnClickListener(positiveButtonClickListener);
                } else {
                    b.setOnClickListener(clickListener);
                }
            }
        });
        return alertDialog;
    }
}
