/*
 * Creates an account on the test backend with an available urology surgery care service and a
 * surgery ten days ahead. It signs in and waits until home shows SurgeryHomeFragment under the tag
 * HOME. It then finds the emergency tile by its text, clicks it, and presses the parent of the
 * first call button in the SURGERY_EMERGENCY_CALL_ALERT_FRAGMENT dialog. Finally it checks the
 * dial intent. find walks the view tree depth first for a TextView whose text matches exactly.
 */
package com.zalronor.android.common.ui.dialog;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zalronor.android.R;
import com.zalronor.android.connection.SignedInUser;
import com.zalronor.android.home.HomeActivity;
import com.zalronor.android.home.fragments.SurgeryHomeFragment;

import org.joda.time.DateTime;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

// Job 1.7: a urology surgery patient calls the clinic from the emergency tile of the surgery home;
// the phone app opens on the number shown.
@RunWith(RobolectricTestRunner.class)
public class SurgeryCallDialogFragmentTest {

    @Test
    public void emergencyTileDialsTheClinic() {
        String email = SignedInUser.newEmail();
        SignedInUser.createAccount(email);
        SignedInUser.backend().addCareService(email, "{\"serviceType\":\"service.surgery.urology\",\"available\":true}");
        // The surgery date is relative to now so it stays in the future, and the convocation date
        // is set one day earlier.
        DateTime surgery = DateTime.now().plusDays(10);
        // The dial intent is later checked against contactPhoneNumber, not against any of the
        // emergencyPhoneNumbers.
        SignedInUser.backend().addSurgery(email, "{\"snomedCode\":\"CT-90199006\",\"hospitalizationId\":\"h-7\","
                + "\"contractType\":\"surgery.urology\",\"date\":\"" + surgery + "\",\"convocationDate\":\"" + surgery.minusDays(1) + "\","
                + "\"contactPhoneNumber\":\"0140506070\",\"emergencyPhoneNumbers\":[\"0611223344\",\"15\"],"
                + "\"location\":{\"name\":\"Clinique du Parc\"}}");
        SignedInUser.signIn(email);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // The test polls until the surgery home fragment is in place, because reading it at once
        // could find another fragment or none.
        SignedInUser.waitFor(() -> home.getSupportFragmentManager().findFragmentByTag("HOME") instanceof SurgeryHomeFragment);

        View tile = find(home.findViewById(android.R.id.content), "Appel d'urgence chirurgie");
        // The label itself may not take clicks, so the loop climbs its parents to the first
        // clickable view, the one a finger would hit.
        while (!tile.isClickable()) {
            tile = (View) tile.getParent();
        }
        tile.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = ((SurgeryCallDialogFragment) home.getSupportFragmentManager()
                .findFragmentByTag("SURGERY_EMERGENCY_CALL_ALERT_FRAGMENT")).getDialog();
        ((View) dialog.findViewById(R.id.surgery_phone_call_button1).getParent()).performClick();

        Intent dial = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // The ten digits of contactPhoneNumber come back in the tel: URI grouped in pairs
        // separated by spaces.
        assertEquals("tel:01 40 50 60 70", dial.getDataString());
    }

    /**
     * Returns the first match in depth-first order, checking the view itself before its children,
     * or null when nothing matches.
     */
    private static TextView find(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().equals(text)) {
            return (TextView) view;
        }
        // The instanceof test in the loop condition ends the loop at once for a leaf view.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            TextView found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
