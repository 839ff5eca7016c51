/*
 * Factory for the @BirthdateUpdated PublishSubject. get() delegates to a static helper, which
 * calls the module's providesBirthdaterUpdates and rejects null.
 */
package com.zalronor.android;

import com.zalronor.android.zalronor_user.UserData;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import rx.subjects.PublishSubject;

@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class ReactiveModule_ProvidesBirthdaterUpdatesFactory
        implements Factory<PublishSubject<UserData>> {
    private final ReactiveModule module;

    public ReactiveModule_ProvidesBirthdaterUpdatesFactory(ReactiveModule module) {
        this.module = module;
    }

    @Override
    public PublishSubject<UserData> get() {
        return providesBirthdaterUpdates(module);
    }

    public static ReactiveModule_ProvidesBirthdaterUpdatesFactory create(ReactiveModule module) {
        return new ReactiveModule_ProvidesBirthdaterUpdatesFactory(module);
    }

    // The result is the same birthdayUpdates object returned by the Observable and Observer
    // factories, exposed with both emitting and subscribing methods.
    public static PublishSubject<UserData> providesBirthdaterUpdates(ReactiveModule instance) {
        return Preconditions.checkNotNull(
                instance.providesBirthdaterUpdates(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
