/*
 * Supplies Dagger with an rx Observer of RecommendedMedicalTaskData. get forwards to the static
 * providesCreatedOrUpdatesRecommendedMedicalTaskData2, which asks ReactiveModule for the Observer
 * and rejects a null result.
 */
package com.zalronor.android;

import com.zalronor.android.m003_healthcare_pathway.RecommendedMedicalTaskData;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import rx.Observer;

public final class ReactiveModule_ProvidesCreatedOrUpdatesRecommendedMedicalTaskData2Factory implements Factory<Observer<RecommendedMedicalTaskData>> {
    /**
     * The only dependency, because the module method takes no arguments; get dereferences it, so a
     * null module fails when get runs, not when the factory is built.
     */
    private final ReactiveModule module;

    public ReactiveModule_ProvidesCreatedOrUpdatesRecommendedMedicalTaskData2Factory(ReactiveModule module) {
        this.module = module;
    }

    @Override
    public Observer<RecommendedMedicalTaskData> get() {
        // Nothing is cached here, so each call reaches the module again; whether callers share one
        // Observer depends on the module method.
        return providesCreatedOrUpdatesRecommendedMedicalTaskData2(this.module);
    }

    public static ReactiveModule_ProvidesCreatedOrUpdatesRecommendedMedicalTaskData2Factory create(ReactiveModule module) {
        return new ReactiveModule_ProvidesCreatedOrUpdatesRecommendedMedicalTaskData2Factory(module);
    }

    public static Observer<RecommendedMedicalTaskData> providesCreatedOrUpdatesRecommendedMedicalTaskData2(ReactiveModule instance) {
        // If the module returns null, checkNotNull throws a NullPointerException carrying this
        // message instead of letting null into the graph.
        return Preconditions.checkNotNull(instance.providesCreatedOrUpdatesRecommendedMedicalTaskData2(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
