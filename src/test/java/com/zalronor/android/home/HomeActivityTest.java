/*
 * Exercises the home screen under Robolectric, either with the fixed CardioTestUser or with a
 * fresh SignedInUser account that enrolInUrologySurgery records as a urology surgery patient on
 * the backend. Pushes are delivered by building ZalronorMessagingService and calling
 * onMessageReceived directly, then idling the main looper so posted work runs. The started helper
 * pulls intents off a screen's shadow, and the next screen is built from the intent it returns.
 * Rows are found by their label with find and clicked through clickableParent. The fragment under
 * the "HOME" tag shows which home variant is on screen.
 */
package com.zalronor.android.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.google.firebase.messaging.RemoteMessage;
import com.zalronor.android.R;
import com.zalronor.android.common.ui.UnhandledSymptomsPopUpActivity;
import com.zalronor.android.connection.SignedInUser;
import com.zalronor.android.content.news.NewsShellActivity;
import com.zalronor.android.healthmodule.CardioTestUser;
import com.zalronor.android.healthmodule.weight.WeightModuleActivity;
import com.zalronor.android.home.facets.FacetCollectionFragment;
import com.zalronor.android.home.facets.FacetData;
import com.zalronor.android.home.fragments.HomeFragment;
import com.zalronor.android.home.fragments.SurgeryHomeFragment;
import com.zalronor.android.notification.ZalronorMessagingService;
import com.zalronor.android.splashscreen.SplashScreen;
import com.zalronor.android.zalronor_user.UserPreferences;

import java.util.concurrent.TimeUnit;

import org.joda.time.DateTime;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/**
 * Jobs 3.1, 3.2, 3.3 and 3.10: the home screen a signed-in user lands on.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {

    @Test
    public void aHomeTileOpensItsModule() {
        CardioTestUser.signIn();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // Idling lets the work posted during setup run before the home fragment is looked up.
        ShadowLooper.idleMainLooper();

        assertTrue(home.getSupportFragmentManager().findFragmentByTag("HOME") instanceof HomeFragment);
        // The label is searched for only inside the first tile block. The label itself need not be
        // clickable, so the click goes to its nearest clickable ancestor.
        clickableParent(find(home.findViewById(R.id.home_tile_block_1), "Poids")).performClick();

        // started skips any other activity the home launched before the weight module, such as a
        // guide.
        assertEquals(WeightModuleActivity.class.getName(), started(home, WeightModuleActivity.class).getComponent().getClassName());
    }

    @Test
    public void aSurgeryPatientsHomeFetchesTheSurgeryAndShowsIt() {
        HomeActivity home = surgeryPatientHome();

        SurgeryHomeFragment surgeryHome = (SurgeryHomeFragment) home.getSupportFragmentManager().findFragmentByTag("HOME");
        assertEquals("Clinique du Parc", ((TextView) surgeryHome.getView().findViewById(R.id.surgery_home_hospital_name)).getText().toString());
        assertEquals("Résection transurétrale de la prostate",
                ((TextView) surgeryHome.getView().findViewById(R.id.surgery_home_intervention_title)).getText().toString());
        // The id matches the one enrolInUrologySurgery stored on the backend, so the fetched
        // surgery is expected to be kept on the user's connection data.
        assertEquals("h-42", home.getCurrentUserConnection().getSurgeryInfo().getHospitalizationId());

        clickableParent(find(surgeryHome.getView().findViewById(R.id.home_tile_block_1), "Informations chirurgie")).performClick();
        Intent toDocuments = started(home, NewsShellActivity.class);
        // The default of false makes a missing surgery-mode extra fail the assertion.
        assertTrue(toDocuments.getBooleanExtra("ZALRONOR_SURGERY_MODE", false));
    }

    @Test
    public void newServicesPushedAreSetUpBeforeTheSurgeryIsFetched() {
        String email = SignedInUser.newEmail();
        String uuid = SignedInUser.createAccount(email);
        SignedInUser.signIn(email);
        // The care team enrols the signed-in user; the app hears of it by a push.
        enrolInUrologySurgery(email);
        // The data mimics a new-services push. Its userId is the uuid returned by createAccount,
        // and serviceTypes is a JSON array naming the same service type that enrolInUrologySurgery
        // recorded.
        RemoteMessage.Builder message = new RemoteMessage.Builder("sender@fcm.googleapis.com");
        message.addData("type", "new-services");
        message.addData("alert", "De nouveaux services sont disponibles");
        message.addData("contractCode", "surgery.urology");
        message.addData("userId", uuid);
        message.addData("serviceTypes", "[\"service.surgery.urology\"]");
        // Calling the service directly means the test needs no real push delivery.
        Robolectric.buildService(ZalronorMessagingService.class).create().get().onMessageReceived(message.build());
        ShadowLooper.idleMainLooper();

        // The home is built only after the push. It is expected to show the new-services popup
        // under its tag, and after the popup is accepted it is expected to switch to the surgery
        // home.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        DialogFragment popup = (DialogFragment) home.getSupportFragmentManager().findFragmentByTag("NEW_SERVICES_ALERT_FRAGMENT");
        ((AlertDialog) popup.getDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        SignedInUser.waitFor(() -> home.getSupportFragmentManager().findFragmentByTag("HOME") instanceof SurgeryHomeFragment);

        // Both checks confirm that the user now carries the surgery service and the surgery
        // fetched from the backend.
        assertTrue(home.getCurrentUser().hasSurgery());
        assertEquals("h-42", home.getCurrentUserConnection().getSurgeryInfo().getHospitalizationId());
    }

    @Test
    public void theFacetWallSwitchesToTheGeneralHome() {
        HomeActivity home = surgeryPatientHome();
        // A surgery patient is expected to see the wall button; HomeRoutingTest expects it GONE
        // for a discharged patient.
        assertEquals(View.VISIBLE, home.findViewById(R.id.wallButton).getVisibility());

        home.findViewById(R.id.wallButton).performClick();
        ShadowLooper.idleMainLooper();
        Fragment wall = home.getSupportFragmentManager().findFragmentByTag("HOME");
        assertTrue(wall instanceof FacetCollectionFragment);
        GridView grid = wall.getView().findViewById(R.id.facetGrid);
        // This user is expected to have two facets. performItemClick is given a null view, so only
        // the position, here 0, reaches the grid's listener.
        assertEquals(2, grid.getAdapter().getCount());
        grid.performItemClick(null, 0, 0);
        ShadowLooper.idleMainLooper();

        assertTrue(home.getSupportFragmentManager().findFragmentByTag("HOME") instanceof HomeFragment);
        // Choosing the first facet brings back the general home and stores that facet's code as
        // the default, keyed by the user's uuid.
        assertEquals(FacetData.ZALRONOR.getCode(),
                UserPreferences.loadDefaultFacetCode(home, home.getCurrentUser().getUuid()));
    }

    @Test
    public void anUnhandledSymptomsPushLeadsToTheEmergencyCall() {
        CardioTestUser.signIn();
        Application app = RuntimeEnvironment.getApplication();
        RemoteMessage.Builder message = new RemoteMessage.Builder("sender@fcm.googleapis.com");
        message.addData("type", "unhandled-symptoms");
        message.addData("alert", "Vos symptômes demandent un avis");
        // One symptom code is pushed as a JSON array; the alert is expected to list it by its
        // display label.
        message.addData("symptoms", "[\"CT-386661006\"]");
        Robolectric.buildService(ZalronorMessagingService.class).create().get().onMessageReceived(message.build());
        ShadowLooper.idleMainLooper();

        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // The notification is fetched by the id the service is expected to post under, and its
        // saved tap intent is replayed to start the splash screen the way a tap would.
        PendingIntent tap = shadowOf(notifications).getNotification(123).contentIntent;
        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class, shadowOf(tap).getSavedIntent()).setup().get();
        // The splash screen gets ten seconds of looper time so that any delayed hand-off to the
        // home has run.
        ShadowLooper.idleMainLooper(10, TimeUnit.SECONDS);
        Intent toHome = shadowOf(splash).getNextStartedActivity();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, toHome).setup().get();
        // The home built from the splash intent is expected to open the symptoms alert among the
        // activities it starts.
        Intent toAlert = started(home, UnhandledSymptomsPopUpActivity.class);
        UnhandledSymptomsPopUpActivity alert = Robolectric.buildActivity(UnhandledSymptomsPopUpActivity.class, toAlert).setup().get();

        ListView symptoms = alert.findViewById(R.id.unhandled_symptoms_list);
        assertEquals("Fièvre", symptoms.getAdapter().getItem(0));
        alert.findViewById(R.id.unhandled_symptoms_call_emergency).performClick();
        // ButterKnife takes clicks again once the main looper has run its re-enable message.
        ShadowLooper.idleMainLooper();
        Intent dial = shadowOf(alert).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // ACTION_DIAL only opens the dialer with the number filled in, which needs no call
        // permission, unlike placing the call.
        assertEquals("tel:15", dial.getDataString());
    }

    /**
     * A urology surgery patient, enrolled by the care team on the backend, signed in; the home
     * first fetches the surgery, then shows the surgery home.
     */
    private static HomeActivity surgeryPatientHome() {
        String email = SignedInUser.newEmail();
        SignedInUser.createAccount(email);
        // Here the enrolment is recorded before sign-in. In the push test the order is reversed:
        // the account is already signed in when it is enrolled.
        enrolInUrologySurgery(email);
        SignedInUser.signIn(email);

        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // Waits until the first home under the "HOME" tag has been replaced by
        // SurgeryHomeFragment.
        SignedInUser.waitFor(() -> home.getSupportFragmentManager().findFragmentByTag("HOME") instanceof SurgeryHomeFragment);
        return home;
    }

    /** A urology surgery service and its surgery, as the care team records them on the backend. */
    private static void enrolInUrologySurgery(String email) {
        SignedInUser.backend().addCareService(email, "{\"serviceType\":\"service.surgery.urology\",\"available\":true}");
        // The surgery is ten days ahead, with the convocation one day before it, so it is upcoming
        // whenever the test runs. DateTime's toString writes ISO-8601 text into the JSON.
        DateTime surgery = DateTime.now().plusDays(10);
        SignedInUser.backend().addSurgery(email, "{\"snomedCode\":\"CT-90199006\",\"hospitalizationId\":\"h-42\","
                + "\"contractType\":\"surgery.urology\",\"date\":\"" + surgery + "\",\"convocationDate\":\"" + surgery.minusDays(1) + "\","
                + "\"location\":{\"name\":\"Clinique du Parc\"}}");
    }

    /**
     * Drains the activity's queue of started intents until one targets the given class. Intents
     * passed over are consumed, and intents without a component are skipped. If nothing matches,
     * it throws an AssertionError naming the class.
     */
    private static Intent started(Activity activity, Class<? extends Activity> type) {
        for (Intent next = shadowOf(activity).getNextStartedActivity(); next != null; next = shadowOf(activity).getNextStartedActivity()) {
            if (next.getComponent() != null && next.getComponent().getClassName().equals(type.getName())) {
                return next;
            }
        }
        throw new AssertionError(type.getSimpleName() + " not started");
    }

    /**
     * Depth-first search for a TextView whose text equals the string exactly; returns null when
     * nothing matches.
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

    /**
     * Climbs from the view, itself included, to its first clickable ancestor. assertNotNull turns
     * a missing label into a test failure, and the loop expects a clickable ancestor to exist.
     */
    private static View clickableParent(View view) {
        assertNotNull(view);
        while (!view.isClickable()) {
            view = (View) view.getParent();
        }
        return view;
    }
}
