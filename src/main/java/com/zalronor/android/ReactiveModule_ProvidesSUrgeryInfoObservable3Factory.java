/*
 * Hands Dagger an Observer of SurgeryInfo from ReactiveModule.providesSUrgeryInfoObservable3 and
 * rejects null. Despite the Observable in its name, the type produced is an Observer, so values
 * flow into it.
 */
package com.zalronor.android;

import com.zalronor.android.healthmodule.surgery.SurgeryInfo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import rx.Observer;

public final class ReactiveModule_ProvidesSUrgeryInfoObservable3Factory implements Factory<Observer<SurgeryInfo>> {
    /**
     * Used on each get; no other inputs are held.
     */
    private final ReactiveModule module;

    public ReactiveModule_ProvidesSUrgeryInfoObservable3Factory(ReactiveModule module) {
        this.module = module;
    }

    @Override
    public Observer<SurgeryInfo> get() {
        // Nothing is stored; the module is asked again on each call.
        return providesSUrgeryInfoObservable3(this.module);
    }

    public static ReactiveModule_ProvidesSUrgeryInfoObservable3Factory create(ReactiveModule module) {
        return new ReactiveModule_ProvidesSUrgeryInfoObservable3Factory(module);
    }

    public static Observer<SurgeryInfo> providesSUrgeryInfoObservable3(ReactiveModule instance) {
        // If the module returns null, this throws a NullPointerException with this message.
        return Preconditions.checkNotNull(instance.providesSUrgeryInfoObservable3(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
