/*
 * Supplies an Observable of SurgeryInfo from ReactiveModule.providesSUrgeryInfoObservable2, with a
 * null check. The capital U in SUrgery is part of the module method's name, so this factory must
 * keep that spelling to compile.
 */
package com.zalronor.android;

import com.zalronor.android.healthmodule.surgery.SurgeryInfo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import rx.Observable;

public final class ReactiveModule_ProvidesSUrgeryInfoObservable2Factory implements Factory<Observable<SurgeryInfo>> {
    /**
     * The sole dependency, read on each get.
     */
    private final ReactiveModule module;

    public ReactiveModule_ProvidesSUrgeryInfoObservable2Factory(ReactiveModule module) {
        this.module = module;
    }

    @Override
    public Observable<SurgeryInfo> get() {
        // Each call reaches the module again; whether the stream is shared is up to the module.
        return providesSUrgeryInfoObservable2(this.module);
    }

    public static ReactiveModule_ProvidesSUrgeryInfoObservable2Factory create(ReactiveModule module) {
        return new ReactiveModule_ProvidesSUrgeryInfoObservable2Factory(module);
    }

    public static Observable<SurgeryInfo> providesSUrgeryInfoObservable2(ReactiveModule instance) {
        // A null result becomes a NullPointerException carrying this message.
        return Preconditions.checkNotNull(instance.providesSUrgeryInfoObservable2(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
