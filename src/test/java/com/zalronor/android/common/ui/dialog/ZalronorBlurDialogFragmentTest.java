/*
 * Drives a real TemperatureEditionActivity under Robolectric: a menu click opens a
 * ZalronorBlurDialogFragment tagged DEFAULT_ALERT, the main looper is idled after each step so
 * that pending fragment transactions run, and the dialog's own title, content and OK views are
 * then read and clicked.
 */
package com.zalronor.android.common.ui.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.widget.TextView;

import com.zalronor.android.R;
import com.zalronor.android.healthmodule.BodyTestUser;
import com.zalronor.android.healthmodule.temperature.TemperatureEditionActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

// The information dialogs of the measure screens (here the temperature entry's): title and
// content shown, OK closes; the app's Material dialogs have no title divider to hide.
@RunWith(RobolectricTestRunner.class)
public class ZalronorBlurDialogFragmentTest {

    @Test
    public void measureInformationShowsAndClosesOnOk() {
        BodyTestUser.signIn();
        // The temperature screen is built only after BodyTestUser.signIn has run, and setup()
        // takes it through create, start and resume so that its options menu exists for the click
        // below.
        TemperatureEditionActivity screen = Robolectric.buildActivity(TemperatureEditionActivity.class).setup().get();

        shadowOf(screen).clickMenuItem(R.id.measure_action_info);
        // Showing a DialogFragment is a posted transaction, so without idling the looper the
        // fragment lookup on the next line would find nothing.
        shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = ((ZalronorBlurDialogFragment) screen.getSupportFragmentManager().findFragmentByTag("DEFAULT_ALERT")).getDialog();
        assertEquals("Informations sur la mesure", ((TextView) dialog.findViewById(R.id.blur_dialog_title)).getText().toString());
        // The content container holds exactly one child view, the measure information.
        assertEquals(1, ((android.view.ViewGroup) dialog.findViewById(R.id.blur_dialog_content)).getChildCount());

        dialog.findViewById(R.id.blur_dialog_ok_button).performClick();
        // Dismissal is posted too, so the looper is idled again before checking that the tag no
        // longer resolves to a fragment.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(screen.getSupportFragmentManager().findFragmentByTag("DEFAULT_ALERT"));
    }
}
