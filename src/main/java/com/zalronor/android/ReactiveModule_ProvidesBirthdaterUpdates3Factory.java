/*
 * Factory for the @BirthdateUpdated Observer. get() delegates to the static helper, which calls
 * providesBirthdaterUpdates3 on the module and throws if the result is null.
 */
package com.zalronor.android;

import com.zalronor.android.zalronor_user.UserData;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import rx.Observer;

@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class ReactiveModule_ProvidesBirthdaterUpdates3Factory
        implements Factory<Observer<UserData>> {
    private final ReactiveModule module;

    public ReactiveModule_ProvidesBirthdaterUpdates3Factory(ReactiveModule module) {
        this.module = module;
    }

    @Override
    public Observer<UserData> get() {
        return providesBirthdaterUpdates3(module);
    }

    public static ReactiveModule_ProvidesBirthdaterUpdates3Factory create(ReactiveModule module) {
        return new ReactiveModule_ProvidesBirthdaterUpdates3Factory(module);
    }

    // The Observer returned is the birthdayUpdates subject, so onNext calls made on it reach the
    // Observable view's subscribers.
    public static Observer<UserData> providesBirthdaterUpdates3(ReactiveModule instance) {
        return Preconditions.checkNotNull(
                instance.providesBirthdaterUpdates3(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
