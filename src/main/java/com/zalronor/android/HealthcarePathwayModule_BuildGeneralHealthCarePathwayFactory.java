/*
 * Adapts the module's general-pathway provider to Factory<HealthCarePathway>. It holds the module
 * and three Providers, then resolves them on each get() and passes the values to the static
 * buildGeneralHealthCarePathway. That static method calls the module and rejects a null result, so
 * get() and direct callers go through the same checked path.
 */
package com.zalronor.android;

import com.zalronor.android.healthmodule.pathway.HealthCarePathway;
import com.zalronor.android.healthmodule.recommended_medical_task.screening_tester.MedicalTester;
import com.zalronor.android.zalronor_user.UserData;
import com.zalronor.android.zalronor_user.UserSessionRegistry;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.Set;

import javax.inject.Provider;

import rx.subjects.PublishSubject;

public final class HealthcarePathwayModule_BuildGeneralHealthCarePathwayFactory implements Factory<HealthCarePathway> {

    private final HealthcarePathwayModule module;
    private final Provider<PublishSubject<UserData>> protectedFeaturesUpdatesProvider;
    private final Provider<UserSessionRegistry> userSessionRegistryProvider;
    private final Provider<Set<MedicalTester>> testersProvider;

    public HealthcarePathwayModule_BuildGeneralHealthCarePathwayFactory(HealthcarePathwayModule module,
            Provider<PublishSubject<UserData>> protectedFeaturesUpdatesProvider,
            Provider<UserSessionRegistry> userSessionRegistryProvider, Provider<Set<MedicalTester>> testersProvider) {
        this.module = module;
        this.protectedFeaturesUpdatesProvider = protectedFeaturesUpdatesProvider;
        this.userSessionRegistryProvider = userSessionRegistryProvider;
        this.testersProvider = testersProvider;
    }

    /**
     * Each call pulls a value from all three providers and invokes the module method again. This
     * class stores no built pathway.
     */
    @Override
    public HealthCarePathway get() {
        return buildGeneralHealthCarePathway(module, protectedFeaturesUpdatesProvider.get(),
                userSessionRegistryProvider.get(), testersProvider.get());
    }

    public static HealthcarePathwayModule_BuildGeneralHealthCarePathwayFactory create(HealthcarePathwayModule module,
            Provider<PublishSubject<UserData>> protectedFeaturesUpdatesProvider,
            Provider<UserSessionRegistry> userSessionRegistryProvider, Provider<Set<MedicalTester>> testersProvider) {
        return new HealthcarePathwayModule_BuildGeneralHealthCarePathwayFactory(module,
                protectedFeaturesUpdatesProvider, userSessionRegistryProvider, testersProvider);
    }

    /**
     * Static, so a caller that already holds resolved dependencies can use it without a factory
     * instance. If the module method returns null, checkNotNull throws a NullPointerException
     * carrying the message below; otherwise the pathway is returned unchanged.
     */
    public static HealthCarePathway buildGeneralHealthCarePathway(HealthcarePathwayModule instance,
            PublishSubject<UserData> protectedFeaturesUpdates,
            UserSessionRegistry userSessionRegistry,
            Set<MedicalTester> testers) {
        return Preconditions.checkNotNull(
                instance.buildGeneralHealthCarePathway(
                        protectedFeaturesUpdates,
                        userSessionRegistry,
                        testers
                ),
                "Cannot return null from a non-@Nullable @Provides method");
    }

}
