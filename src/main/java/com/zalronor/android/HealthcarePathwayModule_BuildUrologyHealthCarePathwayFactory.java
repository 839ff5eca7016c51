/*
 * Produces the urology HealthCarePathway by handing a UserData PublishSubject, a
 * UserSessionRegistry, a tester set and a SurgeryRunner set to
 * HealthcarePathwayModule.buildUrologyHealthCarePathway. It stores the same kinds of providers as
 * the orthopedics factory and differs only in which module method it calls. Every get call reads
 * each provider again and delegates once, and nothing is cached here.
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

public final class HealthcarePathwayModule_BuildUrologyHealthCarePathwayFactory implements Factory<HealthCarePathway> {
  private final HealthcarePathwayModule module;

  /**
   * Provider for the first module argument; it is resolved on every get call, so this factory does
   * not pin a single subject.
   */
  private final Provider<PublishSubject<UserData>> protectedFeaturesUpdatesProvider;

  private final Provider<UserSessionRegistry> userSessionRegistryProvider;

  private final Provider<Set<MedicalTester>> testersProvider;

  /**
   * Its Set<SurgeryRunner> has the same type as the result of
   * HealthcarePathwayModule_ProvidersUrologyUploadersFactory.
   */
  private final Provider<Set<SurgeryRunner>> uploadersProvider;

  /**
   * Only assigns the final fields, so the same five references serve every later get call. No
   * provider is touched yet.
   */
  public HealthcarePathwayModule_BuildUrologyHealthCarePathwayFactory(HealthcarePathwayModule module, Provider<PublishSubject<UserData>> protectedFeaturesUpdatesProvider, Provider<UserSessionRegistry> userSessionRegistryProvider, Provider<Set<MedicalTester>> testersProvider, Provider<Set<SurgeryRunner>> uploadersProvider) {  
    this.module = module;
    this.protectedFeaturesUpdatesProvider = protectedFeaturesUpdatesProvider;
    this.userSessionRegistryProvider = userSessionRegistryProvider;
    this.testersProvider = testersProvider;
    this.uploadersProvider = uploadersProvider;
  }

  @Override 
  public HealthCarePathway get() {  
    // Arguments are evaluated left to right in the order shown, and an exception from any provider
    // stops the call before the module runs. checkNotNull rejects only null, which triggers a
    // NullPointerException with the message below. Any non-null pathway passes through as is.
    return Preconditions.checkNotNull(
        module.buildUrologyHealthCarePathway(protectedFeaturesUpdatesProvider.get(), userSessionRegistryProvider.get(), testersProvider.get(), uploadersProvider.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Builds the factory with the arguments in constructor order; the distinct provider types make a
   * swapped order a compile error.
   */
  public static HealthcarePathwayModule_BuildUrologyHealthCarePathwayFactory create(HealthcarePathwayModule module, Provider<PublishSubject<UserData>> protectedFeaturesUpdatesProvider, Provider<UserSessionRegistry> userSessionRegistryProvider, Provider<Set<MedicalTester>> testersProvider, Provider<Set<SurgeryRunner>> uploadersProvider) {  
    return new HealthcarePathwayModule_BuildUrologyHealthCarePathwayFactory(module, protectedFeaturesUpdatesProvider, userSessionRegistryProvider, testersProvider, uploadersProvider);
  }

  /** 
   * Proxies {@link HealthcarePathwayModule#buildUrologyHealthCarePathway(PublishSubject, UserSessionRegistry, Set, Set)}, making it available in contexts where you cannot directly auto inject the arguments.
   */
  public static HealthCarePathway buildUrologyHealthCarePathway(HealthcarePathwayModule instance, PublishSubject<UserData> protectedFeaturesUpdates, UserSessionRegistry userSessionRegistry, Set<MedicalTester> testers, Set<SurgeryRunner> uploaders) {  
    // Takes ready values instead of providers and keeps the null check, so it fails the same way
    // as get when the module returns null.
    return Preconditions.checkNotNull(
        instance.buildUrologyHealthCarePathway(protectedFeaturesUpdates, userSessionRegistry, testers, uploaders), 
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
