/*
 * Factory for the @BirthdateUpdated Observable. get() goes through the static helper, which calls
 * the module's providesBirthdaterUpdates2 and fails on a null result.
 */
package com.zalronor.android;

import com.zalronor.android.zalronor_user.UserData;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import rx.Observable;

@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class ReactiveModule_ProvidesBirthdaterUpdates2Factory
        implements Factory<Observable<UserData>> {
    private final ReactiveModule module;

    public ReactiveModule_ProvidesBirthdaterUpdates2Factory(ReactiveModule module) {
        this.module = module;
    }

    @Override
    public Observable<UserData> get() {
        return providesBirthdaterUpdates2(module);
    }

    public static ReactiveModule_ProvidesBirthdaterUpdates2Factory create(ReactiveModule module) {
        return new ReactiveModule_ProvidesBirthdaterUpdates2Factory(module);
    }

    // The module returns its birthdayUpdates field, so every call yields the same subject, typed
    // as an Observable for subscribers.
    public static Observable<UserData> providesBirthdaterUpdates2(ReactiveModule instance) {
        return Preconditions.checkNotNull(
                instance.providesBirthdaterUpdates2(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
