/*
 * Shows DatePickerFragment and DateTimePickerFragment from a fragment added without a tag and
 * checks that the picked values reach it through its listener interfaces. Each test adds a
 * PickingFragment to the activity's content view and shows the picker with preset values. It then
 * idles the main looper so the dialog is created and presses the positive button. PickingFragment
 * records the callback arguments as one string, so a single assertEquals checks every field.
 */
package com.zalronor.android.common.ui.dialog;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

// The date pickers answer the screen part that opened them; one added to its container without a
// tag is found by its id.
@RunWith(RobolectricTestRunner.class)
public class DatePickerFragmentTest {

    @Test
    public void pickedDateReachesTheFragmentAddedWithoutTag() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        PickingFragment form = new PickingFragment();
        // commitNow adds the form immediately, so it is in the fragment manager before the picker
        // is shown from it. The form has only its container id and no tag.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, form).commitNow();

        // show takes the form, not the activity, so the picker has to find its listener starting
        // from that fragment.
        new DatePickerFragment()
                .withPositive(android.R.string.ok)
                .withYear(2021)
                .withMonthOfYear(2)
                .withDayOfMonth(9)
                .show(form, "fragment_date_picker_name");
        // Showing commits a transaction, and idling runs it so findFragmentByTag returns the
        // picker with its dialog created.
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog dialog = (AlertDialog) ((DatePickerFragment) activity.getSupportFragmentManager()
                .findFragmentByTag("fragment_date_picker_name")).getDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        // The preset 2021, 2 and 9 arrive unchanged, with no value shifted on the way.
        assertEquals("2021-2-9", form.picked);
    }

    @Test
    public void pickedDateAndTimeReachTheFragmentAddedWithoutTag() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        PickingFragment form = new PickingFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, form).commitNow();

        new DateTimePickerFragment()
                .withPositive(android.R.string.ok)
                .withYear(2021)
                .withMonthOfYear(2)
                .withDayOfMonth(9)
                .withHourOfDay(8)
                .withMinute(30)
                .show(form, "fragment_date_time_picker_name");
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog dialog = (AlertDialog) ((DateTimePickerFragment) activity.getSupportFragmentManager()
                .findFragmentByTag("fragment_date_time_picker_name")).getDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        // Hour 8 and minute 30 are printed without padding, which gives 8:30.
        assertEquals("2021-2-9 8:30", form.picked);
    }

    /** A form part that asks for a date, as the edition screens do. */
    public static class PickingFragment extends Fragment
            implements DatePickerFragmentListener, DateTimePickerFragmentListener {
        /**
         * Only the callbacks set this field, so it stays null if no pick is delivered.
         */
        String picked;

        @Override
        public boolean onDatePicked(DatePickerFragment fragment, int year, int monthOfYear, int dayOfMonth) {
            // Builds the string the test compares. For example, 2021, 2 and 9 give 2021-2-9.
            picked = year + "-" + monthOfYear + "-" + dayOfMonth;
            return true;
        }

        @Override
        public boolean onDateTimeChanged(DateTimePickerFragment fragment, int year, int monthOfYear, int dayOfMonth,
                int hourOfDay, int minute) {
            // Appends hour and minute after a space. For example, 8 and 30 give 2021-2-9 8:30.
            picked = year + "-" + monthOfYear + "-" + dayOfMonth + " " + hourOfDay + ":" + minute;
            return true;
        }
    }
}
