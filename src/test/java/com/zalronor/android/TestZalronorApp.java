package com.zalronor.android;

import com.zalronor.backend.ZalronorBackend;

/**
 * The app as the tests start it: the backend replacement runs first, so that the zalronor.backend
 * setting points the app's network configuration at it.
 */
public class TestZalronorApp extends ZalronorApp {

    @Override
    public void onCreate() {
        ZalronorBackend.shared();
        super.onCreate();
    }
}
