/*
 * Factory for the @CompletedTaskFromSync Observer of RecommendedMedicalTaskData. get() delegates
 * to the static helper, which calls providesCompletedTaskFromSyncRecommendedMedicalTaskData3 on
 * the module and fails on a null result.
 */
package com.zalronor.android;

import com.zalronor.android.m003_healthcare_pathway.RecommendedMedicalTaskData;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import rx.Observer;

@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class ReactiveModule_ProvidesCompletedTaskFromSyncRecommendedMedicalTaskData3Factory
        implements Factory<Observer<RecommendedMedicalTaskData>> {
    private final ReactiveModule module;

    public ReactiveModule_ProvidesCompletedTaskFromSyncRecommendedMedicalTaskData3Factory(
            ReactiveModule module) {
        this.module = module;
    }

    @Override
    public Observer<RecommendedMedicalTaskData> get() {
        return providesCompletedTaskFromSyncRecommendedMedicalTaskData3(module);
    }

    public static ReactiveModule_ProvidesCompletedTaskFromSyncRecommendedMedicalTaskData3Factory create(
            ReactiveModule module) {
        return new ReactiveModule_ProvidesCompletedTaskFromSyncRecommendedMedicalTaskData3Factory(
                module);
    }

    // The Observer is the completedTaskFromSync subject itself. Emitting through it pushes the
    // task to every current subscriber of the Observable and PublishSubject bindings for this
    // qualifier.
    public static Observer<RecommendedMedicalTaskData> providesCompletedTaskFromSyncRecommendedMedicalTaskData3(
            ReactiveModule instance) {
        return Preconditions.checkNotNull(
                instance.providesCompletedTaskFromSyncRecommendedMedicalTaskData3(),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
