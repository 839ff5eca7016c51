/*
 * Supplies an rx Observable of UserData through ReactiveModule.providesMedicalHistoryUpdate2. The
 * static helper null-checks the result, and get calls only that helper.
 */
package com.zalronor.android;

import com.zalronor.android.zalronor_user.UserData;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import rx.Observable;

public final class ReactiveModule_ProvidesMedicalHistoryUpdate2Factory implements Factory<Observable<UserData>> {
    /**
     * Must be non-null by the time get runs, because get calls a method on it.
     */
    private final ReactiveModule module;

    public ReactiveModule_ProvidesMedicalHistoryUpdate2Factory(ReactiveModule module) {
        this.module = module;
    }

    @Override
    public Observable<UserData> get() {
        // Each call reaches the module again; nothing is stored here.
        return providesMedicalHistoryUpdate2(this.module);
    }

    public static ReactiveModule_ProvidesMedicalHistoryUpdate2Factory create(ReactiveModule module) {
        return new ReactiveModule_ProvidesMedicalHistoryUpdate2Factory(module);
    }

    public static Observable<UserData> providesMedicalHistoryUpdate2(ReactiveModule instance) {
        // Turns a null from the module into a NullPointerException with this message.
        return Preconditions.checkNotNull(instance.providesMedicalHistoryUpdate2(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
