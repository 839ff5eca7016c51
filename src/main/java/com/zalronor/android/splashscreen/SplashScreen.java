/*
 * Starts the app: it sets up crash reporting, shows the splash layout, starts the step counter
 * service, and after a fixed delay sends the user on. Module deep links open HomeActivity with the
 * target screen named, but only when a stored user exists. Otherwise startNextActivity picks
 * HomeActivity, the tutorial or the connection screen from the saved known user and whether the
 * stored API token is still good. The launching intent is the shared state: it may gain
 * account-creation extras and is forwarded as extras unless the app was relaunched from recent
 * tasks.
 */
package com.zalronor.android.splashscreen;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;

import butterknife.ButterKnife;

import com.google.common.base.Optional;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.zalronor.android.R;
import com.zalronor.android.analytics.DataSourcesEvent;
import com.zalronor.android.analytics.FirebaseCrashlyticsInitializer;
import com.zalronor.android.analytics.ZalronorAnalytics;
import com.zalronor.android.common.Constants;
import com.zalronor.android.common.api.UserApi;
import com.zalronor.android.common.database.DbConnectedObjectTable;
import com.zalronor.android.common.database.DbUserTable;
import com.zalronor.android.common.intent.ZalronorRoboFragmentActivity;
import com.zalronor.android.connection.ConnectionActivity;
import com.zalronor.android.connection.ConnectionPreferences;
import com.zalronor.android.connection.UserConnectionData;
import com.zalronor.android.connection.authentication.ApiToken;
import com.zalronor.android.content.news.NewsShellActivity;
import com.zalronor.android.healthmodule.diabetes.GlycemiaModuleActivity;
import com.zalronor.android.healthmodule.pathway.GeneralHealthCarePathway;
import com.zalronor.android.healthmodule.pathway.HealthCarePathway;
import com.zalronor.android.healthmodule.pathway.OrthopedicsHealthCarePathway;
import com.zalronor.android.healthmodule.pathway.UrologyHealthCarePathway;
import com.zalronor.android.healthmodule.temperature.TemperatureModuleActivity;
import com.zalronor.android.healthmodule.weight.WeightModuleActivity;
import com.zalronor.android.healthprofile.HealthProfileViewActivity;
import com.zalronor.android.home.HomeActivity;
import com.zalronor.android.m002_data_sources.DataSourcesActivity;
import com.zalronor.android.measure.steps.StepCounterService;
import com.zalronor.android.zalronor_user.UserData;
import com.zalronor.android.zalronor_user.UserPreferences;
import com.zalronor.android.zalronor_user.UserSessionRegistry;
import com.zalronor.android.sync.SyncService;
import com.zalronor.android.tools.Qlog;
import com.zalronor.android.tools.Tools;
import com.zalronor.android.tutorial.TutorialActivity;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import javax.inject.Inject;

import org.apache.commons.lang3.StringUtils;

import rx.android.schedulers.AndroidSchedulers;

public class SplashScreen extends ZalronorRoboFragmentActivity {

    /**
     * userTable is read to find the stored user for deep links and, together with
     * connectedObjectTable, is written when the fetched user is saved.
     */
    @Inject
    DbUserTable userTable;

    @Inject
    DbConnectedObjectTable connectedObjectTable;

    @Inject
    ZalronorAnalytics zalronorAnalytics;

    @Inject
    UserSessionRegistry sessionRegistry;

    @Inject
    UserApi userApi;

    @GeneralHealthCarePathway
    @Inject
    HealthCarePathway generalHealthCarePathway;

    @OrthopedicsHealthCarePathway
    @Inject
    HealthCarePathway orthopedicsHealthCarePathway;

    @UrologyHealthCarePathway
    @Inject
    HealthCarePathway urologyHealthCarePathway;

    /**
     * Deep link data strings are compared whole, so a link with a query string or trailing slash
     * matches none of these.
     */
    public static final String ZALRONOR_SCHEME_NEW_WEIGHT = "zalronor://new-weight";
    public static final String ZALRONOR_SCHEME_NEW_TEMPERATURE = "zalronor://new-temperature";
    public static final String ZALRONOR_SCHEME_NEW_GLUCOSE = "zalronor://new-glucose";
    public static final String ZALRONOR_SCHEME_HEALTH_PROFILE = "zalronor://health-profile";
    public static final String ZALRONOR_SCHEME_DATA_SOURCES = "zalronor://data-sources";

    /**
     * Kept so onDestroy can cancel the pending delayed routing.
     */
    private Handler splashHandler;

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initializeCrashlytics();

        setContentView(R.layout.activity_splash);
        ButterKnife.bind(this);

        splashHandler = new Handler();
        splashHandler.postDelayed(() -> {
            // A relaunch from recent tasks always goes through normal routing and ignores deep
            // links; otherwise a matched deep link starts HomeActivity and normal routing is
            // skipped.
            if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY) != 0 || !hasCaughtIntentFromExternalApps()) {
                startNextActivity();
            }
        }, Constants.SPLASHSCREEN_TIME_OUT);

        // Started on every creation of this screen, whatever route is chosen afterwards.
        startService(new Intent(this, StepCounterService.class));
    }

    @Override
    protected void onDestroy() {
        if (splashHandler != null) {
            // Passing null removes every pending callback, so a screen destroyed before the delay
            // ends never starts another activity.
            splashHandler.removeCallbacksAndMessages(null);
        }
        super.onDestroy();
    }

    /**
     * Initialize FirebaseCrashlytics with some user information if user is logged in
     */
    private void initializeCrashlytics() {
        FirebaseCrashlyticsInitializer.init(this);
        // Crash reports are tagged with the user's UUID only when a user is already signed in.
        if (getCurrentUser() != null) {
            FirebaseCrashlytics.getInstance().setUserId(getCurrentUser().getUuid());
        }
    }

    /**
     * According to Intent's datastring, redirect to the correct page.
     *
     * @return boolean: if true redirection will happen
     */
    private boolean hasCaughtIntentFromExternalApps() {
        // Every branch below also needs this stored user, so with none signed in the method
        // returns false and normal routing runs instead.
        UserData userData = userTable.getUser(ConnectionPreferences.load(this));
        Intent intent = getIntent();
        Class activityClass = null;
        if (StringUtils.equals(intent.getDataString(), ZALRONOR_SCHEME_NEW_WEIGHT) && userData != null) {
            activityClass = WeightModuleActivity.class;
        } else if (StringUtils.equals(intent.getDataString(), ZALRONOR_SCHEME_NEW_GLUCOSE) && userData != null) {
            activityClass = GlycemiaModuleActivity.class;
        } else if (StringUtils.equals(intent.getDataString(), ZALRONOR_SCHEME_NEW_TEMPERATURE) && userData != null) {
            activityClass = TemperatureModuleActivity.class;
        } else if (StringUtils.equals(intent.getDataString(), ZALRONOR_SCHEME_HEALTH_PROFILE) && userData != null) {
            activityClass = HealthProfileViewActivity.class;
        } else if (StringUtils.equals(intent.getDataString(), ZALRONOR_SCHEME_DATA_SOURCES) && userData != null) {
            activityClass = DataSourcesActivity.class;
        }

        if (activityClass != null) {
            Intent nextIntent = new Intent(this, HomeActivity.class);
            nextIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            nextIntent.putExtra("NOTIFICATION", true);
            // HomeActivity receives the target as a class name string, not as a direct intent to
            // that screen.
            nextIntent.putExtra("TARGET_ACTIVITY", activityClass.getCanonicalName());
            startActivity(nextIntent);
            return true;
        }
        return false;
    }

    public void startNextActivity() {
        final Intent splashScreenActivityIntent = getIntent();
        // Logged before routing, so a notification tap is counted whichever screen opens next.
        logNotificationEvent(splashScreenActivityIntent);

        boolean launchedFromHistory = (splashScreenActivityIntent.getFlags() & Intent.FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY) != 0;

        final Uri data = splashScreenActivityIntent.getData();
        // Only a create-account link on a fresh launch is read; its email and activation key are
        // copied into this intent's extras, which reach the next screen only on the paths that
        // forward extras.
        if (!launchedFromHistory && data != null && Tools.areEqual(data.getScheme(), "zalronor") && Tools.areEqual(data.getHost(), "create-account")) {
            final String emailAddress = data.getQueryParameter("email");
            if (emailAddress != null) {
                splashScreenActivityIntent.putExtra("ZALRONOR_ACCOUNT_DEFAULT_EMAIL", emailAddress);
            }
            final String activationKey = data.getQueryParameter("activation-key");
            if (activationKey != null) {
                splashScreenActivityIntent.putExtra("ZALRONOR_ACTIVATION_KEY", activationKey);
            }
        }

        if (!launchedFromHistory && splashScreenActivityIntent.hasExtra("TARGET_ACTIVITY")) {
            // && binds tighter than ||, so this reads as (known user with a valid token) or a
            // target of NewsShellActivity; a news target therefore opens HomeActivity even when
            // signed out.
            if (ConnectionPreferences.loadKnownUser(this).isPresent() && apiTokenIsValid()
                    || splashScreenActivityIntent.getStringExtra("TARGET_ACTIVITY").equals(NewsShellActivity.class.getCanonicalName())) {
                final Intent intent = new Intent(this, HomeActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.putExtras(splashScreenActivityIntent);
                startActivity(intent);

            } else {
                startConnectionActivity();
            }
        } else {
            final Optional<UserConnectionData> knownUser = ConnectionPreferences.loadKnownUser(this);
            // True only when no user is known and no target is named; a history relaunch with a
            // target but no user falls through to the connection screen.
            final boolean isHomeActivity = !knownUser.isPresent() && !splashScreenActivityIntent.hasExtra("TARGET_ACTIVITY");
            if (knownUser.isPresent() && apiTokenIsValid()) {
                final UserConnectionData connectionData = knownUser.get();

                Qlog.d(this, "***** Configuring Sync for the account : " + connectionData.getUserUuid());
                // Sync is set up before the user fetch, so it does not wait for the server reply.
                SyncService.configureSync(this, connectionData.getUserUuid(), connectionData.getSecureToken());

                // HomeActivity opens whether the fetch succeeds or fails; a failure is only
                // logged. observeOn puts both callbacks on the main thread before they start the
                // activity.
                userApi.get(connectionData.getSecureToken(), connectionData.getUserUuid())
                        .doOnNext(payload -> {
                            // The fetched user and services update the connection data, which is
                            // stored together with the user; the session registry then holds the
                            // fresh user.
                            final UserConnectionData userConnection = connectionData.updateWithUser(payload.getUser(), payload.getZalronorServices());
                            connectionData.setIsEmailConfirmed(payload.getUser().isEmailConfirmed());
                            Tools.saveUser(this, userTable, connectedObjectTable, payload.getUser(), userConnection);
                            sessionRegistry.setCurrentUser(payload.getUser());
                        })
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(u -> {
                            callHomeActivity(launchedFromHistory);
                        }, error -> {
                            Qlog.e(SplashScreen.this, "Unable to get user details from server.", error);
                            callHomeActivity(launchedFromHistory);
                        });
            } else if (isHomeActivity) {
                final Intent intent;
                // A user who has not read the tutorial is sent to it first, with a flag that it
                // was started from this screen.
                if (UserPreferences.isTutorialRead(this)) {
                    intent = new Intent(this, HomeActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                } else {
                    intent = new Intent(this, TutorialActivity.class);
                    intent.putExtra("FROM_NO_HISTORY_ACTIVITY", true);
                }
                // A relaunch from recent tasks does not pass on the extras of the first launch.
                if (!launchedFromHistory) {
                    intent.putExtras(splashScreenActivityIntent);
                }
                startActivity(intent);
            } else {
                startConnectionActivity();
            }
        }
    }

    private void logNotificationEvent(Intent splashScreenActivityIntent) {
        // Only a notification tap whose target is DataSourcesActivity is logged; other targets and
        // non-notification launches log nothing.
        if (splashScreenActivityIntent.getBooleanExtra("NOTIFICATION", false)) {
            final String launchedActivity = splashScreenActivityIntent.getStringExtra("TARGET_ACTIVITY");
            if (DataSourcesActivity.class.getCanonicalName().equals(launchedActivity)) {
                zalronorAnalytics.logEvent(DataSourcesEvent.DATA_SOURCES_NOTIFICATION_CLICKED);
            }
        }
    }

    private void startConnectionActivity() {
        final Intent intent = new Intent(this, ConnectionActivity.class);
        // NEW_TASK with CLEAR_TOP starts the connection screen fresh; the session-expired flag is
        // set on every call, whatever led here.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("INTENT_EXTRA_SESSION_EXPIRED", true);
        startActivity(intent);
    }

    private void callHomeActivity(boolean launchedFromHistory) {
        final Intent intent = new Intent(SplashScreen.this, HomeActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // Set before the launch extras are copied in, so an extra with the same key on the
        // launching intent would replace it.
        intent.putExtra("HOME_INITIAL_LAUNCH", true);
        if (!launchedFromHistory) {
            intent.putExtras(SplashScreen.this.getIntent());
        }
        startActivity(intent);
    }

    private boolean apiTokenIsValid() {
        // A missing token counts as not valid, as does one that is invalid or soon to be; the
        // token is read from shared preferences on each call.
        final ApiToken apiToken = ApiToken.Companion.fromSharedPreferences(this);
        return apiToken != null && !apiToken.isInvalidOrSoonInvalid();
    }
}
