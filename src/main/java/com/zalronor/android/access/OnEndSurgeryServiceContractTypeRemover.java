/*
 * Removes the services and contract type that a surgery made visible once that surgery ends, then
 * saves the user and publishes the change. The constructor passes two callbacks to
 * UserSessionRegistry.onUserConnected. initSurgeryMode returns a subscription that sets the
 * hasSurgery flag while it is open, and endSurgeryMode acts only while that flag is set. After the
 * removal, the updated user goes first to the administrative updates subject and then to the
 * protected-features observer.
 */
package com.zalronor.android.access;

import android.content.Context;

import com.google.common.collect.Lists;
import com.zalronor.android.common.database.DbConnectedObjectTable;
import com.zalronor.android.common.database.DbUserTable;
import com.zalronor.android.connection.ConnectionPreferences;
import com.zalronor.android.connection.UserConnectionData;
import com.zalronor.android.healthmodule.surgery.SurgeryInfo;
import com.zalronor.android.zalronor_user.ProtectedFeaturesUpdates;
import com.zalronor.android.zalronor_user.UserData;
import com.zalronor.android.zalronor_user.UserSessionRegistry;
import com.zalronor.android.tools.Qlog;
import com.zalronor.android.tools.Tools;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;
import rx.Observer;
import rx.Subscription;
import rx.subjects.Subject;

/**
 * Removes services and contract type made visible during surgery at the end of the surgery
 */
@SuppressWarnings("WeakerAccess")
public class OnEndSurgeryServiceContractTypeRemover {

    private final DbUserTable userTable;
    private final DbConnectedObjectTable connectedObjectTable;
    private final Subject<UserData, UserData> adminstrativeUpdates;
    private final Observer<UserData> featuresUpdatesObserver;
    /**
     * Set and cleared by the subscription from initSurgeryMode, and cleared at the end of a
     * completed endSurgeryMode, so the removal runs at most once per surgery period.
     */
    private boolean hasSurgery;
    private Context context;

    @Inject
    public OnEndSurgeryServiceContractTypeRemover(
            Context context,
            UserSessionRegistry sessions,
            @ProtectedFeaturesUpdates Observer<UserData> featuresUpdatesObserver,
            DbUserTable userTable,
            DbConnectedObjectTable connectedObjectTable){

        this.context = context;
        this.userTable = userTable;
        this.connectedObjectTable = connectedObjectTable;
        this.adminstrativeUpdates = sessions.administrativeUpdates;
        this.featuresUpdatesObserver = featuresUpdatesObserver;

        // Fields are assigned before this registration, so they are already set if a callback runs
        // straight away.
        sessions.onUserConnected(
                this::initSurgeryMode,
                this::endSurgeryMode);

    }

    private void endSurgeryMode(UserData userFromSurgery) {
        // Without an active surgery period this does nothing, so a call outside surgery mode
        // cannot strip services.
        if(!hasSurgery)
            return;

        final UserConnectionData connectionData = ConnectionPreferences.load(context);
        final UserData currentUser = userTable.getUser(connectionData);
        // Only the locally stored user whose id matches the user leaving surgery is changed. A
        // missing or different user logs a warning and returns with hasSurgery still set.
        if(currentUser == null || currentUser.getId() != userFromSurgery.getId()) {
            Qlog.w(getClass(), "No matching user with uuid " + userFromSurgery.getUuid() + " found in local database");
            return;
        }

        final SurgeryInfo surgeryInfo = connectionData.getSurgeryInfo();
        List<String> deactivatedServices = surgeryInfo.getDeactivatedServiceTypes();
        // A missing or empty list falls back to removing only the urology surgery service id.
        if(deactivatedServices == null || deactivatedServices.isEmpty())
            deactivatedServices = Lists.newArrayList(BusinessServiceId.SERVICE_TYPE_SURGERY_UROLOGY.id);

        for (String service : deactivatedServices) {
            connectionData.removeContractService(service, currentUser);
        }
        Qlog.i(getClass(), "services removed from user " + userFromSurgery.getUuid());

        String contractType = surgeryInfo.getContractType();
        // A missing contract type falls back to CHIC_UROLOGY, the counterpart of the urology
        // service fallback above.
        if (contractType == null)
            contractType = ContractServiceConstants.CONTRACT_TYPE_CHIC_UROLOGY;
        currentUser.removeContractType(contractType);
        Qlog.i(getClass(), "contract type " + contractType + " removed from user " + userFromSurgery.getUuid());

        // Saving comes before both notifications and hasSurgery is cleared last, so an exception
        // from the save or from a subscriber leaves the flag set.
        Tools.saveUser(context, userTable, connectedObjectTable, currentUser, connectionData);
        adminstrativeUpdates.onNext(currentUser);
        featuresUpdatesObserver.onNext(currentUser);
        hasSurgery = false;
    }

    private Subscription initSurgeryMode(UserData userData, SurgeryInfo surgeryInfo) {
        Qlog.i(getClass(), "Will remove contract type at the end of the current surgery service " + surgeryInfo.getSnomedCode());
        // Observable.never emits nothing and never completes, so the returned Subscription only
        // controls the flag: subscribing sets hasSurgery and unsubscribing clears it. The caller
        // holds this Subscription, and the flag stays set until it is unsubscribed or
        // endSurgeryMode finishes.
        return Observable.never()
                .doOnSubscribe(() -> hasSurgery = true)
                .doOnUnsubscribe(() -> hasSurgery = false)
                .subscribe();
    }
}
