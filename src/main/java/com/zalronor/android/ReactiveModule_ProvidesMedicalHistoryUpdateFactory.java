/*
 * Provides a PublishSubject of UserData from ReactiveModule.providesMedicalHistoryUpdate. A
 * PublishSubject can be pushed to as an Observer and subscribed to as an Observable.
 */
package com.zalronor.android;

import com.zalronor.android.zalronor_user.UserData;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import rx.subjects.PublishSubject;

public final class ReactiveModule_ProvidesMedicalHistoryUpdateFactory implements Factory<PublishSubject<UserData>> {
    /**
     * Read afresh on every get.
     */
    private final ReactiveModule module;

    public ReactiveModule_ProvidesMedicalHistoryUpdateFactory(ReactiveModule module) {
        this.module = module;
    }

    @Override
    public PublishSubject<UserData> get() {
        // No memoisation: each call is a fresh module call.
        return providesMedicalHistoryUpdate(this.module);
    }

    public static ReactiveModule_ProvidesMedicalHistoryUpdateFactory create(ReactiveModule module) {
        // Behaves exactly like the constructor.
        return new ReactiveModule_ProvidesMedicalHistoryUpdateFactory(module);
    }

    public static PublishSubject<UserData> providesMedicalHistoryUpdate(ReactiveModule instance) {
        // Throws NullPointerException carrying this message if the module gives null.
        return Preconditions.checkNotNull(instance.providesMedicalHistoryUpdate(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
