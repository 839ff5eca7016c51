/*
 * Hands Dagger an Observer of UserData from ReactiveModule.providesMedicalHistoryUpdate3, checking
 * it for null. The Provider for a UserData Observer that
 * ReactiveModule_ProvidesSurgeryContactRemoverFactory takes has this same type.
 */
package com.zalronor.android;

import com.zalronor.android.zalronor_user.UserData;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import rx.Observer;

public final class ReactiveModule_ProvidesMedicalHistoryUpdate3Factory implements Factory<Observer<UserData>> {
    /**
     * The sole dependency, because the module method takes no arguments.
     */
    private final ReactiveModule module;

    public ReactiveModule_ProvidesMedicalHistoryUpdate3Factory(ReactiveModule module) {
        this.module = module;
    }

    @Override
    public Observer<UserData> get() {
        // Nothing is cached, so the module controls whether one Observer is shared.
        return providesMedicalHistoryUpdate3(this.module);
    }

    public static ReactiveModule_ProvidesMedicalHistoryUpdate3Factory create(ReactiveModule module) {
        return new ReactiveModule_ProvidesMedicalHistoryUpdate3Factory(module);
    }

    public static Observer<UserData> providesMedicalHistoryUpdate3(ReactiveModule instance) {
        // Null fails here with a NullPointerException and this message.
        return Preconditions.checkNotNull(instance.providesMedicalHistoryUpdate3(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
