/*
 * Builds the orthopedics HealthCarePathway for a Dagger graph by passing four dependencies to
 * HealthcarePathwayModule.buildOrthopedicsHealthCarePathway. The constructor or create only stores
 * the module and four providers. Each get call then reads every provider and makes one module
 * call. The factory keeps no result, so whether callers share one pathway is decided by the module
 * and the providers, not by this class.
 */
package com.zalronor.android;

import com.zalronor.android.healthmodule.pathway.HealthCarePathway;
import com.zalronor.android.healthmodule.recommended_medical_task.screening_tester.MedicalTester;
import com.zalronor.android.healthmodule.recommended_medical_task.screening_tester.SurgeryRunner;
import com.zalronor.android.zalronor_user.UserData;
import com.zalronor.android.zalronor_user.UserSessionRegistry;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.Set;

import javax.inject.Provider;

import rx.subjects.PublishSubject;

public final class HealthcarePathwayModule_BuildOrthopedicsHealthCarePathwayFactory implements Factory<HealthCarePathway> {
  /**
   * The object whose buildOrthopedicsHealthCarePathway method does the real construction; get and
   * the static proxy both delegate to it.
   */
  private final HealthcarePathwayModule module;

  /**
   * Read anew on every get call, not at construction, and passed as the module's first argument.
   */
  private final Provider<PublishSubject<UserData>> protectedFeaturesUpdatesProvider;

  private final Provider<UserSessionRegistry> userSessionRegistryProvider;

  private final Provider<Set<MedicalTester>> testersProvider;

  private final Provider<Set<SurgeryRunner>> uploadersProvider;

  /**
   * Stores references only and calls no provider, so a provider that throws fails on the first get
   * call rather than here. All four providers have distinct types, so passing them in the wrong
   * order does not compile.
   */
  public HealthcarePathwayModule_BuildOrthopedicsHealthCarePathwayFactory(HealthcarePathwayModule module, Provider<PublishSubject<UserData>> protectedFeaturesUpdatesProvider, Provider<UserSessionRegistry> userSessionRegistryProvider, Provider<Set<MedicalTester>> testersProvider, Provider<Set<SurgeryRunner>> uploadersProvider) {  
    this.module = module;
    this.protectedFeaturesUpdatesProvider = protectedFeaturesUpdatesProvider;
    this.userSessionRegistryProvider = userSessionRegistryProvider;
    this.testersProvider = testersProvider;
    this.uploadersProvider = uploadersProvider;
  }

  @Override 
  public HealthCarePathway get() {  
    // Java evaluates the arguments left to right, so the providers run in field order. If one
    // throws, the later ones and the module are never called. A null result from the module raises
    // a NullPointerException carrying the message below, while an empty or ordinary pathway is
    // returned unchanged.
    return Preconditions.checkNotNull(
        module.buildOrthopedicsHealthCarePathway(protectedFeaturesUpdatesProvider.get(), userSessionRegistryProvider.get(), testersProvider.get(), uploadersProvider.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Equivalent to calling the constructor with the same five arguments in the same order.
   */
  public static HealthcarePathwayModule_BuildOrthopedicsHealthCarePathwayFactory create(HealthcarePathwayModule module, Provider<PublishSubject<UserData>> protectedFeaturesUpdatesProvider, Provider<UserSessionRegistry> userSessionRegistryProvider, Provider<Set<MedicalTester>> testersProvider, Provider<Set<SurgeryRunner>> uploadersProvider) {  
    return new HealthcarePathwayModule_BuildOrthopedicsHealthCarePathwayFactory(module, protectedFeaturesUpdatesProvider, userSessionRegistryProvider, testersProvider, uploadersProvider);
  }

  /** 
   * Proxies {@link HealthcarePathwayModule#buildOrthopedicsHealthCarePathway(PublishSubject, UserSessionRegistry, Set, Set)}, making it available in contexts where you cannot directly auto inject the arguments.
   */
  public static HealthCarePathway buildOrthopedicsHealthCarePathway(HealthcarePathwayModule instance, PublishSubject<UserData> protectedFeaturesUpdates, UserSessionRegistry userSessionRegistry, Set<MedicalTester> testers, Set<SurgeryRunner> uploaders) {  
    // Bypasses the providers and uses values the caller already holds, but applies the same null
    // check as get.
    return Preconditions.checkNotNull(
        instance.buildOrthopedicsHealthCarePathway(protectedFeaturesUpdates, userSessionRegistry, testers, uploaders), 
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
