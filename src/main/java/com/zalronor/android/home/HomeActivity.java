/*
 * Runs the app's home screen. On each start it reads the launch intent and either forwards to the
 * connection screen, another activity or a web view, or fills container_home itself. That means
 * news when no user is connected, or home content for a connected user. For a user,
 * callHomeFragment picks between a pending-services popup, a surgery info progress screen, the
 * surgery home and the general home. All of them except news are added under the tag "HOME", which
 * onBackPressed looks up. Extras are removed from getIntent() once handled, so a later onStart of
 * the same instance does not repeat them. A subscription held from onStart to onStop keeps the
 * wall button's visibility in step with user feature updates.
 */
package com.zalronor.android.home;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.res.Resources;
import android.util.Pair;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.getkeepsafe.taptargetview.TapTarget;
import com.getkeepsafe.taptargetview.TapTargetView;
import com.github.clans.fab.FloatingActionButton;
import com.google.common.base.Optional;
import com.google.common.collect.Lists;
import com.google.common.collect.Sets;
import com.zalronor.android.R;
import com.zalronor.android.common.Constants;
import com.zalronor.android.common.database.DbBiologyTable;
import com.zalronor.android.common.database.DbBloodPressureTable;
import com.zalronor.android.common.database.DbConnectedObjectTable;
import com.zalronor.android.common.database.DbUserTable;
import com.zalronor.android.common.intent.SlidingMenuActivity;
import com.zalronor.android.common.ui.UnhandledSymptomsPopUpActivity;
import com.zalronor.android.common.ui.WebViewActivity;
import com.zalronor.android.common.ui.dialog.AlertFragmentListener;
import com.zalronor.android.connection.ConnectionActivity;
import com.zalronor.android.connection.ConnectionPreferences;
import com.zalronor.android.connection.UserConnectionData;
import com.zalronor.android.content.news.NewsFragment;
import com.zalronor.android.content.news.NewsShellActivity;
import com.zalronor.android.feature_highlight.FeatureHighlight;
import com.zalronor.android.healthmodule.cholesterol.CholesterolUtils;
import com.zalronor.android.healthmodule.surgery.SurgeryInfo;
import com.zalronor.android.healthmodule.symptom.Symptom;
import com.zalronor.android.home.facets.FacetCollectionFragment;
import com.zalronor.android.home.facets.FacetData;
import com.zalronor.android.home.fragments.HomeFragment;
import com.zalronor.android.home.fragments.SurgeryHomeFragment;
import com.zalronor.android.home.fragments.SurgeryInfoProgressFragment;
import com.zalronor.android.home.interfaces.ConnectedObjectsListener;
import com.zalronor.android.zalronor_user.ProtectedFeaturesUpdates;
import com.zalronor.android.zalronor_user.UserData;
import com.zalronor.android.zalronor_user.UserPreferences;
import com.zalronor.android.zalronor_user.UserUpdates;
import com.zalronor.android.tools.ZalronorMessage;
import com.zalronor.android.tools.ZalronorNetUtils;
import com.zalronor.android.tools.Tools;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import javax.inject.Inject;
import javax.inject.Provider;

import org.apache.commons.lang3.StringUtils;
import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;

import rx.Observable;
import rx.Observer;
import rx.Subscription;

/**
 * It acts as ConnectedObjectsListener, where a user change reloads the stored user. It acts as
 * AlertFragmentListener for the email confirmation and new services popups it opens.
 */
public class HomeActivity extends SlidingMenuActivity implements ConnectedObjectsListener,
                                                                 AlertFragmentListener {

    @BindView(R.id.list_slidermenu)
    ExpandableListView sliderMenu;

    @Override
    protected int getLayout() {
        return R.layout.activity_home;
    }

    @Override
    protected int getCurrentScreenMenuItemId() {
        return R.id.sliding_menu_home;
    }

    @Override
    protected String getActionBarTitle() {
        // No text title; the fragment methods below call setLogoActionBar instead.
        return null;
    }

    @Inject
    CholesterolUtils cholesterolUtils;

    @Inject
    Provider<SurgeryInfoProgressFragment> surgeryInfoProgressFragmentProvider;

    /**
     * Publishing side with the same qualifier as featuresUpdatesObservable;
     * callGeneralHomeFragment pushes the user here after removing a discharged surgery contract.
     */
    @Inject
    @ProtectedFeaturesUpdates
    Observer<UserData> featuresUpdatesObserver;

    /**
     * Receives null from callGeneralHomeFragment when the user has no surgery and no discharge
     * popup is due.
     */
    @Inject
    Observer<SurgeryInfo> surgeryInfoObserver;

    @Inject
    DbUserTable userTable;

    @Inject
    DbBiologyTable biologyTable;

    @Inject
    DbBloodPressureTable bloodPressureTable;

    @Inject
    DbConnectedObjectTable connectedObjectTable;

    @Inject
    Provider<NewsFragment> newsFragmentProvider;

    @Inject
    Provider<HomeFragment> homeFragmentProvider;

    @Inject
    Provider<FacetCollectionFragment> facetCollectionFragment;

    @Inject
    Provider<SurgeryHomeFragment> surgeryHomeFragmentProvider;

    @Inject
    @UserUpdates
    Observable<UserData> userUpdatesObservable;

    @Inject
    @ProtectedFeaturesUpdates
    Observable<UserData> featuresUpdatesObservable;

    /**
     * Created in each onStart and released and nulled in onStop, so only one subscription is live
     * while the activity is started.
     */
    private Subscription featuresUpdatesSubscription;

    private Subscription userUpdatesSubscription;

    @BindView(R.id.feature_highlight_pattern)
    TextView featureHighlightPatternText;

    @Override
    protected void onStart() {
        super.onStart();

        // Load saved user data
        final UserData currentUser = getCurrentUser();

        // Register to update the wall button visibility
        wallButton.setOnClickListener(this::callFacetCollection);
        // Each feature update recomputes the wall button from the pushed user and the current
        // connection data.
        featuresUpdatesSubscription = featuresUpdatesObservable.subscribe(
                user -> updateWallButtonVisibility(user, getCurrentUserConnection()));

        // Check intents
        boolean openTargetActivity = false;
        // Handled extras are removed from this intent, not from the outgoing ones, so a restart of
        // this instance skips them.
        Intent intent = getIntent();
        // An account email without a connected user leads to the connection screen
        if (intent.hasExtra("ZALRONOR_ACCOUNT_DEFAULT_EMAIL")
                && currentUser == null) {
            openTargetActivity = true;
            // The extras are copied before the email and activation key are removed, so
            // ConnectionActivity still receives both.
            Intent i = new Intent(HomeActivity.this, ConnectionActivity.class);
            i.putExtras(intent);
            intent.removeExtra("ZALRONOR_ACCOUNT_DEFAULT_EMAIL");
            intent.removeExtra("ZALRONOR_ACTIVATION_KEY");
            startActivity(i);
        } else if (intent.hasExtra("TARGET_ACTIVITY")) {
            Class<?> targetActivity = null;
            try {
                // An unknown class name leaves targetActivity null, so nothing is launched and the
                // normal home flow runs.
                targetActivity = Class.forName(
                    intent.getStringExtra("TARGET_ACTIVITY"));
            } catch (ClassNotFoundException e) {
                // Ignore
            }
            // A target naming this activity is dropped so it does not start itself again.
            if (this.getClass().equals(targetActivity)) {
                targetActivity = null;
            }
            // The news shell needs a connected user; without one the target is dropped and the
            // flow falls through to the news fragment below.
            if (NewsShellActivity.class.equals(targetActivity)) {
                if (currentUser == null) {
                    targetActivity = null;
                }
            }
            // Remove the target activity from the intent (not needed anymore)
            intent.removeExtra("TARGET_ACTIVITY");
            if (null != targetActivity) {
                openTargetActivity = true;
                // Any remaining target is replaced by the connection screen when no user is stored
                // or the user is in recovery, keeping the same extras.
                if (currentUser == null || currentUser.isRecovery()) {
                    targetActivity = ConnectionActivity.class;
                }
                Intent i = new Intent(HomeActivity.this, targetActivity);
                i.putExtras(intent);
                startActivity(i);
            }
        }
        // The home content is built only when no other activity was started above.
        if (!openTargetActivity) {
            getCurrentUserConnection();

            if (currentUser == null) {
                // With no user and a URL, only the web view is opened; its REQUEST_NEWS_VIEW
                // result sets the force-refresh extra that callNewsFragment reads next time.
                if (intent.hasExtra("URL")) {
                    Intent i = new Intent(HomeActivity.this, WebViewActivity.class);
                    i.putExtras(intent);
                    intent.removeExtra("URL");
                    startActivityForResult(i, Constants.REQUEST_NEWS_VIEW);
                } else {
                    // No user connected
                    if (getIntent().getBooleanExtra("SHOW_POPUP_CONNECT",
                                                    true)) {
                        showPopUpConnection();
                    }
                    callNewsFragment();
                }
            } else {
                // This extra is removed here when the email is already confirmed, otherwise only
                // in onAlertButtonClick, after the positive email confirmation answer. Until then
                // the check repeats on every start.
                if (getIntent().getBooleanExtra("HOME_INITIAL_LAUNCH",
                                                false)) {
                    if (!currentUser.isEmailConfirmed()) {
                        ZalronorMessage.showPopUpEmailConfirmation(this,
                                                                "EMAIL_CONFIRMATION_ALERT_FRAGMENT",
                                                                getCurrentUser());
                    } else {
                        getIntent().removeExtra("HOME_INITIAL_LAUNCH");
                    }
                    // Check biology measures
                    cholesterolUtils.sendAlarmOrAlert(null, currentUser, biologyTable,
                                                      bloodPressureTable);
                }

                // A recovery user is sent back to the connection screen
                if (currentUser.isRecovery()) {
                    // finish() keeps a recovery user from coming back to this screen with the back
                    // button.
                    startActivity(new Intent(HomeActivity.this, ConnectionActivity.class));
                    finish();
                } else {
                    callHomeFragment();
                    // Launch the target if present
                    int currentScreenMenuItemId = getIntent().getIntExtra(
                        "ZALRONOR_MENU_ID", 0);
                    if (currentScreenMenuItemId != 0) {
                        startModule(currentScreenMenuItemId);
                        getIntent()
                            .removeExtra("ZALRONOR_MENU_ID");
                    }
                }
            }
        }

        // Open alert for non handled symptoms
        if (intent.hasExtra("INTENT_EXTRA_DISPLAY_UNHANDLED_SYMPTOMS_ALERT")) {
            intent.removeExtra("INTENT_EXTRA_DISPLAY_UNHANDLED_SYMPTOMS_ALERT");

            // Each code is mapped to the capitalized localized symptom text when Symptom knows it,
            // otherwise kept as is. The set drops duplicates, so two codes with the same text give
            // one entry.
            final List<String> unhandledSymptoms = intent.getStringArrayListExtra(
                "symptoms");

            // Translate unhandled symptoms
            final Set<String> translatedUnhandledSymptoms = Sets.newHashSet(
                Lists.transform(unhandledSymptoms, snomed -> {
                    final Optional<Symptom> optionalSymptom = Symptom.fromSnomed(snomed);
                    return optionalSymptom.isPresent() ?
                        StringUtils.capitalize(getResources().getString(
                            optionalSymptom.get().text)) : snomed;
                }));

            callOpenUnhandledSymptomsActivity(translatedUnhandledSymptoms);
        }
    }

    @Override
    protected void onStop()  {
        // Each subscription is nulled after unsubscribing so a second onStop does not unsubscribe
        // again.
        if (null != featuresUpdatesSubscription) {
            featuresUpdatesSubscription.unsubscribe();
            featuresUpdatesSubscription = null;
        }
        if (null != userUpdatesSubscription) {
            userUpdatesSubscription.unsubscribe();
            userUpdatesSubscription = null;
        }

        super.onStop();
    }

    /**
     * Update wall button visibility
     */
    private void updateWallButtonVisibility(final UserData user,
                                            final UserConnectionData userConnection) {
        // A null user leaves the button as it is.
        if (user != null) {
            List<FacetData> availableFacets = user.getAvailableFacets();
            // After discharge the two surgery facets are removed before counting. For example,
            // general plus urology gives one facet, so the button is hidden.
            if (userConnection.isSurgeryDischarged()) {
                // choose not to view the "Uro" and "Ortho" facet if the hospitalization has
                // already taken place
                availableFacets.remove(FacetData.SURGERY_UROLOGY);
                availableFacets.remove(FacetData.SURGERY_ORTHOPEDICS);
            }
            // One facet or none leaves nothing to switch to, so the wall is not offered.
            if (availableFacets.size() <= 1) {
                // do not allow to view the wall if there is nothing to see
                wallButton.setVisibility(View.GONE);
            } else {
                wallButton.setVisibility(View.VISIBLE);
            }
            // The highlight is tried only after visibility is set, because
            // registerFacetFeatureHighlight requires a visible button; it uses the stored current
            // user, not the parameter.
            registerFacetFeatureHighlight(getCurrentUser());
        }
    }

    @BindView(R.id.wallButton)
    FloatingActionButton wallButton;

    /**
     * Click handler of the wall button. The button is hidden while the facet collection is shown,
     * and the "HOME" tag keeps onBackPressed's lookup working.
     */
    private void callFacetCollection(final View view) {
        wallButton.setVisibility(View.GONE);
        getSupportFragmentManager().beginTransaction()
                                   .replace(R.id.container_home, facetCollectionFragment.get(),
                                            "HOME").commit();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // The stored user is reloaded on every resume so later getCurrentUser calls see fresh
        // data.
        loadCurrentUser();
    }

    @Override
    public void onBackPressed() {
        // While the surgery info progress is shown, back only closes the activity when an
        // error is displayed
        Fragment currentFragment = getSupportFragmentManager().findFragmentByTag("HOME");
        if (currentFragment instanceof SurgeryInfoProgressFragment) {
            // With no error displayed, back is ignored while surgery info is being fetched.
            if (((SurgeryInfoProgressFragment) currentFragment).isDisplayingError()) {
                finish();
            }
        } else {
            super.onBackPressed();
        }
    }

    private void callNewsFragment() {
        wallButton.setVisibility(View.GONE);
        // Set by onActivityResult after the news web view returns; otherwise false.
        boolean dataChanged = getIntent().getBooleanExtra(
            "INTENT_EXTRA_NEWS_FORCE_REFRESH", false);
        NewsFragment frag = newsFragmentProvider.get().withDataChanged(dataChanged)
                                                .withFeedUrl(
                                                    ZalronorNetUtils.getApiRoutes().getDefaultNewsFeed())
                                                .withContentBaseUrl(
                                                    ZalronorNetUtils.getApiRoutes().getContent());
        getSupportFragmentManager().beginTransaction()
                                   .replace(R.id.container_home, frag, "NEWS")
                                   .commit();
    }

    /**
     * Compares against the current UTC time: info older than 6 hours, or 1 minute in dev mode, is
     * outdated. For example, a date of 10:00 checked at 17:00 falls before the 11:00 limit, so it
     * is outdated.
     */
    private boolean surgeryInfoOutdated(final DateTime surgeryInfoDate) {
        final DateTime now = DateTime.now(DateTimeZone.UTC);
        return surgeryInfoDate.isBefore((Tools.isInDevMode())
            ? now.minusMinutes(1)
            : now.minusHours(6));
    }

    /**
     * Requires a stored current user, since it is dereferenced without a check. It is called from
     * onStart, onActivityResult and saveDefaultFacetAndReload.
     */
    public void callHomeFragment() {
        final UserData currentUser = getCurrentUser();
        final UserConnectionData currentUserConnection = getCurrentUserConnection();
        // Pending services are stored per user uuid. A non-null pair takes priority over every
        // other home screen until the popup is answered.
        final Pair newPendingServices =
            ConnectionPreferences.loadPendingServices(this, currentUser.getUuid());
        if (newPendingServices != null) {
            // Pending services were found: ask the user about them
            updateWallButtonVisibility(currentUser, currentUserConnection);
            // The pair's first element is passed as the service list; a positive answer shows the
            // progress fragment via onAlertButtonClick.
            ZalronorMessage.showPopUpNewServices(this, "NEW_SERVICES_ALERT_FRAGMENT",
                                              (List) newPendingServices.first);
        } else if (currentUser.hasSurgery()) {
            // A discharged surgery is accepted whatever the date; otherwise both the info and its
            // date must be stored and not outdated.
            if (currentUserConnection.isSurgeryDischarged()
                || (currentUserConnection.getSurgeryInfo() != null
                    && currentUserConnection.getSurgeryInfoDate() != null
                    && !surgeryInfoOutdated(currentUserConnection.getSurgeryInfoDate()))) {
                // a surgery info is stored and is still valid, display the home fragment
                callFacetHomeFragment();
            } else {
                // display a surgery info progress bar (also in case the date is outdated)
                // a surgery info will be fetched
                wallButton.setVisibility(View.GONE);
                callSurgeryInfoProgressFragment();
            }
        } else {
            // The user has no surgery anymore: drop any stored surgery info
            if (currentUserConnection.getSurgeryInfo() != null) {
                // Cleared both in memory and in the saved preferences, so the next load does not
                // bring it back.
                currentUserConnection.setSurgeryInfo(null);
                ConnectionPreferences.saveSurgeryInfo(this, null);
            }
            callFacetHomeFragment();
        }
    }

    public void callOpenUnhandledSymptomsActivity(final Set<String> unhandledSymptoms) {
        final Intent i = new Intent(this, UnhandledSymptomsPopUpActivity.class);
        // The set is copied into an ArrayList because the intent extra needs one.
        final ArrayList<String> l = new ArrayList<>(unhandledSymptoms);
        i.putStringArrayListExtra("UNHANDLED_SYMPTOMS", l);
        startActivity(i);
    }

    /**
     * Shows the surgery home when the user has a surgery in progress and his default facet
     * targets it, the general home otherwise.
     */
    public void callFacetHomeFragment() {
        final UserData user = getCurrentUser();
        final UserConnectionData userConnection = getCurrentUserConnection();
        // The default facet is stored per user uuid; saveDefaultFacetAndReload writes it.
        final String defaultFacetCode = UserPreferences.loadDefaultFacetCode(this, user.getUuid());
        if (( userConnection.getSurgeryInfo() != null )
            && ( !userConnection.isSurgeryDischarged() )
            && ( user.isSurgeryHomeTargeted(defaultFacetCode) )) {
            // The current user is targeted at a surgery facet and has a surgery in progress
            updateWallButtonVisibility(user, userConnection);
            callSurgeryHomeFragment();
        } else {
            callGeneralHomeFragment();
        }

    }

    public void callGeneralHomeFragment() {
        final UserData currentUser = getCurrentUser();
        final UserConnectionData currentUserConnection = getCurrentUserConnection();

        // UPDATE ACTIONBAR
        setLogoActionBar();
        // Create the home fragment
        HomeFragment generalHomeFragment = homeFragmentProvider.get();
        // Once the discharge is confirmed, the surgery contract type and its deactivated services
        // are removed from the user. The result is saved and pushed to feature listeners, and no
        // popup is shown. Before confirmation, the popup appears whenever the surgery info reports
        // a discharged patient.
        final SurgeryInfo si = currentUserConnection.getSurgeryInfo();
        // PATIENT DISCHARGED POPUP CASE : the popup is shown while the discharge is not confirmed
        final boolean launchFromSurgery = (( si != null ) && ( si.isPatientDischarged() ));
        boolean showPopUpPatientDischarged = false;
        if (currentUserConnection.isSurgeryDischargeConfirmed() && ( si != null )) {
            currentUser.removeContractType(si.getContractType());
            // Remove deactivated contract service types if defined
            if (si.getDeactivatedServiceTypes() != null) {
                for (final String service : si.getDeactivatedServiceTypes()) {
                    currentUserConnection.removeContractService(service, currentUser);
                }
            }
            // Save new user data
            Tools.saveUser(this, userTable, connectedObjectTable, currentUser, currentUserConnection);
            // Sent new data
            featuresUpdatesObserver.onNext(currentUser);
        } else {
            showPopUpPatientDischarged = launchFromSurgery;
        }
        if (showPopUpPatientDischarged) {
            // set show-pop-up to true
            generalHomeFragment = generalHomeFragment.withPatientDischarged(true);
        } else if (!currentUser.hasSurgery()) {
            // Published only when there is no discharge popup and the user has no surgery.
            surgeryInfoObserver.onNext(null);
        }
        // Runs after the contract removal above, so the facet count reflects the updated user.
        updateWallButtonVisibility(currentUser, currentUserConnection);
        getSupportFragmentManager().beginTransaction()
                                   .replace(R.id.container_home, generalHomeFragment, "HOME")
                                   .commit();
    }

    public void callSurgeryHomeFragment() {
        // UPDATE ACTIONBAR
        setLogoActionBar();
        // Uses the "HOME" tag like the other home screens, replacing whatever fills
        // container_home.
        final SurgeryHomeFragment surgeryHomeFragment = surgeryHomeFragmentProvider.get();
        getSupportFragmentManager().beginTransaction()
                                   .replace(R.id.container_home, surgeryHomeFragment, "HOME")
                                   .commit();
    }

    public void callSurgeryInfoProgressFragment() {
        // UPDATE ACTIONBAR
        setLogoActionBar();
        // This fragment under "HOME" is what onBackPressed checks for an error display.
        final SurgeryInfoProgressFragment progressFrag = surgeryInfoProgressFragmentProvider.get();
        getSupportFragmentManager().beginTransaction()
                                   .replace(R.id.container_home, progressFrag, "HOME")
                                   .commit();
    }

    @Override
    public void onCurrentUserChanged() {
        // Only reloads the stored user; the fragment on screen is not rebuilt here.
        loadCurrentUser();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // For this request and result pair the base class handles the result first, then the home
        // content is rebuilt.
        if (( requestCode == 900 )
            && ( resultCode == 902 )) {
            super.onActivityResult(requestCode, resultCode, data);
            callHomeFragment();
        } else if (requestCode == Constants.REQUEST_NEWS_VIEW) {
            // force the news to be refreshed
            getIntent().putExtra("INTENT_EXTRA_NEWS_FORCE_REFRESH", true);
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }

    }

    @Override
    public void onAlertButtonClick(String tag, int whichButton) {
        // A positive confirmation removes the initial-launch extra, which stops the email popup
        // and the biology check on later starts.
        if (Tools.areEqual(tag, "EMAIL_CONFIRMATION_ALERT_FRAGMENT")
            && whichButton == AlertDialog.BUTTON_POSITIVE) {
            getIntent().removeExtra("HOME_INITIAL_LAUNCH");
        } else if (Tools.areEqual(tag, "NEW_SERVICES_ALERT_FRAGMENT")
                   && whichButton == AlertDialog.BUTTON_POSITIVE) {
            // Accepting the new services shows the surgery info progress screen.
            callSurgeryInfoProgressFragment();
        } else {
            // Every other tag or button goes to the base class.
            super.onAlertButtonClick(tag, whichButton);
        }
    }

    /**
     * Saves the facet for the current user, then reloads and rebuilds the home so
     * callFacetHomeFragment reads the new code.
     */
    public void saveDefaultFacetAndReload(final String facetCode) {
        UserPreferences.saveDefaultFacetCode(this, getCurrentUser().getUuid(), facetCode);
        loadCurrentUser();
        callHomeFragment();
    }

    /**
     * Feature highlight shown on the wall button until the user has completed it.
     */
    private TapTargetView featureHighlight = null;

    private void registerFacetFeatureHighlight(final UserData user) {
        // Shown only when none is shown yet, a user is given, the wall button is visible and this
        // user has not completed the facets highlight.
        if (( null == featureHighlight ) && ( null != user )
            && ( View.VISIBLE == wallButton.getVisibility() )
            && ( !UserPreferences.isFeatureHighlightCompleted(this, user.getUuid(),
                                                              FeatureHighlight.FACETS.getFeatureKey()) )) {
            final Resources r = getResources();
            // The title and text reuse the typeface of the hidden pattern TextView so the
            // highlight matches the screen's font.
            featureHighlight = TapTargetView.showFor(this, TapTarget.forView(
                                         findViewById(R.id.wallButton),
                                         r.getString(R.string.home_facets_feature_highlight_title),
                                         r.getString(R.string.home_facets_feature_highlight_text))
                                                                     .outerCircleColor(
                                                                         R.color.Zalronor_blue_v2)
                                                                     .outerCircleAlpha(0.96f)
                                                                     .titleTextDimen(R.dimen.zalronor_text_size_large_plus)
                                                                     .titleTextColor(R.color.White)
                                                                     .titleTypeface(
                                                                         featureHighlightPatternText.getTypeface())
                                                                     .descriptionTextDimen(R.dimen.zalronor_text_size_large)
                                                                     .textColor(R.color.White)
                                                                     .textTypeface(
                                                                         featureHighlightPatternText.getTypeface())
                                                                     .drawShadow(true)
                                                                     .cancelable(true)
                                                                     .tintTarget(false)
                                                                     .transparentTarget(true)
                                                                     .descriptionTextAlpha(0.96f)
                                                                     .targetRadius(60),
                                 new TapTargetView.Listener() {

                                     // A click on the target, a cancel and a click on the outer
                                     // circle all mark the highlight completed, so any way of
                                     // dismissing it counts.
                                     @Override
                                     public void onTargetClick(TapTargetView view) {
                                         super.onTargetClick(view);
                                         removeFacetFeatureHighlight(user);
                                     }

                                     @Override
                                     public void onTargetCancel(TapTargetView view) {
                                         super.onTargetCancel(view);
                                         removeFacetFeatureHighlight(user);
                                     }

                                     @Override
                                     public void onOuterCircleClick(TapTargetView view) {
                                         super.onOuterCircleClick(view);
                                         removeFacetFeatureHighlight(user);
                                     }

                                 });
        }
    }

    private void removeFacetFeatureHighlight(final UserData user) {
        // Completion is saved per user uuid and feature key, which isFeatureHighlightCompleted
        // checks before showing it again.
        UserPreferences.setFeatureHightlightCompleted(this, user.getUuid(),
                                                      FeatureHighlight.FACETS.getFeatureKey());
    }

}
