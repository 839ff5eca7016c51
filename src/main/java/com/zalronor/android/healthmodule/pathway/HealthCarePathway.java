/*
 * Starts and stops the injected medical testers and surgery runners for each connected user,
 * depending on whether that user's services match the configured business service. The constructor
 * listens for user connections. Each connection opens a stream of that user's feature updates,
 * which calls start or stop only when the match result changes. Subscriptions returned by the
 * starts are stored per user uuid and ended on stop, and finalize ends every remaining one.
 */
package com.zalronor.android.healthmodule.pathway;

import com.google.common.collect.ImmutableList;
import com.zalronor.android.access.BusinessServiceId;
import com.zalronor.android.access.ZalronorService;
import com.zalronor.android.healthmodule.recommended_medical_task.screening_tester.MedicalTester;
import com.zalronor.android.healthmodule.recommended_medical_task.screening_tester.SurgeryRunner;
import com.zalronor.android.zalronor_user.ProtectedFeaturesUpdates;
import com.zalronor.android.zalronor_user.UserData;
import com.zalronor.android.zalronor_user.UserSessionRegistry;
import com.zalronor.android.tools.Qlog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscription;

public class HealthCarePathway {

    private BusinessServiceId businessService;
    private Observable<UserData> protectedFeaturesUpdates;
    private final Set<MedicalTester> testers;
    private final Set<SurgeryRunner> uploaders;
    /**
     * Holds only the user-connection registration made in the constructor.
     */
    private List<Subscription> runningSubscriptions;
    /**
     * Maps a user uuid to the subscriptions returned by the testers' and runners' start calls for
     * that user.
     */
    private final Map<String, List<Subscription>> userSubscriptions = new HashMap<>();

    @Inject
    public HealthCarePathway(BusinessServiceId businessService, UserSessionRegistry userSessionRegistry,
                             @ProtectedFeaturesUpdates Observable<UserData> protectedFeaturesUpdates,
                             Set<MedicalTester> medicalTaskProducers, Set<SurgeryRunner> uploaders) {
        this.businessService = businessService;
        this.protectedFeaturesUpdates = protectedFeaturesUpdates;
        this.testers = medicalTaskProducers;
        this.runningSubscriptions = new ArrayList<>();
        this.uploaders = uploaders;
        // Every connected user is handed to subscribe. The registration is kept so finalize can
        // end it.
        runningSubscriptions.add(userSessionRegistry.onUserConnected(this::subscribe));
    }

    /**
     * startWith(user) makes the first decision from the connecting user's own data. The uuid
     * filter, which ignores case, drops updates about other users. distinctUntilChanged compares
     * only the match flag, so the outcomes match, match, no-match lead to one start followed by
     * one stop, and start and stop alternate. Both calls receive the connecting user object, not
     * the updated one. Errors are only printed.
     */
    public Subscription subscribe(UserData user) {

        return protectedFeaturesUpdates
                .startWith(user)
                .filter(userData -> userData.getUuid().equalsIgnoreCase(user.getUuid()))
                .distinctUntilChanged((u1, u2) ->
                        hasCorrespondingHealthCarePathwayService(u1.getZalronorServices())
                                == hasCorrespondingHealthCarePathwayService(u2.getZalronorServices()))
                .subscribe(
                        userData -> {
                            if (hasCorrespondingHealthCarePathwayService(userData.getZalronorServices())) {
                                start(user);
                            } else {
                                stop(user);
                            }
                        },
                        Throwable::printStackTrace
                );
    }

    /**
     * The free service matches every user whatever their contract list. For any other service, the
     * user matches when one contract service type equals the business service id. A null list
     * means no match.
     */
    private boolean hasCorrespondingHealthCarePathwayService(ImmutableList<ZalronorService> contractServices) {
        if (businessService.equals(BusinessServiceId.SERVICE_ZALRONOR_FREE)) {
            return true;
        }

        if (contractServices != null) {
            for (ZalronorService s : contractServices) {
                if (s.getType().equals(businessService.id)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Appends to the user's existing list if one is present. The stored subscriptions are what
     * stop later ends for this uuid.
     */
    private void start(UserData user) {
        Qlog.d(this, "Starting Health Care Pathway ! (id = " + businessService + ")");
        List<Subscription> started = userSubscriptions.get(user.getUuid());
        if (started == null) {
            started = new ArrayList<>();
            userSubscriptions.put(user.getUuid(), started);
        }

        for (MedicalTester producer : testers) {
            started.add(producer.start(user));
        }

        for (SurgeryRunner runner : uploaders) {
            started.add(runner.start(user));
        }
    }

    private void stop(UserData user) {
        Qlog.d(this, "Stopping Health Care Pathway ! (id = " + businessService + ")");
        for (MedicalTester producer : testers) {
            producer.stop(user);
        }

        for (SurgeryRunner uploader : uploaders) {
            uploader.stop(user);
        }

        // Only this user's subscriptions are ended; the connection subscription stays.
        List<Subscription> userRunning = userSubscriptions.remove(user.getUuid());
        if (userRunning != null) {
            for (Subscription subscription : userRunning) {
                subscription.unsubscribe();
            }
        }
    }

    /**
     * Runs only when the object is garbage collected, at no predictable time. It ends the
     * connection registration and every per-user subscription still stored.
     */
    @Override
    protected void finalize() throws Throwable {
        super.finalize();
        for (Subscription s : runningSubscriptions) {
            s.unsubscribe();
        }
        for (List<Subscription> userRunning : userSubscriptions.values()) {
            for (Subscription s : userRunning) {
                s.unsubscribe();
            }
        }
        runningSubscriptions = null;
    }
}
