/*
 * Base activity for the app's screens: it injects dependencies with Dagger, restores intent extras
 * after recreation, loads the signed-in user from stored connection data, and sends users without
 * a session to the connection screen unless the screen is one of a few that are open to everyone.
 * The cached user stays current through a subscription to administrative updates, which runs from
 * onCreate until onDestroy. Fragment additions queued through addPendingFragment are committed on
 * the next onResume. startModule turns a menu item id into a replacement activity, a pushed
 * activity, a dialog or a sign-in prompt, and dialog buttons report back through
 * onAlertButtonClick, matched by the tag each dialog was shown with.
 */
package com.zalronor.android.common.intent;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.Window;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;

import com.google.common.base.Optional;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.zalronor.android.R;
import com.zalronor.android.access.BusinessServiceId;
import com.zalronor.android.access.ProtectedFeature;
import com.zalronor.android.analytics.ZalronorAnalytics;
import com.zalronor.android.analytics.ZalronorScreen;
import com.zalronor.android.common.Constants;
import com.zalronor.android.common.ModuleId;
import com.zalronor.android.common.database.DbModuleUsageTable;
import com.zalronor.android.common.database.DbUserTable;
import com.zalronor.android.common.ui.dialog.AlertFragment;
import com.zalronor.android.common.ui.dialog.AlertFragmentListener;
import com.zalronor.android.common.ui.dialog.SurgeryCallDialogFragment;
import com.zalronor.android.connection.ConnectionActivity;
import com.zalronor.android.connection.ConnectionPreferences;
import com.zalronor.android.connection.UserConnectionData;
import com.zalronor.android.connection.premium.PremiumActivationActivity;
import com.zalronor.android.connection.registration.RequestUserConsentActivity;
import com.zalronor.android.content.news.NewsReadingActivity;
import com.zalronor.android.content.news.NewsShellActivity;
import com.zalronor.android.emergency_care_summary.EmCaSummActivity;
import com.zalronor.android.healthmodule.biology.BiologyModuleActivity;
import com.zalronor.android.healthmodule.blood_pressure.BloodPressureModuleActivity;
import com.zalronor.android.healthmodule.blood_pressure.HypertensionTrendActivity;
import com.zalronor.android.healthmodule.cholesterol.CholesterolModuleActivity;
import com.zalronor.android.healthmodule.cholesterol.CholesterolTrendActivity;
import com.zalronor.android.healthmodule.diabetes.DiabetesTrendActivity;
import com.zalronor.android.healthmodule.diabetes.GlycemiaModuleActivity;
import com.zalronor.android.healthmodule.healthscoreboard.HealthScoreboardActivity;
import com.zalronor.android.healthmodule.pain.PainModuleActivity;
import com.zalronor.android.healthmodule.psyche.PsycheModuleActivity;
import com.zalronor.android.healthmodule.steps.StepsModuleActivity;
import com.zalronor.android.healthmodule.surgery.AdmissionDocumentEditionActivity;
import com.zalronor.android.healthmodule.surgery.SurgeryInfo;
import com.zalronor.android.healthmodule.symptom.DeclarationConfiguration;
import com.zalronor.android.healthmodule.symptom.PatientDeclarationsHistoryActivity;
import com.zalronor.android.healthmodule.temperature.TemperatureModuleActivity;
import com.zalronor.android.healthmodule.weight.WeightModuleActivity;
import com.zalronor.android.healthprofile.HealthProfileViewActivity;
import com.zalronor.android.healthprofile.medicalhistory.MedicalHistoryActivityLauncher;
import com.zalronor.android.home.CguShellActivity;
import com.zalronor.android.home.HomeActivity;
import com.zalronor.android.home.ModuleItem;
import com.zalronor.android.home.RestrictedAccessMessage;
import com.zalronor.android.m001_assistance_platform.AssistancePlatformDescriptionFragment;
import com.zalronor.android.m001_assistance_platform.AssistancePlatformDescriptionViewModel;
import com.zalronor.android.m002_data_sources.DataSourcesActivity;
import com.zalronor.android.m003_healthcare_pathway.RecommendedMedicalTasksActivity;
import com.zalronor.android.m006_appointments.AppointmentModuleActivity;
import com.zalronor.android.measure.note.activities.NotesShellActivity;
import com.zalronor.android.zalronor_user.UserData;
import com.zalronor.android.zalronor_user.UserSessionRegistry;
import com.zalronor.android.remote_monitoring.PatientSnapshotActivity;
import com.zalronor.android.splashscreen.SplashScreen;
import com.zalronor.android.tools.TextFormatter;
import com.zalronor.android.tools.Tools;
import com.zalronor.android.tutorial.TutorialActivity;
import com.zalronor.android.user_account.UserAccountViewActivity;

import dagger.android.AndroidInjection;
import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.HasSupportFragmentInjector;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import javax.inject.Inject;

import rx.Subscription;

/**
 * Implements AlertFragmentListener so that AlertFragments shown with this activity deliver their
 * clicks to onAlertButtonClick, and HasSupportFragmentInjector so that hosted fragments are
 * injected from fragmentInjector.
 */
public class ZalronorRoboFragmentActivity extends FragmentActivity implements
        AlertFragmentListener,
        HasSupportFragmentInjector {

    public static final int PLAY_SERVICES_RESOLUTION_REQUEST = 9000;

    /**
     * Null means no signed-in user, and every connection or feature gate below tests this field.
     * It is replaced by loadCurrentUser and by each emission of the administrative updates
     * subscription.
     */
    private UserData currentUser;
    /**
     * Set only by loadCurrentUser; showSurgeryEmergencyCallDialog reads the surgery phone numbers
     * from it.
     */
    private UserConnectionData currentUserConnection;

    /**
     * True only between onResume and onPause; addPendingFragment callers can check it through
     * isActivityResumed.
     */
    private boolean resumed;
    /**
     * Created lazily by addPendingFragment and shared by every add until onResume commits it and
     * sets it back to null.
     */
    private FragmentTransaction pendingFragmentTransaction;
    /**
     * Created in onCreate and released in onDestroy.
     */
    private Subscription administrativeUpdatesSubscription;

    @Inject
    FirebaseAnalytics analytics;
    @Inject
    ZalronorAnalytics zalronorAnalytics;

    @Inject
    ZalronorApiHttpStatusTool zalronorApiHttpStatusTool;
    @Inject
    DbUserTable userTable;
    /**
     * Used only by disconnectUser; the redirect in onCreate and the update subscription use
     * sessionRegistry instead.
     */
    @Inject
    UserSessionRegistry sessionService;
    @Inject
    UserSessionRegistry sessionRegistry;

    @Inject
    DbModuleUsageTable moduleUsageTable;

    /**
     * Handed out by supportFragmentInjector to fragments hosted by this activity.
     */
    @Inject
    DispatchingAndroidInjector<Fragment> fragmentInjector;

    public ZalronorRoboFragmentActivity() {
        super();
        currentUser = null;
        resumed = false;
    }

    protected void onCreate(Bundle savedInstanceState) {
        // Injection happens before super.onCreate, because super.onCreate can recreate saved
        // fragments, which ask this activity for its fragment injector. The fields used later in
        // this method also have to be set by then.
        AndroidInjection.inject(this);
        // Create UI
        super.onCreate(savedInstanceState);

        // Set status bar color for API 21+
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            final Window window = getWindow();
            // The system bar background flag must be set and translucent status cleared, or
            // setStatusBarColor has no visible effect.
            window.addFlags(android.view.WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.clearFlags(android.view.WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

            window.setStatusBarColor(getResources().getColor(R.color.Zalronor_blue_v2));
        }

        // Puts the extras saved by onSaveInstanceState back on the intent, replacing whatever the
        // relaunch intent carries. This runs before loadCurrentUser and before subclass code reads
        // getIntent() extras.
        if (savedInstanceState != null && savedInstanceState.containsKey("ZALRONOR_INTENT_EXTRAS")) {
            getIntent().replaceExtras(savedInstanceState.getBundle("ZALRONOR_INTENT_EXTRAS"));
        }

        // Try to load current user
        loadCurrentUser();

        // With no stored user, any screen outside this list closes the session, opens
        // ConnectionActivity and finishes. For example, opening WeightModuleActivity signed out
        // ends on the connection screen, while HomeActivity or SplashScreen open normally with a
        // null user.
        if (currentUser == null
                && !(this instanceof ConnectionActivity)
                && !(this instanceof SplashScreen)
                && !(this instanceof TutorialActivity)
                && !(this instanceof HomeActivity)
                && !(this instanceof NewsReadingActivity)
                && !(this instanceof CguShellActivity)
                && !(this instanceof RequestUserConsentActivity)) {
            sessionRegistry.closeSession();
            startActivity(new Intent(this, ConnectionActivity.class));
            // finish() takes this screen off the back stack so that Back does not return to it.
            // onCreate keeps running afterwards, so the subscription below is still created and is
            // released in onDestroy.
            finish();
        } else {
            // if this is first opening
            Optional<ModuleId> moduleId = getModuleId();
            // savedInstanceState is null only on a fresh start, so a recreation such as a rotation
            // does not count the same opening twice. Only subclasses that override getModuleId are
            // counted.
            if (savedInstanceState == null && moduleId.isPresent()) {
                moduleUsageTable.incrementModuleUsage(moduleId.get(), currentUser.getId());
            }
        }

        // Keeps the cached user in step with administrative updates for the whole activity
        // lifetime, so getCurrentUser returns the latest data; released in onDestroy.
        administrativeUpdatesSubscription = sessionRegistry.administrativeUpdates.subscribe(u -> currentUser = u);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        final Bundle bundle = getIntent().getExtras();
        // An empty bundle is saved when the intent has no extras. The key is then always present,
        // so onCreate replaces the extras with that empty bundle on restore.
        outState.putBundle("ZALRONOR_INTENT_EXTRAS", bundle == null ? new Bundle() : bundle);
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The flag is set before the pending commit so that code running during this resume
        // already sees the activity as resumed.
        resumed = true;

        // Fragments queued while the activity was paused are committed here, after super.onResume,
        // when the fragment manager's state is no longer saved. A commit after state was saved
        // would throw. Clearing the field makes the next addPendingFragment start a new
        // transaction.
        if (pendingFragmentTransaction != null) {
            pendingFragmentTransaction.commit();
            pendingFragmentTransaction = null;
        }

        // Listen to API server monitoring reports
        zalronorApiHttpStatusTool.onResume(this);

        // Picks up a user who signed in while this activity was in the background, for example
        // through ConnectionActivity. A user already loaded is not reloaded here; later changes
        // arrive only through the subscription.
        loadCurrentUserIfNeeded();
    }

    @Override
    protected void onPause() {
        // Cleared before super.onPause, so callers that check isActivityResumed queue fragments
        // from this point on instead of committing them.
        resumed = false;
        zalronorApiHttpStatusTool.onPause();

        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // Stops the lambda from writing currentUser and from keeping this activity referenced
        // after destruction.
        administrativeUpdatesSubscription.unsubscribe();
        super.onDestroy();
    }

    /**
     * Checks if the activity is resumed.
     * It can be used to know if we can commit fragments.
     */
    public boolean isActivityResumed() {
        return resumed;
    }

    /**
     * Add a fragment to the activity.
     * The fragment is added to the layout on execution of the next onResume.
     */
    public void addPendingFragment(Fragment fragment, String fragmentTag) {
        // A fragment added while the activity is resumed still waits for the next onResume. All
        // adds made before then share one transaction, in call order. The fragments are added with
        // a tag and no container view.
        if (pendingFragmentTransaction == null) {
            pendingFragmentTransaction = getSupportFragmentManager().beginTransaction();
        }

        pendingFragmentTransaction.add(fragment, fragmentTag);
    }

    /**
     * Load the current user from {@link ConnectionPreferences}.
     */
    public void loadCurrentUser() {
        // The stored connection is looked up in the user table, and a null result is what onCreate
        // treats as signed out. The connection data is kept even when no user matches.
        currentUserConnection = ConnectionPreferences.load(this);
        currentUser = userTable.getUser(currentUserConnection);
    }

    /**
     * Load the user from {@link ConnectionPreferences} if not already done.
     */
    public void loadCurrentUserIfNeeded() {
        // Only a null user triggers a reload, so a loaded user is never refreshed from storage by
        // this method.
        if (currentUser == null) {
            loadCurrentUser();
        }
    }

    /**
     * Getter to the current user in the activity scope.
     */
    public UserData getCurrentUser() {
        return currentUser;
    }

    /**
     * Getter to the current user connection in the activity scope.
     */
    public UserConnectionData getCurrentUserConnection() {
        return currentUserConnection;
    }

    // Wrap the context for view inflation interception
    @Override
    protected void attachBaseContext(Context newBase) {
        // Wrapping the base context makes every view this activity inflates pass through
        // ViewPump's interceptors.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    /**
     * Replace current Activity by another one, without adding it to the back stack history.
     *
     * @param toActivity          Class of Activity to launch
     * @param connectionRequired is a user connection required
     */
    public void replaceCurrentActivity(Class toActivity, boolean connectionRequired) {
        // if user not signed in
        if (connectionRequired && getCurrentUser() == null) {
            // When connectionRequired is true and no user is signed in, nothing is launched and
            // the sign-in dialog is shown instead. The current screen stays open.
            showPopUpConnection();
        } else {
            replaceCurrentActivity(toActivity);
        }
    }

    /**
     * Replace current Activity by another one, without adding it to the back stack history.
     *
     * @param toActivity Class of Activity to launch
     */
    private void replaceCurrentActivity(Class toActivity) {
        // This path skips the connection check; startModule uses it for home and the admission
        // record.
        replaceCurrentActivity(toActivity, null);
    }

    /**
     * Replace current Activity by another one, without adding it to the back stack history.
     *
     * @param toActivity Class of Activity to launch
     * @param extras     Optional Bundle of extras to carry with intent
     */
    private void replaceCurrentActivity(Class toActivity, Bundle extras) {
        Intent intent = new Intent(this, toActivity);
        if (extras != null) {
            intent.putExtras(extras);
        }

        // clear all past activities in the call queue when it is the home page
        if (HomeActivity.class.isAssignableFrom(toActivity)) {
            // If a HomeActivity is already in the task, CLEAR_TOP finishes every activity above
            // it, so home becomes the top of the stack again.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        }
        startActivity(intent);

        // Home activity is not finished here
        if (!(this instanceof HomeActivity)) {
            // HomeActivity stays alive so that it remains at the root. Every other screen is
            // replaced, so Back skips it.
            finish();
        }
    }

    /**
     * Push a new activity onto this the navigation stack.
     *
     * @param toActivity          Class of Activity to launch
     * @param onFinishResult a custom result code to identify the Activity return
     * @param connectionRequired is a user connection required
     */
    private void pushActivity(Class toActivity, int onFinishResult, boolean connectionRequired) {
        // if user not signed in
        if (connectionRequired && getCurrentUser() == null) {
            showPopUpConnection();
        } else {
            // Unlike replaceCurrentActivity, this activity stays open, and the result returns to
            // onActivityResult under onFinishResult.
            Intent intent = new Intent(this, toActivity);
            startActivityForResult(intent, onFinishResult);
        }
    }

    private void callConnectionActivity() {
        // Unlike the redirect in onCreate, this does not close the session or finish the current
        // screen.
        startActivity(new Intent(this, ConnectionActivity.class));
    }

    /**
     * Display the simple Alert Dialog proposing to connect or to cancel
     */
    protected void showPopUpConnection() {
        // A positive click comes back through onAlertButtonClick under this tag and opens
        // ConnectionActivity.
        new AlertFragment()
                .withTitle(R.string.home_light_dialog_title)
                .withMessage(R.string.home_light_dialog_message)
                .withCancelable(true)
                .withPositive(R.string.home_light_dialog_positive_connect)
                .withNegative(R.string.home_light_dialog_negative_later)
                .show(this, "CONFIRM_SIGN_IN_ALERT_FRAGMENT");
    }

    /**
     * Display pop-up to confirm user disconnection.
     */
    private void showPopUpDisconnect() {
        // A positive click comes back under this tag and calls disconnectUserAndGoToHome.
        new AlertFragment()
                .withMessage(R.string.home_activity_dialog_disconnect)
                .withCancelable(true)
                .withPositive(android.R.string.yes)
                .withNegative(android.R.string.no)
                .show(this, "CONFIRM_DISCONNECT_ALERT_FRAGMENT");
    }

    /**
     * Disconnect the user and go to the home activity.
     */
    private void disconnectUserAndGoToHome() {
        disconnectUser();

        // Start home activity (without the connection popup)
        Bundle bundle = new Bundle();
        bundle.putBoolean("SHOW_POPUP_CONNECT", false);

        // Home is launched with CLEAR_TOP, and this screen finishes unless it is HomeActivity
        // itself.
        replaceCurrentActivity(HomeActivity.class, bundle);
    }

    /**
     * Disconnect current user without redirection.
     *
     * @see #disconnectUserAndGoToHome
     */
    protected final boolean disconnectUser() {
        // Returns true when closeSession returned a user and false when it returned null.
        UserData previousUser = sessionService.closeSession();
        return previousUser != null;
    }

    /**
     * Display pop-up to confirm the quitting of the application.
     */
    protected void showPopUpQuit() {
        new AlertFragment()
                .withMessage(R.string.double_back_quit_confirm)
                .withPositive(R.string.yes_answer)
                .withNegative(R.string.no_answer)
                .show(this, "CONFIRM_QUIT_ALERT_FRAGMENT");
    }

    /**
     * Catch dialog buttons actions.
     * Use it as a callback to manage alert Fragment buttons actions based on its tag.
     */
    @Override
    public void onAlertButtonClick(String fragmentTag, int which) {
        // Each tag reacts only to its positive button. Negative clicks and unknown tags do
        // nothing.
        if (Tools.areEqual(fragmentTag, "CONFIRM_QUIT_ALERT_FRAGMENT")) {
            if (which == DialogInterface.BUTTON_POSITIVE)
                this.finish();
        } else if (Tools.areEqual(fragmentTag, "CONFIRM_DISCONNECT_ALERT_FRAGMENT")) {
            if (which == DialogInterface.BUTTON_POSITIVE)
                disconnectUserAndGoToHome();
        } else if (Tools.areEqual(fragmentTag, RestrictedAccessMessage.Tag)) {
            if (DialogInterface.BUTTON_POSITIVE == which) {
                // The restricted access dialog leads to the subscribe item, which pushes
                // PremiumActivationActivity. When nobody is signed in, the sign-in dialog appears
                // instead.
                startModule(R.id.sliding_menu_subscribe);
            }
        } else if (Tools.areEqual(fragmentTag, "CONFIRM_SIGN_IN_ALERT_FRAGMENT")) {
            if (DialogInterface.BUTTON_POSITIVE == which)
                callConnectionActivity();
        }
    }

    /**
     * Dial a phone number, sending a screen view hit first if a screen is given.
     *
     * @param phoneNumber Phone number to dial.
     */
    public void dialPhoneCall(String phoneNumber, ZalronorScreen trackerScreenName) {
        // A null screen skips the analytics hit, and the number is dialed either way.
        if (trackerScreenName != null) {
            zalronorAnalytics.sendScreenViewHit(this, trackerScreenName);
        }
        Tools.dialPhoneCall(this, phoneNumber);
    }

    /**
     * Start the component module
     */
    public boolean startModule(int moduleItemId) {
        // Returns true whenever the id is handled, even if a gate means nothing opens. For
        // example, the patient snapshot item without CANCER_PATIENT_SNAPSHOT still returns true.
        // Returns false only for an unknown id, or for sign-out with no user.
        switch (moduleItemId) {
            case R.id.sliding_menu_trend_diabetes:
                replaceCurrentActivity(DiabetesTrendActivity.class, true);
                break;
            case R.id.sliding_menu_trend_hypertension:
                replaceCurrentActivity(HypertensionTrendActivity.class, true);
                break;
            case R.id.sliding_menu_trend_cholesterol:
                replaceCurrentActivity(CholesterolTrendActivity.class, true);
                break;
            case R.id.sliding_menu_health_scoreboard:
                replaceCurrentActivity(HealthScoreboardActivity.class, true);
                break;
            case R.id.sliding_menu_tutorial: {
                // The tutorial is pushed without a connection requirement, so the current screen
                // stays below it and its result returns under REQUEST_TUTORIAL.
                pushActivity(TutorialActivity.class, Constants.REQUEST_TUTORIAL, false);
                break;
            }
            case R.id.sliding_menu_home: {
                // Uses the private overload without a connection check or extras; CLEAR_TOP
                // applies because the target is HomeActivity.
                replaceCurrentActivity(HomeActivity.class);
                break;
            }
            case R.id.sliding_menu_news:
                replaceCurrentActivity(NewsShellActivity.class, false);
                break;
            case R.id.sliding_menu_surgery_information: {
                // Opens the same NewsShellActivity as the news item, but with the
                // ZALRONOR_SURGERY_MODE extra set to true. The extras overload performs no
                // connection check.
                Bundle bundle = new Bundle();
                bundle.putBoolean("ZALRONOR_SURGERY_MODE", true);
                replaceCurrentActivity(NewsShellActivity.class, bundle);
                break;
            }
            case R.id.sliding_menu_cardio_hist: {
                // The launcher starts the activity itself, and this screen is not finished here.
                MedicalHistoryActivityLauncher.startCardioMedicalHistoryActivity(this);
            }
            break;
            case R.id.sliding_menu_cancer_hist: {
                MedicalHistoryActivityLauncher.startCancerMedicalHistoryActivity(this);
            }
            break;
            case R.id.sliding_menu_appointment:
                replaceCurrentActivity(AppointmentModuleActivity.class, true);
                break;
            case R.id.sliding_menu_surgery_hygiene:
                // currentUser is passed as is and may be null.
                Tools.startModuleActivity(this, ModuleItem.SurgeryGuide, currentUser);
                break;
            case R.id.sliding_menu_surgery_admission_record:
                // No connection check on this path.
                replaceCurrentActivity(AdmissionDocumentEditionActivity.class);
                break;
            case R.id.sliding_menu_legal_notice:
                replaceCurrentActivity(CguShellActivity.class, false);
                break;

            //profile and account
            case R.id.sliding_menu_user_account:
                replaceCurrentActivity(UserAccountViewActivity.class, true);
                break;
            case R.id.sliding_menu_health_profile:
                replaceCurrentActivity(HealthProfileViewActivity.class, true);
                break;
            case R.id.sliding_menu_connected_objects:
                replaceCurrentActivity(DataSourcesActivity.class, true);
                break;
            case R.id.sliding_menu_sign_in:
                callConnectionActivity();
                break;
            case R.id.sliding_menu_sign_out:
                // Only a signed-in user gets the confirmation dialog. Without one, the item is
                // reported as not handled.
                if (null != getCurrentUser()) {
                    showPopUpDisconnect();
                } else {
                    return false;
                }
                break;
            case R.id.sliding_menu_subscribe: {
                // Requires a signed-in user. The result returns under request code 900, which
                // onActivityResult passes on to super unless it matches one of the medical history
                // request codes.
                pushActivity(PremiumActivationActivity.class, 900, true);
                break;
            }
            case R.id.sliding_menu_biology:
                replaceCurrentActivity(BiologyModuleActivity.class, true);
                break;
            case R.id.sliding_menu_symptom_reporting:
                // All three declaration items open PatientDeclarationsHistoryActivity. Each
                // differs only in the DeclarationConfiguration it writes into the extras bundle,
                // and none of them checks for a connection.
                replaceCurrentActivity(PatientDeclarationsHistoryActivity.class,
                        DeclarationConfiguration.Symptoms.to(new Bundle()));
                break;
            case R.id.sliding_menu_surgery_symptom_reporting:
                replaceCurrentActivity(PatientDeclarationsHistoryActivity.class,
                        DeclarationConfiguration.SurgerySymptoms.to(new Bundle()));
                break;
            case R.id.sliding_menu_surgery_scar_tracking:
                replaceCurrentActivity(PatientDeclarationsHistoryActivity.class,
                        DeclarationConfiguration.SurgeryScarTracking.to(new Bundle()));
                break;
            case R.id.sliding_menu_surgery_emergency_call:
                // Without a user or the urology assistance feature, nothing is shown, although the
                // item still counts as handled.
                if (null != currentUser
                        && currentUser.hasProtectedFeature(ProtectedFeature.SURGERY_UROLOGY_ASSISTANCE_CALL)) {
                    showSurgeryEmergencyCallDialog();
                }
                break;
            case R.id.sliding_menu_notes:
                replaceCurrentActivity(NotesShellActivity.class, true);
                break;
            case R.id.sliding_menu_glycemia:
                replaceCurrentActivity(GlycemiaModuleActivity.class, true);
                break;
            case R.id.sliding_menu_blood_pressure:
                replaceCurrentActivity(BloodPressureModuleActivity.class, true);
                break;
            case R.id.sliding_menu_cholesterol:
                replaceCurrentActivity(CholesterolModuleActivity.class, true);
                break;
            case R.id.sliding_menu_weight:
                replaceCurrentActivity(WeightModuleActivity.class, true);
                break;
            case R.id.sliding_menu_temperature:
                replaceCurrentActivity(TemperatureModuleActivity.class, true);
                break;
            case R.id.sliding_menu_steps:
                replaceCurrentActivity(StepsModuleActivity.class, true);
                break;
            case R.id.sliding_menu_psyche:
                replaceCurrentActivity(PsycheModuleActivity.class, true);
                break;
            case R.id.sliding_menu_pain:
                replaceCurrentActivity(PainModuleActivity.class, true);
                break;
            case R.id.sliding_menu_recommended_medical_tasks:
                replaceCurrentActivity(RecommendedMedicalTasksActivity.class, true);
                break;
            case R.id.sliding_menu_surgery_recommended_medical_tasks: {
                Bundle bundle = new Bundle();
                bundle.putBoolean("ZALRONOR_SURGERY_MODE", true);
                replaceCurrentActivity(RecommendedMedicalTasksActivity.class, bundle);
                break;
            }
            case R.id.sliding_menu_assistance_call_general: {
                // The five assistance items differ only in the service type passed, and each does
                // nothing when no user is signed in.
                showAssistanceCallDialog(BusinessServiceId.SERVICE_TYPE_ASSISTANCE_CALL_GENERAL);
                break;
            }
            case R.id.sliding_menu_assistance_call_nutrition: {
                showAssistanceCallDialog(BusinessServiceId.SERVICE_TYPE_ASSISTANCE_CALL_NUTRITION);
                break;
            }
            case R.id.sliding_menu_assistance_call_stress: {
                showAssistanceCallDialog(BusinessServiceId.SERVICE_TYPE_ASSISTANCE_CALL_STRESS);
                break;
            }
            case R.id.sliding_menu_assistance_call_hospitalization: {
                showAssistanceCallDialog(BusinessServiceId.SERVICE_TYPE_ASSISTANCE_CALL_HOSPITALIZATION);
                break;
            }
            case R.id.sliding_menu_assistance_call_bloodpressure: {
                showAssistanceCallDialog(BusinessServiceId.SERVICE_TYPE_ASSISTANCE_CALL_BLOODPRESSURE);
                break;
            }
            case R.id.sliding_menu_emcasum: {
                replaceCurrentActivity(EmCaSummActivity.class, true);
                break;
            }
            case R.id.sliding_menu_patient_snapshot: {
                // Both a user and the snapshot feature are required. replaceCurrentActivity also
                // checks the connection, which this test already guarantees.
                if (null != currentUser
                        && currentUser.hasProtectedFeature(ProtectedFeature.CANCER_PATIENT_SNAPSHOT)) {
                    replaceCurrentActivity(PatientSnapshotActivity.class, true);
                }
                break;
            }
            default:
                return false;
        }

        return true;
    }

    /**
     * Start the component module
     */
    public boolean startModule(ModuleItem moduleItem) {
        // Delegates through the item's menu id, so menu clicks and ModuleItem entries take the
        // same route.
        return startModule(moduleItem.menuItemId);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Defaults to false when there is no data or the NAVIGATION_FORWARD extra is missing.
        boolean backgroundCall = (data != null) && (data.getBooleanExtra("NAVIGATION_FORWARD", false));

        // Every matched branch reopens the cardio medical history. Personal history edition
        // matches with either flag value, family history only when backgroundCall is true, and
        // healthy lifestyle only when it is false. Every other combination, such as a family
        // history result without the flag, goes to super.
        if (requestCode == Constants.REQUEST_FAMILY_MEDICAL_HISTORY_EDITION && backgroundCall) {
            MedicalHistoryActivityLauncher.startCardioMedicalHistoryActivity((this));
        } else if (requestCode == Constants.REQUEST_PERSONAL_MEDICAL_HISTORY_EDITION && !backgroundCall) {
            MedicalHistoryActivityLauncher.startCardioMedicalHistoryActivity((this));
        } else if (requestCode == Constants.REQUEST_PERSONAL_MEDICAL_HISTORY_EDITION && backgroundCall) {
            MedicalHistoryActivityLauncher.startCardioMedicalHistoryActivity((this));
        } else if (requestCode == Constants.REQUEST_HEALTHY_LIFESTYLE_EDITION && !backgroundCall) {
            MedicalHistoryActivityLauncher.startCardioMedicalHistoryActivity((this));
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    private void showAssistanceCallDialog(BusinessServiceId serviceType) {
        // With no user, no dialog, analytics hit or usage count is produced.
        if (null == currentUser) {
            return;
        }
        zalronorAnalytics.sendScreenViewHit(
                this,
                AssistancePlatformDescriptionViewModel.Companion.getScreenName(serviceType));
        // The service type's id serves as the fragment tag, so each service type shows under its
        // own tag.
        new AssistancePlatformDescriptionFragment()
                .withUser(currentUser)
                .withBusinessServiceId(serviceType)
                .show(getSupportFragmentManager(), serviceType.id);
        // Usage is counted each time the dialog is shown, under the ModuleId derived from the
        // service type.
        moduleUsageTable.incrementModuleUsage(ModuleId.fromServiceType(serviceType), currentUser.getId());
    }

    private void showSurgeryEmergencyCallDialog() {
        SurgeryCallDialogFragment fragment = new SurgeryCallDialogFragment();
        // The dialog needs a contact number and at least two emergency numbers. For example, an
        // array holding a single emergency number means nothing is shown, counted or tracked.
        if (null != currentUser && null != currentUserConnection
                && null != currentUserConnection.getSurgeryInfo()
                && null != currentUserConnection.getSurgeryInfo().getContactPhoneNumber()
                && null != currentUserConnection.getSurgeryInfo().getEmergencyPhoneNumbers()
                && (currentUserConnection.getSurgeryInfo().getEmergencyPhoneNumbers().length >= 2)) {
            // The null checks above read getSurgeryInfo() several times; from here one reference
            // is held for building the buttons.
            SurgeryInfo surgeryInfo = currentUserConnection.getSurgeryInfo();
            // Only emergency numbers at index 0 and 1 become buttons; any further entries are
            // ignored.
            fragment.withTitle(R.string.sliding_menu_surgery_emergency_call)
                    .withNegative(R.string.surgery_dialog_phone_call_cancel)
                    .withText1(R.string.surgery_call_dialog_text1)
                    .withText2(R.string.surgery_call_dialog_text2)
                    .withText3(R.string.surgery_call_dialog_text3)
                    .withText4(R.string.surgery_call_dialog_text4)
                    .withButton1(TextFormatter.formatPhoneNumber(surgeryInfo.getContactPhoneNumber()))
                    .withButton2(TextFormatter.formatPhoneNumber(surgeryInfo.getEmergencyPhoneNumbers()[0]))
                    .withButton3(TextFormatter.formatPhoneNumber(surgeryInfo.getEmergencyPhoneNumbers()[1]));
            fragment.show(this, "SURGERY_EMERGENCY_CALL_ALERT_FRAGMENT");
            // Usage and the screen view are recorded only when the dialog was actually shown.
            moduleUsageTable.incrementModuleUsage(ModuleId.SURGERY_EMERGENCY_CALL, currentUser.getId());
            zalronorAnalytics.sendScreenViewHit(this, ZalronorScreen.SURGERY_EMERGENCY);
        }
    }

    /**
     * Returns the {@link ModuleId} matching this view
     * @return {@link Optional#absent} by default
     */
    public Optional<ModuleId> getModuleId() {
        // Subclasses override this to get the per-opening usage count in onCreate.
        return Optional.absent();
    };

    protected String getScreenViewScreenName() {
        // Returns null by default, and nothing in this class reads it.
        return null;
    }

    @Override
    public AndroidInjector<Fragment> supportFragmentInjector() {
        // Fragments hosted by this activity obtain their injector from here.
        return fragmentInjector;
    }
}
