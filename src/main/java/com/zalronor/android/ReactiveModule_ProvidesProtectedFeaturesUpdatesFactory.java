/*
 * Provides a PublishSubject of UserData from ReactiveModule.providesProtectedFeaturesUpdates,
 * checking it for null. As a subject it both accepts UserData values and emits them to
 * subscribers.
 */
package com.zalronor.android;

import com.zalronor.android.zalronor_user.UserData;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import rx.subjects.PublishSubject;

public final class ReactiveModule_ProvidesProtectedFeaturesUpdatesFactory implements Factory<PublishSubject<UserData>> {
    /**
     * Dereferenced on every get, so a null here surfaces only when get is called.
     */
    private final ReactiveModule module;

    public ReactiveModule_ProvidesProtectedFeaturesUpdatesFactory(ReactiveModule module) {
        this.module = module;
    }

    @Override
    public PublishSubject<UserData> get() {
        // Not cached; repeated calls repeat the module call.
        return providesProtectedFeaturesUpdates(this.module);
    }

    public static ReactiveModule_ProvidesProtectedFeaturesUpdatesFactory create(ReactiveModule module) {
        return new ReactiveModule_ProvidesProtectedFeaturesUpdatesFactory(module);
    }

    public static PublishSubject<UserData> providesProtectedFeaturesUpdates(ReactiveModule instance) {
        // Throws NullPointerException with this message if the module yields null.
        return Preconditions.checkNotNull(instance.providesProtectedFeaturesUpdates(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
