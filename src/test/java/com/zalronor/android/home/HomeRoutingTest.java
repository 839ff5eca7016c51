/*
 * Checks where the home screen sends a user at start. Each branch is reached by preparing stored
 * state directly: CardioTestUser signs in a fixed user, and surgeryPatient rewrites the saved
 * connection data with one urology surgery service and, if asked, a stored surgery. The next
 * helper pulls started intents off each screen's shadow, and the fragment under the "HOME" tag
 * shows which home was chosen.
 */
package com.zalronor.android.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.DialogFragment;

import com.google.common.collect.ImmutableList;
import com.zalronor.android.R;
import com.zalronor.android.access.ZalronorService;
import com.zalronor.android.connection.ConnectionActivity;
import com.zalronor.android.connection.ConnectionPreferences;
import com.zalronor.android.connection.UserConnectionData;
import com.zalronor.android.healthmodule.CardioTestUser;
import com.zalronor.android.healthmodule.surgery.SurgeryInfo;
import com.zalronor.android.healthmodule.surgery.assistant.AssistantSurgeryStoppedActivity;
import com.zalronor.android.healthprofile.HealthProfileViewActivity;
import com.zalronor.android.home.assistant.AssistantHomeMenuActivity;
import com.zalronor.android.home.fragments.HomeFragment;
import com.zalronor.android.home.fragments.SurgeryHomeFragment;
import com.zalronor.android.home.fragments.SurgeryInfoProgressFragment;
import com.zalronor.android.zalronor_user.UserData;
import com.zalronor.android.zalronor_user.UserPreferences;

import org.joda.time.LocalDate;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/**
 * The branches of the home screen's start: who is sent where, which home a surgery patient gets
 * from the stored surgery, and what a failed surgery fetch leaves.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeRoutingTest {

    /**
     * The JSON object is left without its closing brace, so a test can append either "}" or extra
     * fields followed by the brace.
     */
    private static final String SURGERY = "{\"snomedCode\":\"CT-90199006\",\"hospitalizationId\":\"h-9\",\"contractType\":\"surgery.urology\","
            + "\"date\":\"2027-01-12T09:30:00Z\",\"convocationDate\":\"2027-01-12T07:00:00Z\",\"location\":{\"name\":\"Clinique du Parc\"}";

    @Test
    public void aTargetNeedsASignedInUser() {
        // A visitor who asks for a target activity is expected to be sent to the connection
        // screen.
        HomeActivity visitor = Robolectric.buildActivity(HomeActivity.class, new Intent()
                .putExtra("TARGET_ACTIVITY", HealthProfileViewActivity.class.getCanonicalName())).setup().get();
        assertEquals(ConnectionActivity.class.getName(), shadowOf(visitor).getNextStartedActivity().getComponent().getClassName());

        CardioTestUser.signIn();
        // A signed-in user whose intent carries a menu id gets the general home, then the screen
        // for that menu entry. next skips any other activity started first, such as the
        // first-login guide.
        HomeActivity user = Robolectric.buildActivity(HomeActivity.class, new Intent()
                .putExtra("ZALRONOR_MENU_ID", R.id.sliding_menu_health_profile)).setup().get();
        assertTrue(user.getSupportFragmentManager().findFragmentByTag("HOME") instanceof HomeFragment);
        assertEquals(HealthProfileViewActivity.class.getName(), next(user, HealthProfileViewActivity.class).getComponent().getClassName());
    }

    @Test
    public void theFirstLoginGuideOpensOnceAndLeadsToTheProfile() {
        CardioTestUser.signIn();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        AssistantHomeMenuActivity guide = Robolectric.buildActivity(AssistantHomeMenuActivity.class,
                next(home, AssistantHomeMenuActivity.class)).setup().get();

        // Choosing the health profile in the guide is expected to finish the guide and start the
        // profile.
        guide.findViewById(R.id.assistant_home_menu_health_profile).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(guide.isFinishing());
        assertEquals(HealthProfileViewActivity.class.getName(), next(guide, HealthProfileViewActivity.class).getComponent().getClassName());

        // A second home in the same test must not start the guide again, so the first showing is
        // remembered between homes. Every intent the new home started is checked.
        HomeActivity again = Robolectric.buildActivity(HomeActivity.class).setup().get();
        for (Intent started = shadowOf(again).getNextStartedActivity(); started != null; started = shadowOf(again).getNextStartedActivity()) {
            assertFalse(started.getComponent().getClassName().equals(AssistantHomeMenuActivity.class.getName()));
        }
    }

    @Test
    public void anUnconfirmedEmailIsRemindedAtStartUntilAcknowledged() {
        UserData user = CardioTestUser.signIn();
        // HOME_INITIAL_LAUNCH marks the start as the first one. With it, the reminder dialog
        // appears under its tag, and its message names the user's email.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class,
                new Intent().putExtra("HOME_INITIAL_LAUNCH", true)).setup().get();
        DialogFragment reminder = (DialogFragment) home.getSupportFragmentManager().findFragmentByTag("EMAIL_CONFIRMATION_ALERT_FRAGMENT");
        assertTrue(shadowOf((AlertDialog) reminder.getDialog()).getMessage().toString().contains(user.getMail()));

        ((AlertDialog) reminder.getDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        // Once the reminder is acknowledged, the flag is expected to be removed from the
        // activity's own intent.
        assertFalse(home.getIntent().hasExtra("HOME_INITIAL_LAUNCH"));
    }

    @Test
    public void aFreshStoredSurgeryIsShownWithoutFetching() {
        // The surgery home is checked right after setup with no waitFor, so a stored surgery is
        // expected to be used without waiting on a fetch.
        surgeryPatient(SURGERY + "}");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();

        assertTrue(home.getSupportFragmentManager().findFragmentByTag("HOME") instanceof SurgeryHomeFragment);
    }

    @Test
    public void withoutStoredSurgeryAFailedFetchOffersRetryAndBackLeaves() {
        // The session token is the test's own, which the backend refuses.
        surgeryPatient(null);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // Without a stored surgery, the home first shows the progress fragment under the HOME tag;
        // the fragment switches to its error display when the fetch fails.
        SurgeryInfoProgressFragment progress = (SurgeryInfoProgressFragment) home.getSupportFragmentManager().findFragmentByTag("HOME");
        CardioTestUser.waitFor(progress::isDisplayingError);

        assertEquals(View.VISIBLE, progress.getView().findViewById(R.id.home_surgery_service_retry).getVisibility());
        // Back on the error display is expected to finish the home.
        home.onBackPressed();
        assertTrue(home.isFinishing());
    }

    @Test
    public void aDischargedPatientConfirmsTheDischargeAndGetsTheGeneralHome() {
        // patientDischarged is appended ahead of the closing brace of SURGERY.
        UserData user = surgeryPatient(SURGERY + ",\"patientDischarged\":true}");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();

        assertTrue(home.getSupportFragmentManager().findFragmentByTag("HOME") instanceof HomeFragment);
        // A discharged patient gets the general home with the wall button hidden, and a discharge
        // confirmation is started.
        assertEquals(View.GONE, home.findViewById(R.id.wallButton).getVisibility());
        Intent toConfirmation = next(home, AssistantSurgeryStoppedActivity.class);
        // Delivering RESULT_OK for the confirmation intent, then idling, is expected to record the
        // discharge as confirmed for the user's uuid while the general home stays.
        shadowOf(home).receiveResult(toConfirmation, Activity.RESULT_OK, null);
        ShadowLooper.idleMainLooper();

        assertTrue(UserPreferences.isSurgeryDischargeConfirmed(home, user.getUuid()));
        assertTrue(home.getSupportFragmentManager().findFragmentByTag("HOME") instanceof HomeFragment);
    }

    /** A signed-in urology surgery patient, with the given surgery stored as a fetch leaves it. */
    private static UserData surgeryPatient(String surgeryJson) {
        Application app = RuntimeEnvironment.getApplication();
        UserData user = CardioTestUser.signIn();
        ZalronorService urology = new ZalronorService("service.surgery.urology", true, null);
        // The saved connection keeps the signed-in session's secure token and today's date, but
        // its service list becomes the single urology service.
        ConnectionPreferences.save(app, new UserConnectionData(user, LocalDate.now(),
                ConnectionPreferences.load(app).getSecureToken(), ImmutableList.of(urology)));
        // With null, no surgery is saved, so the home has to fetch one.
        if (surgeryJson != null) {
            ConnectionPreferences.saveSurgeryInfo(app, SurgeryInfo.fromJson(surgeryJson));
        }
        return user;
    }

    /**
     * Same drain as HomeActivityTest.started. Intents passed over are consumed, and intents
     * without a component are skipped.
     */
    private static Intent next(Activity activity, Class<? extends Activity> type) {
        for (Intent next = shadowOf(activity).getNextStartedActivity(); next != null; next = shadowOf(activity).getNextStartedActivity()) {
            if (next.getComponent() != null && next.getComponent().getClassName().equals(type.getName())) {
                return next;
            }
        }
        throw new AssertionError(type.getSimpleName() + " not started");
    }
}
