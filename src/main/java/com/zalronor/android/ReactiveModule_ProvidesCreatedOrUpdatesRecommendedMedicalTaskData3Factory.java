/*
 * Hands Dagger an rx Observable of RecommendedMedicalTaskData, taken from
 * ReactiveModule.providesCreatedOrUpdatesRecommendedMedicalTaskData3. The result is null-checked
 * before it leaves the static helper, and get only calls that helper.
 */
package com.zalronor.android;

import com.zalronor.android.m003_healthcare_pathway.RecommendedMedicalTaskData;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import rx.Observable;

public final class ReactiveModule_ProvidesCreatedOrUpdatesRecommendedMedicalTaskData3Factory implements Factory<Observable<RecommendedMedicalTaskData>> {
    /**
     * Kept for the factory's whole life and read on every get; no other providers are held,
     * because the module method needs no inputs.
     */
    private final ReactiveModule module;

    public ReactiveModule_ProvidesCreatedOrUpdatesRecommendedMedicalTaskData3Factory(ReactiveModule module) {
        this.module = module;
    }

    @Override
    public Observable<RecommendedMedicalTaskData> get() {
        // Routing through the static method gives instance and static callers the same null check.
        return providesCreatedOrUpdatesRecommendedMedicalTaskData3(this.module);
    }

    public static ReactiveModule_ProvidesCreatedOrUpdatesRecommendedMedicalTaskData3Factory create(ReactiveModule module) {
        return new ReactiveModule_ProvidesCreatedOrUpdatesRecommendedMedicalTaskData3Factory(module);
    }

    public static Observable<RecommendedMedicalTaskData> providesCreatedOrUpdatesRecommendedMedicalTaskData3(ReactiveModule instance) {
        // A null return from the module ends here in a NullPointerException with this message.
        return Preconditions.checkNotNull(instance.providesCreatedOrUpdatesRecommendedMedicalTaskData3(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
