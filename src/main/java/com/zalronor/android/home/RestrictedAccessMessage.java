package com.zalronor.android.home;

/**
 * Tag of the alert telling the user that a feature needs a subscription. The activity that
 * receives the alert's buttons matches on it and opens the subscription screen on the positive
 * button.
 */
public final class RestrictedAccessMessage {

    public static final String Tag = "RESTRICTED_ACCESS_ALERT_FRAGMENT";

    private RestrictedAccessMessage() {
    }
}
