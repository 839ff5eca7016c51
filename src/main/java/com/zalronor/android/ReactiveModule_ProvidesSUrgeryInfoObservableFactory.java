/*
 * Provides a PublishSubject of SurgeryInfo from ReactiveModule.providesSUrgeryInfoObservable.
 * Unlike the suffixed variants, the subject can both receive SurgeryInfo values and emit them. get
 * calls the static helper, which null-checks the result.
 */
package com.zalronor.android;

import com.zalronor.android.healthmodule.surgery.SurgeryInfo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import rx.subjects.PublishSubject;

public final class ReactiveModule_ProvidesSUrgeryInfoObservableFactory implements Factory<PublishSubject<SurgeryInfo>> {
    /**
     * Read on every get; it must not be null by then.
     */
    private final ReactiveModule module;

    public ReactiveModule_ProvidesSUrgeryInfoObservableFactory(ReactiveModule module) {
        this.module = module;
    }

    @Override
    public PublishSubject<SurgeryInfo> get() {
        // Not memoised, so two calls mean two module calls.
        return providesSUrgeryInfoObservable(this.module);
    }

    public static ReactiveModule_ProvidesSUrgeryInfoObservableFactory create(ReactiveModule module) {
        return new ReactiveModule_ProvidesSUrgeryInfoObservableFactory(module);
    }

    public static PublishSubject<SurgeryInfo> providesSUrgeryInfoObservable(ReactiveModule instance) {
        // Throws NullPointerException with this message when the module yields null.
        return Preconditions.checkNotNull(instance.providesSUrgeryInfoObservable(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
