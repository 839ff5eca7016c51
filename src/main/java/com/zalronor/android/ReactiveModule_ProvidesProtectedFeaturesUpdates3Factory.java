/*
 * Gives Dagger an Observable of UserData from ReactiveModule.providesProtectedFeaturesUpdates3 and
 * rejects null. Here suffix 3 is the Observable side, while in the MedicalHistoryUpdate factories
 * it is the Observer.
 */
package com.zalronor.android;

import com.zalronor.android.zalronor_user.UserData;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import rx.Observable;

public final class ReactiveModule_ProvidesProtectedFeaturesUpdates3Factory implements Factory<Observable<UserData>> {
    /**
     * The only input; no Provider fields are needed.
     */
    private final ReactiveModule module;

    public ReactiveModule_ProvidesProtectedFeaturesUpdates3Factory(ReactiveModule module) {
        this.module = module;
    }

    @Override
    public Observable<UserData> get() {
        // Nothing is held between calls, so each call returns what the module returns now.
        return providesProtectedFeaturesUpdates3(this.module);
    }

    public static ReactiveModule_ProvidesProtectedFeaturesUpdates3Factory create(ReactiveModule module) {
        return new ReactiveModule_ProvidesProtectedFeaturesUpdates3Factory(module);
    }

    public static Observable<UserData> providesProtectedFeaturesUpdates3(ReactiveModule instance) {
        // Ends in a NullPointerException with this message if the module returns null.
        return Preconditions.checkNotNull(instance.providesProtectedFeaturesUpdates3(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
