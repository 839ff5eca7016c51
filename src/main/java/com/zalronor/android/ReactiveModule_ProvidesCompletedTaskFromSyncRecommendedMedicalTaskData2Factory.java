/*
 * Factory for the @CompletedTaskFromSync Observable of RecommendedMedicalTaskData. get() calls the
 * static helper with the stored module. The helper calls the module's
 * providesCompletedTaskFromSyncRecommendedMedicalTaskData2 and throws a NullPointerException if
 * that returns null.
 */
package com.zalronor.android;

import com.zalronor.android.m003_healthcare_pathway.RecommendedMedicalTaskData;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import rx.Observable;

@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class ReactiveModule_ProvidesCompletedTaskFromSyncRecommendedMedicalTaskData2Factory
        implements Factory<Observable<RecommendedMedicalTaskData>> {
    private final ReactiveModule module;

    public ReactiveModule_ProvidesCompletedTaskFromSyncRecommendedMedicalTaskData2Factory(
            ReactiveModule module) {
        this.module = module;
    }

    @Override
    public Observable<RecommendedMedicalTaskData> get() {
        return providesCompletedTaskFromSyncRecommendedMedicalTaskData2(module);
    }

    public static ReactiveModule_ProvidesCompletedTaskFromSyncRecommendedMedicalTaskData2Factory create(
            ReactiveModule module) {
        return new ReactiveModule_ProvidesCompletedTaskFromSyncRecommendedMedicalTaskData2Factory(
                module);
    }

    // The module returns its completedTaskFromSync field, so every call gives the same subject.
    // Subscribers through this view receive only tasks emitted after they subscribe, because a
    // PublishSubject does not replay earlier items.
    public static Observable<RecommendedMedicalTaskData> providesCompletedTaskFromSyncRecommendedMedicalTaskData2(
            ReactiveModule instance) {
        return Preconditions.checkNotNull(
                instance.providesCompletedTaskFromSyncRecommendedMedicalTaskData2(),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
