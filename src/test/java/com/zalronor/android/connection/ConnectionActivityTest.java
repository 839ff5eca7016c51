/*
 * Each test drives ConnectionActivity either through real views or by calling its view model
 * directly to skip typing, then polls with waitFor because requests run on background threads and
 * answer on the main looper. Every test uses a new random e-mail, so accounts on the shared
 * backend never collide between tests. The backend's oneTimePassword gives the code it sent for an
 * address, which lets a test pass the e-mail step. Account creation, sign-in and screen checks
 * come from SignedInUser; the private helpers below chain the sign-up steps, a refused code, the
 * capture of a temporary password and the view model's current error.
 */
package com.zalronor.android.connection;

import static com.zalronor.android.connection.SignedInUser.PASSWORD;
import static com.zalronor.android.connection.SignedInUser.backend;
import static com.zalronor.android.connection.SignedInUser.createAccount;
import static com.zalronor.android.connection.SignedInUser.newEmail;
import static com.zalronor.android.connection.SignedInUser.shown;
import static com.zalronor.android.connection.SignedInUser.signIn;
import static com.zalronor.android.connection.SignedInUser.startConnection;
import static com.zalronor.android.connection.SignedInUser.type;
import static com.zalronor.android.connection.SignedInUser.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import com.google.firebase.FirebaseApp;
import com.zalronor.android.R;
import com.zalronor.android.connection.authentication.ConnectionFragment;
import com.zalronor.android.connection.authentication.EmailOtpFragment;
import com.zalronor.android.connection.premium.PremiumActivationActivity;
import com.zalronor.android.connection.recovery.PasswordRecoveryFragment;
import com.zalronor.android.connection.registration.CollectCredentialsAndConsentFragment;
import com.zalronor.android.connection.registration.FinishAccountCreationFragment;
import com.zalronor.android.connection.recovery.ReplaceRecoveryPasswordFragment;
import com.zalronor.android.home.HomeActivity;
import com.zalronor.android.m004_authentification.ErrorType;
import com.zalronor.android.zalronor_user.UserGender;
import com.zalronor.android.zalronor_user.UserPhysicalActivity;
import com.zalronor.android.zalronor_user.UserPreferences;

import org.joda.time.LocalDate;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.UUID;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

// Sign-up, sign-in, password recovery and the temporary password through ConnectionActivity, its fragments and its view
// model, against the backend replacement.
@RunWith(RobolectricTestRunner.class)
public class ConnectionActivityTest {

    @BeforeClass
    public static void startBackend() {
        // Before the app starts, so that it reads the backend's address.
        backend();
    }

    /**
     * A wrong code is typed before the real one, so the same run checks both the refusal and that
     * the refused code does not block the valid one afterwards.
     */
    @Test
    public void signUpCreatesTheAccountThenOpensTheWelcomeThenHome() {
        String email = newEmail();
        ConnectionActivity activity = startConnection();
        signUp(activity, email);
        waitFor(() -> shown(activity, EmailOtpFragment.class));
        typeWrongCodeAndSeeItRefused(activity, email);

        // The code is the one the backend recorded for this address, so validation succeeds and
        // the account is created and stored.
        activity.viewModel.validateOTP(email, backend().oneTimePassword(email));

        // peekNextStartedActivity does not consume the intent, so the getNextStartedActivity just
        // after it still returns the same welcome intent.
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent welcome = shadowOf(activity).getNextStartedActivity();
        assertEquals(PremiumActivationActivity.class.getName(), welcome.getComponent().getClassName());
        assertEquals(email, UserPreferences.loadUserInfo(activity).getMail());

        // Skipping the welcome offer ends the sign-up on home.
        PremiumActivationActivity offer = Robolectric.buildActivity(PremiumActivationActivity.class, welcome).setup().get();
        offer.findViewById(R.id.premium_dismiss).performClick();
        // Robolectric does not deliver results between activities by itself: the offer's result
        // code is handed back to ConnectionActivity by hand, with no data intent, which is what
        // leads it on to home.
        shadowOf(activity).receiveResult(welcome, shadowOf(offer).getResultCode(), null);
        assertEquals(HomeActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void signInWithPasswordAndEmailedCodeOpensHome() {
        String email = newEmail();
        // The returned uuid is the one used in the creation URL, so it can be compared with what
        // the app stores.
        String uuid = createAccount(email);

        // signIn returns only once the user is stored and the next screen is started, so the
        // assertions below need no wait.
        ConnectionActivity activity = signIn(email);

        assertEquals(uuid, ConnectionPreferences.load(activity).getUserUuid());
        // Only the presence of a token is checked, since its value is produced by the backend.
        assertNotNull(ConnectionPreferences.load(activity).getSecureToken());
        assertEquals(HomeActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void unfinishedProfileIsCompletedAtSignIn() throws IOException {
        String email = newEmail();
        // The uuid is chosen here, because the backend takes the user id from the URL path.
        String uuid = UUID.randomUUID().toString();
        // An account made elsewhere, with no birth date yet.
        Request request = new Request.Builder()
                .url(backend().baseUrl() + "/users/" + uuid + "?otpchannel=email")
                .post(RequestBody.create(MediaType.get("application/json"),
                        "{\"email\":\"" + email + "\",\"password\":\"" + PASSWORD + "\"}"))
                .build();
        // The response is closed unread; closing releases the connection.
        new OkHttpClient().newCall(request).execute().close();
        ConnectionActivity activity = startConnection();

        activity.viewModel.submitCredential(email, PASSWORD);
        waitFor(() -> shown(activity, EmailOtpFragment.class));
        activity.viewModel.validateOTP(email, backend().oneTimePassword(email));
        // After the code step, the profile screen is shown instead of the welcome because the
        // stored account lacks the profile fields.
        waitFor(() -> shown(activity, FinishAccountCreationFragment.class));
        // Sends the missing profile: gender, name, birth date, height 168 and activity level,
        // after which the account counts as complete.
        activity.viewModel.collectPersonalInformation(UserGender.FEMALE, "Jeanne",
                new LocalDate(1980, 5, 17), 168, UserPhysicalActivity.ACTIVE);

        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        assertEquals(PremiumActivationActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // The user is stored only after the profile is completed, so its presence proves the whole
        // flow finished.
        assertTrue(ConnectionPreferences.loadKnownUser(activity).isPresent());
    }

    @Test
    public void createAccountLinkPrefillsTheSignUpForm() {
        // Home hands the link's extras on to the connection screen.
        Intent link = new Intent(RuntimeEnvironment.getApplication(), ConnectionActivity.class)
                .putExtra("ZALRONOR_ACCOUNT_DEFAULT_EMAIL", "jeanne@example.org");
        // The activity is built here without startConnection, so the FirebaseApp instances are
        // cleared by hand; the backend address was already set up in startBackend.
        FirebaseApp.clearInstancesForTest();
        ConnectionActivity activity = Robolectric.buildActivity(ConnectionActivity.class, link).setup().get();
        waitFor(() -> shown(activity, ConnectionFragment.class));

        // The prefilled e-mail appears only on the sign-up form, which is reached through the
        // create-account button.
        activity.findViewById(R.id.login_create_account_button).performClick();
        waitFor(() -> shown(activity, CollectCredentialsAndConsentFragment.class));
        assertEquals("jeanne@example.org",
                ((EditText) activity.findViewById(R.id.register_email_field)).getText().toString());
    }

    @Test
    public void wrongPasswordAndWrongCodeAreRefused() {
        String email = newEmail();
        createAccount(email);
        ConnectionActivity activity = startConnection();

        // Any password other than PASSWORD is refused by the backend, and the refusal lands in the
        // view data as an ErrorType.
        activity.viewModel.submitCredential(email, "wrong1234");
        waitFor(() -> error(activity) != null);
        assertEquals(R.string.login_activity_error_failed_auth, error(activity).getMessage());

        activity.viewModel.submitCredential(email, PASSWORD);
        // With the right password the flow reaches the code screen, where a code other than the
        // sent one must give the same error message.
        waitFor(() -> shown(activity, EmailOtpFragment.class));
        typeWrongCodeAndSeeItRefused(activity, email);
        assertEquals(R.string.login_activity_error_failed_auth, error(activity).getMessage());
    }

    @Test
    public void existingAccountIsRefused() {
        String email = newEmail();
        createAccount(email);
        ConnectionActivity activity = startConnection();

        // The profile request fails because the e-mail is taken, even though the form steps before
        // it are accepted locally.
        signUp(activity, email);

        waitFor(() -> error(activity) != null);
        assertEquals(R.string.error_account_exist, error(activity).getMessage());
    }

    @Test
    public void forgottenPasswordIsSentToKnownEmailsOnly() {
        String email = newEmail();
        createAccount(email);
        ConnectionActivity activity = startConnection();

        activity.findViewById(R.id.login_forgotten_password_button).performClick();
        waitFor(() -> shown(activity, PasswordRecoveryFragment.class));
        // newEmail gives an address that was never registered, so the backend has no account for
        // it.
        type(activity, R.id.password_recovery_email_field, newEmail());
        activity.findViewById(R.id.password_recovery_button).performClick();
        waitFor(() -> error(activity) != null);
        assertEquals(R.string.password_recovery_unknown_email_address, error(activity).getMessage());

        type(activity, R.id.password_recovery_email_field, email);
        activity.findViewById(R.id.password_recovery_button).performClick();
        // The confirmation alert appears only once the backend accepts a known address.
        waitFor(() -> activity.getSupportFragmentManager().findFragmentByTag("CONFIRM_BACK_ALERT_FRAGMENT") != null);
    }

    @Test
    public void recoveryEmailEditedByTheUserIsKeptWhenTheAppComesBack() {
        FirebaseApp.clearInstancesForTest();
        ActivityController<ConnectionActivity> controller = Robolectric.buildActivity(ConnectionActivity.class).setup();
        ConnectionActivity activity = controller.get();
        waitFor(() -> shown(activity, ConnectionFragment.class));
        // The address typed on the sign-in screen is carried over to the recovery field, as the
        // assertion after the click checks.
        type(activity, R.id.login_email_field, "jeanne@example.org");
        activity.findViewById(R.id.login_forgotten_password_button).performClick();
        waitFor(() -> shown(activity, PasswordRecoveryFragment.class));
        EditText email = activity.findViewById(R.id.password_recovery_email_field);
        assertEquals("jeanne@example.org", email.getText().toString());

        type(activity, R.id.password_recovery_email_field, "jeanne.martin@example.org");
        // Pause, stop, start and resume without recreation: the same EditText reference must still
        // hold the user's edit, so the screen must not refill it from the sign-in field on
        // restart.
        controller.pause().stop().start().resume();

        assertEquals("jeanne.martin@example.org", email.getText().toString());
    }

    @Test
    public void temporaryPasswordIsReplacedAtSignIn() {
        String email = newEmail();
        createAccount(email);
        ConnectionActivity activity = startConnection();
        // The backend writes the temporary password where the user reads it: its log.
        String temporary = temporaryPasswordFor(email, () -> activity.viewModel.submitPasswordReset(email));

        activity.viewModel.submitCredential(email, temporary);
        waitFor(() -> shown(activity, EmailOtpFragment.class));
        activity.viewModel.validateOTP(email, backend().oneTimePassword(email));
        // Signing in with a temporary password leads, after the code step, to the screen that
        // replaces it instead of to the next screen.
        waitFor(() -> shown(activity, ReplaceRecoveryPasswordFragment.class));
        type(activity, R.id.replace_password_password_field, "renewed56");
        type(activity, R.id.replace_password_confirmation_field, "renewed56");
        activity.findViewById(R.id.replace_password_button).performClick();

        // Storing the known user marks the end of the replacement, so only after it is the
        // temporary flag checked.
        waitFor(() -> ConnectionPreferences.loadKnownUser(activity).isPresent());
        assertFalse(ConnectionPreferences.load(activity).isTempRecoveryPassword());
    }

    @Test
    public void turningTheScreenOnTheProfileStepDoesNotCrash() {
        FirebaseApp.clearInstancesForTest();
        ActivityController<ConnectionActivity> controller = Robolectric.buildActivity(ConnectionActivity.class).setup();
        waitFor(() -> shown(controller.get(), ConnectionFragment.class));
        // These two calls move the flow to the profile step without going through the sign-in
        // screen's views.
        controller.get().viewModel.openSignUpScreen();
        controller.get().viewModel.collectCredentials(newEmail(), PASSWORD, PASSWORD, true, true);
        waitFor(() -> shown(controller.get(), FinishAccountCreationFragment.class));

        // The system recreates the activity and the profile fragment it was showing.
        controller.recreate();

        // The new activity starts the flow again with its own view model.
        waitFor(() -> shown(controller.get(), ConnectionFragment.class));
    }

    /** The sign-up lane: credentials and consents, then the profile, then the account request. */
    private static void signUp(ConnectionActivity activity, String email) {
        // The three steps are chained without waiting, since each one moves the view model
        // forward; only the last sends the account request.
        activity.viewModel.openSignUpScreen();
        activity.viewModel.collectCredentials(email, PASSWORD, PASSWORD, true, true);
        activity.viewModel.collectPersonalInformation(UserGender.FEMALE, "Jeanne",
                new LocalDate(1980, 5, 17), 168, UserPhysicalActivity.ACTIVE);
    }

    /** On the code screen, as the user does it: the refusal is an alert on that screen. */
    private static void typeWrongCodeAndSeeItRefused(ConnectionActivity activity, String email) {
        // Picks a six-digit code that differs from the sent one: if the backend sent "000000",
        // "111111" is typed, otherwise "000000", so the code is always refused. The code screen
        // reuses the sign-in password field and button ids.
        type(activity, R.id.login_password_field, "000000".equals(backend().oneTimePassword(email)) ? "111111" : "000000");
        activity.findViewById(R.id.login_button).performClick();
        // The refusal is shown as an alert fragment with this tag, not only as view data, so the
        // test waits for the fragment.
        waitFor(() -> activity.getSupportFragmentManager().findFragmentByTag("UNAUTHORIZED_ALERT_FRAGMENT") != null);
    }

    /**
     * Captures standard output into a buffer while the request runs, waits until a line "temporary
     * password for <email>: <value>" appears and returns <value>. The original stream is restored
     * in finally, so a failed wait does not leave the output captured for later tests.
     */
    private static String temporaryPasswordFor(String email, Runnable request) {
        PrintStream out = System.out;
        ByteArrayOutputStream log = new ByteArrayOutputStream();
        // The PrintStream flushes on each line, so the log written from the backend's thread is
        // visible to the polling condition.
        System.setOut(new PrintStream(log, true));
        try {
            request.run();
            // The e-mail is quoted because its dots would otherwise match any character; \S+ stops
            // at the first whitespace, so the value ends where the line does.
            Pattern line = Pattern.compile("temporary password for " + Pattern.quote(email) + ": (\\S+)");
            waitFor(() -> line.matcher(log.toString()).find());
            // The matcher built inside the lambda is not kept, so a new one is run on the final
            // log to read the group.
            Matcher found = line.matcher(log.toString());
            found.find();
            return found.group(1);
        } finally {
            System.setOut(out);
        }
    }

    private static ErrorType error(ConnectionActivity activity) {
        // Reads the error held in the view model's current view data; it stays null until a
        // request has failed.
        return activity.viewModel.getViewData().getValue().getError();
    }
}
