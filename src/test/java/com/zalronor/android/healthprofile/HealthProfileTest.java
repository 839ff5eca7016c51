/*
 * Drives the health profile and medical history screens under Robolectric against the backend that
 * SignedInUser reaches. Each test creates an account with a fresh email, signs it in and builds
 * the profile view. It then clicks an edit entry and builds the next screen from the intent the
 * click recorded, because Robolectric records started activities instead of launching them.
 * SignedInUser.waitFor holds the test until the edition screen is finishing. The private walkers
 * find and firstCheckBox locate views by text or by type inside lists filled at run time.
 */
package com.zalronor.android.healthprofile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.zalronor.android.R;
import com.zalronor.android.connection.SignedInUser;
import com.zalronor.android.healthprofile.medicalhistory.MedicalHistoryGroup;
import com.zalronor.android.healthprofile.medicalhistory.model.MedicalHistoryRelative;
import com.zalronor.android.healthprofile.medicalhistory.ui.MedicalHistoryEditionActivity;
import com.zalronor.android.healthprofile.medicalhistory.ui.MedicalHistoryRecapActivity;
import com.zalronor.android.tools.NumberFormats;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/**
 * Jobs 3.4 and 3.5: a signed-in user edits the health profile and the medical history from the
 * profile screen; both are saved on the backend before the screens close.
 */
@RunWith(RobolectricTestRunner.class)
public class HealthProfileTest {

    @Test
    public void anEditedHeightIsSavedAndShownOnTheProfile() {
        // A new email per test gives each test its own account, so data saved by one test cannot
        // show up in another.
        String email = SignedInUser.newEmail();
        SignedInUser.createAccount(email);
        SignedInUser.signIn(email);
        HealthProfileViewActivity profile = Robolectric.buildActivity(HealthProfileViewActivity.class).setup().get();

        profile.findViewById(R.id.health_profile_information_edit).performClick();
        // The recorded intent is kept so that the result can later be delivered against this same
        // request.
        Intent toEdition = shadowOf(profile).getNextStartedActivity();
        HealthProfileEditionActivity edition = Robolectric.buildActivity(HealthProfileEditionActivity.class, toEdition).setup().get();
        ((EditText) edition.findViewById(R.id.register_body_height)).setText("182");
        edition.findViewById(R.id.btnSave).performClick();
        SignedInUser.waitFor(edition::isFinishing);

        // The result code is checked and then handed to the profile by hand, because the two
        // activities were built separately and nothing delivers results between them.
        assertEquals(601, shadowOf(edition).getResultCode());
        shadowOf(profile).receiveResult(toEdition, 601, null);
        // Idling the main looper runs whatever the result handling posted, so the list is
        // refreshed before it is searched.
        ShadowLooper.idleMainLooper();
        // The 182 typed in centimetres is expected back in metres: 182 / 100 = 1.82, formatted
        // with the app's two-digit format plus " m", so the expected text follows the same locale
        // as the screen.
        assertNotNull(find(profile.findViewById(R.id.health_profile_information_list),
                NumberFormats.TWO_DIGIT_FRACTIONAL_FORMAT.format(1.82) + " m"));
    }

    @Test
    public void theProfileIsSavedAgainWithTheHeightItShows() {
        String email = SignedInUser.newEmail();
        SignedInUser.createAccount(email);
        SignedInUser.signIn(email);
        HealthProfileViewActivity profile = Robolectric.buildActivity(HealthProfileViewActivity.class).setup().get();

        profile.findViewById(R.id.health_profile_information_edit).performClick();
        HealthProfileEditionActivity edition = Robolectric.buildActivity(HealthProfileEditionActivity.class,
                shadowOf(profile).getNextStartedActivity()).setup().get();
        // The stored 1.68 m is shown in centimetres with its decimal, and saved back unchanged.
        edition.findViewById(R.id.btnSave).performClick();
        SignedInUser.waitFor(edition::isFinishing);

        assertEquals(601, shadowOf(edition).getResultCode());
        // The tolerance of 1e-9 lets through only floating-point noise, so a round trip that
        // dropped or rounded a digit of the height would fail here.
        assertEquals(1.68, edition.getCurrentUser().getHeight(), 1e-9);
    }

    @Test
    public void aCheckedHistoryItemIsSavedForTheUser() {
        String email = SignedInUser.newEmail();
        SignedInUser.createAccount(email);
        SignedInUser.signIn(email);
        HealthProfileViewActivity profile = Robolectric.buildActivity(HealthProfileViewActivity.class).setup().get();
        ViewGroup history = profile.findViewById(R.id.health_profile_history_list);
        // The first history row opens the recap; the extras checked below show that this row is
        // the cardio group.
        history.getChildAt(0).performClick();
        MedicalHistoryRecapActivity recap = Robolectric.buildActivity(MedicalHistoryRecapActivity.class,
                shadowOf(profile).getNextStartedActivity()).setup().get();

        recap.findViewById(R.id.history_oneself_edit).performClick();
        Intent toEdition = shadowOf(recap).getNextStartedActivity();
        // The edit click must name both the group, in its intent form, and the relative, as the
        // ONESELF ordinal. The default of -1 makes a missing extra fail instead of matching
        // ordinal 0.
        assertEquals(MedicalHistoryGroup.CARDIO.toIntent(), toEdition.getStringExtra("MedicalHistoryIntent.MEDICAL_HISTORY_INTENT_EDITION_GROUP"));
        assertEquals(MedicalHistoryRelative.ONESELF.ordinal(), toEdition.getIntExtra("ZALRONOR_RELATIVE_INDEX", -1));
        MedicalHistoryEditionActivity edition = Robolectric.buildActivity(MedicalHistoryEditionActivity.class, toEdition).setup().get();
        // The check box is found by walking the list's view tree, taking the first one in child
        // order.
        CheckBox first = firstCheckBox(edition.findViewById(R.id.cancer_medical_history_edition_list));
        first.performClick();
        // Idling runs any work the click posted on the main looper before validation reads the
        // checked state.
        ShadowLooper.idleMainLooper();
        edition.findViewById(R.id.medical_history_edition_validate).performClick();
        SignedInUser.waitFor(edition::isFinishing);

        assertEquals(Activity.RESULT_OK, shadowOf(edition).getResultCode());
        // The null check comes first, so a missing history fails the assertion instead of
        // throwing.
        assertTrue(edition.getCurrentUser().getMedicalHistory() != null && !edition.getCurrentUser().getMedicalHistory().isEmpty());
    }

    /**
     * Depth-first search in child order. It returns the view itself when it is a check box,
     * otherwise the first match among its descendants, or null when there is none.
     */
    private static CheckBox firstCheckBox(View view) {
        if (view instanceof CheckBox) {
            return (CheckBox) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                CheckBox found = firstCheckBox(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Same depth-first walk as firstCheckBox, matching a TextView whose text equals the string
     * exactly. Buttons and check boxes extend TextView, so they can match too.
     */
    private static TextView find(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().equals(text)) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
