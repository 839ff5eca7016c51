/*
 * Factory for the @CompletedTaskFromSync PublishSubject. get() calls the static helper with the
 * stored module. The helper invokes providesCompletedTaskFromSyncRecommendedMedicalTaskData and
 * throws if it returns null.
 */
package com.zalronor.android;

import com.zalronor.android.m003_healthcare_pathway.RecommendedMedicalTaskData;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import rx.subjects.PublishSubject;

@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class ReactiveModule_ProvidesCompletedTaskFromSyncRecommendedMedicalTaskDataFactory
        implements Factory<PublishSubject<RecommendedMedicalTaskData>> {
    private final ReactiveModule module;

    public ReactiveModule_ProvidesCompletedTaskFromSyncRecommendedMedicalTaskDataFactory(
            ReactiveModule module) {
        this.module = module;
    }

    @Override
    public PublishSubject<RecommendedMedicalTaskData> get() {
        return providesCompletedTaskFromSyncRecommendedMedicalTaskData(module);
    }

    public static ReactiveModule_ProvidesCompletedTaskFromSyncRecommendedMedicalTaskDataFactory create(
            ReactiveModule module) {
        return new ReactiveModule_ProvidesCompletedTaskFromSyncRecommendedMedicalTaskDataFactory(
                module);
    }

    // The module returns the same completedTaskFromSync object that the Observable and Observer
    // factories receive. Holders of this type can both emit tasks and subscribe to them on one
    // shared stream.
    public static PublishSubject<RecommendedMedicalTaskData> providesCompletedTaskFromSyncRecommendedMedicalTaskData(
            ReactiveModule instance) {
        return Preconditions.checkNotNull(
                instance.providesCompletedTaskFromSyncRecommendedMedicalTaskData(),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
