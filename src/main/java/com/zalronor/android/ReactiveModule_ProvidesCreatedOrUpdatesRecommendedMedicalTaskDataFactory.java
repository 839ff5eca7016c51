/*
 * Provides a PublishSubject of RecommendedMedicalTaskData from
 * ReactiveModule.providesCreatedOrUpdatesRecommendedMedicalTaskData. In RxJava 1 a PublishSubject
 * is both an Observer and an Observable, so the one object can receive values and be subscribed
 * to. get calls the static helper, which checks the result for null.
 */
package com.zalronor.android;

import com.zalronor.android.m003_healthcare_pathway.RecommendedMedicalTaskData;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import rx.subjects.PublishSubject;

public final class ReactiveModule_ProvidesCreatedOrUpdatesRecommendedMedicalTaskDataFactory implements Factory<PublishSubject<RecommendedMedicalTaskData>> {
    private final ReactiveModule module;

    public ReactiveModule_ProvidesCreatedOrUpdatesRecommendedMedicalTaskDataFactory(ReactiveModule module) {
        this.module = module;
    }

    @Override
    public PublishSubject<RecommendedMedicalTaskData> get() {
        // Not memoised: two get calls make two module calls.
        return providesCreatedOrUpdatesRecommendedMedicalTaskData(this.module);
    }

    public static ReactiveModule_ProvidesCreatedOrUpdatesRecommendedMedicalTaskDataFactory create(ReactiveModule module) {
        // Does the same as the constructor; it only wraps new.
        return new ReactiveModule_ProvidesCreatedOrUpdatesRecommendedMedicalTaskDataFactory(module);
    }

    public static PublishSubject<RecommendedMedicalTaskData> providesCreatedOrUpdatesRecommendedMedicalTaskData(ReactiveModule instance) {
        // Fails fast with a NullPointerException carrying this message if the module yields null.
        return Preconditions.checkNotNull(instance.providesCreatedOrUpdatesRecommendedMedicalTaskData(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
