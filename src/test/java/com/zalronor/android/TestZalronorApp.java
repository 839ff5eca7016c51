package com.zalronor.android;

import androidx.core.content.FileProvider;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.zalronor.backend.ZalronorBackend;

import butterknife.internal.DebouncingOnClickListener;

import java.lang.reflect.Field;
import java.util.Map;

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
        setStatic(LocalBroadcastManager.class, "mInstance", null);
        ((Map<?, ?>) getStatic(FileProvider.class, "sCache")).clear();
        // ButterKnife ignores clicks until the main looper runs after one; a test that ends on a
        // click would leave the next test's clicks ignored.
        setStatic(DebouncingOnClickListener.class, "enabled", true);
        super.onCreate();
    }

    private static Object getStatic(Class<?> owner, String name) {
        try {
            return field(owner, name).get(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void setStatic(Class<?> owner, String name, Object value) {
        try {
            field(owner, name).set(null, value);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private static Field field(Class<?> owner, String name) throws NoSuchFieldException {
        Field field = owner.getDeclaredField(name);
        field.setAccessible(true);
        return field;
    }
}
