/*
 * Shows a loading screen while it applies pending service configuration and fetches surgery info,
 * then hands control back to the home screen. Each onResume runs updateServices. If the user has
 * pending services stored, getServicesConf requests their configuration, merges it into the user's
 * connection, saves and broadcasts the user, and then clears the pending list. It then calls
 * getSurgeryInfo, which stores the first surgery returned, emits it and calls
 * callFacetHomeFragment. Failures switch the screen to an error message with a retry button, and
 * every request subscription is kept so onDestroyView can cancel it.
 */
package com.zalronor.android.home.fragments;

import android.os.Bundle;
import android.util.Pair;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;

import com.google.common.base.Supplier;
import com.google.common.collect.Lists;
import com.zalronor.android.R;
import com.zalronor.android.ViewBinderFragment;
import com.zalronor.android.access.ContractServiceUtils;
import com.zalronor.android.common.database.DbConnectedObjectTable;
import com.zalronor.android.common.database.DbUserTable;
import com.zalronor.android.common.intent.ZalronorRoboFragmentActivity;
import com.zalronor.android.connection.ConnectionPreferences;
import com.zalronor.android.connection.UserConnectionData;
import com.zalronor.android.connection.service.GetServicesConf;
import com.zalronor.android.connection.service.ServiceConfigurationService;
import com.zalronor.android.healthmodule.surgery.SurgeryInfo;
import com.zalronor.android.healthmodule.surgery.SurgeryInfoService;
import com.zalronor.android.home.HomeActivity;
import com.zalronor.android.zalronor_user.ProtectedFeaturesUpdates;
import com.zalronor.android.zalronor_user.UserData;
import com.zalronor.android.zalronor_user.UserPreferences;
import com.zalronor.android.tools.Tools;

import java.util.List;

import javax.inject.Inject;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

public class SurgeryInfoProgressFragment extends ViewBinderFragment implements View.OnClickListener {
    public static final String SERVICE_SURGERY_PREFIX = "service.surgery";

    @BindView(R.id.home_surgery_service_loading)
    TextView loadingText;
    @BindView(R.id.home_surgery_service_progress)
    ProgressBar progressBar;
    @BindView(R.id.home_surgery_service_error_message)
    TextView errorMessageText;
    @BindView(R.id.home_surgery_service_retry)
    Button retryButton;
    @Inject SurgeryInfoService surgeryInfoService;
    @Inject ServiceConfigurationService serviceConfigurationService;
    @Inject DbUserTable userTable;
    @Inject DbConnectedObjectTable connectedObjectTable;
    /**
     * Receives the first surgery of each successful, non-empty fetch.
     */
    @Inject Observer<SurgeryInfo> surgeryInfoObserver;
    /**
     * Receives the current user once the merged service configuration has been saved.
     */
    @ProtectedFeaturesUpdates @Inject Observer<UserData> featuresUpdatesObserver;
    @Inject GetServicesConf.Factory getServicesConfFactory;

    /**
     * Every request subscription goes here so onDestroyView can cancel those still running.
     */
    private List<Subscription> subscriptions = Lists.newArrayList();
    /** Current {@linkplain UserData user}. */
    private UserData currentUser;
    /**
     * Captured once in onCreate. Only the surgery error handler reads it, while the other paths
     * read the connection from the activity again.
     */
    private UserConnectionData currentUserConnection;

    /**
     * Sets an empty Bundle so getArguments is non-null even when the caller passes none.
     */
    @Inject
    public SurgeryInfoProgressFragment() {
        setArguments(new Bundle());
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_surgery_service_progress;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((ZalronorRoboFragmentActivity)getActivity()).loadCurrentUserIfNeeded();
        currentUser = ((ZalronorRoboFragmentActivity)getActivity()).getCurrentUser();
        currentUserConnection = ((ZalronorRoboFragmentActivity)getActivity()).getCurrentUserConnection();
    }

    @Override
    public void onResume() {
        super.onResume();
        updateServices();
    }

    /**
     * Resets the screen to its loading state first. If the activity has no current user, nothing
     * else happens and the spinner stays.
     */
    private void updateServices() {
        progressBar.setVisibility(View.VISIBLE);
        loadingText.setVisibility(View.VISIBLE);
        errorMessageText.setVisibility(View.GONE);
        retryButton.setVisibility(View.GONE);
        final UserData currentUser = ((ZalronorRoboFragmentActivity)getActivity()).getCurrentUser();

        if (currentUser != null) {
            // The pair holds the pending service names in first and a contract type in second. A
            // null pair means nothing is pending, so the flow goes straight to the surgery
            // request.
            final Pair<List<String>, String> pair = ConnectionPreferences.loadPendingServices(getActivity(), currentUser.getUuid());
            // Pending services are cleared only once their configuration has been applied, so a
            // failed request can be retried.

            if (pair == null) {
                getSurgeryInfo();
            }
            else {
                List<String> serviceNames = pair.first;
                // The contract type is added to the in-memory user before the request, so the user
                // saved after success includes it.
                currentUser.appendContractType(pair.second);
                // This callback runs only after the configuration has been saved, or at once when
                // the list is empty. An error leaves the stored pending services in place.
                getServicesConf(serviceNames, () -> {
                    ConnectionPreferences.cleanPendingServices(getActivity(), currentUser.getUuid());
                    getSurgeryInfo();
                    return null;
                });
            }
        }
    }

    /**
     * If the activity has no user or connection, neither the callback nor the error screen runs,
     * and the loading state stays shown.
     */
    private void getServicesConf(final List<String> pendingServices, Supplier<Void> callback) {
        final UserData currentUser = ((ZalronorRoboFragmentActivity)getActivity()).getCurrentUser();
        final UserConnectionData currentUserConnection = ((ZalronorRoboFragmentActivity)getActivity()).getCurrentUserConnection();
        if (currentUser != null && currentUserConnection != null) {
            if (!pendingServices.isEmpty()) {
                // This subscription is kept in subscriptions, so onDestroyView cancels it.
                subscriptions.add(serviceConfigurationService.getZalronorServices(currentUser, currentUserConnection.getSecureToken(), pendingServices)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(zalronorServices -> {
                            // Combines the services already on the connection with those just
                            // returned into a new connection object for the same user.
                            UserConnectionData newUserConnection = currentUserConnection.updateWithUser(currentUser, ContractServiceUtils.mergeServices(currentUserConnection.getZalronorServices(), zalronorServices));

                            newUserConnection.setIsEmailConfirmed(currentUser.isEmailConfirmed());
                            newUserConnection.copyContractServices(currentUser);
                            // Saving happens before observers are notified and before the callback
                            // clears the pending services, so a crash in between leaves them
                            // pending.
                            Tools.saveUser(getContext(), userTable, connectedObjectTable, currentUser, newUserConnection);
                            featuresUpdatesObserver.onNext(currentUser);

                            callback.get();
                        }, throwable -> {
                            progressBar.setVisibility(View.GONE);
                            loadingText.setVisibility(View.GONE);
                            errorMessageText.setVisibility(View.VISIBLE);
                            retryButton.setVisibility(View.VISIBLE);
                        }));
            }
            else {
                callback.get();
            }
        }
    }

    /**
     * Only the first surgery in the returned list is used. An empty list still moves on to the
     * home screen without changing the stored surgery.
     */
    private void getSurgeryInfo() {
        final UserData currentUser = ((ZalronorRoboFragmentActivity)getActivity()).getCurrentUser();
        final UserConnectionData currentUserConnection = ((ZalronorRoboFragmentActivity)getActivity()).getCurrentUserConnection();
        final FragmentActivity lifecycleActivity = this.getActivity();

        if (currentUser != null && currentUserConnection != null) {
            subscriptions.add(
                    surgeryInfoService.getSurgeries(currentUser, currentUserConnection.getSecureToken())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(servicesSurgeryInfo -> {
                                progressBar.setVisibility(View.INVISIBLE);

                                if (!servicesSurgeryInfo.isEmpty()) {
                                    SurgeryInfo surgeryInfo = servicesSurgeryInfo.get(0);

                                    // Each newly received surgery resets the user's
                                    // discharge-confirmed flag to false.
                                    UserPreferences.saveSurgeryDischargeConfirmed(lifecycleActivity, currentUser.getUuid(), false);

                                    // The surgery is kept both on the in-memory connection and in
                                    // preferences.
                                    currentUserConnection.setSurgeryInfo(surgeryInfo);
                                    ConnectionPreferences.saveSurgeryInfo(getActivity(), surgeryInfo);

                                    surgeryInfoObserver.onNext(surgeryInfo);
                                }

                                callFacetHomeFragment();
                            }, throwable -> {
                                // If a surgery is already known from earlier, the failure is
                                // ignored and the home screen is shown with the existing data.
                                // Otherwise the error screen appears.
                                if (this.currentUserConnection.getSurgeryInfo() != null) {
                                    callFacetHomeFragment();
                                }
                                else {
                                    progressBar.setVisibility(View.GONE);
                                    loadingText.setVisibility(View.GONE);
                                    errorMessageText.setVisibility(View.VISIBLE);
                                    retryButton.setVisibility(View.VISIBLE);
                                }
                            })
            );
        }
    }

    /**
     * A result that arrives while the fragment is not resumed is dropped here. The next onResume
     * starts the whole flow again.
     */
    private void callFacetHomeFragment() {
        if (!isResumed()) {
            return;
        }

        final FragmentActivity lifecycleActivity = this.getActivity();

        // In HomeActivity the user is reloaded and the home fragment is shown. Any other host
        // activity is simply closed.
        if (lifecycleActivity instanceof HomeActivity) {
            ((ZalronorRoboFragmentActivity)lifecycleActivity).loadCurrentUser();
            ((HomeActivity)lifecycleActivity).callFacetHomeFragment();
        }
        else if (lifecycleActivity != null) {
            lifecycleActivity.finish();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Retry is wired here because the button exists only once the view has been bound.
        retryButton.setOnClickListener(this);
    }

    @Override
    public void onDestroyView() {
        // Cancels the requests so their handlers never touch views that are being destroyed.
        for (Subscription subscription : subscriptions) {
            subscription.unsubscribe();
        }

        super.onDestroyView();
    }

    /**
     * Set by both error handlers and cleared by updateServices, so this tells whether the error
     * and retry state is on screen.
     */
    public boolean isDisplayingError() {
        return errorMessageText.getVisibility() == View.VISIBLE;
    }

    @Override
    public void onClick(View view) {
        // Retry repeats the whole flow, including reading pending services, which stay stored
        // until their configuration succeeds.
        if (view == retryButton) {
            updateServices();
        }
    }
}
