/*
 * A bound Android service that exposes the injected sync adapter to the system, plus static
 * helpers that set up a fixed local account and schedule syncs for it. configureSync registers the
 * account, clears old syncs through stopCurrentSyncs, requests one immediate sync and then
 * installs a periodic one. triggerNextPeriodicSync reruns the stored periodic setup at once.
 */
package com.zalronor.android.sync;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.PeriodicSync;
import android.os.Bundle;
import android.os.IBinder;

import com.zalronor.android.tools.Qlog;
import com.zalronor.android.tools.Tools;

import dagger.android.DaggerService;

import java.util.List;

import javax.inject.Inject;

public class SyncService extends DaggerService {

    public static final String AUTHORITY = "com.zalronor.android.common.database.provider";
    public static final String ACCOUNT_TYPE = "zalronor.com";
    private static final Account ZALRONOR_ACCOUNT = new Account("Zalronor", ACCOUNT_TYPE);
    /**
     * Periods are in seconds, as addPeriodicSync expects: 60 * 5 gives 300 s normally and 10 s in
     * dev mode.
     */
    public static final int PERIODIC_INTERVAL = 60 * 5;
    public static final int PERIODIC_INTERVAL_DEV = 10;

    @Inject
    SyncAdapter syncAdapter;


    @Override
    public void onCreate() {
        // DaggerService injects fields here, so syncAdapter is set only after this call.
        super.onCreate();
        Qlog.i(this, "Sync Service created");
    }

    @Override
    public void onDestroy() {
        Qlog.i(this, "Sync Service destroyed");
        super.onDestroy();
    }

    /*
     * Get the object to allow the sync adapter to be invoked from the system.
     */
    @Override
    public IBinder onBind(final Intent intent) {
        return syncAdapter.getSyncAdapterBinder();
    }

    public static void addSyncAccount(final Context context) {
        AccountManager accountManager = (AccountManager) context
                .getSystemService(ACCOUNT_SERVICE);


        // Add the account and account type, no password or user data
        accountManager.addAccountExplicitly(ZALRONOR_ACCOUNT, null, null);
    }


    public static void configureSync(final Context ctx, final String userUuid, final String secureToken) {
        addSyncAccount(ctx);
        ContentResolver.setIsSyncable(ZALRONOR_ACCOUNT, AUTHORITY, 1);
        ContentResolver.setSyncAutomatically(ZALRONOR_ACCOUNT, AUTHORITY, true);


        // Periodic syncs are told apart by their extras, so without this removal a new user uuid
        // or token would add a second periodic sync beside the old one.
        stopCurrentSyncs();

        final Bundle immediatelyBundle = new Bundle();
        // Manual and expedited ask the system to run this sync now instead of waiting for a
        // schedule.
        immediatelyBundle.putBoolean(ContentResolver.SYNC_EXTRAS_MANUAL, true);
        immediatelyBundle.putBoolean(ContentResolver.SYNC_EXTRAS_EXPEDITED, true);
        immediatelyBundle.putString("USER_UUID", userUuid);
        if (secureToken != null) {
            immediatelyBundle.putString("ZALRONOR_SECURE_TOKEN", secureToken);
        }
        ContentResolver.requestSync(
                ZALRONOR_ACCOUNT,
                SyncService.AUTHORITY,
                immediatelyBundle);


        // These extras leave out the manual and expedited flags, which addPeriodicSync rejects
        // with IllegalArgumentException.
        final Bundle periodicBundle = new Bundle();
        periodicBundle.putString("USER_UUID", userUuid);
        if (secureToken != null) {
            periodicBundle.putString("ZALRONOR_SECURE_TOKEN", secureToken);
        }
        ContentResolver.addPeriodicSync(
                ZALRONOR_ACCOUNT,
                AUTHORITY,
                periodicBundle,
                Tools.isInDevMode() ? PERIODIC_INTERVAL_DEV : PERIODIC_INTERVAL);
    }

    public static void stopCurrentSyncs() {
        // Cancels any running or pending sync, then removes each periodic sync by passing back its
        // own extras, since removal matches on account, authority and extras.
        ContentResolver.cancelSync(ZALRONOR_ACCOUNT, AUTHORITY);
        final List<PeriodicSync> syncs = ContentResolver.getPeriodicSyncs(ZALRONOR_ACCOUNT, AUTHORITY);
        for (final PeriodicSync periodicSync : syncs) {
            ContentResolver.removePeriodicSync(
                    periodicSync.account,
                    periodicSync.authority,
                    periodicSync.extras);
        }
    }

    public static void triggerNextPeriodicSync() {
        final List<PeriodicSync> syncs = ContentResolver.getPeriodicSyncs(ZALRONOR_ACCOUNT, AUTHORITY);
        if (!syncs.isEmpty()) {
            // Only the first periodic sync is rerun; with none configured the method does nothing.
            final PeriodicSync next = syncs.get(0);

            // Copying its extras carries over the user uuid and token, so the manual run gets the
            // same input as the scheduled one.
            final Bundle periodicBundle = new Bundle(next.extras);
            periodicBundle.putBoolean(ContentResolver.SYNC_EXTRAS_MANUAL, true);
            periodicBundle.putBoolean(ContentResolver.SYNC_EXTRAS_EXPEDITED, true);
            ContentResolver.requestSync(
                    next.account,
                    next.authority,
                    periodicBundle);
        }
    }

}
