/*
 * Supplies an Observer of UserData from ReactiveModule.providesProtectedFeaturesUpdates2. In this
 * group the suffix 2 is the Observer and 3 is the Observable, the reverse of the pattern in the
 * neighbouring user and task factories.
 */
package com.zalronor.android;

import com.zalronor.android.zalronor_user.UserData;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import rx.Observer;

public final class ReactiveModule_ProvidesProtectedFeaturesUpdates2Factory implements Factory<Observer<UserData>> {
    /**
     * Must be non-null when get is called; the constructor does not check it.
     */
    private final ReactiveModule module;

    public ReactiveModule_ProvidesProtectedFeaturesUpdates2Factory(ReactiveModule module) {
        this.module = module;
    }

    @Override
    public Observer<UserData> get() {
        // Delegates to the static helper, so callers using either path get the same null check.
        return providesProtectedFeaturesUpdates2(this.module);
    }

    public static ReactiveModule_ProvidesProtectedFeaturesUpdates2Factory create(ReactiveModule module) {
        return new ReactiveModule_ProvidesProtectedFeaturesUpdates2Factory(module);
    }

    public static Observer<UserData> providesProtectedFeaturesUpdates2(ReactiveModule instance) {
        // A null from the module raises NullPointerException with this message.
        return Preconditions.checkNotNull(instance.providesProtectedFeaturesUpdates2(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
