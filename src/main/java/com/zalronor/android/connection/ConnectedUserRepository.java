/*
 * Keeps the signed-in user in step across the user table, shared preferences, the session
 * registry, sync and analytics, and exposes each operation as an RxJava 1 Observable. initialize()
 * runs configure() on subscription. configure() inserts or updates the user row, writes
 * preferences and connection data, starts step counting and sync, and sets the session and
 * analytics user. loadConnectedUser() and loadUserConnectionData() read back the saved connection
 * data, emitting nothing when none is stored. updateConnectedUser() saves changed user and
 * connection data and updates the session.
 */
package com.zalronor.android.connection;

import android.content.Context;
import android.content.Intent;

import com.google.common.base.Optional;
import com.google.common.collect.ImmutableList;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.zalronor.android.common.api.UserPayload;
import com.zalronor.android.common.database.DbConnectedObjectTable;
import com.zalronor.android.common.database.DbUserTable;
import com.zalronor.android.measure.steps.StepCounterService;
import com.zalronor.android.zalronor_user.UserData;
import com.zalronor.android.zalronor_user.UserPreferences;
import com.zalronor.android.zalronor_user.UserSessionRegistry;
import com.zalronor.android.sync.SyncService;
import com.zalronor.android.tools.Qlog;
import com.zalronor.android.tools.Tools;

import javax.inject.Inject;

import kotlin.Pair;

import org.joda.time.DateTimeZone;
import org.joda.time.LocalDate;

import rx.Observable;
import rx.schedulers.Schedulers;

public class ConnectedUserRepository {
    private DbConnectedObjectTable connectedObjectTable;
    private DbUserTable userTable;
    private Context context;
    private UserSessionRegistry sessionRegistry;
    private FirebaseAnalytics analytics;

    @Inject
    public ConnectedUserRepository(DbUserTable userTable, Context context, UserSessionRegistry sessionRegistry,
                                   DbConnectedObjectTable connectedObjectTable, FirebaseAnalytics analytics) {
        this.connectedObjectTable = connectedObjectTable;
        this.userTable = userTable;
        this.context = context;
        this.sessionRegistry = sessionRegistry;
        this.analytics = analytics;
    }


    /**
     * Deferred, so preferences are read at subscription on the io scheduler, not when the
     * Observable is built; it completes empty when no known user is stored.
     */
    public Observable<UserData> loadConnectedUser() {
        return Observable.defer(() -> {
            Optional<UserConnectionData> userConnectionData = ConnectionPreferences.loadKnownUser(context);
            if (userConnectionData.isPresent()) {
                return Observable.just(userTable.getUser(userConnectionData.get()));
            } else {
                return Observable.empty();
            }
        }).subscribeOn(Schedulers.io());
    }

    /**
     * Same lookup as loadConnectedUser, but emits the stored connection data instead of the user
     * row.
     */
    public Observable<UserConnectionData> loadUserConnectionData() {
        return Observable.defer(() -> {
            Optional<UserConnectionData> userConnectionData = ConnectionPreferences.loadKnownUser(context);
            if (userConnectionData.isPresent()) {
                return Observable.just(userConnectionData.get());
            } else {
                return Observable.empty();
            }
        }).subscribeOn(Schedulers.io());
    }


    /**
     * Unlike the other methods there is no subscribeOn here, so configure() and its database and
     * preference writes run on the thread that subscribes.
     */
    public Observable<Pair<UserData, UserConnectionData>> initialize(UserPayload userPayload, String currentGcmRegistrationId) {
        return Observable.defer(
                () -> Observable.just(configure(userPayload, currentGcmRegistrationId))
        );
    }

    public Observable<Pair<UserData, UserConnectionData>> updateConnectedUser(UserData userData, UserConnectionData userConnectionData) {
        return Observable.defer(
                () -> {
                    // Runs before the session registry is updated; if saving throws, defer turns
                    // it into onError and the session keeps its previous user.
                    Tools.saveUser(context, userTable, connectedObjectTable, userData, userConnectionData);
                    sessionRegistry.setCurrentUser(userData);
                    return Observable.just(new Pair<>(userData, userConnectionData));
                }
        ).subscribeOn(Schedulers.io());
    }

    private Pair<UserData, UserConnectionData> configure(UserPayload userPayload, String currentGcmRegistrationId) {

        // Runs first so userData carries a row id, and for an ERROR contract type the corrected
        // contract and services, before anything else stores it.
        UserData userData = getOrInsertUserData(userPayload.getUser());

        UserPreferences.saveUserInfo(context, userData);

        if (!UserPreferences.isTutorialRead(context)) {
            UserPreferences.setTutorialRead(context, true);
        }

        // The connection date is today in the device's default time zone; the token comes from the
        // payload and every other field from the stored user.
        UserConnectionData userConnectionData = new UserConnectionData(
                userData.getUuid(),
                LocalDate.now(DateTimeZone.getDefault()),
                userPayload.getSecureToken(),
                userData.isEmailConfirmed(),
                userData.isRecovery(),
                userData.getMedicalHistoryProgress(),
                userData.getZalronorServices(),
                userData.getLastEmCaSummDate());

        ConnectionPreferences.save(context, userConnectionData);

        // A null registration id leaves the stored one untouched.
        if (currentGcmRegistrationId != null) {
            Qlog.d(this, "***** Current GCM registration id : " + currentGcmRegistrationId);
            UserPreferences.setGcmRegistrationId(context, currentGcmRegistrationId, 235);
        }

        Intent stepCounterService = new Intent(context, StepCounterService.class);
        context.startService(stepCounterService);

        Qlog.d(this, "***** Configuring Sync for the account : " + userData.getUuid());
        SyncService.configureSync(context, userData.getUuid(), userPayload.getSecureToken());

        sessionRegistry.setCurrentUser(userData);

        analytics.setUserId(userData.getUuid());
        // Analytics gets "NONE" rather than null when the user has no contract type.
        analytics.setUserProperty("contract_type", userData.getContractType() == null ? "NONE" : userData.getContractType());


        SyncService.triggerNextPeriodicSync();

        UserPreferences.resetAssistantHomeMenu(context, userPayload.getUser().getUuid());

        return new Pair<>(userPayload.getUser(), userConnectionData);
    }

    /**
     * Matches by uuid. A contract type of "ERROR" is never stored: a new user gets a null contract
     * and no services, while an existing user keeps the contract and services already in the
     * table. Example: stored contract "X" plus payload "ERROR" leaves the row with "X". The
     * argument itself is changed and returned, with its id set to the new or existing row.
     */
    private UserData getOrInsertUserData(UserData data) {
        UserData currentUser = userTable.getUser(data.getUuid());
        if (currentUser == null) {
            if (data.getContractType() != null && data.getContractType().equals("ERROR")) {
                data.setContractType(null);
                data.setZalronorServices(ImmutableList.of());
            }
            data.setId(userTable.createUser(data));
        } else {
            if (data.getContractType() != null && data.getContractType().equals("ERROR")) {
                data.setContractType(currentUser.getContractType());
                data.setZalronorServices(currentUser.getZalronorServices());
            }
            data.setId(currentUser.getId());
            userTable.updateUser(data);
        }

        // Runs for both inserted and updated users.
        connectedObjectTable.refreshConnectedAccounts(context, data);

        return data;
    }
}
