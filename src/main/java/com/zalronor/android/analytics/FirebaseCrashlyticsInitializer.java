/*
 * Holds one static init step that turns off Crashlytics crash collection, with a private
 * constructor so the class cannot be instantiated.
 */
package com.zalronor.android.analytics;

import android.content.Context;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

public class FirebaseCrashlyticsInitializer {
    private FirebaseCrashlyticsInitializer() {
    }

    public static void init(Context ctx) {
        FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(false);
    }
}
