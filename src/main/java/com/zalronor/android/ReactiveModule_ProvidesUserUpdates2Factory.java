/*
 * Supplies an Observable of UserData from ReactiveModule.providesUserUpdates2, rejecting null
 * before Dagger gets it.
 */
package com.zalronor.android;

import com.zalronor.android.zalronor_user.UserData;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import rx.Observable;

public final class ReactiveModule_ProvidesUserUpdates2Factory implements Factory<Observable<UserData>> {
    /**
     * Must be non-null when get runs.
     */
    private final ReactiveModule module;

    public ReactiveModule_ProvidesUserUpdates2Factory(ReactiveModule module) {
        this.module = module;
    }

    @Override
    public Observable<UserData> get() {
        // Each call repeats the module call; the module decides sharing.
        return providesUserUpdates2(this.module);
    }

    public static ReactiveModule_ProvidesUserUpdates2Factory create(ReactiveModule module) {
        return new ReactiveModule_ProvidesUserUpdates2Factory(module);
    }

    public static Observable<UserData> providesUserUpdates2(ReactiveModule instance) {
        // A null result becomes a NullPointerException with this message.
        return Preconditions.checkNotNull(instance.providesUserUpdates2(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
