/*
 * Turns incoming Firebase push messages into in-app broadcasts, using the data payload's "type"
 * key to choose what each message becomes. Most types map straight to an ACTION_SEND intent with a
 * fixed category, while "user-info" and "security" go through helpers that read more payload keys
 * and may produce no intent at all, in which case nothing is sent. Every intent that is built
 * passes through sendLocalBroadcast, which copies the payload into extras and sends it through
 * LocalBroadcastManager, so only receivers registered inside this app see it. Messages with no
 * "type" or an unmatched one are dropped silently.
 */
package com.zalronor.android.notification;

import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.common.base.Optional;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.zalronor.android.tools.Qlog;

import java.util.Map;

public class ZalronorMessagingService extends FirebaseMessagingService {

    @Override
    public void onMessageReceived(@NonNull final RemoteMessage remoteMessage) {
        super.onMessageReceived(remoteMessage);
        final Map<String, String> data = remoteMessage.getData();
        // A payload without a "type" entry, including an empty data map, yields null here and the
        // message is ignored.
        final String type = data.get("type");

        if (type == null) {
            return;
        }

        // String switch: a type not listed below, for example "News" with a capital letter,
        // matches no case and no broadcast is sent.
        switch (type) {
            case "news": {
                final Intent intent = createIntentWithCategory("ZALRONOR_CAT_NEWS");
                sendLocalBroadcast(intent, data);
                break;
            }
            case "new-services": {
                final Intent intent = createIntentWithCategory("ZALRONOR_CAT_NEW_SERVICES_TO_ACTIVATE");
                sendLocalBroadcast(intent, data);
                break;
            }
            case "contract-service": {
                final Intent intent = createIntentWithCategory("ZALRONOR_CAT_CONTRACT_SERVICE");
                sendLocalBroadcast(intent, data);
                break;
            }
            case "user-info": {
                // The helper returns null when neither user-info flag parses as true, so the null
                // check is what stops an intent-less broadcast.
                final Intent intent = createIntentFromFromUserInfoPush(data);
                if (intent != null) {
                    sendLocalBroadcast(intent, data);
                }
                break;
            }
            case "security": {
                // Absent when the payload has no "otp" key, and then the security message is
                // dropped.
                final Optional<Intent> opIntent = createIntentFromOtpPush(data);
                if (opIntent.isPresent()) {
                    sendLocalBroadcast(opIntent.get(), data);
                }
                break;
            }
            case "external-security": {
                // Shares the OTP notification category without the "otp" check, and no boolean
                // "silently" extra is preset, so a payload "silently" value arrives only as a
                // String extra.
                final Intent intent = createIntentWithCategory("ZALRONOR_CAT_OTP_NOTIFICATION");
                sendLocalBroadcast(intent, data);
                break;
            }
            case "service-reminder": {
                final Intent intent = createIntentWithCategory("ZALRONOR_CAT_SERVICE_REMINDER");
                sendLocalBroadcast(intent, data);
                break;
            }
            case "healthscore-expiration": {
                final Intent intent = createIntentWithCategory("ZALRONOR_CAT_HEALTHSCORE_EXPIRATION");
                sendLocalBroadcast(intent, data);
                break;
            }
            case "dataprovider-access-failure": {
                final Intent intent = createIntentWithCategory("ZALRONOR_CAT_DATA_PROVIDER_ACCESS_FAILURE");
                sendLocalBroadcast(intent, data);
                break;
            }
            case "surgery-update": {
                final Intent intent = createIntentWithCategory("ZALRONOR_CAT_SURGERY_UPDATE");
                sendLocalBroadcast(intent, data);
                break;
            }
            case "surgery-monitoring-closed": {
                final Intent intent = createIntentWithCategory("ZALRONOR_CAT_SURGERY_MONITORING_CLOSED");
                sendLocalBroadcast(intent, data);
                break;
            }
            case "anaesthesia-consultation-date-update": {
                final Intent intent = createIntentWithCategory("ZALRONOR_CAT_ANAESTHESIA_DATE_UPDATE");
                sendLocalBroadcast(intent, data);
                break;
            }
            case "unhandled-symptoms": {
                final Intent intent = createIntentWithCategory("ZALRONOR_CAT_UNHANDLED_SYMPTOMS");
                sendLocalBroadcast(intent, data);
            }
        }


    }

    /**
     * Every data entry is copied as a String extra, including "type" itself. Keys set on the
     * intent beforehand, such as the boolean "silently", are kept even when the payload carries
     * the same key, so their typed value is not replaced by a String.
     */
    private void sendLocalBroadcast(final Intent intent, final Map<String, String> data) {
        //Add extra params from data on the intent.
        for (final Map.Entry<String, String> e : data.entrySet()) {
            if (!intent.hasExtra(e.getKey())) {
                intent.putExtra(e.getKey(), e.getValue());
            }
        }
        // The singleton is obtained from the application context rather than the service itself.
        LocalBroadcastManager.getInstance(getApplication()).sendBroadcast(intent);
    }


    /**
     * Receivers tell the message kinds apart only by this category, since the action is always
     * ACTION_SEND.
     */
    private Intent createIntentWithCategory(final String category) {
        final Intent intent = new Intent(Intent.ACTION_SEND);
        intent.addCategory(category);
        return intent;
    }


    /**
     * Email confirmation wins over the medical-history flag: with confirmedEmail "true" and
     * uncompletedMedicalHistory "true", only the email category is added. Boolean.parseBoolean
     * gives false for null or any text other than a case-insensitive "true", so a missing key or
     * "yes" counts as false.
     */
    private Intent createIntentFromFromUserInfoPush(final Map<String, String> data) {
        final String confirmedEmailString = data.get("confirmedEmail");
        final String uncompletedMedicalHistoryString = data.get("uncompletedMedicalHistory");
        final boolean isConfirmedEmail = Boolean.parseBoolean(confirmedEmailString);
        final boolean isUncompletedMedicalHistory = Boolean.parseBoolean(uncompletedMedicalHistoryString);
        Qlog.i(this, "Is Email Confirmed? " + isConfirmedEmail);
        Intent intentToReturn = null;
        if (isConfirmedEmail) {
            intentToReturn = new Intent(Intent.ACTION_SEND);
            intentToReturn.addCategory("ZALRONOR_CAT_EMAIL_CONFIRMED_PUSH");
            Qlog.i(this, "Email Confirmation push to local broadcast");

        } else if (isUncompletedMedicalHistory) {
            intentToReturn = new Intent(Intent.ACTION_SEND);
            intentToReturn.addCategory("ZALRONOR_CAT_UNCOMPLETED_MEDICAL_HISTORY");

        }
        return intentToReturn;
    }

    private Optional<Intent> createIntentFromOtpPush(final Map<String, String> data) {
        final String otpSubscription = data.get("otp");
        // A missing "silently" key parses to false, so the intent built below always carries a
        // boolean value for it.
        final Boolean silently = Boolean.parseBoolean(data.get("silently"));

        // Only the presence of "otp" is tested; its value is never read or forwarded beyond the
        // generic payload copy.
        if (otpSubscription != null) {
            final Intent intent = new Intent(Intent.ACTION_SEND);
            intent.addCategory("ZALRONOR_CAT_OTP_PUSH");
            intent.putExtra("silently", silently);
            Qlog.i(this, "OTP push to local broadcast");

            return Optional.of(intent);
        }
        return Optional.absent();
    }

    @Override
    public void onNewToken(@NonNull final String s) {
        // The refreshed token is only handed to the superclass; nothing here stores or uploads it.
        super.onNewToken(s);

    }

}
