/*
 * Receives locally broadcast intents carrying ACTION_SEND and the sync-message category, and
 * dispatches on the ContentValues messageType to show toasts or to react to an HTTP status. A 401
 * stops the running syncs. While an activity is attached, the 401 either closes the session and
 * opens the connection screen or shows an alert. onResume attaches the activity and onPause clears
 * it, so a status that arrives while paused is only recorded and is replayed on the next resume.
 * Broadcasts are sent and received only between registerReceiver and unregisterReceiver.
 */
package com.zalronor.android.common.intent;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Resources;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.zalronor.android.R;
import com.zalronor.android.common.ui.dialog.AlertFragment;
import com.zalronor.android.connection.ConnectionActivity;
import com.zalronor.android.connection.authentication.ApiToken;
import com.zalronor.android.zalronor_user.UserSessionRegistry;
import com.zalronor.android.splashscreen.SplashScreen;
import com.zalronor.android.sync.SyncService;
import com.zalronor.android.tools.Qlog;
import com.zalronor.android.tools.Tools;

import java.net.HttpURLConnection;

import javax.inject.Inject;

/**
 * Listens to the locally broadcast sync messages, shows the data update messages
 * and sends the user back to the connection screen when requests fail because of
 * an unauthorized response.
 */
public class ZalronorApiHttpStatusTool {

    /**
     * The session closed before the user is sent to the connection screen.
     */
    private UserSessionRegistry sessionService;
    /**
     * Foreground activity, set by onResume and cleared by onPause; the toasts and the unauthorized
     * redirect do nothing while it is null.
     */
    private FragmentActivity parentActivity;

    /**
     * Holds the last status from a responseCode message, which onResume replays; lastErrorCode is
     * only ever 0, so the replay takes the connection-screen path, and lastHttpStatus becomes -1
     * once handled so it is not replayed again.
     */
    private int lastHttpStatus, lastErrorCode;

    /**
     * Non-null only between registerReceiver and unregisterReceiver; while it is null, broadcasts
     * are dropped.
     */
    private LocalBroadcastManager localBroadcastManager;
    private BroadcastReceiver receiver;
    private IntentFilter filter;

    @Inject
    public ZalronorApiHttpStatusTool(UserSessionRegistry sessionService) {
        this.sessionService = sessionService;
        // Matches exactly the action and category that broadcastContentValues sends, so a message
        // sent through any instance reaches every registered receiver, this one included.
        filter = new IntentFilter(Intent.ACTION_SEND);
        filter.addCategory("ZALRONOR_CAT_SYNC_MESSAGE");
        receiver = new BroadcastReceiver() {

            @Override
            public void onReceive(Context context, Intent intent) {
                // Intents without CONTENT_VALUES, or with an unknown messageType, are ignored.
                ContentValues values = intent.getParcelableExtra("CONTENT_VALUES");
                if (values == null)
                    return;
                else {
                    String messageType = values.getAsString("messageType");
                    if (Tools.areEqual(messageType, "responseCode")) {
                        int responseCode = values.getAsInteger("responseCode");
                        onHttpStatus(responseCode);
                    } else if (Tools.areEqual(messageType, "dataUpdateStart")) {
                        onDataUpdateStart();
                    } else if (Tools.areEqual(messageType, "dataUpdateStop")) {
                        onDataUpdateStop();
                    }
                }
            }
        };
    }

    /**
     * Broadcasts a 401 instead of handling it directly, so every registered instance reacts as if
     * a sync had reported it.
     */
    public void handledUnauthorized() {
        broadcastHttpStatus(HttpURLConnection.HTTP_UNAUTHORIZED);
    }

    public void broadcastHttpStatus(int status) {
        ContentValues values = new ContentValues();
        // The receiver acts only on messages typed as a response code, as the sync's are.
        values.put("messageType", "responseCode");
        values.put("responseCode", status);
        broadcastContentValues(values);
    }

    public void broadcastContentValues(ContentValues values) {
        if (localBroadcastManager != null) {
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.addCategory("ZALRONOR_CAT_SYNC_MESSAGE");

            intent.putExtra("CONTENT_VALUES", values);
            localBroadcastManager.sendBroadcast(intent);
        }
    }

    /**
     * A null context leaves the receiver unregistered and broadcasting disabled.
     */
    public void registerReceiver(Context context) {
        if (context != null) {
            localBroadcastManager = LocalBroadcastManager.getInstance(context);
            localBroadcastManager.registerReceiver(receiver, filter);
        }
    }

    public void unregisterReceiver() {
        if (localBroadcastManager != null) {
            localBroadcastManager.unregisterReceiver(receiver);
            localBroadcastManager = null;
        }
    }

    /**
     * An invalid stored token goes straight to the connection screen; otherwise the status
     * recorded while paused is replayed against this activity.
     */
    public void onResume(FragmentActivity activity) {
        parentActivity = activity;
        ApiToken token = ApiToken.Companion.fromSharedPreferences(activity);
        if (token != null && token.isInvalid()) {
            forgetLastErrorAndStartConnectionActivity(activity);
        } else
            handleUnauthorized(parentActivity, lastHttpStatus, lastErrorCode);
    }

    public void onPause() {
        parentActivity = null;
    }

    /**
     * Like the other toasts, it shows nothing while no activity is attached.
     */
    public void onDataUpdateFirstSync() {
        if (parentActivity != null) {
            Toast.makeText(parentActivity, R.string.sync_info_after_login, Toast.LENGTH_LONG).show();
        }
    }

    private void onDataUpdateStart() {
        if (parentActivity != null) {
            Toast.makeText(parentActivity, R.string.sync_updating_data_start, Toast.LENGTH_LONG).show();
        }
    }

    private void onDataUpdateStop() {
        if (parentActivity != null) {
            Toast.makeText(parentActivity, R.string.sync_updating_data_stop, Toast.LENGTH_LONG).show();
        }
    }

    private void onHttpStatus(int status) {
        lastHttpStatus = status;
        // Resetting the error code to 0 sends a broadcast 401 down the connection-screen branch,
        // never the alert branch.
        lastErrorCode = 0;
        handleUnauthorized(parentActivity, lastHttpStatus, lastErrorCode);
    }

    /**
     * Any 401 stops running syncs, even with no activity. With an activity, errorCode 0 opens the
     * connection screen, 2 shows an alert, and other codes do nothing. Returns true only when one
     * of those two actions ran. synchronized makes calls on one instance run one at a time.
     */
    public synchronized boolean handleUnauthorized(FragmentActivity activity, int status, int errorCode) {
        boolean handled = false;
        if (status == HttpURLConnection.HTTP_UNAUTHORIZED) {

            //Stop the running synchronizations
            SyncService.stopCurrentSyncs();

            if (activity != null) {
                Qlog.d(getClass(), "The user has been rejected by the remote service with a "
                        + HttpURLConnection.HTTP_UNAUTHORIZED);
                if (errorCode == 0) {
                    forgetLastErrorAndStartConnectionActivity(activity);
                    handled = true;
                } else if (errorCode == 2) {
                    Resources r = activity.getResources();
                    String title = r.getString(R.string.unauthorized_alert_token_title);
                    String message = r.getString(R.string.unauthorized_alert_token_message);
                    String buttonText = r.getString(android.R.string.ok);
                    new AlertFragment()
                            .withTitle(title)
                            .withMessage(message)
                            .withPositive(buttonText)
                            .show(activity, "UNAUTHORIZED_TOKEN_ALERT");
                    handled = true;
                }
            }
        }
        return handled;
    }

    private void forgetLastErrorAndStartConnectionActivity(Activity activity) {

        //Makes the lastHttpStatus uninteresting to continuation statements...
        Qlog.d(getClass(), "Forgetting last http status: " + lastHttpStatus);
        // Reset even when the redirect below is skipped, so onResume does not replay the status
        // again.
        lastHttpStatus = -1;

        //Go to connection Activity
        final boolean dontStartCA = activity instanceof ConnectionActivity
                || activity instanceof SplashScreen;
        if (!dontStartCA) {
            Qlog.d(getClass(), "Opening connection activity");
            sessionService.closeSession();

            Intent intent = new Intent(activity, ConnectionActivity.class);
            intent.putExtra("INTENT_EXTRA_SESSION_EXPIRED", true);
            activity.startActivity(intent);
            // finish removes the rejected screen, so going back does not return to it.
            activity.finish();
        }
    }
}
