/*
 * Opens the appointment type screen as a signed-in user and works its search bar, which lives in
 * the action bar's custom view. Typing should shrink the list adapter's count, and the clear
 * button should empty the field and restore the full count. Each change is followed by idling the
 * main looper, so any work it posts runs before the count is read.
 */
package com.zalronor.android.common.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.zalronor.android.R;
import com.zalronor.android.healthmodule.CardioTestUser;
import com.zalronor.android.m006_appointments.preparation.AppointmentTypeSelectionActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

// The search screens' bar (here the choice of an appointment type, which opens on it): typed
// text narrows the list, the clear button empties the field and brings the whole list back.
@RunWith(RobolectricTestRunner.class)
public class SearchViewActivityTest {

    @Test
    public void typedTextNarrowsTheListAndClearingRestoresIt() {
        CardioTestUser.signIn();
        AppointmentTypeSelectionActivity screen = Robolectric.buildActivity(AppointmentTypeSelectionActivity.class).setup().get();
        // This idle lets the list fill before its full size is taken as the baseline.
        shadowOf(Looper.getMainLooper()).idle();
        ListView list = screen.findViewById(R.id.appointment_type_research_list);
        int all = list.getAdapter().getCount();
        View bar = screen.getActionBar().getCustomView();
        EditText field = bar.findViewById(R.id.zalronor_search_view_edit_text);

        // "cardio" is expected to match some types but not all, so the found count must lie
        // strictly between 0 and the full count.
        field.setText("cardio");
        shadowOf(Looper.getMainLooper()).idle();
        int found = list.getAdapter().getCount();
        assertTrue(found + " of " + all, found > 0 && found < all);
        // The clear button is visible while the field holds text.
        assertEquals(View.VISIBLE, bar.findViewById(R.id.zalronor_search_view_clear_input).getVisibility());

        bar.findViewById(R.id.zalronor_search_view_clear_input).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("", field.getText().toString());
        assertEquals(all, list.getAdapter().getCount());
    }
}
