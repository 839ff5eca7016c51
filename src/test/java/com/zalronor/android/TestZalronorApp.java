package com.zalronor.android;

import androidx.core.content.FileProvider;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.zalronor.backend.ZalronorBackend;

import java.lang.reflect.Field;

/**
 * The app as the tests start it: the backend replacement runs first, so that the zalronor.backend
 * setting points the app's network configuration at it.
 */
public class TestZalronorApp extends ZalronorApp {

    @Override
    public void onCreate() {
        ZalronorBackend.shared();
        // A device starts one process per app; Robolectric makes a new app (and files directory)
        // for each test in one JVM. What the libraries keep once per process is dropped here, so
        // that it binds to this test's app as it binds to the app's process on a device.
        clearStatic(LocalBroadcastManager.class, "mInstance");
        clearStatic(FileProvider.class, "sCache");
        super.onCreate();
    }

    private static void clearStatic(Class<?> owner, String name) {
        try {
            Field field = owner.getDeclaredField(name);
            field.setAccessible(true);
            Object value = field.get(null);
            if (value instanceof java.util.Map) {
                ((java.util.Map<?, ?>) value).clear();
            } else {
                field.set(null, null);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
